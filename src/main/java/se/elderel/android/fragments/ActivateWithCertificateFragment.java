/*
 * Runs the screen where a user activates an account by attaching a study certificate and filling
 * in school, education and, when shown, contact and password fields. The name/value pairs given to
 * newInstance come back in onCreate, and their additional JSON data sets the title, texts and
 * visible inputs in onCreateView. Tapping Next sends the form to the activation endpoint and, only
 * if that succeeds, uploads the chosen files. It then opens the next screen with flags taken from
 * the same pairs. The Next button stays disabled until validation passes and at least one file is
 * attached.
 */
package se.elderel.android.fragments;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.nightwhistler.htmlspanner.HtmlSpanner;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.R;
import se.elderel.android.classes.APIEndPoints;
import se.elderel.android.classes.EducationDetail;
import se.elderel.android.classes.EducationSpinnerHandler;
import se.elderel.android.classes.GraduationSemester;
import se.elderel.android.fragments.delegate.UploadFileDelegate;
import se.elderel.android.fragments.studycertificate.UploadStudyCertificateAsyncTask;
import se.elderel.android.helper.AlertUtil;
import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.JsonParserHelper;
import se.elderel.android.helper.ListItemHandler;
import se.elderel.android.helper.api.ParcelableNameValuePair;
import se.elderel.android.interfaces.UploadStudyCertificateListener;
import se.elderel.android.networking.ApiError;
import se.elderel.android.networking.ApiListener;
import se.elderel.android.networking.HttpHelper;
import se.elderel.android.networking.JsonObjectRequest;
import se.elderel.android.superform.ActivateSchoolSelectListener;
import se.elderel.android.validation.ValidationManager;
import se.elderel.android.view.MaterialSpinner;
import se.elderel.android.view.text.SchoolTextField;
import se.elderel.android.view.text.StukTextField;

/**
 * Registers itself as its own upload delegate in onCreate, so changes to the file list come back
 * through didChangeFile and re-check whether Next may be enabled.
 */
public class ActivateWithCertificateFragment extends UploadFileFragment implements UploadFileDelegate {
    private static final String TAG = "ActivateWithCertificateFragment";
    private final HttpHelper httpHelper = new HttpHelper();
    /**
     * Argument pairs read from the bundle; they supply the personal identification number, email
     * and the is_reapply, dismiss_simple and dismiss_broadcast flags, and stay null when the
     * fragment has no arguments.
     */
    private List<ParcelableNameValuePair> values;
    private SchoolTextField schoolTextField;
    private StukTextField educationTextField;
    private StukTextField graduationSemesterTextField;
    private StukTextField educationDetailTextField;
    private StukTextField mobileNumberTextField;
    private StukTextField emailTextField;
    private StukTextField passwordTextField;
    private TextView studyCertificateInfoText;
    /**
     * The three spinners may be absent from the layout, so every read in getContentValues checks
     * them for null first.
     */
    @Nullable
    protected MaterialSpinner educationSpinner;
    @Nullable
    protected MaterialSpinner graduationSemesterSpinner;
    @Nullable
    protected MaterialSpinner educationDetailSpinner;
    private EducationSpinnerHandler educationSpinnerHandler;
    private ValidationManager validationManager;
    private TextView titleTextView;
    private TextView studyCertificateSubTitle;

    /**
     * Stores the list under the key "values", the same key onCreate reads; keeping it in the
     * arguments bundle lets Android restore it when it recreates the fragment.
     */
    public static ActivateWithCertificateFragment newInstance(ArrayList<ParcelableNameValuePair> values) {
        ActivateWithCertificateFragment fragment = new ActivateWithCertificateFragment();
        Bundle data = new Bundle();
        data.putParcelableArrayList("values", values);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The validation manager and spinner handler are built here because onCreateView uses
        // both, and Android always runs onCreate before it.
        validationManager = new ValidationManager();
        educationSpinnerHandler = new EducationSpinnerHandler(getActivity());

        if (getArguments() != null) {
            values = getArguments().getParcelableArrayList("values");
        }

        // Routes file-change callbacks to didChangeFile so the Next button tracks the attached
        // files.
        setUploadFileDelegate(this);
    }

    /**
     * One-way switch: tapping the short subtitle hides it and shows the full info text, and
     * nothing in this class hides the info text again.
     */
    private void setCertificateSubTitle() {
        studyCertificateSubTitle.setVisibility(View.GONE);
        studyCertificateInfoText.setVisibility(View.VISIBLE);
    }

    /**
     * Starts with the form hidden and the progress bar shown, and hands both to initSpinners at
     * the end. The education, education-detail and graduation wrappers are first made visible,
     * then passed with the contact fields to initActivateViews, which gets the additional data.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setSoftInputAdjustResize();
        View view = inflater.inflate(R.layout.fragment_activate_certificate, container, false);
        addBackButtonClickListener(view.findViewById(R.id.backButton), getActivity());
        ScrollView scrollView = view.findViewById(R.id.scrollView);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        scrollView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        titleTextView = view.findViewById(R.id.titleTextView);
        studyCertificateSubTitle = view.findViewById(R.id.studyCertificateSubTitle);
        studyCertificateInfoText = view.findViewById(R.id.studyCertificateInfoText);
        studyCertificateSubTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCertificateSubTitle();
            }
        });

        schoolTextField = view.findViewById(R.id.schoolTextField);
        educationTextField = view.findViewById(R.id.educationTextField);
        educationDetailTextField = view.findViewById(R.id.educationDetailTextField);
        graduationSemesterTextField = view.findViewById(R.id.graduationSemesterTextField);
        mobileNumberTextField = view.findViewById(R.id.mobileNumberTextField);
        emailTextField = view.findViewById(R.id.emailTextField);
        passwordTextField = view.findViewById(R.id.passwordTextField);

        educationSpinner = view.findViewById(R.id.educationSpinner);
        educationDetailSpinner = view.findViewById(R.id.educationDetailSpinner);
        graduationSemesterSpinner = view.findViewById(R.id.graduationSemesterSpinner);

        View educationWrapper = view.findViewById(R.id.educationWrapper);
        educationWrapper.setVisibility(View.VISIBLE);

        View educationDetailWrapper = view.findViewById(R.id.educationDetailWrapper);
        educationDetailWrapper.setVisibility(View.VISIBLE);

        View graduationSemesterWrapper = view.findViewById(R.id.graduationSemesterWrapper);
        graduationSemesterWrapper.setVisibility(View.VISIBLE);

        // When the DTO carries no additional data, the title, subtitle and info text keep their
        // layout defaults and the school field is not filled from JSON.
        ActivateDTO activateDTO = getActivateDTO(values);
        JSONObject additionalData = activateDTO.additionalData;

        if (additionalData != null) {
            initActivateViews(additionalData, educationWrapper, educationDetailWrapper, graduationSemesterWrapper, mobileNumberTextField, emailTextField, passwordTextField);

            schoolTextField.populateByParentJson(additionalData);
            // The subtitle is replaced only when the key exists with a non-null value and the
            // parsed text is non-empty; otherwise the layout text stays.
            if (JsonHelper.hasNotNullValue(additionalData, "upload_text_info")) {
                String subTitleText = JsonParserHelper.parseMessageByKey(additionalData, "upload_text_info");

                if (!TextUtils.isEmpty(subTitleText)) {
                    studyCertificateSubTitle.setText(subTitleText);
                }
            }

            // Body text
            // Adds HTML support for <li> items in body text
            HtmlSpanner htmlSpanner = new HtmlSpanner();
            htmlSpanner.registerHandler("li", new ListItemHandler());

            // A missing key or empty text both fall back to the simple localized body string, and
            // both paths go through the spanner so list items render the same way.
            if (JsonHelper.hasNotNullValue(additionalData, "upload_text")) {
                String infoText = JsonParserHelper.parseMessageByKey(additionalData, "upload_text");
                if (!TextUtils.isEmpty(infoText)) {
                    studyCertificateInfoText.setText(htmlSpanner.fromHtml(infoText));
                } else {
                    studyCertificateInfoText.setText(htmlSpanner.fromHtml(getResources().getString(R.string.localized_attach_certificate_body_text_simple)));
                }
            } else {
                studyCertificateInfoText.setText(htmlSpanner.fromHtml(getResources().getString(R.string.localized_attach_certificate_body_text_simple)));
            }

            // Needed so links inside the spanned HTML text respond to taps.
            studyCertificateInfoText.setMovementMethod(LinkMovementMethod.getInstance());

            if (JsonHelper.hasNotNullValue(additionalData, "title")) {
                String title = JsonParserHelper.parseMessageByKey(additionalData, "title");

                if (!TextUtils.isEmpty(title))
                    titleTextView.setText(title);
            }
        }
        // Starts with an empty school list; the select listener gets this fragment and the spinner
        // handler shared with the education spinners.
        schoolTextField.setup(getActivity(), true, new ArrayList<>(), new ActivateSchoolSelectListener(getActivity(), this, educationSpinnerHandler));

        progressButton = view.findViewById(R.id.nextButton);

        RecyclerView recyclerView = view.findViewById(R.id.fileUploadRecyclerView);
        addFileWrapperView = view.findViewById(R.id.addFileWrapperView);
        noFilesEmptyStateView = view.findViewById(R.id.noFilesEmptyStateView);
        connectRecyclerView(recyclerView);

        setUploadListeners(view.findViewById(R.id.camera_button), view.findViewById(R.id.folder_button));

        // Next begins disabled; it is re-enabled only through the validation hooks added below and
        // through didChangeFile.
        progressButton.setDisabledState();

        progressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values default to empty strings when the pairs lack them, and if a name
                // appears twice the last pair wins.
                String personNumber = "";
                String email = "";
                for (NameValuePair pair : values) {
                    if (pair.getName().equals("personal_identification_number")) {
                        personNumber = pair.getValue();
                    }
                    if (pair.getName().equals("email")) {
                        email = pair.getValue();
                    }
                }
                activateWithCertificate(personNumber, email, adapter.getFileArray());
            }
        });

        // Runs after the fields are found and after initActivateViews, because isActive decides
        // which fields get validators and which count toward enabling Next.
        addValidation();

        educationTextField.setSpinner(getActivity(), educationSpinner);
        educationDetailTextField.setSpinner(getActivity(), educationDetailSpinner);
        graduationSemesterTextField.setSpinner(getActivity(), graduationSemesterSpinner);

        educationSpinnerHandler.setSpinners(educationSpinner, educationDetailSpinner, graduationSemesterSpinner);
        educationSpinnerHandler.setSuperFormValidatable(this);
        // Receives the scroll view and progress bar that were hidden and shown above, together
        // with the handler whose spinners were just wired.
        initSpinners(activateDTO, scrollView, progressBar, educationSpinnerHandler, educationTextField, educationDetailTextField, graduationSemesterTextField);

        return view;
    }

    /**
     * Builds the POST body for activation. Contact and password entries appear only for active
     * fields, and ids only when they are positive.
     */
    private ContentValues getContentValues(String personalIdentificationNumber) {
        ContentValues values = new ContentValues();
        values.put("personal_identification_number", personalIdentificationNumber);
        values.put("source", "app-android");
        values.put("app_version", DeviceUtil.getAppVersionText());

        // The contact and password fields are sent only when the form shows them.
        if (mobileNumberTextField.isActive()) {
            values.put("mobile_number", mobileNumberTextField.getText());
        }
        if (emailTextField.isActive()) {
            values.put("email", emailTextField.getText());
        }
        if (passwordTextField.isActive()) {
            values.put("password", passwordTextField.getText());
        }

        // An education detail id of 0 or below counts as no choice and is left out of the request.
        if (educationDetailSpinner != null && educationDetailSpinner.getSelectedItem() != null) {
            EducationDetail educationDetail = (EducationDetail) educationDetailSpinner.getSelectedItem();
            int educationDetailId = educationDetail.getId();
            if (educationDetailId > 0) {
                values.put("education_detail_id", educationDetailId);
            }
        }

        if (graduationSemesterSpinner != null && graduationSemesterSpinner.getSelectedItem() != null) {
            GraduationSemester graduationSemester = (GraduationSemester) graduationSemesterSpinner.getSelectedItem();
            int graduationSemesterId = graduationSemester.getId();
            if (graduationSemesterId > 0) {
                values.put("graduation_semester_id", graduationSemesterId);
            }
        }

        // Prefers the school the user picked and falls back to the initial school id. For example,
        // a selected id of 42 sends 42, while a selected id of 0 sends the initial school id
        // instead.
        values.put("organization_id", schoolTextField.getSelectedOrganizationId() > 0 ? schoolTextField.getSelectedOrganizationId() : schoolTextField.getInitialSchoolId());

        return values;
    }

    /**
     * Two steps in order: POST the form, then upload the files only when the response reports
     * success. The progress bar stays visible across both, and every failure path in either step
     * hides it again.
     */
    private void activateWithCertificate(final String personNumber, final String email, final File[] files) {
        progressButton.showProgressBar();
        ContentValues contentValues = getContentValues(personNumber);

        String endPointUrl = APIEndPoints.getActivateWithCertificateUrl();

        new JsonObjectRequest("POST", endPointUrl, null, contentValues, new ApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    try {
                        if (JsonHelper.statusSuccess(response)) {
                            // The personal number and email from the argument pairs, not from the
                            // text fields, go to the upload step.
                            uploadImages(personNumber, email, files);
                        } else {
                            progressButton.hideProgressBar();
                            parseErrorMessage(response, getActivity());
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Error parsing identify response", e);
                        progressButton.hideProgressBar();
                        AlertUtil.showErrorAlert(getActivity());
                    }
                } else {
                    progressButton.hideProgressBar();
                    AlertUtil.showErrorAlert(getActivity());
                }
            }

            @Override
            public void onError(ApiError error) {
                // Handles the error only while the fragment is still attached, since the reply can
                // arrive after the screen is gone.
                if (getActivity() != null) {
                    progressButton.hideProgressBar();
                    AlertUtil.showErrorAlert(getActivity(), error.getMessageWithDefault(getActivity()));
                }
            }
        }).execute();
    }

    /**
     * Uploads the files and, on success, turns the server reply into the payload for the next
     * screen. It removes "message", sets "thanks" to true and copies the three flags from the
     * argument pairs.
     */
    private void uploadImages(String personNumber, String email, File[] files) {
        new UploadStudyCertificateAsyncTask(personNumber, email, files, "app-android reapply", new UploadStudyCertificateListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (progressButton != null) {
                    progressButton.hideProgressBar();
                }
                try {
                    // Boolean.parseBoolean gives true only for "true" in any case, so a missing or
                    // other value becomes false.
                    jsonObject.put("is_reapply", Boolean.parseBoolean(getValue(values, "is_reapply")));
                    jsonObject.put("thanks", true);
                    jsonObject.remove("message");
                    jsonObject.put("dismiss_simple", Boolean.parseBoolean(getValue(values, "dismiss_simple")));
                    jsonObject.put("dismiss_broadcast", getValue(values, "dismiss_broadcast"));

                    // A reply without "next" throws JSONException, which the catch turns into the
                    // generic error alert.
                    String next = jsonObject.getString("next");
                    goToNextScreen(getActivity(), next, jsonObject, true);
                    // Dismisses after navigation has been started, so this screen is gone once the
                    // next one is shown.
                    dismiss();
                } catch (JSONException e) {
                    // Reuses this listener's own error path, so a malformed success reply gets the
                    // same alert as a failed upload.
                    onError();
                }
            }

            @Override
            public void onFail(JSONObject jsonObject) {
                if (progressButton != null) {
                    progressButton.hideProgressBar();
                }
                try {
                    // If the failure reply itself cannot be parsed, the generic alert is shown
                    // instead.
                    parseErrorMessage(jsonObject, getActivity());
                } catch (JSONException e) {
                    onError();
                }
            }

            @Override
            public void onError() {
                if (progressButton != null) {
                    progressButton.hideProgressBar();
                }

                AlertUtil.showErrorAlert(getActivity());
            }
        }).execute();
    }

    /**
     * Adds a validator and a button-enable hook only for fields that are active. IME actions are
     * still set on all three contact fields whether active or not.
     */
    private void addValidation() {
        if (schoolTextField.isActive()) {
            validationManager.school(schoolTextField);
            addButtonValidation(schoolTextField);
        }

        if (mobileNumberTextField.isActive()) {
            validationManager.mobileNumber(mobileNumberTextField);
            addButtonValidation(mobileNumberTextField);
        }

        if (emailTextField.isActive()) {
            validationManager.email(emailTextField);
            addButtonValidation(emailTextField);
        }

        if (passwordTextField.isActive()) {
            validationManager.password(passwordTextField);
            addButtonValidation(passwordTextField);
        }

        List<StukTextField> imeActionList = Arrays.asList(mobileNumberTextField, emailTextField, passwordTextField);
        setImeActions(imeActionList);
    }

    /**
     * Called when files are added or removed; re-checks validity so Next switches on or off with
     * the file count.
     */
    @Override
    public void didChangeFile() {
        validateAndToggleNextButton();
    }

    /**
     * Back closes this screen by dismissing it.
     */
    @Override
    protected void onBackPressed(Activity activity) {
        this.dismiss();
    }

    /**
     * validate() is evaluated first, so field validation always runs even when no file is
     * attached. For example, all fields valid with 0 files gives true && false, which is false.
     */
    @Override
    protected boolean allFieldsAreValid() {
        boolean filesAreValid = adapter.getItemCount() > 0;
        return (validationManager.validate() && filesAreValid);
    }
}

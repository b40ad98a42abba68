/*
 * Shows the account activation or reactivation form, prefilled from the name/value pairs passed in
 * its arguments. onCreate reads those arguments, onCreateView builds the views and shows the terms
 * checkboxes according to the extra JSON, then sets up validation and the education spinners. A
 * tap on the next button runs validation, builds the request body in getContentValues and posts it
 * to either the full or the simple activate endpoint. The response listeners stop the button's
 * progress, then on success save tokens, broadcast refresh or login intents and move on or
 * dismiss; on failure they show alerts.
 */
package se.elderel.android.fragments;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.common.collect.ImmutableMap;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.classes.APIEndPoints;
import se.elderel.android.classes.EducationDetail;
import se.elderel.android.classes.EducationSpinnerHandler;
import se.elderel.android.classes.GraduationSemester;
import se.elderel.android.fragments.helper.ContentValueHelper;
import se.elderel.android.helper.AlertUtil;
import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.ValidatorUtil;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.helper.api.ParcelableNameValuePair;
import se.elderel.android.helper.util.FragmentUtil;
import se.elderel.android.helper.util.KeyboardUtil;
import se.elderel.android.networking.ApiError;
import se.elderel.android.networking.ApiListener;
import se.elderel.android.networking.JsonObjectRequest;
import se.elderel.android.superform.ActivateSchoolSelectListener;
import se.elderel.android.validation.ValidationManager;
import se.elderel.android.view.MaterialSpinner;
import se.elderel.android.view.ProgressButton;
import se.elderel.android.view.button.BasicSuperFormCheckListener;
import se.elderel.android.view.text.SchoolTextField;
import se.elderel.android.view.text.StukTextField;

/**
 * <h1>ActivateFragment</h1>
 * fragment on the activate screen.
 */
public class ActivateFragment extends SuperFormFragment implements View.OnClickListener {
    private static final String TAG = "ActivateFragment";

    /**
     * Request field sent as true instead of a password when the form is in reactivation mode.
     */
    private static final String KEY_IS_REACTIVATION = "is_reactivation";
    private static final String BUNDLE_REACTIVATE = "reactivate";
    private static final String BUNDLE_ACTIVATE_SIMPLE = "activate_simple";

    /**
     * Cached in onCreateView and used by the click handler and both response listeners for alerts
     * and analytics.
     */
    protected Activity activity;
    protected EducationSpinnerHandler educationSpinnerHandler;

    protected MaterialSpinner educationSpinner;
    protected MaterialSpinner educationDetailSpinner;
    protected MaterialSpinner graduationSemesterSpinner;

    private StukTextField educationTextField;
    private StukTextField educationDetailTextField;
    private StukTextField graduationSemesterTextField;

    private SchoolTextField schoolTextField;
    private StukTextField mobileNumberTextField;
    private StukTextField emailTextField;
    private StukTextField passwordTextField;

    /**
     * Argument pairs read in onCreate; they supply the prefilled email and mobile number, the
     * personal identification number for the request, and the flags forwarded when the simple flow
     * returns "pending".
     */
    private List<ParcelableNameValuePair> values;

    /**
     * Created in onCreate; addFieldToValidate registers only the fields that report themselves
     * active.
     */
    private ValidationManager validationManager;
    private View activateFragmentView;
    /**
     * Hides the password field, sends is_reactivation instead of a password, and selects the
     * reactivation analytics events and success handling.
     */
    private boolean reactivate;
    /**
     * When true, activate hands off to activateSimple and posts to the simple endpoint.
     */
    private boolean activateSimple;

    /**
     * Child fragment found in initializeView; its checkboxes must be marked for allFieldsAreValid
     * to pass.
     */
    private TermsModuleFragment termsModuleFragment;

    /**
     * Same as the three-argument factory with activateSimple set to false.
     */
    public static ActivateFragment newInstance(ArrayList<ParcelableNameValuePair> values, boolean reactivate) {
        return newInstance(values, reactivate, false);
    }

    /**
     * Stores the pairs and both flags under keys that onCreate reads back, so they survive
     * fragment recreation.
     */
    public static ActivateFragment newInstance(ArrayList<ParcelableNameValuePair> values, boolean reactivate, boolean activateSimple) {
        ActivateFragment activateFragment = new ActivateFragment();
        Bundle args = new Bundle();

        args.putParcelableArrayList("values", values);

        args.putBoolean(BUNDLE_REACTIVATE, reactivate);

        args.putBoolean(BUNDLE_ACTIVATE_SIMPLE, activateSimple);

        activateFragment.setArguments(args);

        return activateFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        validationManager = new ValidationManager();

        // Without arguments the three fields keep their defaults: values null and both flags
        // false.
        if (getArguments() != null) {
            values = getArguments().getParcelableArrayList("values");
            reactivate = getArguments().getBoolean(BUNDLE_REACTIVATE);
            activateSimple = getArguments().getBoolean(BUNDLE_ACTIVATE_SIMPLE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setSoftInputAdjustResize();

        activateFragmentView = inflater.inflate(R.layout.fragment_activate, container, false);

        activity = getActivity();

        googleAnalyticsTrackView("Activate screen");
        FirebaseCrashlytics.getInstance().setCustomKey("Screen", "ActivateFragment");

        educationSpinnerHandler = new EducationSpinnerHandler(activity);
        hideKeyboardOnViewTouch(activateFragmentView, activity);

        ScrollView scrollView = (ScrollView) activateFragmentView.findViewById(R.id.scrollView);
        ProgressBar progressBar = (ProgressBar) activateFragmentView.findViewById(R.id.progressBar);

        // The form is hidden behind a progress bar at first; both views are passed to initSpinners
        // below.
        scrollView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        // Must run before any later step, because it looks up every view and the terms child
        // fragment that the rest of this method uses.
        initializeView();

        // All three wrappers are made visible before initActivateViews gets them, so it always
        // starts from a visible state.
        View educationWrapper = activateFragmentView.findViewById(R.id.educationWrapper);
        educationWrapper.setVisibility(View.VISIBLE);
        View educationDetailWrapper = activateFragmentView.findViewById(R.id.educationDetailWrapper);
        educationDetailWrapper.setVisibility(View.VISIBLE);
        View graduationSemesterWrapper = activateFragmentView.findViewById(R.id.graduationSemesterWrapper);
        graduationSemesterWrapper.setVisibility(View.VISIBLE);

        ActivateDTO activateDTO = getActivateDTO(values);

        // Without extra JSON, initActivateViews and the school prefill are skipped and both terms
        // checkboxes keep their layout visibility.
        if (activateDTO.additionalData != null) {
            initActivateViews(
                    activateDTO.additionalData,
                    educationWrapper,
                    educationDetailWrapper,
                    graduationSemesterWrapper,
                    mobileNumberTextField,
                    emailTextField,
                    passwordTextField
            );

            schoolTextField.populateByParentJson(activateDTO.additionalData);

            // A missing key counts as true, so the checkbox stays visible; for example
            // {"terms_and_conditions": false} hides only the terms checkbox, and both keys false
            // hide the whole terms layout.
            boolean termsAndConditions = JsonHelper.getBooleanWithDefault(activateDTO.additionalData, "terms_and_conditions", true);
            boolean gdpr = JsonHelper.getBooleanWithDefault(activateDTO.additionalData, "privacy_policy", true);

            termsModuleFragment.getTermsAndConditionsCheckbox().setVisibility(ViewUtil.visibilityFromBoolean(termsAndConditions));
            termsModuleFragment.getGdprCheckBox().setVisibility(ViewUtil.visibilityFromBoolean(gdpr));
            if (!termsAndConditions && !gdpr) {
                termsModuleFragment.getTermsModuleLinearLayout().setVisibility(View.GONE);
            }
        }

        // Prefills email and mobile number from the argument pairs, after initActivateViews has
        // run.
        initializeValues();

        schoolTextField.setup(getActivity(), true, new ArrayList<>(), new ActivateSchoolSelectListener(getActivity(), this, educationSpinnerHandler));

        // Done before addFieldToValidate, which only registers fields whose isActive reports true.
        if (reactivate) {
            passwordTextField.setVisibility(View.GONE);
        }

        addFieldToValidate();

        educationTextField.setSpinner(getActivity(), educationSpinner);
        educationDetailTextField.setSpinner(getActivity(), educationDetailSpinner);
        graduationSemesterTextField.setSpinner(getActivity(), graduationSemesterSpinner);
        // The info icon on the graduation semester field shows an explanatory alert.
        graduationSemesterTextField.toggleRightImage(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback can fire after the fragment is detached; without this guard
                // getString and the alert would have no activity.
                if (getActivity() == null) {
                    return;
                }

                GoogleAnalyticsHelper.trackEvent(getActivity(), "graduation_semester_help", ImmutableMap.of("screen_name", "My profile screen"));

                AlertUtil.showAlert(getActivity(),
                        getString(R.string.localized_alert_title_graduationSemesterInfo),
                        getString(R.string.localised_alert_msg_graduationSemesterInfo));
            }
        });

        // The handler gets all three spinners and this fragment as its validatable form before
        // initSpinners fills them.
        educationSpinnerHandler.setSpinners(educationSpinner, educationDetailSpinner, graduationSemesterSpinner);
        educationSpinnerHandler.setSuperFormValidatable(this);
        initSpinners(activateDTO, scrollView, progressBar, educationSpinnerHandler, educationTextField, educationDetailTextField, graduationSemesterTextField);
        // Sets the next button's initial enabled state from the prefilled values.
        validateAndToggleNextButton();

        if (reactivate) {
            GoogleAnalyticsHelper.trackEvent(activity, "reactivation_started");
        } else {
            GoogleAnalyticsHelper.trackEvent(activity, "activation_started");
        }

        return activateFragmentView;
    }

    @Override
    protected void onBackPressed(Activity activity) {
        dismiss();
    }

    /**
     * Hides the keyboard first; only the next button is handled, and its progress bar stays on
     * until a response listener hides it.
     */
    public void onClick(View v) {
        KeyboardUtil.hideKeyboard(activity);

        switch (v.getId()) {
            case R.id.nextButton:
                if (allFieldsAreValid()) {
                    progressButton.showProgressBar();
                    activate();
                }
                break;
        }
    }

    /**
     * Drops empty entries through nonEmptyEntries before posting, so blank fields are not sent to
     * the simple endpoint.
     */
    private void activateSimple(ContentValues contentValues) {
        ContentValueHelper contentValueHelper = new ContentValueHelper();

        ContentValues values = contentValueHelper.nonEmptyEntries(contentValues);
        String activateUrl = APIEndPoints.getNodeApiUrl("/member/activate/simple");

        ApiListener apiListener = new ApiListener<JSONObject>() {
            @Override
            public void onResponse(@Nullable JSONObject data) {
                // Stopped first on every response so the button never stays busy, whatever branch
                // follows.
                progressButton.hideProgressBar();

                // A null body is treated as a connectivity problem rather than a server error.
                if (data != null) {
                    try {
                        // getString throws JSONException when "status" is missing, which lands in
                        // the catch below and shows the generic error alert.
                        if (data.getString("status").equals("success")) {

                            // "load_card" defaults to false, so the cards refresh broadcast is
                            // sent only when the server asks for it.
                            if (JsonHelper.getBooleanWithDefault(data, "load_card", false)) {
                                if (getContext() != null) {
                                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("refresh_cards_intent_filter"));
                                }
                            }

                            // Only "pending" and "close" are acted on; any other "next" value
                            // leaves the form open.
                            if (JsonHelper.hasNotNullValue(data, "next")) {
                                String nextScreen = data.getString("next");

                                if (nextScreen.equals("pending")) {
                                    // Without a context nothing happens: no navigation and no
                                    // dismiss.
                                    if (getContext() != null) {
                                        // Flags from the original argument pairs are copied into
                                        // the response before navigating; Boolean.parseBoolean
                                        // gives true only for a case-insensitive "true", so "yes"
                                        // or null becomes false, while dismiss_broadcast is passed
                                        // as its string.
                                        data.put("is_reapply", Boolean.parseBoolean(getValue(ActivateFragment.this.values, "is_reapply")));
                                        data.put("dismiss_simple", Boolean.parseBoolean(getValue(ActivateFragment.this.values, "dismiss_simple")));
                                        data.put("dismiss_broadcast", getValue(ActivateFragment.this.values, "dismiss_broadcast"));

                                        goToNextScreen(getContext(), nextScreen, data);

                                        dismiss();
                                    }
                                } else if (nextScreen.equals("close")) {
                                    dismiss();
                                }
                            }
                        } else {
                            parseErrorMessage(data, activity);
                            AlertUtil.showErrorAlert(activity);
                        }
                    } catch (JSONException exception) {
                        Log.e(TAG, "Error parsing JSON", exception);
                        AlertUtil.showErrorAlert(activity);
                    }
                } else {
                    AlertUtil.showInternetConnectivityAlert(activity);
                }
            }

            @Override
            public void onError(ApiError error) {
                progressButton.hideProgressBar();
                AlertUtil.showErrorAlert(activity, error.getMessageWithDefault(activity));
            }
        };

        // Sends the filtered values, unlike activate, which posts every entry.
        new JsonObjectRequest("POST", activateUrl, null, values, apiListener).execute();
    }

    /**
     * Builds the request body from the argument pairs, the text fields and the spinner selections.
     */
    private ContentValues getContentValues() {
        ContentValues contentValues = new ContentValues();
        for (NameValuePair entry : values) {
            // Only this key is copied from the arguments; with duplicates the last one wins,
            // because put overwrites an existing key.
            if (entry.getName().equals("personal_identification_number")) {
                contentValues.put("personal_identification_number", entry.getValue());
            }
        }

        contentValues.put("email", emailTextField.getText());
        contentValues.put("mobile_number", mobileNumberTextField.getText());
        // The request carries either a password or the reactivation flag, never both.
        if (!reactivate) {
            contentValues.put("password", passwordTextField.getText());
        } else {
            contentValues.put(KEY_IS_REACTIVATION, true);
        }

        contentValues.put("source", "app-android");
        contentValues.put("app_version", DeviceUtil.getAppVersionText());

        // Assumes both spinners hold a selected GraduationSemester and EducationDetail; their ids
        // are sent rather than display names.
        int graduationSemesterId = ((GraduationSemester) graduationSemesterSpinner.getSelectedItem()).getId();
        int educationDetailId = ((EducationDetail) educationDetailSpinner.getSelectedItem()).getId();

        contentValues.put("graduation_semester_id", graduationSemesterId);
        contentValues.put("education_detail_id", educationDetailId);

        // organization_id is sent only when the school field was edited, so an untouched school is
        // left out.
        if (schoolTextField.isEdited()) {
            contentValues.put("organization_id", schoolTextField.getSelectedOrganizationId());
        }
        return contentValues;
    }

    /**
     * Both endpoints take the same body; only the response handling differs.
     */
    private void activate() {
        ContentValues contentValues = getContentValues();

        if (activateSimple) {
            activateSimple(contentValues);
            return;
        }

        String activateUrl = APIEndPoints.getNodeApiUrl("/member/activate");

        ApiListener apiListener = new ApiListener<JSONObject>() {
            @Override
            public void onResponse(@Nullable JSONObject data) {
                progressButton.hideProgressBar();

                if (data != null) {
                    try {
                        if (data.getString("status").equals("success")) {

                            // Returned tokens are saved before the login broadcast, so receivers
                            // see the new session.
                            if (data.has("tokens")) {
                                JSONObject tokensObject = data.getJSONObject("tokens");
                                ElderelApplication.getUserService().saveAccessToken(tokensObject);
                                if (getContext() != null) {
                                    Intent intent = new Intent("intent_filter.log_in");
                                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                                }
                            }

                            // Reactivation closes every super form dialog and refreshes cards,
                            // while a first activation switches the host activity to the card
                            // screen, which assumes the host is a SlidingContentActivity.
                            if (reactivate) {
                                GoogleAnalyticsHelper.trackEvent(activity, "reactivation_finished");

                                if (getActivity() != null) {
                                    FragmentUtil.dismissAllSuperformDialogs(getActivity().getSupportFragmentManager());
                                }

                                if (getContext() != null) {
                                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("refresh_cards_intent_filter"));
                                }
                            } else {
                                GoogleAnalyticsHelper.trackEvent(activity, "activation_finished");

                                ((SlidingContentActivity) activity).showCardFragment();
                            }
                        } else {
                            parseErrorMessage(data, activity);
                            AlertUtil.showErrorAlert(activity);
                        }
                    } catch (JSONException exception) {
                        Log.e(TAG, "Error parsing JSON", exception);
                        AlertUtil.showErrorAlert(activity);
                    }
                } else {
                    AlertUtil.showInternetConnectivityAlert(activity);
                }
            }

            @Override
            public void onError(ApiError error) {
                progressButton.hideProgressBar();
                AlertUtil.showErrorAlert(activity, error.getMessageWithDefault(activity));
            }
        };

        // Unlike activateSimple, empty entries are posted too.
        new JsonObjectRequest("POST", activateUrl, null, contentValues, apiListener).execute();
    }

    /**
     * With && the checkboxes are checked only after validate() passes; both must hold.
     */
    protected boolean allFieldsAreValid() {
        return this.validationManager.validate() && termsModuleFragment.areCheckboxMarked();
    }

    private void initializeView() {
        // progressButton is the inherited field that the listeners later stop; this fragment
        // handles its clicks.
        progressButton = (ProgressButton) activateFragmentView.findViewById(R.id.nextButton);
        View backButton = activateFragmentView.findViewById(R.id.backButton);
        schoolTextField = (SchoolTextField) activateFragmentView.findViewById(R.id.schoolTextField);
        educationTextField = (StukTextField) activateFragmentView.findViewById(R.id.educationTextField);
        educationSpinner = (MaterialSpinner) activateFragmentView.findViewById(R.id.educationSpinner);
        educationDetailTextField = (StukTextField) activateFragmentView.findViewById(R.id.educationDetailTextField);
        educationDetailSpinner = (MaterialSpinner) activateFragmentView.findViewById(R.id.educationDetailSpinner);
        graduationSemesterTextField = (StukTextField) activateFragmentView.findViewById(R.id.graduationSemesterTextField);
        graduationSemesterSpinner = (MaterialSpinner) activateFragmentView.findViewById(R.id.graduationSemesterSpinner);

        mobileNumberTextField = (StukTextField) activateFragmentView.findViewById(R.id.mobileNumberTextField);
        emailTextField = (StukTextField) activateFragmentView.findViewById(R.id.emailTextField);
        passwordTextField = (StukTextField) activateFragmentView.findViewById(R.id.passwordTextField);

        // The terms module is a child fragment declared in the layout, so it is looked up through
        // the child manager.
        termsModuleFragment = (TermsModuleFragment) getChildFragmentManager().findFragmentById(R.id.activateTermsFragment);

        progressButton.setOnClickListener(this);
        addBackButtonClickListener(backButton, getActivity());
    }

    /**
     * The terms child fragment is removed when the view goes; commitAllowingStateLoss lets this
     * commit even after state has been saved.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getChildFragmentManager() != null) {
            getChildFragmentManager().beginTransaction().remove(termsModuleFragment).commitAllowingStateLoss();
        }
    }


    /**
     * Each active field gets both a validation rule and button validation, so typing re-evaluates
     * the next button.
     */
    private void addFieldToValidate() {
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

        // Sets keyboard actions in the order mobile, email, password.
        final List<StukTextField> orderedTextFields = Arrays.asList(mobileNumberTextField, emailTextField, passwordTextField);
        setImeActions(orderedTextFields);

        // Checkbox changes also re-evaluate the form.
        termsModuleFragment.setListener(new BasicSuperFormCheckListener(this));
    }

    private void initializeValues() {
        for (NameValuePair pair : values) {
            if (pair.getName().equals("email")) {
                // An empty stored email leaves the field as the layout or initActivateViews set
                // it.
                if (!TextUtils.isEmpty(pair.getValue())) {
                    emailTextField.setText(pair.getValue());
                }
            } else if (pair.getName().equals("mobile_number")) {
                // The number is cleaned and must pass validation after cleaning; only then is the
                // cleaned form shown, so an invalid stored number leaves the field untouched.
                if (ValidatorUtil.isValidMobileNumber(ValidatorUtil.cleanMobileNumber(pair.getValue()))) {
                    String shortMobileNumber = ValidatorUtil.cleanMobileNumber(pair.getValue());
                    if (!TextUtils.isEmpty(shortMobileNumber)) {
                        mobileNumberTextField.setText(shortMobileNumber);
                    }
                }
            }
        }
    }
}

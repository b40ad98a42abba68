/*
 * Extends the frameless form dialog with helpers shared by the member flow screens. Server JSON
 * enters through startReactivate and goToNextScreen, which read a step name and pack the relevant
 * JSON values into lists of string name/value pairs. Those lists travel as fragment arguments via
 * putValues and are read back with getValue or getActivateDTO. Other helpers show or hide fields
 * from JSON flags, fill the education spinners from carried or freshly fetched lists, and re-run
 * validation on each edit to enable or disable progressButton. Subclasses override
 * allFieldsAreValid, whose base answer is true.
 */
package se.elderel.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.SlidingContentActivity;
import se.elderel.android.classes.EducationSpinnerHandler;
import se.elderel.android.fragments.delegate.SuperFormValidatable;
import se.elderel.android.fragments.education.EducationFetchDelegate;
import se.elderel.android.fragments.education.EducationFetcher;
import se.elderel.android.helper.AlertUtil;
import se.elderel.android.helper.ErrorHelper;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.JsonParserHelper;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.helper.api.ParcelableNameValuePair;
import se.elderel.android.helper.util.KeyboardUtil;
import se.elderel.android.interfaces.ActionBarVisibility;
import se.elderel.android.listener.TabFragmentHost;
import se.elderel.android.listener.TextWatcherAdapter;
import se.elderel.android.view.ProgressButton;
import se.elderel.android.view.text.StukTextField;

/**
 * Base class for fragments that display forms
 */
public class SuperFormFragment extends SuperFormAppCompatDialogFragment implements SuperFormValidatable, ActionBarVisibility {

    private static final String TAG = SuperFormFragment.class.getSimpleName();
    /**
     * Argument key under which putValues stores the pair list.
     */
    public static final String BUNDLE_VALUES = "values";

    /**
     * JSON key that names the next step, read by startReactivate.
     */
    public static final String NEXT = "next";

    /**
     * Used both as JSON keys in responses and as names in the pair lists, so the same string links
     * the writer and the reader.
     */
    static final String SCHOOLS = "schools";
    static final String EDUCATIONS = "educations";
    static final String GRADUATION_SEMESTERS = "graduation_semesters";

    private static final int DEFAULT_ACTION_BAR_ELEVATION = 4;

    /**
     * Must be assigned by the subclass before any validation runs, because
     * validateAndToggleNextButton calls it without a null check.
     */
    protected ProgressButton progressButton;

    /**
     * Each flag defaults to the view's current visibility, so a key absent from the JSON leaves
     * that view as it is. Example: with email visible and no "email" key, email stays visible;
     * "email": false hides it. educationDetail has no flag of its own and follows the "education"
     * flag.
     */
    protected void initActivateViews(JSONObject jsonObject, View education, View educationDetail, View graduationSemester, View mobileNumber, View email, View password) {
        boolean defaultPasswordVisibilityState = ViewUtil.isVisible(password);
        boolean showPassword = JsonHelper.getBooleanWithDefault(jsonObject, "password", defaultPasswordVisibilityState);
        boolean defaultPhoneNumberVisibilityState = ViewUtil.isVisible(mobileNumber);
        boolean showPhoneNumber = JsonHelper.getBooleanWithDefault(jsonObject, "mobile_number", defaultPhoneNumberVisibilityState);
        boolean defaultEmailVisibilityState = ViewUtil.isVisible(email);
        boolean showEmail = JsonHelper.getBooleanWithDefault(jsonObject, "email", defaultEmailVisibilityState);
        boolean defaultEducationVisibilityState = ViewUtil.isVisible(education);
        boolean showEducation = JsonHelper.getBooleanWithDefault(jsonObject, "education", defaultEducationVisibilityState);
        boolean defaultGraduationSemesterVisibilityState = ViewUtil.isVisible(graduationSemester);
        boolean showGraduationSemester = JsonHelper.getBooleanWithDefault(jsonObject, "graduation_semester", defaultGraduationSemesterVisibilityState);

        education.setVisibility(ViewUtil.visibilityFromBoolean(showEducation));
        educationDetail.setVisibility(ViewUtil.visibilityFromBoolean(showEducation));
        graduationSemester.setVisibility(ViewUtil.visibilityFromBoolean(showGraduationSemester));
        mobileNumber.setVisibility(ViewUtil.visibilityFromBoolean(showPhoneNumber));
        email.setVisibility(ViewUtil.visibilityFromBoolean(showEmail));
        password.setVisibility(ViewUtil.visibilityFromBoolean(showPassword));
    }

    /**
     * Uses the lists carried by initDto when hasData is true; otherwise it fetches them and fills
     * the spinners in the callback. In both paths the content view is shown and the loading view
     * hidden only once data is in hand, and the saved codes and names in initDto choose the
     * preselected entries.
     */
    protected void initSpinners(final ActivateDTO initDto, final View contentView, final View loadingView, final EducationSpinnerHandler educationSpinnerHandler, final StukTextField educationTextField, final StukTextField educationDetailTextField, final StukTextField graduationSemesterTextField) {
        if (!initDto.hasData()) {
            EducationFetcher educationFetcher = new EducationFetcher();
            educationFetcher.getEducations(new EducationFetchDelegate() {
                @Override
                public void onDataFetched(JSONArray educations, JSONArray semesters) {
                    // Content stays hidden behind the loading view until this callback runs.
                    ViewUtil.setVisibility(contentView, View.VISIBLE);
                    ViewUtil.setVisibility(loadingView, View.GONE);

                    educationSpinnerHandler.populateSpinnerData(educationTextField, educationDetailTextField, graduationSemesterTextField, educations, semesters, initDto.educationCode, initDto.graduationSemesterCode, initDto.educationDetailName, initDto.categoryName);
                }
            });
        } else {
            ViewUtil.setVisibility(contentView, View.VISIBLE);
            ViewUtil.setVisibility(loadingView, View.GONE);

            educationSpinnerHandler.populateSpinnerData(educationTextField, educationDetailTextField, graduationSemesterTextField, initDto.educations, initDto.semesters, initDto.educationCode, initDto.graduationSemesterCode, initDto.educationDetailName, initDto.categoryName);
        }
    }

    /**
     * Linear search that returns the value of the first pair whose name matches, or null when none
     * does; equals is called on each pair name, so names must not be null.
     */
    protected String getValue(List<ParcelableNameValuePair> nameValues, String name) {
        for (NameValuePair pair : nameValues) {
            if (pair.getName().equals(name)) return pair.getValue();
        }

        return null;
    }

    /**
     * Replaces any previous argument bundle with one that holds only this list under
     * BUNDLE_VALUES.
     */
    protected void putValues(ArrayList<ParcelableNameValuePair> nameValues) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(BUNDLE_VALUES, nameValues);
        setArguments(bundle);
    }

    /**
     * Each call adds one more listener per field, so calling it twice on the same fields validates
     * twice per edit.
     */
    protected void addAllButtonValidations(List<StukTextField> fields) {
        for (StukTextField field : fields) {
            addButtonValidation(field);
        }
    }

    protected void addButtonValidation(StukTextField field) {
        field.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Re-evaluates the whole form on every edit, not just the field that changed.
                validateAndToggleNextButton();
            }
        });
    }

    @Override
    public void validateAndToggleNextButton() {
        if (allFieldsAreValid()) {
            progressButton.setEnabledState();
        } else {
            progressButton.setDisabledState();
        }
    }

    /**
     * While loading, content and hint become INVISIBLE, keeping their space so the layout does not
     * jump, and the progress bar shows; afterwards the progress bar becomes GONE.
     */
    protected void toggleButton(View contentView, ProgressBar progress, View hint, boolean loading) {
        if (loading) {
            ViewUtil.setVisibility(contentView, View.INVISIBLE);
            ViewUtil.setVisibility(hint, View.INVISIBLE);
            ViewUtil.setVisibility(progress, View.VISIBLE);
        } else {
            ViewUtil.setVisibility(contentView, View.VISIBLE);
            ViewUtil.setVisibility(hint, View.VISIBLE);
            ViewUtil.setVisibility(progress, View.GONE);
        }
    }

    /**
     * Rebuilds activation state from the pair list made by populateActivateParameters and
     * parseMember. Unknown names are ignored and a later duplicate overwrites an earlier one. A
     * JSONException stops the loop, so later pairs stay unread but the partly filled dto is still
     * returned. A non-numeric id makes Integer.parseInt throw NumberFormatException, which this
     * catch does not handle.
     */
    protected ActivateDTO getActivateDTO(List<ParcelableNameValuePair> nameValues) {
        ActivateDTO dto = new ActivateDTO();
        try {
            for (NameValuePair pair : nameValues) {
                if (pair.getName().equals(EDUCATIONS)) {
                    dto.educations = new JSONArray(pair.getValue());
                } else if (pair.getName().equals(GRADUATION_SEMESTERS)) {
                    dto.semesters = new JSONArray(pair.getValue());
                } else if (pair.getName().equals("education_detail_id")) {
                    dto.educationCode = Integer.parseInt(pair.getValue());
                } else if (pair.getName().equals("graduation_semester_id")) {
                    dto.graduationSemesterCode = Integer.parseInt(pair.getValue());
                } else if (pair.getName().equals("education_detail_name")) {
                    dto.educationDetailName = pair.getValue();
                } else if (pair.getName().equals("category_name")) {
                    dto.categoryName = pair.getValue();
                } else if (pair.getName().equals("additional_data")) {
                    dto.additionalData = JsonHelper.toJSONObjectSafe(pair.getValue());
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error parsing Activate JSON values", e);
        }

        return dto;
    }

    /**
     * Reads the next step. For "activate" it opens the activation dialog through the tab host,
     * passing true as the second argument where goToNextScreen passes false. Any other value goes
     * through goToNextScreen with back-stack addition. A missing "next" key or any JSONException
     * from below is logged and the call returns without navigating.
     */
    public void startReactivate(JSONObject jsonObject, Context context, TabFragmentHost tabFragmentHost) {
        try {
            String next = jsonObject.getString(NEXT);
            if (next.equals("activate")) {
                ArrayList<ParcelableNameValuePair> fields = populateActivateParameters(jsonObject);
                ActivateFragment fragment = ActivateFragment.newInstance(fields, true);
                tabFragmentHost.showDialogFragment(fragment);
            } else {
                goToNextScreen(context, next, jsonObject);
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error parsing alert onClick values");
        }
    }

    /**
     * Default way of handling responses from the API when using this SuperFormFragment fragment. Override for custom behavior.
     *
     * @param jsonObject The parsed JSON representation of the next value
     */
    public void goToNextScreen(Context context, String next, JSONObject jsonObject) throws JSONException {
        // Delegates with addToBackStack true; only the "login" step reads that flag.
        goToNextScreen(context, next, jsonObject, true);
    }

    /**
     * Default way of handling responses from the API when using this SuperFormFragment fragment. Override for custom behavior.
     *
     * @param next       The next value
     * @param jsonObject The parsed JSON representation of the next value
     */
    public void goToNextScreen(Context context, String next, JSONObject jsonObject, boolean addToBackStack) throws JSONException {
        // Every case casts context to SlidingContentActivity, so a context of another type raises
        // ClassCastException. An unrecognised step matches no case and does nothing.
        switch (next) {
            case "activate":
                ArrayList<ParcelableNameValuePair> activateParams = populateActivateParameters(jsonObject);
                ActivateFragment activateFragment = ActivateFragment.newInstance(activateParams, false);
                ((SlidingContentActivity) context).showDialogFragment(activateFragment);
                break;

            case "certificate":
                // The certificate screen gets only the member fields, none of the top-level lists.
                ArrayList<ParcelableNameValuePair> memberParams = new ArrayList<>();
                parseMember(memberParams, jsonObject);

                UploadStudyCertificateFragment uploadStudyCertificateFragment = UploadStudyCertificateFragment.newInstance(memberParams);
                ((SlidingContentActivity) context).showDialogFragment(uploadStudyCertificateFragment);
                break;

            case "password":
                // The password screen opens only when member and its
                // personal_identification_number are both present and non-null; otherwise this
                // step does nothing.
                String personalNumber = "";
                if (JsonHelper.hasNotNullValue(jsonObject, "member")) {
                    JSONObject memberObject = jsonObject.getJSONObject("member");
                    if (JsonHelper.hasNotNullValue(memberObject, "personal_identification_number")) {
                        personalNumber = memberObject.getString("personal_identification_number");
                        PasswordFragment passwordFragment = PasswordFragment.newInstance(personalNumber);
                        ((SlidingContentActivity) context).showDialogFragment(passwordFragment);
                    }
                }

                break;

            case "apply":
                ArrayList<ParcelableNameValuePair> nameValuePairs = populateApplyParameters(jsonObject);
                ApplyFragment applyFragment = ApplyFragment.newInstance(nameValuePairs);
                ((SlidingContentActivity) context).showDialogFragment(applyFragment);
                break;

            case "pending":
                // Each flag defaults to false and dismiss_broadcast to null when absent, so a bare
                // "pending" response still opens the screen.
                String flashMessage = JsonParserHelper.parseMessageByKey(jsonObject, "message");
                String title = JsonParserHelper.parseMessageByKey(jsonObject, "title");
                boolean openTabOnDismiss = JsonHelper.getBooleanWithDefault(jsonObject, "thanks", false);
                boolean isReapply = JsonHelper.getBooleanWithDefault(jsonObject, "is_reapply", false);
                boolean dismissSimple = JsonHelper.getBooleanWithDefault(jsonObject, "dismiss_simple", false);
                String dismissBroadcast = JsonHelper.getStringWithDefault(jsonObject, "dismiss_broadcast", null);
                ((SlidingContentActivity) context).showDialogFragment(PendingFragment.getInstance(openTabOnDismiss, isReapply, dismissSimple, dismissBroadcast, title, flashMessage));
                break;

            case "identify":
                ((SlidingContentActivity) context).showDialogFragment(IdentifyFragment.newInstance());
                break;

            case "login":
                ((SlidingContentActivity) context).switchContent(new ShowCardFragment(true), addToBackStack);
                break;
        }
    }

    /**
     * Appends member fields as strings to the given list, skipping any that is missing or null at
     * any nesting level. The two ids are read as ints and turned into decimal text. Example:
     * member.student_data.education_detail.id 12 adds ("education_detail_id", "12"), which
     * getActivateDTO parses back with Integer.parseInt. A member value that is not an object, or
     * an id that is not a number, throws JSONException to the caller.
     */
    protected void parseMember(ArrayList<ParcelableNameValuePair> memberParams, JSONObject jsonObject) throws JSONException {
        if (JsonHelper.hasNotNullValue(jsonObject, "member")) {
            JSONObject memberObject = jsonObject.getJSONObject("member");
            if (JsonHelper.hasNotNullValue(memberObject, "email")) {
                memberParams.add(new ParcelableNameValuePair("email", memberObject.getString("email")));
            }
            if (JsonHelper.hasNotNullValue(memberObject, "mobile_number")) {
                memberParams.add(new ParcelableNameValuePair("mobile_number", memberObject.getString("mobile_number")));
            }
            if (JsonHelper.hasNotNullValue(memberObject, "personal_identification_number")) {
                memberParams.add(new ParcelableNameValuePair("personal_identification_number", memberObject.getString("personal_identification_number")));
            }
            if (JsonHelper.hasNotNullValue(memberObject, "student_data")) {
                JSONObject studentDataObject = memberObject.getJSONObject("student_data");
                if (JsonHelper.hasNotNullValue(studentDataObject, "education_detail")) {
                    JSONObject educationDetailObject = studentDataObject.getJSONObject("education_detail");
                    if (JsonHelper.hasNotNullValue(educationDetailObject, "id")) {
                        memberParams.add(new ParcelableNameValuePair("education_detail_id", educationDetailObject.getInt("id") + ""));
                    }
                }
                if (JsonHelper.hasNotNullValue(studentDataObject, "graduation_semester")) {
                    JSONObject graduationSemesterObject = studentDataObject.getJSONObject("graduation_semester");
                    if (JsonHelper.hasNotNullValue(graduationSemesterObject, "id")) {
                        memberParams.add(new ParcelableNameValuePair("graduation_semester_id", graduationSemesterObject.getInt("id") + ""));
                    }
                }
            }
        }
    }

    /**
     * Keeps schools as its JSON text and category_filter as "true" or "false", then appends the
     * member fields. A category_filter that cannot be read as a boolean throws JSONException.
     */
    protected ArrayList<ParcelableNameValuePair> populateApplyParameters(JSONObject jsonObject) throws JSONException {
        ArrayList<ParcelableNameValuePair> nameValuePairs = new ArrayList<>();
        if (JsonHelper.hasJSONArray(jsonObject, SCHOOLS)) {
            nameValuePairs.add(new ParcelableNameValuePair(SCHOOLS, jsonObject.getString(SCHOOLS)));
        }

        if (JsonHelper.hasNotNullValue(jsonObject, "category_filter")) {
            boolean categoryFilter = jsonObject.getBoolean("category_filter");
            nameValuePairs.add(new ParcelableNameValuePair("category_filter", String.valueOf(categoryFilter)));
        }

        parseMember(nameValuePairs, jsonObject);

        return nameValuePairs;
    }

    /**
     * Arrays and objects are stored as their JSON text so they fit string pairs; getActivateDTO
     * turns educations and graduation_semesters back into JSONArrays and additional_data into a
     * JSONObject. Only keys that are present and non-null are added, and the array keys only when
     * they hold arrays.
     */
    public ArrayList<ParcelableNameValuePair> populateActivateParameters(JSONObject jsonObject) throws JSONException {
        ArrayList<ParcelableNameValuePair> nameValuePairs = new ArrayList<>();
        if (JsonHelper.hasJSONArray(jsonObject, EDUCATIONS)) {
            nameValuePairs.add(new ParcelableNameValuePair(EDUCATIONS, jsonObject.getString(EDUCATIONS)));
        }
        if (JsonHelper.hasJSONArray(jsonObject, GRADUATION_SEMESTERS)) {
            nameValuePairs.add(new ParcelableNameValuePair(GRADUATION_SEMESTERS, jsonObject.getString(GRADUATION_SEMESTERS)));
        }
        // Retrieve category name
        if (JsonHelper.hasNotNullValue(jsonObject, "category_name")) {
            nameValuePairs.add(new ParcelableNameValuePair("category_name", jsonObject.getString("category_name")));
        }

        parseMember(nameValuePairs, jsonObject);
        if (JsonHelper.hasNotNullValue(jsonObject, "additional_data")) {
            JSONObject additionalDataObject = jsonObject.getJSONObject("additional_data");
            nameValuePairs.add(new ParcelableNameValuePair("additional_data", additionalDataObject.toString()));
        }

        return nameValuePairs;
    }

    /**
     * Leaves the current text untouched when the value is null or empty, so a missing saved value
     * never clears what is already in the field.
     */
    protected void populateField(String value, EditText editText) {
        if (!TextUtils.isEmpty(value)) editText.setText(value);
    }

    protected void populateStukTextField(String value, StukTextField editText) {
        if (!TextUtils.isEmpty(value)) editText.setText(value);
    }

    /**
     * Picks the message for the locale stored in the application's preferences and shows it as an
     * error alert.
     */
    protected void parseErrorMessage(JSONObject jsonObject, Context context) throws JSONException {
        String errorMessage = ErrorHelper.getMessageByLocale(jsonObject, ElderelApplication.getPreferencesHandler().getLocale());
        AlertUtil.showErrorAlert(context, errorMessage);
    }

    /**
     * Sets both parts the keyboard's next key needs to move focus: the action itself and the id of
     * the target view.
     */
    protected void setFieldNextFocusDown(EditText view, int id) {
        view.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        view.setNextFocusDownId(id);
    }

    protected void setFieldActionDone(EditText view) {
        view.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    protected void addBackButtonClickListener(View view, Activity activity) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed(activity);
            }
        });
    }

    /**
     * Protected so subclasses can change what the back button wired by addBackButtonClickListener
     * does.
     */
    protected void onBackPressed(Activity activity) {
        activity.onBackPressed();
    }

    /**
     * A null view is ignored. The listener returns true, consuming every touch, so the view gets
     * no click or scroll from touches.
     */
    protected void hideKeyboardOnViewTouch(View view, final Activity activity) {
        if (view == null) {
            return;
        }
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                KeyboardUtil.hideKeyboard(activity, view);
                return true;
            }
        });
    }

    /**
     * Subclasses override this to report whether the form can be submitted;
     * validateAndToggleNextButton reads it on each edit.
     */
    protected boolean allFieldsAreValid() {
        return true;
    }

    @Override
    public boolean shouldShowActionBar() {
        return false;
    }

    @Override
    public boolean shouldShowTabs() {
        return false;
    }

}

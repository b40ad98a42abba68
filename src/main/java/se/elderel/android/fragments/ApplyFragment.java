/*
 * Shows an application form that is prefilled from name/value pairs given in the arguments, checks
 * it and posts it to the apply endpoint. onViewCreated binds the views, fills the fields from the
 * pairs, wires the button and registers fields for validation, in that order, because each later
 * step uses the fields bound first. A button press runs allFieldsAreValid; if it passes, apply
 * builds the request body from the fields and the stored person number. On a success status the
 * response's next value picks both the analytics status and the next screen; any other status is
 * passed to the error parser. The school list is parsed once and kept in a field, so a rebuilt
 * view reuses it.
 */
package se.elderel.android.fragments;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.R;
import se.elderel.android.classes.APIEndPoints;
import se.elderel.android.classes.School;
import se.elderel.android.helper.AlertUtil;
import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.JsonParserHelper;
import se.elderel.android.helper.PersonNumber;
import se.elderel.android.helper.ValidatorUtil;
import se.elderel.android.helper.api.ParcelableNameValuePair;
import se.elderel.android.helper.util.KeyboardUtil;
import se.elderel.android.networking.ApiError;
import se.elderel.android.networking.ApiListener;
import se.elderel.android.networking.JsonObjectRequest;
import se.elderel.android.superform.BasicSchoolSelectListener;
import se.elderel.android.validation.ValidationManager;
import se.elderel.android.view.ProgressButton;
import se.elderel.android.view.button.BasicSuperFormCheckListener;
import se.elderel.android.view.text.SchoolTextField;
import se.elderel.android.view.text.StukTextField;

public class ApplyFragment extends SuperFormFragment {

    private static final String TAG = "ApplyFragment";
    /**
     * Name of the argument pair that can turn the school category filter off. Only a value equal
     * to "false", ignoring case, does so; any other value, or no such pair, leaves the filter on.
     */
    public static final String KEY_CATEGORY_FILTER = "category_filter";

    private View rootView;
    private Activity activity;

    private StukTextField firstNameTextField;
    private StukTextField lastNameTextField;
    private StukTextField emailTextField;

    private SchoolTextField schoolTextField;
    private StukTextField zipCodeTextField;
    private StukTextField cityTextField;

    /**
     * This form has no field for the person number. It is set only from the
     * personal_identification_number pair after completion by PersonNumber, checked in
     * allFieldsAreValid and sent unchanged.
     */
    private String personNumber;
    private StukTextField streetAddressTextField;
    private StukTextField coAddressTextField;

    private TermsModuleFragment termsModuleFragment;
    private ScrollView scrollView;
    private ProgressBar studyAreaProgressBar;
    /**
     * Starts empty and is filled once by populateSchoolSpinner. A non-empty list is reused as it
     * is when the view is created again, instead of being parsed again.
     */
    private List<School> schools = new ArrayList<>();
    /**
     * Starts true, and only the category filter pair can clear it. It is passed on to
     * schoolTextField.setup.
     */
    private boolean hasCategoryFilter = true;
    /**
     * Pairs read from the arguments under the key "values" in onCreate. initializeValues walks
     * them to prefill the form.
     */
    private List<ParcelableNameValuePair> values = null;

    /**
     * Created once per fragment instance rather than once per view. allFieldsAreValid calls
     * validate() on it.
     */
    private final ValidationManager validationManager = new ValidationManager();

    public ApplyFragment() {}

    /**
     * The list goes to putValues; onCreate later reads the pairs back from the arguments under
     * "values".
     */
    public static ApplyFragment newInstance (ArrayList<ParcelableNameValuePair> values) {
        ApplyFragment fragment = new ApplyFragment();
        fragment.putValues(values);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If there are no arguments, values stays null.
        if (getArguments() != null) {
            values = getArguments().getParcelableArrayList("values");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // rootView is cached until the view is destroyed, so it is inflated once per view and
        // its child fragments are recreated with it. If inflation fails, null is returned and the
        // fragment shows no view.
        if (rootView == null) { //no unnecessary inflation
            try {
                rootView = inflater.inflate(R.layout.fragment_apply, container, false);
            } catch (InflateException e) {
                Log.e(TAG, "error inflating", e);
            }
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The activity is cached here because the click listener and the request callbacks use it
        // for the keyboard and for alerts.
        activity = getActivity();

        setSoftInputAdjustResize();

        googleAnalyticsTrackView("Apply screen");

        hideKeyboardOnViewTouch(view, activity);

        // Order matters: initializeView binds the fields, button and terms fragment that
        // initializeValues, setListeners and addFieldsForValidation all use.
        initializeView(view);
        initializeValues();
        setListeners();
        addFieldsForValidation();

        GoogleAnalyticsHelper.trackEvent(activity,"apply_started");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The child terms fragment is removed with commitAllowingStateLoss, so the removal is
        // allowed even after state has been saved. Clearing rootView below makes the next
        // onCreateView inflate a new layout, which brings a new terms fragment.
        if (getChildFragmentManager() != null) {
            getChildFragmentManager().beginTransaction().remove(termsModuleFragment).commitAllowingStateLoss();
        }

        termsModuleFragment = null;
        rootView = null;
    }

    @Override
    protected void onBackPressed(Activity activity) {
        dismiss();
    }

    @Override
    protected boolean allFieldsAreValid () {
        // The result is true only if the terms checkboxes are marked, every registered field
        // validates, the school field is valid, and the person number is present, of valid age and
        // allowed for the selected organization. Because && short-circuits, validate() and
        // isValid() run only while the earlier conditions hold.
        boolean checkboxesAreMarked = termsModuleFragment.areCheckboxMarked();
        boolean personNumberIsValid = !TextUtils.isEmpty(personNumber)
                && ValidatorUtil.isValidAge(personNumber)
                && ValidatorUtil.canStudyHighSchool(personNumber, schoolTextField.getSelectedOrganizationId());

        return checkboxesAreMarked && validationManager.validate() && schoolTextField.isValid() && personNumberIsValid;
    }

    /**
     * Only the next steps "certificate" and "activate" are tracked, as not_verified and verified.
     * Any other value sends no apply_finished event.
     */
    private void trackApplyFinished (String nextStep) {
        switch (nextStep) {
            case "certificate":
                GoogleAnalyticsHelper.trackEvent(getActivity(),"apply_finished", ImmutableMap.of("apply_status", "not_verified"));
                break;
            case "activate":
                GoogleAnalyticsHelper.trackEvent(getActivity(),"apply_finished", ImmutableMap.of("apply_status", "verified"));
                break;
        }
    }

    /**
     * Send post request and handle response
     */
    private void apply () {
        ContentValues params = getContentValues();
        String url = APIEndPoints.getApplyUrl();

        // The form values are posted as parameters. Both callbacks hide the progress bar that the
        // click listener showed before calling apply.
        new JsonObjectRequest("POST", url, null, params, new ApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject result) {
                progressButton.hideProgressBar();

                // A null result is treated as a connectivity problem, not as a server error.
                if (result != null) {
                    try {
                        String status = result.getString("status");
                        // Only the status "success" moves on. Any other status sends the whole
                        // response to parseErrorMessage, which shows the error.
                        if (status.equals("success")) {
                            String nextStep = result.getString("next");

                            // Tracking happens before navigation and uses the same next value that
                            // goToNextScreen receives.
                            trackApplyFinished(nextStep);

                            ApplyFragment.this.goToNextScreen(activity, nextStep, result);
                        } else
                            //show error
                            ApplyFragment.this.parseErrorMessage(result, activity);
                    } catch (JSONException e) {
                        // A response without a status key, or a success without a next key, makes
                        // getString throw and ends here with a generic error alert.
                        Log.e(TAG, "Error parsing JSON", e);
                        AlertUtil.showErrorAlert(ApplyFragment.this.activity);
                    }
                } else {
                    // no connectivity
                    AlertUtil.showInternetConnectivityAlert(ApplyFragment.this.activity);
                }
            }
            @Override
            public void onError(ApiError error) {
                progressButton.hideProgressBar();
                AlertUtil.showErrorAlert(getActivity(), error.getMessageWithDefault(getContext()));
            }
        }).execute();
    }

    /**
     * Fill content values with current data
     */
    private ContentValues getContentValues() {

        // The keys are the parameter names sent to the apply endpoint. Every field is read as it
        // stands, including the co address. source is a constant and app_version comes from
        // DeviceUtil.
        ContentValues values = new ContentValues();
        values.put("organization_id", schoolTextField.getSelectedOrganizationId());
        values.put("first_name", firstNameTextField.getText());
        values.put("last_name", lastNameTextField.getText());
        values.put("email", emailTextField.getText());
        values.put("zip_code", zipCodeTextField.getText());
        values.put("personal_identification_number", personNumber);
        values.put("street_address", streetAddressTextField.getText());
        values.put("co_address", coAddressTextField.getText());
        values.put("city", cityTextField.getText());
        values.put("source", "app-android");
        values.put("app_version", DeviceUtil.getAppVersionText());

        return values;
    }

    private void setListeners() {
        // The keyboard is hidden on every press, but the request is sent only when
        // allFieldsAreValid passes. On failure this listener shows no message of its own.
        progressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard (activity);

                if (allFieldsAreValid()) {
                    progressButton.showProgressBar();
                    apply();
                }
            }
        });

        // Checkbox changes in the terms fragment are reported through a
        // BasicSuperFormCheckListener built with this fragment.
        termsModuleFragment.setListener(new BasicSuperFormCheckListener(this));
    }

    private void initializeView (View view) {
        //buttons
        progressButton = (ProgressButton) view.findViewById(R.id.nextButton);

        //other
        studyAreaProgressBar = (ProgressBar) view.findViewById(R.id.createUserProgressBar);
        scrollView = (ScrollView) view.findViewById(R.id.scrollViewCreateUser);

        //text fields
        schoolTextField = (SchoolTextField) view.findViewById(R.id.schoolTextField);
        firstNameTextField = (StukTextField) view.findViewById(R.id.firstNameTextField);
        lastNameTextField = (StukTextField) view.findViewById(R.id.lastNameTextField);
        emailTextField = (StukTextField) view.findViewById(R.id.emailTextField);
        zipCodeTextField = (StukTextField) view.findViewById(R.id.zipCodeTextField);
        cityTextField = (StukTextField) view.findViewById(R.id.cityTextField);
        streetAddressTextField = (StukTextField) view.findViewById(R.id.streetAddressTextField);
        coAddressTextField = (StukTextField) view.findViewById(R.id.coAddressTextField);

        //terms view
        termsModuleFragment = (TermsModuleFragment) getChildFragmentManager().findFragmentById(R.id.termsView);

        // Only these six fields are passed. The co address field is linked in later by the click
        // handler below, when it is revealed.
        setImeActions(Arrays.asList(firstNameTextField, lastNameTextField, emailTextField, zipCodeTextField, cityTextField, streetAddressTextField));

        // The street field shows a side label. Tapping it hides the label, shows the co address
        // field, moves focus from the street address to it and makes it the field whose action is
        // done.
        streetAddressTextField.toggleRightTextView(true, getString(R.string.localized_add_co_field), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                streetAddressTextField.toggleRightTextView(false, null, null);

                coAddressTextField.setVisibility(View.VISIBLE);
                streetAddressTextField.setNextFocusDownView(coAddressTextField.getTextInputEditText());
                coAddressTextField.setFieldActionDone();
            }
        });

        addBackButtonClickListener(view.findViewById(R.id.backButton), getActivity());
    }

    private void addFieldsForValidation () {
        // Six text fields are registered here. The school and the person number are checked
        // separately in allFieldsAreValid, and the co address is not checked at all.
        validationManager.firstName(firstNameTextField)
                .lastName(lastNameTextField)
                .email(emailTextField)
                .zipCode(zipCodeTextField)
                .postalCity(cityTextField)
                .streetAddress(streetAddressTextField);

        // The same registered fields are handed to the base class's button validation.
        addAllButtonValidations(validationManager.getStukTextFields());
    }

    private void initializeValues() {
        // The button starts in its disabled state, before any field is prefilled.
        progressButton.setDisabledState();
        JSONArray jsonSchools = null;

        // Each known name fills one target, and unknown names are ignored. If a name occurs twice,
        // the later pair is applied after the earlier one.
        for (NameValuePair nameValuePair : values) {
            if (nameValuePair.getName().equals("email"))
                populateStukTextField(nameValuePair.getValue(), emailTextField);
            else if (nameValuePair.getName().equals("personal_identification_number"))
                personNumber = PersonNumber.completePersonNumber(nameValuePair.getValue());
            else if (nameValuePair.getName().equals("first_name"))
                populateStukTextField(nameValuePair.getValue(), firstNameTextField);
            else if (nameValuePair.getName().equals("last_name"))
                populateStukTextField(nameValuePair.getValue(), lastNameTextField);
            else if (nameValuePair.getName().equals("street_address"))
                populateStukTextField(nameValuePair.getValue(), streetAddressTextField);
            else if (nameValuePair.getName().equals("co_address"))
                populateStukTextField(nameValuePair.getValue(), coAddressTextField);
            else if (nameValuePair.getName().equals("zip_code"))
                populateStukTextField(nameValuePair.getValue(), zipCodeTextField);
            else if (nameValuePair.getName().equals("city"))
                populateStukTextField(nameValuePair.getValue(), cityTextField);
            else if (nameValuePair.getName().equals("schools")) {
                try {
                    // If the JSON is invalid, jsonSchools keeps its previous value (null unless an
                    // earlier pair parsed), and that value is still passed on.
                    jsonSchools = new JSONArray(nameValuePair.getValue());
                } catch (JSONException e) {
                    Log.e(TAG, "Error parsing JSON schools", e);
                }

            } else if (nameValuePair.getName().equals(KEY_CATEGORY_FILTER)) {
                String categoryFilter = nameValuePair.getValue();
                //only set it to false if the value is false
                if (categoryFilter != null && categoryFilter.equalsIgnoreCase("false")) {
                    hasCategoryFilter = false;
                }
            }
        }

        // This runs even when no schools pair was present, so populateSchoolSpinner may receive
        // null.
        populateSchoolSpinner(jsonSchools);
    }

    private void populateSchoolSpinner(JSONArray jsonSchools) {
        // Parsing happens only while the list is empty. Both branches end in setDropDownAdapter,
        // which hides the progress bar shown here again.
        if (schools.isEmpty()) {
            studyAreaProgressBar.setVisibility(View.VISIBLE);
            //keep reference in mem in case created again during its life cycle
            schools = JsonParserHelper.parseSchools(getActivity(), jsonSchools, false);
            setDropDownAdapter();
        } else {
            setDropDownAdapter();
        }
    }

    private void setDropDownAdapter() {
        studyAreaProgressBar.setVisibility(View.GONE);
        // The selection listener receives this fragment together with the activity.
        schoolTextField.setup(getActivity(), hasCategoryFilter, schools, new BasicSchoolSelectListener(getActivity(), this));

        // The scroll to the top is posted so that it runs after the current pass, once setup has
        // changed the content above it.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_UP);
            }
        });
    }
}

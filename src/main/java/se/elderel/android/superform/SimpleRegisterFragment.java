/*
 * Builds the registration form: name, mobile number, email, two password fields and a school
 * picker filled from a fetched school list. The register button is enabled only when
 * ValidationManager accepts the text fields and a school with an id above zero is chosen. Pressing
 * it stores the email and names in preferences, then sends all values with the organization id to
 * SimpleVerificationService. The service answers through SimpleRegisterDelegate. A success saves
 * any returned tokens, broadcasts intent_filter.log_in and opens the student verification dialog;
 * a failure shows an error alert.
 */
package se.elderel.android.superform;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.classes.School;
import se.elderel.android.fragments.SuperFormFragment;
import se.elderel.android.helper.AlertUtil;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.SchoolUtil;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.country.CountryUtil;
import se.elderel.android.validation.ValidationManager;
import se.elderel.android.view.ProgressButton;
import se.elderel.android.view.text.SchoolTextField;
import se.elderel.android.view.text.StukTextField;

public class SimpleRegisterFragment extends SuperFormFragment implements SimpleRegisterDelegate {

    private static final String TAG = SimpleRegisterFragment.class.getSimpleName();

    private TextView titleTextView;
    private StukTextField firstNameTextField;
    private StukTextField lastNameTextField;
    private StukTextField mobileNumberTextField;
    private StukTextField emailTextField;
    private StukTextField passwordTextField;
    private StukTextField repeatPasswordTextField;
    private SchoolTextField schoolTextField;

    private ValidationManager validationManager = new ValidationManager();
    /**
     * registerMember reports back to this fragment through onRegisterSuccess or onRegisterFail.
     */
    private SimpleVerificationService simpleVerificationService = new SimpleVerificationService();

    public static SimpleRegisterFragment newInstance() {
        return new SimpleRegisterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Pan the window instead of resizing it when the keyboard is shown
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        View view = inflater.inflate(R.layout.fragment_simple_register, container, false);
        hideKeyboardOnViewTouch(view, getActivity());

        progressButton = (ProgressButton) view.findViewById(R.id.nextButton);
        titleTextView = (TextView) view.findViewById(R.id.titleTextView);
        firstNameTextField = (StukTextField) view.findViewById(R.id.firstNameTextField);
        lastNameTextField = (StukTextField) view.findViewById(R.id.lastNameTextField);
        mobileNumberTextField = (StukTextField) view.findViewById(R.id.mobileNumberTextField);
        emailTextField = (StukTextField) view.findViewById(R.id.emailTextField);
        passwordTextField = (StukTextField) view.findViewById(R.id.passwordTextField);
        repeatPasswordTextField = (StukTextField) view.findViewById(R.id.repeatPasswordTextField);
        schoolTextField = (SchoolTextField) view.findViewById(R.id.schoolTextField);
        // IME actions are set on the six text fields in this order; the school field is not in the
        // list.
        setImeActions(Arrays.asList(firstNameTextField, lastNameTextField, mobileNumberTextField,
                emailTextField, passwordTextField, repeatPasswordTextField));

        ImageButton backButton = (ImageButton) view.findViewById(R.id.registerBackButton);

        // The school field is set up only when this fetch succeeds; if it fails, an alert is shown
        // and the field stays unset by this fragment.
        getSchools();
        setLocalizedTexts();
        progressButton.setDisabledState();

        addBackButtonClickListener(backButton, getActivity());

        progressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                register();
            }
        });

        initValidation();

        return view;
    }

    @Override
    public void onRegisterSuccess(JSONObject response) {
        progressButton.hideProgressBar();

        try {
            // Tokens are optional. When the key is missing or null, nothing is saved, but the
            // broadcast and the verification step still happen.
            if(JsonHelper.hasNotNullValue(response, "tokens")) {
                JSONObject tokens = response.getJSONObject("tokens");
                ElderelApplication.getUserService().saveAccessToken(tokens);
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error parsing register response");
        }

        Intent intent = new Intent("intent_filter.log_in");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

        SlidingContentActivity activity = (SlidingContentActivity) getActivity();
        // The cast requires a SlidingContentActivity host. The verification dialog opens and this
        // fragment is not dismissed here.
        activity.showDialogFragment(SimpleVerifyStudentFragment.newInstance());
    }

    @Override
    public void onRegisterFail(String errorMessage) {
        progressButton.hideProgressBar();
        AlertUtil.showErrorAlert(getActivity(), errorMessage);
    }

    private void register() {
        progressButton.showProgressBar();
        // The request fields are snake_case keys in a ContentValues map; both password fields are
        // sent.
        ContentValues registerParams = new ContentValues();
        registerParams.put("first_name", firstNameTextField.getText());
        registerParams.put("last_name", lastNameTextField.getText());
        registerParams.put("email", emailTextField.getText());
        registerParams.put("mobile_number", mobileNumberTextField.getText());
        registerParams.put("password", passwordTextField.getText());
        registerParams.put("repeat_password", repeatPasswordTextField.getText());

        // Read at press time. Validation requires it to be above zero, so a missing selection such
        // as 0 keeps the button disabled.
        int organizationId = schoolTextField.getSelectedOrganizationId();
        registerParams.put("organization_id", organizationId);

        // Remember the entered email and name
        ElderelApplication.getPreferencesHandler().setStringPreference("email", emailTextField.getText());
        ElderelApplication.getPreferencesHandler().setStringPreference("first_name", firstNameTextField.getText());
        ElderelApplication.getPreferencesHandler().setStringPreference("last_name", lastNameTextField.getText());

        simpleVerificationService.registerMember(registerParams, getContext(), this);
    }

    private void getSchools() {
        SchoolUtil.getSchools(new SchoolUtil.SchoolsDelegate() {
            @Override
            public void onSchoolsFetchSuccess(JSONArray schoolsArray) {
                setupSchoolSpinner(schoolsArray);
            }

            @Override
            public void onSchoolsFetchFailed(String errorMessage) {
                Log.e(TAG, "Error fetching schools: " + errorMessage);
                AlertUtil.showErrorAlert(getActivity(), errorMessage);
            }
        });
    }

    private void setupSchoolSpinner(JSONArray schoolsArray) {
        List<School> schools = SchoolUtil.parseSchools(schoolsArray);

        // The parsed School list and a BasicSchoolSelectListener built with this fragment are
        // handed to the school field.
        schoolTextField.setup(getActivity(), false, schools, new BasicSchoolSelectListener(getActivity(), this));
    }

    private void initValidation() {
        // Rules are chained on the manager. Both password fields use the password rule; the mobile
        // rule below depends on country.
        ValidationManager validationManagerWithValidationRules = validationManager.email(emailTextField)
                                                                                  .password(passwordTextField)
                                                                                  .password(repeatPasswordTextField)
                                                                                  .firstName(firstNameTextField)
                                                                                  .lastName(lastNameTextField);
        // For Poland the Polish mobile format is checked; everywhere else the general mobile rule
        // is used.
        if (CountryUtil.isCurrentCountryPl()) {
            validationManagerWithValidationRules.mobileNumberPl(mobileNumberTextField);
        }
        else {
            validationManagerWithValidationRules.mobileNumber(mobileNumberTextField);
        }
        // Attached after every rule is registered, so the mobile field is in getStukTextFields
        // when the listeners are added.
        addAllButtonValidations(validationManager.getStukTextFields());
    }

    @Override
    public void validateAndToggleNextButton() {
        boolean isValid = validationManager.validate();
        int organizationId = schoolTextField.getSelectedOrganizationId();

        if (!isValid || organizationId <= 0) {
            progressButton.setDisabledState();
        } else {
            progressButton.setEnabledState();
        }
    }

    @Override
    protected boolean allFieldsAreValid() {
        // Uses the same condition as validateAndToggleNextButton, so the button state and this
        // check always agree.
        boolean isValid = validationManager.validate();
        int organizationId = schoolTextField.getSelectedOrganizationId();
        return isValid && organizationId > 0;
    }

    @Override
    protected void onBackPressed(Activity activity) {
        dismiss();
    }

    private void setLocalizedTexts() {
        progressButton.setButtonText(getResources().getString(R.string.register));

        firstNameTextField.setHint(getResources().getString(R.string.localized_form_first_name));
        lastNameTextField.setHint(getResources().getString(R.string.localized_form_last_name));
        mobileNumberTextField.setHint(getResources().getString(R.string.localized_form_mobileNumber));
        repeatPasswordTextField.setHint(getResources().getString(R.string.localized_repeat_password));
        emailTextField.setHint(getResources().getString(R.string.field_email));
        passwordTextField.setHint(getResources().getString(R.string.field_password));
        titleTextView.setText(getResources().getString(R.string.register));
    }
}

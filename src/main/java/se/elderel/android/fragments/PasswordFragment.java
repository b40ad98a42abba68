/*
 * Asks for the password in the second login step and logs the member in with the personal number
 * it was created with. newInstance keeps the number in the arguments, and the button's click
 * handler reads it back. The click hides the keyboard, starts the button spinner and calls
 * PasswordService.logIn with this fragment as the PasswordDelegate. The result comes back through
 * one of the three delegate methods. Each first stops the spinner. Success stores the access
 * token, tracks the event, shows the card and broadcasts the login. A rejected login puts the
 * message on the field, and an error shows it in an alert.
 */
package se.elderel.android.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONObject;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.databinding.FragmentPasswordBinding;
import se.elderel.android.helper.AlertUtil;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.util.KeyboardUtil;
import se.elderel.android.superform.PasswordDelegate;
import se.elderel.android.superform.PasswordService;
import se.elderel.android.validation.ValidationManager;

/**
 * Second login step for a member the identify step knows: the password for the personal number
 * given there.
 */
public class PasswordFragment extends SuperFormFragment implements PasswordDelegate {

    /**
     * The arguments key written by newInstance and read by the click handler.
     */
    private static final String BUNDLE_PERSONAL_NUMBER = "personal_number";

    private FragmentPasswordBinding binding;
    /**
     * Created once per fragment. onCreateView registers the password field with it, and
     * allFieldsAreValid() asks it to validate.
     */
    private final ValidationManager validationManager = new ValidationManager();
    private final PasswordService passwordService = new PasswordService();

    /**
     * Use this factory and not the bare constructor. The click handler reads the number from
     * getArguments(), which is null on a fragment made without arguments. Arguments are kept when
     * Android recreates the fragment, so the number survives that too.
     */
    public static PasswordFragment newInstance(String personalNumber) {
        PasswordFragment fragment = new PasswordFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_PERSONAL_NUMBER, personalNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPasswordBinding.inflate(inflater, container, false);
        // Touching anywhere on the form hides the keyboard.
        hideKeyboardOnViewTouch(binding.getRoot(), getActivity());

        // Assigns the inherited progressButton, which all three delegate callbacks use to stop the
        // spinner.
        progressButton = binding.nextButton;
        progressButton.setButtonText(getString(R.string.log_in));
        progressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden and the spinner shown before the request starts. The
                // spinner stays until a delegate callback hides it.
                KeyboardUtil.hideKeyboard(getActivity());
                progressButton.showProgressBar();
                // Sends the stored personal number and the typed password. Passing
                // PasswordFragment.this makes this fragment receive the result.
                passwordService.logIn(getArguments().getString(BUNDLE_PERSONAL_NUMBER),
                        binding.passwordTextField.getText(), getContext(), PasswordFragment.this);
            }
        });

        binding.textView.setText(R.string.enter_password_hint);
        binding.passwordTextField.setHint(getString(R.string.localized_password));
        // Turns the field into a masked password entry, and the keyboard's action into Done.
        binding.passwordTextField.setPasswordEntry();
        binding.passwordTextField.setFieldActionDone();
        // Registers the field so that validationManager.validate() in allFieldsAreValid() covers
        // it.
        validationManager.password(binding.passwordTextField);
        addButtonValidation(binding.passwordTextField);
        // The button starts disabled, before any password has been typed.
        progressButton.setDisabledState();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so that it does not hold on to the destroyed view hierarchy.
        binding = null;
    }

    /**
     * Answers SuperFormFragment's validity check from the validation manager alone.
     */
    @Override
    protected boolean allFieldsAreValid() {
        return validationManager.validate();
    }

    /**
     * The token from json is stored before the card is shown and before the login broadcast goes
     * out. getActivity() must be a SlidingContentActivity, or the cast throws ClassCastException.
     */
    @Override
    public void didLoginSuccessfully(JSONObject json) {
        progressButton.hideProgressBar();
        ElderelApplication.getUserService().saveAccessToken(json);
        GoogleAnalyticsHelper.trackEvent(getActivity(), "login");
        ((SlidingContentActivity) getActivity()).showCardFragment();
        // BaseActivity closes the login dialogs, this one included, when it hears of the login.
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent(INTENT_FILTER_LOG_IN));
    }

    /**
     * Keeps the form open and shows the message on the password field itself, so the member can
     * try another password.
     */
    @Override
    public void loginFailed(String errorMessage) {
        progressButton.hideProgressBar();
        binding.passwordTextField.setError(errorMessage);
    }

    /**
     * Unlike loginFailed, this shows the message in an alert dialog rather than on the field.
     */
    @Override
    public void loginError(String errorMessage) {
        progressButton.hideProgressBar();
        AlertUtil.showErrorAlert(getActivity(), errorMessage);
    }
}

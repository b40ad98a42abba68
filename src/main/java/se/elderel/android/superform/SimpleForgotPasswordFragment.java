/*
 * Shows a password-reset form with a single email field and a submit button. The email field is
 * registered with the ValidationManager and the inherited button-validation hook, and the button
 * starts disabled. On submit, the email goes to PasswordService, which answers through the
 * ForgotPasswordDelegate callbacks. On success, the subtitle and email field are swapped for a
 * message and the button is relabelled; on failure, an alert is shown. The didSendEmail flag turns
 * the same button into a close button after a successful send.
 */
package se.elderel.android.superform;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import se.elderel.android.R;
import se.elderel.android.fragments.SuperFormFragment;
import se.elderel.android.helper.AlertUtil;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.validation.ValidationManager;
import se.elderel.android.view.ProgressButton;
import se.elderel.android.view.text.StukTextField;

public class SimpleForgotPasswordFragment extends SuperFormFragment implements ForgotPasswordDelegate {

    private static final String TAG = SimpleForgotPasswordFragment.class.getSimpleName();

    private StukTextField emailTextField;
    private Spinner languageSpinner;
    /**
     * Holds the email rule; allFieldsAreValid asks it for the overall result.
     */
    private ValidationManager validationManager = new ValidationManager();
    private PasswordService passwordService = new PasswordService();
    private ImageButton backButton;
    private TextView titleTextView;
    private TextView subTitleTextView;
    private TextView successView;
    /**
     * Set only in onSendForgotPasswordEmailSuccess and never reset in this fragment, so once true
     * every press of the button dismisses.
     */
    private boolean didSendEmail = false;

    public static SimpleForgotPasswordFragment newInstance() {
        return new SimpleForgotPasswordFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_simple_forgot_password, container, false);
        hideKeyboardOnViewTouch(view, getActivity());

        emailTextField = (StukTextField) view.findViewById(R.id.emailTextField);
        // The inherited progressButton must be assigned here, before the listener,
        // setDisabledState and setLocalizedTexts touch it.
        progressButton = (ProgressButton) view.findViewById(R.id.submitButton);
        languageSpinner = (Spinner) view.findViewById(R.id.languageSpinner);
        backButton = (ImageButton) view.findViewById(R.id.backButton);
        titleTextView = (TextView) view.findViewById(R.id.titleTextView);
        subTitleTextView = (TextView) view.findViewById(R.id.subTitleTextView);
        successView = (TextView) view.findViewById(R.id.successView);

        addBackButtonClickListener(backButton, getActivity());

        progressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitButtonClicked();
            }
        });

        // Starts in the disabled state before any input has been validated.
        progressButton.setDisabledState();

        // The rule is registered before addButtonValidation, so validate() already covers this
        // field when the hook first runs.
        validationManager.email(emailTextField);
        // Add validation listener
        addButtonValidation(emailTextField);

        setLocalizedTexts();


        return view;
    }

    @Override
    protected void onBackPressed(Activity activity) {
        dismiss();
    }

    @Override
    public void onSendForgotPasswordEmailSuccess(String message) {
        Context context = getContext();
        // The callback can arrive after the fragment is detached; with no context, it returns
        // without touching any view or setting didSendEmail.
        if (context == null) {
            return;
        }
        // Relabelling to OK pairs with didSendEmail below, so the next press closes the form
        // instead of sending again.
        progressButton.setButtonText(context.getResources().getString(R.string.localized_OK));

        ViewUtil.setVisibility(subTitleTextView, View.GONE);
        ViewUtil.setVisibility(emailTextField, View.GONE);
        ViewUtil.setVisibility(successView, View.VISIBLE);
        successView.setText(message);

        didSendEmail = true;
    }

    @Override
    public void onSendForgotPasswordEmailFail(String errorMessage) {
        Context context = getContext();

        // On failure nothing else changes, so the user can correct the email and press submit
        // again.
        if (context != null) {
            AlertUtil.showAlert(context, context.getResources().getString(R.string.localized_error), errorMessage);
        }
    }

    @Override
    protected boolean allFieldsAreValid() {
        return validationManager.validate();
    }

    private void submitButtonClicked() {

        // After a successful send the button only closes the dialog.
        if (didSendEmail) {
            dismiss();
            return;
        }

        String email = emailTextField.getText();
        // Passes this fragment as the delegate, so the result returns through one of the two
        // callbacks above.
        passwordService.sendForgotPasswordEmail(email, getContext(), this);
    }

    private void setLocalizedTexts() {
        progressButton.setButtonText(getResources().getString(R.string.submit));
        emailTextField.setHint(getResources().getString(R.string.field_email));
        titleTextView.setText(getResources().getString(R.string.reset_password_title));
        subTitleTextView.setText(getResources().getString(R.string.reset_password_text));
    }
}

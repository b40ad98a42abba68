/*
 * Runs a two-step email verification screen: the user enters an address, the app sends a code, and
 * the user types that code back. On open it hides the form behind a spinner while it asks the
 * service for a pending verification, and jumps straight to code entry if one exists. The button's
 * action depends on two flags: once a code is verified it closes the screen, once an email has
 * been sent it verifies the code, and otherwise it sends the email. Each request first fetches an
 * access token, then calls SimpleVerificationService with this fragment as delegate. The callbacks
 * update the flags and the views, and a verified code is announced with a local broadcast.
 */
package se.elderel.android.superform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.raycoarana.codeinputview.CodeInputView;
import com.raycoarana.codeinputview.OnCodeCompleteListener;
import com.raycoarana.codeinputview.OnDigitInputListener;

import se.elderel.android.R;
import se.elderel.android.classes.service.user.authorization.TokenDelegate;
import se.elderel.android.fragments.SuperFormFragment;
import se.elderel.android.helper.AlertUtil;
import se.elderel.android.helper.ErrorHelper;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.helper.util.KeyboardUtil;
import se.elderel.android.listener.TextWatcherAdapter;
import se.elderel.android.validation.ValidationManager;
import se.elderel.android.view.ProgressButton;
import se.elderel.android.view.text.StukTextField;

public class SimpleVerifyEmailFragment extends SuperFormFragment implements SimpleEmailVerificationDelegate {

    private static final String TAG = SimpleVerifyEmailFragment.class.getSimpleName();

    /**
     * Intent action sent through LocalBroadcastManager after a code is verified;
     * SimpleVerifyStudentFragment registers a receiver for it.
     */
    public static final String BROADCAST_VERIFY_SUCCESS = "broadcast_verify_success";

    /**
     * Holds the email rule registered in initValidation; allFieldsAreValid checks only that rule.
     */
    private ValidationManager validationManager = new ValidationManager();
    private StukTextField emailTextField;

    private TextView titleTextView;
    private ImageButton backButton;
    private TextView subTitleTextView;
    private CodeInputView codeInputView;
    private ImageView topImageView;
    private TextView resendCodeTextView;
    private ProgressBar progressBar;


    private SimpleVerificationService simpleVerificationService = new SimpleVerificationService();

    /**
     * True after an email is sent or a pending verification is found; it makes the button verify a
     * code. The resend link sets it back to false.
     */
    private boolean didSuccessfullySendVerificationEmail = false;
    private View scrollView;
    /**
     * Set only in onVerifyEmailCodeSuccess; once true, the button just dismisses the screen.
     */
    private boolean didVerifyWithCode = false;

    public static SimpleVerifyEmailFragment newInstance() {
        SimpleVerifyEmailFragment fragment = new SimpleVerifyEmailFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_simple_verify_email, container, false);

        hideKeyboardOnViewTouch(rootView, getActivity());

        // progressButton is not declared in this class; it must be assigned here before
        // initValidation and setLocalizedTexts use it.
        progressButton = (ProgressButton) rootView.findViewById(R.id.nextButton);
        emailTextField = (StukTextField) rootView.findViewById(R.id.emailTextField);

        titleTextView = (TextView) rootView.findViewById(R.id.titleTextView);
        subTitleTextView = (TextView) rootView.findViewById(R.id.subTitleTextView);

        codeInputView = (CodeInputView) rootView.findViewById(R.id.codeInputView);

        backButton = (ImageButton) rootView.findViewById(R.id.backButton);
        topImageView = (ImageView) rootView.findViewById(R.id.topImageView);

        resendCodeTextView = (TextView) rootView.findViewById(R.id.resendCodeTextView);

        scrollView = rootView.findViewById(R.id.scrollView);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);

        // Both calls use the views found above, so they must stay after the findViewById calls.
        initValidation();
        setLocalizedTexts();
        addBackButtonClickListener(backButton, getActivity());

        // The form stays hidden until the pending lookup answers or the token request fails; both
        // paths restore visibility.
        ViewUtil.setVisibility(scrollView, View.GONE);
        ViewUtil.setVisibility(progressBar, View.VISIBLE);

        // On success, the lookup result arrives in onPendingVerify, which shows the form again.
        ElderelApplication.getUserService().getAccessToken(new TokenDelegate() {
            @Override
            public void onGetAccessTokenSuccess(String accessToken) {
                simpleVerificationService.getEmailVerifications(accessToken, SimpleVerifyEmailFragment.this);
            }

            // A token failure shows no alert; the user simply starts at the email step.
            @Override
            public void onGetAccessTokenUnauthorized() {
                ViewUtil.setVisibility(scrollView, View.VISIBLE);
                ViewUtil.setVisibility(progressBar, View.GONE);
            }

            @Override
            public void onGetAccessTokenFail(String errorMessage) {
                ViewUtil.setVisibility(scrollView, View.VISIBLE);
                ViewUtil.setVisibility(progressBar, View.GONE);
            }
        });

        // Resend returns to the email step: clearing the flag makes the next button press send a
        // new email instead of verifying a code.
        resendCodeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resendCodeTextView.setVisibility(View.GONE);
                didSuccessfullySendVerificationEmail = false;
                emailTextField.setVisibility(View.VISIBLE);
                codeInputView.setVisibility(View.GONE);

                subTitleTextView.setText(getResources().getString(R.string.verify_email_subtitle));

                progressButton.hideProgressBar();
            }
        });

        progressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                nextButtonClicked();
            }
        });


        // Completing the code does not submit it; the code is read with getCode only when the
        // button is pressed.
        codeInputView.addOnCompleteListener(new OnCodeCompleteListener() {

            @Override
            public void onCompleted(String code) {

                codeInputView.clearFocus();
                codeInputView.setEditable(true);
            }
        });

        codeInputView.addOnDigitInputListener(new OnDigitInputListener() {
            @Override
            public void onInput(char digit) {
                codeInputView.setEditable(true);
            }

            @Override
            public void onDelete() {

            }
        });

        return rootView;
    }

    /**
     * Runs on the main thread after the pending lookup. A null or empty address leaves the email
     * step in place; otherwise the screen is set up as if the email had just been sent.
     */
    @Override
    public void onPendingVerify(String verifiedEmail) {
        ViewUtil.setVisibility(scrollView, View.VISIBLE);
        ViewUtil.setVisibility(progressBar, View.GONE);

        if (TextUtils.isEmpty(verifiedEmail)) {
            // No pending verified email found
            return;
        }

        resendCodeTextView.setVisibility(View.VISIBLE);
        didSuccessfullySendVerificationEmail = true;
        progressButton.hideProgressBar();

        // Prefilling the field matters, because the verify branch reads this text as the school
        // email.
        emailTextField.setText(verifiedEmail);
        showCodeView();
    }

    @Override
    protected void onBackPressed(Activity activity) {
        dismiss();
    }

    @Override
    public void onSendVerificationEmailSuccess() {
        // Setting this flag switches the next button press to the verify branch.
        didSuccessfullySendVerificationEmail = true;
        resendCodeTextView.setVisibility(View.VISIBLE);
        progressButton.hideProgressBar();

        // The callback arrives asynchronously, so the fragment may no longer have an activity when
        // it runs.
        if (getActivity() != null) {
            KeyboardUtil.hideKeyboard(getActivity());
        }

        showCodeView();
    }

    @Override
    public void onSendVerificationEmailFail(String errorMessage) {
        progressButton.hideProgressBar();

        showErrorAlert(errorMessage);
    }

    /**
     * Switches the screen to its finished state; the OK button then dismisses it through the
     * didVerifyWithCode branch.
     */
    @Override
    public void onVerifyEmailCodeSuccess() {
        progressButton.hideProgressBar();

        resendCodeTextView.setVisibility(View.GONE);

        didVerifyWithCode = true;

        titleTextView.setText(R.string.verify_success);
        ViewUtil.setVisibility(subTitleTextView, View.GONE);
        ViewUtil.setVisibility(codeInputView, View.GONE);
        progressButton.setButtonText(R.string.localized_OK);
        // The view's own context is used here, so this callback also works when the fragment has
        // detached before the request finishes.
        topImageView.setImageDrawable(ContextCompat.getDrawable(topImageView.getContext(), R.drawable.ic_check_green_56dp));

        // Lets SimpleVerifyStudentFragment close itself once verification is done.
        Intent intent = new Intent(BROADCAST_VERIFY_SUCCESS);
        LocalBroadcastManager.getInstance(topImageView.getContext()).sendBroadcast(intent);
    }

    @Override
    public void onVerifyEmailCodeFail(String errorMessage) {

        progressButton.hideProgressBar();
        showErrorAlert(errorMessage);
    }

    /**
     * Hides the email field and shows the code input; it does not change either flag.
     */
    private void showCodeView() {
        emailTextField.setVisibility(View.GONE);
        codeInputView.setVisibility(View.VISIBLE);

        subTitleTextView.setText(getResources().getString(R.string.verify_email_sent));
    }

    /**
     * If the fragment is detached, getContext is null and the alert is skipped without a message.
     */
    private void showErrorAlert(String errorMessage) {
        Context context = getContext();

        if (context == null) {
            return;
        }

        AlertUtil.showAlert(context,
                context.getResources().getString(R.string.localized_error), errorMessage);
    }

    /**
     * Example: on first use both flags are false, so a press sends an email. After
     * onSendVerificationEmailSuccess the next press verifies the code, and after
     * onVerifyEmailCodeSuccess the next press dismisses the screen.
     */
    private void nextButtonClicked() {

        if (didVerifyWithCode) {
            dismiss();

            return;
        } else if (didSuccessfullySendVerificationEmail) {
            progressButton.showProgressBar();

            // The address is read now and captured as final, because the token callback runs
            // later.
            final String schoolEmail = emailTextField.getText();

            ElderelApplication.getUserService().getAccessToken(new TokenDelegate() {
                @Override
                public void onGetAccessTokenSuccess(String accessToken) {
                    // The code is read when the token arrives, not when the button was pressed.
                    simpleVerificationService.verifyEmailCode(accessToken, codeInputView.getCode(),
                            schoolEmail, SimpleVerifyEmailFragment.this,
                            ErrorHelper.getDefaultErrorMessage(getContext()));
                }

                // The spinner is hidden on token failures, so the button can be pressed again
                // after the alert.
                @Override
                public void onGetAccessTokenUnauthorized() {

                    progressButton.hideProgressBar();
                    showErrorAlert(ErrorHelper.getDefaultErrorMessage(getContext()));
                }

                @Override
                public void onGetAccessTokenFail(String errorMessage) {

                    progressButton.hideProgressBar();
                    showErrorAlert(ErrorHelper.getDefaultErrorMessage(getContext()));
                }
            });
        } else {

            // Send branch: the spinner is hidden again by either send callback or by a token
            // failure.
            progressButton.showProgressBar();

            final String schoolEmail = emailTextField.getText();

            ElderelApplication.getUserService().getAccessToken(new TokenDelegate() {
                @Override
                public void onGetAccessTokenSuccess(String accessToken) {
                    simpleVerificationService.sendVerificationEmail(accessToken, schoolEmail,
                            SimpleVerifyEmailFragment.this,
                            ErrorHelper.getDefaultErrorMessage(getContext()));
                }

                @Override
                public void onGetAccessTokenUnauthorized() {

                    progressButton.hideProgressBar();
                    showErrorAlert(ErrorHelper.getDefaultErrorMessage(getContext()));
                }

                @Override
                public void onGetAccessTokenFail(String errorMessage) {

                    progressButton.hideProgressBar();
                    showErrorAlert(ErrorHelper.getDefaultErrorMessage(getContext()));
                }
            });
        }
    }


    /**
     * The button starts disabled. Each edit re-validates the email field and then calls
     * validateAndToggleNextButton, which comes from the superclass.
     */
    private void initValidation() {

        progressButton.setDisabledState();

        validationManager.email(emailTextField);

        emailTextField.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);

                validationManager.validateField(emailTextField);
                validateAndToggleNextButton();
            }
        });
    }

    /**
     * Only the email field is registered with the manager, so this reflects just that field.
     */
    @Override
    protected boolean allFieldsAreValid() {
        return validationManager.validate();
    }

    /**
     * Sets the email-step texts; the resend handler restores the same subtitle.
     */
    private void setLocalizedTexts() {

        titleTextView.setText(getResources().getString(R.string.verify_title));
        subTitleTextView.setText(getResources().getString(R.string.verify_email_subtitle));
        progressButton.setButtonText(getResources().getString(R.string.submit));
    }
}

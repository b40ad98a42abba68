/*
 * Runs an email verification screen in three modes: entering a code sent to the address, typing a
 * new address to send a code to, and a final success view. The starting address arrives as a
 * fragment argument and is kept in emailTextField, and later requests read the current address
 * back from that field. Each request first gets an access token from the user service and then
 * calls VerifyPendingChangesService, which reports back through the VerifyPendingChangesDelegate
 * callbacks here. Those callbacks re-enable the next button, switch views, and add or remove the
 * email PendingChange on a hosting SlidingContentActivity.
 */
package se.elderel.android.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.raycoarana.codeinputview.CodeInputView;
import com.raycoarana.codeinputview.OnCodeCompleteListener;
import com.raycoarana.codeinputview.OnDigitInputListener;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.classes.service.user.authorization.TokenDelegate;
import se.elderel.android.domain.pendingchange.PendingChange;
import se.elderel.android.domain.pendingchange.PendingChangeType;
import se.elderel.android.helper.AlertUtil;
import se.elderel.android.helper.ErrorHelper;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.VerifyPendingChangesService;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.superform.VerifyPendingChangesDelegate;
import se.elderel.android.validation.ValidationManager;
import se.elderel.android.view.ProgressButton;
import se.elderel.android.view.text.StukTextField;

public class VerifyPendingChangesFragment extends SuperFormFragment implements VerifyPendingChangesDelegate {

    /**
     * Argument key under which newInstance stores the address that onCreateView reads back.
     */
    private static final String BUNDLE_ARG_VALUE = "value";
    private static final String TAG = "VerifyPendingChangesFragment";

    private StukTextField emailTextField;
    private ProgressButton nextButton;
    private ImageButton backButton;
    private TextView titleTextView;
    private TextView subTitleTextView;
    private TextView notMyEmailTextView;
    private TextView resendCodeTextView;

    /**
     * Checks emailTextField as an email address once initValidation registers it; validate() gates
     * every resend request.
     */
    private ValidationManager validationManager = new ValidationManager();
    private VerifyPendingChangesService verifyPendingChangesService = new VerifyPendingChangesService();

    private CodeInputView codeInputView;
    /**
     * Set once a code is verified; from then on the next button only dismisses the screen.
     */
    private boolean didVerifyWithCode = false;
    /**
     * True while the new-address form is shown; it decides what the next and back buttons do and
     * whether a successful resend shows an alert.
     */
    private boolean isChangingEmail = false;

    private ImageView topImageView;

    /**
     * The address travels in the arguments bundle, so onCreateView reads it from getArguments().
     */
    public static VerifyPendingChangesFragment newInstance(String value) {
        VerifyPendingChangesFragment fragment = new VerifyPendingChangesFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_ARG_VALUE, value);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_verify_pending_changes, container, false);
        hideKeyboardOnViewTouch(rootView, getActivity());

        nextButton = (ProgressButton) rootView.findViewById(R.id.nextButton);

        // May be null or empty; that case opens the screen in the new-address form below.
        String profileEmail = getArguments().getString(BUNDLE_ARG_VALUE);

        emailTextField = (StukTextField) rootView.findViewById(R.id.emailTextField);
        titleTextView = (TextView) rootView.findViewById(R.id.titleTextView);
        subTitleTextView = (TextView) rootView.findViewById(R.id.subTitleTextView);

        codeInputView = (CodeInputView) rootView.findViewById(R.id.codeInputView);

        backButton = (ImageButton) rootView.findViewById(R.id.backButton);

        topImageView = (ImageView) rootView.findViewById(R.id.topImageView);
        notMyEmailTextView = (TextView) rootView.findViewById(R.id.notMyEmailTextView);
        resendCodeTextView = (TextView) rootView.findViewById(R.id.resendCodeTextView);

        // Validation must be set up before any click can call validate. Texts are set before the
        // empty-address check so that changeEmailClick's button label replaces the default one.
        initValidation();
        setLocalizedTexts(profileEmail);

        addBackButtonClickListener(backButton, getActivity());

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextButtonClicked();
            }
        });

        notMyEmailTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeEmailClick();
            }
        });

        // Completing the code only drops focus; nothing is submitted until the next button is
        // tapped.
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

        resendCodeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickResendCode();
            }
        });

        // With no stored address the user must enter one first. The resend label gets the save
        // text, although the view stays hidden while the form is shown.
        if (TextUtils.isEmpty(profileEmail)) {
            changeEmailClick();
            resendCodeTextView.setText(getString(R.string.localized_save));
        } else {
            emailTextField.setText(profileEmail);
        }

        return rootView;
    }

    /**
     * Switches to the new-address form: only the email field and the next button stay visible, and
     * the next button then sends a code to the typed address instead of verifying.
     */
    private void changeEmailClick() {
        isChangingEmail = true;
        emailTextField.setVisibility(View.VISIBLE);
        nextButton.setButtonText(getString(R.string.verify_email_not_my_email));
        subTitleTextView.setVisibility(View.GONE);
        notMyEmailTextView.setVisibility(View.GONE);
        resendCodeTextView.setVisibility(View.GONE);
        codeInputView.setVisibility(View.GONE);
    }

    @Override
    public void onVerifyPendingChangeSuccess() {
        // Makes the next tap on the button dismiss instead of verifying again.
        didVerifyWithCode = true;

        // The pending email change is cleared only when the host is a SlidingContentActivity;
        // other hosts get no update.
        if (getActivity() instanceof SlidingContentActivity) {
            ((SlidingContentActivity) getActivity()).removePendingChange(PendingChangeType.EMAIL);
        }

        nextButton.hideProgressBar();
        nextButton.setEnabledState();
        animateSuccessView();
    }

    /**
     * Shows the success state: the check icon and the success title replace every input view, and
     * the button reads OK.
     */
    private void animateSuccessView() {
        ViewUtil.setVisibility(topImageView, View.VISIBLE);
        ViewUtil.setVisibility(codeInputView, View.GONE);
        ViewUtil.setVisibility(emailTextField, View.GONE);
        ViewUtil.setVisibility(resendCodeTextView, View.GONE);
        ViewUtil.setVisibility(notMyEmailTextView, View.GONE);
        ViewUtil.setVisibility(subTitleTextView, View.GONE);

        topImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_check_black_24dp));
        titleTextView.setText(R.string.verify_email_success);
        nextButton.setButtonText(getString(R.string.localized_OK));
    }

    /**
     * Re-enables the button so the user can correct the code and submit again; the current view is
     * left as it is.
     */
    @Override
    public void onVerifyPendingChangeFail(String errormessage) {
        nextButton.hideProgressBar();
        nextButton.setEnabledState();

        if (getContext() != null)
            AlertUtil.showErrorAlert(getContext(), errormessage);
    }

    @Override
    public void onResendCodeSuccess() {
        nextButton.hideProgressBar();
        nextButton.setEnabledState();

        String email = emailTextField.getText();

        // A resend started from the link shows a confirmation naming the address. One started from
        // the new-address form goes straight back to code entry without an alert.
        if (!isChangingEmail) {
            String message = getString(R.string.verify_email_resent_code_sent) + " " + email;
            AlertUtil.showAlert(getContext(), getString(R.string.verify_email_code), message);
        }

        isChangingEmail = false;

        // Records the address as a pending email change with status 0 on the hosting activity;
        // onVerifyPendingChangeSuccess later removes it by type.
        PendingChange pendingChange = new PendingChange();
        pendingChange.setPendingChangeType(PendingChangeType.EMAIL);
        pendingChange.setStatus(0);
        pendingChange.setValue(email);

        if (getActivity() instanceof SlidingContentActivity) {
            ((SlidingContentActivity) getActivity()).addPendingChange(pendingChange);
        }

        animateNormalView();
    }

    @Override
    public void onResendCodeFail(String errormessage) {
        AlertUtil.showErrorAlert(getContext(), errormessage);

        nextButton.hideProgressBar();
        nextButton.setEnabledState();
    }

    /**
     * Returns to code entry. The subtitle is rebuilt from the field's current text, so it names
     * the latest address rather than the one given at creation.
     */
    private void animateNormalView() {
        emailTextField.setVisibility(View.GONE);

        nextButton.setButtonText(getString(R.string.submit));
        subTitleTextView.setVisibility(View.VISIBLE);
        String email = emailTextField.getText();

        // The format placeholder receives the address, and Html.fromHtml renders any markup held
        // in the string resource.
        subTitleTextView.setText(Html.fromHtml(String.format(getString(R.string.verify_email_info_text), email)));
        notMyEmailTextView.setVisibility(View.VISIBLE);
        resendCodeTextView.setVisibility(View.VISIBLE);
        codeInputView.setVisibility(View.VISIBLE);

    }

    /**
     * Shared by the resend link and the new-address form. If validation fails, the field is shown
     * again so it can be corrected, and the button is re-enabled because the form path disabled
     * it. Otherwise a token is fetched, and the result arrives in onResendCodeSuccess or
     * onResendCodeFail.
     */
    private void onClickResendCode() {
        // Read before the token request, so the callback sends the address as it was at click
        // time.
        String email = emailTextField.getText();
        if (validationManager.validate()) {

            ElderelApplication.getUserService().getAccessToken(new TokenDelegate() {
                @Override
                public void onGetAccessTokenSuccess(String token) {
                    verifyPendingChangesService.resendCode(getContext(), email, token, VerifyPendingChangesFragment.this);
                }

                @Override
                public void onGetAccessTokenUnauthorized() {
                    // An unauthorized token result shows the generic message from ErrorHelper; the
                    // activity check keeps the alert from being shown after the fragment is
                    // detached.
                    nextButton.hideProgressBar();
                    nextButton.setEnabledState();
                    if (getActivity() != null)
                        AlertUtil.showErrorAlert(getContext(), ErrorHelper.getDefaultErrorMessage(getActivity()));
                }

                @Override
                public void onGetAccessTokenFail(String errorMessage) {
                    nextButton.hideProgressBar();
                    nextButton.setEnabledState();
                    AlertUtil.showErrorAlert(getContext(), errorMessage);
                }
            });

        } else {
            nextButton.hideProgressBar();
            nextButton.setEnabledState();
            emailTextField.setVisibility(View.VISIBLE);
            AlertUtil.showErrorAlert(getContext(), getString(R.string.localized_validation_error_for_invalid_email));
        }
    }

    /**
     * Back first leaves the new-address form for code entry; only from code entry or the success
     * view does it close the screen.
     */
    @Override
    protected void onBackPressed(Activity activity) {
        if (isChangingEmail) {
            isChangingEmail = false;
            animateNormalView();
        } else {
            dismiss();
        }
    }

    /**
     * The next button acts by mode, checked in this order: after success it dismisses, in the
     * new-address form it sends a code to the typed address, and otherwise it submits the entered
     * code.
     */
    private void nextButtonClicked() {
        if (didVerifyWithCode) {
            dismiss();
        } else if (isChangingEmail) {
            // The button stays disabled until a resend callback re-enables it. If getting the
            // token fails or the email is invalid, the button is re-enabled there.
            nextButton.showProgressBar();
            nextButton.setDisabledState();
            // Resets the label before the code entry view shows it again; it holds the save text
            // when the screen opened without an address.
            resendCodeTextView.setText(getString(R.string.verify_email_resent_code));
            onClickResendCode();
        } else {
            // Stays disabled until a verification or token callback re-enables it, which blocks a
            // second submit while one is in flight.
            nextButton.showProgressBar();
            nextButton.setDisabledState();

            // The code and address are captured before the asynchronous token request.
            final String code = codeInputView.getCode();
            final String email = emailTextField.getText();

            ElderelApplication.getUserService().getAccessToken(new TokenDelegate() {
                @Override
                public void onGetAccessTokenSuccess(String token) {
                    verifyPendingChangesService.verifyPendingChange(getContext(), code, token, email, VerifyPendingChangesFragment.this);
                }

                @Override
                public void onGetAccessTokenUnauthorized() {
                    nextButton.hideProgressBar();
                    nextButton.setEnabledState();
                    if (getActivity() != null)
                        AlertUtil.showErrorAlert(getContext(), ErrorHelper.getDefaultErrorMessage(getActivity()));
                }

                @Override
                public void onGetAccessTokenFail(String errorMessage) {
                    nextButton.hideProgressBar();
                    nextButton.setEnabledState();
                    AlertUtil.showErrorAlert(getContext(), errorMessage);
                }
            });

        }
    }

    private void initValidation() {
        // Set up views for validation:
        validationManager.email(emailTextField);
    }

    /**
     * Fills the static texts. The subtitle is formatted with the starting address, and
     * animateNormalView later formats it again with the field's value.
     */
    private void setLocalizedTexts(String email) {
        titleTextView.setText(getResources().getString(R.string.verify_email_title));
        subTitleTextView.setText(Html.fromHtml(String.format(getString(R.string.verify_email_info_text), email)));
        nextButton.setButtonText(getResources().getString(R.string.submit));
        SpannableString content = new SpannableString(getString(R.string.verify_email_not_my_email));
        // Underlines the whole label so it reads as a link.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        notMyEmailTextView.setText(content);
        emailTextField.setHint(getString(R.string.verify_email_new));
        resendCodeTextView.setText(getString(R.string.verify_email_resent_code));
    }
}

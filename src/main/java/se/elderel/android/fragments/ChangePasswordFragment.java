/*
 * Runs a password change form in one of two modes, chosen by the "type" argument. In deep-link
 * mode the link id is sent as a reset token with the new password. In the other mode the user's
 * current password is sent, together with an access token from the user service. getInstance packs
 * the arguments and onCreate reads them back. onViewCreated wires the fields to the validation
 * manager and attaches the save handler, which shows a progress dialog, posts the form and passes
 * the JSON reply to parseResponse. When the dialog reports its task completed, the fragment
 * dismisses itself.
 */
package se.elderel.android.fragments;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.common.collect.ImmutableMap;

import java.util.Arrays;

import org.json.JSONObject;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.classes.APIEndPoints;
import se.elderel.android.classes.service.user.authorization.TokenDelegate;
import se.elderel.android.fragments.superform.password.ChangePasswordAction;
import se.elderel.android.helper.ErrorHelper;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.util.FragmentUtil;
import se.elderel.android.interfaces.OnTaskCompletedListener;
import se.elderel.android.networking.ApiError;
import se.elderel.android.networking.ApiListener;
import se.elderel.android.networking.JsonObjectRequest;
import se.elderel.android.validation.ValidationManager;
import se.elderel.android.view.PopUpProgressDialog;
import se.elderel.android.view.ProgressButton;
import se.elderel.android.view.text.StukTextField;

public class ChangePasswordFragment extends SuperFormFragment {

    private static final String TAG = "ChangePasswordFragment";

    private static final String KEY_CURRENT_PASSWORD = "current_password";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_PASSWORD_REPEAT = "password_repeat";
    private static final String KEY_TOKEN = "token";

    public static final String DEEP_LINK_URL_BUNDLE_ID = "deep_link_id_bundle_key";
    public static final String PERSONAL_IDENTIFICATION_NUMBER_BUNDLE_KEY = "pin_bundle_key";

    private final ValidationManager validationManager = new ValidationManager();

    private StukTextField currentPasswordTextField, newPasswordTextField, repeatNewPasswordTextField;

    private String type;
    private String deepLinkId, personalIdentificationNumber;

    /**
     * action.toString() is stored under "type" and later compared with
     * ChangePasswordAction.DEEPLINK.toString() to pick the mode, so both sides rely on the same
     * string form; the other two values are stored as given.
     */
    public static ChangePasswordFragment getInstance(final ChangePasswordAction action,
                                                     final String deepLinkId,
                                                     final String personalIdentificationNumber) {
        final ChangePasswordFragment changePasswordFragment = new ChangePasswordFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("type", action.toString());
        bundle.putString(DEEP_LINK_URL_BUNDLE_ID, deepLinkId);
        bundle.putString(PERSONAL_IDENTIFICATION_NUMBER_BUNDLE_KEY, personalIdentificationNumber);
        changePasswordFragment.setArguments(bundle);
        return changePasswordFragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type, deepLinkId and personalIdentificationNumber all stay null.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            deepLinkId = getArguments().getString(DEEP_LINK_URL_BUNDLE_ID);
            personalIdentificationNumber = getArguments().getString(PERSONAL_IDENTIFICATION_NUMBER_BUNDLE_KEY);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_password, container, false);
    }

    @Override
    protected boolean allFieldsAreValid() {
        // Delegates to the validation manager, which holds only the fields registered in
        // onViewCreated.
        return validationManager.validate();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ADJUST_PAN pans the window to keep the focused field visible instead of resizing the
        // layout.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        currentPasswordTextField = (StukTextField) view.findViewById(R.id.currentPasswordTextField);
        newPasswordTextField = (StukTextField) view.findViewById(R.id.newPasswordTextField);
        repeatNewPasswordTextField = (StukTextField) view.findViewById(R.id.repeatNewPasswordTextField);
        progressButton = (ProgressButton) view.findViewById(R.id.saveButton);

        final TextView forgotPassword = (TextView) view.findViewById(R.id.forgotPassword);
        forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                GoogleAnalyticsHelper.trackEvent(getActivity(), "forgot_password_click", ImmutableMap.of("screen_name", "My profile screen"));
                // Passes the personal identification number from the arguments on to the
                // forgot-password screen.
                FragmentUtil.showForgotPasswordFragment((SlidingContentActivity) getActivity(), personalIdentificationNumber);
            }
        });

        // In deep-link mode the link id stands in for the current password, so that field and the
        // forgot-password link are hidden.
        if (type.equals(ChangePasswordAction.DEEPLINK.toString())) {
            currentPasswordTextField.setVisibility(View.GONE);
            forgotPassword.setVisibility(View.GONE);
        }

        setImeActions(Arrays.asList(currentPasswordTextField, newPasswordTextField, repeatNewPasswordTextField));

        // The current-password field joins validation and button checks only when it reports
        // itself active; otherwise only the two new-password fields count.
        if (currentPasswordTextField.isActive()) {
            validationManager.password(currentPasswordTextField);
            addButtonValidation(currentPasswordTextField);
        }
        validationManager.password(newPasswordTextField);
        addButtonValidation(newPasswordTextField);

        validationManager.password(repeatNewPasswordTextField);
        addButtonValidation(repeatNewPasswordTextField);

        hideKeyboardOnViewTouch(view, getActivity());

        final View backButton = view.findViewById(R.id.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                dismiss();
            }
        });

        // The save button starts disabled; the fields registered with addButtonValidation above
        // are tied to it from here on.
        progressButton.setDisabledState();

        progressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Deep-link branch: no access token is fetched; the link id goes in the form body
                // as "token", and the request's token argument is null.
                if (type.equals(ChangePasswordAction.DEEPLINK.toString())) {
                    final PopUpProgressDialog popUpProgressDialog = PopUpProgressDialog.getInstance(getActivity());
                    initDialog(popUpProgressDialog);

                    final ContentValues contentValues = new ContentValues();
                    contentValues.put(KEY_TOKEN, deepLinkId);
                    contentValues.put(KEY_PASSWORD, newPasswordTextField.getText());
                    contentValues.put(KEY_PASSWORD_REPEAT, repeatNewPasswordTextField.getText());
                    final String url = APIEndPoints.getNodeApiUrl("/member/forgot-password-change");
                    new JsonObjectRequest("POST", url, null, contentValues, new ApiListener<JSONObject>() {
                        @Override
                        public void onResponse(final JSONObject response) {
                            parseResponse(popUpProgressDialog, response);
                        }

                        @Override
                        public void onError(final ApiError error) {
                            // Fails the dialog directly with the error's message, or a default
                            // from the context.
                            popUpProgressDialog.setFailedMessage(error.getMessageWithDefault(getContext()));
                            popUpProgressDialog.dismissDialog(false);
                        }
                    }).execute();
                } else {
                    final PopUpProgressDialog popUpProgressDialog = PopUpProgressDialog.getInstance(getActivity());
                    initDialog(popUpProgressDialog);

                    // Normal branch: the access token is fetched asynchronously first, and the
                    // form is built and posted only inside the success callback.
                    ElderelApplication.getUserService().getAccessToken(new TokenDelegate() {
                        @Override
                        public void onGetAccessTokenSuccess(final String token) {
                            final ContentValues contentValues = new ContentValues();
                            contentValues.put(KEY_CURRENT_PASSWORD, currentPasswordTextField.getText());
                            contentValues.put(KEY_PASSWORD, newPasswordTextField.getText());
                            contentValues.put(KEY_PASSWORD_REPEAT, repeatNewPasswordTextField.getText());
                            final String url = APIEndPoints.getNodeApiUrl("/member/change-password");
                            // The access token is passed as the request's token argument, unlike
                            // the deep-link request, which passes null.
                            new JsonObjectRequest("POST", url, token, contentValues, new ApiListener<JSONObject>() {
                                @Override
                                public void onResponse(final JSONObject response) {
                                    parseResponse(popUpProgressDialog, response);
                                }

                                @Override
                                public void onError(final ApiError error) {
                                    showFailMessage(popUpProgressDialog, error.getMessageWithDefault(getContext()));
                                }
                            }).execute();
                        }

                        // Unauthorized and failed token lookups both end with the default error
                        // message; the message given to onGetAccessTokenFail is not shown to the
                        // user.
                        @Override
                        public void onGetAccessTokenUnauthorized() {
                            showDefaultFailMessage(popUpProgressDialog);
                        }

                        @Override
                        public void onGetAccessTokenFail(final String message) {
                            showDefaultFailMessage(popUpProgressDialog);
                        }
                    });
                }
            }
        });
    }

    /**
     * dismissAllowingStateLoss lets the fragment close even if the activity has already saved its
     * state by the time the dialog completes.
     */
    private void initDialog(final PopUpProgressDialog popUpProgressDialog) {
        popUpProgressDialog.setOnTaskCompletedListener(new OnTaskCompletedListener() {
            @Override
            public void onTaskCompleted() {
                dismissAllowingStateLoss();
            }
        });
        popUpProgressDialog.setLoadingMessage(getString(R.string.localized_password_changing));
        popUpProgressDialog.show();
    }

    /**
     * Maps a reply to an outcome. null gives the default error. A non-null "status" equal to
     * "success" shows the success text and calls dismissDialog(true). Any other status, for
     * example {"status":"error"}, uses ErrorHelper.getErrorMessage. A reply without status gets a
     * message chosen by the stored locale, falling back to the default error.
     */
    private void parseResponse(final PopUpProgressDialog dialog, final JSONObject response) {
        try {
            if (response == null) {
                showDefaultFailMessage(dialog);
            } else if (JsonHelper.hasNotNullValue(response, "status")) {
                final String status = response.getString("status");
                if (status.equals("success")) {
                    dialog.setSuccessMessage(getString(R.string.localized_password_changed_successfully));
                    dialog.dismissDialog(true);
                } else {
                    showFailMessage(dialog, ErrorHelper.getErrorMessage(response, getActivity()));
                }
            } else {
                // The fallback message needs the activity, so a detached fragment stops here
                // without touching the dialog.
                if (getActivity() == null) {
                    return;
                }
                showFailMessage(dialog, ErrorHelper.getMessageByLocale(response, ElderelApplication.getPreferencesHandler().getLocale(), ErrorHelper.getDefaultErrorMessage(getActivity())));
            }
        } catch (final Exception e) {
            showDefaultFailMessage(dialog);
        }
    }

    private void showDefaultFailMessage(final PopUpProgressDialog dialog) {
        // The default message is read through the activity, so nothing is shown once the fragment
        // is detached.
        if (getActivity() == null) {
            return;
        }
        showFailMessage(dialog, ErrorHelper.getDefaultErrorMessage(getActivity()));
    }

    private void showFailMessage(final PopUpProgressDialog dialog, final String message) {
        // A null dialog is ignored; otherwise the message is set and dismissDialog(false) closes
        // it as a failure.
        if (dialog == null) {
            return;
        }
        dialog.setFailedMessage(message);
        dialog.dismissDialog(false);
    }

}

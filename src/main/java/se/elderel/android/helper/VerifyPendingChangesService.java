/*
 * Sends two POST requests to the member pending-changes endpoints: one submits a verification code
 * together with the member's email, and the other asks for a new code. Each method builds a form
 * body, passes the given token to the request, and wraps a listener that turns the reply into a
 * success or failure callback on the delegate. The service itself holds no state between calls.
 */
package se.elderel.android.helper;

import android.content.ContentValues;
import android.content.Context;

import org.json.JSONObject;

import se.elderel.android.classes.APIEndPoints;
import se.elderel.android.helper.api.ApiKeys;
import se.elderel.android.networking.ApiError;
import se.elderel.android.networking.ApiListener;
import se.elderel.android.networking.JsonObjectRequest;
import se.elderel.android.superform.VerifyPendingChangesDelegate;

public class VerifyPendingChangesService {
    private static final String TAG = "SimpleVerificationService";

    public VerifyPendingChangesService() {}

    public void verifyPendingChange(Context ctx, String code, String token, String email,
                                    VerifyPendingChangesDelegate delegate) {
        // Resolved before the request so that getMessageByLocale can fall back to it when the
        // reply carries no usable message.
        String defaultErrorMessage = ErrorHelper.getDefaultErrorMessage(ctx);

        ContentValues data = new ContentValues();
        data.put(ApiKeys.Request.CODE, code);
        data.put(ApiKeys.Member.EMAIL, email);

        String url = APIEndPoints.getNodeApiUrl("/member/pending-changes/verify");

        JsonObjectRequest request = new JsonObjectRequest("POST", url, token, data, new ApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Success depends only on JsonHelper.statusSuccess. Any other reply is reported as
                // failure, with the server message chosen by the locale stored in preferences.
                if (JsonHelper.statusSuccess(response)) {
                    delegate.onVerifyPendingChangeSuccess();
                } else {
                    String message = ErrorHelper
                            .getMessageByLocale(response, ElderelApplication.getPreferencesHandler().getLocale(), defaultErrorMessage);
                    delegate.onVerifyPendingChangeFail(message);
                }
            }

            @Override
            public void onError(ApiError error) {
                // Errors raised by the request layer reach the same fail callback as a rejected
                // reply, so the delegate cannot tell the two apart.
                delegate.onVerifyPendingChangeFail(error.getMessageWithDefault(ctx));
            }
        });
        request.execute();
    }

    /**
     * Same flow as verifyPendingChange, but the body holds only the email and results go to the
     * resend callbacks. Note the argument order: email comes before token here, the reverse of
     * verifyPendingChange.
     */
    public void resendCode(Context ctx, String email, String token, VerifyPendingChangesDelegate delegate) {
        String defaultErrorMessage = ErrorHelper.getDefaultErrorMessage(ctx);

        ContentValues data = new ContentValues();
        data.put(ApiKeys.Member.EMAIL, email);

        String url = APIEndPoints.getNodeApiUrl("/member/pending-changes/resend-code");

        JsonObjectRequest request = new JsonObjectRequest("POST", url, token, data, new ApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (JsonHelper.statusSuccess(response)) {
                    delegate.onResendCodeSuccess();
                } else {
                    String message = ErrorHelper
                            .getMessageByLocale(response, ElderelApplication.getPreferencesHandler().getLocale(), defaultErrorMessage);
                    delegate.onResendCodeFail(message);
                }
            }

            @Override
            public void onError(ApiError error) {
                delegate.onResendCodeFail(error.getMessageWithDefault(ctx));
            }
        });
        request.execute();
    }
}

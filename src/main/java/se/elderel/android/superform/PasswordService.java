/*
 * Runs the two account requests used by the login form: logging in and sending a forgot-password
 * email. Login posts the credentials through a JsonObjectRequest, and its listener sorts the reply
 * into one of the three PasswordDelegate callbacks. The forgot-password path runs on an AsyncTask
 * that posts in the background and reports to ForgotPasswordDelegate in onPostExecute. Both paths
 * resolve a default error text from the Context before the request starts and use it when the
 * reply yields no message.
 */
package se.elderel.android.superform;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.classes.APIEndPoints;
import se.elderel.android.helper.ErrorHelper;
import se.elderel.android.helper.LocaleService;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.networking.ApiError;
import se.elderel.android.networking.ApiListener;
import se.elderel.android.networking.HttpHelper;
import se.elderel.android.networking.JsonObjectRequest;

public class PasswordService {

    private final static String TAG = PasswordService.class.getSimpleName();

    private final static String KEY_USER_NAME = "username";

    private final static String KEY_PASSWORD = "password";

    private final HttpHelper httpHelper = new HttpHelper();

    public PasswordService() {

    }

    /**
     * ssn is sent as the username value; the request runs asynchronously, so the result only
     * arrives through the delegate.
     */
    public void logIn(String ssn, String password, final Context context, final PasswordDelegate delegate) {
        final String generalError = ErrorHelper.getDefaultErrorMessage(context);

        ContentValues values = new ContentValues();

        values.put(KEY_USER_NAME, ssn);
        values.put(KEY_PASSWORD, password);

        String url = APIEndPoints.getNodeApiUrl("/login");

        JsonObjectRequest request = new JsonObjectRequest("POST", url, null, values, new ApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                if (json != null) {
                    // A reply without an access token counts as a rejected login. Its message is
                    // picked for the stored locale from the reply, or else the general error.
                    if (ElderelApplication.getUserService().hasAccessToken(json)) {
                        delegate.didLoginSuccessfully(json);

                    } else {
                        String message = ErrorHelper.getMessageByLocale(json, ElderelApplication.getPreferencesHandler().getLocale(), generalError);

                        delegate.loginFailed(message);
                    }
                } else {
                    String message = ErrorHelper.getMessageByLocale(json, ElderelApplication.getPreferencesHandler().getLocale(), generalError);

                    delegate.loginError(message);
                }
            }

            @Override
            public void onError(ApiError error) {
                // Transport failures use the error's own message, with a default taken from the
                // Context.
                delegate.loginError(error.getMessageWithDefault(context));
            }
        });

        request.execute();
    }

    public void sendForgotPasswordEmail(String email, Context context, ForgotPasswordDelegate delegate) {
        new SendForgotPasswordEmailAsyncTask(email, httpHelper, ErrorHelper.getDefaultErrorMessage(context), delegate).execute();
    }

    /**
     * Static, so the task keeps no reference to the outer service; it gets the shared HttpHelper
     * and the error text already resolved instead.
     */
    private static class SendForgotPasswordEmailAsyncTask extends AsyncTask<Void, Void, JSONObject> {

        private final String email;
        private final String generalError;
        private final HttpHelper httpHelper;
        private final ForgotPasswordDelegate delegate;

        public SendForgotPasswordEmailAsyncTask(String email, HttpHelper httpHelper, String generalError, ForgotPasswordDelegate delegate) {
            this.email = email;
            this.generalError = generalError;
            this.httpHelper = httpHelper;
            this.delegate = delegate;
        }

        @Override
        protected JSONObject doInBackground(Void... voids) {
            ContentValues values = new ContentValues();

            values.put("email", this.email);
            // The source and locale fields are sent along with the email address.
            values.put("source", "app-android");
            values.put("locale", LocaleService.getCurrentLanguageApiCode());

            try {
                // Any exception turns into a null result, which onPostExecute routes to the fail
                // callback.
                return this.httpHelper.postJSON(APIEndPoints.getNodeApiUrl("/member/forgot-password"), values);
            } catch (Exception e) {
                Log.e(TAG, "Error sending forgot password email", e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject json) {

            try {
                // Only a reply whose status field is exactly the string success counts. A success
                // message falls back to an empty string, not the general error.
                if (json != null && json.has("status") && json.getString("status").equals("success")) {
                    String message = ErrorHelper.getMessageByLocale(json, ElderelApplication.getPreferencesHandler().getLocale(), "");
                    delegate.onSendForgotPasswordEmailSuccess(message);
                    return;
                }
            } catch (JSONException e) {
                // A JSON error here falls through to the fail path below.
                Log.e(TAG, "JSON error", e);
            }
            String message = ErrorHelper.getMessageByLocale(json, ElderelApplication.getPreferencesHandler().getLocale(), generalError);
            delegate.onSendForgotPasswordEmailFail(message);

            // Reached only on the fail path, because the success branch returns early.
            super.onPostExecute(json);
        }
    }

}

/*
 * Runs the member registration and email verification requests off the main thread and reports
 * each result to a delegate. Each public method builds a new AsyncTask that gets the JSON response
 * through the shared HttpHelper in doInBackground. Back on the main thread, onPostExecute treats a
 * response as success only when its "status" field equals "success", and calls the matching
 * delegate success or fail method. Failure messages come from ErrorHelper, using the user's stored
 * locale and a fallback error string. The order of calls (send an email, then verify a code) is
 * left to the caller.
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
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.networking.HttpHelper;

public class SimpleVerificationService {

    /**
     * Static so the static nested task classes can log under the service's name without holding a
     * reference to it.
     */
    private static final String TAG = SimpleVerificationService.class.getSimpleName();
    /**
     * The one HttpHelper instance passed to every task this service starts.
     */
    private final HttpHelper httpHelper = new HttpHelper();

    /**
     * No access token is sent; contentValues goes to the register endpoint as given. The fallback
     * error text is resolved here from the Context, so the task itself never holds a Context.
     */
    public void registerMember(ContentValues contentValues, Context context,
                               SimpleRegisterDelegate registerDelegate) {

        RegisterMemberAsyncTask registerMemberAsyncTask =
                new RegisterMemberAsyncTask(contentValues, httpHelper, registerDelegate,
                        ErrorHelper.getDefaultErrorMessage(context));

        // Each call creates a fresh task, because an AsyncTask instance can be executed only once.
        registerMemberAsyncTask.execute();
    }

    /**
     * The caller supplies generalError, which is used when the response yields no localized
     * message.
     */
    public void sendVerificationEmail(String accessToken, String email,
                                      SimpleEmailVerificationDelegate simpleEmailVerificationDelegate, String generalError) {

        SendVerificationEmailAsyncTask sendVerificationEmailAsyncTask =
                new SendVerificationEmailAsyncTask(accessToken, email, httpHelper,
                        simpleEmailVerificationDelegate, generalError);

        sendVerificationEmailAsyncTask.execute();
    }

    public void verifyEmailCode(String accessToken, String code, String email,
                                SimpleEmailVerificationDelegate simpleEmailVerificationDelegate, String generalError) {

        VerifyEmailCodeAsyncTask verifyEmailCodeAsyncTask =
                new VerifyEmailCodeAsyncTask(accessToken, code, email, httpHelper,
                        simpleEmailVerificationDelegate, generalError);

        verifyEmailCodeAsyncTask.execute();
    }

    /**
     * Takes no error string: every outcome, including failure, is reported through
     * onPendingVerify.
     */
    public void getEmailVerifications(String accessToken,
                                      SimpleEmailVerificationDelegate simpleEmailVerificationDelegate) {

        GetEmailVerificationsAsyncTask getEmailVerificationsAsyncTask =
                new GetEmailVerificationsAsyncTask(accessToken, httpHelper,
                        simpleEmailVerificationDelegate);

        getEmailVerificationsAsyncTask.execute();
    }

    /**
     * Static nested, so a running request keeps no implicit reference to the outer service.
     */
    private static class VerifyEmailCodeAsyncTask extends AsyncTask<Void, Void, JSONObject> {

        private final String accessToken;
        private final String code;
        private final String schoolEmail;
        private final HttpHelper httpHelper;
        private final SimpleEmailVerificationDelegate delegate;
        private final String generalError;

        public VerifyEmailCodeAsyncTask(String accessToken, String code, String schoolEmail,
                                        HttpHelper httpHelper, SimpleEmailVerificationDelegate delegate, String generalError) {
            this.accessToken = accessToken;
            this.code = code;
            this.schoolEmail = schoolEmail;
            this.httpHelper = httpHelper;
            this.delegate = delegate;
            this.generalError = generalError;
        }

        @Override
        protected JSONObject doInBackground(Void... voids) {
            try {
                ContentValues content = new ContentValues();
                content.put("code", code);
                content.put("school_email", schoolEmail);

                // Sends the code under "code" and the address under "school_email". Any exception,
                // network or otherwise, is logged and turned into a null result, which
                // onPostExecute reports as a failure.
                return httpHelper.postJSON(APIEndPoints.getNodeApiUrl("/member/register/verify-email-code"), accessToken, content);
            } catch (Exception e) {
                Log.e(TAG, "Error verifying email code", e);

                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {

            try {

                // Success needs all three checks: not null, key present, and value exactly
                // "success". For example, {"status":"error"}, {} and null all fall through to the
                // failure path.
                if (jsonObject != null && jsonObject.has("status") && jsonObject.getString("status").equals("success")) {
                    delegate.onVerifyEmailCodeSuccess();
                    return;
                }
            } catch (JSONException e) {
                Log.e(TAG, "JSON error", e);
            }

            // jsonObject may be null here after a network error, so generalError is passed in as
            // the fallback.
            String errorMessageForCurrentLocale = ErrorHelper
                    .getMessageByLocale(jsonObject, ElderelApplication.getPreferencesHandler()
                            .getLocale(), generalError);

            delegate.onVerifyEmailCodeFail(errorMessageForCurrentLocale);

            super.onPostExecute(jsonObject);
        }
    }

    /**
     * Unlike the verify task, this one sends the address under the key "email".
     */
    private static class SendVerificationEmailAsyncTask extends AsyncTask<Void, Void, JSONObject> {

        private final String accessToken;
        private final HttpHelper httpHelper;
        private final String schoolEmail;
        private final SimpleEmailVerificationDelegate delegate;
        private final String generalError;

        public SendVerificationEmailAsyncTask(String accessToken, String schoolEmail, HttpHelper httpHelper,
                                      SimpleEmailVerificationDelegate delegate, String generalError) {
            this.accessToken = accessToken;
            this.schoolEmail = schoolEmail;
            this.httpHelper = httpHelper;
            this.delegate = delegate;
            this.generalError = generalError;
        }

        @Override
        protected JSONObject doInBackground(Void... voids) {
            try {
                ContentValues content = new ContentValues();
                content.put("email", schoolEmail);

                // A thrown exception becomes null and is later reported through
                // onSendVerificationEmailFail.
                return httpHelper.postJSON(APIEndPoints.getNodeApiUrl("/member/register/verify-email"), accessToken, content);
            } catch (Exception e) {
                Log.e(TAG, "Error sending verification email", e);

                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {

            try {

                if (jsonObject != null && jsonObject.has("status") && jsonObject.getString("status").equals("success")) {
                    delegate.onSendVerificationEmailSuccess();
                    return;
                }
            } catch (JSONException e) {
                Log.e(TAG, "JSON error", e);
            }

            String errorMessageForCurrentLocale = ErrorHelper
                    .getMessageByLocale(jsonObject, ElderelApplication.getPreferencesHandler()
                            .getLocale(), generalError);

            delegate.onSendVerificationEmailFail(errorMessageForCurrentLocale);

            super.onPostExecute(jsonObject);
        }
    }

    /**
     * Posts without an access token, and on success hands the whole response object to the
     * delegate.
     */
    private static class RegisterMemberAsyncTask extends AsyncTask<Void, Void, JSONObject> {

        private final ContentValues contentValues;
        private final HttpHelper httpHelper;
        private final SimpleRegisterDelegate delegate;
        private final String generalError;

        public RegisterMemberAsyncTask(ContentValues contentValues, HttpHelper httpHelper,
                                          SimpleRegisterDelegate delegate, String generalError) {
            this.contentValues = contentValues;
            this.httpHelper = httpHelper;
            this.delegate = delegate;
            this.generalError = generalError;
        }

        @Override
        protected JSONObject doInBackground(Void... voids) {
            try {
                // This postJSON overload takes no token argument.
                return httpHelper.postJSON(APIEndPoints.getNodeApiUrl("/member/register"), contentValues);
            } catch (Exception e) {
                Log.e(TAG, "Error registering", e);

                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {

            try {

                if (jsonObject != null && jsonObject.has("status") && jsonObject.getString("status").equals("success")) {
                    // The full response is passed on so the delegate can read whatever the
                    // register endpoint returns.
                    delegate.onRegisterSuccess(jsonObject);
                    return;
                }
            } catch (JSONException e) {
                Log.e(TAG, "JSON error", e);
            }

            String errorMessageForCurrentLocale = ErrorHelper
                    .getMessageByLocale(jsonObject, ElderelApplication.getPreferencesHandler()
                            .getLocale(), generalError);

            delegate.onRegisterFail(errorMessageForCurrentLocale);

            super.onPostExecute(jsonObject);
        }
    }

    /**
     * Looks up the latest pending email verification and reports either its address or null; there
     * is no separate fail callback.
     */
    private static class GetEmailVerificationsAsyncTask extends AsyncTask<Void, Void, JSONObject> {

        private final String accessToken;
        private final HttpHelper httpHelper;
        private final SimpleEmailVerificationDelegate delegate;

        public GetEmailVerificationsAsyncTask(String accessToken,
                                              HttpHelper httpHelper, SimpleEmailVerificationDelegate delegate) {
            this.accessToken = accessToken;
            this.httpHelper = httpHelper;
            this.delegate = delegate;
        }

        @Override
        protected JSONObject doInBackground(Void... voids) {
            try {

                // Uses a GET with the token; an exception yields null, which is reported as "no
                // pending verification".
                return httpHelper.getData(APIEndPoints.getNodeApiUrl("/member/register/email-verification/latest/pending"), accessToken);
            } catch (Exception e) {
                Log.e(TAG, "Error verifying email code", e);

                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {

            try {

                // Also requires "verified_email": for example, {"status":"success"} without that
                // key reports null.
                if (jsonObject != null && jsonObject.has("status") && jsonObject.getString("status").equals("success") &&
                        jsonObject.has("verified_email")) {
                    String verifiedEmail = jsonObject.getString("verified_email");
                    delegate.onPendingVerify(verifiedEmail);
                    return;
                }
            } catch (JSONException e) {
                Log.e(TAG, "JSON error", e);
            }

            // Errors, non-success statuses and a missing address all end here, so the delegate
            // cannot tell "none pending" from a failed lookup.
            delegate.onPendingVerify(null);

            super.onPostExecute(jsonObject);
        }
    }
}

/*
 * Sends a forgot-password request for an email address and reports the outcome in alert dialogs.
 * sendPasswordChangeEmail shows the given progress dialog and starts an AsyncTask that posts the
 * address to the Node API in the background. Back on the main thread, the task dismisses the
 * dialog and shows either a success message with a masked address or an error. The shared instance
 * is tied to one Context, which the alerts use.
 */
package se.elderel.android.classes;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.R;
import se.elderel.android.helper.AlertUtil;
import se.elderel.android.networking.HttpHelper;

public class ChangePasswordService {

    private static final String TAG = "ResetPasswordService";
    private static final String FORGOT_PASSWORD_EMAIL = "email";

    private final Context context;
    /**
     * One HttpHelper per service instance, shared by every task it starts.
     */
    private final HttpHelper httpHelper = new HttpHelper();

    private static ChangePasswordService changePasswordService;

    /**
     * Reuses the instance while it is given the same Context; a call with another context gets a
     * new instance bound to that context.
     */
    public static ChangePasswordService getInstance(final Context context) {
        // Compares contexts by identity, so even an equal but distinct Context object replaces the
        // instance.
        if (ChangePasswordService.changePasswordService == null || changePasswordService.context != context) {
            changePasswordService = new ChangePasswordService(context);
        }

        return changePasswordService;
    }

    private ChangePasswordService(final Context context) {
        this.context = context;
    }

    /**
     * Must be called on the main thread, since it shows a dialog and starts an AsyncTask, whose
     * execute requires the UI thread.
     */
    public void sendPasswordChangeEmail(final String email, final ProgressDialog progressDialog) {
        progressDialog.show();
        final SendEmailAsyncTask sendEmailAsyncTask = new SendEmailAsyncTask(email, progressDialog);
        sendEmailAsyncTask.execute();
    }

    private class SendEmailAsyncTask extends AsyncTask<Void, Void, JSONObject> {

        private final String email;
        private final ProgressDialog progressDialog;

        public SendEmailAsyncTask(final String email, final ProgressDialog progressDialog) {
            this.email = email;
            this.progressDialog = progressDialog;
        }

        @Override
        protected JSONObject doInBackground(Void... params) {
            // Resolved when the task runs, so the country current at that moment picks the host.
            final String resetPasswordUrl = APIEndPoints.getNodeApiUrl(APIEndPoints.Member.FORGOT_PASSWORD_URL_SUPER_FORM);

            JSONObject jsonObject = null;

            try {
                final ContentValues contentValues = new ContentValues();
                contentValues.put(FORGOT_PASSWORD_EMAIL, email);

                jsonObject = httpHelper.postJSON(resetPasswordUrl, contentValues);

            } catch (Exception e) {
                Log.e(TAG, "Error posting to " + resetPasswordUrl, e);
            }

            return jsonObject;
        }

        @Override
        protected void onPostExecute(final JSONObject result) {
            // Dismissed on every path before any alert is shown.
            progressDialog.dismiss();

            if (result != null) {
                try {
                    // A reply without a status field throws JSONException and gets the generic
                    // not-sent message. A failed reply without errorCode ends the same way.
                    if (result.getString("status").equals("success")) {
                        AlertUtil.showAlert(context, context.getResources().getString(R.string.localized_forget_password_title), context.getResources().getString(R.string.localized_email_sent_msg) + " " + obfuscateEmail(email));
                    } else {
                        // The server's error code is passed through Html.fromHtml and shown as
                        // plain text.
                        AlertUtil.showErrorAlert(context, Html.fromHtml(result.getString("errorCode")).toString());
                    }
                } catch (JSONException e) {
                    AlertUtil.showErrorAlert(context, context.getResources().getString(R.string.localized_email_not_sent_message));
                    Log.e(TAG, "Error parsing JSON", e);
                }
            } else {
                AlertUtil.showErrorAlert(context, context.getResources().getString(R.string.localized_email_not_sent_message));
            }
        }

        @Deprecated
        private String obfuscateEmail(String email) {
            final StringBuilder stringBuilder = new StringBuilder(email);
            for (int i = 0; i < stringBuilder.length(); i++) {
                if (stringBuilder.charAt(i) == '@') break;
                if (i == 0) continue;
                stringBuilder.setCharAt(i, '*');
            }
            return stringBuilder.toString();
        }

    }

}

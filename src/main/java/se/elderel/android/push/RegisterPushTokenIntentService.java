/*
 * Registers this device's push token with the server for a logged-in student, on the IntentService
 * worker thread. The intent must carry a non-empty access token and a non-empty device token, or
 * nothing is sent. The token, device type and app id are posted to the register endpoint with the
 * access token. Only a reply whose status counts as success stores the token in preferences; every
 * other outcome, exceptions included, is only logged.
 */
package se.elderel.android.push;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

import se.elderel.android.classes.APIEndPoints;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.PreferencesHandler;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.networking.HttpHelper;

public class RegisterPushTokenIntentService extends IntentService {

    /**
     * Intent extra key under which callers put the token to register.
     */
    public static final String CURRENT_DEVICE_TOKEN_KEY = "currentDeviceToken";

    private static final String TAG = RegisterPushTokenIntentService.class.getSimpleName();

    public RegisterPushTokenIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        PreferencesHandler preferencesHandler = ElderelApplication.getPreferencesHandler();
        // When no student is logged in, the intent is dropped without a request or a log line.
        if (!preferencesHandler.getStudentLoginStatus()) {
            return;
        }

        try {
            String token = intent.getStringExtra(CURRENT_DEVICE_TOKEN_KEY);
            String accessToken = intent.getStringExtra("accessToken");

            if (TextUtils.isEmpty(accessToken)) {
                Log.e(TAG, "Invalid access token");
                return;
            }

            // An empty or missing device token skips the request, so the stored token stays as it
            // was.
            if (!TextUtils.isEmpty(token)) {
                HttpHelper httpHelper = new HttpHelper();

                ContentValues values = new ContentValues();
                values.put("device_token", token);
                values.put("device_type", "Android");
                values.put("app_id", "se.elderel.android");

                JSONObject result = httpHelper.postJSON(APIEndPoints.getNodeApiUrl("/push/register"), accessToken, values);
                // Saving only on success means a failed post leaves the previously stored token in
                // place, so the next attempt is not blocked by a stale value.
                if (JsonHelper.statusSuccess(result)) {
                    preferencesHandler.setDeviceToken(token);
                    Log.e(TAG, "Successfully sent and saved token " + token);
                }
            } else {
                Log.e(TAG, "Token no diff, not sending token");
            }
        } catch (Exception e) {
            Log.e(TAG, "Error getting token", e);
        }
    }

}

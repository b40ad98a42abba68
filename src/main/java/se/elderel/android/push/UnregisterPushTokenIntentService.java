/*
 * Unregisters a push token with the server and then clears the locally stored token. The token
 * comes from the intent extra, falling back to the one saved in preferences when the extra is
 * missing or empty. The post carries no access token. The stored token is cleared once the post
 * returns, whatever the reply; only an IO or JSON exception skips the clearing.
 */
package se.elderel.android.push;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import org.json.JSONException;

import se.elderel.android.classes.APIEndPoints;
import se.elderel.android.helper.PreferencesHandler;
import se.elderel.android.networking.HttpHelper;

public class UnregisterPushTokenIntentService extends IntentService {

    /**
     * Intent extra key for the token to unregister; leave it out to use the stored token.
     */
    public static final String OLD_DEVICE_TOKEN = "oldDeviceToken";

    private static final String TAG = UnregisterPushTokenIntentService.class.getSimpleName();

    public UnregisterPushTokenIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        PreferencesHandler preferencesHandler = new PreferencesHandler(this);
        Log.e(TAG, "Unregister push device");

        if (intent == null) {
            return;
        }

        try {
            String oldDeviceToken = intent.getStringExtra(OLD_DEVICE_TOKEN);
            if (TextUtils.isEmpty(oldDeviceToken)) {
                oldDeviceToken = preferencesHandler.getDeviceToken();
            }

            HttpHelper httpHelper = new HttpHelper();

            ContentValues values = new ContentValues();
            values.put("device_token", oldDeviceToken);
            values.put("device_type", "Android");
            values.put("app_id", "se.elderel.android");

            httpHelper.postJSON(APIEndPoints.getNodeApiUrl("/push/unregister"), values);
            // Runs regardless of the server's reply, since the result is not checked; an exception
            // from the post jumps past it.
            preferencesHandler.setDeviceToken("");
            Log.e(TAG, "Clearing stored device token");

        } catch (IOException | JSONException e) {
            Log.e(TAG, "Error getting token", e);
        }
    }
}

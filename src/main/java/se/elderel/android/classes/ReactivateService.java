/*
 * Reads the "reactivate" block of a response header. When that block marks the user eligible, it
 * builds an alert from it and hands the alert to the session-start delegate to show.
 */
package se.elderel.android.classes;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.classes.alert.AlertProperties;
import se.elderel.android.classes.service.SessionStartDelegate;
import se.elderel.android.fragments.SuperFormFragment;
import se.elderel.android.helper.JsonHelper;

public class ReactivateService extends SuperFormFragment {
    private final Context context;
    private static final String TAG = ReactivateService.class.getSimpleName();

    public ReactivateService(Context context) {
        this.context = context;
    }

    public static final class JsonKeys {
        public static final String REACTIVATE = "reactivate";
        public static final String ELIGIBLE = "eligible";
    }

    public void handleReactivate(JSONObject responseHeader, SessionStartDelegate delegate) throws JSONException {
        if (!JsonHelper.hasNotNullValue(responseHeader, JsonKeys.REACTIVATE)) {
            return; // ...no reactivate is in effect
        }

        // getJSONObject throws JSONException if the value is not an object, and that exception
        // propagates to the caller.
        JSONObject reactivateJSONObject = responseHeader.getJSONObject(JsonKeys.REACTIVATE);
        // "eligible" must be present, non-null and true; any other value shows nothing.
        if (JsonHelper.hasNotNullValue(reactivateJSONObject, JsonKeys.ELIGIBLE) && JsonHelper.getBooleanWithDefault(reactivateJSONObject, JsonKeys.ELIGIBLE, false)) {
            handleReactivateAlert(reactivateJSONObject, delegate);
        }
    }

    private void handleReactivateAlert(JSONObject jsonObject, SessionStartDelegate delegate) {
        try {
            // A null result shows no alert. Parse errors are logged and swallowed here instead of
            // thrown.
            AlertProperties alertProperties = AlertProperties.of(jsonObject);

            if (alertProperties != null) {
                // Attaches the whole reactivate object to the alert.
                alertProperties.setReactivate(jsonObject);
                // With no delegate the alert is built but never shown.
                if (delegate != null) {
                    delegate.showAppAlert(alertProperties);
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error parsing session start alert");
        }
    }
}

/*
 * Runs a two-step sign-in against the backend: getAuthRef calls the init endpoint for an app link
 * and an auth reference, and getMonitoredData posts that reference to the monitor endpoint and
 * reports whether the sign-in was approved, cancelled or otherwise interrupted. Both requests run
 * asynchronously through JsonObjectRequest, and each outcome reaches one of the caller's
 * listeners, any of which may be null and is then skipped. Failures use the server's error text
 * when it has any, and otherwise a localized general message. addFrejaMemberData renames the
 * returned identity fields to form field names and merges them into a name/value list.
 */
package se.elderel.android.classes.service.frejaeid;

import android.app.Activity;
import android.content.ContentValues;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.R;
import se.elderel.android.classes.APIEndPoints;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.api.ParcelableNameValuePair;
import se.elderel.android.networking.ApiError;
import se.elderel.android.networking.ApiListener;
import se.elderel.android.networking.JsonObjectRequest;

public class FrejaEIDService {

    private static final String TAG = FrejaEIDService.class.getSimpleName();

    /**
     * Used both to read the reference from the init response and as the form field posted to the
     * monitor endpoint.
     */
    private static final String AUTH_REF = "auth_ref";
    private static final String APP_LINK = "applink";

    public static final String FREJA_GET_APP_URL = "https://play.google.com/store/apps/details?id=com.verisec.mobile.frejaeid";
    public static final String FREJA_READ_MORE_URL = "https://frejaeid.com/";

    /**
     * Keys of the two nested objects in an approved monitor response; both are handed to the
     * success listener.
     */
    private static final String ONE_RESULT_RESPONSE_KEY = "frejaeIdOneResultResponse";
    private static final String SUPERFORM_RESPONSE_KEY = "superformResponse";

    /**
     * The two arrays are passed together to JsonHelper.replaceKeys, and addFrejaMemberData then
     * reads only the second set, so keep both the same length and order.
     */
    private static final String[] FREJA_DATA_KEYS = { "name", "surname", "emailAddress", "ssn" };
    private static final String[] SUPERFORM_DATA_KEYS = { "first_name", "last_name", "email", "personal_identification_number"};

    private final Activity activity;
    /**
     * Filled by setLocalizedMessages from the activity's resources; error callbacks depend on
     * these being set.
     */
    private String frejaEidGeneralErrorMessage;
    private String frejaEidAppUnavailableMessage;
    private String frejaEidLogin;

    public String getDefaultErrorMessage() {
        return frejaEidGeneralErrorMessage;
    }

    public String getFrejaEidAppUnavailableMessage() {
        return frejaEidAppUnavailableMessage;
    }

    public String getFrejaLoginMessage() {
        return frejaEidLogin;
    }

    /**
     * The activity is kept for resource lookups and analytics tracking, and the messages are
     * loaded at once so error paths always have text.
     */
    public FrejaEIDService(Activity activity) {
        this.activity = activity;
        setLocalizedMessages();
    }

    /**
     * Returns at once; the result arrives later on one listener, and the authRef given to
     * onFrejaGetAuthSuccess is the value getMonitoredData expects.
     */
    public void getAuthRef(final OnFrejaGetAuthSuccess onFrejaGetAuthSuccess, final OnFrejaTaskFailed onFrejaTaskFailed) {
        String url = APIEndPoints.getNodeApiUrl("/freja-eid/init");
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new ApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                parseGetAuthRefResponse(response, onFrejaGetAuthSuccess, onFrejaTaskFailed);
            }

            @Override
            public void onError(ApiError error) {
                if (onFrejaTaskFailed != null) {
                    // TextUtils.isEmpty is true for null as well as "", so both fall back to the
                    // general message.
                    String message = !TextUtils.isEmpty(error.getMessage()) ? error.getMessage() : frejaEidGeneralErrorMessage;
                    onFrejaTaskFailed.onTaskFailed(message);
                }
            }
        });
        jsonObjectRequest.execute();
    }

    /**
     * authRef should come from a successful getAuthRef; it is sent as the form field auth_ref in a
     * POST.
     */
    public void getMonitoredData(final String authRef, final OnFrejaGetMonitoredDataSuccess onFrejaGetMonitoredDataSuccess, final OnFrejaTaskInterrupted onFrejaTaskInterrupted, final OnFrejaTaskFailed onFrejaTaskFailed) {
        String url = APIEndPoints.getNodeApiUrl("/freja-eid/monitor");
        ContentValues data = new ContentValues();
        data.put(AUTH_REF, authRef);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest("POST", url, null, data, new ApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                parseMonitorResponse(response, onFrejaGetMonitoredDataSuccess, onFrejaTaskInterrupted, onFrejaTaskFailed);
            }

            @Override
            public void onError(ApiError error) {
                if (onFrejaTaskFailed != null) {
                    String message = !TextUtils.isEmpty(error.getMessage()) ? error.getMessage() : frejaEidGeneralErrorMessage;
                    onFrejaTaskFailed.onTaskFailed(message);
                }
            }
        });
        jsonObjectRequest.execute();
    }

    public JSONObject getFrejaMemberData(JSONObject data) {
        return JsonHelper.replaceKeys(data, FREJA_DATA_KEYS, SUPERFORM_DATA_KEYS);
    }

    /**
     * Only fields with a non-null value are written, overwriting pairs of the same name or
     * appending new ones; a JSONException is logged, and pairs added before it stay in the list.
     */
    public void addFrejaMemberData(List<ParcelableNameValuePair> nameValuePairList, JSONObject data) {
        try {
            data = getFrejaMemberData(data);
            for (int i = 0; i < SUPERFORM_DATA_KEYS.length; i++) {
                if (JsonHelper.hasNotNullValue(data, SUPERFORM_DATA_KEYS[i])) {
                    String value = data.getString(SUPERFORM_DATA_KEYS[i]);
                    addOrReplace(nameValuePairList, SUPERFORM_DATA_KEYS[i], value);
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error parsing json", e);
        }
    }

    /**
     * Public so the three texts can be read again from the activity's current resources.
     */
    public void setLocalizedMessages() {
        frejaEidGeneralErrorMessage = activity.getResources().getString(R.string.frejaEidGeneralError);
        frejaEidAppUnavailableMessage = activity.getResources().getString(R.string.frejaEidAppUnavailable);
        frejaEidLogin = activity.getResources().getString(R.string.loginWithFrejaEid);
    }

    /**
     * The loop does not stop at the first match, so every pair named key gets the new value; e.g.
     * [email=a, email=b] with value c becomes [email=c, email=c]. A new pair is appended only when
     * none matched.
     */
    private void addOrReplace(List<ParcelableNameValuePair> nameValuePairList, String key, String value) {
        boolean replaced = false;
        for (int i = 0; i < nameValuePairList.size(); i++) {
            if (key.equals(nameValuePairList.get(i).getName())) {
                nameValuePairList.set(i, new ParcelableNameValuePair(key, value));
                replaced = true;
            }
        }
        if (!replaced) {
            nameValuePairList.add(new ParcelableNameValuePair(key, value));
        }
    }

    private void parseGetAuthRefResponse(JSONObject response, OnFrejaGetAuthSuccess onFrejaGetAuthSuccess, OnFrejaTaskFailed onFrejaTaskFailed) {
        try {
            // All three checks must pass; a success status lacking either field falls through to
            // the failure listener.
            if (JsonHelper.statusSuccess(response) && JsonHelper.hasNotNullValue(response, APP_LINK) && JsonHelper.hasNotNullValue(response, AUTH_REF)) {
                String appLink = response.getString(APP_LINK);
                String authRef = response.getString(AUTH_REF);

                if (onFrejaGetAuthSuccess != null) {
                    onFrejaGetAuthSuccess.onFrejaGetAuthSuccess(appLink, authRef);
                }
                // Returning here skips the failure call below, even when the success listener is
                // null.
                return;
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error getting Freja eID authRef", e);
        }

        // Reached on a non-success status, a missing field or a JSONException.
        if (onFrejaTaskFailed != null) {
            onFrejaTaskFailed.onTaskFailed(frejaEidGeneralErrorMessage);
        }
    }

    private void parseMonitorResponse(JSONObject response, OnFrejaGetMonitoredDataSuccess onFrejaGetMonitoredDataSuccess, OnFrejaTaskInterrupted onFrejaTaskInterrupted, OnFrejaTaskFailed onFrejaTaskFailed) {
        try {
            if (response != null) {
                // getString throws when "status" is absent, which leads to the failure listener.
                switch (response.getString("status")) {
                    case FrejaStatus.APPROVED:
                        // An approved status still needs a nested response with success status;
                        // otherwise it logs and breaks out to the failure listener. A missing
                        // one-result object throws and also ends there.
                        JSONObject superformResponse = response.getJSONObject(SUPERFORM_RESPONSE_KEY);
                        if (JsonHelper.statusSuccess(superformResponse)) {
                            JSONObject frejaeIdResponse = response.getJSONObject(ONE_RESULT_RESPONSE_KEY);

                            if (onFrejaGetMonitoredDataSuccess != null) {
                                onFrejaGetMonitoredDataSuccess.onFrejaGetMonitoredDataSuccess(superformResponse, frejaeIdResponse);
                            }
                            return;
                        } else {
                            Log.e(TAG, "Error Freja eID: superform response status != success");
                        }
                        break;
                    // A cancel is tracked as an analytics event before the interrupted listener
                    // runs.
                    case FrejaStatus.CANCELED:
                        GoogleAnalyticsHelper.trackEvent(activity, "freja_eid_declined");
                        if (onFrejaTaskInterrupted != null) {
                            onFrejaTaskInterrupted.onFrejaTaskInterrupted();
                        }
                        return;
                    // Any other status string is treated as an interruption, not a failure, and is
                    // not tracked.
                    default:
                        if (onFrejaTaskInterrupted != null) {
                            onFrejaTaskInterrupted.onFrejaTaskInterrupted();
                        }
                        return;
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error handling monitored data", e);
        }

        // Reached for a null response, an approved status with a non-success nested response, or a
        // JSONException.
        if (onFrejaTaskFailed != null) {
            onFrejaTaskFailed.onTaskFailed(getDefaultErrorMessage());
        }
    }
}

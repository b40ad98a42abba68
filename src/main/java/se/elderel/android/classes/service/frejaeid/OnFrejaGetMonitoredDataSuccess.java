/*
 * Listener given both nested objects of an approved monitor response.
 */
package se.elderel.android.classes.service.frejaeid;

import org.json.JSONObject;

public interface OnFrejaGetMonitoredDataSuccess {
    void onFrejaGetMonitoredDataSuccess(JSONObject superformResponse, JSONObject frejaeIdOneResultResponse);
}

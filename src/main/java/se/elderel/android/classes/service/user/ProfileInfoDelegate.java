/*
 * Result callbacks for loading profile info, delivered as one JSON object on success.
 */
package se.elderel.android.classes.service.user;

import org.json.JSONObject;

public interface ProfileInfoDelegate {
    void onGetProfileInfoSuccess(JSONObject profileInfo);
    void onGetProfileInfoFail();
}

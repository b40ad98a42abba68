/*
 * Callback interface through which registration results reach the registering fragment.
 */
package se.elderel.android.superform;

import org.json.JSONObject;

public interface SimpleRegisterDelegate {
    void onRegisterSuccess(JSONObject response);
    void onRegisterFail(String errorMessage);
}

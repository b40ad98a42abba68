/*
 * Receives the login outcome: the success reply, a rejected login, or a request error.
 */
package se.elderel.android.superform;

import org.json.JSONObject;

public interface PasswordDelegate {
    public void didLoginSuccessfully(JSONObject json);
    public void loginFailed(String errorMessage);
    public void loginError(String errorMessage);
}

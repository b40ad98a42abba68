/*
 * Contract for checking, storing and obtaining access tokens, refreshing them when needed. The
 * token is delivered through either a three-outcome or a nullable delegate.
 */
package se.elderel.android.classes.service.user.authorization;

import org.json.JSONObject;

public interface TokenService {
    boolean hasAccessToken(JSONObject tokenObject);
    void saveAccessToken(JSONObject tokenObject);

    void getAccessToken(TokenDelegate tokenDelegate);
    void refreshToken(String refreshToken, TokenDelegate tokenDelegate);
    void getAccessToken(NullableTokenDelegate tokenDelegate);
}

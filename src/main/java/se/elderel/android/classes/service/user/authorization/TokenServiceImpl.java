/*
 * Stores tokens in preferences and hands out a valid access token on request. While the saved
 * expiry lies in the future, getAccessToken returns the stored token. Otherwise it posts the
 * refresh token to the refresh endpoint and saves the returned set. Callers that find a refresh
 * already in flight wait on isRefreshingToken and then retry.
 */
package se.elderel.android.classes.service.user.authorization;

import android.content.ContentValues;
import android.util.Log;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.classes.APIEndPoints;
import se.elderel.android.helper.PreferencesHandler;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.api.ApiKeys;
import se.elderel.android.helper.util.ThreadUtil;
import se.elderel.android.networking.ApiError;
import se.elderel.android.networking.ApiListener;
import se.elderel.android.networking.JsonObjectRequest;

public class TokenServiceImpl implements TokenService {
    private static final String TAG = TokenServiceImpl.class.getSimpleName();
    public static final String REFRESH_TOKEN_JSON_KEY = "refresh_token";
    private static final String ACCESS_TOKEN_EXPIRES_IN_JSON_KEY = "expires_in";
    private static final int THREE_MINUTES_IN_MS = 180000;

    public static final String BUNDLE_ACCESS_TOKEN = "accessToken";
    public static final String ACCESS_TOKEN_JSON_KEY = "access_token";
    public static final String TOKEN_OBJECT_JSON_KEY = "tokens";

    /**
     * True from the start of refreshToken until its response or error arrives; callers that see it
     * set wait instead of starting a second refresh.
     */
    private boolean isRefreshingToken = false;

    public TokenServiceImpl() {

    }

    @Override
    public boolean hasAccessToken(JSONObject tokenObject) {
        return tokenObject != null &&
                tokenObject.has(TokenServiceImpl.ACCESS_TOKEN_JSON_KEY) &&
                tokenObject.has(TokenServiceImpl.REFRESH_TOKEN_JSON_KEY) &&
                tokenObject.has(TokenServiceImpl.ACCESS_TOKEN_EXPIRES_IN_JSON_KEY);
    }

    @Override
    public void saveAccessToken(JSONObject tokenObject) {
        try {
            if (!hasAccessToken(tokenObject)) {
                // Not caught by the JSONException handler, so it reaches the caller; refreshToken
                // only calls this after hasAccessToken passed.
                throw new IllegalArgumentException("Invalid token object");
            }

            String accessToken = tokenObject.getString(ACCESS_TOKEN_JSON_KEY);
            String refreshToken = tokenObject.getString(REFRESH_TOKEN_JSON_KEY);
            String expiresIn = tokenObject.getString(ACCESS_TOKEN_EXPIRES_IN_JSON_KEY);
            // Expire a bit early so the token is refreshed before it runs out
            long expireTime = System.currentTimeMillis() - THREE_MINUTES_IN_MS + Long.parseLong(expiresIn);

            PreferencesHandler preferencesHandler = ElderelApplication.getPreferencesHandler();

            preferencesHandler.setStringPreference("access_token", accessToken);
            preferencesHandler.setStringPreference("refresh_token", refreshToken);
            preferencesHandler.setStringPreference("access_token_expires_in", expiresIn);
            preferencesHandler.setLongPreference("access_token_expire", expireTime);
            preferencesHandler.setBooleanPreference("Login_Status", true);
        } catch (JSONException e) {
            Log.e(TAG, "saveAccessToken error", e);
        }
    }

    private boolean accessTokenValid() {
        PreferencesHandler preferencesHandler = ElderelApplication.getPreferencesHandler();

        // A missing expiry defaults to 0, which lies in the past, so an unsaved token counts as
        // invalid and leads to a refresh.
        long accessTokenExpireTime = preferencesHandler.getLongPreference("access_token_expire", 0);
        final Date expireDate = new Date(accessTokenExpireTime);
        final Date currentDate = new Date();
        // A token expiring exactly now counts as invalid.
        return expireDate.after(currentDate);
    }

    @Override
    public void getAccessToken(TokenDelegate tokenDelegate) {
        PreferencesHandler preferencesHandler = ElderelApplication.getPreferencesHandler();

        if (!preferencesHandler.getStudentLoginStatus()) {
            tokenDelegate.onGetAccessTokenFail("Member not logged in");
            return;
        }

        if (accessTokenValid()) {
            String accessToken = ElderelApplication.getPreferencesHandler().getStringPreference("access_token");

            tokenDelegate.onGetAccessTokenSuccess(accessToken);
            return;
        }

        String refreshToken = ElderelApplication.getPreferencesHandler().getStringPreference("refresh_token");

        // After a wait, getAccessToken reruns from the top: it returns the new token if the
        // refresh saved one, or starts a fresh refresh if that one failed.
        if (isRefreshingToken) {
            waitForRefreshToken(tokenDelegate);
        } else {
            refreshToken(refreshToken, tokenDelegate);
        }
    }

    private void waitForRefreshToken(final TokenDelegate tokenDelegate) {
        ThreadUtil.waitWhile(new ThreadUtil.WaitRunnableListener() {
            @Override
            public boolean condition() {
                return isRefreshingToken;
            }

            @Override
            public void after() {
                getAccessToken(tokenDelegate);
            }
        });
    }

    @Override
    public void refreshToken(String refreshToken, TokenDelegate tokenDelegate) {
        // Set before the request goes out so concurrent getAccessToken calls wait rather than send
        // a second refresh.
        this.isRefreshingToken = true;

        final String url = APIEndPoints.getNodeApiUrl("/login/refresh");
        ContentValues contentValues = new ContentValues();
        contentValues.put("refresh_token", refreshToken);

        new JsonObjectRequest("POST", url, null, contentValues, new ApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (hasAccessToken(response)) {
                    // Reread from preferences after saving, so the delegate gets the same value
                    // later calls will return.
                    saveAccessToken(response);
                    String accessToken = ElderelApplication.getPreferencesHandler().getStringPreference("access_token");

                    tokenDelegate.onGetAccessTokenSuccess(accessToken);

                    // Cleared only after the success callback returns, so a getAccessToken call
                    // made inside that callback still sees a refresh in flight and waits.
                    isRefreshingToken = false;
                } else {
                    isRefreshingToken = false;
                    tokenDelegate.onGetAccessTokenFail("Response did not contain tokenObject");
                }
            }
            @Override
            public void onError(ApiError apiError) {
                isRefreshingToken = false;

                // A null error or any other status is reported as a generic failure.
                if (apiError != null && apiError.getStatusCode() == ApiKeys.Response.StatusCode.UNAUTHORIZED) {
                    tokenDelegate.onGetAccessTokenUnauthorized();
                } else {
                    tokenDelegate.onGetAccessTokenFail("Token refresh failed");
                }
            }
        }).execute();
    }

    @Override
    public void getAccessToken(final NullableTokenDelegate tokenDelegate) {
        PreferencesHandler preferencesHandler = ElderelApplication.getPreferencesHandler();

        if (!preferencesHandler.getStudentLoginStatus()) {
            tokenDelegate.onGetAccessToken(null);
            return;
        }

        // Unauthorized and failure both map to null, so callers of this overload cannot tell them
        // apart.
        this.getAccessToken(new TokenDelegate() {
            @Override
            public void onGetAccessTokenSuccess(String accessToken) {
                tokenDelegate.onGetAccessToken(accessToken);
            }

            @Override
            public void onGetAccessTokenUnauthorized() {
                tokenDelegate.onGetAccessToken(null);
            }

            @Override
            public void onGetAccessTokenFail(String errorMessage) {
                tokenDelegate.onGetAccessToken(null);
            }
        });
    }
}

/*
 * Access token callbacks that separate success, an unauthorized refresh and other failures with a
 * message.
 */
package se.elderel.android.classes.service.user.authorization;

public interface TokenDelegate {
    void onGetAccessTokenSuccess(String accessToken);
    void onGetAccessTokenUnauthorized();
    void onGetAccessTokenFail(String errorMessage);
}

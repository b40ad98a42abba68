/*
 * Single callback whose access token is null whenever none could be obtained.
 */
package se.elderel.android.classes.service.user.authorization;

public interface NullableTokenDelegate {
    void onGetAccessToken(String accessToken);
}

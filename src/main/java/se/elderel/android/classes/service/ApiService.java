/*
 * Base for services that need the user's access token, obtained through the application-wide user
 * service.
 */
package se.elderel.android.classes.service;

import se.elderel.android.classes.service.user.authorization.NullableTokenDelegate;
import se.elderel.android.helper.ElderelApplication;

public class ApiService {
    protected void getNullableAccessToken(NullableTokenDelegate tokenDelegate) {
        ElderelApplication.getUserService().getAccessToken(tokenDelegate);
    }
}

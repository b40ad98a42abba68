package se.elderel.android.classes.service;

import android.app.Activity;

import se.elderel.android.classes.ReactivateService;
import se.elderel.android.helper.PreferencesHandler;

/**
 * accessToken is sent to the server as the Bearer token of the session-start request.
 */
public interface SessionStartService {
    void sessionStart(Activity context, String accessToken,
                      SessionStartDelegate sessionStartDelegate,
                      PreferencesHandler preferencesHandler,
                      ReactivateService reactivateService);
}

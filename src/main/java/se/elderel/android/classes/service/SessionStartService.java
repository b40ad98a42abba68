package se.elderel.android.classes.service;

import android.app.Activity;

import se.elderel.android.classes.ReactivateService;
import se.elderel.android.helper.PreferencesHandler;

/**
 * previousSessionId lets the server link the new session to the prior one.
 */
public interface SessionStartService {
    void sessionStart(Activity context, String previousSessionId,
                      SessionStartDelegate sessionStartDelegate,
                      PreferencesHandler preferencesHandler,
                      ReactivateService reactivateService);
}

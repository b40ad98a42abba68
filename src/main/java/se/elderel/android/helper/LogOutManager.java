package se.elderel.android.helper;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import se.elderel.android.classes.CardManager;

/**
 * Manages logging out of the user.
 *
 */
public class LogOutManager {

    public static final String INTENT_FILTER_LOG_OUT = "intent_filter.log_out";

    private static final String TAG = "LogOutManager";

    private final PreferencesHandler preferenceHandler;

    private Context context;

    public LogOutManager(Context context, PreferencesHandler preferenceHandler) {
        this.context = context;
        this.preferenceHandler = preferenceHandler;
    }

    /**
     * Reset all values regarding login status and broadcast that the user logged out.
     */
    public void logout() {
        /*
             Reset student status and student logged in session credentials.
         */

        preferenceHandler.setStudentLoginStatus(false);
        // Token and profile keys are cleared before the cards are removed and the logout broadcast
        // is sent, so receivers already see a logged-out state.
        preferenceHandler.setStringPreference("access_token", null);
        preferenceHandler.setStringPreference("refresh_token", null);
        preferenceHandler.setStringPreference("access_token_expires_in", null);
        preferenceHandler.setLongPreference("access_token_expire", 0L);
        preferenceHandler.setStringPreference("category_name", null);
        preferenceHandler.setStringPreference("personal_identification_number", null);
        preferenceHandler.setStringPreference("email", null);
        preferenceHandler.setStringPreference("first_name", null);
        preferenceHandler.setStringPreference("last_name", null);

        // Remove all saved cards
        removeCards();

        // Unregister the push token for the user
        try {
            // Failing to unregister the push token is logged only, so logout still completes and
            // the broadcast is still sent.
            IntentHelper.startPushUnregisterIntent(context.getApplicationContext());
        } catch (Exception e) {
            Log.e(TAG, "Error unregistering push token", e);
        }

        // Send an event that the user is logged out
        Intent intentLogOut = new Intent(INTENT_FILTER_LOG_OUT);
        // A local broadcast reaches only receivers in this app that are registered with
        // INTENT_FILTER_LOG_OUT.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intentLogOut);
    }

    private void removeCards() {
        CardManager cardManager = new CardManager();
        // Card files are deleted using the list from the application preferences handler before
        // the stored card list is cleared.
        cardManager.deleteOldCards(context, ElderelApplication.getPreferencesHandler().getCards());
        preferenceHandler.removeCards();
    }
}

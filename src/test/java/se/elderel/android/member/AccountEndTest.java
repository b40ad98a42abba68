/*
 * Covers how a session ends, driven through the UI. Members are created live through
 * AccountSession, and their tokens are stored as the app's log-in would store them before launchAs
 * starts the activity. Work the app hands to IntentServices does not run by itself here.
 * runStartedServices drains the queue of started services and runs each one on the test thread.
 * The tests call it after any step whose effect comes from such a service, such as the device
 * token that must exist after launch or be cleared after logout.
 */
package se.elderel.android.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.IntentService;
import android.content.Intent;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.DeleteAccountFragment;
import se.elderel.android.fragments.IdentifyFragment;
import se.elderel.android.helper.ElderelApplication;

/** Logging out (by hand, and forced when the session is gone) and deleting the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountEndTest extends AccountTestSupport {

    @Test
    public void loggingOutByHandEndsTheSessionAndUnregistersTheDevice() throws Exception {
        SlidingContentActivity main = launchAs(AccountSession.swedish("secret1"));
        runStartedServices();
        String device = ElderelApplication.getPreferencesHandler().getDeviceToken();
        // The device token must be set once the started services have run, so that the later check
        // can show it was cleared.
        assertFalse(device.isEmpty());

        View hub = ProfileTest.profileTab(main);
        tap(hub.findViewById(R.id.logOutButton));
        tap(latestAlert().getButton(AlertDialog.BUTTON_POSITIVE));
        runStartedServices();
        assertFalse(ElderelApplication.getPreferencesHandler().getStudentLoginStatus());
        assertEquals("", ElderelApplication.getPreferencesHandler().getDeviceToken());
        // The test asks the server directly to unregister the same device again.
        // ERR_UNKNOWN_DEVICE in the body shows the app's logout had already removed it. request
        // returns the body even for an error status.
        assertTrue(AccountSession.request("POST", AccountSession.NODE + "/push/unregister",
                new JSONObject().put("device_token", device), null).contains("ERR_UNKNOWN_DEVICE"));
        main.selectTabAt(4);
        // The test polls for up to 5 s until the hub's texts include the log-in label instead of
        // the member's details.
        assertTrue(waitFor(() -> texts(hub).contains(main.getString(R.string.log_in)), 5000));
    }

    @Test
    public void aMemberWhoseSessionIsGoneIsLoggedOutAtTheNextStart() throws Exception {
        AccountSession member = AccountSession.swedish("secret1");
        // An expires_in of "0" is meant to make the stored access token stale at launch, so the
        // app has to contact the server at once.
        member.tokens.put("expires_in", "0");
        // The account is deleted on the server with the member's own token before the app starts.
        // The app's first call at start therefore finds no member.
        AccountSession.get(AccountSession.NODE + "/member/account/delete?source=web", member.tokens.getString("access_token"));
        SlidingContentActivity main = launchAs(member);
        assertFalse(ElderelApplication.getPreferencesHandler().getStudentLoginStatus());
        assertTrue(waitFor(() -> shown(main, IdentifyFragment.class) != null, 5000));
    }

    @Test
    public void deletingTheAccountRemovesItAndLogsOut() throws Exception {
        AccountSession member = AccountSession.swedish("secret1");
        SlidingContentActivity main = launchAs(member);
        tap(SettingsTest.settings(main), main.getString(R.string.account_delete_title));
        tap(waitForShown(main, DeleteAccountFragment.class).getView().findViewById(R.id.deleteButton));
        tap(latestAlert().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(PasswordTest.dialogShows("Ditt konto och dina uppgifter är raderade."));
        assertFalse(ElderelApplication.getPreferencesHandler().getStudentLoginStatus());
        // logsIn returning false confirms that the credentials no longer work on the server.
        assertFalse(PasswordTest.logsIn(member.email, "secret1"));
    }

    /** Runs the services the app started, as Android would. */
    @SuppressWarnings("unchecked")
    static void runStartedServices() throws Exception {
        // A condition that is never true turns waitFor into a plain 500 ms pause. This gives the
        // app time to queue its services before the queue is read.
        waitFor(() -> false, 500);
        Intent intent;
        // getNextStartedService takes each intent off the queue. The loop runs until the queue is
        // empty, so services started while another is being handled are picked up as well.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<?> service = Class.forName(intent.getComponent().getClassName());
            // Only IntentService subclasses are run. Any other started service is taken off the
            // queue without being run.
            if (IntentService.class.isAssignableFrom(service)) {
                // handleIntent runs the service's onHandleIntent on this thread, so its work is
                // finished when the call returns.
                Robolectric.buildIntentService((Class<IntentService>) service, intent).create().handleIntent();
            }
        }
        // A short pause lets results that the services posted back reach the UI.
        waitFor(() -> false, 200);
    }
}

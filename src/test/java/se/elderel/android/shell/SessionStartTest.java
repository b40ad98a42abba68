/*
 * Robolectric tests launch with a stored session, or with tokens alone, and check what the app
 * does with the server's answer at start: a member message needing consent, pending changes, API
 * levels and a card hash kept in preferences, alerts that open renewal, a page or activation, a
 * notice, a forced update and a forced new log-in. Which answer a test gets depends on the member
 * whose session is stored, so each account stands for one case. Dialogs are found by their text
 * through dialogWith, and fragments through shown.
 */
package se.elderel.android.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.stream.Collectors;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.ActivateFragment;
import se.elderel.android.fragments.IdentifyFragment;
import se.elderel.android.fragments.alert.AppAlertFragment;

/** The session-start handshake: what the server tells the app at every start, and what the app then does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SessionStartTest extends ShellTestSupport {

    @Test
    public void aLapsedMemberIsOfferedRenewalShownTheMemberMessageAndHerPendingChanges() throws Exception {
        storeSession("maja.lind@student.example", "studera3");
        SlidingContentActivity main = launch();

        // The member message must be agreed to: ticking its box enables OK, and OK closes the
        // dialog.
        Dialog message = dialogWith("Nya villkor");
        View ok = message.findViewById(R.id.positiveButton);
        assertFalse("OK waits for the box to be ticked", ok.isEnabled());
        message.findViewById(R.id.checkBox).performClick();
        assertTrue(ok.isEnabled());
        ok.performClick();
        assertFalse(message.isShowing());

        // Each pending change is flattened to its type and value, and the list comparison is
        // order-sensitive, e-mail before SMS.
        List<String> changes = main.getPendingChanges().stream()
                .map(change -> change.getPendingChangeType() + " " + change.getValue()).collect(Collectors.toList());
        assertEquals(List.of("EMAIL maja.ny@student.example", "SMS 0709876543"), changes);
        // Card and certificate API levels are stored as 2 and the card hash as a 32-character
        // string; the 0 and empty defaults make a missing key fail.
        assertEquals(2, prefs().getInt("card_api", 0));
        assertEquals(2, prefs().getInt("cert_api", 0));
        assertEquals(32, prefs().getString("latest_card_hash", "").length());

        // The lapsed membership also brings an alert whose Förnya button opens the activation form
        // in its renewal form, with the password field gone.
        AppAlertFragment alert = shown(main, AppAlertFragment.class);
        assertTrue(texts(alert.getView()).toString(), texts(alert.getView()).contains("Förnya ditt medlemskap"));
        tap(alert.getView(), "Förnya");
        ActivateFragment form = shown(main, ActivateFragment.class);
        assertEquals("renewal asks for no new password", View.GONE, form.getView().findViewById(R.id.passwordTextField).getVisibility());
    }

    @Test
    public void aLinkAlertOpensItsPageAndAnActivateAlertTheActivationForm() throws Exception {
        storeSession("erik.berg@student.example", "losenord2");
        SlidingContentActivity main = launch();
        // Cleared so the intent read next is the one the Läs mer button starts.
        shadowOf(main).clearNextStartedActivities();
        tap(shown(main, AppAlertFragment.class).getView(), "Läs mer");
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals("https://www.cardapp.example/verifiera", browser.getDataString());

        // Another member's session overwrites the first, and a fresh launch brings that member's
        // alert; here activation shows the password field, unlike renewal.
        storeSession("leo.ek@student.example", "aktivera6");
        main = launch();
        tap(shown(main, AppAlertFragment.class).getView(), "Aktivera");
        ActivateFragment form = shown(main, ActivateFragment.class);
        assertEquals(View.VISIBLE, form.getView().findViewById(R.id.passwordTextField).getVisibility());
    }

    @Test
    public void aNoticeIsShownWithTheServersTitleAndText() throws Exception {
        storeSession("leo.ek@student.example", "aktivera6");
        launch();
        Dialog notice = dialogWith("Planerat underhåll");
        // The notice's text is searched for anywhere in the dialog window's view tree.
        assertTrue(texts(notice.getWindow().getDecorView()).contains("Appen kan vara långsam på söndag natt."));
    }

    @Test
    public void anOutdatedAppMustBeUpdatedFromTheStore() throws Exception {
        storeSession("sara.holm@student.example", "uppdatera5");
        SlidingContentActivity main = launch();
        Dialog update = dialogWith(main.getString(R.string.dialog_title_force_update));
        shadowOf(main).clearNextStartedActivities();
        tap(update.getWindow().getDecorView(), main.getString(R.string.fetch_latest_version));
        // The store button opens the app's own store page, and the activity finishes as well.
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("details?id=se.elderel.android"));
        assertTrue("the app closes", main.isFinishing());
    }

    @Test
    public void aSessionTheServerNoLongerKnowsIsLoggedOutAndAskedToLogInAgain() throws Exception {
        // Tokens stored without a log-in, which the server no longer knows, must bring the forced
        // log-in dialog, turn Login_Status false and put tab 2 back on identify; the true default
        // makes a missing key fail.
        storeTokens("revoked-access-token", "revoked-refresh-token");
        SlidingContentActivity main = launch();
        dialogWith(main.getString(R.string.dialog_title_force_relogin));
        assertFalse(prefs().getBoolean("Login_Status", true));
        assertTrue(main.getStubFragmentAt(2).getFragment() instanceof IdentifyFragment);
    }
}

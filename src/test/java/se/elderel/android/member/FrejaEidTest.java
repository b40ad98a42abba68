/*
 * Exercises log-in with Freja eID. A tap on the Freja button makes the app start a VIEW intent.
 * The test catches that intent and calls its URL on the server with approval parameters appended,
 * as the Freja app would. It then pauses and resumes the activity as if the user came back, and
 * from there the app is expected to pick up the result. A number the server knows leads to the
 * card screen. A new number with name and email leads to the apply form filled in with that data.
 */
package se.elderel.android.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ActivityReflector;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.ApplyFragment;
import se.elderel.android.fragments.IdentifyFragment;
import se.elderel.android.fragments.ShowCardFragment;
import se.elderel.android.view.text.StukTextField;

/** Log in or sign up with Freja eID; the server's web page /freja-eid/app plays the Freja app. */
@RunWith(RobolectricTestRunner.class)
public class FrejaEidTest extends MemberTestSupport {

    /** Taps the Freja button, approves in the "Freja app" with that query, and comes back to the app. */
    private static void signInWithFreja(SlidingContentActivity main, String approval) throws Exception {
        View identify = shown(main, IdentifyFragment.class).getView();
        tap(identify, main.getString(R.string.loginWithFrejaEid));
        Intent[] freja = new Intent[1];
        // Each started activity is taken off the queue. Only a VIEW intent is kept, and the poll
        // stops as soon as one is caught, or after 10 s.
        waitFor(() -> {
            Intent started = shadowOf(main).getNextStartedActivity();
            if (started != null && Intent.ACTION_VIEW.equals(started.getAction())) freja[0] = started;
            return freja[0] != null;
        }, 10000);
        // The parameters are joined with "&", so this expects the intent's URL to already carry a
        // query string.
        callForJson("GET", freja[0].getDataString() + "&" + approval, null, null);
        // Pause followed by resume is the transition of returning to the app, so the code that
        // runs on resume sees the approval.
        reflector(ActivityReflector.class, main).performPause();
        reflector(ActivityReflector.class, main).performResume(true, "back from Freja eID");
    }

    @Test
    public void aMemberLogsInWithFreja() throws Exception {
        SlidingContentActivity main = launch();
        // The test expects this number to be a member already, since it then expects the card
        // screen.
        signInWithFreja(main, "ssn=200003152345");
        shown(main, ShowCardFragment.class);
        assertTrue(loggedIn());
    }

    @Test
    public void aNewcomerSignsUpWithFrejasData() throws Exception {
        SlidingContentActivity main = launch();
        signInWithFreja(main, "ssn=" + newPin(2001) + "&name=Nils&surname=Nyberg&email=nils.nyberg@student.example");
        View apply = shown(main, ApplyFragment.class).getView();
        assertEquals("Nils", ((StukTextField) apply.findViewById(R.id.firstNameTextField)).getText());
        assertEquals("Nyberg", ((StukTextField) apply.findViewById(R.id.lastNameTextField)).getText());
        assertEquals("nils.nyberg@student.example", ((StukTextField) apply.findViewById(R.id.emailTextField)).getText());
    }
}

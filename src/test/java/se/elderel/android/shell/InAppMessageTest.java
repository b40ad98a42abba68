/*
 * Robolectric tests launch with stored sessions whose session start brings a full-screen in-app
 * message, and check its image and video forms, its buttons and the limit on how often it shows.
 * Each test finds InAppMessageDialogFragment through shown, then reads the texts in its view, taps
 * them by label and reads the activities they start. Which form a test gets depends on the member
 * whose session is stored.
 */
package se.elderel.android.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.DiscountPartnerFragment;
import se.elderel.android.fragments.messaging.InAppMessageDialogFragment;

/** The full-screen in-app message that session start hands the app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InAppMessageTest extends ShellTestSupport {

    @Test
    public void theImageMessageShowsItsTextAndButtonsAndItsButtonOpensTheOffer() throws Exception {
        storeSession("maja.lind@student.example", "studera3");
        SlidingContentActivity main = launch();
        InAppMessageDialogFragment message = shown(main, InAppMessageDialogFragment.class);
        View view = message.getView();
        // The image arrives later than the dialog, so the test waits up to ten seconds for the
        // ImageView to receive a drawable before the texts are read.
        assertTrue(waitFor(() -> ((ImageView) view.findViewById(R.id.fullScreenImageView)).getDrawable() != null, 10000));
        waitFor(() -> false, 1500);
        List<String> texts = texts(view);
        assertTrue(texts.toString(), texts.containsAll(List.of("Vårens bästa studentrabatter", "Till erbjudandet", "Stäng")));
        assertEquals(View.VISIBLE, view.findViewById(R.id.closeButton).getVisibility());

        // The offer button opens partner 12's screen inside the app and must take the message
        // away: removing, having no dialog or a dialog no longer showing each count.
        tap(view, "Till erbjudandet");
        assertEquals(12, shown(main, DiscountPartnerFragment.class).getArguments().getInt("partnerId"));
        assertTrue(message.isRemoving() || message.getDialog() == null || !message.getDialog().isShowing());
    }

    @Test
    public void theVideoMessagePlaysAndBringsInItsTextAndButtonAtTheirSecond() throws Exception {
        storeSession("leo.ek@student.example", "aktivera6");
        SlidingContentActivity main = launch();
        InAppMessageDialogFragment message = shown(main, InAppMessageDialogFragment.class);
        Player player = ((PlayerView) message.getView().findViewById(R.id.fullScreenVideoView)).getPlayer();
        // Right after showing, neither the button nor the text is on screen yet; they appear only
        // once playback reaches their time.
        assertTrue("text and button wait for their second", withText(message.getView(), "Så gör du") == null
                && withText(message.getView(), "Aktivera kortet på en minut") == null);
        assertTrue(waitFor(() -> texts(message.getView()).containsAll(List.of("Så gör du", "Aktivera kortet på en minut")), 10000));
        // When they show, the player is still playing and at least 1000 ms in, the second they
        // were waiting for.
        assertTrue(player.isPlaying() && player.getCurrentPosition() >= 1000);
        // Earlier starts are cleared so the next started activity is the page the button opens
        // outside the app.
        shadowOf(main).clearNextStartedActivities();
        tap(message.getView(), "Så gör du");
        assertEquals("https://www.cardapp.example/aktivera", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void theCloseButtonClosesItAndAMessageSeenItsCountOfTimesIsNotShownAgain() throws Exception {
        storeSession("maja.lind@student.example", "studera3");
        SlidingContentActivity main = launch();
        InAppMessageDialogFragment message = shown(main, InAppMessageDialogFragment.class);
        // Closing counts one viewing under in_app_message_seen_count_1.
        message.getView().findViewById(R.id.closeButton).performClick();
        waitFor(() -> false, 500);
        assertNull(find(main.getSupportFragmentManager(), InAppMessageDialogFragment.class));
        assertEquals(1, prefs().getInt("in_app_message_seen_count_1", 0));

        main = launch();
        // The member message dialog is awaited as a sign that session start has run on this second
        // launch; after a further pause the in-app message must still be absent.
        dialogWith("Nya villkor");
        waitFor(() -> false, 1500);
        assertNull("seen once, as many times as it may be", find(main.getSupportFragmentManager(), InAppMessageDialogFragment.class));
    }
}

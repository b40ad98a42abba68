/*
 * Checks card rules through the UI for two accounts the local server knows, one with an ended
 * membership and one not verified, and checks CardManager.setIfImagesHasBeenCached directly. The
 * UI tests log in through launchAs and read the card tab at index 2 with the helpers of CardTest.
 */
package se.elderel.android.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.classes.CardManager;
import se.elderel.android.domain.card.Card;
import se.elderel.android.view.CardInfoDialog;

/** The rules the card rests on: a valid membership, the travel discount only for verified members, stored image state. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CardRulesTest extends CardTestSupport {

    @Test
    public void expiredMembershipShowsWhyThereIsNoCard() throws Exception {
        SlidingContentActivity main = launchAs("maja.lind@student.example", "studera3");
        selectTab(main, 2);
        TextView error = CardTest.cardView(main).getView().findViewById(R.id.networkErrorStateTextView);
        // The expected date is ten days before the run day, so the server must report the end date
        // relative to today for the text to match.
        String expired = LocalDate.now().minusDays(10).toString();
        assertTrue(waitRunning(() -> error.getText().toString().equals("Ditt medlemskap gick ut " + expired
                + ". Förnya det för att få tillbaka ditt kort."), 20000));
        assertEquals(0, CardTest.cardList(main).getAdapter().getItemCount());
    }

    @Test
    public void unverifiedMembersCardHasNoTravelDiscountInfo() throws Exception {
        SlidingContentActivity main = launchAs("erik.berg@student.example", "losenord2");
        // A long press on the account's only card is where a verified member gets the info dialog.
        CardTest.openCardTab(main, 1).getChildAt(0).performLongClick();
        advance(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse("no card info dialog", dialog instanceof CardInfoDialog && dialog.isShowing());
    }

    @Test
    public void cardCountsAsStoredOnlyWhenBothItsImagesAre() {
        List<Card> cards = Arrays.asList(new Card(), new Card());
        // The flags come in pairs, one pair per card in order: card 0 gets true and false and is
        // not stored, while card 1 gets true and true and is stored.
        CardManager.setIfImagesHasBeenCached(cards, Arrays.asList(true, false, true, true));
        assertFalse(cards.get(0).isDiskCached());
        assertTrue(cards.get(1).isDiskCached());
    }
}

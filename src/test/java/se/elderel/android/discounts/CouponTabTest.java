/*
 * Robolectric tests of a logged-in member's coupon tab. Setup pauses animation frames, logs in,
 * launches the main activity and waits for tab 3 to get its badge view, which appears once the
 * first download brings coupons. The first test checks the unviewed count, the list order and
 * content, and that the badge goes once everything is viewed. The second opens a coupon's sheet,
 * uses it to reveal the code the server holds, and follows the offer while copying that code.
 */
package se.elderel.android.discounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import se.elderel.android.AppTestSupport;
import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;

/** The coupon tab of a logged-in member: it appears once the first download brings coupons, and a coupon is used from its sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CouponTabTest extends AppTestSupport {

    /**
     * Both fields are set in `startLoggedIn` before each test and shared by its steps.
     */
    private SlidingContentActivity main;
    private TabLayout tabs;

    @Before
    public void startLoggedIn() throws Exception {
        // The card tab of a logged-in member runs an endless confetti animation: frames only as the clock moves.
        ShadowChoreographer.setPaused(true);
        NewMember.logIn();
        main = launch(new Intent(Intent.ACTION_MAIN));
        tabs = main.findViewById(R.id.sliding_tabs);
        // The custom view of tab 3 carries the badge, and it appears only after the coupon
        // download. The wait's result is not asserted here.
        waitFor(() -> tabs.getTabAt(3).getCustomView() != null, 10000);
    }

    @Test
    public void couponTabAppearsWithTheUnviewedCountAndListsTheCouponsNotExpired() {
        TextView badge = tabs.getTabAt(3).getCustomView().findViewById(R.id.notificationTextView);
        // The badge counts the 4 coupons not yet viewed.
        assertEquals("4", badge.getText().toString());

        tabs.getTabAt(3).select();
        // The condition is never true, so this only lets 500 ms pass for the list to fill.
        waitFor(() -> false, 500);
        List<String> list = texts(Views.find(main.findViewById(R.id.pager), R.id.couponRecyclerView));
        // `texts` gives the visible strings in order, and the weekly tip is expected as the second
        // of them.
        assertEquals("the weekly tip first: " + list, "Gratis kaffe", list.get(1));
        assertTrue(list.toString(), list.containsAll(List.of("20 % på hela sortimentet", "Två pizzor för en", "Fri frakt")));
        assertFalse("the expired coupon is cleaned up: " + list, list.contains("Extra 5 % på datorer"));
        // Showing the list marks every listed coupon as viewed, which removes the tab's badge
        // view.
        assertNull("all listed coupons are now viewed", tabs.getTabAt(3).getCustomView());
    }

    @Test
    public void couponUsedFromTheListShowsItsCodeWhichIsCopiedOnTheWayToTheOffer() throws Exception {
        tabs.getTabAt(3).select();
        waitFor(() -> false, 500);
        tap(Views.find(main.findViewById(R.id.pager), R.id.couponRecyclerView), "20 % på hela sortimentet");
        waitFor(() -> false, 300);
        // The sheet is the most recent dialog, so its decor view is searched for the button,
        // description and code.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView button = Views.find(sheet, R.id.bounceButton);
        assertEquals(main.getString(R.string.use_coupon_title), button.getText().toString());
        assertEquals("the description without its tags", "Gäller hela sortimentet i webbutiken. Se fler erbjudanden från Stilhuset.",
                ((TextView) sheet.findViewById(R.id.descriptionLabel)).getText().toString().trim());

        TextView code = sheet.findViewById(R.id.discountCodeText);
        // The code stays hidden until the coupon is used, and becomes visible after the server has
        // recorded the use.
        assertEquals("no code before the coupon is used", View.GONE, code.getVisibility());
        tap(sheet, main.getString(R.string.use_coupon_title));
        assertTrue(waitFor(() -> code.getVisibility() == View.VISIBLE, 5000));
        String shown = code.getText().toString();
        assertTrue(shown.startsWith("STIL-"));
        assertEquals("the server holds the use", shown, NewMember.serverCoupon(1).getString("code"));

        // Earlier started activities are cleared, so the next one read is the offer.
        shadowOf(main.getApplication()).clearNextStartedActivities();
        // The button now shows the "go to offer" text. Tapping it copies the code and opens the
        // coupon's URL.
        tap(sheet, button.getText().toString());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shown, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Intent[] offer = new Intent[1];
        assertTrue("the offer opens", waitFor(() -> (offer[0] = shadowOf(main).getNextStartedActivity()) != null, 5000));
        assertEquals("https://www.cardapp.example/go/stilhuset/kupong", offer[0].getDataString());
    }
}

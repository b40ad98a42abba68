package se.elderel.android.discounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import se.elderel.android.AppTestSupport;
import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.classes.CouponService;
import se.elderel.android.helper.ElderelApplication;

/** The coupon page, opened by a coupon link for a member whose coupons are stored from an earlier session. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CouponPageTest extends AppTestSupport {

    /**
     * Runs before each test: pauses animation frames, logs in, and blocks until `checkCoupons` has
     * called back.
     */
    @Before
    public void loggedInWithStoredCoupons() throws Exception {
        // The card tab of a logged-in member runs an endless confetti animation: frames only as the clock moves.
        ShadowChoreographer.setPaused(true);
        NewMember.logIn();
        // A one-element array lets the callback lambda record completion; `waitFor` polls it for
        // up to 5 seconds.
        boolean[] stored = new boolean[1];
        CouponService.getInstance(ElderelApplication.getPreferencesHandler(), RuntimeEnvironment.getApplication())
                .checkCoupons(NewMember.token(), () -> stored[0] = true);
        assertTrue(waitFor(() -> stored[0], 5000));
    }

    /**
     * The page counts as open once a curl view exists under the pager and has a height, meaning it
     * has been laid out. `Views.settle` then lets pending work finish before touches are sent.
     */
    private View openCoupon(int id) {
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("stuk://coupon/" + id)));
        View pager = main.findViewById(R.id.pager);
        assertTrue("the coupon page opens", waitFor(() -> !Views.all(pager, R.id.curlView).isEmpty()
                && Views.find(pager, R.id.curlView).getHeight() > 0, 5000));
        Views.settle();
        return pager;
    }

    @Test
    public void dragToActivateUsesTheCouponAndCountsDownItsActiveTime() throws Exception {
        View pager = openCoupon(3);
        View curl = Views.find(pager, R.id.curlView);
        // The drag runs at two thirds of the height, from 90% of the width leftwards. Step 8 moves
        // to 0.8 × width at 10 ms, and step 1 reaches 0.1 × width at 80 ms. The finger lifts at
        // 100 ms.
        float y = curl.getHeight() * 0.67f;
        long time = SystemClock.uptimeMillis();
        curl.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, curl.getWidth() * 0.9f, y, 0));
        for (int step = 8; step >= 1; step--) {
            curl.dispatchTouchEvent(MotionEvent.obtain(time, time + 90 - 10 * step, MotionEvent.ACTION_MOVE, curl.getWidth() * 0.1f * step, y, 0));
        }
        curl.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, curl.getWidth() * 0.1f, y, 0));
        // The condition is never true, so this only lets 200 ms pass for the confirmation dialog
        // to appear.
        waitFor(() -> false, 200);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation names the coupon's active time, 10 minutes.
        assertEquals(pager.getContext().getString(R.string.use_coupon_are_you_sure, "10 " + pager.getContext().getString(R.string.minutes)), shadowOf(ask).getMessage().toString());

        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> false, 1500);
        // After confirming, the page shows the remaining time, which one and a half seconds later
        // reads 9 minutes.
        assertTrue(texts(pager).toString(), texts(pager).contains(pager.getContext().getString(R.string.coupon_used_text, "9 " + pager.getContext().getString(R.string.minutes))));
        assertEquals("the server holds the use", "PIZZA2FOR1", NewMember.serverCoupon(3).getString("code"));

        ((SlidingContentActivity) pager.getContext()).onBackPressed();
        AlertDialog leave = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(pager.getContext().getString(R.string.coupon_active_exit), shadowOf(leave).getMessage().toString());
        // Leaving while a coupon is active asks first. The negative answer is given here, and the
        // test then goes on to watch the countdown on this page.
        leave.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // The main looper is advanced one second at a time for 600 steps, so 10 minutes pass and
        // each timed update along the way runs.
        for (int second = 0; second < 600; second++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> false, 300);
        assertFalse("the page closes when the time is up: " + texts(pager), texts(pager).toString().contains(pager.getContext().getString(R.string.coupon_used_text, "")));
        // Once its time is up, the used shop coupon is gone from what the pager shows.
        assertFalse("a used shop coupon leaves the list", texts(pager).contains("Två pizzor för en"));
    }

    @Test
    public void linkInTheDescriptionOpensThePartner() {
        View pager = openCoupon(1);
        TextView description = Views.find(pager, R.id.descriptionText);
        Spanned text = (Spanned) description.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The description's first link covers exactly the words "erbjudanden från Stilhuset".
        assertEquals("erbjudanden från Stilhuset", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());

        links[0].onClick(description);
        waitFor(() -> texts(pager).contains("Stilhuset"), 5000);
        assertTrue(texts(pager).toString(), texts(pager).contains("Stilhuset"));
        // Following the link opens the partner and removes the coupon page, leaving no curl view.
        assertTrue("the coupon page is left", Views.all(pager, R.id.curlView).isEmpty());
    }
}

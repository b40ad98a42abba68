/*
 * Robolectric tests of the "go to offer" action on partner pages and their products. `openPartner`
 * navigates through the activity's internal path and waits for the page by a text it must show.
 * `sheet` takes the bottom sheet's view and dismisses the sheet, and `nextBrowserUrl` waits for
 * the browser intent. The tests cover the code sheet with its clipboard copy and redirect, the QR
 * sheet, and a product that opens the shop directly. They also cover the asks to verify and to log
 * in that replace the sheet.
 */
package se.elderel.android.discounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.IdentifyFragment;
import se.elderel.android.fragments.alert.BouncerBottomSheetFragment;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.superform.SimpleVerifyStudentFragment;

/** "Go to offer" on the partner page and its products (GET /bouncer): code sheet, QR code, redirect, the asks to verify and to log in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BouncerTest extends DiscountTestSupport {

    /**
     * Goes through the same internal navigation as a "partner/<id>" path, then waits until the
     * page shows `shownText`.
     */
    static View openPartner(SlidingContentActivity main, int id, String shownText) {
        main.handleInternalNavigation("partner/" + id);
        return PartnerPageTest.partnerPage(main, shownText);
    }

    /**
     * Polls for up to 5 seconds, draining started activities until one with `ACTION_VIEW` appears;
     * other intents are consumed and skipped. The one-element array lets the lambda keep the last
     * intent it read. The method returns null if no started intent arrived in time.
     */
    static String nextBrowserUrl() {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(started[0].getAction()), 5000);
        return started[0] == null ? null : started[0].getDataString();
    }

    /**
     * Dismisses the sheet after taking its view, so later taps on the page are not covered by it.
     * The view stays readable for the assertions that follow.
     */
    static View sheet(SlidingContentActivity main) {
        BouncerBottomSheetFragment sheet = shown(main, BouncerBottomSheetFragment.class);
        View view = sheet.requireView();
        sheet.dismiss();
        return view;
    }

    @Test
    public void offersGiveTheirCodeQrCodeOrShop() {
        // Fetching a code requires a logged-in member.
        logIn("anna.andersson@student.example", "hemligt1");
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_MAIN));

        tap(openPartner(main, 11, "10 kr rabatt på kaffe"), "Hämta kod");
        BouncerBottomSheetFragment codeSheet = shown(main, BouncerBottomSheetFragment.class);
        String code = ((TextView) codeSheet.requireView().findViewById(R.id.discountCodeText)).getText().toString();
        // A code is the partner's prefix followed by six characters from A–Z and 2–9.
        assertTrue(code, code.matches("KAF-[A-Z2-9]{6}"));
        // "Go to offer" copies the code to the clipboard and opens the partner's redirect URL.
        tap(codeSheet.requireView(), RuntimeEnvironment.getApplication().getString(R.string.bouncer_go_to_offer2));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("https://www.cardapp.example/go/kaffebaren", nextBrowserUrl());
        // The sheet is closed before the next partner is opened.
        codeSheet.dismiss();

        tap(openPartner(main, 10, "15 % på hela menyn"), "Visa rabattkod");
        View qrSheet = sheet(main);
        assertTrue(showsText(qrSheet, "Visa QR-koden i kassan"));
        // The cast throws unless the image is a `BitmapDrawable`, so a non-null bitmap shows the
        // QR code was drawn as a bitmap.
        assertNotNull(((BitmapDrawable) ((ImageView) qrSheet.findViewById(R.id.imageView)).getDrawable()).getBitmap());

        // A product's "Köp" opens the shop URL directly, with no sheet in between.
        tap(openPartner(main, 12, "Vårjacka"), "Köp");
        assertEquals("https://www.cardapp.example/go/stilhuset/varjacka", nextBrowserUrl());
    }

    @Test
    public void unverifiedMemberOutsideSwedenIsAskedToVerify() {
        // Setting the country to NO and marking it chosen keeps a country prompt out of the flow.
        ElderelApplication.getPreferencesHandler().setCountry("NO");
        ElderelApplication.getPreferencesHandler().setDidSelectCountry(true);
        // The new member "401" is not yet verified, so the code request leads to verification
        // instead of a sheet.
        logInAsNewMember("401");
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_MAIN));
        tap(openPartner(main, 11, "10 kr rabatt på kaffe"), "Hämta kod");
        shown(main, SimpleVerifyStudentFragment.class);
    }

    @Test
    public void loggedOutUserIsAskedToLogIn() {
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("stuk://partner/11")));
        tap(PartnerPageTest.partnerPage(main, "10 kr rabatt på kaffe"), "Hämta kod");
        shown(main, IdentifyFragment.class);
    }
}

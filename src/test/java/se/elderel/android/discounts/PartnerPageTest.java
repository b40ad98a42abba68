/*
 * Opens partner pages through deep links and internal navigation, then checks what they show and
 * what they do: benefit texts, the shop list and its text filter, the mini map's camera, the share
 * intent, related partners, and liking. The partnerPage helper is the common gate, waiting until a
 * given text appears before a test touches the page. The favourites test needs a logged-in member,
 * and its like and unlike taps are each followed by a fixed wait so that My discounts reflects
 * them. The share check registers a fake receiving activity first, because the share button
 * launches a chooser around the real send intent.
 */
package se.elderel.android.discounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.DiscountPartnerFragment;
import se.elderel.android.fragments.MapFragment;
import se.elderel.android.fragments.MyDiscountsFragment;

/** The partner page (GET /partners/<id>): texts, benefits, shops with filter and mini map, share, related partners, favourites. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PartnerPageTest extends DiscountTestSupport {

    /**
     * Waits for shownText on the partner fragment's view and fails with all of the page's texts as
     * the message, so a wrong page shows what it did contain. Returns that view.
     */
    static View partnerPage(SlidingContentActivity main, String shownText) {
        View page = shown(main, DiscountPartnerFragment.class).requireView();
        assertTrue(texts(page).toString(), waitForText(page, shownText));
        return page;
    }

    @Test
    public void partnerPageShowsTextsBenefitsShopsMapAndShares() throws Exception {
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("stuk://partner/18")));
        View page = partnerPage(main, "Studentkort för 199 kr/mån");
        page.findViewById(R.id.likeButton).performClick();
        // No member is logged in yet, so the like tap must leave the partner unfavourited.
        assertFalse("a logged-out tap likes nothing", shown(main, DiscountPartnerFragment.class).isFavorite());
        for (String text : new String[] {"Gymmet", "Träna på alla våra gym för 199 kr i månaden.", "Ingen bindningstid.",
                "Gym med gruppträning och spinning.", "Alla gym", "Hämta kod"}) {
            assertTrue(text + " in " + texts(page), showsText(page, text));
        }
        RecyclerView shops = page.findViewById(R.id.shopLocationRecyclerView);
        // The unfiltered list holds 7 shops; typing "borg" leaves only the 2 whose address
        // contains it, Göteborg and Helsingborg.
        assertEquals(7, shops.getAdapter().getItemCount());
        EditText filter = page.findViewById(R.id.searchLocationEditText);
        filter.setText("borg");
        // The never-true condition is a plain 200 ms pause that gives the filter time to apply.
        waitFor(() -> false, 200);
        assertEquals(2, shops.getAdapter().getItemCount());
        assertTrue(texts(shops).toString(), showsText(shops, "Göteborg, Kungsportsavenyen 30") && showsText(shops, "Helsingborg, Järnvägsgatan 8"));

        LatLng[] camera = new LatLng[1];
        ((MapView) page.findViewById(R.id.mapView)).getMapAsync(map -> camera[0] = map.getCameraPosition().target);
        // Only checks that the camera target lies between 55 and 60 degrees north, not an exact
        // point.
        assertTrue("the mini map looks at the shops", waitFor(() -> camera[0] != null && camera[0].latitude > 55 && camera[0].latitude < 60, 5000));

        // Registers an activity that accepts ACTION_SEND with text/plain in the default category,
        // giving the share a possible receiver.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(new ComponentName("se.example.chat", "Share"));
        IntentFilter share = new IntentFilter(Intent.ACTION_SEND);
        share.addCategory(Intent.CATEGORY_DEFAULT);
        share.addDataType("text/plain");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(new ComponentName("se.example.chat", "Share"), share);
        page.findViewById(R.id.shareButton).performClick();
        // The started activity is a chooser, and the actual send intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.cardapp.example/rabatter/gymmet", sent.getStringExtra(Intent.EXTRA_TEXT));

        // Matches by prefix because a shop row's text can begin with the address and go on after
        // it.
        tap(shops, texts(shops).stream().filter(t -> t.startsWith("Göteborg, Kungsportsavenyen 30")).findFirst().orElseThrow());
        shown(main, MapFragment.class);
    }

    @Test
    public void relatedPartnersShowAndOpen() {
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("stuk://partner/10")));
        View page = partnerPage(main, main.getString(R.string.similarDiscounts));
        RecyclerView related = page.findViewById(R.id.similiarPartnerContainerView).findViewById(R.id.recyclerview);
        // Partner 10 has exactly one related partner in the same category.
        assertEquals("the other partner in food and drink", 1, related.getAdapter().getItemCount());
        // Tapping that partner opens the same "10 kr rabatt på kaffe" page that the next test
        // reaches as partner/11.
        tap(related, "10 kr");
        waitFor(() -> false, 500);
        partnerPage(main, "10 kr rabatt på kaffe");
    }

    @Test
    public void likedPartnerIsListedUnderMyDiscountsUntilUnliked() {
        // Liking needs a logged-in member, and the first test shows that a logged-out tap likes
        // nothing.
        logInAsNewMember("101");
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_MAIN));
        waitFor(() -> false, 3000);
        main.handleInternalNavigation("partner/11");
        partnerPage(main, "10 kr rabatt på kaffe").findViewById(R.id.likeButton).performClick();
        // Fixed pauses give the like time to be saved before My discounts is read.
        waitFor(() -> false, 1000);

        selectTab(main, 4);
        tap(main.findViewById(R.id.pager), main.getString(R.string.localized_menu_my_discounts_title));
        View list = shown(main, MyDiscountsFragment.class).requireView();
        assertTrue(texts(list).toString(), waitForText(list, main.getString(R.string.favorites_title)));
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // The favourites are a horizontal list nested in the first row of the outer list.
        RecyclerView favourites = rows.getChildAt(0).findViewById(R.id.recyclerview);
        assertEquals(1, favourites.getAdapter().getItemCount());

        tap(favourites, "10 kr");
        View page = partnerPage(main, "10 kr rabatt på kaffe");
        waitFor(() -> false, 1000);
        // A second tap on the like button of an already liked partner removes the like.
        page.findViewById(R.id.likeButton).performClick();
        waitFor(() -> false, 1000);
        main.onBackPressed();
        RecyclerView reloaded = shown(main, MyDiscountsFragment.class).requireView().findViewById(R.id.recyclerview);
        // After going back, the reloaded list must lose its favourites row within 10 s, and then
        // the empty-state text appears.
        assertTrue("no favourites row any more", waitFor(() -> reloaded.getAdapter().getItemCount() == 0, 10000));
        assertTrue(waitForText(shown(main, MyDiscountsFragment.class).requireView(), main.getString(R.string.myDiscountEmptyState)));
    }
}

/*
 * Drives the discount start page as a user would, through the shared finding, scrolling and
 * tapping helpers of the base class. Each test launches the main activity, then gets the feed list
 * of the shown start-page fragment. It reaches a row's inner list by scrolling the feed to a
 * visible text and climbing from that text to the feed's direct child. Opened screens are left
 * with back, and the feed is looked up again afterwards rather than reused.
 */
package se.elderel.android.discounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.LinkedHashSet;
import java.util.Set;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.CategoryFragment;
import se.elderel.android.fragments.DiscountHomeFragment;
import se.elderel.android.fragments.DiscountPartnerFragment;
import se.elderel.android.fragments.PartnersInSectionFragment;
import se.elderel.android.fragments.SearchResultFragment;

/** The discount start page (GET /section/, /categories): its rows, banners, the pending e-mail change, and the section list from "show all". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DiscountHomeTest extends DiscountTestSupport {

    /**
     * Waits for the start-page fragment through shown(), so it fails with an AssertionError if
     * that fragment never resumes, and returns the list inside its view.
     */
    static RecyclerView feed(SlidingContentActivity main) {
        return shown(main, DiscountHomeFragment.class).requireView().findViewById(R.id.recyclerview);
    }

    /** The inner list (badges or banners) of the start-page row whose title or text is shown. */
    static RecyclerView rowList(RecyclerView feed, String text) {
        // The row must be laid out before withText can find it; if the text is never in the feed,
        // withText gives null and the climb below fails.
        scrollTo(feed, text);
        // Climbs from the matching text view up to the feed's direct child, which is the whole
        // row, so that the inner list is looked up in that row only and not in another row.
        View row = withText(feed, text);
        while (row.getParent() != feed) row = (View) row.getParent();
        return row.findViewById(R.id.recyclerview);
    }

    /**
     * The very tall screen fits more rows at once, so fewer rows depend on scrolling to be laid
     * out.
     */
    @Test
    @Config(qualifiers = "w360dp-h2400dp-xhdpi")
    public void startPageShowsEveryKindOfSectionAndOpensThem() {
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_MAIN));
        RecyclerView feed = feed(main);
        // Only the rows currently laid out show text, so the loop scrolls to each position in turn
        // and collects everything seen. The insertion-ordered set keeps the failure message in
        // scroll order.
        Set<String> seen = new LinkedHashSet<>();
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            feed.scrollToPosition(i);
            // A condition that never holds makes this call a plain pause, giving the list time to
            // lay out the row it scrolled to.
            waitFor(() -> false, 100);
            seen.addAll(texts(feed));
        }
        for (String row : new String[] {"20 % på vårens kollektion", "Populärt just nu", "Mat & dryck", "Nära dig",
                "Teknik till studentpris", "Kläder", "Studentevent", "Terminsstartsfest", "Studentföreningar", "Uppsala nation"}) {
            assertTrue(row + " in " + seen, seen.contains(row));
        }
        // The search field sits in the first row, so the feed returns to the top before the field
        // is looked up.
        feed.scrollToPosition(0);
        waitFor(() -> false, 100);
        EditText search = feed.findViewById(R.id.searchField);
        assertEquals("Sök bland rabatter", search.getHint().toString());
        search.performClick();
        shown(main, SearchResultFragment.class);
        // Back leaves the search screen, and the next step finds the feed again through feed(main)
        // instead of reusing the old one.
        main.onBackPressed();

        RecyclerView popular = rowList(feed(main), "Populärt just nu");
        // The row holds six partners although the section has eight; the next test checks that
        // show all lists all eight.
        assertEquals("the first six of the section's eight partners", 6, popular.getAdapter().getItemCount());
        tap(popular.getChildAt(0), "20%");
        DiscountPartnerFragment partner = shown(main, DiscountPartnerFragment.class);
        assertTrue(waitForText(partner.requireView(), "20 % på nya kollektionen"));
    }

    @Test
    public void showAllListsEveryPartnerOfTheSection() {
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_MAIN));
        RecyclerView feed = feed(main);
        // Called only to scroll the row into view; the returned list is not needed.
        rowList(feed, "Populärt just nu");
        View title = withText(feed, "Populärt just nu");
        // The title's parent is the row header, which also holds the show-all control that the tap
        // looks for.
        tap((View) title.getParent(), main.getString(R.string.show_all_section));
        PartnersInSectionFragment section = shown(main, PartnersInSectionFragment.class);
        RecyclerView badges = section.requireView().findViewById(R.id.categoryBadgeRecyclerView);
        // The badges arrive asynchronously, so the test waits up to ten seconds for all eight
        // partners of the section.
        assertTrue(waitFor(() -> badges != null && badges.getAdapter().getItemCount() == 8, 10000));
        assertTrue(showsText(section.requireView(), "Populärt just nu"));
    }

    @Test
    public void thePendingEmailChangeOfSessionStartShowsAtTheTop() {
        // Logging in before launch means the session the start page loads is this member's, and
        // its pending e-mail change is the one expected in the first row.
        logIn("maja.lind@student.example", "studera3");
        RecyclerView feed = feed(launch(new Intent(Intent.ACTION_MAIN)));
        assertTrue(texts(feed).toString(), waitFor(() -> showsText(feed.getChildAt(0), "maja.ny@student.example"), 10000));
    }

    @Test
    public void bannersOpenTheirInAppRouteOrTheBrowser() {
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_MAIN));
        // The large-banner row is found by the first banner's title.
        RecyclerView large = rowList(feed(main), "20 % på vårens kollektion");
        tap(large, "Till erbjudandet");
        assertTrue(waitForText(shown(main, DiscountPartnerFragment.class).requireView(), "20 % på nya kollektionen"));
        // After back, the feed is looked up again rather than reusing the list from before.
        main.onBackPressed();

        large = rowList(feed(main), "20 % på vårens kollektion");
        // The second banner is the one that leads outside the app, so the banner list scrolls to
        // it and pauses before the tap.
        large.scrollToPosition(1);
        waitFor(() -> false, 200);
        tap(large, "Läs mer");
        // An outside link starts an activity through the application, and Robolectric records it
        // instead of opening a browser.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://www.cardapp.example/tagresor", browser.getDataString());

        // The row title is also the text that is tapped, so one string finds both the row and the
        // item to tap.
        tap(rowList(feed(main), "Teknik till studentpris"), "Teknik till studentpris");
        CategoryFragment category = shown(main, CategoryFragment.class);
        assertTrue(waitForText(category.requireView(), "Datorer"));
    }
}

/*
 * Drives the start page's search in a launched activity: clicking the search field opens the
 * search page, typed text fills the result list, and an empty field shows the history list
 * instead. openSearch and results are the first steps of every test, and the root view openSearch
 * stores is the base of all later lookups. The recent-search test runs a whole loop: open a
 * result, back out twice, reopen search, swipe the kept entry away, undo, swipe again and let the
 * delete reach the preferences store. swipeLeft builds its gesture from raw touch events on the
 * history list.
 */
package se.elderel.android.discounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import se.elderel.android.AppTestSupport;
import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.helper.ElderelApplication;

/** Discount search from the start page's search field, and the recent searches it keeps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchTest extends AppTestSupport {

    /**
     * Set by openSearch; every test calls it first, since the other helpers look up views under
     * it.
     */
    private View root;

    private EditText openSearch() {
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_MAIN));
        root = main.findViewById(R.id.pager);
        // The start page's own field only opens the search page, which brings a second searchField
        // of its own.
        Views.find(root, R.id.searchField).performClick();
        assertTrue(waitFor(() -> !Views.all(root, R.id.searchHistoryRecyclerView).isEmpty(), 3000));
        // The search page's field comes after the start page's in traversal order, so the last
        // match is the one to type into.
        return Views.last(root, R.id.searchField);
    }

    private List<String> results(EditText field, String query) {
        field.setText(query);
        View list = Views.find(root, R.id.searchResultRecyclerView);
        // The waitFor result is ignored: after five seconds the list is read as it stands,
        // finished or not.
        waitFor(() -> Views.all(root, R.id.searchResultProgressBar).isEmpty(), 5000);
        return texts(list);
    }

    @Test
    public void searchShowsPartnersProductsCategoriesPagesAndEventsAndAnEmptyFieldShowsHistory() {
        EditText field = openSearch();

        List<String> dator = results(field, "dator");
        // Results come grouped under section titles from string resources, so titles and item
        // names are checked together; containsAll ignores their order.
        assertTrue(dator.toString(), dator.containsAll(List.of(root.getContext().getString(R.string.localized_search_titles_discounts), "Datorlagret",
                root.getContext().getString(R.string.localized_search_titles_products), "Bärbar dator 14\"", "Skärm 27\"",
                root.getContext().getString(R.string.localized_search_titles_categories), "Datorer")));
        List<String> lund = results(field, "lund");
        assertTrue(lund.toString(), lund.containsAll(List.of("Pizzeria Napoli", "Gymmet", root.getContext().getString(R.string.localized_search_titles_pages),
                "Lunds studentkår", root.getContext().getString(R.string.events), "Spexpremiär")));
        // "Datorlagret" was found for "dator" but is absent for "lund", so a new query replaces
        // the earlier rows instead of adding to them.
        assertFalse(lund.contains("Datorlagret"));

        // Clearing the text removes the result list from the shown views and brings the history
        // list back.
        field.setText("");
        assertTrue(Views.all(root, R.id.searchResultRecyclerView).isEmpty());
        assertFalse(Views.all(root, R.id.searchHistoryRecyclerView).isEmpty());
    }

    @Test
    public void anyTextButEmptyIsSearchedSoABlankQueryFindsNothing() {
        EditText field = openSearch();
        // A single space counts as text: it is sent as a query, and the empty-state message is
        // formatted with that space.
        results(field, " ");
        assertEquals(List.of(root.getContext().getString(R.string.localized_search_empty_state, " ")), texts(Views.find(root, R.id.emptyStateTextView)));
        assertTrue(Views.all(root, R.id.searchHistoryRecyclerView).isEmpty());
    }

    @Test
    public void recentSearchIsKeptAndSwipedAwayWithUndo() {
        EditText field = openSearch();
        results(field, "dator");
        tap(Views.find(root, R.id.searchResultRecyclerView), "Datorlagret");
        // A condition that is never true makes waitFor run the app for the full time, here one
        // second for the partner screen to open.
        waitFor(() -> false, 1000);
        SlidingContentActivity main = (SlidingContentActivity) root.getContext();
        // The two back presses close the opened partner and then the search page, returning to the
        // start page.
        main.onBackPressed();
        waitFor(() -> false, 500);
        main.onBackPressed();
        waitFor(() -> false, 500);

        Views.find(root, R.id.searchField).performClick();
        assertTrue(waitFor(() -> texts(root).contains(main.getString(R.string.localized_search_titles_recent)), 3000));
        View history = Views.find(root, R.id.searchHistoryRecyclerView);
        // The history list's first text is its "recent" title, above the kept searches.
        assertEquals(main.getString(R.string.localized_search_titles_recent), texts(history).get(0));

        // The swipe removes the row from the list at once and shows a deleted message with an undo
        // action.
        swipeLeft(history, "Datorlagret");
        View screen = main.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(screen).contains(main.getString(R.string.localized_search_item_deleted)), 3000));
        assertFalse(texts(history).contains("Datorlagret"));
        tap(screen, main.getString(R.string.localized_search_item_deleted_undo));
        assertTrue(waitFor(() -> texts(history).contains("Datorlagret"), 3000));

        swipeLeft(history, "Datorlagret");
        // Four seconds of running lets the second delete go through, so the stored list ends
        // empty.
        waitFor(() -> false, 4000);
        assertEquals("the search is gone from the kept ones", 0, ElderelApplication.getPreferencesHandler().getRecentSearches().length());
    }

    private static void swipeLeft(View list, String text) {
        // Climbs from the matching text view to the list's direct child, so the row's own bounds
        // and width are used.
        View row = Views.withText(list, text);
        while (row.getParent() != list) row = (View) row.getParent();
        // Lets layout finish so the row's top and height are current before the gesture is built.
        waitFor(() -> false, 300);
        // Starts at the row's vertical middle and at 90% of its width; with a 1000 px row, down is
        // at x 900, the ten moves go 85 px left every 16 ms, and up comes at x 50 after 176 ms.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = row.getWidth() * 0.9f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + 16 * step, MotionEvent.ACTION_MOVE, x - row.getWidth() * 0.085f * step, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 176, MotionEvent.ACTION_UP, x - row.getWidth() * 0.85f, y, 0));
    }
}

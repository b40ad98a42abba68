/*
 * Checks the recent-search store behind the application's preferences handler through
 * saveRecentSearch, deleteRecentSearch and getRecentSearches, and through SearchHistoryAdapter's
 * delete-and-undo path. Each test reads the stored JSON array back as one compact string of type
 * and id, so order and contents are checked in a single assertion. The adapter test writes through
 * the same handler the assertions read, so the adapter's delayed deletes show up in kept().
 */
package se.elderel.android.discounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.realm.RealmObject;
import se.elderel.android.AppTestSupport;
import se.elderel.android.adapter.SearchHistoryAdapter;

import se.elderel.android.domain.Category;
import se.elderel.android.domain.Partner;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.PreferencesHandler;

/** The rules of the kept recent searches: five at most, newest last, one entry per item, deleted by id and type. */
@RunWith(RobolectricTestRunner.class)
public class RecentSearchRulesTest {

    /**
     * The application-wide handler, the same one SearchHistoryAdapter is given, so its writes land
     * in the store kept() reads.
     */
    private final PreferencesHandler preferences = ElderelApplication.getPreferencesHandler();

    private static Partner partner(int id) {
        Partner partner = new Partner();
        partner.setId(id);
        partner.setName("Partner " + id);
        return partner;
    }

    /**
     * Renders the stored array as space-separated type followed by id: a partner with id 3 then a
     * category with id 7 give "partner3 category7", and an empty array gives "".
     */
    private String kept() throws Exception {
        JSONArray array = preferences.getRecentSearches();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < array.length(); i++) out.append(array.getJSONObject(i).getString("type")).append(array.getJSONObject(i).getInt("id")).append(' ');
        return out.toString().trim();
    }

    @Test
    public void fiveAreKeptNewestLastAndASearchAgainMovesToTheEnd() throws Exception {
        // Six saves into a five-entry store: the oldest, partner1, is dropped and 2 to 6 stay in
        // save order.
        for (int id = 1; id <= 6; id++) preferences.saveRecentSearch(partner(id), "partner", id);
        assertEquals("partner2 partner3 partner4 partner5 partner6", kept());

        // Saving an id already kept removes its old entry rather than adding a second one, so
        // partner3 moves to the end and the count stays at five.
        preferences.saveRecentSearch(partner(3), "partner", 3);
        assertEquals("partner2 partner4 partner5 partner6 partner3", kept());
    }

    @Test
    public void deletingTakesOnlyTheEntryOfThatType() throws Exception {
        Category category = new Category();
        category.setId(7);
        category.setName("Pizza");
        // Two entries share id 7 under different types, so the delete has to match both id and
        // type to leave the category.
        preferences.saveRecentSearch(partner(7), "partner", 7);
        preferences.saveRecentSearch(category, "category", 7);

        preferences.deleteRecentSearch(7, "partner");
        assertEquals("category7", kept());
    }

    /** An undone delete keeps its search, though another one is deleted before the first delete's wait is over. */
    @Test
    public void anUndoneDeleteKeepsItsSearchWhenAnotherIsDeletedMeanwhile() throws Exception {
        preferences.saveRecentSearch(partner(1), "partner", 1);
        preferences.saveRecentSearch(partner(2), "partner", 2);
        SearchHistoryAdapter history = new SearchHistoryAdapter(preferences, RuntimeEnvironment.getApplication());
        // Position 1 holds partner 1 and position 2 partner 2, so item rows here start at position
        // 1.
        history.setSearchHistoryList(new ArrayList<>(List.of(partner(1), partner(2))), Collections.emptyList());

        RealmObject first = history.getItemAt(1);
        Integer relativePosition = history.getRelativePosition(1);
        // The removal's delete is delayed; restoring before it runs has to cancel only this
        // removal and not the one started next.
        history.removeItem(1);
        history.restoreItem(first, history.getItemViewType(1), 1, relativePosition);
        history.removeItem(2);
        // Moves the paused main looper three seconds ahead so every pending delayed delete gets
        // its turn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // Polls up to five seconds for the stored count to fall below two, with the kept string as
        // the failure message, then checks that only partner2 went.
        assertTrue(kept(), AppTestSupport.waitFor(() -> preferences.getRecentSearches().length() < 2, 5000));
        assertEquals("partner1", kept());
    }
}

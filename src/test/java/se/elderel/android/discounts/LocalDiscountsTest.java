/*
 * Opens the local discounts page from the start page's local button after a location fix is set,
 * and checks what the page loads for that place. It then picks another city from the city list and
 * waits for the page to reload for that city. Finally it taps a banner and waits for the partner
 * it leads to. The fix must be set before launch, because the page loads for the location it has
 * when opened.
 */
package se.elderel.android.discounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import se.elderel.android.AppTestSupport;
import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.LocalDiscountFragment;

/** The local discounts page, opened by the start page's local button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LocalDiscountsTest extends AppTestSupport {

    @Test
    public void localPageShowsCitiesNearbyMapSectionsAndBannersAndAChosenCityReloadsIt() {
        Here.at(55.7047, 13.1910);
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_MAIN));
        Views.find(main.findViewById(R.id.pager), R.id.localButton).performClick();
        Views.settle();
        View page = Views.page(main, LocalDiscountFragment.class);
        assertTrue(waitFor(() -> texts(page).contains("Lokala rabatter"), 5000));
        // The nearby count is checked through the app's own formatted string with the argument 5,
        // so the expected text follows the resource and not a hard-coded wording.
        assertTrue(texts(page).toString(), texts(page).containsAll(List.of("Lund", main.getString(R.string.local_discounts_nearby_1, 5), "Träna för 199 kr i månaden")));

        RecyclerView cities = Views.find(page, R.id.localCitiesRecyclerView);
        // The city list is horizontal, and the wanted city only lays out after scrolling to its
        // position.
        cities.scrollToPosition(2);
        waitFor(() -> texts(cities).contains("Uppsala"), 2000);
        tap(cities, "Uppsala");
        assertTrue(waitFor(() -> texts(page).contains("Lokala rabatter i Uppsala"), 5000));
        // The list is looked up again after the reload, and its first shown text must be the city
        // just chosen.
        assertEquals("the chosen city comes first", "Uppsala", texts(Views.find(page, R.id.localCitiesRecyclerView)).get(0));

        tap(page, "Träna för 199 kr i månaden");
        Views.settle();
        // The partner opens in the pager, so the whole pager is searched for the partner's name.
        assertTrue("the banner opens its partner", waitFor(() -> texts(main.findViewById(R.id.pager)).contains("Gymmet"), 5000));
    }
}

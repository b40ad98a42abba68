/*
 * Robolectric tests of the category page, reached from a "show all" link on the discount feed or
 * by a deep link. Each test waits for texts on the page, then counts rows in the partner grid's
 * adapter. A sub-category chip filters that grid and the "all" chip restores it. A sub-category
 * link opens its parent's page with its chip already chosen.
 */
package se.elderel.android.discounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.CategoryFragment;
import se.elderel.android.fragments.DiscountPartnerFragment;

/** The category page (GET /categories/id/<id>, and the parent of a sub-category): banner, chips, partner grid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CategoryPageTest extends DiscountTestSupport {

    /**
     * Waits for the feed row named `rowTitle`, then taps "show all" inside the parent of that
     * row's title view. The title's parent is the container expected to hold the button.
     */
    static View openCategoryRow(SlidingContentActivity main, String rowTitle) {
        RecyclerView feed = DiscountHomeTest.feed(main);
        DiscountHomeTest.rowList(feed, rowTitle);
        tap((View) withText(feed, rowTitle).getParent(), main.getString(R.string.show_all_section));
        return shown(main, CategoryFragment.class).requireView();
    }

    @Test
    public void categoryShowsItsBannerAndFiltersBySubCategoryChips() {
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_MAIN));
        View page = openCategoryRow(main, "Mat & dryck");
        assertTrue(texts(page).toString(), waitForText(page, "Restauranger"));
        assertTrue(showsText(page, main.getString(R.string.category_all)) && showsText(page, "Café & bageri"));
        RecyclerView grid = page.findViewById(R.id.categoryBadgeRecyclerView);
        // With the "all" chip, the grid lists both partners of the category.
        assertEquals(2, grid.getAdapter().getItemCount());

        // Choosing "Restauranger" narrows the grid to 1 partner, and choosing "all" again brings
        // back 2.
        tap(page, "Restauranger");
        assertEquals(1, grid.getAdapter().getItemCount());
        tap(page, main.getString(R.string.category_all));
        assertEquals(2, grid.getAdapter().getItemCount());

        // Tapping a partner's grid item opens its partner page, which must show one of its offers.
        tap(page, "Pizza för halva priset på måndagar");
        View partner = shown(main, DiscountPartnerFragment.class).requireView();
        assertTrue(waitForText(partner, "15 % på hela menyn"));
    }

    @Test
    public void aCategoryWithAnEmptyBannerSectionOpensWithItsChipsAndPartners() {
        // Category 3 has an empty banner section, yet its chips and two partners still appear.
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("stuk://category/3")));
        View page = shown(main, CategoryFragment.class).requireView();
        assertTrue(texts(page).toString(), waitForText(page, "Datorer") && showsText(page, "Mobil"));
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.categoryBadgeRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void subCategoryOpensItsParentWithItsChipChosen() {
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("stuk://category/21")));
        View page = shown(main, CategoryFragment.class).requireView();
        assertTrue(texts(page).toString(), waitForText(page, "Skor"));
        // The header shows the parent "Mode" rather than the sub-category, while the grid is
        // limited to the chosen chip's single partner.
        assertEquals("the parent's title", "Mode", ((android.widget.TextView) main.findViewById(R.id.headerTitleTextView)).getText().toString());
        RecyclerView grid = page.findViewById(R.id.categoryBadgeRecyclerView);
        assertEquals("only the clothes partner", 1, grid.getAdapter().getItemCount());
    }
}

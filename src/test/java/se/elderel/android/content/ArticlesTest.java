/*
 * Walks the articles screens as a user does: from the drawer to the start page, into a category,
 * back, into the list of latest articles and into one article, checking what each screen shows.
 */
package se.elderel.android.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.ArticleCategoryFragment;
import se.elderel.android.fragments.ArticleDetailFragment;
import se.elderel.android.fragments.ArticleListFragment;
import se.elderel.android.fragments.LatestArticlesCategoryFragment;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest extends ContentTestSupport {

    @Test
    public void browsesTheStartPageACategoryAndTheLatestArticlesAndReadsOne() {
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_MAIN));
        openFromDrawer(main, main.getString(R.string.localized_menu_articles));
        View start = shown(main, ArticleListFragment.class).requireView();
        // Content arrives from the server, so each screen is polled for a known title.
        assertTrue(texts(start).toString(), waitFor(() -> showsText(start, "10 saker att göra första veckan på campus"), 10000));

        tapInList(start.findViewById(R.id.articleCategoriesRecyclerView), "Karriär & jobb");
        View category = shown(main, ArticleCategoryFragment.class).requireView();
        RecyclerView inCategory = category.findViewById(R.id.articleRecyclerView);
        assertTrue(texts(category).toString(), waitFor(() -> showsText(category, "Skriv ett CV som syns"), 10000));
        // The category holds three articles; this is read at once, because its first title already
        // shows.
        assertEquals(3, inCategory.getAdapter().getItemCount());

        // Back pops the category and shows the start page again.
        main.getOnBackPressedDispatcher().onBackPressed();
        View startAgain = shown(main, ArticleListFragment.class).requireView();
        // Its result is not asserted; it only gives the list time to fill before the tap.
        waitFor(() -> showsText(startAgain, "10 saker att göra första veckan på campus"), 10000);
        tapInList(startAgain.findViewById(R.id.articleListRecyclerView), main.getString(R.string.article_show_all));
        View latest = shown(main, LatestArticlesCategoryFragment.class).requireView();
        RecyclerView latestList = latest.findViewById(R.id.articleRecyclerView);
        // The adapter may not be set at first, hence the null check; eight articles are expected.
        assertTrue(texts(latest).toString(), waitFor(() -> latestList.getAdapter() != null && latestList.getAdapter().getItemCount() == 8, 10000));

        tapInList(latestList, "Spara till resan – studentens guide");
        View article = shown(main, ArticleDetailFragment.class).requireView();
        assertTrue(texts(article).toString(), waitFor(() -> showsText(article, "Sara Ek"), 10000));
        // The article date is shown as dd/MM/yyyy and is checked as ten days before the run's
        // date, so the expected text moves with the clock.
        assertTrue(texts(article).toString(), showsText(article, LocalDate.now().minusDays(10).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))));
    }
}

/*
 * Switches in the article list, then navigates it by link twice, once to a category by a name
 * containing an ampersand and once to an article by id, and checks the decoded texts and the HTML
 * the detail page loads into its web view.
 */
package se.elderel.android.content;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.ArticleCategoryFragment;
import se.elderel.android.fragments.ArticleDetailFragment;
import se.elderel.android.fragments.ArticleListFragment;

/** WordPress sends names and titles HTML-encoded and bodies as HTML: links match the decoded name, screens show decoded text. */
@RunWith(RobolectricTestRunner.class)
public class ArticleHtmlTest extends ContentTestSupport {

    @Test
    public void aLinkNamingAnEncodedCategoryOpensItAndAnArticleShowsDecodedTitleAndItsBodyInTheAppFont() {
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_MAIN));
        ArticleListFragment articles = ArticleListFragment.newInstance();
        main.switchContent(articles, true, false);
        // The link gives the name as a user reads it; it must still match the category although
        // the server's name is HTML-encoded.
        articles.navigate("article/Karriär & jobb");
        View category = shown(main, ArticleCategoryFragment.class).requireView();
        assertTrue(texts(category).toString(), waitFor(() -> showsText(category, "Skriv ett CV som syns"), 10000));

        // A fresh list fragment, so this navigation starts from the list and not from the category
        // screen.
        ArticleListFragment again = ArticleListFragment.newInstance();
        main.switchContent(again, true, false);
        again.navigate("article/107");
        View article = shown(main, ArticleDetailFragment.class).requireView();
        assertTrue(texts(article).toString(), waitFor(() -> showsText(article, "Spara till resan – studentens guide"), 10000));
        // The body reaches the web view through loadDataWithBaseURL, and the shadow keeps the data
        // of the last such call.
        String page = shadowOf((WebView) article.findViewById(R.id.contentWebView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("<body><p>Boka tidigt") && page.contains("url(\"file:///android_asset/Poppins-Regular.ttf\")"));
    }
}

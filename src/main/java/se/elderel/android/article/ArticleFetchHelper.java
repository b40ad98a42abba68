/*
 * Loads the article start page by starting three service requests together: categories, sticky
 * articles and the first page of latest articles. Their results are collected in this object's
 * lists. Every success and failure callback counts down runningTasks, so the listener is called
 * when the third answer arrives, even if some requests failed and their lists stayed empty. The
 * collected lists are then turned into ordered sections: one top-promoted article, then two
 * promoted ones, then latest articles not already shown.
 */
package se.elderel.android.article;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.article.service.ArticleService;
import se.elderel.android.article.service.impl.ArticleServiceImpl;
import se.elderel.android.domain.article.Article;
import se.elderel.android.domain.article.ArticleCategory;
import se.elderel.android.domain.article.ArticleSection;

import static se.elderel.android.article.ArticleSectionType.LATEST;
import static se.elderel.android.article.ArticleSectionType.PROMOTED;
import static se.elderel.android.article.ArticleSectionType.TOP_PROMOTED;

public class ArticleFetchHelper {

    private static final String TAG = ArticleFetchHelper.class.getSimpleName();
    /**
     * Number of requests started by fetch; sections are built once this many callbacks have
     * arrived.
     */
    private static final int TOTAL_TASKS = 3;

    private final ArticleService articleService;
    private final Context context;

    private final List<ArticleCategory> articleCategories = new ArrayList<>();
    private final List<Article> stickyArticles = new ArrayList<>();
    private final List<Article> latestArticles = new ArrayList<>();

    /**
     * Set only at construction and never reset, so each instance serves one fetch call.
     */
    private int runningTasks = TOTAL_TASKS;

    public interface StartPageFetchListener {
        void onFetchStartPageSuccess(final List<ArticleCategory> categories, final List<ArticleSection> sections);
    }

    public ArticleFetchHelper(final ArticleService articleService, final Context context) {
        this.articleService = articleService;
        this.context = context;
    }

    public void fetch(final StartPageFetchListener startPageFetchListener) {
        articleService.getCategories(new OnArticleCategoryFetchSuccess() {
            @Override
            public void onSuccess(@NonNull List<ArticleCategory> articleCategories) {
                ArticleFetchHelper.this.articleCategories.addAll(articleCategories);
                taskFinished(startPageFetchListener);
                Log.i(TAG, "Get article categories success!");
            }
        }, new OnArticleFetchFailed() {
            @Override
            public void onFailure(String message) {
                taskFinished(startPageFetchListener);
                Log.i(TAG, "GET Article categories failed!");
            }
        });

        articleService.getStickyArticles(new OnArticlesFetchSuccess() {
            @Override
            public void onSuccess(@NonNull List<Article> articles) {
                stickyArticles.addAll(articles);
                taskFinished(startPageFetchListener);
                Log.i(TAG, "Get sticky articles success!");
            }
        }, new OnArticleFetchFailed() {
            @Override
            public void onFailure(String message) {
                taskFinished(startPageFetchListener);
                Log.i(TAG, "Get sticky articles failed!");
            }
        });

        articleService.getLatestArticles(1, ArticleServiceImpl.DEFAULT_PAGE_SIZE, new OnArticlesFetchSuccess() {
            @Override
            public void onSuccess(@NonNull List<Article> articles) {
                latestArticles.addAll(articles);
                taskFinished(startPageFetchListener);
                Log.i(TAG, "Get latest articles success!");
            }
        }, new OnArticleFetchFailed() {
            @Override
            public void onFailure(String message) {
                taskFinished(startPageFetchListener);
                Log.i(TAG, "Get latest articles failed!");
            }
        });
    }

    /**
     * Called from every success and failure callback; section building runs on whichever call
     * brings the count to zero.
     */
    private void taskFinished(StartPageFetchListener startPageFetchListener) {
        runningTasks -= 1;
        if (runningTasks == 0) {
            createSections(startPageFetchListener);
        }
    }

    /**
     * Linear scan comparing ids, so distinct Article objects with the same id count as the same
     * article.
     */
    private boolean articlesContainsId(final int articleId, final List<Article> list) {
        for (Article article : list) {
            if (articleId == article.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds sections in display order. Example: sticky ids [5, 7, 9, 11] give top-promoted [5]
     * and promoted [7, 9], and 11 is not shown as sticky. Latest [9, 12, 11] then becomes [12, 11]
     * because 9 was already shown.
     */
    private void createSections(final StartPageFetchListener startPageFetchListener) {
        final List<ArticleSection> sections = new ArrayList<>();
        final List<Article> shownArticles = new ArrayList<>();

        if (!stickyArticles.isEmpty()) {

            // Top promoted articles
            final ArticleSection topPromotedSection = new ArticleSection();
            topPromotedSection.setArticleSectionType(TOP_PROMOTED);
            // subList returns a view backed by stickyArticles, not a copy.
            final List<Article> topPromotedArticles = stickyArticles.subList(0, 1);
            topPromotedSection.setArticles(topPromotedArticles);
            sections.add(topPromotedSection);
            shownArticles.addAll(topPromotedArticles);

            // With exactly two sticky articles the second is left out of the promoted section, so
            // it is not filtered from the latest list either.
            if (stickyArticles.size() >= 3) {
                // Promoted articles
                final ArticleSection promotedSection = new ArticleSection();
                promotedSection.setArticleSectionType(PROMOTED);
                final List<Article> promotedArticles = stickyArticles.subList(1, Math.min(stickyArticles.size(), 3));
                promotedSection.setArticles(promotedArticles);
                sections.add(promotedSection);
                shownArticles.addAll(promotedArticles);
            }

        }


        if (!latestArticles.isEmpty()) {
            // Latest articles
            final ArticleSection latestArticleSection = new ArticleSection();
            // The latest section gets the fixed id -2; the promoted sections are given no id here.
            latestArticleSection.setId(-2);
            latestArticleSection.setArticleSectionType(LATEST);
            // Caps the list at DEFAULT_PAGE_SIZE, the same page size requested in fetch.
            final List<Article> latest20Articles = latestArticles.subList(0, Math.min(latestArticles.size(), ArticleServiceImpl.DEFAULT_PAGE_SIZE));

            // Filter out articles we've already shown in previous sections
            final List<Article> filteredLatestArticles = new ArrayList<>();
            for (Article article : latest20Articles) {
                if (!articlesContainsId(article.getId(), shownArticles)) {
                    filteredLatestArticles.add(article);
                }
            }

            // The section is added even if filtering leaves it empty, because emptiness was
            // checked before filtering.
            latestArticleSection.setArticles(filteredLatestArticles);
            latestArticleSection.setTitle(context.getString(R.string.latest_articles));
            sections.add(latestArticleSection);
        }

        // Categories are passed as collected; if their request failed this is an empty list.
        startPageFetchListener.onFetchStartPageSuccess(articleCategories, sections);

    }
}

/*
 * An article category list that loads the latest articles instead of one category's articles. It
 * reuses the ArticleCategoryFragment screen together with its loading, success and error states.
 */
package se.elderel.android.fragments;

import java.util.List;

import se.elderel.android.article.OnArticleFetchFailed;
import se.elderel.android.article.OnArticlesFetchSuccess;
import se.elderel.android.article.service.impl.ArticleServiceImpl;
import se.elderel.android.domain.article.Article;

public class LatestArticlesCategoryFragment extends ArticleCategoryFragment {

    /**
     * Builds the argument bundle through the parent factory and copies it onto an instance of this
     * subclass, so the parent reads the category id and name as usual.
     */
    public static ArticleCategoryFragment newInstance(int categoryId, String categoryName) {
        ArticleCategoryFragment fragment = new LatestArticlesCategoryFragment();
        fragment.setArguments(ArticleCategoryFragment.newInstance(categoryId, categoryName).getArguments());
        return fragment;
    }

    @Override
    protected void getArticles(int categoryId, int page) {
        // The progress view shows before the request. On success the list is filled and then the
        // content is shown, and any failure shows the error view whatever the message says.
        setLoadingState();
        // Ignores categoryId; page goes in with the default page size.
        articleService.getLatestArticles(page, ArticleServiceImpl.DEFAULT_PAGE_SIZE, new OnArticlesFetchSuccess() {
            @Override
            public void onSuccess(List<Article> articles) {
                setupRecyclerView(articles);
                setSuccessState();
            }
        }, new OnArticleFetchFailed() {
            @Override
            public void onFailure(final String message) {
                setErrorState();
            }
        });
    }
}

package se.elderel.android.fragments;

import java.util.List;

import se.elderel.android.article.OnArticleFetchFailed;
import se.elderel.android.article.OnArticlesFetchSuccess;
import se.elderel.android.domain.article.Article;

public class LatestArticlesCategoryFragment extends ArticleCategoryFragment {

    public static ArticleCategoryFragment newInstance(int categoryId, String categoryName) {
        ArticleCategoryFragment fragment = new LatestArticlesCategoryFragment();
        fragment.setArguments(ArticleCategoryFragment.newInstance(categoryId, categoryName).getArguments());
        return fragment;
    }

    @Override
    protected void getArticles(int start, int rows) {
        setLoadingState();
        // Ignores start; rows goes in as the first argument with a fixed 20 as the second.
        articleService.getLatestArticles(rows, 20, new OnArticlesFetchSuccess() {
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

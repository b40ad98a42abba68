/*
 * Declares asynchronous article lookups that deliver results through callbacks rather than return
 * values: each method takes a success callback and an OnArticleFetchFailed callback. The interface
 * extends Serializable, so implementations must be serializable too.
 */
package se.elderel.android.article.service;

import java.io.Serializable;

import se.elderel.android.article.OnArticleCategoryFetchSuccess;
import se.elderel.android.article.OnArticleFetchFailed;
import se.elderel.android.article.OnArticleFetchSuccess;
import se.elderel.android.article.OnArticlesFetchSuccess;

public interface ArticleService extends Serializable {

    /**
     * page and perPage select one page of the newest articles.
     */
    void getLatestArticles(int page, int perPage, OnArticlesFetchSuccess onArticlesFetchSuccess, OnArticleFetchFailed onArticleFetchFailed);

    void getArticlesByCategory (int page, int categoryId, OnArticlesFetchSuccess onArticlesFetchSuccess, OnArticleFetchFailed onArticleFetchFailed);

    void getArticle(int id, OnArticleFetchSuccess onArticleFetchSuccess, OnArticleFetchFailed onArticleFetchFailed);

    void getStickyArticles(OnArticlesFetchSuccess onArticlesFetchSuccess, OnArticleFetchFailed onArticleFetchFailed);

    void getCategories (OnArticleCategoryFetchSuccess onArticleCategoryFetchSuccess, OnArticleFetchFailed onArticleFetchFailed);
}

/*
 * Fetches articles and categories from a WordPress REST API and hands the parsed results to
 * caller-supplied callbacks. Every public method builds its URL with APIEndPoints.getUrl. The
 * three list methods share getArticles, while getCategories and getArticle create their own
 * listeners. Each request is started with execute() and the method returns at once, so results
 * arrive only through the callbacks. A parse error is logged and routed to onError(null), so
 * callers see one failure path for both network and parse problems, and a null callback is simply
 * skipped.
 */
package se.elderel.android.article.service.impl;

import android.util.Log;

import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import se.elderel.android.article.OnArticleCategoryFetchSuccess;
import se.elderel.android.article.OnArticleFetchFailed;
import se.elderel.android.article.OnArticleFetchSuccess;
import se.elderel.android.article.OnArticlesFetchSuccess;
import se.elderel.android.article.service.ArticleService;
import se.elderel.android.classes.APIEndPoints;
import se.elderel.android.domain.article.Article;
import se.elderel.android.domain.article.ArticleCategory;
import se.elderel.android.helper.JsonParserHelper;
import se.elderel.android.helper.LocaleService;
import se.elderel.android.networking.ApiError;
import se.elderel.android.networking.ApiListener;
import se.elderel.android.networking.JsonArrayRequest;
import se.elderel.android.networking.JsonObjectRequest;

public class ArticleServiceImpl implements ArticleService {

    /**
     * Page size used by getArticlesByCategory, which has no perPage parameter.
     */
    public static final int DEFAULT_PAGE_SIZE = 20;

    private static final String TAG = ArticleServiceImpl.class.getSimpleName();

    @Override
    public void getLatestArticles(int page, int perPage, final OnArticlesFetchSuccess onArticlesFetchSuccess,
                                  final OnArticleFetchFailed onArticleFetchFailed) {
        // The pattern is the full URL returned by getUrl, so the placeholders are filled after the
        // base is joined. The fixed locale keeps number formatting independent of the device
        // default. Example: page 2 and perPage 10 give ...posts?_embed&page=2&per_page=10.
        String endPoint = String.format(new Locale("sv", "se"),
                APIEndPoints.getUrl("/wp-json/wp/v2/posts?_embed&page=%d&per_page=%d"), page, perPage);
        getArticles(endPoint, onArticlesFetchSuccess, onArticleFetchFailed);
    }

    @Override
    public void getCategories(final OnArticleCategoryFetchSuccess onArticleCategoryFetchSuccess, OnArticleFetchFailed onArticleFetchFailed) {

        final String url = APIEndPoints.getUrl("/wp-json/wp/v2/categories?_embed");
        new JsonArrayRequest(url, null, new ApiListener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // The success callback runs inside the try, so an exception thrown by the callback
                // is also logged and reported through onFailure.
                try {
                    List<ArticleCategory> categories = JsonParserHelper.parseArticleCategories(response);
                    if (onArticleCategoryFetchSuccess != null) {
                        onArticleCategoryFetchSuccess.onSuccess(categories);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Error getting data from " + url, e);
                    onError(null);
                }
            }

            @Override
            public void onError(ApiError error) {
                if (onArticleFetchFailed != null) {
                    onArticleFetchFailed.onFailure("Error getting articles, url: " + url);
                }
            }
        }).execute();
    }

    @Override
    public void getArticlesByCategory(int page, int categoryId, final OnArticlesFetchSuccess onArticlesFetchSuccess,
                                      final OnArticleFetchFailed onArticleFetchFailed) {
        // categoryId is turned into a string for the %s slot. With page 3 and category 7 the query
        // ends page=3&categories=7&per_page=20.
        String endPoint = String.format(new Locale("sv", "se"),
                APIEndPoints.getUrl("/wp-json/wp/v2/posts?_embed&page=%d&categories=%s&per_page=%d"), page, String.valueOf(categoryId), DEFAULT_PAGE_SIZE);
        getArticles(endPoint, onArticlesFetchSuccess, onArticleFetchFailed);
    }

    @Override
    public void getArticle(int id, final OnArticleFetchSuccess onArticleFetchSuccess, final OnArticleFetchFailed onArticleFetchFailed) {
        // Built like the list URLs, but the locale comes from LocaleService and the id is a path
        // segment: id 42 gives .../posts/42?_embed.
        String url = String.format(LocaleService.swedishLocale(), APIEndPoints.getUrl("/wp-json/wp/v2/posts/%d?_embed"), id);
        new JsonObjectRequest(url, null, new ApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject data) {
                try {
                    Article article = JsonParserHelper.parseArticle(data);
                    if (onArticleFetchSuccess != null) {
                        onArticleFetchSuccess.onSuccess(article);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Error getting data from " + url, e);
                    onError(null);
                }
            }

            @Override
            public void onError(ApiError error) {
                if (onArticleFetchFailed != null) {
                    onArticleFetchFailed.onFailure("Error getting article, url: " + url);
                }
            }
        }).execute();
    }

    @Override
    public void getStickyArticles(OnArticlesFetchSuccess onArticlesFetchSuccess, OnArticleFetchFailed onArticleFetchFailed) {
        // Sticky posts are requested without page or per_page, so the server's defaults apply.
        String endPoint = APIEndPoints.getUrl("/wp-json/wp/v2/posts?sticky=true&_embed");
        getArticles(endPoint, onArticlesFetchSuccess, onArticleFetchFailed);
    }

    /**
     * Shared request path for the list endpoints. It parses the response array into articles and
     * reports success or failure through the given callbacks.
     */
    private void getArticles(String url, final OnArticlesFetchSuccess onArticlesFetchSuccess,
                             final OnArticleFetchFailed onArticleFetchFailed) {
        new JsonArrayRequest(url, null, new ApiListener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    List<Article> articles = JsonParserHelper.parseArticles(response);
                    if (onArticlesFetchSuccess != null) {
                        onArticlesFetchSuccess.onSuccess(articles);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Error getting data from " + url, e);
                    // Passing null reuses onError's failure message; onError never reads the
                    // ApiError argument.
                    onError(null);
                }

            }

            @Override
            public void onError(ApiError error) {
                if (onArticleFetchFailed != null) {
                    onArticleFetchFailed.onFailure("Error getting articles, url: " + url);
                }
            }
        }).execute();
    }

}

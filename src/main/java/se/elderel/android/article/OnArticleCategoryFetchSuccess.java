/*
 * Callback receiving the non-null list of article categories after a successful fetch.
 */
package se.elderel.android.article;

import androidx.annotation.NonNull;

import java.util.List;

import se.elderel.android.domain.article.ArticleCategory;

public interface OnArticleCategoryFetchSuccess {
    void onSuccess(@NonNull final List<ArticleCategory> articleCategories);
}

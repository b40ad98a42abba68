/*
 * Callback receiving a non-null list of articles after a successful fetch.
 */
package se.elderel.android.article;

import androidx.annotation.NonNull;

import java.util.List;

import se.elderel.android.domain.article.Article;

public interface OnArticlesFetchSuccess {
    void onSuccess(@NonNull final List<Article> articles);
}

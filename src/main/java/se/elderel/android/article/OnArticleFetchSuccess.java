/*
 * Callback receiving a single non-null article after a successful fetch.
 */
package se.elderel.android.article;

import androidx.annotation.NonNull;

import se.elderel.android.domain.article.Article;

public interface OnArticleFetchSuccess {
    void onSuccess(@NonNull final Article article);
}

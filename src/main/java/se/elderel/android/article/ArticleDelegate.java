/*
 * Navigation callbacks that open one article by id, a category, or the latest-articles category.
 */
package se.elderel.android.article;

import java.io.Serializable;

import se.elderel.android.domain.article.ArticleCategory;

public interface ArticleDelegate extends Serializable {
    void showArticle(int articleId);

    void showCategory(ArticleCategory category);

    void showLatestArticleCategory();
}

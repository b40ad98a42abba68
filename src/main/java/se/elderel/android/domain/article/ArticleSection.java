/*
 * Holds one section of the article start page: an optional id, a title, the ArticleSectionType
 * that picks how it is shown, its articles and an optional category, all set from outside.
 */
package se.elderel.android.domain.article;

import java.util.List;

import se.elderel.android.article.ArticleSectionType;

/**
 * One section of the article start page; its type decides how its articles are shown. The id is
 * null unless set.
 */
public class ArticleSection {

    /**
     * Boxed Integer so that "no id" can be null. Callers must null-check it before unboxing.
     */
    private Integer id;
    private String title;
    private ArticleSectionType articleSectionType;
    private List<Article> articles;
    /**
     * There is no setter here, so the category stays null unless something else assigns it.
     */
    private ArticleCategory articleCategory;

    public Integer getId() {
        return id;
    }

    /**
     * Takes an int, so once an id is set this setter can never put it back to null.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArticleSectionType getArticleSectionType() {
        return articleSectionType;
    }

    public void setArticleSectionType(ArticleSectionType articleSectionType) {
        this.articleSectionType = articleSectionType;
    }

    public List<Article> getArticles() {
        return articles;
    }

    public void setArticles(List<Article> articles) {
        this.articles = articles;
    }

    public ArticleCategory getArticleCategory() {
        return articleCategory;
    }
}

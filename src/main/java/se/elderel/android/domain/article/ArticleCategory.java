/*
 * Holds an article category, filled through setters: id, name, slug, picture URL and a list of its
 * latest articles.
 */
package se.elderel.android.domain.article;

import java.util.List;

/**
 * An article category with its picture and latest articles.
 */
public class ArticleCategory {

    /**
     * An int, so a category whose id was never set reads as 0.
     */
    private int id;
    private String name;
    private String slug;
    private String imageUrl;
    /**
     * Keeps the list reference it is given, so later changes to that list show through here. It is
     * null until set.
     */
    private List<Article> latestArticles;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLatestArticles(List<Article> latestArticles) {
        this.latestArticles = latestArticles;
    }
}

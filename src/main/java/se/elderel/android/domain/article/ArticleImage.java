/*
 * Wraps the URL of an article's featured image. Article.hasImage() treats a null or empty URL as
 * no image.
 */
package se.elderel.android.domain.article;

/**
 * The featured image of an article.
 */
public class ArticleImage {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}

/*
 * Holds an article author's name and the URL of their picture, both set through setters.
 */
package se.elderel.android.domain.article;

/**
 * The author of an article, with the URL of the author's picture.
 */
public class ArticleAuthor {

    private String name;
    /**
     * Holds a URL string, not image data. It is null until set.
     */
    private String image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}

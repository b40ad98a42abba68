/*
 * Holds one blog article as plain mutable fields: id, HTML title, excerpt and content, the
 * server's date strings, and optional image and author objects. hasImage() is the one derived
 * value.
 */
package se.elderel.android.domain.article;

import android.text.TextUtils;

/**
 * A blog article: title and excerpt (text) and content are HTML, the dates are as the server
 * sends them.
 */
public class Article {

    /**
     * An int, so an article whose id was never set reads as 0.
     */
    private int id;
    private String title;
    private String text;
    private String content;
    private String publishDate;
    private String modifiedDate;
    private ArticleImage articleImage;
    private ArticleAuthor articleAuthor;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public ArticleImage getArticleImage() {
        return articleImage;
    }

    public void setArticleImage(ArticleImage articleImage) {
        this.articleImage = articleImage;
    }

    /**
     * Returns true only when an image object exists and its URL is neither null nor "". For
     * example, an ArticleImage with imageUrl "" gives false, and so does a null articleImage. The
     * null check comes first, so it never throws.
     */
    public boolean hasImage() {
        return articleImage != null && !TextUtils.isEmpty(articleImage.getImageUrl());
    }

    public ArticleAuthor getArticleAuthor() {
        return articleAuthor;
    }

    public void setArticleAuthor(ArticleAuthor articleAuthor) {
        this.articleAuthor = articleAuthor;
    }
}

/*
 * Holds the URL of an in-app message's full screen image, the link a tap on it opens, and that
 * link's type, all as raw strings set from outside.
 */
package se.elderel.android.domain.messages;

/**
 * The full screen image of an in-app message and the link a tap on it opens.
 */
public class InAppMessageImage {

    private String url;
    private String link;
    private String linkType;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }
}

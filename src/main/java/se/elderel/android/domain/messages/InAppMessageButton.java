/*
 * Holds one button of an in-app message: its text and colours, border, corner style and side
 * padding, the link it opens with its linkType, and a visibility flag. Every field is plain and
 * set from outside. Nothing here interprets or checks them.
 */
package se.elderel.android.domain.messages;

/**
 * A button of an in-app message: its text, look and the link it opens (linkType "internal" navigates inside the app).
 */
public class InAppMessageButton {

    private String text;
    private String textColor;
    private String backgroundColor;
    private String borderColor;
    private String corners;
    /**
     * An int that defaults to 0 when never set.
     */
    private int sidePadding;
    private String link;
    /**
     * Kept as a raw string. The value "internal" in the class comment is compared by whoever
     * handles the tap, not in this class.
     */
    private String linkType;
    /**
     * Defaults to false, so a new button counts as hidden until setVisible(true) is called.
     */
    private boolean visible;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public String getCorners() {
        return corners;
    }

    public void setCorners(String corners) {
        this.corners = corners;
    }

    public int getSidePadding() {
        return sidePadding;
    }

    public void setSidePadding(int sidePadding) {
        this.sidePadding = sidePadding;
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

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}

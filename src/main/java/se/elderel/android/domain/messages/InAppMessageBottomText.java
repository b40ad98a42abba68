/*
 * Holds the styling and timing of the bottom text of an in-app message: text, colour, font, size
 * and a delay in seconds, all plain fields set from outside.
 */
package se.elderel.android.domain.messages;

/**
 * Text shown at the bottom of an in-app message, with its look and the delay before it shows.
 */
public class InAppMessageBottomText {

    private String text;
    /**
     * The colour and font are kept as raw strings. Nothing here checks their format.
     */
    private String textColor;
    private String textFont;
    /**
     * Both ints default to 0 when never set. Nothing here rejects negative values.
     */
    private int textSize;
    private int visibleAfterSeconds;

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

    public String getTextFont() {
        return textFont;
    }

    public void setTextFont(String textFont) {
        this.textFont = textFont;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getVisibleAfterSeconds() {
        return visibleAfterSeconds;
    }

    public void setVisibleAfterSeconds(int visibleAfterSeconds) {
        this.visibleAfterSeconds = visibleAfterSeconds;
    }
}

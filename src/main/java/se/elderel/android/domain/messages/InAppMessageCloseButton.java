/*
 * Holds the colour of an in-app message's close button and whether it shows. Both fields are set
 * from outside.
 */
package se.elderel.android.domain.messages;

/**
 * The close button of an in-app message.
 */
public class InAppMessageCloseButton {

    private String color;
    /**
     * Defaults to false, so a new close button counts as hidden until it is set visible.
     */
    private boolean visible;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}

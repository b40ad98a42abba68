/*
 * Groups the two buttons of an in-app message with their layout values: a placement string, a
 * bottom margin and a visibility delay in seconds.
 */
package se.elderel.android.domain.messages;

public class InAppMessageButtons {

    /**
     * Either button may stay null if never set, and the int fields default to 0 when never set.
     */
    private InAppMessageButton positiveButton;
    private InAppMessageButton negativeButton;
    /**
     * Placement is free text; no set of allowed values is checked here.
     */
    private String placement;
    private int marginBottom;
    private int visibleAfterSeconds;

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public int getVisibleAfterSeconds() {
        return visibleAfterSeconds;
    }

    public void setVisibleAfterSeconds(int visibleAfterSeconds) {
        this.visibleAfterSeconds = visibleAfterSeconds;
    }

    public InAppMessageButton getPositiveButton() {
        return positiveButton;
    }

    public void setPositiveButton(InAppMessageButton positiveButton) {
        this.positiveButton = positiveButton;
    }

    public InAppMessageButton getNegativeButton() {
        return negativeButton;
    }

    public void setNegativeButton(InAppMessageButton negativeButton) {
        this.negativeButton = negativeButton;
    }
}

/*
 * Contract for applying the visibility that a StyleContext describes to its view.
 */
package se.elderel.android.fragments.messaging.visibility;

public interface VisibilityStyleHandler {
    void handle(StyleContext styleContext);
}

package se.elderel.android.classes.Navigation;

/**
 * Implemented by screens that can handle a deep link path
 */
public interface Navigatable {
    /**
     * @param payload The path to navigate to
     */
    void navigate(String payload);
}

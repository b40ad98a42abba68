/*
 * Declares a single no-argument callback, validateAndToggleNextButton, for implementers to run.
 */
package se.elderel.android.fragments.delegate;

public interface SuperFormValidatable {
    void validateAndToggleNextButton();
}

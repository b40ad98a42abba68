/*
 * Receives taps on an alert's positive and negative buttons.
 */
package se.elderel.android.fragments.alert;

public interface AppAlertDelegate {
    void onClickPositiveButton();
    void onClickNegativeButton();
}

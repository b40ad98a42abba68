/*
 * Notified when the event filter view is shown or hidden.
 */
package se.elderel.android.classes.service.event;

public interface OnFilterActionListener {

    void didShowFilterView();
    void didHideFilterView();
}

/*
 * Listener given a message, from the server or the localized fallback.
 */
package se.elderel.android.classes.service.frejaeid;

public interface OnFrejaTaskFailed {

    void onTaskFailed(String message);
}

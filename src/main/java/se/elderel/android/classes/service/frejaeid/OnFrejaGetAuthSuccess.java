/*
 * Listener given the app link and auth reference after init succeeds.
 */
package se.elderel.android.classes.service.frejaeid;

public interface OnFrejaGetAuthSuccess {
    void onFrejaGetAuthSuccess(String appLink, String authRef);
}

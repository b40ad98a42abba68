/*
 * Callback that receives a resolved destination path, or null when resolution failed.
 */
package se.elderel.android.classes.service.deeplink;

public interface OnUrlResolvedListener {

    void onResolved(final String destination);
}

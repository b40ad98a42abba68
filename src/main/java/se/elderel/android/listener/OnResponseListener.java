package se.elderel.android.listener;

/**
 * A callback that reports whether a response resulted in an update.
 */
public interface OnResponseListener {
    void onResponse(boolean isUpdated);
}

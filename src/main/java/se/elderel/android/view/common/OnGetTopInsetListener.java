package se.elderel.android.view.common;

/**
 * Listener for handling window inset changes in custom views.
 */
public interface OnGetTopInsetListener {
    /**
     * The height is passed as an int as delivered by the caller.
     */
    void onGetTopInset(int topInsetHeight);
}

/*
 * A single callback with no arguments, invoked when a banner is clicked.
 */
package se.elderel.android.listener;

public interface OnBannerClickListener {
    void onClickBanner();
}

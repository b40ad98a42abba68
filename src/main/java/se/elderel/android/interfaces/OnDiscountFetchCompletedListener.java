/*
 * Reports whether a discount fetch ended in success.
 */
package se.elderel.android.interfaces;

public interface OnDiscountFetchCompletedListener {
	void onDiscountFetchCompleted(boolean success);
}

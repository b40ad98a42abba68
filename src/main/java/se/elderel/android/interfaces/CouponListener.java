/*
 * Coupon contract: an active check, callback removal, a popup built from a prefix, and a used
 * notice.
 */
package se.elderel.android.interfaces;

public interface CouponListener {

	boolean isActive();
	void removeCallback();
	void showDigitalPopup(String prefix);
	void onCouponUsed();
}

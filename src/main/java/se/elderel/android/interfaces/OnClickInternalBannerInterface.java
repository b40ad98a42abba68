/*
 * Click callback that carries the tapped InternalBanner.
 */
package se.elderel.android.interfaces;

import se.elderel.android.domain.InternalBanner;

public interface OnClickInternalBannerInterface {
	void onClickBanner(InternalBanner section);
}

/*
 * Like-button callback with the Partner, its position and the new liked state.
 */
package se.elderel.android.interfaces;

import se.elderel.android.domain.Partner;

public interface OnPartnerLikeListener {
	void onClickLikeButton(
			Partner partner,
			int position,
			boolean newLikedState
	);
}

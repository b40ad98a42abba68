/*
 * Callback for a tap on a search text field, passing its DiscountSection.
 */
package se.elderel.android.interfaces;

import se.elderel.android.domain.DiscountSection;

public interface OnClickSearchTextFieldListener {
	void onClickSearchTextField(DiscountSection discountSection);
}

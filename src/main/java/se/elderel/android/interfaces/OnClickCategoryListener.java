/*
 * Click callback that passes the tapped Category.
 */
package se.elderel.android.interfaces;

import se.elderel.android.domain.Category;

public interface OnClickCategoryListener {
	void onClickCategory(Category category);
}

/*
 * Callbacks that deliver loaded local partners and categories; only partner loading has its own
 * failure callback.
 */
package se.elderel.android.interfaces;

import java.util.List;

import se.elderel.android.domain.Category;
import se.elderel.android.domain.Partner;

public interface LocalMapDelegate {
	void onGetLocalPartnersSuccess(List<Partner> results);
	void onGetLocalCategoriesSuccess(List<Category> results);
	void onGetLocalPartnersFail();
}

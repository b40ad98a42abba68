/*
 * Callbacks for picking a local city and for the success or failure of loading local sections.
 */
package se.elderel.android.interfaces;

import se.elderel.android.domain.LocalCity;

public interface LocalDiscountsDelegate {

	void onCitySelected(LocalCity selectedCity);

	void onGetLocalSectionsSuccess();

	void onGetLocalSectionsFail();

}

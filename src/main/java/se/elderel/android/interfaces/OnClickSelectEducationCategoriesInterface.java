/*
 * Select callback that delivers a list of EducationCategory items.
 */
package se.elderel.android.interfaces;

import java.util.List;

import se.elderel.android.domain.EducationCategory;

public interface OnClickSelectEducationCategoriesInterface {

	public void onClickSelect(List<EducationCategory> list);

}

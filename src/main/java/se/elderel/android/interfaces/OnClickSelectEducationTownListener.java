/*
 * Callback that delivers a chosen list of EducationLocation items.
 */
package se.elderel.android.interfaces;

import java.util.List;

import se.elderel.android.domain.EducationLocation;

public interface OnClickSelectEducationTownListener {

	public void onClickTowns(List<EducationLocation> list);

}

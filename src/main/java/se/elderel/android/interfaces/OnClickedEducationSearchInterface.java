/*
 * Search callback that passes the filters in one call: a semester, lists of locations, categories
 * and providers, a minimum and maximum position, and a list of type strings.
 */
package se.elderel.android.interfaces;

import java.util.List;

import se.elderel.android.domain.EducationCategory;
import se.elderel.android.domain.EducationLocation;
import se.elderel.android.domain.EducationProvider;
import se.elderel.android.domain.EducationSemester;

public interface OnClickedEducationSearchInterface {

	void onClickSearch(EducationSemester semester, List<EducationLocation> locations, List<EducationCategory> categories, List<EducationProvider> providers, int positionMin, int positionMax, List<String> typeList);

}

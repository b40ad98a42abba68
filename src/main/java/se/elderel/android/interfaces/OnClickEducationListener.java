/*
 * Read-more click callback with both the list position and the Education item.
 */
package se.elderel.android.interfaces;

import se.elderel.android.domain.Education;

public interface OnClickEducationListener {

	void onClickReadMore(int position, Education education);

}

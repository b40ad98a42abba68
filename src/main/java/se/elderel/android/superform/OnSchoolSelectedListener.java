/*
 * Lets callers veto a school pick by returning true, and react to valid picks.
 */
package se.elderel.android.superform;

import se.elderel.android.classes.School;

public interface OnSchoolSelectedListener {

    public boolean onSchoolSelected(School school);

    public void didSelectValidSchool();

}

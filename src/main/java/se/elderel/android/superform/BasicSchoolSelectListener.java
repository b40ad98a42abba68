/*
 * Blocks schools that are not selectable by showing an alert and telling the caller to skip its
 * normal selection. It also asks the form to revalidate once a valid school is chosen.
 */
package se.elderel.android.superform;

import android.app.Activity;

import se.elderel.android.classes.School;
import se.elderel.android.fragments.delegate.SuperFormValidatable;
import se.elderel.android.view.school.SchoolNonSelectableAlert;

public class BasicSchoolSelectListener implements OnSchoolSelectedListener {

    private final Activity activity;

    private final SuperFormValidatable superFormValidatable;

    public BasicSchoolSelectListener(Activity activity, SuperFormValidatable superFormValidatable) {
        this.activity = activity;
        this.superFormValidatable = superFormValidatable;

    }

    @Override
    public boolean onSchoolSelected(School school) {
        // A null school falls through and returns false, so only a non-null, non-selectable school
        // is blocked.
        if (school != null && !school.isSelectable()) {
            SchoolNonSelectableAlert alert = new SchoolNonSelectableAlert();
            alert.show(activity, school);

            // Prevent set and dismissal of dialog
            return true;
        }

        // No action to be taken, set the selected school
        return false;
    }

    @Override
    public void didSelectValidSchool() {
        // The form delegate is optional; without it nothing is revalidated.
        if (superFormValidatable != null) {
            superFormValidatable.validateAndToggleNextButton();
        }
    }

}

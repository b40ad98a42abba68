/*
 * Adds to the basic school check so that picking a selectable school narrows the education
 * drop-down to that school's category. It shares an EducationSpinnerHandler with its creator, and
 * the handler's adapter receives the narrowed list.
 */
package se.elderel.android.superform;

import android.app.Activity;

import java.util.List;

import se.elderel.android.adapter.EducationSpinnerDropDownAdapter;
import se.elderel.android.classes.Education;
import se.elderel.android.classes.EducationSpinnerHandler;
import se.elderel.android.classes.School;
import se.elderel.android.fragments.delegate.SuperFormValidatable;

public class ActivateSchoolSelectListener extends BasicSchoolSelectListener {

    private final EducationSpinnerHandler educationSpinnerHandler;

    public ActivateSchoolSelectListener(Activity activity, SuperFormValidatable superFormValidatable, EducationSpinnerHandler educationSpinnerHandler) {
        super(activity, superFormValidatable);
        this.educationSpinnerHandler = educationSpinnerHandler;
    }

    @Override
    public boolean onSchoolSelected(School school) {
        // True means the parent already showed the non-selectable alert, so no filtering happens
        // and the pick is blocked.
        if (super.onSchoolSelected(school)) {
            return true;
        }

        // Filter educations
        String category = school.getCategory();

        // With no educations loaded there is nothing to filter, and the adapter keeps its items.
        if (!educationSpinnerHandler.getEducations().isEmpty()) {
            List<Education> filteredEducations = educationSpinnerHandler.getEducationsByCategory(category);
            // When no education matches the category, the full list is shown rather than an empty
            // drop-down.
            if (filteredEducations.isEmpty()) {
                filteredEducations = educationSpinnerHandler.getEducations();
            }

            EducationSpinnerDropDownAdapter adapter = educationSpinnerHandler.getEducationSpinnerDropDownAdapter();
            if (adapter != null) {
                adapter.setItems(filteredEducations);
            }
        }

        // False lets the dialog store the school and close.
        return false;
    }
}

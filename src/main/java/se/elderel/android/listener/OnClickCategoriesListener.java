package se.elderel.android.listener;

import java.util.List;

import se.elderel.android.domain.JobCategory;

/**
 * A callback that receives the job categories selected when the choice is confirmed.
 */
public interface OnClickCategoriesListener {
    public void onClickDone(List<JobCategory> selectedCategories);
}

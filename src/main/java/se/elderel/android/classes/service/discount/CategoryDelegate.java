/*
 * Callback pair that reports either a loaded category or a failure to load one.
 */
package se.elderel.android.classes.service.discount;

import se.elderel.android.domain.Category;

public interface CategoryDelegate {

    void onGetCategorySuccess(Category category);

    void onGetCategoryFail();
}

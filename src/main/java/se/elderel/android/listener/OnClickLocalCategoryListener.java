package se.elderel.android.listener;

import se.elderel.android.domain.Category;

/**
 * Lets a category list ask whether a category is selected and report clicks on it.
 */
public interface OnClickLocalCategoryListener {
    boolean isCategorySelected(Category category);
    void onClickCategory(Category category);
}

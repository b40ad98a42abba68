package se.elderel.android.listener;

import se.elderel.android.domain.SectionCategory;

/**
 * A callback that receives the section category the user clicked.
 */
public interface OnClickCategoryListener {
    void onClickCategory(SectionCategory category);
}

/*
 * Notified when a category chip is tapped; the category is null after a deselect.
 */
package se.elderel.android.superform;

public interface OnClickSchoolCategoryListener {

    void onClickSchoolCategory(String category);

}

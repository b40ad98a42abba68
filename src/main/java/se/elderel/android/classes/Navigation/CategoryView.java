/*
 * Opens a CategoryFragment for a category and an optional subcategory through the activity. The
 * static helper reads a category id from a deep-link path.
 */
package se.elderel.android.classes.Navigation;

import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.CategoryFragment;
import se.elderel.android.interfaces.NavigationExecutor;

 public class CategoryView implements NavigationExecutor {

    private final SlidingContentActivity activity;
    private final int categoryId;
    private final int subCategoryId;

    public CategoryView(SlidingContentActivity activity, int categoryId) {
        // -1 is passed as the subcategory when only a category is given.
        this(activity, categoryId, -1);
    }

    public CategoryView(SlidingContentActivity activity, int categoryId, int subCategoryId) {
        this.activity = activity;
        this.categoryId = categoryId;
        this.subCategoryId = subCategoryId;
    }

    @Override
    public void goTo() {
        activity.switchContent(CategoryFragment.newInstance(categoryId, subCategoryId), true);
    }

    public static int parseCategoryId(String url) {
        // Example: "Category/12" becomes "category/12" and then "12", which parses to 12. Any
        // non-numeric remainder makes parseInt throw NumberFormatException.
        url = url.toLowerCase().replace("category/", "");
        return Integer.parseInt(url);
    }

}

/*
 * Builds a map from category id to drawable once per instance and looks ids up with a globe
 * fallback.
 */
package se.elderel.android.helper;

import android.util.SparseIntArray;

import se.elderel.android.R;

/**
 * Maps a main category id to its small bundled icon, for lists that show categories without
 * loading the server icon.
 */
public class CategoryIconMapper {

    private final SparseIntArray icons = new SparseIntArray();

    public CategoryIconMapper() {
        // An entry's position in this array sets its id: index 0 is id 1, so inserting or
        // reordering entries shifts the icon of every later category.
        int[] iconsInIdOrder = {R.drawable.ic_clothes, R.drawable.ic_beauty, R.drawable.ic_food,
                R.drawable.ic_travel, R.drawable.ic_electronics, R.drawable.ic_sport,
                R.drawable.ic_entertainment, R.drawable.ic_homedeco, R.drawable.ic_education,
                R.drawable.ic_courslitterature, R.drawable.ic_bank, R.drawable.ic_farmacy,
                R.drawable.ic_magazines, R.drawable.ic_moving, R.drawable.ic_party,
                R.drawable.ic_family, R.drawable.ic_branding, R.drawable.ic_computer,
                R.drawable.ic_mobile, R.drawable.ic_sexlust};
        for (int i = 0; i < iconsInIdOrder.length; i++) {
            // Example: ic_food at index 2 is stored under id 3; ids 1 to 20 are filled.
            icons.put(i + 1, iconsInIdOrder[i]);
        }
    }

    /**
     * Categories without an icon of their own get the globe.
     */
    public int getSmallCategoryIcon(int categoryId) {
        // Ids 0, negative or above 20 get the globe.
        return icons.get(categoryId, R.drawable.ic_globe);
    }
}

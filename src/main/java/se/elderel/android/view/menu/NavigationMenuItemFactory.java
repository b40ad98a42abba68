/*
 * Static helpers that fix the item type codes: 0 for headers, 1 for static menu items with an id
 * and an icon, and 2 for category items that carry their Category.
 */
package se.elderel.android.view.menu;

import se.elderel.android.domain.Category;

public class NavigationMenuItemFactory {

    /**
     * The category must not be null, because its name is read for the title. The id and icon stay
     * 0.
     */
    public static NavigationMenuItem createCategoryItem(Category category) {
        return new NavigationMenuItemBuilder()
                .setType(2)
                .setTitle(category.getName())
                .setCategory(category)
                .build();
    }

    public static NavigationMenuItem createHeaderItem(String title) {
        return new NavigationMenuItemBuilder()
                .setType(0)
                .setTitle(title)
                .build();
    }

    public static NavigationMenuItem createMenuItem(String title, int menuItemId, int iconResource) {
        return new NavigationMenuItemBuilder()
                .setType(1)
                .setTitle(title)
                .setId(menuItemId)
                .setIconDrawableResource(iconResource)
                .build();
    }
}

/*
 * Click callback for drawer items, split into category items and all other menu items.
 */
package se.elderel.android.view.menu;

import se.elderel.android.domain.Category;

public interface OnClickNavigationMenuItemListener {
    void onClickCategoryMenuItem(Category category);
    void onClickMenuItem(NavigationMenuItem navigationMenuItem);
}

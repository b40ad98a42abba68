/*
 * The items are built once, in the private constructor reached through the static of method.
 * getNavigationMenuItems returns that same list, not a copy. Which static items appear depends on
 * the current country and the stored student login status, both read at construction. A menu built
 * before either changes keeps the old set.
 */
package se.elderel.android.view.menu;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.domain.Category;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.country.CountryUtil;
import se.elderel.android.helper.util.ArrayUtil;

/**
 * Builds the flat item list a drawer adapter renders: the static items under a menu header, then
 * the category items under a header of their own.
 */
public class NavigationMenu {
    private final List<NavigationMenuItem> navigationMenuItems = new ArrayList<>();

    public static NavigationMenu of(Context context, List<Category> categories) {
        return new NavigationMenu(context, categories);
    }

    public List<NavigationMenuItem> getNavigationMenuItems() {
        return navigationMenuItems;
    }

    private NavigationMenu(Context context, List<Category> categories) {
        addMenuItems(context, navigationMenuItems, categories);
    }

    private void addMenuItems(Context context, List<NavigationMenuItem> navigationItems, List<Category> categories) {
        addStaticMenuItems(context, navigationItems);
        addCategoryMenuItems(context, navigationItems, categories);
    }

    /**
     * Example: in Sweden with a student logged in, this adds the header plus seven items with ids
     * 0 to 6, which is eight entries. For Pl with no student login it adds only the header,
     * tickets, customer service and settings, which is four entries.
     */
    private void addStaticMenuItems(Context context, List<NavigationMenuItem> navigationItems) {
        navigationItems.add(NavigationMenuItemFactory.createHeaderItem(context.getString(R.string.localized_menu_menu)));
        // Articles is dropped for Pl. Every item keeps a fixed id whichever items are skipped, so
        // a click handler can switch on the id rather than on the list position.
        if (!CountryUtil.isCurrentCountryPl()) {
            navigationItems.add(NavigationMenuItemFactory.createMenuItem(
                    context.getString(R.string.localized_menu_articles),
                    0,
                    R.drawable.ic_library_24dp));
        }
        navigationItems.add(NavigationMenuItemFactory.createMenuItem(
                context.getString(R.string.localized_menu_my_tickets),
                1,
                R.drawable.ic_ticket));
        navigationItems.add(NavigationMenuItemFactory.createMenuItem(
                context.getString(R.string.localized_menu_customer_service_title),
                2,
                R.drawable.ic_help_outline_black_24dp));
        // Discounts appear only while the stored student login status is true.
        if (ElderelApplication.getPreferencesHandler().getStudentLoginStatus()) {
            navigationItems.add(NavigationMenuItemFactory.createMenuItem(
                    context.getString(R.string.localized_menu_my_discounts_title),
                    3,
                    R.drawable.baseline_favorite_black_24));
        }
        // Job and education items are added together and only for Sweden.
        if (CountryUtil.isCurrentCountrySweden()) {
            navigationItems.add(NavigationMenuItemFactory.createMenuItem(
                    context.getString(R.string.localized_menu_student_job_title),
                    4,
                    R.drawable.ic_work_black_24dp));
            navigationItems.add(NavigationMenuItemFactory.createMenuItem(
                    context.getString(R.string.localized_menu_education_title),
                    5,
                    R.drawable.ic_school_black_24dp));
        }
        navigationItems.add(NavigationMenuItemFactory.createMenuItem(
                context.getString(R.string.localized_menu_settings_title),
                6,
                R.drawable.ic_settings_black_24dp));
    }

    private void addCategoryMenuItems(Context context, List<NavigationMenuItem> navigationItems, List<Category> categories) {
        // With no categories their header is also left out; the static items stay.
        if (ArrayUtil.isEmpty(categories)) return;
        navigationItems.add(NavigationMenuItemFactory.createHeaderItem(context.getString(R.string.localized_menu_categories)));
        // Each category becomes a type-2 item, in the order given, with no id or icon set.
        for (Category category : categories)
            navigationItems.add(NavigationMenuItemFactory.createCategoryItem(category));
    }
}

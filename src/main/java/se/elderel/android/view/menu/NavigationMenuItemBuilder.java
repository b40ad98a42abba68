/*
 * Fluent builder that collects the fields of one navigation item and copies them into a new
 * NavigationMenuItem on build. Fields never set keep the Java defaults: 0 for the ints, null for
 * the title and the category.
 */
package se.elderel.android.view.menu;

import se.elderel.android.domain.Category;

public class NavigationMenuItemBuilder {
    private int type;
    private String title;
    private int id;
    private int iconDrawableResource;
    private Category category;

    public NavigationMenuItemBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public NavigationMenuItemBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public NavigationMenuItemBuilder setId(int id) {
        this.id = id;
        return this;
    }

    public NavigationMenuItemBuilder setIconDrawableResource(int iconDrawableResource) {
        this.iconDrawableResource = iconDrawableResource;
        return this;
    }

    public NavigationMenuItemBuilder setCategory(Category category) {
        this.category = category;
        return this;
    }

    /**
     * Each call creates a fresh item, so one builder can produce several items. Later setter calls
     * do not alter items that were already built.
     */
    public NavigationMenuItem build() {
        NavigationMenuItem item = new NavigationMenuItem();
        item.setType(type);
        item.setTitle(title);
        item.setId(id);
        item.setIconDrawableResource(iconDrawableResource);
        item.setCategory(category);
        return item;
    }
}

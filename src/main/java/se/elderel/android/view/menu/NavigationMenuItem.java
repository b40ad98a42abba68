/*
 * Carries one side-menu row as plain mutable fields set through setters. Nothing checks that type,
 * id, icon and category agree, so the builder and the code that shows the rows must keep them
 * consistent.
 */
package se.elderel.android.view.menu;

import se.elderel.android.domain.Category;

/**
 * One row of the side menu, made by NavigationMenuItemBuilder. The type picks the row layout; a
 * category row carries its Category.
 */
public class NavigationMenuItem {
    /**
     * The meaning of each type value is defined by the code that builds and shows rows, not here.
     */
    private int type;
    private String title;
    private int id;
    private int iconDrawableResource;
    private Category category;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIconDrawableResource() {
        return iconDrawableResource;
    }

    public void setIconDrawableResource(int iconDrawableResource) {
        this.iconDrawableResource = iconDrawableResource;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }
}

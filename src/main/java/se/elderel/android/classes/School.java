/*
 * Immutable row values for the school picker; callers use isHeader and isSelectable to decide how
 * to treat a row.
 */
package se.elderel.android.classes;

/**
 * A row of the school picker: either a category header (its name is the category) or a school.
 */
public class School {
    private final String name;
    private final int id;
    private final boolean selectable;
    private final String category;
    private final boolean header;

    /**
     * A row without a school id: a category header, or a prompt when header is false. Neither can
     * be selected.
     */
    public School(String name, boolean header) {
        // Uses id 0 and makes the name its own category, e.g. a header "Universities" gets
        // category "Universities".
        this(name, 0, false, name, header);
    }

    /**
     * Full row; nothing here ties selectable to header, so the caller sets both.
     */
    public School(String name, int id, boolean selectable, String category, boolean header) {
        this.name = name;
        this.id = id;
        this.selectable = selectable;
        this.category = category;
        this.header = header;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public String getCategory() {
        return category;
    }

    public boolean isHeader() {
        return header;
    }
}

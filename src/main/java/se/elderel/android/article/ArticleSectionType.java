/*
 * Kinds of article section, each carrying a numeric id.
 */
package se.elderel.android.article;

public enum ArticleSectionType {
    TOP_PROMOTED(0),    // Top sticky articles
    PROMOTED(1),        // Sticky articles
    LATEST(2),          // Latest articles
    POPULAR(3),         // Popular articles
    CATEGORY(4);

    ArticleSectionType(final int id) {
        this.id = id;
    }

    private final int id;

    public int getId() {
        return id;
    }

    /**
     * Indexes values() directly, so it relies on each id equalling its constant's ordinal; ids
     * outside 0–4 throw ArrayIndexOutOfBoundsException.
     */
    public static ArticleSectionType getById(int id) {
        return values()[id];
    }

}

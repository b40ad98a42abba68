/*
 * Immutable id and name pair; toString gives the name, so the object can be shown directly as a
 * list item.
 */
package se.elderel.android.classes;

/**
 * An orientation of an education; id -1 marks the "select" placeholder.
 */
public class EducationDetail {
    private final int id;
    private final String name;

    public EducationDetail(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}

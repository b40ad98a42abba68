/*
 * Mutable id and name pair whose toString gives the name; id is 0 and name is null until the
 * setters run.
 */
package se.elderel.android.classes;

/**
 * A graduation semester such as "VT 2024"; id -1 marks the "select" placeholder.
 */
public class GraduationSemester {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

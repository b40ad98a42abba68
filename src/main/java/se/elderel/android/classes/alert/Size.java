/*
 * Size has only the codes 0 and 1. of() scans both constants and returns null for anything else,
 * so of(2) yields null.
 */
package se.elderel.android.classes.alert;

public enum Size {
    SMALL(0),
    MEDIUM(1);

    private final int value;

    public static Size of(int value) {
        for (Size size : Size.values()) {
            if (size.getValue() == value) {
                return size;
            }
        }

        return null;
    }

    Size(final int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

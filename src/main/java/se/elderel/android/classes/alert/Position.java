/*
 * Maps the position codes 0 to 2 to constants. of() scans every constant and returns null for an
 * unmatched code, e.g. of(3) or -1.
 */
package se.elderel.android.classes.alert;

public enum Position {
    TOP(0),
    BOTTOM_ABOVE_TABS(1),
    BOTTOM(2);

    private final int value;

    public static Position of(int value) {
        for (Position position : Position.values()) {
            if (position.getValue() == value) {
                return position;
            }
        }

        return null;
    }

    Position(final int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

/*
 * Maps the overlay codes 0 to 2 to constants. of() returns the constant with the matching value,
 * or null for an unmatched code such as the -1 written for an unset overlay.
 */
package se.elderel.android.classes.alert;

public enum Overlay {
    NONE(0),
    FULL(1),
    FULL_DISMISS_ON_CLICK(2);

    private final int value;

    public static Overlay of(int value) {
        for (Overlay command : Overlay.values()) {
            if (command.getValue() == value) {
                return command;
            }
        }

        return null;
    }

    Overlay(final int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

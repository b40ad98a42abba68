/*
 * Maps the button configuration codes 0, 1 and 2 to constants. of() scans all constants and
 * returns null for any other code, e.g. of(-1).
 */
package se.elderel.android.classes.alert;

public enum ButtonConfig {
    POSITIVE(0),
    NEGATIVE(1),
    ALL(2);

    private final int value;

    public static ButtonConfig of(int value) {
        for (ButtonConfig config : ButtonConfig.values()) {
            if (config.getValue() == value) {
                return config;
            }
        }

        return null;
    }

    ButtonConfig(final int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

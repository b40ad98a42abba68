/*
 * Maps positive-button actions to fixed integer codes and back.
 */
package se.elderel.android.classes.alert;

/**
 * What the alert's positive button does; values match the "action" codes in alert JSON and are
 * also used when parcelling.
 */
public enum Action {
    LINK(0),
    REACTIVATE(1),
    ACTIVATE(2);

    /**
     * Codes are unique, so of finds at most one match.
     */
    private final int value;

    /**
     * Returns null for codes without a constant, including the parcel's -1.
     */
    public static Action of(int value) {
        // Linear scan over the three constants.
        for (Action action : Action.values()) {
            if (action.getValue() == value) {
                return action;
            }
        }

        return null;
    }

    Action(final int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

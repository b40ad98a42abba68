/*
 * An immutable holder for one password-recovery option: its type, its associated data, and whether
 * it is active, all fixed at construction.
 */
package se.elderel.android.domain;

/**
 * Data Structure helper for recovery options of a missing password.
 */
public class ForgotPasswordOption {

    private final String type;
    private final String data;
    private final boolean active;

    public ForgotPasswordOption(String type, String data, boolean active) {
        this.type = type;
        this.data = data;
        this.active = active;
    }

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    public boolean isActive() {
        return active;
    }
}

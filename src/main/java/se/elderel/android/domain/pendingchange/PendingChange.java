/*
 * Holds one change waiting for confirmation: its PendingChangeType, the new value, and an int
 * status that statusIsPending() checks.
 */
package se.elderel.android.domain.pendingchange;

/**
 * A change of e-mail or phone number that waits for the member to confirm it with a code. The app
 * itself writes status 0 for a change it has just requested.
 */
public class PendingChange {

    /**
     * Status 0 means pending. Since an int field also starts at 0, a PendingChange whose status
     * was never set reports statusIsPending() as true.
     */
    private static final int STATUS_PENDING = 0;

    private PendingChangeType pendingChangeType;
    private String value;
    private int status;

    public PendingChangeType getPendingChangeType() {
        return pendingChangeType;
    }

    public void setPendingChangeType(PendingChangeType pendingChangeType) {
        this.pendingChangeType = pendingChangeType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean statusIsPending() {
        return status == STATUS_PENDING;
    }
}

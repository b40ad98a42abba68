package se.elderel.android.domain.pendingchange;

/**
 * Channel through which a pending change is sent.
 */
public enum PendingChangeType {
	EMAIL, SMS;
}

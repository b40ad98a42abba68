/*
 * Notified, with no arguments, when a card should update.
 */
package se.elderel.android.interfaces;

public interface OnCardRefreshListener {
	void cardUpdate();
}

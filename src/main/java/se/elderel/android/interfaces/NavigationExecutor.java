/*
 * Single-method action that performs a navigation step when goTo is called.
 */
package se.elderel.android.interfaces;

public interface NavigationExecutor {
	void goTo();
}

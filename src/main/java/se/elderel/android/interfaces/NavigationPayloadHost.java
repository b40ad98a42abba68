/*
 * Host that handles internal and deep-linked navigation strings and is told whether a deep link
 * succeeded.
 */
package se.elderel.android.interfaces;

public interface NavigationPayloadHost {
	void handleInternalNavigation(String internalNavigation);
	void handleDeepLinkedNavigation(String deepLinkedNavigation);
	void didHandleDeepLink(boolean success);
}

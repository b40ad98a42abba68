/*
 * Host that is notified through tabsDidLayout after its tabs are laid out.
 */
package se.elderel.android.interfaces;

public interface StubFragmentHost {
	void tabsDidLayout();
}

/*
 * Lets a screen tell its host whether to show the action bar and tabs.
 */
package se.elderel.android.interfaces;

public interface ActionBarVisibility {
	boolean shouldShowActionBar();
	boolean shouldShowTabs();

}

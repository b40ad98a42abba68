package se.elderel.android.interfaces;

/**
 * Selection callbacks for tab fragments; reselecting an already selected tab calls
 * onTabReSelected, not onTabSelected.
 */
public interface TabFragment extends ActionBarVisibility {
	/**
	 * Called when the tab is selected again while already selected.
	 */
	void onTabReSelected();
	/**
	 * Called when the tab is selected.
	 */
	void onTabSelected();

}

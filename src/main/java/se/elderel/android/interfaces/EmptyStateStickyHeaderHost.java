/*
 * Host whose recycler view callers can hide and show again.
 */
package se.elderel.android.interfaces;

public interface EmptyStateStickyHeaderHost {
	void hideRecyclerView();
	void showRecyclerView();
}

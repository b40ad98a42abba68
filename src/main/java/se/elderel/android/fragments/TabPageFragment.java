package se.elderel.android.fragments;

/**
 * Tab base class for fragments that are the root of each tab
 */
public class TabPageFragment extends LoadableContentFragment {

    /**
     * Called when a parent view pager has refreshed its data.
     */
    public void parentViewDidRefresh() {

    }

    /**
     * Called when the parent view becomes active.
     */
    public void parentViewDidBecomeActive() {

    }

    /**
     * Called when this page becomes active in the view pager.
     */
    public void pageDidBecomeActive() {

    }
}

/*
 * A BaseFragment variant that hides both the action bar and the tabs.
 */
package se.elderel.android.fragments;

public class FullScreenFragment extends BaseFragment {

    @Override
    protected boolean shouldShowActionBar() {
        return false;
    }

    @Override
    protected boolean shouldShowTabs() {
        return false;
    }
}

/*
 * Loadable-content fragment that turns the tab bar off and the action bar on by overriding the two
 * visibility hooks.
 */
package se.elderel.android.fragments;

import android.os.Bundle;

public class NoActionBarFragment extends LoadableContentFragment {

    /***************************/
    /** Lifecycle */
    /***************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only delegates to the superclass; it keeps no state of its own.
        super.onCreate(savedInstanceState);
    }

    /***************************/
    /** Helper Methods */
    /***************************/

    @Override
    protected boolean shouldShowTabs() {
        return false;
    }

    @Override
    protected boolean shouldShowActionBar() {
        return true;
    }
}

/*
 * Base fragment whose two action-bar hooks are empty, for subclasses to override.
 */
package se.elderel.android.fragments;

public class NestedFragment extends BaseFragment {

    /***************************/
    /** Helper Methods */
    /***************************/

    protected void onResumeToggleActionBar() {

    }

    protected void onStopToggleActionBar() {

    }
}

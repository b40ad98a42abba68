/*
 * Selects tab 1 of the activity and, if that tab's stub already holds an EventsFragment, forwards
 * the stored payload to it so the fragment can open the organization.
 */
package se.elderel.android.classes.Navigation;

import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.StubFragment;
import se.elderel.android.fragments.event.EventsFragment;
import se.elderel.android.interfaces.NavigationExecutor;

public class OrganizationDetailView implements NavigationExecutor {
    private SlidingContentActivity activity;
    private String payload;

    public OrganizationDetailView(SlidingContentActivity activity, String payload) {
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void goTo() {
        activity.selectTabAt(1);
        StubFragment stubFragment = activity.getStubFragmentAt(1);
        // If the stub or its fragment does not exist yet, only the tab changes.
        if(stubFragment != null && stubFragment.getFragment() != null){
            if(stubFragment.getFragment() instanceof EventsFragment){
                ((EventsFragment)stubFragment.getFragment()).navigate(payload);
            }
        }
    }
}

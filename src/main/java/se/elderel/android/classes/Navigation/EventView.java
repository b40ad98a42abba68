/*
 * Selects tab 1 of the activity and, if that tab's stub already holds an EventsFragment, passes
 * the stored payload to its navigate method.
 */
package se.elderel.android.classes.Navigation;

import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.StubFragment;
import se.elderel.android.fragments.event.EventsFragment;
import se.elderel.android.interfaces.NavigationExecutor;

public class EventView implements NavigationExecutor {

    private SlidingContentActivity activity;
    private String payload;

    public EventView(SlidingContentActivity activity, String payload) {
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void goTo() {

        activity.selectTabAt(1);
        StubFragment stubFragment = activity.getStubFragmentAt(1);
        // If the stub or its fragment does not exist yet, only the tab changes and the payload is
        // not delivered.
        if(stubFragment != null && stubFragment.getFragment() != null){
            if(stubFragment.getFragment() instanceof EventsFragment){
                ((EventsFragment)stubFragment.getFragment()).navigate(payload);
            }
        }
    }
}

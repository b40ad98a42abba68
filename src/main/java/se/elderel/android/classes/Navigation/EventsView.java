package se.elderel.android.classes.Navigation;

import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.StubFragment;
import se.elderel.android.fragments.event.EventsFragment;
import se.elderel.android.interfaces.NavigationExecutor;

/**
 * Class for managing navigations within the events fragment
 */
public class EventsView implements NavigationExecutor {

    private SlidingContentActivity activity;
    private String payload;

    /**
     * @param activity Activity used for switching tabs
     * @param payload Payload for the events fragment
     */
    public EventsView(SlidingContentActivity activity, String payload) {
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void goTo() {
        // Tab 1 must be selected first so its stub fragment can be fetched.
        activity.selectTabAt(1);
        StubFragment stubFragment = activity.getStubFragmentAt(1);
        // The payload is forwarded only when the tab already holds an EventsFragment. Otherwise
        // only the tab changes.
        if(stubFragment != null && stubFragment.getFragment() != null){
            if(stubFragment.getFragment() instanceof EventsFragment){
                ((EventsFragment)stubFragment.getFragment()).navigate(payload);
            }
        }
    }
}

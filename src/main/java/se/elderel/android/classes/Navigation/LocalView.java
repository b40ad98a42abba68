/*
 * Selects tab 1 of the activity when goTo runs. It carries no payload and opens no fragment.
 */
package se.elderel.android.classes.Navigation;

import se.elderel.android.SlidingContentActivity;
import se.elderel.android.interfaces.NavigationExecutor;

public class LocalView implements NavigationExecutor{

    private SlidingContentActivity activity;

    public LocalView(SlidingContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void goTo() {
        activity.selectTabAt(1);
    }
}

/*
 * Shows the student job list as a dialog: the payload given at construction is handed to a new
 * list fragment, and the activity displays that fragment.
 */
package se.elderel.android.classes.Navigation;

import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.StudentJobListFragment;
import se.elderel.android.interfaces.NavigationExecutor;

public class StudentJobView implements NavigationExecutor {

    private final String payload;

    private final SlidingContentActivity activity;

    public StudentJobView(SlidingContentActivity slidingContentActivity, String payload) {
        this.activity = slidingContentActivity;
        this.payload = payload;
    }

    @Override
    public void goTo() {
        // A fresh fragment is created on each call, and each one receives the same stored payload.
        StudentJobListFragment dialogFragment = new StudentJobListFragment();
        dialogFragment.setPayload(payload);
        activity.showDialogFragment(dialogFragment);
    }
}

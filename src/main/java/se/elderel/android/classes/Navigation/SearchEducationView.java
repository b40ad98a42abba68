/*
 * Shows a SearchEducationFragment as a dialog through the given FragmentManager when goTo runs.
 */
package se.elderel.android.classes.Navigation;

import androidx.fragment.app.FragmentManager;

import se.elderel.android.fragments.SearchEducationFragment;
import se.elderel.android.interfaces.NavigationExecutor;

public class SearchEducationView implements NavigationExecutor {

    private FragmentManager fragmentManager;

    public SearchEducationView(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void goTo() {
        SearchEducationFragment searchEducationFragment = SearchEducationFragment.getInstance();
        // Each goTo creates and shows a fresh instance with an empty tag.
        searchEducationFragment.show(this.fragmentManager, "");
    }
}

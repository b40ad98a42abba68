/*
 * Contract for a tabbed host: get a stub fragment for each tab position, replace the shown content
 * with optional back stack and animation, select a tab, and show dialog fragments.
 */
package se.elderel.android.listener;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;

import se.elderel.android.fragments.StubFragment;

public interface TabFragmentHost {
    StubFragment getStubFragmentAt(int position);
    void switchContent(Fragment fragment);
    void switchContent(Fragment fragment, boolean addToBackstack);
    void switchContent(Fragment fragment, boolean addToBackstack, boolean animate);
    void selectTabAt(int position);
    void showDialogFragment(AppCompatDialogFragment fragment);
}

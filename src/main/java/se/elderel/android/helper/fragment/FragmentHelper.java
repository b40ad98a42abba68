/*
 * Wraps fragment transactions: it shows a dialog fragment with a fallback path, and it adds or
 * replaces a fragment in a container view, optionally on the back stack. Both paths commit with
 * commitAllowingStateLoss, so a commit after state is saved does not throw.
 */
package se.elderel.android.helper.fragment;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentHelper {

    public void showDialogFragment(AppCompatDialogFragment appCompatDialogFragment, FragmentManager supportFragmentManager) {
        try {
            // If show throws, for example once the manager's state is saved, the dialog is instead
            // added by a manual transaction under the same empty tag.
            appCompatDialogFragment.show(supportFragmentManager, "");
        } catch (Exception e) {
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.add(appCompatDialogFragment, "");
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    public void updateFragment(Fragment fragment, int frameLayout, FragmentManager fragmentManager, boolean addToBackStack, boolean doAdd) {
       FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
       fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

       replaceFragmentTransaction(fragmentTransaction, frameLayout, fragment, doAdd);

       // The back-stack entry is named after the fragment's simple class name and is added only
       // when requested, the fragment is non-null and the transaction permits it.
       if (addToBackStack && fragment != null) {

            if (fragmentTransaction.isAddToBackStackAllowed()) {

               fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());

            }

        }

        fragmentTransaction.commitAllowingStateLoss();
    }

    private void replaceFragmentTransaction(FragmentTransaction ft, int containerViewId, Fragment frag, boolean doAdd) {

        if (doAdd)
            ft.add(containerViewId, frag);
        else
            ft.replace(containerViewId, frag);
    }

}

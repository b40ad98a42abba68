/*
 * Gives full-screen dialog fragments two helpers: a no-argument onDismiss() hook that subclasses
 * override, and removeFragment() for taking a finished dialog out of the fragment manager.
 */
package se.elderel.android.fragments;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base for full-screen dialogs that show further dialogs of their own: subclasses hear of their
 * dismissal through onDismiss() and can take a finished child dialog out of the fragment manager.
 */
public class FullScreenAppCompatDialogFragment extends AppCompatDialogFragment {

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The framework's dismissal runs first, then the subclass hook.
        super.onDismiss(dialog);
        onDismiss();
    }

    /**
     * Does nothing here. Subclasses override it to react to their own dismissal.
     */
    protected void onDismiss() {
    }

    /**
     * Removes the fragment so the same instance can be shown again.
     */
    protected void removeFragment(Fragment fragment) {
        // getFragmentManager() is null when this fragment is not attached. In that case nothing is
        // removed.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            // commitAllowingStateLoss() commits even after the host's state has been saved, where
            // commit() would throw IllegalStateException. The trade-off is that the removal can be
            // lost if that state is later restored.
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }
}

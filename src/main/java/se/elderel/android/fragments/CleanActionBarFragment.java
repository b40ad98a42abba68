/*
 * Keeps the host's action bar flat by setting its elevation to 0 when attached and again on every
 * resume.
 */
package se.elderel.android.fragments;

import android.content.Context;

public class CleanActionBarFragment extends NoActionBarFragment {

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        getActionBarHost().setActionBarElevation(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActionBarHost().setActionBarElevation(0);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}

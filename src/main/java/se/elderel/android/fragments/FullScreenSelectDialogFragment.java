/*
 * A frameless, full-screen dialog fragment whose back button dismisses it and which passes its
 * dismissal on to the listener given to showDialog. Subclasses can point getBackButton at another
 * view, and showDialog does nothing when it is given a null FragmentManager.
 */
package se.elderel.android.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import se.elderel.android.R;

public class FullScreenSelectDialogFragment extends DialogFragment {

    private DialogInterface.OnDismissListener onDismissListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME together with a full-screen theme without an action bar makes the dialog
        // cover the whole screen with no window frame.
        int style = DialogFragment.STYLE_NO_FRAME;
        int theme = android.R.style.Theme_Holo_Light_NoActionBar_Fullscreen;
        setStyle(style, theme);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBackButton(view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * A hook for subclasses. onViewCreated calls setOnClickListener on the result, so the layout
     * must contain the returned view.
     */
    protected View getBackButton(View parent) {
        return parent.findViewById(R.id.backButton);
    }

    public void showDialog(FragmentManager fragmentManager, DialogInterface.OnDismissListener listener) {
        if (fragmentManager != null) {
            show(fragmentManager, "");
            // Runs the show transaction immediately, so the dialog is attached before this method
            // returns.
            fragmentManager.executePendingTransactions();
            onDismissListener = listener;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}

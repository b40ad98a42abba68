/*
 * Builds a dialog fragment whose settings all live in its argument Bundle, which the framework
 * restores when it recreates the fragment. The static factory writes the six values, onCreateView
 * reads them to choose the texts, and close reads them again when OK is tapped. close runs its
 * steps in a fixed order: the optional local broadcast first, then dismissal of this dialog or of
 * every form dialog, then the tab switch.
 */
package se.elderel.android.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import se.elderel.android.BaseActivity;
import se.elderel.android.R;
import se.elderel.android.databinding.FragmentPendingBinding;
import se.elderel.android.helper.util.FragmentUtil;
import se.elderel.android.view.ViewPagerAdapter;

/**
 * Tells the member that the application or study proof was received and awaits approval. The
 * server's title and message are shown when given. OK closes the whole form flow, or only this
 * dialog when dismissSimple is set, sends dismissBroadcast when given, and after a thank-you opens
 * the first tab.
 */
public class PendingFragment extends SuperFormFragment {

    /**
     * Argument keys; each one is written by the full getInstance and read back in onCreateView or
     * close.
     */
    private static final String BUNDLE_THANKS = "thanks";
    private static final String BUNDLE_IS_REAPPLY = "is_reapply";
    private static final String BUNDLE_DISMISS_SIMPLE = "dismiss_simple";
    private static final String BUNDLE_DISMISS_BROADCAST = "dismiss_broadcast";
    private static final String BUNDLE_TITLE = "title";
    private static final String BUNDLE_MESSAGE = "message";

    /**
     * Shortcut with no reapply, full form dismissal, no broadcast and no server texts, so the
     * default title and thank-you message appear.
     */
    public static AppCompatDialogFragment getInstance(boolean thanks) {
        return getInstance(thanks, false, false, null, null, null);
    }

    /**
     * Values go into the Bundle, not into fields, because only the arguments survive when the
     * fragment is recreated through its no-argument constructor. A null title, message or
     * dismissBroadcast is stored as null and means use the default or send nothing.
     */
    public static AppCompatDialogFragment getInstance(boolean thanks, boolean isReapply, boolean dismissSimple,
                                                      String dismissBroadcast, String title, String message) {
        PendingFragment fragment = new PendingFragment();
        Bundle args = new Bundle();
        args.putBoolean(BUNDLE_THANKS, thanks);
        args.putBoolean(BUNDLE_IS_REAPPLY, isReapply);
        args.putBoolean(BUNDLE_DISMISS_SIMPLE, dismissSimple);
        args.putString(BUNDLE_DISMISS_BROADCAST, dismissBroadcast);
        args.putString(BUNDLE_TITLE, title);
        args.putString(BUNDLE_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentPendingBinding binding = FragmentPendingBinding.inflate(inflater, container, false);
        Bundle args = getArguments();

        String title = args.getString(BUNDLE_TITLE);
        // A null or empty server title falls back to the localized thanks string.
        binding.titleTextView.setText(TextUtils.isEmpty(title) ? getString(R.string.localized_thanks) : title);
        String message = args.getString(BUNDLE_MESSAGE);
        if (TextUtils.isEmpty(message)) {
            // Without a server message the text depends on isReapply: true shows the
            // certificate-pending text, false the thank-you message.
            message = getString(args.getBoolean(BUNDLE_IS_REAPPLY) ? R.string.localized_text_cert_pending : R.string.localized_thanks_message);
        }
        binding.message.setText(message);

        binding.okButton.setText(getString(R.string.localized_OK));
        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        return binding.getRoot();
    }

    private void close() {
        Bundle args = getArguments();
        FragmentActivity activity = getActivity();
        String dismissBroadcast = args.getString(BUNDLE_DISMISS_BROADCAST);
        if (dismissBroadcast != null) {
            // Sent before any dismissal; the Intent carries only the stored string as its action
            // and has no extras.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(dismissBroadcast));
        }
        // dismissSimple closes only this dialog and leaves any form dialogs beneath it open;
        // otherwise every super-form dialog in the activity's fragment manager is closed.
        if (args.getBoolean(BUNDLE_DISMISS_SIMPLE)) {
            dismiss();
        } else {
            FragmentUtil.dismissAllSuperformDialogs(activity.getSupportFragmentManager());
        }
        // The cast requires the host to be a BaseActivity whenever thanks is true; with thanks
        // false any FragmentActivity will do.
        if (args.getBoolean(BUNDLE_THANKS)) {
            ((BaseActivity) activity).selectTabAt(ViewPagerAdapter.DISCOUNT_TAB_INDEX);
        }
    }
}

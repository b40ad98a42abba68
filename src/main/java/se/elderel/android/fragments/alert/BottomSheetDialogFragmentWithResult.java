/*
 * Routes button taps of a bottom-sheet dialog through the Fragment Result API. A tap posts a
 * bundle under one fixed request key, and a listener registered on a fragment manager looks up the
 * action string in a map of callbacks. Subclasses bind views with bindClickToAction, register
 * callbacks with addActionListener and start listening with listenForActions.
 */
package se.elderel.android.fragments.alert;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;
import java.util.Map;

public class BottomSheetDialogFragmentWithResult extends BottomSheetDialogFragment {

    private static final String FRAGMENT_ALERT_ACTION = "app_alert_action";
    private static final String FRAGMENT_ALERT_RESULT = "app_alert_result";
    /**
     * Per-instance map from action string to callback; adding the same action again replaces the
     * earlier callback.
     */
    private final Map<String, AlertActionListener> listeners = new HashMap<>();

    protected void bindClickToAction(View view, final String bundleValue) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFragmentResult(bundleValue);
            }
        });
    }

    /**
     * Posts to the manager this dialog was added to. A listener there receives it once its
     * lifecycle owner is started; until then the manager holds the latest result for the key.
     */
    protected void setFragmentResult(String result) {
        Bundle bundle = new Bundle();
        bundle.putString(FRAGMENT_ALERT_RESULT, result);

        getParentFragmentManager().setFragmentResult(
                FRAGMENT_ALERT_ACTION,
                bundle
        );
    }

    /**
     * A null manager skips registration without error. The registration ends when the lifecycle
     * owner is destroyed.
     */
    protected void listenForActions(FragmentManager fragmentManager, LifecycleOwner lifecycleOwner) {
        if (fragmentManager == null) return;

        fragmentManager.setFragmentResultListener(
                FRAGMENT_ALERT_ACTION,
                lifecycleOwner,
                new FragmentResultListener() {
                    @Override
                    public void onFragmentResult(String s, Bundle bundle) {
                        // Results with a missing or empty action string are ignored, and so are
                        // actions that have no registered callback.
                        String bundleAction = bundle.getString(FRAGMENT_ALERT_RESULT);
                        if (bundleAction == null
                                || TextUtils.isEmpty(bundleAction)) return;

                        AlertActionListener alertActionListener = listeners.get(bundleAction);
                        if (alertActionListener != null) {
                            alertActionListener.onAction();
                        }
                    }
                }
        );
    }

    protected void addActionListener(String action, AlertActionListener listener) {
        listeners.put(action, listener);
    }
}

/*
 * Supplies a frameless dialog-fragment base for form screens. It chains the keyboard's next and
 * done actions across the currently active text fields, lets subclasses change the dialog window's
 * soft-input mode, and forwards screen-view tracking to a helper. onAttach keeps the hosting
 * activity as a payload host and as an action-bar host when it is of the matching activity type.
 * onDetach clears both, so the getters return null before attach, after detach, and under hosts of
 * other types.
 */
package se.elderel.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;

import java.util.List;

import javax.annotation.Nullable;

import se.elderel.android.BaseActivity;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.interfaces.NavigationPayloadHost;
import se.elderel.android.listener.ActionBarHost;
import se.elderel.android.view.text.StukTextField;

/**
 * Base class for fragments that display forms
 */
public class SuperFormAppCompatDialogFragment extends AppCompatDialogFragment {

    public static final String INTENT_FILTER_LOG_IN = "intent_filter.log_in";

    /**
     * Set in onAttach only when the host is a BaseActivity, otherwise null; protected so
     * subclasses read it directly instead of through the getter.
     */
    protected ActionBarHost actionBarHost;
    /**
     * Set only when the host is a SlidingContentActivity; read through getPayloadHost.
     */
    private NavigationPayloadHost payloadHost;

    /**
     * Links each active field to the next active field further down the list, skipping inactive
     * ones, so the keyboard's next key jumps over them; the last active field gets the done action
     * instead. Example: A active, B inactive, C active gives A pointing to C and C set to done,
     * while B is left untouched. An empty list does nothing.
     */
    protected void setImeActions(List<StukTextField> fields) {
        for (int i = 0; i < fields.size(); i++) {
            StukTextField field = fields.get(i);
            if (field.isActive()) {
                StukTextField nextActiveField = getNextActiveField(fields, i);
                if (nextActiveField != null) {
                    field.setNextFocusDownView(nextActiveField.getTextInputEditText());
                }
                else {
                    field.setFieldActionDone();
                }
            }
        }
    }

    /**
     * Scans strictly after currentIndex and returns the first active field, or null when the list
     * runs out first; currentIndex is a local copy, so the caller's loop index is unchanged.
     */
    private StukTextField getNextActiveField(List<StukTextField> fields, int currentIndex) {
        while (true) {
            currentIndex++;
            if (currentIndex >= fields.size()) {
                break;
            } else if (fields.get(currentIndex).isActive()) {
                return fields.get(currentIndex);
            }
        }
        return null;
    }

    protected void setSoftInputAdjustResize() {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Does nothing while there is no dialog or no window, so a mode set too early is silently
     * dropped.
     */
    protected void setSoftInputMode(int softInputMode) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(softInputMode);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The casts rely on these activity types implementing the host interfaces; any other host
        // leaves the field null.
        if (context instanceof SlidingContentActivity) {
            payloadHost = (NavigationPayloadHost) context;
        }
        if (context instanceof BaseActivity) {
            actionBarHost = (ActionBarHost) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        payloadHost = null;
        actionBarHost = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog frame and applies a light theme without an action bar; setStyle has
        // to run before the dialog is created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light_NoActionBar);
    }

    protected void googleAnalyticsTrackView(String screenName) {
        // Skipped when detached, because the helper needs an activity.
        if (getActivity() != null) {
            GoogleAnalyticsHelper.trackScreenView(getActivity(), screenName);
        }
    }

    public NavigationPayloadHost getPayloadHost() {
        return payloadHost;
    }

    public ActionBarHost getActionBarHost() {
        return actionBarHost;
    }
}

/*
 * Base for the app's fragments. While attached, it keeps the host activity as a
 * NavigationPayloadHost and an ActionBarHost, and it gives subclasses null-safe helpers for app
 * bar expansion, action bar elevation and screen-view tracking. The hosts are set in onAttach and
 * cleared in onDetach, so both getters return null outside that window and callers must check.
 */
package se.elderel.android.fragments;

import android.content.Context;

import androidx.fragment.app.Fragment;

import se.elderel.android.BaseActivity;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.interfaces.NavigationPayloadHost;
import se.elderel.android.listener.ActionBarHost;

/**
 * Base fragment implementation with common methods.
 */
public class BaseFragment extends Fragment {

    public static final String INTENT_FILTER_LOG_IN = "intent_filter.log_in";

    private NavigationPayloadHost payloadHost;
    protected ActionBarHost actionBarHost;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each host is stored only when the context is the matching activity type. The cast then
        // requires that activity class to implement the interface.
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

    protected boolean shouldShowActionBar() {
        return true;
    }

    protected boolean shouldShowTabs() {
        return true;
    }

    /**
     * Casts without a type check, so a non-SlidingContentActivity host fails here. It hands this
     * fragment to the activity's applyActionBarPolicy.
     */
    protected void onResumeHandleActionBar() {
        if (getActivity() == null) {
            return;
        }
        SlidingContentActivity activity = (SlidingContentActivity) getActivity();
        activity.applyActionBarPolicy(this);
    }

    protected void googleAnalyticsTrackView(String name) {
        if (getActivity() != null) {
            GoogleAnalyticsHelper.trackScreenView(getActivity(), name);
        }
    }

    public NavigationPayloadHost getPayloadHost() {
        return payloadHost;
    }

    public ActionBarHost getActionBarHost() {
        return actionBarHost;
    }

    public void setAppBarLayoutExpanded(boolean expanded, boolean animate) {
        if (getActionBarHost() != null) {
            getActionBarHost().setAppBarLayoutExpanded(expanded, animate);
        }
    }

    protected void setDefaultActionBarElevation() {
        if (getActionBarHost() != null) {
            // Converts 4 dp to pixels for the current screen density.
            getActionBarHost().setActionBarElevation(DeviceUtil.dpToPx(4));
        }
    }
}

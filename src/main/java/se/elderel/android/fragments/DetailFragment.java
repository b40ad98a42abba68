package se.elderel.android.fragments;

import android.os.Bundle;

import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.interfaces.ActionBarVisibility;

public class DetailFragment extends LoadableContentFragment implements ActionBarVisibility {
    private static final int DEFAULT_ACTION_BAR_ELEVATION = 4;

    /**
     * The action bar host must be reachable in onCreate, since the elevation and visibility are
     * applied here before any view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getActionBarHost().setActionBarElevation(getActionBarElevation());
        // A tab's own page (its stub's child) gets its bars when its tab is selected; here it would
        // override the shown tab's, as when the coupon tab is rebuilt under the card screen.
        if (!(getParentFragment() instanceof StubFragment)) {
            onResumeHandleActionBar();
        }
    }

    /**
     * Subclasses may override this to change the elevation; the default of 4 dp is converted to
     * pixels for the current screen density.
     */
    protected int getActionBarElevation() {
        return DeviceUtil.dpToPx(DEFAULT_ACTION_BAR_ELEVATION);
    }

    @Override
    public boolean shouldShowActionBar() {
        return false;
    }

    @Override
    public boolean shouldShowTabs() {
        return false;
    }
}

/*
 * Hosts one tab of a pager. getInstance stores the tab position in the arguments. onCreateView
 * reads the position back, inflates the frame layout for it, and in a single child transaction
 * places the fragment given to setFragment into that frame. The child fragment must therefore be
 * set before the view is created, or the frame stays empty. Once the view exists, only the
 * discount tab sends a local broadcast, so listeners learn that it was created.
 */
package se.elderel.android.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import se.elderel.android.R;
import se.elderel.android.view.ViewPagerAdapter;

/**
 * Parent fragment for a tab. It inflates the frame layout for its tab position
 * and places the assigned child fragment inside that frame.
 */
public class StubFragment extends BaseFragment {

    /**
     * Action string of the local broadcast sent from onViewCreated; receivers register for this
     * string.
     */
    public static final String INTENT_FILTER_TAB_CREATED = "intent_filter_tab_created";
    private int tabPosition;
    private Fragment fragment;

    /**
     * Keeps the position in the arguments bundle rather than in a field, and onCreateView reads it
     * back from there.
     */
    public static StubFragment getInstance(int tabPosition) {
        Bundle args = new Bundle();
        args.putInt("tabPosition", tabPosition);

        StubFragment f = new StubFragment();
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTransaction transaction = getChildFragmentManager()
                .beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        tabPosition = getArguments().getInt("tabPosition");

        View view = null;

        // A position that matches none of the branches leaves view null and commits an empty
        // transaction.
        if (tabPosition == ViewPagerAdapter.DISCOUNT_TAB_INDEX) {
            view = inflateAndReplace(inflater, container, transaction, R.layout.discounts_tab_frame, R.id.discounts_tab_frame);
        } else if (tabPosition == 1) {
            view = inflateAndReplace(inflater, container, transaction, R.layout.my_discounts_tab_frame, R.id.my_discounts_tab_frame);
        } else if (tabPosition == ViewPagerAdapter.SHOW_CARD_TAB_INDEX) {
            view = inflateAndReplace(inflater, container, transaction, R.layout.show_card_frame, R.id.show_card_frame);
        } else if (tabPosition == ViewPagerAdapter.COUPON_TAB_INDEX) {
            view = inflateAndReplace(inflater, container, transaction, R.layout.coupons_frame, R.id.coupons_frame);
        } else if (tabPosition == ViewPagerAdapter.MORE_TAB_INDEX) {
            view = inflateAndReplace(inflater, container, transaction, R.layout.more_frame, R.id.more_frame);
        }

        transaction.commit();

        return view;
    }

    /**
     * Inflates without attaching, because the framework adds the returned view itself. The replace
     * is queued only when a child fragment was set.
     */
    private View inflateAndReplace(LayoutInflater inflater, ViewGroup container, FragmentTransaction transaction, int fragmentLayout, int containerId) {
        View view = inflater.inflate(fragmentLayout, container, false);
        if (fragment != null) {
            transaction.replace(containerId, fragment, null);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // tabPosition was set in onCreateView, which runs before this method.
        if (tabPosition == ViewPagerAdapter.DISCOUNT_TAB_INDEX) {
            final Intent intent = new Intent(INTENT_FILTER_TAB_CREATED);
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        }
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Bottom-tab pager with five fixed tabs. Each page is a StubFragment that wraps a content
 * fragment. Content for most tabs comes from tabFragments, but the card tab picks a card or login
 * fragment from the stored login status each time its page is created. The stubs are remembered
 * per position so that getItemPosition can return POSITION_NONE for a swapped tab; the pager then
 * rebuilds that page through getItem. To swap a tab, replace its content with an update method,
 * set the matching flag, then let the pager re-query positions through the standard data-changed
 * pass.
 */
package se.elderel.android.view;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.fragments.CouponListFragment;
import se.elderel.android.fragments.CustomerSupportFragment;
import se.elderel.android.fragments.DiscountHomeFragment;
import se.elderel.android.fragments.ProfileInfoFragment;
import se.elderel.android.fragments.ShowCardFragment;
import se.elderel.android.fragments.StubFragment;
import se.elderel.android.fragments.event.EventsFragment;
import se.elderel.android.helper.PreferencesHandler;
import se.elderel.android.helper.util.FragmentUtil;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * These indices must match the order of tabFragments, the stub list in getStubFragmentAt and
     * the frame list in getTabFrame.
     */
    public static final int DISCOUNT_TAB_INDEX = 0;
    public static final int LOCAL_DISCOUNT_INDEX = 1;
    public static final int SHOW_CARD_TAB_INDEX = 2;
    public static final int COUPON_TAB_INDEX = 3;
    public static final int MORE_TAB_INDEX = 4;
    public static final int NUMBER_OF_TABS = 5;

    private StubFragment discountHomeStubFragment;
    private StubFragment myDiscountsStubFragment;
    private StubFragment showCardStubFragment;
    private StubFragment couponStubFragment;
    private StubFragment menuStubFragment;

    private final PreferencesHandler preferencesHandler;

    protected List<Fragment> tabFragments = new ArrayList<>();

    private boolean tabsChanged = false;
    private boolean cardTabChanged = false;
    private boolean profileTabChanged = false;

    public ViewPagerAdapter(final FragmentManager supportFragmentManager,
                            final PreferencesHandler preferencesHandler,
                            final boolean couponsAvailable) {
        super(supportFragmentManager);

        this.preferencesHandler = preferencesHandler;

        tabFragments = new ArrayList<>();
        tabFragments.add(new DiscountHomeFragment());
        tabFragments.add(new EventsFragment());
        tabFragments.add(new ShowCardFragment());
        // The fourth slot holds the coupon list when coupons are available, and customer support
        // otherwise.
        if (couponsAvailable) {
            tabFragments.add(new CouponListFragment());
        } else {
            tabFragments.add(new CustomerSupportFragment());
        }
        tabFragments.add(new ProfileInfoFragment());
    }

    @Override
    public int getItemPosition(Object object) {
        // The cast holds because getItem only ever returns StubFragment instances.
        StubFragment fragment = (StubFragment) object;

        // tabsChanged is not reset here, so the coupon page is rebuilt on every position check
        // until setTabsChanged(false) is called.
        if (tabsChanged && fragment == couponStubFragment) {
            return POSITION_NONE;
        } else if (cardTabChanged && fragment == showCardStubFragment) {
            // The card and profile flags are cleared on their first match, so each swap rebuilds
            // its page only once.
            setCardTabChanged(false);
            return POSITION_NONE;
        } else if (profileTabChanged && fragment == menuStubFragment) {
            profileTabChanged = false;
            return POSITION_NONE;
        } else {
            // Any other page keeps its position through the base class default, which is
            // POSITION_UNCHANGED.
            return super.getItemPosition(object);
        }
    }

    @Override
    public Fragment getItem(final int position) {
        // Called when the pager needs to create a page. The new stub is stored so that later
        // getItemPosition and getStubFragmentAt calls can find it.
        final StubFragment fragment = StubFragment.getInstance(position);
        fragment.setFragment(getFragment(position));

        if (position == DISCOUNT_TAB_INDEX) {
            discountHomeStubFragment = fragment;
        } else if (position == LOCAL_DISCOUNT_INDEX) {
            myDiscountsStubFragment = fragment;
        } else if (position == SHOW_CARD_TAB_INDEX) {
            showCardStubFragment = fragment;
        } else if (position == COUPON_TAB_INDEX) {
            couponStubFragment = fragment;
        } else if (position == MORE_TAB_INDEX) {
            menuStubFragment = fragment;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return NUMBER_OF_TABS;
    }

    /**
     * Only swaps the list entry; the caller must also call setTabsChanged(true) before the coupon
     * page will be rebuilt.
     */
    public void updateFragmentListCouponTab(boolean couponsAvailable) {
        if (couponsAvailable) {
            tabFragments.remove(COUPON_TAB_INDEX);
            tabFragments.add(COUPON_TAB_INDEX, new CouponListFragment());
        } else {
            tabFragments.remove(COUPON_TAB_INDEX);
            tabFragments.add(COUPON_TAB_INDEX, new CustomerSupportFragment());
        }
    }

    /**
     * Sets the card flag itself. The rebuilt card page still takes its content from the login
     * status in getFragment, not from this list entry.
     */
    public void updateFragmentListCardTab() {
        tabFragments.remove(SHOW_CARD_TAB_INDEX);
        tabFragments.add(SHOW_CARD_TAB_INDEX, FragmentUtil.getLoginFragment());
        setCardTabChanged(true);
    }

    public void setTabsChanged(boolean tabsChanged) {
        this.tabsChanged = tabsChanged;
    }

    public void setCardTabChanged(boolean cardTabChanged) {
        this.cardTabChanged = cardTabChanged;
    }

    private Fragment getFragment(final int position) {
        if (position == SHOW_CARD_TAB_INDEX) {
            // A new fragment is created on each call, so recreating the card page picks up login
            // changes.
            if (preferencesHandler.getStudentLoginStatus()) {
                return new ShowCardFragment();
            } else {
                return FragmentUtil.getLoginFragment();
            }
        } else {
            return tabFragments.get(position);
        }
    }

    public void setTabIcons(Context context, TabLayout tabLayout, boolean couponsAvailable) {
        setTabIcon(tabLayout, R.drawable.tab_selector_home, DISCOUNT_TAB_INDEX);
        setTabIcon(tabLayout, R.drawable.tab_selector_event, LOCAL_DISCOUNT_INDEX);
        setTabIcon(tabLayout, R.drawable.tab_selector_card, SHOW_CARD_TAB_INDEX);
        setTabIcon(tabLayout, getCouponOrCustomerSupportTabIcon(context, couponsAvailable), COUPON_TAB_INDEX);
        setTabIcon(tabLayout, R.drawable.tab_selector_profile, MORE_TAB_INDEX);
    }

    public void setTabIcon(TabLayout tabLayout, int drawableResource, int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);

        // getTabAt returns null when the TabLayout has fewer tabs than the position, and that tab
        // is then skipped.
        if (tab != null) {
            tab.setIcon(drawableResource);
        }
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object fragment) {
        // An IllegalStateException during page teardown is printed and swallowed instead of
        // crashing.
        try {
            super.destroyItem(container, position, fragment);
        } catch (IllegalStateException e) {

            e.printStackTrace();
        }
    }

    /**
     * Get the stored fragment from tabFragments
     */
    public Fragment getTabFragmentAt(int position) {
        return tabFragments.get(position);
    }

    /**
     * Get a stored instance of {@link StubFragment}
     */
    public StubFragment getStubFragmentAt(int position) {
        // Only the upper bound is checked; a negative position fails in List.get with
        // IndexOutOfBoundsException.
        if (position >= NUMBER_OF_TABS) {
            throw new IllegalArgumentException("Trying to get stub fragment at index " + position + ", NUMBER_OF_TABS: " + NUMBER_OF_TABS);
        }

        // The list is rebuilt on each call, and an entry stays null until getItem has created that
        // page.
        List<StubFragment> stubFragments = new ArrayList<StubFragment>();
        stubFragments.add(discountHomeStubFragment);
        stubFragments.add(myDiscountsStubFragment);
        stubFragments.add(showCardStubFragment);
        stubFragments.add(couponStubFragment);
        stubFragments.add(menuStubFragment);

        return stubFragments.get(position);
    }

    public int getTabFrame(final int position) {
        if (position >= NUMBER_OF_TABS) {
            throw new IllegalArgumentException("Trying to get tab frame at index " + position + ", NUMBER_OF_TABS: " + NUMBER_OF_TABS);
        }

        List<Integer> frames = new ArrayList<Integer>();
        frames.add(R.id.discounts_tab_frame);
        frames.add(R.id.my_discounts_tab_frame);
        frames.add(R.id.show_card_frame);
        frames.add(R.id.coupons_frame);
        frames.add(R.id.more_frame);
        return frames.get(position);
    }

    private int getCouponOrCustomerSupportTabIcon(Context context, boolean couponsAvailable) {
        // The coupon icon appears only when coupons are available and the user is logged in;
        // coupons without a login still get the help icon.
        if (couponsAvailable && preferencesHandler.getStudentLoginStatus()) {
            return R.drawable.tab_selector_coupon;
        } else {
            return R.drawable.tab_selector_help;
        }
    }
}

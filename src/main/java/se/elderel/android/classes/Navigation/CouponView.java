/*
 * Opens one coupon. goTo selects the coupon tab, gets the fragment held by that tab's stub and, if
 * it is a CouponListFragment, asks it to navigate to the coupon id written as a string. The static
 * helper reads the id from a deep-link path.
 */
package se.elderel.android.classes.Navigation;

import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.CouponListFragment;
import se.elderel.android.fragments.StubFragment;
import se.elderel.android.interfaces.NavigationExecutor;
import se.elderel.android.view.ViewPagerAdapter;

public class CouponView implements NavigationExecutor {

    private SlidingContentActivity activity;
    private int couponId;
    private boolean addToBackStack;

    public CouponView(SlidingContentActivity activity, int couponId) {
        this(activity, couponId, true);
    }

    public CouponView(SlidingContentActivity activity, int couponId, boolean addToBackStack) {
        this.activity = activity;
        this.couponId = couponId;
        this.addToBackStack = addToBackStack;
    }

    @Override
    public void goTo() {
        activity.selectTabAt(ViewPagerAdapter.COUPON_TAB_INDEX);
        StubFragment stubFragment = activity.getStubFragmentAt(ViewPagerAdapter.COUPON_TAB_INDEX);
        // If the stub or its fragment does not exist yet, the tab is still selected but no coupon
        // is opened.
        if(stubFragment != null && stubFragment.getFragment() != null){
            if(stubFragment.getFragment() instanceof CouponListFragment){
                ((CouponListFragment)stubFragment.getFragment()).navigate(String.valueOf(couponId));
            }
        }
    }


    public static int couponId(String url) {
        // Example: "Coupon/42" gives 42. A non-numeric remainder throws NumberFormatException.
        url = url.toLowerCase().replace("coupon/", "");
        return Integer.parseInt(url);
    }
}

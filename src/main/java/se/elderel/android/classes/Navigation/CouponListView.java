/*
 * Goes to the coupon list by selecting the coupon tab in the activity. It needs only the activity
 * and carries no payload.
 */
package se.elderel.android.classes.Navigation;

import se.elderel.android.SlidingContentActivity;
import se.elderel.android.interfaces.NavigationExecutor;
import se.elderel.android.view.ViewPagerAdapter;

public class CouponListView implements NavigationExecutor {

    private SlidingContentActivity activity;

    public CouponListView(SlidingContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void goTo() {
        activity.selectTabAt(ViewPagerAdapter.COUPON_TAB_INDEX);
    }
}

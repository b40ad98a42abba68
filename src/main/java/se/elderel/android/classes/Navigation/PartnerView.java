/*
 * Opens a DiscountPartnerFragment for a partner id through the activity, with an optional label
 * passed to the fragment. The static helper reads the id from either a bare number or a partner
 * deep-link path.
 */
package se.elderel.android.classes.Navigation;

import android.text.TextUtils;

import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.DiscountPartnerFragment;
import se.elderel.android.interfaces.NavigationExecutor;

public class PartnerView implements NavigationExecutor {

    private SlidingContentActivity activity;
    private int partnerId;
    private String gaEventLabel;

    public PartnerView(SlidingContentActivity activity, int partnerId) {
        // An empty label is used when none is given.
        this(activity, partnerId, "");
    }

    public PartnerView(SlidingContentActivity activity, int partnerId, String gaEventLabel ) {
        this.activity = activity;
        this.partnerId = partnerId;
        this.gaEventLabel = gaEventLabel;
    }

    @Override
    public void goTo() {
        activity.switchContent(DiscountPartnerFragment.newInstance(partnerId,gaEventLabel), true);
    }


    public static int parsePartnerId(String url) {

        // A bare number such as "7" is returned directly. An empty string also passes isDigitsOnly
        // and then throws NumberFormatException.
        if(TextUtils.isDigitsOnly(url)) {
            return Integer.valueOf(url);
        }

        // Example: "Partner/7" becomes "7", which parses to 7. A non-numeric remainder throws
        // NumberFormatException.
        url = url.toLowerCase().replace("partner/", "");
        return Integer.parseInt(url);
    }
}

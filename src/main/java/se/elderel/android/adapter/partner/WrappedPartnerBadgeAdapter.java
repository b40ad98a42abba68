/*
 * Shows the same partner badges but inflates the wrapped small badge layout.
 */
package se.elderel.android.adapter.partner;

import se.elderel.android.R;

public class WrappedPartnerBadgeAdapter extends PartnerBadgeAdapter {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.layout_wrapped_partner_badge_small;
    }

}

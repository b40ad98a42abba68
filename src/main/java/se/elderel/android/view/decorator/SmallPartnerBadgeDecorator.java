/*
 * Configures GridSpacingItemDecorator with two columns and 8dp spacing in pixels, leaving the
 * grid's outer edges without spacing.
 */
package se.elderel.android.view.decorator;

import se.elderel.android.helper.DeviceUtil;

/**
 * 8dp between the cells of the two-column grid of small partner badges of a discount section.
 */
public class SmallPartnerBadgeDecorator extends GridSpacingItemDecorator {

    public SmallPartnerBadgeDecorator() {
        super(2, DeviceUtil.dpToPx(8), false);
    }
}

/*
 * Fixes GridSpacingItemDecorator at two columns and 8dp spacing, converted to pixels here, with no
 * spacing at the outer edges.
 */
package se.elderel.android.view.decorator;

import se.elderel.android.helper.DeviceUtil;

/**
 * 8dp between the cells of the two-column grid of product badges of the partner page.
 */
public class PartnerProductBadgeDecorator extends GridSpacingItemDecorator {

    public PartnerProductBadgeDecorator() {
        super(2, DeviceUtil.dpToPx(8), false);
    }
}

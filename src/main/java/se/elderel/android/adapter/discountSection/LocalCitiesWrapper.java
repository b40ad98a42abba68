/*
 * Wraps a discount section, adding no fields or methods to its parent wrapper.
 */
package se.elderel.android.adapter.discountSection;

import se.elderel.android.domain.DiscountSection;

public class LocalCitiesWrapper extends DiscountSectionWrapper {

    public LocalCitiesWrapper(DiscountSection discountSection) {
        super(discountSection);
    }
}

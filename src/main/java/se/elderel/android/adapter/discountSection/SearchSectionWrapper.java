/*
 * Wraps a section for the search row and adds nothing to the base wrapper.
 */
package se.elderel.android.adapter.discountSection;

import se.elderel.android.domain.DiscountSection;

public class SearchSectionWrapper extends DiscountSectionWrapper {

    public SearchSectionWrapper(DiscountSection section) {
        super(section);
    }
    
}

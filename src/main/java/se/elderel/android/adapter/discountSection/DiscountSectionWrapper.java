/*
 * Base for the per-row objects DiscountSectionAdapter keeps in sectionWrappers; each holds the
 * section its row shows, and subclasses add row-specific adapters and state.
 */
package se.elderel.android.adapter.discountSection;

import androidx.annotation.NonNull;

import se.elderel.android.domain.DiscountSection;

public abstract class DiscountSectionWrapper {

    private DiscountSection discountSection;

    public DiscountSectionWrapper(@NonNull DiscountSection discountSection) {
        this.discountSection = discountSection;
    }

    public DiscountSection getDiscountSection() {
        return discountSection;
    }

    public void setDiscountSection(DiscountSection discountSection) {
        this.discountSection = discountSection;
    }
}

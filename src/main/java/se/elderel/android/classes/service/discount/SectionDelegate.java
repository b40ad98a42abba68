/*
 * Callback pair that reports either a loaded discount section or a failure.
 */
package se.elderel.android.classes.service.discount;

import se.elderel.android.domain.DiscountSection;

public interface SectionDelegate {

    void onGetSectionSuccess(DiscountSection section);
    void onGetSectionFail();
}

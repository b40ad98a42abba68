/*
 * Pairs a banner DiscountSection with its InternalBannerAdapter, a SnapHelperOneByOne created once
 * per wrapper, and the index of the banner currently shown. This keeps the state per section
 * rather than in any view.
 */
package se.elderel.android.adapter.discountSection;

import se.elderel.android.adapter.InternalBannerAdapter;
import se.elderel.android.domain.DiscountSection;
import se.elderel.android.helper.SnapHelperOneByOne;

/**
 * Wrapper around the banner section
 */
public class DiscountBannerWrapper extends DiscountSectionWrapper {
    private InternalBannerAdapter adapter;
    /**
     * Starts at the first banner. setCurrentIndex does no range check against the adapter's item
     * count.
     */
    private int currentIndex = 0;
    private SnapHelperOneByOne snapHelper;

    public DiscountBannerWrapper(DiscountSection discountSection, InternalBannerAdapter adapter) {
        super(discountSection);

        this.snapHelper = new SnapHelperOneByOne();
        this.adapter = adapter;
    }


    public InternalBannerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(InternalBannerAdapter adapter) {
        this.adapter = adapter;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public SnapHelperOneByOne getSnapHelper() {
        return snapHelper;
    }
}

/*
 * Carries the state of one normal discount section: its DiscountNormalAdapter, its partner list,
 * whether it is local, a distance map, and whether to show the GPS empty state. The adapter, the
 * partners and the local flag are fixed at construction.
 */
package se.elderel.android.adapter.discountSection;

import io.realm.RealmList;

import java.util.Map;

import se.elderel.android.domain.DiscountSection;
import se.elderel.android.domain.Partner;

public class DiscountNormalSectionWrapper extends DiscountSectionWrapper {

    /**
     * Null until setDistanceMap is called.
     */
    protected Map<Integer, Float> distanceMap;


    /**
     * Starts false whatever isLocal is, unlike the default-section wrapper, so a caller has to
     * switch it on explicitly.
     */
    private boolean showGPSEmptyState = false;
    private boolean isLocal;
    private RealmList<Partner> partners;
    private DiscountNormalAdapter adapter;

    public DiscountNormalSectionWrapper(DiscountSection discountSection, DiscountNormalAdapter adapter, RealmList<Partner> partners, boolean isLocal) {
        super(discountSection);

        this.adapter = adapter;
        this.isLocal = isLocal;
        this.partners = partners;
    }


    public DiscountNormalAdapter getAdapter() {
        return adapter;
    }

    public Map<Integer, Float> getDistanceMap() {
        return distanceMap;
    }

    public void setDistanceMap(Map<Integer, Float> distanceMap) {
        this.distanceMap = distanceMap;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public RealmList<Partner> getPartners() {
        return partners;
    }

    public boolean isShowGPSEmptyState() {
        return showGPSEmptyState;
    }

    public void setShowGPSEmptyState(boolean showGPSEmptyState) {
        this.showGPSEmptyState = showGPSEmptyState;
    }
}

/*
 * Holds the data for a map section: the full list of local partners and, separately, a list of
 * closest partners. It also keeps a sorted flag, which the wrapper stores but never sets itself.
 */
package se.elderel.android.adapter.discountSection;

import java.util.List;

import se.elderel.android.classes.LocalPartner;
import se.elderel.android.domain.DiscountSection;

public class DiscountMapWrapper extends DiscountSectionWrapper {
    private List<LocalPartner> localPartners;
    private List<LocalPartner> closestPartners;

    private boolean sorted = false;


    public DiscountMapWrapper(DiscountSection discountSection, List<LocalPartner> localPartners) {
        super(discountSection);
        this.localPartners = localPartners;
    }

    public List<LocalPartner> getLocalPartners() {
        return localPartners;
    }

    public void setLocalPartners(List<LocalPartner> localPartners) {
        this.localPartners = localPartners;
    }

    public boolean isSorted() {
        return sorted;
    }

    public void setSorted(boolean sorted) {
        this.sorted = sorted;
    }

    public List<LocalPartner> getClosestPartners() {
        return closestPartners;
    }

    public void setClosestPartners(List<LocalPartner> closestPartners) {
        this.closestPartners = closestPartners;
    }

    public boolean hasPartnersNearby() {
        // True only with five or more closest partners: 4 gives false and 5 gives true. A null
        // list, the state before setClosestPartners is called, also gives false.
        return closestPartners != null && closestPartners.size() > 4;
    }
}

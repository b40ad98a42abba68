/*
 * Pairs a discount section with the section adapter and the organization detail list behind it;
 * the adapter has a getter here, the list none.
 */
package se.elderel.android.adapter.discountSection;

import java.util.List;

import se.elderel.android.domain.DiscountSection;
import se.elderel.android.domain.event.OrganizationDetail;

public class OrganizationDetailSectionWrapper extends DiscountSectionWrapper {

    private OrganizationDetailSectionAdapter adapter;
    private List<OrganizationDetail> organizationDetails;

    /**
     * The adapter and list are stored as given, without copying.
     */
    public OrganizationDetailSectionWrapper(DiscountSection discountSection, OrganizationDetailSectionAdapter adapter, List<OrganizationDetail> organizationDetails) {
        super(discountSection);

        this.adapter = adapter;
        this.organizationDetails = organizationDetails;
    }

    public OrganizationDetailSectionAdapter getAdapter() {
        return adapter;
    }

}

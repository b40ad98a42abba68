/*
 * Pairs a discount section with the outer adapter that renders its event rows and with the
 * occurrence list it was built with. getAdapter returns that adapter to the code that displays the
 * section.
 */
package se.elderel.android.adapter.discountSection;

import java.util.List;

import se.elderel.android.domain.DiscountSection;
import se.elderel.android.domain.event.OrganizationEventOccurrence;

public class OrganizationEventSectionWrapper extends DiscountSectionWrapper {

    private OrganizationEventSectionAdapter adapter;

    private List<OrganizationEventOccurrence> organizationEventOccurrences;

    /**
     * The section goes to the base wrapper; the adapter and the list are kept by reference.
     */
    public OrganizationEventSectionWrapper(DiscountSection section, OrganizationEventSectionAdapter adapter, List<OrganizationEventOccurrence> organizationEventOccurrences) {
        super(section);
        this.adapter = adapter;
        this.organizationEventOccurrences = organizationEventOccurrences;
    }

    public OrganizationEventSectionAdapter getAdapter() {
        return adapter;
    }
}

/*
 * Pairs a month label with a mutable list of occurrences. There is no setter or add method, so
 * callers fill the list through the reference the getter returns.
 */
package se.elderel.android.fragments.event;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.domain.event.OrganizationEventOccurrence;

/**
 * The event occurrences of one month, shown under a month header.
 */
public class MonthSection {
    private String month;
    /**
     * Final and never replaced, so the getter returns the live list, not a copy.
     */
    private final List<OrganizationEventOccurrence> organizationEventOccurrences = new ArrayList<>();

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<OrganizationEventOccurrence> getOrganizationEventOccurrences() {
        return organizationEventOccurrences;
    }
}

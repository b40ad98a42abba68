/*
 * Callback fired when the user picks an event occurrence from a list.
 */
package se.elderel.android.classes.service.event;

import se.elderel.android.domain.event.OrganizationEventOccurrence;

public interface EventOccurrenceDelegate {

    void onClickEventOccurrence(OrganizationEventOccurrence organizationEventOccurrence);
}

/*
 * Callback shared by three EventServiceImpl calls: event by id, occurrence by id, and the event
 * bouncer. Each call has its own success and error pair. The event-by-id success method carries
 * the event together with its regular and promoted occurrence lists.
 */
package se.elderel.android.classes.service.event;

import java.util.List;

import se.elderel.android.domain.event.OrganizationEvent;
import se.elderel.android.domain.event.OrganizationEventOccurrence;

public interface EventDelegate {

    void onGetOrganizationEventSuccess(OrganizationEvent organizationEvent, List<OrganizationEventOccurrence> organizationEventOccurrences, List<OrganizationEventOccurrence> promotedOrganizationEventOccurrences);
    void onGetOrganizationEventError();
    void onGetOrganizationEventOccurrenceSuccess(OrganizationEventOccurrence organizationEventOccurrence);
    void onGetOrganizationEventOccurrenceError();
    void onGetEventBounce(String eventIdUrl);
    void onGetEventBounceError();
}

/*
 * Callback for the paged member event-occurrence list. EventServiceImpl sends parse errors,
 * request errors and token failures to the error method.
 */
package se.elderel.android.classes.service.event;

import java.util.List;

import se.elderel.android.domain.event.OrganizationEventOccurrence;

public interface AllEventsDelegate {

    void onGetOrganizationEventOccurrencesSuccess(List<OrganizationEventOccurrence> organizationEventOccurrences);
    void onGetOrganizationEventOccurrencesError();
}

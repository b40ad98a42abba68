/*
 * Declares the event and organization data calls, each reporting through its own delegate type.
 * Two methods only build and return URLs, so callers can see or reuse the exact query used for the
 * explore pages and the event feed. The three bouncer methods take a full URL, a client token and
 * a language key rather than an id.
 */
package se.elderel.android.classes.service.event;

public interface EventService {

    void getOrganizationDetail(int organizationId, OrganizationDetailDelegate organizationDetailDelegate);
    void getAllOrganizationEvents(int page, AllEventsDelegate allEventsDelegate);
    void getMemberTickets(TicketsDelegate ticketsDelegate);
    void getExplorePages(String params, ExploreEventsDelegate exploreEventsDelegate);
    String getEventPagesUrl(String params);
    String getEventFeedUrl(int page, String params);
    void getEventFeed(int page, String params, EventFeedDelegate eventFeedDelegate);
    void getOrganizationEventById(int id, EventDelegate eventDelegate);
    void getOrganizationEventOccurrenceById(int organizationEventOccurrenceId, EventDelegate eventDelegate);
    void getInterestBouncer(String interestBounce, String clientToken, String languageKey, OrganizationInterestDelegate organizationInterestDelegate);
    void getPackageBouncer(String ticketBounce, String clientToken, String languageKey, OrganizationPackageDelegate organizationPackageDelegate);
    void getEventBouncer(String eventIdBounce, String clientToken, String languageKey, EventDelegate eventDelegate);
}

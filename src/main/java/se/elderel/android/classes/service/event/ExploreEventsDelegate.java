/*
 * Callback pair that reports either the explore event pages result or a failure.
 */
package se.elderel.android.classes.service.event;

import se.elderel.android.domain.event.EventPagesResult;

public interface ExploreEventsDelegate {
    void onGetEventPagesSuccess(EventPagesResult eventPagesResult);
    void onGetEventPagesError();
}

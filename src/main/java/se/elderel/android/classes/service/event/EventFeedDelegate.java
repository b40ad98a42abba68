/*
 * Callback pair that reports either a loaded event feed page or a failure.
 */
package se.elderel.android.classes.service.event;

import se.elderel.android.domain.event.EventFeedResult;

public interface EventFeedDelegate {
    void onGetEventFeedSuccess(EventFeedResult eventFeedResult);
    void onGetEventFeedError();
}

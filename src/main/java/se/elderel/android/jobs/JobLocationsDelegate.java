/*
 * Callbacks a job location list uses to report picks and removals to its host, and to read the
 * host's current search text.
 */
package se.elderel.android.jobs;

import se.elderel.android.domain.JobLocation;
import se.elderel.android.interfaces.EmptyStateStickyHeaderHost;

public interface JobLocationsDelegate extends EmptyStateStickyHeaderHost {
    void didSelectJobLocation(JobLocation jobLocation);

    void didRemoveJobLocation(JobLocation jobLocation);

    String getCurrentSearchQuery();
}

/*
 * Holds the result of a location fetch, a success flag plus the parsed locations, and carries it
 * from the background step to the UI step.
 */
package se.elderel.android.classes.service.job;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.domain.JobLocation;

public class JobLocationsResponse {

    private final boolean success;
    private final List<JobLocation> jobLocations;

    private JobLocationsResponse(boolean success, List<JobLocation> jobLocations) {
        this.success = success;
        this.jobLocations = jobLocations;
    }

    public static JobLocationsResponse of(boolean success, List<JobLocation> jobLocations) {
        return new JobLocationsResponse(success, jobLocations);
    }

    /**
     * Failure gives a new empty list rather than null, so callers can read the locations without a
     * null check.
     */
    public static JobLocationsResponse failure() {
        return new JobLocationsResponse(false, new ArrayList<JobLocation>());
    }

    public boolean isSuccess() {
        return success;
    }

    public List<JobLocation> getJobLocations() {
        return jobLocations;
    }
}

/*
 * Callback that receives the parsed location list after a successful fetch.
 */
package se.elderel.android.classes.service.job;

import java.util.List;

import se.elderel.android.domain.JobLocation;

public interface OnJobLocationsTaskSuccess {
    void onJobLocationsTaskSuccess(List<JobLocation> jobLocations);
}

/*
 * Callback contract for loading job locations, which reports the outcome through one of the two
 * listeners.
 */
package se.elderel.android.jobs;

import se.elderel.android.interfaces.OnTaskCompletedListener;
import se.elderel.android.interfaces.OnTaskFailedListener;

/**
 * To fetch job locations
 */
public interface JobFetchDelegate {
  void getLocations(final OnTaskCompletedListener onTaskCompletedListener, final OnTaskFailedListener onTaskFailedListener);
}

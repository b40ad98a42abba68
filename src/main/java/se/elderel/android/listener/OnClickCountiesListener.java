package se.elderel.android.listener;

import java.util.List;

import se.elderel.android.domain.JobLocation;

/**
 * A callback that receives the job locations selected when the choice is confirmed.
 */
public interface OnClickCountiesListener {
    public void onClickDone(List<JobLocation> selectedCounties);
}

/*
 * Renders selected job locations as chips showing each location's name and job count.
 * onCreateViewHolder inflates the chip layout and wraps it in a JobLocationChipViewHolder.
 * onBindItem casts the holder back to that type and fills in its title and count views.
 */
package se.elderel.android.jobs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import se.elderel.android.R;
import se.elderel.android.adapter.AbstractEstrellaAdapter;
import se.elderel.android.domain.JobLocation;
import se.elderel.android.helper.ViewUtil;

public class JobLocationChipAdapter extends AbstractEstrellaAdapter<JobLocation> {

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position, JobLocation item) {
        JobLocationChipViewHolder jobLocationChipViewHolder = (JobLocationChipViewHolder) holder;
        jobLocationChipViewHolder.titleTextView.setText(item.getName());
        // The count is an int, so it is turned into text first; passing the int to setText
        // directly would be read as a string resource id.
        jobLocationChipViewHolder.jobCount.setText(String.valueOf(item.getJobCount()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new JobLocationChipViewHolder(ViewUtil.inflateView(parent, R.layout.item_chip_job_location));
    }

    public class JobLocationChipViewHolder extends ChipViewHolder {
        public TextView jobCount;

        JobLocationChipViewHolder(View view) {
            super(view);
        }

        @Override
        public void createViewHolder(View view) {
            // The inherited lookup runs first, which supplies the titleTextView used in
            // onBindItem; the count view is then found on top of it.
            super.createViewHolder(view);
            jobCount = view.findViewById(R.id.jobCount);
        }
    }
}

/*
 * Job location picker built on the searchable multi-select dialog, with a searchable list plus a
 * row of chips for the chosen locations. The list adapter reports picks and removals back through
 * the JobLocationsDelegate callbacks. Those callbacks keep the chip adapter in step with the list
 * selection and store the selected names through archiveJobLocations. setJobService must be called
 * before any selection or archive method, since each of them goes through jobService.
 * setJobLocations registers this dialog as the list adapter's delegate and wires the chip remove
 * handler, so it must run before those callbacks can reach the dialog.
 */
package se.elderel.android.jobs;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import se.elderel.android.R;
import se.elderel.android.classes.service.job.JobService;
import se.elderel.android.domain.JobLocation;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.interfaces.EmptyStateStickyHeaderHost;
import se.elderel.android.interfaces.OnClickRemoveInterface;

public class JobLocationDialog extends SearchableMultiSelectDialogFragment implements JobLocationsDelegate, EmptyStateStickyHeaderHost {
    private static final String TAG = "JobLocationDialog";
    private JobService jobService;
    /**
     * Chip list of selected locations, attached to the chip RecyclerView in onViewCreated and
     * rebuilt from the list adapter's selection in selectJobLocations.
     */
    private JobLocationChipAdapter chipAdapter = new JobLocationChipAdapter();

    public static JobLocationDialog getInstance(JobFetchDelegate delegate) {
        JobLocationDialog jobLocationDialog = new JobLocationDialog();
        jobLocationDialog.setJobFetchDelegate(delegate);
        return jobLocationDialog;
    }

    @Override
    public void hideRecyclerView() {
        recyclerView.setVisibility(View.GONE);
        toggleEmptyState();
    }

    @Override
    public void showRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
        toggleEmptyState();
    }

    @Override
    public String getCurrentSearchQuery() {
        return String.valueOf(searchEditText.getText());
    }

    @Override
    public void didRemoveJobLocation(JobLocation jobLocation) {
        // The list adapter is unselected first, so getSelectedJobLocations below no longer
        // includes the removed location when the names are stored.
        adapter.removeSelectedJobLocation(jobLocation);
        chipAdapter.remove(jobLocation);
        // A full refresh is sent only when the chip list becomes empty, for example after removing
        // the only chip; other removals rely on remove alone.
        if (chipAdapter.getItemCount() == 0) {
            chipAdapter.notifyDataSetChanged();
        }
        archiveJobLocations(getSelectedJobLocations());
    }

    @Override
    public void didSelectJobLocation(JobLocation jobLocation) {
        // A pick records an analytics event, adds a chip, stores the new selection, updates the
        // chip row visibility and then closes the dialog.
        sendPlaceGa();
        chipAdapter.add(jobLocation);
        archiveJobLocations(getSelectedJobLocations());
        toggleSelectedJobLocationsView();
        dismiss();
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public String getTitle() {
        return getString(R.string.select_cities);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setChipAdapter(chipAdapter);
        adapter.toggleRecyclerViewVisibility();
        // Both the dialog and its window may be null at this point, so both are checked before
        // asking for the keyboard to open with the dialog.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    public void setJobService(JobService jobService) {
        this.jobService = jobService;
    }

    public void selectArchivedJobLocations() {
        // Reselects the names kept by the job service; jobService must be set first or this throws
        // a NullPointerException.
        selectJobLocations(jobService.getAllArchivedJobLocationNames());
    }

    public List<JobLocation> getSelectedJobLocations() {
        return adapter.getSelectedJobLocations();
    }

    public void filterAndNotify() {
        adapter.filterAndNotify();
    }

    /**
     * Loads the list data and wires the callbacks. Tapping a chip's remove control looks the
     * location up by its chip position and takes the same removal path as the list.
     */
    public void setJobLocations(List<JobLocation> jobLocations) {
        adapter.setJobLocations(jobLocations);
        adapter.setDelegate(JobLocationDialog.this);
        chipAdapter.setOnClickRemoveInterface(new OnClickRemoveInterface() {
            @Override
            public void onClickRemove(int position) {
                final JobLocation jobLocation = chipAdapter.getSelectedItems().get(position);
                didRemoveJobLocation(jobLocation);
            }
        });
        adapter.notifyDataSetChanged();
    }

    public void selectJobLocations(List<String> jobLocationNames) {
        // Names are cleaned by the job service first, and names the adapter already reports as
        // selected are skipped.
        for (String locationName : jobService.cleanJobLocationNames(jobLocationNames)) {
            if (!adapter.isSelected(locationName)) {
                adapter.selectJobLocation(locationName);
            }
        }
        // The chips are rebuilt from scratch from the adapter's selection rather than appended to,
        // so they match the list even when some names were already selected.
        chipAdapter.removeAll();
        chipAdapter.addAll(adapter.getSelectedJobLocations());
    }

    private void archiveJobLocations(List<JobLocation> jobLocations) {
        // Only the location names, derived by the job service, are persisted through the
        // application's preferences handler.
        List<String> names = jobService.getNames(jobLocations);
        ElderelApplication.getPreferencesHandler().archiveJobLocationNames(names);
    }

    private void toggleEmptyState() {
        // The retry view doubles as the empty state and is shown whenever the adapter reports no
        // job locations. The chip row visibility is rechecked on every change of list visibility.
        if (adapter.hasEmptyJobLocations()) {
            networkErrorState.setVisibility(View.VISIBLE);
        } else {
            networkErrorState.setVisibility(View.GONE);
        }
        toggleSelectedJobLocationsView();
    }

    private void sendPlaceGa() {
        GoogleAnalyticsHelper.trackEvent(getActivity(), "job_search_place");
    }
}

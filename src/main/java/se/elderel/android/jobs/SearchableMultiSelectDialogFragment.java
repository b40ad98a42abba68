/*
 * Base full-screen dialog with a search field, a sticky-header list and a horizontal row of
 * selected-item chips. onViewCreated finds and wires every view. Typing forwards the text to the
 * shared JobLocationAdapter, and tapping the error view refetches locations through the
 * JobFetchDelegate. Subclasses supply the list adapter and the title through the two abstract
 * methods. They must call setChipAdapter only after super.onViewCreated, because the chip
 * RecyclerView is looked up there.
 */
package se.elderel.android.jobs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

import se.elderel.android.R;
import se.elderel.android.adapter.AbstractEstrellaAdapter;
import se.elderel.android.fragments.FullScreenSelectDialogFragment;
import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.interfaces.OnTaskCompletedListener;
import se.elderel.android.interfaces.OnTaskFailedListener;
import se.elderel.android.listener.TextWatcherAdapter;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.NetworkStateErrorView;
import se.elderel.android.view.RecyclerViewEmptyState;
import se.elderel.android.view.decorator.ChipItemDecorator;
import se.elderel.android.view.decorator.DividerItemDecoration;

public abstract class SearchableMultiSelectDialogFragment extends FullScreenSelectDialogFragment {
    protected NetworkStateErrorView networkErrorState;
    private ProgressBar progressBar;
    protected RecyclerView recyclerView;
    protected EditText searchEditText;
    /**
     * Created along with the fragment and shared with subclasses. The search watcher, the refresh
     * callbacks and the chip visibility check all use it, whatever getAdapter returns.
     */
    protected JobLocationAdapter adapter = new JobLocationAdapter();
    private View selectedJobLocationsView;
    private JobFetchDelegate jobFetchDelegate;
    private RecyclerViewEmptyState chipRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent and without attaching; with no parent, the layout params of
        // the root element are not applied.
        return inflater.inflate(R.layout.dialog_multiple_selection, null, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recyclerview);
        final StickyHeaderLayoutManager stickyHeaderLayoutManager = new StickyHeaderLayoutManager();
        recyclerView.setLayoutManager(stickyHeaderLayoutManager);
        // getAdapter is the subclass hook, so the subclass adapter must already exist here;
        // JobLocationDialog returns the field created at construction.
        recyclerView.setAdapter(getAdapter());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.list_divider));

        networkErrorState = view.findViewById(R.id.networkErrorState);
        // The error view also acts as the retry button.
        networkErrorState.setText(getResources().getString(R.string.empty_state_try_again));
        networkErrorState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshJobLocations();
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        selectedJobLocationsView = view.findViewById(R.id.selectedJobLocationsFrameLayout);

        searchEditText = view.findViewById(R.id.jobLocationsSearchEditText);
        searchEditText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                adapter.searchEditTextChanged(s);
            }
        });

        CustomFontTextView titleTextView = view.findViewById(R.id.titleTextView);
        titleTextView.setText(getTitle());

        // Adds 4 dp of spacing between chips on each axis, converted to pixels for the current
        // screen.
        final ChipItemDecorator chipItemDecorator = new ChipItemDecorator(DeviceUtil.dpToPx(4), DeviceUtil.dpToPx(4));
        final View emptyStateView = view.findViewById(R.id.emptyStateView);
        chipRecyclerView = view.findViewById(R.id.selectedJobLocationsRecyclerView);
        chipRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        chipRecyclerView.addItemDecoration(chipItemDecorator);
        // The empty state view is registered while the chip list has no adapter yet; the subclass
        // attaches one later through setChipAdapter.
        chipRecyclerView.setEmptyView(emptyStateView);
        // Runs before any chip adapter is set; it reads the selection from the list adapter, not
        // from the chips.
        toggleSelectedJobLocationsView();
    }

    private void refreshJobLocations() {
        showProgressBar();

        networkErrorState.setVisibility(View.GONE);
        // The error view is hidden before the fetch and shown again only on failure. Both outcomes
        // refilter the list so it reflects whatever data is present, and jobFetchDelegate must be
        // set or this throws a NullPointerException.
        jobFetchDelegate.getLocations(new OnTaskCompletedListener() {
            @Override
            public void onTaskCompleted() {
                adapter.filterAndNotify();
                hideProgressBar();
            }
        }, new OnTaskFailedListener() {
            @Override
            public void onFailedTask() {
                adapter.filterAndNotify();
                networkErrorState.setVisibility(View.VISIBLE);
                hideProgressBar();
            }
        });
    }

    public void setJobFetchDelegate(JobFetchDelegate jobFetchDelegate) {
        this.jobFetchDelegate = jobFetchDelegate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void showProgressBar() {
        // progressBar stays null until onViewCreated, so these calls do nothing before the view
        // exists.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void setChipAdapter(AbstractEstrellaAdapter adapter) {
        // chipRecyclerView is assigned only in onViewCreated, so calling this earlier throws a
        // NullPointerException.
        chipRecyclerView.setAdapter(adapter);
    }

    public abstract RecyclerView.Adapter getAdapter();

    public abstract String getTitle();

    public void toggleSelectedJobLocationsView() {
        // Makes the selected-locations area visible once at least one location is selected; no
        // branch here hides it again.
        if (adapter.getSelectedJobLocations().size() > 0) {
            selectedJobLocationsView.setVisibility(View.VISIBLE);
        }
    }
}

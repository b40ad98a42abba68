/*
 * Shows a full-screen dialog for searching student jobs by keyword, job location and job extent.
 * onCreateView binds the views and builds the list, the search box, the collapsible filter header
 * and the two picker dialogs. It then downloads job locations, and when that download ends, with
 * success or failure, a first-page search runs. Each search turns the current keyword, selected
 * locations and selected extent into strings for JobService.searchJobs, which shares the JobPager
 * with this class. Results and a header text go to JobAdapter, which calls didViewLastItem to
 * fetch the next page. A payload given to setPayload before the view is built preselects the
 * filters once the locations arrive.
 */
package se.elderel.android.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import se.elderel.android.R;
import se.elderel.android.classes.DownloadContentService;
import se.elderel.android.classes.service.job.JobService;
import se.elderel.android.classes.service.job.OnJobLocationsTaskSuccess;
import se.elderel.android.classes.service.job.OnJobTaskFailed;
import se.elderel.android.classes.service.job.OnJobTaskSuccess;
import se.elderel.android.domain.JobExtent;
import se.elderel.android.domain.JobLocation;
import se.elderel.android.domain.StudentJob;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.helper.util.AnimationUtil;
import se.elderel.android.interfaces.OnTaskCompletedListener;
import se.elderel.android.interfaces.OnTaskFailedListener;
import se.elderel.android.interfaces.PageableRecyclerViewDelegate;
import se.elderel.android.jobs.JobAdapter;
import se.elderel.android.jobs.JobExtentDialog;
import se.elderel.android.jobs.JobFetchDelegate;
import se.elderel.android.jobs.JobLocationDialog;
import se.elderel.android.jobs.JobPager;
import se.elderel.android.jobs.JobPayload;
import se.elderel.android.listener.TextWatcherAdapter;
import se.elderel.android.networking.HttpHelper;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.NetworkStateErrorView;
import se.elderel.android.view.decorator.StudentJobItemDecorator;

public class StudentJobListFragment extends FullScreenAppCompatDialogFragment
        implements PageableRecyclerViewDelegate, JobFetchDelegate {

    private static final String TAG = "StudentJobListFragment";

    private View loadingView;
    /**
     * Full height of filterContainer, measured after layout in setupHeaderView and passed to every
     * expand or collapse animation; it stays 0 until that measurement runs.
     */
    private int filterContainerHeight = 0;
    private TextView showMoreTextView;
    private ImageView showMoreImageView;
    private ViewGroup filterContainer;
    private View headerView;
    private RecyclerView recyclerView;
    private NetworkStateErrorView networkStateErrorView;
    private View showAllButton;
    private CustomFontTextView selectJobLocationView;
    /**
     * Filters parsed from the text given to setPayload. It is null when no payload was given, and
     * it is read only after the locations have loaded.
     */
    private JobPayload jobPayload;
    private JobLocationDialog jobLocationDialog;
    private EditText searchJobEditText;
    private Button clearSearchButton;
    private CustomFontTextView selectExtentView;
    private JobExtentDialog jobExtentDialog;
    private JobAdapter jobAdapter;
    private JobService jobService;
    /**
     * Page state shared with JobService.searchJobs; this class reads the first and next page
     * numbers and the total job count from it.
     */
    private JobPager jobPager;

    /**
     * The service and the pager are created with the fragment, so they exist before any view
     * callback or setPayload call.
     */
    public StudentJobListFragment() {
        jobService = new JobService(new HttpHelper());
        jobPager = new JobPager();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        GoogleAnalyticsHelper.trackScreenView(getActivity(), "Student job screen");

        View linearLayout = inflater.inflate(
                R.layout.fragment_student_job_list, null);

        selectJobLocationView = (CustomFontTextView) linearLayout.findViewById(R.id.selectJobLocationsView);
        selectExtentView = (CustomFontTextView) linearLayout.findViewById(R.id.selectExtentView);
        showMoreTextView = (TextView) linearLayout.findViewById(R.id.showMoreTextView);
        showMoreImageView = (ImageView) linearLayout.findViewById(R.id.showMoreArrow);
        filterContainer = (ViewGroup) linearLayout.findViewById(R.id.filterContainer);
        headerView = linearLayout.findViewById(R.id.studentJobHeader);
        loadingView = linearLayout.findViewById(R.id.loadingStateView);
        recyclerView = (RecyclerView) linearLayout.findViewById(R.id.studentJobsRecyclerView);
        networkStateErrorView = (NetworkStateErrorView) linearLayout.findViewById(R.id.networkStateErrorView);
        networkStateErrorView.setText(getString(R.string.empty_state_try_again));
        clearSearchButton = (Button) linearLayout.findViewById(R.id.clearSearchButton);
        searchJobEditText = (EditText) linearLayout
                .findViewById(R.id.jobSearch);
        showAllButton = linearLayout.findViewById(R.id.showMoreContainer);

        View backButton = linearLayout
                .findViewById(R.id.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // These setup calls must come before getLocations, because its callbacks use the adapter,
        // the location dialog and the search field.
        setupRecyclerView();
        setupSearchView();
        setupHeaderView();
        setupJobLocationDialog();
        setupJobExtentDialog();

        // The filters stay disabled until the first search result or error hides the loading view
        // again.
        showLoadingView(true);
        getLocations();

        return linearLayout;
    }

    /**
     * Parses the text with JobService. Call this before the view is built, because the payload is
     * applied only once, when the location download completes.
     */
    public void setPayload(String payloadText) {
        jobPayload = jobService.parseJobPayload(payloadText);
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout, so the field does not
     * shift when text appears.
     */
    private void toggleClearSearchButton(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            clearSearchButton.setVisibility(View.INVISIBLE);
        } else {
            clearSearchButton.setVisibility(View.VISIBLE);
        }
    }

    private String getCurrentSearchText() {
        return searchJobEditText.getText().toString();
    }

    /**
     * A payload counts only if it selects all or carries at least one location, a keyword or a
     * type. For example, a payload with only a non-empty keyword qualifies, while one with all
     * four empty does not.
     */
    private boolean hasJobPayload() {
        return jobPayload != null &&
                (jobPayload.isAll() || !jobPayload.getJobLocations().isEmpty() || !TextUtils.isEmpty(jobPayload.getKeyword()) || !TextUtils.isEmpty(jobPayload.getType()));
    }

    /**
     * Loads the locations into the location dialog and then always starts a first-page search. On
     * success the completion listener runs before the search, so any selections it makes are used
     * by that search. On failure the dialog gets an empty list, the search runs, and only then is
     * the failure listener called. The isAdded checks drop results that arrive after the fragment
     * has left its activity.
     */
    @Override
    public void getLocations(final OnTaskCompletedListener onTaskCompletedListener,
                             final OnTaskFailedListener onTaskFailedListener) {
        Log.i(TAG, "Downloading job locations...");

        jobService.getLocations(new OnJobLocationsTaskSuccess() {
            @Override
            public void onJobLocationsTaskSuccess(List<JobLocation> jobLocations) {
                Log.i(TAG, "onJobLocationsTaskSuccess");
                if (isAdded()) {
                    jobLocationDialog.setJobLocations(jobLocations);
                    onTaskCompletedListener.onTaskCompleted();
                    doNewSearch();
                }
            }
        }, new OnJobTaskFailed() {
            @Override
            public void onTaskFailed(String errorMessage) {
                Log.i(TAG, "OnJobTaskFailed " + errorMessage);
                if (isAdded()) {
                    jobLocationDialog.setJobLocations(new ArrayList<JobLocation>());
                    doNewSearch();
                    onTaskFailedListener.onFailedTask();
                }
            }
        });
    }

    /**
     * Startup variant of getLocations. On success it applies a pushed payload, or else the
     * archived selection, and then shows the chosen locations in the field. Failure needs no
     * action here, because the public method has already started a search.
     */
    private void getLocations() {
        getLocations(new OnTaskCompletedListener() {
            @Override
            public void onTaskCompleted() {
                if (hasJobPayload()) {
                    handlePushedPayload();
                } else {
                    jobLocationDialog.selectArchivedJobLocations();
                }

                updateJobLocationsField(jobLocationDialog.getSelectedJobLocations());
            }
        }, new OnTaskFailedListener() {
            @Override
            public void onFailedTask() {
            }
        });
    }

    /**
     * Applies the payload to the filters before the first search runs. The keyword is set last, so
     * the search that follows in getLocations reads it from the field. Setting the keyword also
     * updates the clear button through the text watcher.
     */
    private void handlePushedPayload() {
        if (jobService.locationNamesContainsDefault(jobPayload.getJobLocations())) {
            // The pushed location names contain the default, so restore the archived selection first
            jobLocationDialog.selectArchivedJobLocations();

        }
        jobLocationDialog.selectJobLocations(jobPayload.getJobLocations());

        // The extent field changes only when the payload names a type; otherwise the extent dialog
        // keeps its current selection.
        if (!TextUtils.isEmpty(jobPayload.getType())) {
            jobExtentDialog.selectJobExtentByString(jobPayload.getType());
            updateExtentField(jobExtentDialog.getSelectedExtent());
        }

        searchJobEditText.setText(jobPayload.getKeyword());
    }

    /**
     * While a request runs, this hides the list and the error view and shows the loading view. The
     * callbacks then pass the page to refreshData, which restores the views.
     */
    private void getJobs(final int page, String searchText,
                         String countyString, String cityString, String extentString) {
        Log.i(TAG, "Downloading jobs...");
        showLoadingView(true);
        networkStateErrorView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        // The adapter is cleared only for a request for page 1 or lower, so for later pages the
        // items already in the adapter are kept.
        if (page <= 1) {
            jobAdapter.clear();
        }

        jobService.searchJobs(page, jobPager,
                searchText, countyString, cityString, extentString,
                new OnJobTaskSuccess() {
                    @Override
                    public void onJobTaskSuccess(List<StudentJob> studentJobs, String totalJobCount, int pageSize) {
                        Log.i(TAG, "Download success, totalJobCount: " + totalJobCount);
                        if (isAdded()) {
                            showLoadingView(false);
                            refreshData(false, page, studentJobs);
                        }
                    }
                }, new OnJobTaskFailed() {
                    @Override
                    public void onTaskFailed(String errorMessage) {
                        Log.i(TAG, "searchJobs onTaskFailed...");
                        if (isAdded()) {
                            // A failure is passed on with an empty list, so the header is
                            // refreshed and the error view is shown.
                            refreshData(true, page, new ArrayList<StudentJob>());
                        }
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the frameless style with a light theme that has no action bar.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light_NoActionBar);
    }

    /**
     * JobAdapter calls this after it receives this fragment as its delegate, when the last row is
     * shown. When the pager has no next page, nothing is requested.
     */
    @Override
    public void didViewLastItem() {
        if (jobPager.hasNextPage()) {
            doSearch(jobPager.getNextPage());
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();

        // Reload the start page content if an update has been flagged.
        if (ElderelApplication.getPreferencesHandler().getContentUpdateNeeded()
                && getActivity() != null && !getActivity().isDestroyed()) {

            DownloadContentService service = DownloadContentService
                    .getInstance(getActivity());
            service.getStartPageContent();

            // The flag is cleared right after the download starts, so one dismissal triggers at
            // most one reload.
            ElderelApplication.getPreferencesHandler()
                    .setContentUpdateNeeded(false);
        }
    }

    private void enableFilter(boolean value) {
        if (value) {
            showAllButton.setEnabled(true);
            searchJobEditText.setEnabled(true);
        } else {
            showAllButton.setEnabled(false);
            searchJobEditText.setEnabled(false);
        }
    }

    /**
     * The filters are enabled exactly when the loading view is hidden, and this holds even when
     * loadingView itself is missing.
     */
    private void showLoadingView(boolean show) {
        if (loadingView != null) {
            loadingView.setVisibility((show) ? View.VISIBLE : View.GONE);
        }

        enableFilter(!show);
    }

    /**
     * The visibility of filterContainer is the only record of whether the header is expanded.
     */
    private boolean isShowMoreContainerExpanded() {
        return filterContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * A null or empty selection shows the select-cities prompt when a context is available; any
     * other list is turned into text by JobService.
     */
    private void updateJobLocationsField(List<JobLocation> jobLocations) {
        if (getContext() != null && (jobLocations == null || jobLocations.size() == 0)) {
            selectJobLocationView.setText(getString(R.string.select_cities));
            return;
        }

        String text = jobService.getJobLocationsText(jobLocations);
        selectJobLocationView.setText(text);
    }

    private void updateExtentField(JobExtent jobExtent) {
        selectExtentView.setText(jobExtent.getDisplayName());
    }

    /**
     * Logs the typed search term as an analytics event, then searches from the first page.
     */
    private void didTapSearch() {
        String searchText = getCurrentSearchText();
        ImmutableMap<String, String> searchString = ImmutableMap.of("search_term", searchText);

        GoogleAnalyticsHelper.trackEvent(getActivity(), "job_search", searchString);

        doNewSearch();
    }

    private void doNewSearch() {
        doSearch(jobPager.getFirstPage());
    }

    /**
     * Reads every filter at call time, so each page request uses the current state of the field
     * and the dialogs. The clear button is hidden during the request and set again in refreshData.
     */
    private void doSearch(int page) {
        List<JobLocation> selectedLocationNames = jobLocationDialog.getSelectedJobLocations();

        String extentString = getSelectedExtentString();
        String countyString = jobService.getCountiesAsString(selectedLocationNames);
        String cityString = jobService.getCitiesAsString(selectedLocationNames);

        clearSearchButton.setVisibility(View.INVISIBLE);
        getJobs(page, getCurrentSearchText(), countyString, cityString, extentString);
    }

    /**
     * Returns an empty string when no extent is selected or when the selected one is the all
     * option, so the search gets the same value in both cases.
     */
    private String getSelectedExtentString() {
        JobExtent selectedExtent = jobExtentDialog.getSelectedExtent();

        if (selectedExtent != null && !selectedExtent.isAll()) {
            return selectedExtent.getName();
        }

        return "";
    }

    /**
     * Updates the adapter first, then hides the loading view. On error the list is hidden, and a
     * tap on the error view retries from the first page. On success the list scrolls to the top
     * only for the first page, so loading later pages keeps the scroll position.
     */
    private void refreshData(boolean error, int page, List<StudentJob> jobs) {
        refreshData(jobs);

        showLoadingView(false);

        if (error) {
            recyclerView.setVisibility(View.GONE);
            networkStateErrorView.setVisibility(View.VISIBLE);
            networkStateErrorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doNewSearch();
                }
            });
        } else {
            if (recyclerView.getLayoutManager() != null && jobPager.isFirstPage(page)) {
                recyclerView.getLayoutManager().scrollToPosition(0);
            }

            recyclerView.setVisibility(View.VISIBLE);
            networkStateErrorView.setVisibility(View.GONE);
        }

        toggleClearSearchButton(getCurrentSearchText());
    }

    /**
     * The header text combines the selected locations, the search text and the total count that
     * searchJobs stored in jobPager.
     */
    private void refreshData(List<StudentJob> jobs) {
        String headerTitle = jobService.getSearchMetaText(jobLocationDialog.getSelectedJobLocations(), getContext(), getCurrentSearchText(), jobPager.getJobCount());
        jobAdapter.refreshData(jobs, headerTitle);
    }

    private void setupHeaderView() {
        // Measures the filter container after layout by posting to the header, because sizes are
        // not yet known while onCreateView runs.
        headerView.post(new Runnable() {
            @Override
            public void run() {
                filterContainerHeight = ViewUtil.calculateHeightOfViewGroup(filterContainer);
            }
        });

        showAllButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The same button expands a collapsed filter container and collapses an expanded
                // one.
                if (!isShowMoreContainerExpanded()) {
                    GoogleAnalyticsHelper.trackEvent(getContext(), "job_search_show_all");

                    AnimationUtil.expandFilterHeader(true, false, filterContainer,
                            headerView, filterContainerHeight, showMoreTextView,
                            showMoreImageView, getString(R.string.show_more),
                            getString(R.string.show_less));
                } else {
                    AnimationUtil.expandFilterHeader(false, false, filterContainer,
                            headerView, filterContainerHeight, showMoreTextView,
                            showMoreImageView, getString(R.string.show_more),
                            getString(R.string.show_less));
                }
            }
        });
    }

    private void setupRecyclerView() {
        // The adapter gets this fragment as its paging delegate, and through it calls
        // didViewLastItem.
        jobAdapter = new JobAdapter(getActivity(), new ArrayList<StudentJob>(), this);
        RecyclerView.ItemDecoration itemDecoration = new StudentJobItemDecorator();
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(jobAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // When the user starts dragging a non-empty list while the filters are expanded,
                // the filter container is collapsed.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING
                        && isShowMoreContainerExpanded()
                        && jobAdapter.getItemCount() != 0) {

                    AnimationUtil.expandFilterHeader(false, true, filterContainer,
                            headerView, filterContainerHeight, showMoreTextView,
                            showMoreImageView, getString(R.string.show_more),
                            getString(R.string.show_less));
                }
            }
        });
    }

    private void setupJobLocationDialog() {
        // The dialog receives this fragment and the shared service; the location list itself
        // arrives later, from getLocations.
        jobLocationDialog = JobLocationDialog.getInstance(this);
        jobLocationDialog.setJobService(jobService);
        selectJobLocationView.setText(getResources().getString(R.string.select_cities));
        selectJobLocationView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // On dismissal the dialog fragment is removed, the field shows the new selection,
                // and a first-page search runs with it.
                jobLocationDialog.showDialog(getFragmentManager(), new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        removeFragment(jobLocationDialog);
                        updateJobLocationsField(jobLocationDialog.getSelectedJobLocations());
                        doNewSearch();
                    }
                });

                // Runs after showDialog, each time the field is tapped.
                jobLocationDialog.filterAndNotify();
            }
        });
    }

    private void setupJobExtentDialog() {
        jobExtentDialog = JobExtentDialog.getInstance();
        selectExtentView.setText(getResources().getString(R.string.select_extent));

        // The extent choices are built once from the context, when the view is created.
        List<JobExtent> extents = jobService.createJobExtents(getContext());
        jobExtentDialog.setJobExtents(extents);
        selectExtentView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                jobExtentDialog.showDialog(getFragmentManager(),
                        new DialogInterface.OnDismissListener() {

                            // Every dismissal logs an event and starts a new first-page search,
                            // whether or not the selection changed.
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                GoogleAnalyticsHelper.trackEvent(getActivity(),
                                        "job_search_type");
                                removeFragment(jobExtentDialog);
                                updateExtentField(jobExtentDialog.getSelectedExtent());
                                doNewSearch();
                            }
                        });

            }
        });
    }

    private void setupSearchView() {
        searchJobEditText.setFocusableInTouchMode(true);
        searchJobEditText.setFocusable(true);
        // The clear button shows only while the field has focus and holds text; losing focus hides
        // it.
        searchJobEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    toggleClearSearchButton(getCurrentSearchText());
                } else {
                    clearSearchButton.setVisibility(View.INVISIBLE);
                }
            }
        });

        searchJobEditText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                super.onTextChanged(s, start, before, count);
                toggleClearSearchButton(s);
            }
        });
        // Only the keyboard's search action starts a search. Returning true consumes that action,
        // and other actions are left to the default handling.
        searchJobEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    didTapSearch();
                    return true;
                }
                return false;
            }
        });

        // Emptying the field also hides the button through the text watcher, before the search
        // without a keyword starts.
        clearSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchJobEditText.setText("");
                doNewSearch();
            }
        });
        clearSearchButton.setVisibility(View.INVISIBLE);
    }
}

/*
 * Shows a full-screen dialog where the user searches educations by title and filter choices and
 * scrolls through paged results. A search builds a request URL from the query and the stored
 * filter fields and passes it to IntentHelper.startEducationSearch. Results return as a local
 * broadcast on "intent_filter.searchEducation", which the receiver appends to the adapter while
 * also storing the next-page URL. Scrolling to the end requests that stored URL through the same
 * path, and lastCalledUrl stops a repeat request for the URL just sent. The initialSearch flag
 * tells the receiver whether an empty or failed response belongs to a fresh search, which shows a
 * message, or to a later page, which does not. A separate one-item request fills the empty-state
 * subtitle with a total count.
 */
package se.elderel.android.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.common.collect.ImmutableMap;
import com.transitionseverywhere.AutoTransition;
import com.transitionseverywhere.TransitionManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.R;
import se.elderel.android.adapter.EducationAdapter;
import se.elderel.android.classes.LoadSubjectIntentService;
import se.elderel.android.domain.Education;
import se.elderel.android.domain.EducationCategory;
import se.elderel.android.domain.EducationLocation;
import se.elderel.android.domain.EducationProvider;
import se.elderel.android.domain.EducationSemester;
import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.IntentHelper;
import se.elderel.android.helper.SearchEducationUrlBuilder;
import se.elderel.android.helper.StudyHelpParser;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.interfaces.OnClickEducationListener;
import se.elderel.android.interfaces.OnClickedEducationSearchInterface;
import se.elderel.android.listener.EndlessScrollListener;
import se.elderel.android.listener.TextWatcherAdapter;
import se.elderel.android.networking.JsonObjectRequest;
import se.elderel.android.networking.SuccessApiListener;
import se.elderel.android.view.RecyclerViewEmptyState;
import se.elderel.android.view.decorator.EducationItemDecorator;

public class SearchEducationFragment extends AppCompatDialogFragment {

    private static final String TAG = SearchEducationFragment.class.getSimpleName();

    private RecyclerViewEmptyState recyclerView;
    private EducationAdapter adapter;
    private EndlessScrollListener scrollListener;
    private EducationItemDecorator educationItemDecorator;

    private TextView resultsTextView;
    private EditText searchBar;
    private ProgressBar progressBar;
    private View clearButton;
    private View filterButton;
    private TextView studyHelpEmptyStateSubtitle;

    /**
     * True from performSearch until the first load-more; the receiver shows its no-results and
     * error messages only while it is true.
     */
    private boolean initialSearch = false;
    /**
     * Kept so the no-results message can name the term that produced it.
     */
    private String lastSearchQuery = "";
    /**
     * Set from each successful broadcast; while null or empty, onLoadMore requests nothing.
     */
    private String nextPageUrl = null;
    /**
     * Last URL handed to the search service; searchEducations skips a call whose URL equals it.
     */
    private String lastCalledUrl = null;
    /**
     * Once true it is never cleared, so the collapse from empty state to result layout runs at
     * most once per fragment instance.
     */
    private boolean hasStartedAnimation = false;

    /**
     * Filter selections below are handed to the filter dialog and to SearchEducationUrlBuilder for
     * both the search and the count request.
     */
    private EducationSemester selectedStartSemester = null;
    private ArrayList<EducationProvider> selectedProvider = new ArrayList<>();
    private ArrayList<EducationLocation> selectedEducationLocation = new ArrayList<>();
    private ArrayList<EducationCategory> selectedCategories = new ArrayList<>();
    private int selectedDistanceType = 0;
    private int selectedEducationType = 0;
    private ArrayList<String> selectedEducationForms = new ArrayList<>();

    private TextWatcherAdapter searchBarTextAdapter;

    public static SearchEducationFragment getInstance() {
        SearchEducationFragment searchEducationFragment = new SearchEducationFragment();
        return searchEducationFragment;
    }

    public SearchEducationFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts LoadSubjectIntentService each time the fragment is created, before any view
        // exists.
        Intent intent = new Intent(getActivity(), LoadSubjectIntentService.class);
        getActivity().startService(intent);

        // create adapter
        adapter = new EducationAdapter();
        adapter.setOnEducationClickListener(new OnClickEducationListener() {
            @Override
            public void onClickReadMore(int position, Education education) {
                GoogleAnalyticsHelper.trackEvent(getActivity(), "education_bounce_out", ImmutableMap.of("education_name", education.getTitle()));
            }
        });

        // Item decorator for positioning items
        educationItemDecorator = new EducationItemDecorator(DeviceUtil.dpToPx(4), DeviceUtil.dpToPx(8));

        // by default show all
        selectedEducationForms.add("all");

        // No frame plus a theme without action bar lets the dialog's own layout fill the window.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light_NoActionBar);

        selectedStartSemester = null;

        // Shows the clear button only while the search bar holds text; added in onViewCreated and
        // removed in onDestroyView because clearButton belongs to the view.
        searchBarTextAdapter = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                clearButton.setVisibility(editable.length() == 0 ? View.GONE : View.VISIBLE);
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the objects built in onCreate; onDestroyView has already detached them from the
        // view.
        educationItemDecorator = null;

        scrollListener = null;
        adapter = null;
        searchBarTextAdapter = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_education, container, false);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        // Resize mode shrinks the window above the keyboard instead of letting it cover the result
        // list.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        resultsTextView = (TextView) rootView.findViewById(R.id.resultsTextView);
        searchBar = (EditText) rootView.findViewById(R.id.searchBar);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        filterButton = rootView.findViewById(R.id.filterButton);
        View filterButton2 = rootView.findViewById(R.id.filterButton2);
        clearButton = rootView.findViewById(R.id.clearButton);
        View backButton = rootView.findViewById(R.id.backButton);
        studyHelpEmptyStateSubtitle = (TextView) rootView.findViewById(R.id.studyHelpEmptyStateSubtitle);

        // Requests the count with the current filters so the empty-state subtitle is filled before
        // any search.
        updateEmptyStateCount();

        scrollListener = new EndlessScrollListener() {
            @Override
            public void onLoadMore(int page) {
                // Clearing the flag means an empty or failed page from here on leaves the list as
                // is instead of replacing it with a message.
                initialSearch = false;
                if (TextUtils.isEmpty(nextPageUrl)) {
                    return;
                }

                // Loading footer in the list; the receiver hides it whatever the outcome.
                adapter.displayProgressBar(true);
                searchEducations(nextPageUrl);
            }
        };

        recyclerView = (RecyclerViewEmptyState) rootView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.addItemDecoration(educationItemDecorator);

        // Both filter buttons share one listener; the second is the one shown in the empty state.
        filterButton.setOnClickListener(onClickFilterListener);
        filterButton2.setOnClickListener(onClickFilterListener);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchBar.setText("");
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ViewUtil.setVisibility(progressBar, View.GONE);

        View searchButton = rootView.findViewById(R.id.searchButton);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String searchText = searchBar.getText().toString();
                GoogleAnalyticsHelper.trackEvent(getActivity(), "education_search", ImmutableMap.of("search_term", searchText));
                // The request starts before the layout transition, and the transition only runs on
                // the first search.
                performSearch(searchText);
                startSearchAnimation();


                // hide keyboard...
                InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

            }
        });

        // Paired with the removal in onDestroyView so the watcher never touches a stale
        // clearButton.
        searchBar.addTextChangedListener(searchBarTextAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Undoes what onViewCreated attached, leaving nothing from the list pointing at the old
        // view.
        searchBar.removeTextChangedListener(searchBarTextAdapter);
        recyclerView.removeItemDecoration(educationItemDecorator);
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView = null;

        onClickFilterListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistered while paused, so broadcasts arriving in that time are lost and their
        // spinners stay as they were.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(searchEducationBroadcastReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Action string must match what the search service broadcasts for results to arrive.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(searchEducationBroadcastReceiver,
                new IntentFilter("intent_filter.searchEducation"));
    }

    private void startFilterFragment() {
        // The dialog gets the current text and every stored selection so it opens with the present
        // filter state.
        final EducationFilterDialogFragment filterDialogFragment = EducationFilterDialogFragment.getInstance(searchBar.getText().toString(),
                selectedStartSemester, selectedEducationLocation, selectedProvider, selectedCategories, selectedDistanceType, selectedEducationType, selectedEducationForms);
        filterDialogFragment.setOnClickedEducationSearchInterface(new OnClickedEducationSearchInterface() {
            @Override
            public void onClickSearch(EducationSemester startSemester, List<EducationLocation> educationLocations,
                                      List<EducationCategory> categories, List<EducationProvider> providers,
                                      int selectedCourseDistance, int selectedCoursesetup, List<String> educationForms) {

                // Only semester, distance, type and forms are copied back from the callback; the
                // other lists it passes are not stored here.
                selectedStartSemester = startSemester;
                selectedDistanceType = selectedCourseDistance;
                selectedEducationType = selectedCoursesetup;
                selectedEducationForms.clear();
                // The cast requires the dialog to pass an ArrayList; any other List type throws
                // ClassCastException.
                selectedEducationForms = (ArrayList<String>) educationForms;

                // Runs before performSearch so the result layout is shown while the new request is
                // pending.
                startSearchAnimation();
                String searchText = searchBar.getText().toString();
                performSearch(searchText);
                filterDialogFragment.dismiss();
            }
        });
        filterDialogFragment.show(getFragmentManager(), "");
    }

    /**
     * Switches the screen once from the centred search card to a top search bar with the result
     * area visible.
     */
    private void startSearchAnimation() {
        if (hasStartedAnimation) {
            return;
        }

        hasStartedAnimation = true;

        ViewGroup containerView = (ViewGroup) getView().findViewById(R.id.containerView);
        View emptyStateView = getView().findViewById(R.id.emptyStateView);
        View filterButton2 = getView().findViewById(R.id.filterButton2);
        CardView searchCard = (CardView) getView().findViewById(R.id.searchView);
        FrameLayout searchViewContainer = (FrameLayout) getView().findViewById(R.id.searchViewContainer);
        View resultView = getView().findViewById(R.id.resultView);
        View actionbarTitle = getView().findViewById(R.id.actionbarTitle);

        AutoTransition transition = new AutoTransition();
        transition.setDuration(250);
        // Must come before the view changes so that all of them, in the same frame, animate over
        // 250 ms.
        TransitionManager.beginDelayedTransition(containerView, transition);
        emptyStateView.setVisibility(View.GONE);
        filterButton2.setVisibility(View.GONE);

        // No corners, no margins and wrap-content height turn the card into a full-width bar under
        // the title.
        searchCard.setRadius(0);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) searchCard.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        searchCard.setCardElevation(DeviceUtil.dpToPx(4));
        searchViewContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        resultView.setVisibility(View.VISIBLE);
        actionbarTitle.setVisibility(View.VISIBLE);
        filterButton.setVisibility(View.VISIBLE);
    }

    /**
     * Resets all paging state for a new query: the list is cleared, the scroll listener starts
     * over, and clearing lastCalledUrl lets the same URL be requested again, so pressing search
     * twice on one term still reloads.
     */
    private void performSearch(String query) {
        lastSearchQuery = query;
        initialSearch = true;
        lastCalledUrl = null;
        scrollListener.reset();
        adapter.resetAdapter();
        // Cleared so a scroll before the first response cannot load a page of the previous query.
        nextPageUrl = null;
        // Title plus every stored filter; the builder decides how empty selections are encoded.
        String requestUrl = new SearchEducationUrlBuilder()
                .appendTitle(query)
                .appendEducationLocations(selectedEducationLocation)
                .appendCategories(selectedCategories)
                .appendProviders(selectedProvider)
                .appendDistanceCourse(selectedDistanceType)
                .appendEducationType(selectedEducationType)
                .appendEducationForms(selectedEducationForms)
                .appendStartSemester(selectedStartSemester)
                .build();

        searchEducations(requestUrl);
        // Hides the previous message and shows the spinner until the receiver runs.
        ViewUtil.setVisibility(resultsTextView, View.GONE);
        ViewUtil.setVisibility(progressBar, View.VISIBLE);
    }

    /**
     * Handles each search result broadcast, for first pages and later pages alike.
     */
    private BroadcastReceiver searchEducationBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both spinners are hidden first, for success and failure.
            ViewUtil.setVisibility(progressBar, View.GONE);
            adapter.displayProgressBar(false);

            // A missing result extra reads as false and is handled as a failure.
            boolean success = intent.getBooleanExtra("bundle_args.result", false);
            if (success) {
                ArrayList<Education> educations = intent.getParcelableArrayListExtra("bundle_args.educations");

                // Overwritten on every success; getStringExtra gives null when the extra is
                // absent, which ends paging.
                nextPageUrl = intent.getStringExtra("bundle_args.next_page_url");
                // Example: a fresh search returning 0 items shows the message; a later page
                // returning 0 items takes the else branch and inserts nothing.
                if (initialSearch && educations.size() == 0) {
                    ViewUtil.setVisibility(resultsTextView, View.VISIBLE);
                    resultsTextView.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.drawable.ic_error_outline_black_48dp), null, null);
                    resultsTextView.setText(String.format("Inga sökresultat kunde hittas för söktermen %s", lastSearchQuery));
                } else {
                    // Example: with 20 items shown and 10 arriving, the adapter is told rows 20 to
                    // 29 were inserted.
                    int insertStart = adapter.getEducationCount();
                    adapter.addEducations(educations);
                    adapter.notifyItemRangeInserted(insertStart, educations.size());
                }
            } else if (initialSearch) {
                ViewUtil.setVisibility(resultsTextView, View.VISIBLE);
                resultsTextView.setText(getString(R.string.study_help_server_error));
                resultsTextView.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.drawable.ic_error_outline_black_48dp), null, null);
            }
        }
    };

    /**
     * Sends the URL to the search service unless it equals the last one sent, so the scroll
     * listener firing twice for one nextPageUrl yields one request.
     */
    private void searchEducations(String url) {
        if (!TextUtils.isEmpty(lastCalledUrl) && lastCalledUrl.equals(url)) {
            return;
        }

        // Only page loads after the first are tracked as load-more events.
        if (!initialSearch) {
            GoogleAnalyticsHelper.trackEvent(getActivity(), "education_load_more");
        }

        // Recorded before the request starts so a duplicate call made meanwhile is caught by the
        // check above.
        lastCalledUrl = url;
        IntentHelper.startEducationSearch(getActivity(), url);
    }

    /**
     * Tracks the click, then opens the filter dialog.
     */
    private View.OnClickListener onClickFilterListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            GoogleAnalyticsHelper.trackEvent(getActivity(), "education_filter_click");
            startFilterFragment();
        }
    };

    /**
     * Asks for page 0 with size 1 and no title, only to read a count for the empty-state subtitle
     * from the response.
     */
    private void updateEmptyStateCount() {
        String searchUrl = new SearchEducationUrlBuilder()
                .setPage(0)
                .setSize(1)
                .appendEducationLocations(selectedEducationLocation)
                .appendCategories(selectedCategories)
                .appendProviders(selectedProvider)
                .appendDistanceCourse(selectedDistanceType)
                .appendEducationType(selectedEducationType)
                .appendEducationForms(selectedEducationForms)
                .appendStartSemester(selectedStartSemester)
                .build();
        new JsonObjectRequest(searchUrl, null, new SuccessApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The count is whatever StudyHelpParser.getPageSize reads from the response;
                    // null leaves the subtitle unchanged.
                    Integer studyHelpCount = StudyHelpParser.getPageSize(response);
                    if (studyHelpCount == null)
                        return;

                    // Guards against updating a subtitle reference that is not set when the
                    // response arrives.
                    if (studyHelpEmptyStateSubtitle == null)
                        return;

                    // A parse error falls to the empty catch, leaving the subtitle's text from the
                    // layout.
                    studyHelpEmptyStateSubtitle.setText(String.format("Hitta din utbildning - sök bland %s utbildningar och kurser", studyHelpCount));
                } catch (JSONException e) {
                }
            }
        }).execute();
    }
}

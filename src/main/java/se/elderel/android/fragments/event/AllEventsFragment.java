/*
 * Shows an endless, page-by-page list of organization event occurrences fetched through
 * EventService, with an optional section title and an adapter style passed in as arguments.
 * onCreateView resets paging, builds a fresh adapter and requests page 1; each page comes back
 * through the AllEventsDelegate callbacks, which append rows, and a scroll listener requests the
 * next page as the user nears the end. Two flags guard paging: isFetchingPage blocks overlapping
 * requests and canFetchMore stops paging after an empty page. onClickEventOccurrence rebroadcasts
 * a clicked occurrence locally as an event_occurrence_click intent carrying its id.
 */
package se.elderel.android.fragments.event;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import se.elderel.android.R;
import se.elderel.android.adapter.discountSection.OrganizationEventOccurrenceAdapter;
import se.elderel.android.classes.service.event.AllEventsDelegate;
import se.elderel.android.classes.service.event.EventOccurrenceDelegate;
import se.elderel.android.classes.service.event.EventService;
import se.elderel.android.classes.service.event.EventServiceImpl;
import se.elderel.android.domain.event.OrganizationEventOccurrence;
import se.elderel.android.fragments.LoadableContentFragment;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.NetworkStateErrorView;
import se.elderel.android.view.decorator.VerticalItemDecorator;

public class AllEventsFragment extends LoadableContentFragment implements EventOccurrenceDelegate, AllEventsDelegate {
    private static final String TAG = "AllEventsFragment";

    /**
     * Argument keys shared by newInstance and onCreateView.
     */
    private static final String BUNDLE_SECTION_TITLE = "section_title";
    private static final String BUNDLE_STYLE = "style";
    private final EventService eventService = new EventServiceImpl();
    private RecyclerView allEventsRecyclerView;
    private OrganizationEventOccurrenceAdapter organizationEventOccurrenceAdapter = new OrganizationEventOccurrenceAdapter();
    /**
     * 1-based number of the last page requested; bumped before each next-page request.
     */
    private int currentPage = 1;

    // Pagination
    private static final int VISIBLE_THRESHOLD = 5;
    /**
     * Cleared once a page comes back null or empty, and set again only when the view is recreated.
     */
    private boolean canFetchMore = true;
    /**
     * True from the moment a request is sent until its success or error callback arrives.
     */
    private boolean isFetchingPage = false;

    /**
     * Title and style go into the arguments bundle so they survive the framework recreating the
     * fragment.
     */
    public static AllEventsFragment newInstance(String title, String style) {
        AllEventsFragment frag = new AllEventsFragment();

        Bundle args = new Bundle();
        args.putString(BUNDLE_SECTION_TITLE, title);
        args.putString(BUNDLE_STYLE, style);
        frag.setArguments(args);

        return frag;
    }

    //------------------------------------------------------------
    // Delegate methods

    @Override
    public void onGetOrganizationEventOccurrencesSuccess(List<OrganizationEventOccurrence> organizationEventOccurrences) {
        // Clearing the flag first lets a later scroll event request another page once this one is
        // handled.
        isFetchingPage = false;
        // The old count is the insert position, so only new rows are announced: 10 existing rows
        // and 10 new ones give inserts at positions 10 to 19.
        int oldSize = organizationEventOccurrenceAdapter.getItemCount();

        // A null or empty page is taken as the end of the list, so no further pages are requested.
        if (organizationEventOccurrences == null || organizationEventOccurrences.isEmpty()) {
            canFetchMore = false;
        } else {
            organizationEventOccurrenceAdapter.addOrganizationEventOccurrences(organizationEventOccurrences);
            organizationEventOccurrenceAdapter.notifyItemRangeInserted(oldSize, organizationEventOccurrences.size());

            // Drop the bottom constraint and padding when the first page has 2 events or fewer
            if (currentPage == 1 && organizationEventOccurrences.size() <= 2) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) allEventsRecyclerView.getLayoutParams();
                params.bottomToBottom = ConstraintSet.UNSET;
                allEventsRecyclerView.setPadding(0, 0, 0, 0);
                // The params object is edited in place and has to be reapplied here for the layout
                // to pick up the change.
                allEventsRecyclerView.setLayoutParams(params);
            }
        }
        // Success state is set for every page, including the empty one that ends paging.
        setSuccessState();
    }

    @Override
    public void onGetOrganizationEventOccurrencesError() {
        // Clearing the flag here too keeps a failed request from blocking later scroll-triggered
        // requests.
        isFetchingPage = false;
        setErrorState();
    }

    @Override
    public void onClickEventOccurrence(OrganizationEventOccurrence clickedOccurrence) {
        // Skipped while detached, because LocalBroadcastManager needs a Context; receivers
        // registered for this action get the occurrence id.
        if (getContext() != null) {
            Intent intent = new Intent("event_occurrence_click");
            intent.putExtra("occurrenceId", clickedOccurrence.getId());
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        }
    }

    //------------------------------------------------------------
    // Lifecycle methods

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_events, container, false);
        allEventsRecyclerView = view.findViewById(R.id.allEventsRecyclerView);
        allEventsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pagination
                if (!canFetchMore) return;
                // Guards the cast below, which relies on the LinearLayoutManager installed in
                // onCreateView.
                if (allEventsRecyclerView.getLayoutManager() == null) return;

                int totalItemCount = allEventsRecyclerView.getLayoutManager().getItemCount();
                int lastVisibleItem = ((LinearLayoutManager) allEventsRecyclerView.getLayoutManager()).findLastVisibleItemPosition();

                // Loads the next page when the last visible row is within 5 of the end; isLoading
                // and isFetchingPage prevent a second request during a load.
                if (!isLoading() && !isFetchingPage && totalItemCount <= (lastVisibleItem + VISIBLE_THRESHOLD)) {
                    // Example: with 20 rows and row 15 last visible, 20 <= 20 and the next page is
                    // requested; with row 14 last visible, 20 > 19 and nothing happens.
                    currentPage++;
                    getAllEvents(currentPage);
                }
            }
        });

        // Inherited fields for the loading and error views, set here before getAllEvents first
        // switches state.
        networkStateErrorView = view.findViewById(R.id.networkStateErrorView);
        loadingStateView = view.findViewById(R.id.loadingStateView);

        CustomFontTextView titleTextView = view.findViewById(R.id.titleTextView);
        // Reset so a recreated view starts again from the first page instead of continuing earlier
        // paging.
        currentPage = 1;
        canFetchMore = true;

        // Used only without arguments; when arguments exist the stored style replaces it, even
        // when no style was stored.
        String style = "large";
        if (getArguments() != null) {
            String sectionTitle = getArguments().getString(BUNDLE_SECTION_TITLE);
            if (!TextUtils.isEmpty(sectionTitle)) {
                titleTextView.setText(sectionTitle);
                titleTextView.setVisibility(View.VISIBLE);
            }
            style = getArguments().getString(BUNDLE_STYLE);
        }

        setContentViews(allEventsRecyclerView, titleTextView);

        // A fresh adapter per view keeps rows from an earlier view out of the new list, matching
        // the page reset above.
        organizationEventOccurrenceAdapter = new OrganizationEventOccurrenceAdapter();
        organizationEventOccurrenceAdapter.setStyle(style);

        allEventsRecyclerView.addItemDecoration(new VerticalItemDecorator(4, 8, true));
        allEventsRecyclerView.setVisibility(View.VISIBLE);

        allEventsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        allEventsRecyclerView.setAdapter(organizationEventOccurrenceAdapter);

        getAllEvents(currentPage);

        return view;
    }

    /**
     * Shows the loading state only for page 1, so later pages are appended while the list stays
     * visible; results come back through this fragment's AllEventsDelegate callbacks.
     */
    private void getAllEvents(int page) {
        isFetchingPage = true;
        if (page == 1) {
            setLoadingState();
        }
        this.eventService.getAllOrganizationEvents(page, this);
    }

    @Override
    protected boolean shouldShowActionBar() {
        return false;
    }

    @Override
    protected boolean shouldShowTabs() {
        return false;
    }
}

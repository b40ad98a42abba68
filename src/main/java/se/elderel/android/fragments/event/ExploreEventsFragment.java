/*
 * Shows explore event sections in a vertical list, loaded from the event service with parameters
 * built by the filter manager. getData runs on pull-to-refresh, when the page or its parent
 * becomes active while no sections are held, and when the filter view closes if the request URL
 * for the current filters differs from lastUrl. populateView puts a two-choice tab item at the
 * front of the returned filter and hands the filter to the manager. It then either shows the
 * result's error message or passes the sections to the adapter and records lastUrl for the next
 * comparison. Opening and closing the filter view turns the host pager's swiping off and back on.
 */
package se.elderel.android.fragments.event;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.adapter.discountSection.DiscountSectionAdapter;
import se.elderel.android.classes.service.event.EventFilterManager;
import se.elderel.android.classes.service.event.EventService;
import se.elderel.android.classes.service.event.EventServiceImpl;
import se.elderel.android.classes.service.event.ExploreEventsDelegate;
import se.elderel.android.classes.service.event.OnFilterActionListener;
import se.elderel.android.domain.DiscountSection;
import se.elderel.android.domain.event.EventPagesResult;
import se.elderel.android.fragments.event.filter.EventFilter;
import se.elderel.android.fragments.event.filter.EventFilterItem;
import se.elderel.android.fragments.event.filter.EventFilterSelect;
import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.interfaces.EventTabbedViewPagerHost;
import se.elderel.android.listener.OnClickShowAllListener;
import se.elderel.android.listener.TopGradientScrollListener;
import se.elderel.android.view.common.LightGradientView;

public class ExploreEventsFragment extends EventTabPageFragment implements OnFilterActionListener {

    private static final String TAG = "ExploreEventsFragment";

    private final EventService eventService = new EventServiceImpl();
    /**
     * Null when the no-argument constructor is used, so every use checks for null first.
     */
    private final EventTabbedViewPagerHost eventTabbedViewPagerHost;

    private DiscountSectionAdapter discountSectionAdapter;
    /**
     * Sections from the last successful load; an empty list tells the activation hooks that a
     * fetch is still needed.
     */
    private List<DiscountSection> organizationDetailSections = new ArrayList<>();

    private EventFilterManager eventFilterManager = new EventFilterManager();

    protected TextView headerTextView;
    private RecyclerView organizationDetailsRecyclerView;
    private TextView noResultsTextView;
    protected LightGradientView topGradientView;

    private SwipeRefreshLayout swipeRefreshLayout;

    public ExploreEventsFragment(EventTabbedViewPagerHost eventTabbedViewPagerHost) {
        this.eventTabbedViewPagerHost = eventTabbedViewPagerHost;
    }

    /**
     * With no host, the filter callbacks skip the swipe toggling.
     */
    public ExploreEventsFragment() {
        eventTabbedViewPagerHost = null;
    }

    @Override
    public void didShowFilterView() {
        // Swiping stays locked while the filter view is open and is re-enabled in
        // didHideFilterView.
        if (eventTabbedViewPagerHost != null) {
            eventTabbedViewPagerHost.onToggleSwipe(false);
        }
    }

    @Override
    public void didHideFilterView() {
        // Reloads only when shouldFetchData reports that the URL for the current filters differs
        // from the last one loaded, so closing the filter without changes does not refetch.
        if (shouldFetchData()) {
            getData();
        }
        if (eventTabbedViewPagerHost != null) {
            eventTabbedViewPagerHost.onToggleSwipe(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateViewWithDefault(R.layout.fragment_explore_events, inflater, container);

        organizationDetailsRecyclerView = (RecyclerView) view.findViewById(R.id.organizationDetailsRecyclerView);
        noResultsTextView = (TextView) view.findViewById(R.id.noResultsTextView);

        topGradientView = (LightGradientView) view.findViewById(R.id.topGradientView);
        headerTextView = (TextView) view.findViewById(R.id.headerTextView);

        // The gradient listener is given an offset of 52dp converted to pixels for this device.
        final TopGradientScrollListener listener = new TopGradientScrollListener(organizationDetailsRecyclerView, DeviceUtil.dpToPx(52), null, topGradientView);
        organizationDetailsRecyclerView.addOnScrollListener(listener);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always fetches, without the lastUrl check.
                getData();
            }
        });

        setContentViews(organizationDetailsRecyclerView);

        discountSectionAdapter = new DiscountSectionAdapter(getActivity(), ElderelApplication.getPreferencesHandler(), null);

        // Only the section-based callback does anything: it opens AllEventsFragment with the
        // section's name and style; the other two are empty.
        discountSectionAdapter.setOnClickShowAllListener(new OnClickShowAllListener() {
            @Override
            public void onClickShowAll(DiscountSection section) {
                ((SlidingContentActivity) getActivity()).switchContent(AllEventsFragment.newInstance(section.getName(), section.getStyle()), true);
            }

            @Override
            public void onClickShowAll(int id, int type) {
            }

            @Override
            public void onClickShowAllLocal(DiscountSection section) {
            }
        });
        organizationDetailsRecyclerView.setHasFixedSize(false);
        organizationDetailsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        organizationDetailsRecyclerView.setAdapter(discountSectionAdapter);

        // region Filter

        eventFilterManager = new EventFilterManager();
        // The manager binds to views inside this inflated layout, so this must follow inflation;
        // registering this fragment routes didShowFilterView and didHideFilterView back here.
        eventFilterManager.setViews(view);
        eventFilterManager.setContext(getContext());
        eventFilterManager.setOnFilterActionListener(this);
        eventFilterManager.setEventTabbedViewPagerHost(eventTabbedViewPagerHost);

        // Re-selects the city stored under "event_filter_city" before any fetch.
        String selectedCity = ElderelApplication.getPreferencesHandler().getStringPreference("event_filter_city");
        eventFilterManager.selectCity(selectedCity);

        // endregion

        return view;
    }

    @Override
    public void parentViewDidRefresh() {
        // The list is null until onCreateView has run, so the scroll is skipped then.
        if (organizationDetailsRecyclerView != null) {
            organizationDetailsRecyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void parentViewDidBecomeActive() {
        // Fetches only when nothing has loaded; an error result or an empty section list leaves
        // this empty, so the next activation tries again.
        if (organizationDetailSections.isEmpty()) {
            getData();
        }
    }

    @Override
    public void pageDidBecomeActive() {
        if (organizationDetailSections.isEmpty()) {
            getData();
        }
    }

    public void getData() {
        // Shows the loading state and clears both the no-results text and the pull-to-refresh
        // spinner; the result arrives later through the delegate.
        setLoadingState();
        noResultsTextView.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);

        String filterParameters = eventFilterManager.toFilterParameters();

        // Success goes to populateView; failure sets the error state and leaves lastUrl unchanged.
        eventService.getExplorePages(filterParameters, new ExploreEventsDelegate() {
            @Override
            public void onGetEventPagesSuccess(EventPagesResult eventPagesResult) {
                populateView(eventPagesResult);
            }

            @Override
            public void onGetEventPagesError() {
                setErrorState();
            }
        });
    }

    /**
     * The filter is updated even when the result is an error, so the filter view reflects the
     * server's options in both branches.
     */
    private void populateView(final EventPagesResult eventPagesResult) {
        EventFilter eventFilter = eventPagesResult.getEventFilter();

        // Builds an EVENT_PAGES item with two choices, the events tab (type 0) and the explore tab
        // (type 10), and inserts it at index 0 so it comes before the server's items.
        EventFilterItem eventFilterItem = new EventFilterItem();
        eventFilterItem.setType(EventFilterItem.Type.EVENT_PAGES);

        List<EventFilterSelect> eventFilterSelects = new ArrayList<>();

        EventFilterSelect onGoingEventsFilterSelect = new EventFilterSelect();
        onGoingEventsFilterSelect.setName(getString(R.string.event_page_tab_events));
        onGoingEventsFilterSelect.setType(0);

        EventFilterSelect exploreFilterSelect = new EventFilterSelect();
        exploreFilterSelect.setName(getString(R.string.event_page_tab_explore));
        exploreFilterSelect.setType(10);

        eventFilterSelects.add(onGoingEventsFilterSelect);
        eventFilterSelects.add(exploreFilterSelect);

        eventFilterItem.setEventFilterSelects(eventFilterSelects);
        eventFilter.insertEventFilterItem(0, eventFilterItem);

        eventFilterManager.populateEventFilter(eventFilter);

        // On an error result lastUrl is cleared, so shouldFetchData returns true the next time the
        // filter view closes.
        if (eventPagesResult.isError()) {
            lastUrl = null;
            String errorMessage = eventPagesResult.getErrorMessage();
            noResultsTextView.setText(errorMessage);
            noResultsTextView.setVisibility(View.VISIBLE);

            hideAllViews();
        } else {
            // lastUrl is stored for comparison in lastUrlDiffersToCurrent, and the sections are
            // kept so the activation hooks skip refetching; the adapter gets them with an empty
            // second list.
            lastUrl = eventPagesResult.getLastUrl();
            organizationDetailSections = eventPagesResult.getSections();

            discountSectionAdapter.setData(eventPagesResult.getSections(), new ArrayList<>(), organizationDetailsRecyclerView);
            discountSectionAdapter.notifyDataSetChanged();

            setSuccessState();
        }
    }

    // region Check for new data

    private boolean shouldFetchData() {
        return lastUrlDiffersToCurrent();
    }

    private boolean lastUrlDiffersToCurrent() {
        // True when lastUrl is null or empty (nothing loaded yet, or the last result was an
        // error), or when the URL the service builds from the current filter parameters is not an
        // exact string match for lastUrl.
        return TextUtils.isEmpty(lastUrl) || !eventService.getEventPagesUrl(eventFilterManager.toFilterParameters()).equals(lastUrl);
    }

    // endregion
}

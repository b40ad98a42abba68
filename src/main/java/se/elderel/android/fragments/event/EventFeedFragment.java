/*
 * Shows a paged list of event occurrences with a horizontal day strip, calendar and sort buttons,
 * and a filter sheet. getData resets the infinite scroll listener and loads page 1, which clears
 * the list and shows the loading state. InfiniteScrollListener loads later pages through
 * fetchNextPage. Each successful response goes to populateView, which rebuilds the filter sheet
 * and day strip, records lastUrl and appends the occurrences. The filter manager calls back into
 * didShowFilterView, didHideFilterView and onSelectDay to toggle host swiping, reload when the
 * filter URL changed, and move the day selection. onCreateView must run before any load, because
 * getEventFeed uses the views it binds.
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
import se.elderel.android.adapter.discountSection.OrganizationEventOccurrenceAdapter;
import se.elderel.android.adapter.event.DayAdapter;
import se.elderel.android.adapter.event.DayListener;
import se.elderel.android.adapter.event.EventCalendarDelegate;
import se.elderel.android.classes.service.event.EventFeedDelegate;
import se.elderel.android.classes.service.event.EventFilterManager;
import se.elderel.android.classes.service.event.EventService;
import se.elderel.android.classes.service.event.EventServiceImpl;
import se.elderel.android.classes.service.event.OnFilterActionListener;
import se.elderel.android.domain.DiscountSection;
import se.elderel.android.domain.event.EventFeedResult;
import se.elderel.android.domain.event.EventPage;
import se.elderel.android.domain.event.OrganizationEventOccurrence;
import se.elderel.android.fragments.event.filter.CalendarDay;
import se.elderel.android.fragments.event.filter.EventFilter;
import se.elderel.android.fragments.event.filter.EventFilterItem;
import se.elderel.android.fragments.event.filter.EventFilterSelect;
import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.util.ArrayUtil;
import se.elderel.android.helper.util.RecyclerViewUtil;
import se.elderel.android.interfaces.EventTabbedViewPagerHost;
import se.elderel.android.listener.TopGradientScrollListener;
import se.elderel.android.view.button.RoundedImageButton;
import se.elderel.android.view.common.LightGradientView;
import se.elderel.android.view.decorator.VerticalItemDecorator;
import se.elderel.android.view.scroll.InfiniteScrollDelegate;
import se.elderel.android.view.scroll.InfiniteScrollListener;

public class EventFeedFragment extends EventTabPageFragment implements OnFilterActionListener, InfiniteScrollDelegate, DayListener {
    private static final String TAG = EventFeedFragment.class.getSimpleName();
    /**
     * A page with fewer than this many occurrences is treated as the last one and stops infinite
     * scrolling. For example, 12 occurrences stop it and 20 leave it on.
     */
    private static final int PAGE_SIZE = 20;

    private RecyclerView eventsRecyclerView;
    private RecyclerView dayRecyclerView;
    private TextView noResultsTextView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private final EventService eventService = new EventServiceImpl();
    private final InfiniteScrollListener infiniteScrollListener = new InfiniteScrollListener();
    /**
     * Replaced with a new instance in onCreateView; the initial one keeps the field non-null
     * before the view exists, since the activation callbacks read it.
     */
    private OrganizationEventOccurrenceAdapter organizationEventOccurrenceAdapter = new OrganizationEventOccurrenceAdapter();
    private final DayAdapter dayAdapter = new DayAdapter();
    /**
     * Also replaced in onCreateView, so that the instance in use is bound to the current view and
     * its listeners.
     */
    private EventFilterManager eventFilterManager = new EventFilterManager();
    /**
     * Set from the feed result in populateView; while it is null, taps on the calendar button do
     * nothing.
     */
    private EventFilterItem calendarFilterItem;
    /**
     * Set from the feed result in populateView; while it is null, taps on the sort button do
     * nothing.
     */
    private EventFilterItem sortFilterItem;
    private View dayWrapper;
    private View arrowLeft;
    private View arrowRight;
    /**
     * Position of the selected day in dayAdapter, or -1 when there is none or the day is not in
     * the strip; the arrow buttons are ignored while it is negative.
     */
    private int selectedWeekdayIndex = -1;
    protected TextView headerTextView;
    protected LightGradientView topGradientView;

    private final EventTabbedViewPagerHost eventTabbedViewPagerHost;

    public EventFeedFragment(EventTabbedViewPagerHost eventTabbedViewPagerHost) {
        this.eventTabbedViewPagerHost = eventTabbedViewPagerHost;
    }

    /**
     * With no host, tab swiping and tab titles are not forwarded by this class; the null host is
     * still handed to the filter manager.
     */
    public EventFeedFragment() {
        this.eventTabbedViewPagerHost = null;
    }

    @Override
    public void fetchNextPage(int page) {
        getEventFeed(page);
    }

    @Override
    public void didHideFilterView() {
        // Reloads only when the filters changed while the sheet was open, by comparing the page-1
        // URL for the current parameters with lastUrl. An empty lastUrl always triggers a reload;
        // populateView clears it when an error result arrives with nothing listed.
        if (TextUtils.isEmpty(lastUrl) || !eventService.getEventFeedUrl(1, eventFilterManager.toFilterParameters()).equals(lastUrl)) {
            getData();
        }

        if (eventTabbedViewPagerHost != null) {
            // Turns paging between tabs back on; didShowFilterView turns it off while the sheet is
            // open.
            eventTabbedViewPagerHost.onToggleSwipe(true);
        }
    }

    @Override
    public void didShowFilterView() {
        if (eventTabbedViewPagerHost != null) {
            eventTabbedViewPagerHost.onToggleSwipe(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflateViewWithDefault(R.layout.fragment_event_feed, inflater, container);

        eventsRecyclerView = view.findViewById(R.id.eventsRecyclerView);

        dayRecyclerView = view.findViewById(R.id.dayRecyclerView);
        dayWrapper = view.findViewById(R.id.dayWrapper);
        arrowLeft = view.findViewById(R.id.arrowLeft);
        arrowRight = view.findViewById(R.id.arrowRight);
        topGradientView = view.findViewById(R.id.topGradientView);
        headerTextView = view.findViewById(R.id.headerTextView);

        // Drives topGradientView from the list's scroll position, with 52 dp converted to pixels
        // as the distance given to the listener.
        eventsRecyclerView.addOnScrollListener(new TopGradientScrollListener(eventsRecyclerView, DeviceUtil.dpToPx(52), null, topGradientView));

        RoundedImageButton calendarButton = view.findViewById(R.id.calendarButton);
        calendarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (calendarFilterItem != null) {
                    eventFilterManager.showEventFilterSheet(calendarFilterItem, true, true);
                }
            }
        });
        calendarButton.setFrameBackground(getResources().getColor(R.color.white));
        calendarButton.setCardElevation(0);
        calendarButton.setImageViewTint(getResources().getColor(R.color.black));
        calendarButton.setImage(R.drawable.ic_calendar);

        RoundedImageButton sortButton = view.findViewById(R.id.sortButton);
        sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sortFilterItem != null) {
                    eventFilterManager.showEventFilterSheet(sortFilterItem, true, true);
                }
            }
        });
        sortButton.setFrameBackground(getResources().getColor(R.color.white));
        sortButton.setCardElevation(0);
        sortButton.setImageViewTint(getResources().getColor(R.color.black));
        sortButton.setImage(R.drawable.ic_sort);

        arrowLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the day selection back seven positions; selectAndScrollTo clamps it at the
                // first day.
                selectAndScrollTo(-7);
            }
        });
        arrowRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the day selection forward seven positions, clamped at the last day.
                selectAndScrollTo(7);
            }
        });

        noResultsTextView = view.findViewById(R.id.noResultsTextView);

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh takes the full reload path, including the infinite scroll reset.
                getData();
            }
        });

        networkStateErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the network error view fetches page 1 directly, so unlike getData
                // it does not reset the infinite scroll listener.
                getEventFeed(1);
            }
        });

        // The manager's setters route filter actions and day selection back into this fragment and
        // bind it to the freshly inflated views.
        eventFilterManager = new EventFilterManager();
        eventFilterManager.setViews(view);
        eventFilterManager.setContext(getContext());
        eventFilterManager.setOnFilterActionListener(this);
        eventFilterManager.setSaveSelectedCity(true);
        eventFilterManager.setDayListener(this);
        eventFilterManager.setEventTabbedViewPagerHost(eventTabbedViewPagerHost);

        // Preselects the city stored under "event_filter_city" before any feed is requested, so
        // the first load already carries it.
        String preselectedCity = ElderelApplication.getPreferencesHandler().getStringPreference("event_filter_city");
        eventFilterManager.selectCity(preselectedCity);
        setContentViews(eventsRecyclerView);

        // The listener calls back into fetchNextPage on this fragment and reports loading state
        // through it as a LoadableContentFragment.
        infiniteScrollListener.setInfiniteScrollDelegate(this);
        infiniteScrollListener.setLoadableContentFragment(this);
        eventsRecyclerView.addOnScrollListener(infiniteScrollListener);

        organizationEventOccurrenceAdapter = new OrganizationEventOccurrenceAdapter();
        organizationEventOccurrenceAdapter.setStyle("large");
        eventsRecyclerView.addItemDecoration(new VerticalItemDecorator(4, 8, true));
        eventsRecyclerView.setVisibility(View.VISIBLE);
        eventsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        eventsRecyclerView.setAdapter(organizationEventOccurrenceAdapter);
        dayRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        dayRecyclerView.setAdapter(dayAdapter);
        dayAdapter.setDayListener(this);

        return view;
    }

    /**
     * Moves the day selection by diff positions, clamped to the ends of the strip. For example,
     * from index 3 with diff -7 it goes to 0, and from index 3 with diff 7 in a 10-day strip it
     * goes to 9. It does nothing when no day is selected or when clamping leaves the index
     * unchanged. selectedWeekdayIndex is not written here; it changes only when the selection
     * comes back through onSelectDay.
     */
    private void selectAndScrollTo(int diff) {
        if (selectedWeekdayIndex < 0) return;

        int tempSelectedIndex;

        if (diff < 0) {
            tempSelectedIndex = Math.max(selectedWeekdayIndex + diff, 0);
        } else {
            final int weekdayItemCount = dayAdapter.getItemCount();
            tempSelectedIndex = Math.min(selectedWeekdayIndex + diff, weekdayItemCount - 1);
        }

        if (selectedWeekdayIndex == tempSelectedIndex) return;

        dayAdapter.selectItemAt(tempSelectedIndex);
    }

    @Override
    public void parentViewDidRefresh() {
        if (eventsRecyclerView != null) {
            eventsRecyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void parentViewDidBecomeActive() {

        // Loads only when the page becomes active with an empty list and no load running, so
        // switching back does not refetch a list that is already shown.
        if (organizationEventOccurrenceAdapter.getOrganizationEventOccurrences().isEmpty() && !isLoading()) {
            getData();
        }
    }

    @Override
    public void pageDidBecomeActive() {
        if (organizationEventOccurrenceAdapter.getOrganizationEventOccurrences().isEmpty() && !isLoading()) {
            getData();
        }
    }

    public void getData() {
        // The infinite scroll listener is reset before page 1 is requested, so paging starts over
        // along with the cleared list.
        infiniteScrollListener.reset();
        getEventFeed(1);
    }

    private void getEventFeed(int page) {
        // Page 1 replaces the list: the adapter is emptied and the loading state is shown before
        // the request, and later pages keep their existing items.
        if (page == 1) {
            organizationEventOccurrenceAdapter.clearData();
            setLoadingState();
            organizationEventOccurrenceAdapter.notifyDataSetChanged();
        }
        // The pull-to-refresh spinner is stopped as soon as a request starts, and the fetching
        // flag stays set until one of the two callbacks clears it.
        swipeRefreshLayout.setRefreshing(false);
        infiniteScrollListener.setFetchingNextPage(true);
        noResultsTextView.setVisibility(View.GONE);

        // The full filter parameter string, the same one used to build the URL compared in
        // didHideFilterView.
        String filterParameters = eventFilterManager.toFilterParameters();
        eventService.getEventFeed(page, filterParameters, new EventFeedDelegate() {
            @Override
            public void onGetEventFeedSuccess(EventFeedResult result) {
                // populateView runs before the fetching flag is cleared, so canFetchMore is
                // already updated by the time the flag drops.
                populateView(result);
                infiniteScrollListener.setFetchingNextPage(false);
            }

            @Override
            public void onGetEventFeedError() {
                setErrorState();
                infiniteScrollListener.setFetchingNextPage(false);
            }
        });
    }

    /**
     * Copies each page title, in order, into an array for the host's tabs; skipped when no pages
     * came back or there is no host.
     */
    private void setTabPages(List<EventPage> eventPages) {
        if (!ArrayUtil.isEmpty(eventPages) && eventTabbedViewPagerHost != null) {
            String[] tabTitles = new String[eventPages.size()];
            for (int i = 0; i < eventPages.size(); i++) {
                EventPage eventPage = eventPages.get(i);
                tabTitles[i] = eventPage.getTitle();
            }

            eventTabbedViewPagerHost.setTabTitles(tabTitles);
        }
    }

    /**
     * Builds the filter sheet from the feed result: a type-13 item listing the first two pages,
     * followed by the type-1 and type-10 items. Types 11 and 12 are kept apart for the calendar
     * and sort buttons. The filter is only rebuilt when eventPages holds at least two entries and
     * the result carries a filter.
     */
    private void populateView(EventFeedResult result) {
        List<EventPage> eventPages = result.getEventPages();
        setTabPages(eventPages);

        EventFilter eventFilter = result.getEventFilter();

        if (eventPages != null && eventPages.size() >= 2 && eventFilter != null) {
            EventFilterItem filterItem = new EventFilterItem();
            filterItem.setType(EventFilterItem.Type.EVENT_PAGES);
            List<EventFilterSelect> selects = new ArrayList<>();

            // The first page is offered with select type 1 and the second with type 0; any further
            // pages are not offered.
            EventFilterSelect selectTabScheme = new EventFilterSelect();
            selectTabScheme.setName(eventPages.get(0).getTitle());
            selectTabScheme.setType(1);

            EventFilterSelect selectMapScheme = new EventFilterSelect();
            selectMapScheme.setName(eventPages.get(1).getTitle());
            selectMapScheme.setType(0);

            selects.add(selectTabScheme);
            selects.add(selectMapScheme);

            filterItem.setEventFilterSelects(selects);

            // A fresh filter is built for the sheet: the page chooser goes first, then city and
            // new-filter items in their incoming order, while calendar and sort items are left
            // out.
            EventFilter eventFilterWithoutCalendar = new EventFilter();
            eventFilterWithoutCalendar.setVisible(eventFilter.isVisible());
            eventFilterWithoutCalendar.insertEventFilterItem(0, filterItem);

            for (EventFilterItem item : eventFilter.getEventFilterItems()) {
                if (item.getType() == EventFilterItem.Type.CITY || item.getType() == EventFilterItem.Type.FILTER_NEW) {
                    eventFilterWithoutCalendar.addEventFilterItem(item);
                }

                if (item.getType() == EventFilterItem.Type.CALENDAR) {
                    // If a result carries several items of this type, the last one is kept; a
                    // result without one leaves the earlier item in place.
                    calendarFilterItem = item;
                }

                if (item.getType() == EventFilterItem.Type.SORT) {
                    sortFilterItem = item;
                }
            }

            eventFilterManager.populateEventFilter(eventFilterWithoutCalendar);

            // The day strip gets every calendar day of that item, and day taps in the strip are
            // routed through the filter manager.
            List<CalendarDay> calendarDays = eventFilterManager.getAllCalendarDays(calendarFilterItem);

            dayAdapter.setCalendarDays(calendarDays);
            dayAdapter.setEventCalendarDelegate(new EventCalendarDelegate() {
                @Override
                public void onClickCalendarDay(final String filterParameters, final CalendarDay calendarDay, final EventFilterItem calendarItem) {
                    eventFilterManager.onClickCalendarDay(filterParameters, calendarDay, calendarItem);
                }

                @Override
                public String getMonthName() {
                    return eventFilterManager.getMonthName();
                }
            });
            dayAdapter.notifyDataSetChanged();
        }

        // With an error and nothing listed yet, the error message replaces the list and lastUrl is
        // cleared, so the next hide of the filter sheet reloads. If items are already listed, an
        // error result goes down the success branch.
        if (result.isError() && organizationEventOccurrenceAdapter.getItemCount() <= 0) {
            this.lastUrl = null;
            String errorMessage = result.getErrorMessage();
            noResultsTextView.setText(errorMessage);
            noResultsTextView.setVisibility(View.VISIBLE);
            hideAllViews();
            return;
        } else {
            // Stored so that didHideFilterView can tell whether the filter parameters changed
            // since this load.
            this.lastUrl = result.getLastUrl();
            setSuccessState();
        }

        List<OrganizationEventOccurrence> organizationEventOccurrences = new ArrayList<>();

        // Occurrences of all sections are flattened into one list, in section order.
        if (result.getSections() != null) {
            for (DiscountSection discountSection : result.getSections()) {
                organizationEventOccurrences.addAll(discountSection.getOrganizationEventOccurrences());
            }
        }

        if (organizationEventOccurrences.size() < PAGE_SIZE) {
            infiniteScrollListener.setCanFetchMore(false);
        }

        // New items go at the end, so the insertion range starts at the old count. For example, 20
        // existing plus 15 new notifies positions 20 to 34.
        int initialLastSize = organizationEventOccurrenceAdapter.getItemCount();

        if (!organizationEventOccurrences.isEmpty()) {
            organizationEventOccurrenceAdapter.addOrganizationEventOccurrences(organizationEventOccurrences);
            organizationEventOccurrenceAdapter.notifyItemRangeInserted(initialLastSize, organizationEventOccurrences.size());
        } else {
            infiniteScrollListener.setCanFetchMore(false);
        }
    }

    @Override
    public void onSelectDay(CalendarDay calendarDay) {
        dayAdapter.dataChanged(calendarFilterItem, calendarDay);
        onDayChanged(calendarDay);
    }

    private void onDayChanged(CalendarDay calendarDay) {
        if (calendarDay != null) {
            dayWrapper.setVisibility(View.VISIBLE);
            scrollToDay(calendarDay);
        } else {
            // With no day the strip is hidden and the index reset, so the arrow buttons stop
            // reacting.
            dayWrapper.setVisibility(View.GONE);
            selectedWeekdayIndex = -1;
        }
    }

    private void scrollToDay(CalendarDay calendarDay) {
        // indexOf may return -1 for a day not in the strip; that value is stored as is and the
        // scroll is skipped.
        final int index = dayAdapter.indexOf(calendarDay);
        selectedWeekdayIndex = index;
        toggleArrows();
        if (index >= 0 && index < dayAdapter.getItemCount()) {
            // Posting defers the scroll to a later pass of the UI thread, after the strip has
            // handled the data change.
            dayRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    RecyclerViewUtil.smoothScrollToCenter(index, dayRecyclerView);
                }
            });
        }
    }

    /**
     * Hides the left arrow on the first day and the right arrow on the last, so with a single day
     * both are hidden. INVISIBLE keeps their space, so the strip does not shift.
     */
    private void toggleArrows() {
        if (selectedWeekdayIndex == 0) {
            arrowLeft.setVisibility(View.INVISIBLE);
        } else {
            arrowLeft.setVisibility(View.VISIBLE);
        }

        if (selectedWeekdayIndex == (dayAdapter.getItemCount() - 1)) {
            arrowRight.setVisibility(View.INVISIBLE);
        } else {
            arrowRight.setVisibility(View.VISIBLE);
        }
    }
}

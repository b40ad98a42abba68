/*
 * Keeps the event list's filter selections in one shared list and drives the horizontal filter bar
 * and the slide-up sheet that edits them. populateEventFilter builds the bar, and clicks on it
 * open a sheet through showEventFilterSheet, showDefaultFilter or onShowDateRangeSelect, which all
 * end in showFilter and toggleFilterButtons. Both adapters call back into the EventFilterDelegate
 * and EventCalendarDelegate methods here to add, remove or toggle selections. toFilterParameters
 * turns the list into a query string. setViews and setContext must run before any bar or sheet is
 * shown, because those paths use the views and context without null checks.
 */
package se.elderel.android.classes.service.event;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import se.elderel.android.R;
import se.elderel.android.adapter.event.DayListener;
import se.elderel.android.adapter.event.EventCalendarDelegate;
import se.elderel.android.adapter.event.EventFilterAdapter;
import se.elderel.android.adapter.event.EventFilterSelectAdapter;
import se.elderel.android.fragments.event.filter.CalendarDay;
import se.elderel.android.fragments.event.filter.CalendarMonth;
import se.elderel.android.fragments.event.filter.EventFilter;
import se.elderel.android.fragments.event.filter.EventFilterButton;
import se.elderel.android.fragments.event.filter.EventFilterItem;
import se.elderel.android.fragments.event.filter.EventFilterNestedSelect;
import se.elderel.android.fragments.event.filter.EventFilterSelect;
import se.elderel.android.fragments.event.filter.SelectedEventFilterItem;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.util.AnimationUtil;
import se.elderel.android.helper.util.ArrayUtil;
import se.elderel.android.interfaces.EventTabbedViewPagerHost;
import se.elderel.android.view.MaterialButton;
import se.elderel.android.view.MaxHeightRecyclerView;
import se.elderel.android.view.decorator.HorizontalItemDecorator;

public class EventFilterManager implements EventFilterDelegate, EventCalendarDelegate
{
    private static final String TAG = EventFilterManager.class.getSimpleName();
    /**
     * Preference key under which a chosen city name is stored or removed. It is written only when
     * saveSelectedCity is true, but removing a city selection clears it either way.
     */
    private static final String PREFERENCES_EVENT_FILTER_CITY = "event_filter_city";

    private RecyclerView filterRecyclerView;
    private EventFilterAdapter eventFilterAdapter;
    /**
     * One select adapter is reused for every sheet. showFilter reconfigures it each time instead
     * of creating a new one.
     */
    private final EventFilterSelectAdapter eventFilterSelectAdapter = new EventFilterSelectAdapter();

    private MaxHeightRecyclerView filterItemRecyclerView;
    private LinearLayout filterItemView;

    private TextView filterSelectHeaderTextView;
    private MaterialButton filterSelectShowResultButton;
    private CardView filterSelectShowResultCardView;

    private View filterSelectOverlayView;
    private View filterSelectBackButton;
    private View filterSelectClearButton;
    private TextView clearTextView;

    /**
     * The only list of current selections. The same instance is handed to both adapters, so
     * changes made here are seen by them once they are notified.
     */
    private final List<SelectedEventFilterItem> selectedFilterItems = new ArrayList<>();
    private Context context;

    /**
     * The sheet item the back button reopens. Nested sheets opened through onShowNestedFilterItem
     * do not overwrite it, so back returns to the top-level item.
     */
    private EventFilterItem lastEventFilterItemInStack;

    private OnFilterActionListener onFilterActionListener;
    private EventTabbedViewPagerHost eventTabbedViewPagerHost;
    private DayListener dayListener;

    private boolean saveSelectedCity = false;
    /**
     * Month name from the last calendar day click, returned by getMonthName.
     */
    private String monthName;

    public DayListener getDayListener()
    {
        return dayListener;
    }

    public void setEventTabbedViewPagerHost(EventTabbedViewPagerHost eventTabbedViewPagerHost)
    {
        this.eventTabbedViewPagerHost = eventTabbedViewPagerHost;
    }

    public void setDayListener(DayListener dayListener)
    {
        this.dayListener = dayListener;
    }

    /**
     * Adds a city selection built from a bare name, with item key "city" and select type CITY. An
     * empty or null name is ignored. No duplicate check is made, and the bar adapter is not
     * refreshed here.
     */
    public void selectCity(String cityName)
    {
        if (TextUtils.isEmpty(cityName)) {
            return;
        }
        EventFilterItem eventFilterItem = new EventFilterItem();
        eventFilterItem.setKey("city");
        eventFilterItem.setType(EventFilterItem.Type.CITY);

        EventFilterSelect eventFilterSelect = new EventFilterSelect();
        eventFilterSelect.setType(EventFilterSelect.City.Type.CITY);
        eventFilterSelect.setName(cityName);

        SelectedEventFilterItem selectedEventFilterItem = new SelectedEventFilterItem();
        selectedEventFilterItem.setEventFilterItem(eventFilterItem);
        selectedEventFilterItem.setEventFilterSelect(eventFilterSelect);
        selectedFilterItems.add(selectedEventFilterItem);
    }

    public List<SelectedEventFilterItem> getSelectedFilterItems()
    {
        return selectedFilterItems;
    }

    public void setEventFilterAdapter(EventFilterAdapter eventFilterAdapter)
    {
        this.eventFilterAdapter = eventFilterAdapter;
    }

    public void setOnFilterActionListener(OnFilterActionListener onFilterActionListener)
    {
        this.onFilterActionListener = onFilterActionListener;
    }

    public void setSaveSelectedCity(boolean saveSelectedCity)
    {
        this.saveSelectedCity = saveSelectedCity;
    }

    public Context getContext()
    {
        return context;
    }

    public void setContext(Context context)
    {
        this.context = context;
    }

    /**
     * Appends the selection's select to the list grouped under key, creating that list on first
     * use. For example, two picks under "category" end up as one list of two selects.
     */
    private void addToMultiSelectMap(String key, Map<String, List<EventFilterSelect>> filterItemToFilterSelects, SelectedEventFilterItem selectedEventFilterItem)
    {
        List<EventFilterSelect> eventFilterSelects = filterItemToFilterSelects.getOrDefault(key, new ArrayList<>());
        if (eventFilterSelects != null) {
            eventFilterSelects.add(selectedEventFilterItem.getEventFilterSelect());
        }
        filterItemToFilterSelects.put(key, eventFilterSelects);
    }

    /**
     * Builds a query fragment in which each parameter is prefixed with "&", so an empty selection
     * list yields "". Single-value parameters come first in list order. Grouped multi-select
     * parameters follow in HashMap order, so their relative order is not fixed. An encoding
     * failure is logged and skips only that one selection.
     */
    public String toFilterParameters()
    {
        String filterParameters = "";

        Map<String, List<EventFilterSelect>> multiSelectMap = new HashMap<>();

        for (SelectedEventFilterItem selectedEventFilterItem : selectedFilterItems) {
            try {
                // An "all cities" selection adds no parameter, so no city restriction is sent.
                if (selectedEventFilterItem.filterItemKeyEquals("city") &&
                        (selectedEventFilterItem.getEventFilterSelect() != null &&
                        selectedEventFilterItem.getEventFilterSelect().getType() == EventFilterSelect.City.Type.ALL_CITIES)
                ) {
                    continue;
                }

                String parameterKey = "";
                String parameterValue = "";

                if (selectedEventFilterItem.getEventFilterItem() != null) {
                    if (selectedEventFilterItem.getEventFilterSelect() != null) {
                        // Multi-select items are grouped by the item key and emitted later as one
                        // comma-separated id list, for example "&category=3,7".
                        if (selectedEventFilterItem.getEventFilterItem().isMultiSelect()) {
                            addToMultiSelectMap(selectedEventFilterItem.getEventFilterItem().getKey(), multiSelectMap, selectedEventFilterItem);
                            continue;
                        }
                        else if (selectedEventFilterItem.getEventFilterSelect().getType() == 6) {
                            parameterKey = selectedEventFilterItem.getEventFilterSelect().getKey();
                            parameterValue = "true";
                        }
                        else if (selectedEventFilterItem.getEventFilterSelect().getType() == 8) {
                            parameterKey = selectedEventFilterItem.getEventFilterSelect().getKey();
                            parameterValue = selectedEventFilterItem.getValue();
                        }
                        else if (selectedEventFilterItem.getEventFilterItem().getType() == EventFilterItem.Type.SORT) {
                            parameterKey = selectedEventFilterItem.getEventFilterItem().getKey();
                            parameterValue = selectedEventFilterItem.getEventFilterSelect().getKey();
                        }
                        else if (selectedEventFilterItem.getEventFilterItem().getType() != EventFilterItem.Type.FILTER_NEW) {
                            parameterKey = selectedEventFilterItem.getEventFilterItem().getKey();
                            parameterValue = URLEncoder.encode(selectedEventFilterItem.getEventFilterSelect().getName(), "UTF-8");
                        }
                        else {
                            // FILTER_NEW selects are grouped by their own select key, so each of
                            // them becomes its own parameter carrying a list of ids.
                            addToMultiSelectMap(selectedEventFilterItem.getEventFilterSelect().getKey(), multiSelectMap, selectedEventFilterItem);
                        }
                    }
                    else {
                        // Calendar selections have no select, only a day, and are sent as "day"
                        // with the day's value.
                        if (selectedEventFilterItem.getCalendarDay() != null &&
                            selectedEventFilterItem.getEventFilterItem().getType() == EventFilterItem.Type.CALENDAR
                        ) {
                            parameterKey = "day";
                            parameterValue = selectedEventFilterItem.getCalendarDay().getValue();
                        }
                    }
                }
                // A branch that set no key or no value, such as a calendar item without a day,
                // adds nothing.
                if (!TextUtils.isEmpty(parameterKey) && !TextUtils.isEmpty(parameterValue)) {
                    filterParameters += "&" + parameterKey + "=" + parameterValue;
                }
            }
            catch (UnsupportedEncodingException e) {
                Log.e(TAG, "Unsupported encoding", e);
            }
        }

        // Appended after the loop so that every selection sharing a key ends up in a single
        // parameter.
        for (String parameterKey : multiSelectMap.keySet()) {
            filterParameters += "&" + parameterKey + "=" + toCommaSeparatedIdList(multiSelectMap.get(parameterKey));
        }
        return filterParameters;
    }

    /**
     * Returns an empty list before populateEventFilter has created the bar adapter.
     */
    public List<EventFilterItem> getEventFilterItems()
    {
        if (eventFilterAdapter == null) {
            return new ArrayList<>();
        }
        return eventFilterAdapter.getEventFilterItems();
    }

    /**
     * Returns the first item of type CALENDAR in the bar, or null when there is none or no
     * adapter.
     */
    public EventFilterItem getCalendarEventFilterItem()
    {
        List<EventFilterItem> eventFilterItems = getEventFilterItems();
        if (eventFilterItems == null || eventFilterItems.isEmpty()) {
            return null;
        }

        for (EventFilterItem eventFilterItem : eventFilterItems) {
            if (eventFilterItem.getType() == EventFilterItem.Type.CALENDAR) {
                return eventFilterItem;
            }
        }
        return null;
    }

    /**
     * Flattens the months of the calendar item's first select into one list of days. Header cells
     * are skipped, and only the first day for each value is kept. For example, a day listed at the
     * end of one month and the start of the next appears once. Returns an empty list for a null
     * item, a non-calendar item or one without selects.
     */
    public List<CalendarDay> getAllCalendarDays(EventFilterItem calendarEventFilterItem)
    {
        if (calendarEventFilterItem == null) {
            return new ArrayList<>();
        }
        List<CalendarDay> calendarDays = new ArrayList<>();

        if (calendarEventFilterItem.getType() == EventFilterItem.Type.CALENDAR) {
            List<EventFilterSelect> eventFilterSelects = calendarEventFilterItem.getEventFilterSelects();
            if (eventFilterSelects == null || eventFilterSelects.isEmpty()) {
                return calendarDays;
            }
            EventFilterSelect eventFilterSelect = eventFilterSelects.get(0);
            List<CalendarMonth> calendarMonths = eventFilterSelect.getCalendarMonths();
            for (CalendarMonth calendarMonth : calendarMonths) {
                List<CalendarDay> allCalendarDays = calendarMonth.getCalendarDays();
                for (CalendarDay calendarDay : allCalendarDays) {
                    if (calendarDay.isHeader()) {
                        continue;
                    }
                    if (!calendarDaysContainsValue(calendarDays, calendarDay.getValue())) {
                        calendarDays.add(calendarDay);
                    }
                }
            }
        }

        return calendarDays;
    }

    /**
     * Linear scan by value, so the deduplication in getAllCalendarDays is quadratic in the number
     * of days.
     */
    private boolean calendarDaysContainsValue(List<CalendarDay> calendarDays, String value)
    {
        for (CalendarDay calendarDay : calendarDays) {
            if (calendarDay.getValue().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null or invisible filter hides the bar and leaves the existing adapter in place. Otherwise
     * a new bar adapter is built over the shared selection list and replaces the old one.
     */
    public void populateEventFilter(EventFilter eventFilter)
    {
        if (eventFilter == null || !eventFilter.isVisible()) {
            filterRecyclerView.setVisibility(View.GONE);
            return;
        }
        filterRecyclerView.setVisibility(View.VISIBLE);
        eventFilterAdapter = new EventFilterAdapter();
        eventFilterAdapter.setEventFilterItems(eventFilter.getEventFilterItems());
        eventFilterAdapter.setSelectedEventFilterItems(getSelectedFilterItems());
        eventFilterAdapter.setEventFilterDelegate(this);
        eventFilterAdapter.setEventTabbedViewPagerHost(eventTabbedViewPagerHost);

        setEventFilterAdapter(eventFilterAdapter);

        this.filterRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
        this.filterRecyclerView.setAdapter(eventFilterAdapter);

        // Adds spacing only once, since this method can run again on the same RecyclerView and
        // each added decoration would stack its spacing.
        if (this.filterRecyclerView.getItemDecorationCount() <= 0) {
            this.filterRecyclerView.addItemDecoration(new HorizontalItemDecorator(2, 2, true));
        }

        eventFilterAdapter.notifyItemRangeInserted(0, eventFilterAdapter.getItemCount());
    }

    /**
     * Looks up every view used by the bar and the sheet, and must run before populateEventFilter
     * or any sheet method. Tapping the overlay closes the sheet.
     */
    public void setViews(View view)
    {
        this.filterRecyclerView = view.findViewById(R.id.filterRecyclerView);

        this.filterItemView = view.findViewById(R.id.filterItemView);
        this.filterItemRecyclerView = view.findViewById(R.id.filterItemRecyclerView);
        this.filterItemRecyclerView.setMaxHeightPercentage(60);
        // Moves the sheet down by the height it has at this moment, so that it starts out of view.
        int filterItemViewHeight = this.filterItemView.getHeight();
        this.filterItemView.setTranslationY(filterItemViewHeight);

        this.filterSelectHeaderTextView = view.findViewById(R.id.filterSelectHeaderTextView);
        this.filterSelectShowResultButton = view.findViewById(R.id.filterSelectShowResultButton);
        this.filterSelectShowResultCardView = view.findViewById(R.id.filterSelectShowResultCardView);

        this.filterSelectOverlayView = view.findViewById(R.id.filterSelectOverlayView);
        this.filterSelectBackButton = view.findViewById(R.id.backButtonWrapper);
        this.filterSelectClearButton = view.findViewById(R.id.clearViewWrapper);
        this.clearTextView = view.findViewById(R.id.clearTextView);
        this.filterSelectOverlayView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideFilterSelectView();
            }
        });
    }

    @Override
    public void onClickEventFilterItem(final EventFilterItem eventFilterItem)
    {
        this.showEventFilterSheet(eventFilterItem, true, true);
    }

    /**
     * With addToStack, this item becomes the one the back button reopens. Organization selects are
     * cleared first so that entries from a previous organization sheet are not shown.
     */
    public void showEventFilterSheet(final EventFilterItem eventFilterItem, boolean addToStack, boolean animation)
    {
        if (addToStack) {
            this.lastEventFilterItemInStack = eventFilterItem;
        }
        eventFilterSelectAdapter.setOrganizationSelects(null);

        this.showDefaultFilter(eventFilterItem, animation);

        if (this.onFilterActionListener != null) {
            this.onFilterActionListener.didShowFilterView();
        }
    }

    @Override
    public void onShowNestedFilterItem(EventFilterItem eventFilterItem)
    {
        // Organization items get city headers built from the current selections. Every other
        // nested item clears any organization selects left over.
        if (eventFilterItem.getType() == EventFilterItem.Type.ORGANIZATION) {
            eventFilterSelectAdapter.setNestedCityHeaders(eventFilterItem, selectedFilterItems);
        }
        else {
            eventFilterSelectAdapter.setOrganizationSelects(null);
        }

        this.showDefaultFilter(eventFilterItem, false);

        if (this.onFilterActionListener != null) {
            this.onFilterActionListener.didShowFilterView();
        }
    }

    @Override
    public void onShowDateRangeSelect(EventFilterItem eventFilterItem, EventFilterSelect eventFilterSelect)
    {
        // Only nested selects carry the tags to list, so other selects open nothing.
        if (!eventFilterSelect.isNested()) {
            return;
        }
        EventFilterNestedSelect nestedSelect = (EventFilterNestedSelect) eventFilterSelect;
        this.showFilter(eventFilterItem, false, nestedSelect.getTags(), nestedSelect);
        eventFilterSelectAdapter.setOrganizationSelects(null);
        // Replaces the usual clear action for this sheet. It stays open, and its list is refreshed
        // after clearing.
        toggleFilterButtons(eventFilterItem.getShowResultsButton(), nestedSelect.isBackButton(), nestedSelect.getClearButton(), new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Deleting selected event filter item will remove both dates
                deleteSelectedFilterItemsByFilterSelectType(selectedFilterItems, 8);
                eventFilterSelectAdapter.setSelectedFilterItems(selectedFilterItems);
                eventFilterSelectAdapter.notifyDataSetChanged();
            }
        });
        if (this.onFilterActionListener != null) {
            this.onFilterActionListener.didShowFilterView();
        }
    }

    /**
     * Opens the sheet with the item's own selects, with no date select, and with a clear button
     * that runs onClickFilterClearButton for this item.
     */
    private void showDefaultFilter(final EventFilterItem eventFilterItem, boolean animation)
    {
        List<EventFilterSelect> eventFilterSelects = eventFilterItem.getEventFilterSelects();

        this.showFilter(eventFilterItem, animation, eventFilterSelects, null);
        this.toggleFilterButtons(eventFilterItem.getShowResultsButton(), eventFilterItem.isBackButton(), eventFilterItem.getClearButton(), new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onClickFilterClearButton(eventFilterItem);
            }
        });
    }

    /**
     * With animation, the sheet is hidden and offset by its height, then slid up from that offset.
     * Without animation it is simply made visible.
     */
    private void showFilter(EventFilterItem eventFilterItem, boolean animation, List<EventFilterSelect> eventFilterSelects, EventFilterSelect dateEventFilterSelect)
    {
        if (animation) {
            this.filterItemView.setVisibility(LinearLayout.INVISIBLE);
            int filterItemViewHeight = this.filterItemView.getHeight();
            this.filterItemView.setTranslationY(filterItemViewHeight);
            AnimationUtil.slideUp(this.filterItemView, filterItemViewHeight);
        }
        else {
            this.filterItemView.setVisibility(LinearLayout.VISIBLE);
        }

        this.filterSelectHeaderTextView.setText(eventFilterItem.getTitle());
        this.filterSelectOverlayView.setVisibility(View.VISIBLE);

        // The shared adapter is reconfigured for this item, its selects and the current selections
        // before handleFilter and handleCalendar run.
        eventFilterSelectAdapter.setEventFilterItem(eventFilterItem);
        eventFilterSelectAdapter.setEventFilterDelegate(this);
        eventFilterSelectAdapter.setSelectedFilterItems(selectedFilterItems);
        eventFilterSelectAdapter.setEventFilterSelects(eventFilterSelects);
        eventFilterSelectAdapter.setDateEventFilterSelect(dateEventFilterSelect);
        eventFilterSelectAdapter.handleFilter(eventFilterItem);
        eventFilterSelectAdapter.handleCalendar(eventFilterItem);
        eventFilterSelectAdapter.setEventCalendarDelegate(this);

        // Calendar sheets may use up to 85 percent of the height, against 60 for the others.
        if (eventFilterItem.getType() == EventFilterItem.Type.CALENDAR) {
            this.filterItemRecyclerView.setMaxHeightPercentage(85);
        }
        else {
            this.filterItemRecyclerView.setMaxHeightPercentage(60);
        }

        this.filterItemRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.VERTICAL, false));
        this.filterItemRecyclerView.setAdapter(eventFilterSelectAdapter);
        // Reports every row as inserted so the reused adapter redraws with the new content.
        eventFilterSelectAdapter.notifyItemRangeInserted(0, eventFilterSelectAdapter.getItemCount());
    }

    /**
     * Listeners are replaced on every call, so a clear action from a previous sheet cannot fire in
     * the next one. The show-result button closes the sheet whether or not it is shown.
     */
    private void toggleFilterButtons(EventFilterButton showResultButton, boolean isBackButtonVisible, EventFilterButton eventFilterClearButton, View.OnClickListener onClickListener)
    {
        if (showResultButton == null || !showResultButton.isVisible()) {
            this.filterSelectShowResultCardView.setVisibility(View.GONE);
        }
        else {
            this.filterSelectShowResultCardView.setVisibility(View.VISIBLE);
            this.filterSelectShowResultButton.setButtonBackground(this.context.getResources().getColor(R.color.eventFilterBlue));
            this.filterSelectShowResultButton.setButtonTextColor(this.context.getResources().getColor(R.color.white));
            this.filterSelectShowResultButton.setText(showResultButton.getTitle());
        }

        this.filterSelectShowResultButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideFilterSelectView();
            }
        });

        // Hiding with INVISIBLE keeps the button's space in the layout, so the header does not
        // shift.
        if (isBackButtonVisible) {
            this.filterSelectBackButton.setVisibility(View.VISIBLE);
        }
        else {
            this.filterSelectBackButton.setVisibility(View.INVISIBLE);
        }

        this.filterSelectBackButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onClickFilterBackButton();
            }
        });

        // A missing or invisible clear button is made INVISIBLE, again keeping its space, and its
        // title is set only when it is shown.
        if (eventFilterClearButton == null || !eventFilterClearButton.isVisible()) {
            this.filterSelectClearButton.setVisibility(View.INVISIBLE);
        }
        else {
            this.filterSelectClearButton.setVisibility(View.VISIBLE);
            this.clearTextView.setText(eventFilterClearButton.getTitle());
        }

        this.filterSelectClearButton.setOnClickListener(onClickListener);
    }

    /**
     * Appends a selection without checking for duplicates and pushes the list to the bar adapter
     * without notifying it. Only city selections may be persisted.
     */
    @Override
    public void onAddEventFilterSelect(EventFilterItem eventFilterItem, EventFilterSelect eventFilterSelect)
    {
        SelectedEventFilterItem selectedFilterItem = new SelectedEventFilterItem();
        selectedFilterItem.setEventFilterItem(eventFilterItem);
        selectedFilterItem.setEventFilterSelect(eventFilterSelect);
        selectedFilterItems.add(selectedFilterItem);

        if (eventFilterAdapter != null) {
            eventFilterAdapter.setSelectedEventFilterItems(selectedFilterItems);
        }

        if (eventFilterItem.getKey() != null && eventFilterItem.getKey().equals("city")) {
            didSelectCity(eventFilterSelect);
        }
    }

    /**
     * Same as onAddEventFilterSelect, but the selection keeps a value that toFilterParameters
     * sends for type 8 selects. It has no city handling.
     */
    @Override
    public void onAddEventFilterSelectWithValue(EventFilterItem eventFilterItem, EventFilterSelect eventFilterSelect, String value)
    {
        SelectedEventFilterItem selectedFilterItem = new SelectedEventFilterItem();
        selectedFilterItem.setEventFilterItem(eventFilterItem);
        selectedFilterItem.setEventFilterSelect(eventFilterSelect);
        selectedFilterItem.setValue(value);
        selectedFilterItems.add(selectedFilterItem);

        if (eventFilterAdapter != null) {
            eventFilterAdapter.setSelectedEventFilterItems(selectedFilterItems);
        }
    }

    /**
     * Removes the selections under the item key except those whose select key is in keysToKeep. A
     * selection with no select is always removed. For example, key "city" with keysToKeep ["a"]
     * keeps only the city select keyed "a".
     */
    @Override
    public void onRemoveEventFilterSelects(String key, List<String> keysToKeep)
    {
        List<SelectedEventFilterItem> itemsToRemove = new ArrayList<>();

        for (SelectedEventFilterItem selectedItem : selectedFilterItems) {
            if (selectedItem.filterItemKeyEquals(key)) {
                EventFilterSelect eventFilterSelect = selectedItem.getEventFilterSelect();
                if (eventFilterSelect == null || !ArrayUtil.stringListContains(keysToKeep, eventFilterSelect.getKey())) {
                    itemsToRemove.add(selectedItem);
                }
            }
        }
        // Matches are collected first and removed afterwards, because removing during the for-each
        // loop would throw ConcurrentModificationException.
        selectedFilterItems.removeAll(itemsToRemove);
        if (eventFilterAdapter != null) {
            eventFilterAdapter.setSelectedEventFilterItems(selectedFilterItems);
        }
    }

    @Override
    public void onRemoveSelectedEventFilterItem(SelectedEventFilterItem selectedFilterItem)
    {
        selectedFilterItems.remove(selectedFilterItem);
        if (eventFilterAdapter != null) {
            eventFilterAdapter.setSelectedEventFilterItems(selectedFilterItems);
        }

        // Removing a city selection clears the saved city even when saveSelectedCity is false.
        if (selectedFilterItem.filterItemKeyEquals("city")) {
            removeSelectedCity();
        }
    }

    /**
     * Toggles the day. Every existing selection of the calendar's type is removed. If one of them
     * held the clicked day, nothing is added and the listener receives null. Otherwise the clicked
     * day becomes the only calendar selection, so clicking a second day replaces the first.
     */
    @Override
    public void onClickCalendarDay(String monthName, CalendarDay calendarDay, EventFilterItem calendarEventFilterItem)
    {
        this.monthName = monthName;

        boolean wasDeleted = false;
        for (Iterator<SelectedEventFilterItem> iterator = selectedFilterItems.iterator(); iterator.hasNext();) {
            SelectedEventFilterItem selected = iterator.next();
            if (selected.getEventFilterItem().getType() == calendarEventFilterItem.getType()) {
                CalendarDay selectedDay = selected.getCalendarDay();
                if (selectedDay != null && (selectedDay.getValue().equals(calendarDay.getValue()))) {
                    wasDeleted = true;
                }
                // Runs for every calendar selection, not only a match, so at most one day stays
                // selected.
                iterator.remove();

            }
        }


        if (!wasDeleted) {
            SelectedEventFilterItem selectedFilterItem = new SelectedEventFilterItem();
            selectedFilterItem.setEventFilterItem(calendarEventFilterItem);
            selectedFilterItem.setCalendarDay(calendarDay);

            selectedFilterItems.add(selectedFilterItem);
        }
        if (eventFilterAdapter != null) {
            eventFilterAdapter.setSelectedEventFilterItems(selectedFilterItems);
        }
        // The sheet closes and the bar is refreshed before the listener learns the new day.
        hideFilterSelectView();
        if (wasDeleted) {

            if (dayListener != null) {
                dayListener.onSelectDay(null);
            }
        }
        else {
            if (dayListener != null) {
                dayListener.onSelectDay(calendarDay);
            }
        }
    }

    @Override
    public String getMonthName()
    {
        return monthName;
    }

    /**
     * Persists the city only when setSaveSelectedCity(true) was called.
     */
    private void didSelectCity(EventFilterSelect eventFilterSelect)
    {
        if (saveSelectedCity) {
            saveSelectedCity(eventFilterSelect);
        }
    }

    private void removeSelectedCity()
    {
        ElderelApplication.getPreferencesHandler().remove(PREFERENCES_EVENT_FILTER_CITY);
    }

    /**
     * "All cities" clears the stored preference, and a city stores its name. Any other type leaves
     * the preference untouched.
     */
    private void saveSelectedCity(EventFilterSelect eventFilterSelect)
    {
        String cityName = "";

        if (eventFilterSelect.getType() == EventFilterSelect.City.Type.ALL_CITIES) {
            ElderelApplication.getPreferencesHandler().remove(PREFERENCES_EVENT_FILTER_CITY);
        }
        else if (eventFilterSelect.getType() == EventFilterSelect.City.Type.CITY) {
            cityName = eventFilterSelect.getName();
            ElderelApplication.getPreferencesHandler().setStringPreference(PREFERENCES_EVENT_FILTER_CITY, cityName);
        }
    }

    /**
     * Reopens the stored top-level item without animation, since the sheet is already on screen.
     */
    private void onClickFilterBackButton()
    {
        this.showEventFilterSheet(lastEventFilterItemInStack, true, false);
    }

    /**
     * Joins the select ids with commas and no trailing separator. For example, ids 3 and 7 give
     * "3,7", and a null or empty list gives "".
     */
    private String toCommaSeparatedIdList(List<EventFilterSelect> eventFilterSelects)
    {
        StringBuilder builder = new StringBuilder();

        if (eventFilterSelects != null) {
            for (int i = 0; i < eventFilterSelects.size(); i++) {
                builder.append(eventFilterSelects.get(i).getId());
                if (i < eventFilterSelects.size() - 1) {
                    builder.append(",");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Removes every selection whose item key belongs to this item's nested items. For FILTER_NEW
     * it also removes those whose select key matches, because those selections are grouped by
     * select key. Non-calendar sheets stay open with a refreshed list.
     */
    private void onClickFilterClearButton(EventFilterItem eventFilterItem)
    {
        List<String> allNestedItemKeys = this.getAllNestedItemKeys(eventFilterItem);
        this.deleteSelectedFilterItemsByKeys(selectedFilterItems, allNestedItemKeys);
        if (eventFilterItem.getType() == EventFilterItem.Type.FILTER_NEW) {
            this.deleteSelectedFilterSelectsByKeys(selectedFilterItems, allNestedItemKeys);
        }
        boolean wasCalendarDeleted = false;
        // Calendar selections are matched by type rather than by key. Clearing them sends null to
        // the day listener and closes the sheet.
        if (eventFilterItem.getType() == EventFilterItem.Type.CALENDAR) {
            for (Iterator<SelectedEventFilterItem> iterator = selectedFilterItems.iterator(); iterator.hasNext();) {
                SelectedEventFilterItem selected = iterator.next();
                if (selected.getEventFilterItem().getType() == eventFilterItem.getType()) {
                    iterator.remove();
                    wasCalendarDeleted = true;
                }
            }
        }

        this.eventFilterSelectAdapter.setSelectedFilterItems(selectedFilterItems);
        this.eventFilterSelectAdapter.notifyDataSetChanged();

        if (wasCalendarDeleted) {
            if (dayListener != null) {
                dayListener.onSelectDay(null);
            }
            hideFilterSelectView();
        }
    }

    /**
     * Removes selections whose select key is in keys. Selections without a select, such as
     * calendar days, are kept.
     */
    private void deleteSelectedFilterSelectsByKeys(List<SelectedEventFilterItem> selectedFilterItems, List<String> keys)
    {
        for (Iterator<SelectedEventFilterItem> iterator = selectedFilterItems.iterator(); iterator.hasNext();) {
            SelectedEventFilterItem selectedFilterItem = iterator.next();
            EventFilterSelect eventFilterSelect = selectedFilterItem.getEventFilterSelect();
            if (eventFilterSelect != null && ArrayUtil.stringListContains(keys, eventFilterSelect.getKey())) {
                iterator.remove();
            }
        }
    }

    /**
     * Removes selections whose item key is in keys. Selections without an item are kept.
     */
    private void deleteSelectedFilterItemsByKeys(List<SelectedEventFilterItem> selectedFilterItems, List<String> keys)
    {
        for (Iterator<SelectedEventFilterItem> iterator = selectedFilterItems.iterator(); iterator.hasNext();) {
            SelectedEventFilterItem selectedFilterItem = iterator.next();
            EventFilterItem eventFilterItem = selectedFilterItem.getEventFilterItem();
            if (eventFilterItem != null && ArrayUtil.stringListContains(keys, eventFilterItem.getKey())) {
                iterator.remove();
            }
        }
    }

    /**
     * Collects the keys of the nested items. For FILTER_NEW it adds every select key as well,
     * which are the keys its selections are grouped under.
     */
    private List<String> getAllNestedItemKeys(EventFilterItem eventFilterItem)
    {
        List<String> itemKeys = new ArrayList<>();

        for (EventFilterItem nestedEventFilterItem : eventFilterItem.getNestedEventFilterItems()) {
            itemKeys.add(nestedEventFilterItem.getKey());
        }
        if (eventFilterItem.getType() == EventFilterItem.Type.FILTER_NEW) {
            itemKeys.addAll(eventFilterItem.getAllEventFilterSelectKeys());
        }
        return itemKeys;
    }

    /**
     * Slides the sheet down, hides the overlay, tells the listener, and then refreshes the bar so
     * it reflects any changes made in the sheet.
     */
    public void hideFilterSelectView()
    {
        int filterSelectViewHeight = filterItemView.getHeight();
        AnimationUtil.slideDown(filterItemView, filterSelectViewHeight);
        filterSelectOverlayView.setVisibility(View.GONE);
        if (onFilterActionListener != null) {
            onFilterActionListener.didHideFilterView();
        }
        if (eventFilterAdapter != null) {
            eventFilterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes every selection whose select has the given type, whatever item it belongs to.
     * Selections without a select are kept.
     */
    private void deleteSelectedFilterItemsByFilterSelectType(List<SelectedEventFilterItem> selectedFilterItems, int filterSelectType)
    {
        for (Iterator<SelectedEventFilterItem> iterator = selectedFilterItems.iterator(); iterator.hasNext();) {
            SelectedEventFilterItem selectedFilterItem = iterator.next();
            EventFilterSelect eventFilterSelect = selectedFilterItem.getEventFilterSelect();
            if (eventFilterSelect != null && eventFilterSelect.getType() == filterSelectType) {
                iterator.remove();
            }
        }
    }
}

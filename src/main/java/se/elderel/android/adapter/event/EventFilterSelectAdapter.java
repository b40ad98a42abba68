/*
 * Shows the choices of one event filter item as a list of rows, in one of several modes. If
 * organizationSelects holds entries, the list is grouped: header rows are followed by selectable
 * rows. Otherwise a non-null calendarEventFilterSelect shows a single calendar row. A FILTER item
 * with nested items shows one drill-down row per nested item, and any other item shows a flat list
 * of radio, more-options or date rows. Callers set the item, its choices and the current
 * selections, and call handleFilter, handleCalendar or setNestedCityHeaders, before the list is
 * refreshed. Clicks report to EventFilterDelegate, and the rows are redrawn from
 * selectedFilterItems.
 */
package se.elderel.android.adapter.event;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import se.elderel.android.R;
import se.elderel.android.classes.service.event.EventFilterDelegate;
import se.elderel.android.fragments.event.filter.CalendarDay;
import se.elderel.android.fragments.event.filter.CalendarMonth;
import se.elderel.android.fragments.event.filter.EventFilterItem;
import se.elderel.android.fragments.event.filter.EventFilterNestedSelect;
import se.elderel.android.fragments.event.filter.EventFilterSelect;
import se.elderel.android.fragments.event.filter.OrganizationSelect;
import se.elderel.android.fragments.event.filter.SelectedEventFilterItem;
import se.elderel.android.helper.DateUtil;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.helper.util.ArrayUtil;

/**
 * getItemCount, getItemViewType and the bind methods all read the same mutable fields. Any change
 * made through the setters needs a notify call on the adapter before the rows reflect it.
 */
public class EventFilterSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = EventFilterSelectAdapter.class.getSimpleName();
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and the
     * bind methods. VIEW_TYPE_SELECT_MORE and VIEW_TYPE_FILTER_SELECT share one layout and one
     * holder class.
     */
    private static final int VIEW_TYPE_SINGE_SELECT = 1;
    private static final int VIEW_TYPE_SELECT_MORE = 2;
    private static final int VIEW_TYPE_MULTI_SELECT = 3;
    private static final int VIEW_TYPE_DATE_SELECT = 4;
    private static final int VIEW_TYPE_FILTER_SELECT = 5;
    private static final int VIEW_TYPE_HEADER = 6;
    private static final int VIEW_TYPE_CALENDAR = 7;

    /**
     * Flat list of choices, indexed by adapter position when neither grouped mode nor nested mode
     * applies.
     */
    private List<EventFilterSelect> eventFilterSelects = new ArrayList<>();
    /**
     * Stays null until a grouped list is built. Whenever it holds entries it takes precedence in
     * getItemViewType and onBindViewHolder, so handleFilter clears it before deciding on a new
     * mode.
     */
    private List<OrganizationSelect> organizationSelects;
    /**
     * Current selections, used to decide which rows show as selected. The adapter only reads this
     * list; the delegate callbacks are what add or remove entries.
     */
    private List<SelectedEventFilterItem> selectedFilterItems = new ArrayList<>();
    /**
     * Dereferenced without a null check in getItemCount and getItemViewType, so it must be set
     * before the adapter is attached.
     */
    private EventFilterItem eventFilterItem;
    /**
     * Only consulted through its type: a type of 7 turns every remaining row of a non-multi-select
     * item into a date row.
     */
    private EventFilterSelect dateEventFilterSelect;
    private EventFilterDelegate eventFilterDelegate;

    /**
     * Set by handleCalendar. When it is non-null, every position is treated as a calendar row, and
     * its months feed the inner calendar adapter.
     */
    private EventFilterSelect calendarEventFilterSelect = null;
    private EventCalendarDelegate eventCalendarDelegate;

    //region Getters and Setters

    public EventCalendarDelegate getEventCalendarDelegate() {
        return eventCalendarDelegate;
    }

    public void setEventCalendarDelegate(EventCalendarDelegate eventCalendarDelegate) {
        this.eventCalendarDelegate = eventCalendarDelegate;
    }

    //region city handling

    private String getSelectedCity(List<SelectedEventFilterItem> selectedFilters) {
        // Returns an empty string when there is no city selection. If several selections have the
        // key "city", the last one in the list wins.
        String selectedCity = "";
        for (SelectedEventFilterItem filer : selectedFilters) {
            if (filer.filterItemKeyEquals("city")) {
                selectedCity = filer.getEventFilterSelect().getName();
            }
        }
        return selectedCity;
    }

    private List<String> getAllCities(EventFilterItem eventFilterItem,
                                      List<SelectedEventFilterItem> selectedFilters) {
        // Flattens every choice's city list, then removes duplicates while keeping the first-seen
        // order. The contains check makes this quadratic in the number of cities.
        List<String> allCitiesWithDuplicates = new ArrayList<>();
        for (EventFilterSelect filter : eventFilterItem.getEventFilterSelects()) {
            allCitiesWithDuplicates.addAll(filter.getCities());
        }
        List<String> allCities = new ArrayList<>();
        for (String city : allCitiesWithDuplicates) {
            if (!allCities.contains(city)) {
                allCities.add(city);
            }
        }
        String selectedCity = getSelectedCity(selectedFilters);
        // The selected city always sorts first. The remaining cities are compared
        // case-insensitively after replacing uppercase Å, Ä and Ö. For example, "Åre" becomes
        // "AAre" and sorts before "Alingsås", because 'a' comes before 'l'. Likewise "Örebro"
        // becomes "OOrebro" and sorts among the O cities. Lowercase å, ä and ö are not replaced.
        Collections.sort(allCities, (city, city2) -> {
            if (!TextUtils.isEmpty(selectedCity) && city.equals(selectedCity)) {
                return -1;
            } else if (!TextUtils.isEmpty(selectedCity) && city2.equals(selectedCity)) {
                return 1;
            } else {
                String cityCompare = city.replaceAll("Å", "AA").replaceAll("Ä", "AE").replaceAll("Ö", "OO");
                String city2Compare = city2.replaceAll("Å", "AA").replaceAll("Ä", "AE").replaceAll("Ö", "OO");
                return cityCompare.compareToIgnoreCase(city2Compare);
            }
        });
        return allCities;
    }

    public void setOrganizationSelects(List<OrganizationSelect> organizationSelects) {
        this.organizationSelects = organizationSelects;
    }

    /**
     * Builds the grouped list for city-based choices: one header per city, followed by every
     * choice whose cities include that city. A choice listed under two cities therefore appears
     * twice. On null input it returns without touching organizationSelects, so any earlier
     * grouping stays in place.
     */
    public void setNestedCityHeaders(EventFilterItem eventFilterItem,
                                     List<SelectedEventFilterItem> selectedFilters) {
        if (eventFilterItem == null || eventFilterItem.getEventFilterSelects() == null) {
            return;
        }
        List<String> allCities = getAllCities(eventFilterItem, selectedFilters);
        List<OrganizationSelect> organizationSelects = new ArrayList<>();
        for (String city : allCities) {
            OrganizationSelect cityHeader = new OrganizationSelect();
            cityHeader.setHeader(true);
            cityHeader.setHeaderName(city);
            organizationSelects.add(cityHeader);
            for (EventFilterSelect select : eventFilterItem.getEventFilterSelects()) {
                if (select.citiesContains(city)) {
                    OrganizationSelect organizationSelect = new OrganizationSelect();
                    organizationSelect.setHeader(false);
                    organizationSelect.setEventFilterSelect(select);
                    organizationSelects.add(organizationSelect);
                }
            }
        }
        this.organizationSelects = organizationSelects;
    }

    public void setDateEventFilterSelect(EventFilterSelect dateEventFilterSelect) {
        this.dateEventFilterSelect = dateEventFilterSelect;
    }

    public void handleFilter(EventFilterItem eventFilterItem) {
        // Cleared first, so an item that is not FILTER_NEW falls back to the calendar, nested or
        // flat modes instead of reusing the previous grouping.
        organizationSelects = null;
        if (eventFilterItem.getType() != EventFilterItem.Type.FILTER_NEW) {
            return;
        }

        List<EventFilterSelect> filterSelects = eventFilterItem.getEventFilterSelects();
        List<OrganizationSelect> organizationSelects = new ArrayList<>();
        for (EventFilterSelect filter : filterSelects) {
            // Every choice of a FILTER_NEW item must be an EventFilterNestedSelect, otherwise this
            // cast throws ClassCastException. Each group adds one header row named after the
            // group, followed by one row per tag.
            EventFilterNestedSelect nestedSelect = (EventFilterNestedSelect) filter;
            OrganizationSelect organizationSelect = new OrganizationSelect();
            organizationSelect.setHeader(true);
            organizationSelect.setHeaderName(nestedSelect.getName());
            organizationSelects.add(organizationSelect);

            for (EventFilterSelect tag : nestedSelect.getTags()) {
                OrganizationSelect tagSelect = new OrganizationSelect();
                // Overwrites each tag's key with its group's key, changing the shared tag objects.
                // selectEquals later branches on that key ("tag" or "organization") to match
                // selections by id.
                tag.setKey(filter.getKey());
                tagSelect.setHeader(false);
                tagSelect.setEventFilterSelect(tag);
                organizationSelects.add(tagSelect);
            }
        }

        this.organizationSelects = organizationSelects;
    }


    /**
     * Turns calendar mode on only for a CALENDAR item that has at least one choice. The first
     * choice supplies the months. A null or empty choice list leaves calendar mode off.
     */
    public void handleCalendar(EventFilterItem eventFilterItem) {
        calendarEventFilterSelect = null;
        if (eventFilterItem.getType() != EventFilterItem.Type.CALENDAR) {
            return;
        }
        if (eventFilterItem.getEventFilterSelects() != null
                && !eventFilterItem.getEventFilterSelects().isEmpty()) {
            calendarEventFilterSelect = eventFilterItem.getEventFilterSelects().get(0);
        }
    }

    public void setSelectedFilterItems(List<SelectedEventFilterItem> selectedFilterItems) {
        this.selectedFilterItems = selectedFilterItems;
    }

    public void setEventFilterSelects(List<EventFilterSelect> eventFilterSelects) {
        this.eventFilterSelects = eventFilterSelects;
    }

    public void setEventFilterItem(EventFilterItem eventFilterItem) {
        this.eventFilterItem = eventFilterItem;
    }

    public void setEventFilterDelegate(EventFilterDelegate eventFilterDelegate) {
        this.eventFilterDelegate = eventFilterDelegate;
    }

    //endregion

    //region OnCreateViewHolder method

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // VIEW_TYPE_SINGE_SELECT and VIEW_TYPE_MULTI_SELECT both fall through to the checkbox
        // layout. The bind code tells them apart by calling getItemViewType again.
        if (viewType == VIEW_TYPE_CALENDAR) {
            return new EventFilterCalendarViewHolder(ViewUtil.inflateView(parent, R.layout.layout_event_filter_calendar_wrapper));
        } else if (viewType == VIEW_TYPE_SELECT_MORE) {
            return new EventFilterSelectMoreOptionsViewHolder(ViewUtil.inflateView(parent, R.layout.layout_event_filter_select_more));
        } else if (viewType == VIEW_TYPE_FILTER_SELECT) {
            return new EventFilterSelectMoreOptionsViewHolder(ViewUtil.inflateView(parent, R.layout.layout_event_filter_select_more));
        } else if (viewType == VIEW_TYPE_DATE_SELECT) {
            return new DateSelectViewHolder(ViewUtil.inflateView(parent, R.layout.layout_event_filter_date_select));
        } else if (viewType == VIEW_TYPE_HEADER) {
            return new EventFilterSelectHeaderViewHolder(ViewUtil.inflateView(parent, R.layout.layout_event_filter_select_header));
        }
        return new EventFilterCheckboxSelectViewHolder(ViewUtil.inflateView(parent, R.layout.layout_event_filter_select));
    }

    @Override
    public int getItemViewType(int position) {
        // In grouped mode, position indexes organizationSelects. Every non-header row there is a
        // multi-select row, whatever the item's own multi-select flag says.
        if (!ArrayUtil.isEmpty(organizationSelects)) {
            if (organizationSelects.get(position).isHeader()) {
                return VIEW_TYPE_HEADER;
            }
            return VIEW_TYPE_MULTI_SELECT;
        }

        if (calendarEventFilterSelect != null) {
            return VIEW_TYPE_CALENDAR;
        } else if (eventFilterItem.getType() == EventFilterItem.Type.FILTER) {

            // Nested TAG and ORGANIZATION items get drill-down rows. Any other nested type falls
            // through and is looked up in eventFilterSelects at the same position.
            List<EventFilterItem> nestedEventFilterItems = eventFilterItem.getNestedEventFilterItems();
            if (!ArrayUtil.isEmpty(nestedEventFilterItems)) {
                EventFilterItem eventFilterItem = nestedEventFilterItems.get(position);
                if (eventFilterItem.getType() == EventFilterItem.Type.TAG) {
                    return VIEW_TYPE_FILTER_SELECT;
                } else if (eventFilterItem.getType() == EventFilterItem.Type.ORGANIZATION) {
                    return VIEW_TYPE_FILTER_SELECT;
                }
            }

        }
        // A choice whose type is 7 gets a more-options row. onBindNormalViewHolder opens the
        // date-range selection for that same type. The date row below only applies when the item
        // is not multi-select, and then it applies to every position.
        if (eventFilterSelects.get(position).getType() == 7) {
            return VIEW_TYPE_SELECT_MORE;
        } else if (eventFilterItem.isMultiSelect()) {
            return VIEW_TYPE_MULTI_SELECT;
        } else if (dateEventFilterSelect != null && dateEventFilterSelect.getType() == 7) {
            return VIEW_TYPE_DATE_SELECT;
        }
        return VIEW_TYPE_SINGE_SELECT;
    }
    //endregion

    //region - OnBindViewHolder method

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Grouped mode skips the view-type dispatch and handles both header and choice rows
        // itself. The other branches each recompute the view type for the position.
        if (!ArrayUtil.isEmpty(organizationSelects)) {
            onBindOrganizationSelectViewHolder(holder, position);
        } else if (getItemViewType(position) == VIEW_TYPE_CALENDAR) {
            onBindCalendarViewHolder(holder, position);
        } else if (getItemViewType(position) == VIEW_TYPE_DATE_SELECT) {
            onBindDateSelectViewHolder(holder, position);
        } else if (getItemViewType(position) == VIEW_TYPE_FILTER_SELECT) {
            onBindNestedViewHolder(holder, position);
        } else {
            onBindNormalViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Nested items are counted before organizationSelects. This is a different order from
        // getItemViewType, which looks at organizationSelects first.
        if (eventFilterItem.getType() == EventFilterItem.Type.FILTER) {

            List<EventFilterItem> nestedEventFilterItems = eventFilterItem.getNestedEventFilterItems();
            if (!ArrayUtil.isEmpty(nestedEventFilterItems)) {
                return nestedEventFilterItems.size();
            }

        }
        if (!ArrayUtil.isEmpty(organizationSelects)) {
            return organizationSelects.size();
        }
        return eventFilterSelects.size();
    }

    private void onBindOrganizationSelectViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header rows only show the group or city name. The click listener comes from
        // ViewUtil.emptyClickListener instead of a selection handler. Choice rows go to the normal
        // binder with the wrapped select.
        if (organizationSelects.get(position).isHeader()) {
            OrganizationSelect organizationSelect = organizationSelects.get(position);
            EventFilterSelectHeaderViewHolder eventFilterSelectHeaderViewHolder = (EventFilterSelectHeaderViewHolder) holder;
            eventFilterSelectHeaderViewHolder.nameTextView.setText(organizationSelect.getHeaderName());
            eventFilterSelectHeaderViewHolder.itemView.setOnClickListener(ViewUtil.emptyClickListener());
        } else {
            onBindNormalViewHolder(holder, organizationSelects.get(position).getEventFilterSelect(), position);
        }
    }

    /**
     * Flat-mode entry point: takes the choice from eventFilterSelects at the same position.
     */
    private void onBindNormalViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindNormalViewHolder(holder, eventFilterSelects.get(position), position);
    }

    private void onBindNormalViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                        EventFilterSelect eventFilterSelect, int position) {
        EventFilterSelectViewHolder eventFilterSelectViewHolder = (EventFilterSelectViewHolder)holder;
        eventFilterSelectViewHolder.nameTextView.setText(eventFilterSelect.getName());

        // Multi-select rows toggle. Removing a selection redraws only this row, using the holder's
        // current adapter position because the bound position may be stale by click time. Adding a
        // selection redraws every row.
        if (getItemViewType(position) == VIEW_TYPE_MULTI_SELECT) {
            EventFilterCheckboxSelectViewHolder eventFilterCheckboxSelectViewHolder = (EventFilterCheckboxSelectViewHolder)eventFilterSelectViewHolder;
            if (itemIsSelected(eventFilterItem, eventFilterSelect)) {
                setItemSelected(eventFilterCheckboxSelectViewHolder);
            } else {
                setItemUnselected(eventFilterCheckboxSelectViewHolder);
            }
            eventFilterCheckboxSelectViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eventFilterDelegate != null) {
                        if (itemIsSelected(eventFilterItem, eventFilterSelect)) {
                            SelectedEventFilterItem selectedEventFilterItem = getSelectedEventFilterItem(eventFilterItem, eventFilterSelect);
                            eventFilterDelegate.onRemoveSelectedEventFilterItem(selectedEventFilterItem);
                            int pos = eventFilterCheckboxSelectViewHolder.getAdapterPosition();
                            notifyItemChanged(pos);
                        } else {
                            eventFilterDelegate.onAddEventFilterSelect(eventFilterItem, eventFilterSelect);
                            notifyDataSetChanged();
                        }
                    }
                }
            });
        } else if (getItemViewType(position) == VIEW_TYPE_SINGE_SELECT) {
            EventFilterCheckboxSelectViewHolder eventFilterCheckboxSelectViewHolder = (EventFilterCheckboxSelectViewHolder)eventFilterSelectViewHolder;
            if (itemIsSelected(eventFilterItem, eventFilterSelect)) {
                setItemSelected(eventFilterCheckboxSelectViewHolder);
            } else {
                setItemUnselected(eventFilterCheckboxSelectViewHolder);
            }
            // Defaults shown when nothing with this item's key is selected. A CITY item marks its
            // ALL_CITIES choice as selected, and a SORT item marks its choice of type 0. This only
            // changes the radio drawing; no selection is added.
            if (eventFilterItem.getType() == EventFilterItem.Type.CITY
                    && !hasSelectedKey(eventFilterItem.getKey()) && eventFilterSelect.getType() == EventFilterSelect.City.Type.ALL_CITIES) {
                setItemSelected(eventFilterCheckboxSelectViewHolder);
            }
            if (eventFilterItem.getType() == EventFilterItem.Type.SORT
                    && !hasSelectedKey(eventFilterItem.getKey()) && eventFilterSelect.getType() == 0) {
                setItemSelected(eventFilterCheckboxSelectViewHolder);
            }
            eventFilterCheckboxSelectViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eventFilterDelegate != null) {
                        if (itemIsSelected(eventFilterItem, eventFilterSelect)) {
                            SelectedEventFilterItem selectedEventFilterItem = getSelectedEventFilterItem(eventFilterItem, eventFilterSelect);
                            eventFilterDelegate.onRemoveSelectedEventFilterItem(selectedEventFilterItem);
                            int pos = eventFilterCheckboxSelectViewHolder.getAdapterPosition();
                            notifyItemChanged(pos);
                        } else {
                            // Passing an empty list to onRemoveEventFilterSelects is how every
                            // earlier selection for this key gets cleared before the new one is
                            // added. The full redraw then unmarks the previously selected radio
                            // row.
                            eventFilterDelegate.onRemoveEventFilterSelects(eventFilterItem.getKey(), new ArrayList<>());
                            eventFilterDelegate.onAddEventFilterSelect(eventFilterItem, eventFilterSelect);
                            notifyDataSetChanged();
                        }
                    }
                }
            });
        } else if (getItemViewType(position) == VIEW_TYPE_SELECT_MORE) {
            // More-options rows show no selection state. They only forward a tap to the delegate,
            // and only when the choice's type is 7.
            EventFilterSelectMoreOptionsViewHolder eventFilterSelectMoreOptionsViewHolder = (EventFilterSelectMoreOptionsViewHolder) eventFilterSelectViewHolder;
            eventFilterSelectMoreOptionsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eventFilterDelegate != null) {
                        if (eventFilterSelect.getType() == 7) {
                            eventFilterDelegate.onShowDateRangeSelect(eventFilterItem, eventFilterSelect);
                        }
                    }
                }
            });
        }
    }

    //endregion

    //region calendar, date select and nested view holder methods

    private List<String> getSelectedChildItemNames(EventFilterItem eventFilterItem) {
        // Collects the names of the selections whose filter item key matches the nested item's
        // key, in the order of selectedFilterItems. Selections without a filter item are skipped.
        List<String> names = new ArrayList<>();
        for (SelectedEventFilterItem selectedFilterItem : selectedFilterItems) {
            EventFilterItem eventFilterItem_ = selectedFilterItem.getEventFilterItem();
            if (eventFilterItem_ != null && eventFilterItem_.getKey().equals(eventFilterItem.getKey())) {
                names.add(selectedFilterItem.getEventFilterSelect().getName());
            }
        }
        return names;
    }


    /**
     * Builds the text as title, two spaces, then value. For title "Tags" (length 4) and value "A,
     * B", the text is "Tags  A, B". Characters 0 to 4 are black, and characters 6 to 10 are gray
     * at 12dp. The two spaces get no span.
     */
    private SpannableStringBuilder buildSpan(String title, String value) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(title);
        ForegroundColorSpan firstForegroundColorSpan = new ForegroundColorSpan(Color.BLACK);
        spannableStringBuilder.setSpan(firstForegroundColorSpan, 0, title.length(), 0);
        spannableStringBuilder.append(" ");
        spannableStringBuilder.append(" ");
        spannableStringBuilder.append(value);
        ForegroundColorSpan secondForegroundColorSpan = new ForegroundColorSpan(Color.GRAY);
        spannableStringBuilder.setSpan(secondForegroundColorSpan, title.length() + 2, spannableStringBuilder.length(), 0);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(12, true), title.length() + 2, spannableStringBuilder.length(), 0);
        return spannableStringBuilder;
    }

    /**
     * Returns the day of the first CALENDAR selection that carries one, or null when there is
     * none. scrollToMonth treats null as "stay on the first month".
     */
    private CalendarDay getSelectedCalendarDay() {
        for (SelectedEventFilterItem selectedEventFilterItem : selectedFilterItems) {
            EventFilterItem eventFilterItem = selectedEventFilterItem.getEventFilterItem();
            if (eventFilterItem != null && eventFilterItem.getType() == EventFilterItem.Type.CALENDAR) {
                CalendarDay calendarDay = selectedEventFilterItem.getCalendarDay();
                if (calendarDay != null) {
                    return calendarDay;
                }
            }
        }
        return null;
    }


    /**
     * A new inner adapter is created on every bind. It receives the months, the selections and the
     * calendar delegate, and pages horizontally.
     */
    private void onBindCalendarViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EventFilterCalendarViewHolder eventFilterCalendarViewHolder = (EventFilterCalendarViewHolder) holder;
        EventCalendarWrapperAdapter eventCalendarWrapperAdapter = new EventCalendarWrapperAdapter();
        eventCalendarWrapperAdapter.setup(
                calendarEventFilterSelect.getCalendarMonths(),
                eventFilterItem,
                eventFilterCalendarViewHolder.calendarWrapperRecyclerView,
                selectedFilterItems,
                eventCalendarDelegate);
        eventFilterCalendarViewHolder.calendarWrapperRecyclerView
                .setLayoutManager(new LinearLayoutManager(eventFilterCalendarViewHolder.itemView.getContext(),
                        LinearLayoutManager.HORIZONTAL, false));
        eventFilterCalendarViewHolder.calendarWrapperRecyclerView.setAdapter(eventCalendarWrapperAdapter);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // attachToRecyclerView throws IllegalStateException when an OnFlingListener is already
        // set. A recycled holder already carries the snap helper from an earlier bind, so it is
        // only attached once.
        if (eventFilterCalendarViewHolder.calendarWrapperRecyclerView.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(eventFilterCalendarViewHolder.calendarWrapperRecyclerView);
        }
        eventCalendarWrapperAdapter.notifyDataSetChanged();
        CalendarDay selectedDay = getSelectedCalendarDay();
        scrollToMonth(selectedDay, eventFilterCalendarViewHolder.calendarWrapperRecyclerView);
    }

    /**
     * Scrolls only when there is a selected day with a value and a month containing it can be
     * found. A result of -1 leaves the list where it is.
     */
    private void scrollToMonth(CalendarDay calendarDay, RecyclerView calendarWrapperRecyclerView) {
        if (calendarDay == null || TextUtils.isEmpty(calendarDay.getValue())) {
            return;
        }
        List<CalendarMonth> calendarMonths = calendarEventFilterSelect.getCalendarMonths();
        if (calendarMonths != null && !calendarMonths.isEmpty()) {
            int index = getFirstMonthIndexOfDay(calendarMonths, calendarDay);
            if (index >= 0) {
                calendarWrapperRecyclerView.smoothScrollToPosition(index);
            }
        }
    }

    private int getFirstMonthIndexOfDay(List<CalendarMonth> calendarMonths, CalendarDay calendarDay) {

        // A month name reported by the calendar delegate wins over the selected day. The first
        // month whose title equals that name is used, and months with empty titles are skipped.
        if (eventCalendarDelegate != null
                && !TextUtils.isEmpty(eventCalendarDelegate.getMonthName())) {
            for (int i = 0; i < calendarMonths.size(); i++) {
                CalendarMonth calendarMonth = calendarMonths.get(i);
                if (TextUtils.isEmpty(calendarMonth.getTitle())) {
                    continue;
                }
                if (calendarMonth.getTitle().equals(eventCalendarDelegate.getMonthName())) {
                    return i;
                }
            }
        }

        if (TextUtils.isEmpty(calendarDay.getValue())) {
            return -1;
        }
        // Fallback search: the index of the first month with a day whose value equals the selected
        // day's value. For example, if that value only occurs in the month at index 2, the result
        // is 2. If it occurs nowhere, the result is -1.
        for (int i = 0; i < calendarMonths.size(); i++) {
            CalendarMonth calendarMonth = calendarMonths.get(i);
            for (CalendarDay calendarDay_ : calendarMonth.getCalendarDays()) {
                if (TextUtils.isEmpty(calendarDay_.getValue())) {
                    continue;
                }
                if (calendarDay_.getValue().equals(calendarDay.getValue())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Date rows always read from the flat eventFilterSelects list. Tapping the date text opens the
     * picker, and the row's overlay is handed along so it can be hidden once a date is chosen.
     */
    private void onBindDateSelectViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EventFilterSelect eventFilterSelect = eventFilterSelects.get(position);
        DateSelectViewHolder dateSelectViewHolder = (DateSelectViewHolder) holder;
        dateSelectViewHolder.nameTextView.setText(eventFilterSelect.getName());
        dateSelectViewHolder.dateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(
                        dateSelectViewHolder.itemView.getContext(),
                        dateSelectViewHolder.overlayView,
                        eventFilterItem,
                        eventFilterSelect
                );
            }
        });

        // When selected, the overlay is hidden and the stored value is shown as a date. A
        // selection with an empty value clears the text instead.
        if (itemIsSelected(eventFilterItem, eventFilterSelect)) {
            dateSelectViewHolder.overlayView.setVisibility(View.GONE);
            SelectedEventFilterItem selectedEventFilterItem = getSelectedEventFilterItem(eventFilterItem, eventFilterSelect);
            if (selectedEventFilterItem != null && !TextUtils.isEmpty(selectedEventFilterItem.getValue())) {
                dateSelectViewHolder.dateTextView.setText(selectedEventFilterItem.getValueAsDate());
            } else {
                dateSelectViewHolder.dateTextView.setText(null);
            }
        } else {
            // When unselected, today's date is shown with the overlay visible. The text is
            // converted by DateUtil, and the raw yyyy-MM-dd string is used if the conversion comes
            // back empty.
            String todaysDate = getTodaysDate();
            String date = DateUtil.convertDateFormat(todaysDate);
            if (!TextUtils.isEmpty(date)) {
                dateSelectViewHolder.dateTextView.setText(date);
            } else {
                dateSelectViewHolder.dateTextView.setText(todaysDate);
            }

            dateSelectViewHolder.overlayView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Drill-down row for one nested item: its title, followed by the names of its selected
     * children when any exist. A tap asks the delegate to show that nested item.
     */
    private void onBindNestedViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EventFilterSelectViewHolder eventFilterSelectViewHolder = (EventFilterSelectViewHolder)holder;
        EventFilterItem nestedEventFilterItem = eventFilterItem.getNestedEventFilterItems().get(position);
        List<String> selectedChildItemNames = getSelectedChildItemNames(nestedEventFilterItem);
        if (!ArrayUtil.isEmpty(selectedChildItemNames)) {
            String detail = ArrayUtil.toSeparatedString(selectedChildItemNames, ", ");
            SpannableStringBuilder spannableStringBuilder = buildSpan(nestedEventFilterItem.getTitle(), detail);
            eventFilterSelectViewHolder.nameTextView.setText(spannableStringBuilder);
        } else {
            eventFilterSelectViewHolder.nameTextView.setText(nestedEventFilterItem.getTitle());
        }
        EventFilterSelectMoreOptionsViewHolder eventFilterSelectMoreOptionsViewHolder = (EventFilterSelectMoreOptionsViewHolder)eventFilterSelectViewHolder;
        eventFilterSelectMoreOptionsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventFilterDelegate != null) {
                    eventFilterDelegate.onShowNestedFilterItem(nestedEventFilterItem);
                }
            }
        });
    }

    //endregion

    //region Utility methods

    private boolean hasSelectedKey(String key) {
        // True when any selection belongs to a filter item with this key. The CITY and SORT
        // defaults in the single-select binder use it.
        for (SelectedEventFilterItem selectedEventFilterItem : selectedFilterItems) {
            if (selectedEventFilterItem.filterItemKeyEquals(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matching rule depends on the selection's own filter item type, and that filter item must not
     * be null. SORT selections match on the choice key and CITY selections match on the name. Any
     * other type matches by id, and only when the selection's choice key is "tag" or
     * "organization"; every other key gives false.
     */
    private boolean selectEquals(SelectedEventFilterItem selectedEventFilterItem, EventFilterSelect eventFilterSelect) {
        boolean equals = false;
        if (selectedEventFilterItem != null && eventFilterSelect != null) {
            EventFilterSelect select = selectedEventFilterItem.getEventFilterSelect();
            if (selectedEventFilterItem.getEventFilterItem().getType() == EventFilterItem.Type.SORT) {
                if (select != null && select.getKey() != null && select.getKey().equals(eventFilterSelect.getKey())) {
                    equals = true;
                }
            } else if  (selectedEventFilterItem.getEventFilterItem().getType() == EventFilterItem.Type.CITY) {
                if (select != null && select.getName() != null && select.getName().equals(eventFilterSelect.getName())) {
                    equals = true;
                }
            } else {

                if (select == null || TextUtils.isEmpty(select.getKey())) {
                    return equals;
                }
                if (select.getKey().equals("tag")) {
                    return select.getId() == eventFilterSelect.getId();
                }

                if (select.getKey().equals("organization")) {
                    if (select.getId() == eventFilterSelect.getId()) {
                        equals = true;
                    }
                }
            }
        }
        return equals;
    }

    private SelectedEventFilterItem getSelectedEventFilterItem(EventFilterItem eventFilterItem,
                                                               EventFilterSelect eventFilterSelect) {
        // Returns the first selection with this item's key that matches by selectEquals or by city
        // name. For FILTER_NEW items, selections under other keys are also checked with
        // selectEquals, because their tags carry their group's key rather than the item's key.
        // Returns null when nothing matches.
        for (SelectedEventFilterItem selectedEventFilterItem : selectedFilterItems) {
            if (selectedEventFilterItem.filterItemKeyEquals(eventFilterItem.getKey())) {
                if (selectEquals(selectedEventFilterItem, eventFilterSelect) || isPreSelectedCitySelected(eventFilterItem, eventFilterSelect, selectedEventFilterItem)) {
                    return selectedEventFilterItem;
                }
            } else if (eventFilterItem.getType() == EventFilterItem.Type.FILTER_NEW) {
                if (selectEquals(selectedEventFilterItem, eventFilterSelect)) {
                    return selectedEventFilterItem;
                }
            }
        }
        return null;
    }

    private boolean isPreSelectedCitySelected(EventFilterItem eventFilterItem, EventFilterSelect eventFilterSelect, SelectedEventFilterItem selectedEventFilterItem) {
        // Lets a city selection count as selected by name alone, when the item's key is "city".
        return eventFilterItem.getKey().equals("city") && selectedEventFilterItem.selectNameEquals(eventFilterSelect.getName());
    }

    private boolean itemIsSelected(EventFilterItem eventFilterItem, EventFilterSelect eventFilterSelect) {
        return getSelectedEventFilterItem(eventFilterItem, eventFilterSelect) != null;
    }

    /**
     * Shows the inner dot and the selected outer drawable. setItemUnselected reverses both, so
     * every bind must call one of the two to reset recycled rows.
     */
    private void setItemSelected(EventFilterCheckboxSelectViewHolder eventFilterCheckboxSelectViewHolder) {
        eventFilterCheckboxSelectViewHolder.radioButtonInner.setVisibility(View.VISIBLE);
        eventFilterCheckboxSelectViewHolder.radioButton.setBackground(AppCompatResources.getDrawable(eventFilterCheckboxSelectViewHolder.itemView.getContext(), R.drawable.shape_radio_button_outer_selected));
    }

    private void setItemUnselected(EventFilterCheckboxSelectViewHolder eventFilterCheckboxSelectViewHolder) {
        eventFilterCheckboxSelectViewHolder.radioButtonInner.setVisibility(View.GONE);
        eventFilterCheckboxSelectViewHolder.radioButton.setBackground(AppCompatResources.getDrawable(eventFilterCheckboxSelectViewHolder.itemView.getContext(), R.drawable.shape_radio_button_outer));
    }

    /**
     * Formats the current date as yyyy-MM-dd in the default locale, the same pattern formatDate
     * uses for picked dates.
     */
    private String getTodaysDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return formatter.format(calendar.getTime());
    }

    /**
     * monthOfYear is zero-based, as in both Calendar and DatePicker, so 0 gives a month field of
     * 01. Only the date fields are set; the time of day stays at the current time, which the
     * pattern does not show.
     */
    private String formatDate(int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return formatter.format(calendar.getTime());
    }

    /**
     * The picker opens on today's date.
     */
    private void showDatePicker(Context context, View overlayView, EventFilterItem eventFilterItem, EventFilterSelect eventFilterSelect) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String dateString = formatDate(year, monthOfYear, dayOfMonth);
                overlayView.setVisibility(View.GONE);
                SelectedEventFilterItem selectedEventFilterItem = getSelectedEventFilterItem(eventFilterItem, eventFilterSelect);
                if (selectedEventFilterItem != null) {
                    eventFilterDelegate.onRemoveSelectedEventFilterItem(selectedEventFilterItem);
                }
                eventFilterDelegate.onAddEventFilterSelectWithValue(eventFilterItem, eventFilterSelect, dateString);
                notifyDataSetChanged();
            }
        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(context, dateSetListener, year, month, day);
        datePickerDialog.show();
    }

    //endregion

    //endregion

    //region ViewHolders

    public static class EventFilterSelectViewHolder extends RecyclerView.ViewHolder {
        /**
         * Every row layout must provide a view with the id nameTextView, because all holders
         * except the calendar holder look it up here.
         */
        protected TextView nameTextView;

        EventFilterSelectViewHolder(View itemView) {
            super(itemView);
            this.nameTextView = itemView.findViewById(R.id.nameTextView);
        }

    }

    /**
     * Radio rows: radioButton carries the outer ring drawable and radioButtonInner is the dot
     * shown when the row is selected.
     */
    public static class EventFilterCheckboxSelectViewHolder extends EventFilterSelectViewHolder {
        protected RelativeLayout radioButton;
        protected View radioButtonInner;

        EventFilterCheckboxSelectViewHolder(View itemView) {
            super(itemView);
            this.radioButton = itemView.findViewById(R.id.radioButton);
            this.radioButtonInner = itemView.findViewById(R.id.radioButtonInner);
        }

    }

    /**
     * Holds the horizontal list of months. onBindCalendarViewHolder gives it a new adapter on each
     * bind.
     */
    public static class EventFilterCalendarViewHolder extends RecyclerView.ViewHolder {
        protected RecyclerView calendarWrapperRecyclerView;

        EventFilterCalendarViewHolder(View itemView) {
            super(itemView);
            this.calendarWrapperRecyclerView = itemView.findViewById(R.id.calendarWrapperRecyclerView);
        }
    }

    /**
     * Adds nothing beyond the name. It gives more-options and nested drill-down rows their own
     * type for the casts in the bind code.
     */
    public static class EventFilterSelectMoreOptionsViewHolder extends EventFilterSelectViewHolder {

        EventFilterSelectMoreOptionsViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Only the name text is used, showing the group or city name in grouped mode.
     */
    public static class EventFilterSelectHeaderViewHolder extends EventFilterSelectViewHolder {

        EventFilterSelectHeaderViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * dateTextView shows the selected date or today's date. overlayView is visible while the
     * choice is unselected and hidden once a date is set.
     */
    public static class DateSelectViewHolder extends EventFilterSelectViewHolder {
        protected TextView dateTextView;
        protected View overlayView;

        DateSelectViewHolder(View itemView) {
            super(itemView);
            this.dateTextView = itemView.findViewById(R.id.dateTextView);
            this.overlayView = itemView.findViewById(R.id.overlayView);
        }

    }

    //endregion
}

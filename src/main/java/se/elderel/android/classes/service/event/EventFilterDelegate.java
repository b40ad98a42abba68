/*
 * Receives actions from the event filter UI. These include adding a select to a filter item, with
 * or without an extra value; removing one selected item or several selections under a key; opening
 * a date-range picker or a nested item; and clicks on an item.
 */
package se.elderel.android.classes.service.event;

import java.util.List;

import se.elderel.android.fragments.event.filter.EventFilterItem;
import se.elderel.android.fragments.event.filter.EventFilterSelect;
import se.elderel.android.fragments.event.filter.SelectedEventFilterItem;

public interface EventFilterDelegate {

    void onAddEventFilterSelect(EventFilterItem eventFilterItem, EventFilterSelect select);
    void onRemoveSelectedEventFilterItem(SelectedEventFilterItem selectedEventFilterItem);
    /**
     * Removes every selection under key except those whose select key is in keysToKeep.
     */
    void onRemoveEventFilterSelects(String key, List<String> keysToKeep);
    void onShowDateRangeSelect(EventFilterItem eventFilterItem, EventFilterSelect select);
    void onShowNestedFilterItem(EventFilterItem eventFilterItem);
    void onClickEventFilterItem(EventFilterItem eventFilterItem);
    /**
     * Works like onAddEventFilterSelect, but also carries a string value alongside the chosen
     * select.
     */
    void onAddEventFilterSelectWithValue(EventFilterItem eventFilterItem, EventFilterSelect select, String value);
}

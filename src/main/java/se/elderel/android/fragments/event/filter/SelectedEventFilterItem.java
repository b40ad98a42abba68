/*
 * Records one chosen filter value: the filter item it belongs to, the chosen select or calendar
 * day, and a free string value. The comparison helpers return false instead of failing when the
 * item, the select, or their key or name is missing, so callers can test any stored choice.
 * getValueAsDate formats the stored value through DateUtil and falls back to the raw value.
 */
package se.elderel.android.fragments.event.filter;

import android.text.TextUtils;

import se.elderel.android.helper.DateUtil;

public class SelectedEventFilterItem {
    private EventFilterItem eventFilterItem;
    private EventFilterSelect eventFilterSelect;
    private CalendarDay calendarDay;
    private String value;

    public SelectedEventFilterItem() {}

    public EventFilterItem getEventFilterItem() {
        return eventFilterItem;
    }

    public void setEventFilterItem(EventFilterItem eventFilterItem) {
        this.eventFilterItem = eventFilterItem;
    }

    public EventFilterSelect getEventFilterSelect() {
        return eventFilterSelect;
    }

    public void setEventFilterSelect(EventFilterSelect eventFilterSelect) {
        this.eventFilterSelect = eventFilterSelect;
    }

    public CalendarDay getCalendarDay() {
        return calendarDay;
    }

    public void setCalendarDay(CalendarDay calendarDay) {
        this.calendarDay = calendarDay;
    }

    /**
     * Compares with the stored key as the receiver, so a null argument gives false rather than an
     * exception.
     */
    public boolean filterItemKeyEquals(String key) {
        EventFilterItem eventFilterItem = getEventFilterItem();

        if (eventFilterItem == null) {
            return false;
        }

        String storedKey = eventFilterItem.getKey();

        if (storedKey == null) {
            return false;
        }

        return storedKey.equals(key);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * If DateUtil yields null or an empty string, TextUtils.isEmpty sends back the raw value,
     * which may itself be null.
     */
    public String getValueAsDate() {
        String dateString = DateUtil.convertDateFormat(getValue());

        if (TextUtils.isEmpty(dateString)) {
            return getValue();
        }

        return dateString;
    }

    /**
     * Matching is exact and case-sensitive, unlike citiesContains on EventFilterSelect.
     */
    public boolean selectNameEquals(String name) {
        EventFilterSelect eventFilterSelect = getEventFilterSelect();

        if (eventFilterSelect == null) {
            return false;
        }

        // A select with no name, for example a CITY select parsed without "name", never matches.
        boolean nameIsEqual = eventFilterSelect.getName() != null
                && eventFilterSelect.getName().equals(name);

        if (nameIsEqual) {
            return true;
        }

        return false;
    }
}

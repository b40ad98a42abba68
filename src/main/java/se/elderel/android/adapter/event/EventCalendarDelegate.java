/*
 * Receives taps on calendar days together with the month title, the day and its filter item.
 */
package se.elderel.android.adapter.event;

import se.elderel.android.fragments.event.filter.CalendarDay;
import se.elderel.android.fragments.event.filter.EventFilterItem;

public interface EventCalendarDelegate
{
    void onClickCalendarDay(String month, CalendarDay calendarDay, EventFilterItem eventFilterItem);
    String getMonthName();
}

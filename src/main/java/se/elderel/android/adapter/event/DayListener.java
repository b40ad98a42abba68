/*
 * Declares a callback that receives a chosen calendar day.
 */
package se.elderel.android.adapter.event;

import se.elderel.android.fragments.event.filter.CalendarDay;

public interface DayListener
{
    void onSelectDay(CalendarDay calendarDay);
}

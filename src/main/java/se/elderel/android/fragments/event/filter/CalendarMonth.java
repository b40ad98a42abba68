/*
 * Groups a month title with the list of its day cells.
 */
package se.elderel.android.fragments.event.filter;

import java.util.ArrayList;
import java.util.List;

/**
 * A month of the event filter calendar with its title and day cells.
 */
public class CalendarMonth {
    private String title;
    /**
     * Starts as an empty list and can be replaced through setCalendarDays; the getter returns the
     * live list, so callers may also add to it.
     */
    private List<CalendarDay> calendarDays = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CalendarDay> getCalendarDays() {
        return calendarDays;
    }

    public void setCalendarDays(List<CalendarDay> calendarDays) {
        this.calendarDays = calendarDays;
    }
}

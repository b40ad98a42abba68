/*
 * Mutable holder for one calendar cell: a display title, a date string in value, and flags for
 * header, muted, today and event days, all false until set.
 */
package se.elderel.android.fragments.event.filter;

/**
 * A cell of the event filter calendar: a weekday header or a day, whose value is its date.
 */
public class CalendarDay {
    private String title;
    private String value;
    private boolean muted;
    private boolean header;
    private boolean today;
    private boolean hasEvent;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    /**
     * The date is kept as a string, in whatever format the code building the calendar chooses.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public boolean isHasEvent() {
        return hasEvent;
    }

    /**
     * Set for days that should show an event marker; read back through isHasEvent.
     */
    public void setHasEvent(boolean hasEvent) {
        this.hasEvent = hasEvent;
    }
}

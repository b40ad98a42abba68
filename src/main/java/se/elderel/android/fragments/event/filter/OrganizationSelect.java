/*
 * One row of a mixed list: when header is true the row shows headerName, otherwise
 * eventFilterSelect holds the filter the row selects.
 */
package se.elderel.android.fragments.event.filter;

/**
 * A row of the organization filter list: a header (city or group name) or a selectable filter.
 */
public class OrganizationSelect {
    private boolean header;
    private String headerName;
    /**
     * Stays null until set, and header rows need not set it.
     */
    private EventFilterSelect eventFilterSelect;

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public EventFilterSelect getEventFilterSelect() {
        return eventFilterSelect;
    }

    public void setEventFilterSelect(EventFilterSelect eventFilterSelect) {
        this.eventFilterSelect = eventFilterSelect;
    }
}

/*
 * Extends a plain select with the controls of a date-picking screen: a back-button flag,
 * show-results and clear buttons, and its own list of child selects. Its fields are filled through
 * the setters, and both buttons stay null until they are set.
 */
package se.elderel.android.fragments.event.filter;

import java.util.ArrayList;
import java.util.List;

public class EventFilterDateSelect extends EventFilterSelect {
    /**
     * Defaults to true, unlike the back-button flags on EventFilterItem and
     * EventFilterNestedSelect, which default to false.
     */
    private boolean backButton = true;
    private EventFilterButton showResultsButton;
    private EventFilterButton clearButton;
    /**
     * Starts empty; setEventFilterSelects swaps in the caller's list rather than copying it.
     */
    private List<EventFilterSelect> eventFilterSelects = new ArrayList<>();

    public EventFilterDateSelect() {}

    public boolean isBackButton() {
        return backButton;
    }

    public void setBackButton(boolean backButton) {
        this.backButton = backButton;
    }

    public EventFilterButton getShowResultsButton() {
        return showResultsButton;
    }

    public void setShowResultsButton(EventFilterButton showResultsButton) {
        this.showResultsButton = showResultsButton;
    }

    public EventFilterButton getClearButton() {
        return clearButton;
    }

    public void setClearButton(EventFilterButton clearButton) {
        this.clearButton = clearButton;
    }

    public List<EventFilterSelect> getEventFilterSelects() {
        return eventFilterSelects;
    }

    public void setEventFilterSelects(List<EventFilterSelect> eventFilterSelects) {
        this.eventFilterSelects = eventFilterSelects;
    }

    public static final class JsonKeys {
        public static final String BACK_BUTTON = "back_button";
        public static final String SHOW_ALL_BUTTON = "button";
        public static final String CLEAR_BUTTON = "clear_button";
        public static final String ITEMS = "ITEMS";
    }
}

/*
 * Holds a select that opens its own list of child selects, kept in tags, plus the buttons and
 * flags for that sub-screen. EventFilterSelect.of returns one in place of a plain select when the
 * parsed type is SELECT_DATE, TAG or ORGANIZATION. It reads the back button, the two buttons and
 * the children from the same JSON object, and copies name, type, key and id from the plain select
 * it parsed first. isNested on the base class returns true for these instances.
 */
package se.elderel.android.fragments.event.filter;

import java.util.ArrayList;
import java.util.List;

public class EventFilterNestedSelect extends EventFilterSelect {
    private EventFilterButton showResultsButton;
    private EventFilterButton clearButton;

    private boolean multiSelect = false;
    private boolean backButton = false;
    private boolean sectionHeader = false;
    /**
     * Children are parsed with this select's own type as their parent type; for example, the
     * children of a TAG select take their names from the localized value.
     */
    private List<EventFilterSelect> tags = new ArrayList<>();

    public EventFilterNestedSelect() {
    }

    public EventFilterButton getShowResultsButton() {
        return showResultsButton;
    }

    public EventFilterButton getClearButton() {
        return clearButton;
    }

    public void setClearButton(EventFilterButton clearButton) {
        this.clearButton = clearButton;
    }

    public void setShowResultsButton(EventFilterButton showResultsButton) {
        this.showResultsButton = showResultsButton;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public boolean isBackButton() {
        return backButton;
    }

    public void setBackButton(boolean backButton) {
        this.backButton = backButton;
    }

    public boolean isSectionHeader() {
        return sectionHeader;
    }

    public void setSectionHeader(boolean sectionHeader) {
        this.sectionHeader = sectionHeader;
    }

    public List<EventFilterSelect> getTags() {
        return tags;
    }

    public void setTags(List<EventFilterSelect> tags) {
        this.tags = tags;
    }

    /**
     * These keys are read from the select's own JSON object, not from a nested one;
     * SHOW_ALL_BUTTON fills showResultsButton.
     */
    public static final class JsonKeys {
        public static final String SHOW_ALL_BUTTON = "button";
        public static final String CLEAR_BUTTON = "clear_button";
        public static final String BACK_BUTTON = "back_button";
        public static final String ITEMS = "items";
    }
}

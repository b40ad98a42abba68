/*
 * Represents one filter entry parsed from JSON, together with its buttons, flags and children. of
 * reads the scalar fields first and the "items" array last, because the item's type decides how
 * that array is read. A FILTER item gets nested EventFilterItems, while any other type gets
 * EventFilterSelects parsed with the item's type as their parent type. The two key helpers flatten
 * either child list into its keys.
 */
package se.elderel.android.fragments.event.filter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.JsonParserHelper;

public class EventFilterItem {
    /**
     * -1 matches no Type constant and marks an item whose JSON had no "type". Its items then go to
     * the select branch with parent type -1, where EventFilterSelect.of falls through to reading
     * "title".
     */
    private int type = -1;
    private String title;
    private String key;
    private EventFilterButton showResultsButton;
    private EventFilterButton clearButton;

    private boolean backButton = false;
    private boolean multiSelect = false;

    private List<EventFilterSelect> eventFilterSelects = new ArrayList<>();
    private List<EventFilterItem> nestedEventFilterItems = new ArrayList<>();

    /**
     * Every field is optional: a missing or JSON-null key leaves the default. A present value that
     * the getter cannot convert throws JSONException, which propagates and aborts the whole parse.
     */
    public static EventFilterItem of(JSONObject jsonObject) throws JSONException {
        EventFilterItem eventFilterItem = new EventFilterItem();

        if (JsonHelper.hasNotNullValue(jsonObject, JsonKeys.TYPE)) {
            eventFilterItem.setType(jsonObject.getInt(JsonKeys.TYPE));
        }

        if (JsonHelper.hasNotNullValue(jsonObject, JsonKeys.TITLE)) {
            eventFilterItem.setTitle(JsonParserHelper.parseMessageByKey(jsonObject, JsonKeys.TITLE));
        }

        if (JsonHelper.hasNotNullValue(jsonObject, JsonKeys.KEY)) {
            eventFilterItem.setKey(jsonObject.getString(JsonKeys.KEY));
        }

        if (JsonHelper.hasNotNullValue(jsonObject, JsonKeys.SHOW_RESULT_BUTTON)) {
            eventFilterItem.setShowResultsButton(EventFilterButton.of(jsonObject.getJSONObject(JsonKeys.SHOW_RESULT_BUTTON)));
        }

        if (JsonHelper.hasNotNullValue(jsonObject, JsonKeys.MULTI_SELECT)) {
            eventFilterItem.setMultiSelect(jsonObject.getBoolean(JsonKeys.MULTI_SELECT));
        }

        if (JsonHelper.hasNotNullValue(jsonObject, JsonKeys.BACK_BUTTON)) {
            eventFilterItem.setBackButton(jsonObject.getBoolean(JsonKeys.BACK_BUTTON));
        }

        if (JsonHelper.hasNotNullValue(jsonObject, JsonKeys.CLEAR_BUTTON)) {
            eventFilterItem.setClearButton(EventFilterButton.of(jsonObject.getJSONObject(JsonKeys.CLEAR_BUTTON)));
        }

        // Only one child list is filled per item, and the other stays empty; for example, {"type":
        // 3, "items": [...]} fills nestedEventFilterItems, while type 1 with the same array fills
        // eventFilterSelects.
        if (JsonHelper.hasNotNullValue(jsonObject, JsonKeys.ITEMS)) {
            if (eventFilterItem.getType() == Type.FILTER) {
                List<EventFilterItem> nestedEventFilterItems = JsonParserHelper.parseEventFilterItems(jsonObject.getJSONArray(JsonKeys.ITEMS));
                eventFilterItem.setNestedEventFilterItems(nestedEventFilterItems);
            } else {
                // The item's type becomes parentType, which EventFilterSelect.of uses to pick
                // where each child's name comes from.
                List<EventFilterSelect> eventFilterSelects = JsonParserHelper.parseEventFilterSelects(
                        jsonObject.getJSONArray(JsonKeys.ITEMS),
                        eventFilterItem.getType()
                );

                eventFilterItem.setEventFilterSelects(eventFilterSelects);
            }
        }

        return eventFilterItem;
    }

    /**
     * Type codes as they arrive in the JSON "type" field. The values are not consecutive
     * (SELECT_DATE is 7, FILTER_NEW is 10), so treat them as tags, not as an ordered range.
     */
    public static class Type {
        public static final int CITY = 1;
        public static final int DATE = 2;
        public static final int FILTER = 3;
        public static final int SELECT_DATE = 7;
        public static final int TAG = 4;
        public static final int ORGANIZATION = 5;
        public static final int FILTER_NEW = 10;
        public static final int CALENDAR = 11;
        public static final int SORT = 12;
        public static final int EVENT_PAGES = 13;
    }

    public EventFilterItem() {}

    /**
     * Returns keys in child order, one per select, including null for a select parsed without a
     * "key"; an item with no selects yields an empty list.
     */
    public List<String> getAllEventFilterSelectKeys() {
        List<EventFilterSelect> childItems = getEventFilterSelects();

        List<String> keys = new ArrayList<>();
        for (EventFilterSelect item : childItems) {
            keys.add(item.getKey());
        }

        return keys;
    }

    /**
     * Works like getAllEventFilterSelectKeys but over the nested items, which only the FILTER
     * branch of of fills.
     */
    public List<String> getAllNestedChildKeys() {
        List<EventFilterItem> childItems = getNestedEventFilterItems();

        List<String> keys = new ArrayList<>();
        for (EventFilterItem item : childItems) {
            keys.add(item.getKey());
        }

        return keys;
    }

    public boolean isBackButton() {
        return backButton;
    }

    public void setBackButton(boolean backButton) {
        this.backButton = backButton;
    }

    public List<EventFilterItem> getNestedEventFilterItems() {
        return nestedEventFilterItems;
    }

    /**
     * Stores the given list itself, so the caller and this item share it from then on.
     */
    public void setNestedEventFilterItems(List<EventFilterItem> nestedEventFilterItem) {
        this.nestedEventFilterItems = nestedEventFilterItem;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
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

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public List<EventFilterSelect> getEventFilterSelects() {
        return eventFilterSelects;
    }

    public void setEventFilterSelects(List<EventFilterSelect> eventFilterSelects) {
        this.eventFilterSelects = eventFilterSelects;
    }

    /**
     * SHOW_RESULT_BUTTON maps to the JSON key "button", the same key EventFilterSelect reads for a
     * nested select's show-results button.
     */
    public static final class JsonKeys {
        public static final String TYPE = "type";
        public static final String KEY = "key";
        public static final String TITLE = "title";
        public static final String SHOW_RESULT_BUTTON = "button";
        public static final String BACK_BUTTON = "back_button";
        public static final String CLEAR_BUTTON = "clear_button";
        public static final String MULTI_SELECT = "multi_select";
        public static final String ITEMS = "items";
    }
}

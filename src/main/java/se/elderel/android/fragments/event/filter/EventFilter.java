/*
 * Builds the root of an event filter from a JSON object: a visibility flag and the ordered list of
 * top-level filter items. The static of method starts from the defaults (visible, empty list) and
 * overrides each one only when its key holds a non-null value. The items array is handed to
 * JsonParserHelper.parseEventFilterItems. After parsing, callers read and grow that same list
 * through the getter and the add and insert methods.
 */
package se.elderel.android.fragments.event.filter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.JsonParserHelper;

public class EventFilter {
    private boolean visible = true;

    private List<EventFilterItem> eventFilterItems = new ArrayList<>();

    public static EventFilter of(JSONObject jsonObject) throws JSONException {
        EventFilter eventFilter = new EventFilter();

        if (JsonHelper.hasNotNullValue(jsonObject, JsonKeys.VISIBLE)) {
            eventFilter.setVisible(jsonObject.getBoolean(JsonKeys.VISIBLE));
        }

        if (JsonHelper.hasNotNullValue(jsonObject, JsonKeys.ITEMS)) {
            List<EventFilterItem> eventFilterItems = JsonParserHelper.parseEventFilterItems(jsonObject.getJSONArray(JsonKeys.ITEMS));
            eventFilter.setEventFilterItems(eventFilterItems);
        }

        return eventFilter;
    }



    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean v) {
        visible = v;
    }

    public List<EventFilterItem> getEventFilterItems() {
        return eventFilterItems;
    }

    /**
     * Replaces the list reference without copying it, so later add and insert calls change the
     * list passed in here.
     */
    public void setEventFilterItems(List<EventFilterItem> eventFilterItems) {
        this.eventFilterItems = eventFilterItems;
    }

    /**
     * pos must lie between 0 and the list size inclusive, or an ArrayList like the default one
     * throws IndexOutOfBoundsException; for example, with two items, pos 2 appends and pos 3
     * fails.
     */
    public void insertEventFilterItem(int pos, EventFilterItem eventFilterItem) {
        eventFilterItems.add(pos, eventFilterItem);
    }

    public void addEventFilterItem(EventFilterItem eventFilterItem) {
        eventFilterItems.add(eventFilterItem);
    }

    private static final class JsonKeys {
        public static final String VISIBLE = "visible";
        public static final String ITEMS = "items";
    }
}

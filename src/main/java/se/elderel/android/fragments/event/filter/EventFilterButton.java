/*
 * Describes a filter button with a title and a visibility flag that defaults to shown. of reads
 * "visible" as a boolean and passes the title through JsonParserHelper.parseMessageByKey. An
 * absent or null key keeps the default, so a button object without a title yields a null title.
 * EventFilterItem and EventFilterSelect call of with the nested object they find under their own
 * button keys.
 */
package se.elderel.android.fragments.event.filter;

import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.JsonParserHelper;

public class EventFilterButton {
    private String title;
    private boolean visible = true;

    public static EventFilterButton of(JSONObject jsonObject) throws JSONException {
        EventFilterButton eventFilterButton = new EventFilterButton();

        if (JsonHelper.hasNotNullValue(jsonObject, JsonKeys.VISIBLE)) {
            eventFilterButton.setVisible(jsonObject.getBoolean(JsonKeys.VISIBLE));
        }

        if (JsonHelper.hasNotNullValue(jsonObject, JsonKeys.TITLE)) {
            eventFilterButton.setTitle(JsonParserHelper.parseMessageByKey(jsonObject, JsonKeys.TITLE));
        }

        return eventFilterButton;
    }

    public EventFilterButton() {}

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static final class JsonKeys {
        public static final String BUTTON = "button";
        public static final String VISIBLE = "visible";
        public static final String TITLE = "title";
    }
}

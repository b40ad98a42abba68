/*
 * Parses one selectable option of a filter item from JSON and carries its id, type, name and key,
 * plus a list of cities or calendar months for some parents. of chooses how to read the display
 * name from the parent item's type, then reads the option's own type, key and id. If the option's
 * own type is SELECT_DATE, TAG or ORGANIZATION, of returns an EventFilterNestedSelect that
 * recursively parses the option's "items" instead of the plain object. The nested City and Date
 * classes only group constant keys and codes.
 */
package se.elderel.android.fragments.event.filter;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.JsonParserHelper;

public class EventFilterSelect {
    /**
     * Stays 0 when the JSON has no "id".
     */
    private int id;
    /**
     * Stays -1 when the JSON has no "type"; -1 then matches none of the codes checked for
     * wrapping.
     */
    private int type = -1;
    private String name;
    private String key;
    /**
     * Filled only for options under an ORGANIZATION parent; citiesContains searches it.
     */
    private List<String> cities = new ArrayList<>();
    /**
     * Filled only under a CALENDAR parent, where it is set even when empty.
     */
    private List<CalendarMonth> calendarMonths = new ArrayList<>();

    /**
     * parentType is the type of the list the option sits in and only picks the name source; the
     * option's own "type" is read separately and decides the wrapping. A JSON value of the wrong
     * kind throws JSONException out of the call, except inside the cities loop.
     */
    public static EventFilterSelect of(JSONObject jsonObject, int parentType) throws JSONException {
        EventFilterSelect eventFilterSelect = new EventFilterSelect();

        if (parentType == EventFilterItem.Type.CITY) {
            if (JsonHelper.hasNotNullValue(jsonObject, City.JsonKeys.NAME)) {
                eventFilterSelect.setName(JsonParserHelper.parseMessageByKey(jsonObject, City.JsonKeys.NAME));
            }
        } else if (parentType == EventFilterItem.Type.TAG) {
            // TAG names come from "localized_value" with "value" as the fallback, read through
            // this helper rather than parseMessageByKey.
            String name = JsonParserHelper.parseLocalizedTextWithFallback(jsonObject, "localized_value", "value");
            eventFilterSelect.setName(name);
        } else if (parentType == EventFilterItem.Type.ORGANIZATION) {
            if (JsonHelper.hasNotNullValue(jsonObject, "display_name")) {
                eventFilterSelect.setName(jsonObject.getString("display_name"));
            }
            if (JsonHelper.hasNotNullValue(jsonObject, "cities")) {
                // A bad entry in "cities" is logged and drops the whole list: setCities is not
                // reached, so the option keeps its empty list and parsing goes on.
                try {
                    JSONArray citiesJSONArray = jsonObject.getJSONArray("cities");
                    List<String> cities = new ArrayList<>();
                    for (int i = 0; i < citiesJSONArray.length(); ++i) {
                        String city = citiesJSONArray.getString(i);
                        cities.add(city);
                    }
                    eventFilterSelect.setCities(cities);
                } catch (JSONException e) {
                    Log.e("EventFilterSelect", "Error parsing city");
                }
            }
        } else if (parentType == EventFilterItem.Type.CALENDAR) {
            if (JsonHelper.hasNotNullValue(jsonObject, JsonKeys.TITLE)) {
                eventFilterSelect.setName(JsonParserHelper.parseMessageByKey(jsonObject, JsonKeys.TITLE));
            }

            // Built before the presence check, so a calendar option without "items" still gets an
            // empty, non-null list.
            List<CalendarMonth> calendarMonths = new ArrayList<>();
            if (JsonHelper.hasNotNullValue(jsonObject, "items")) {
                JSONArray monthsJsonArray = jsonObject.getJSONArray("items");

                // Each month and each day must be a JSON object, or getJSONObject throws and ends
                // the parse. Day fields that are missing keep whatever CalendarDay starts with.
                for (int i = 0; i < monthsJsonArray.length(); ++i) {
                    JSONObject monthItem = monthsJsonArray.getJSONObject(i);

                    CalendarMonth calendarMonth = new CalendarMonth();

                    if (JsonHelper.hasNotNullValue(monthItem, "name")) {
                        calendarMonth.setTitle(JsonParserHelper.parseMessageByKey(monthItem, "name"));
                    }

                    List<CalendarDay> calendarDays = new ArrayList<>();
                    if (JsonHelper.hasNotNullValue(monthItem, "dates")) {
                        JSONArray daysJsonArray = monthItem.getJSONArray("dates");

                        for (int j = 0; j < daysJsonArray.length(); ++j) {
                            JSONObject dayItem = daysJsonArray.getJSONObject(j);

                            CalendarDay calendarDay = new CalendarDay();
                            if (JsonHelper.hasNotNullValue(dayItem, JsonKeys.TITLE)) {
                                calendarDay.setTitle(JsonParserHelper.parseMessageByKey(dayItem, JsonKeys.TITLE));
                            }

                            if (JsonHelper.hasNotNullValue(dayItem, "value")) {
                                calendarDay.setValue(dayItem.getString("value"));
                            }

                            if (JsonHelper.hasNotNullValue(dayItem, "is_muted")) {
                                calendarDay.setMuted(dayItem.getBoolean("is_muted"));
                            }

                            if (JsonHelper.hasNotNullValue(dayItem, "header")) {
                                calendarDay.setHeader(dayItem.getBoolean("header"));
                            }

                            if (JsonHelper.hasNotNullValue(dayItem, "is_today")) {
                                calendarDay.setToday(dayItem.getBoolean("is_today"));
                            }

                            if (JsonHelper.hasNotNullValue(dayItem, "has_event")) {
                                calendarDay.setHasEvent(dayItem.getBoolean("has_event"));
                            }

                            calendarDays.add(calendarDay);
                        }
                    }

                    // Set even when "dates" is absent, which gives the month an empty day list.
                    calendarMonth.setCalendarDays(calendarDays);
                    calendarMonths.add(calendarMonth);
                }
            }

            eventFilterSelect.setCalendarMonths(calendarMonths);
        } else if (JsonHelper.hasNotNullValue(jsonObject, JsonKeys.TITLE)) {
            eventFilterSelect.setName(JsonParserHelper.parseMessageByKey(jsonObject, JsonKeys.TITLE));
        }

        // This is the option's own type; for example, an option {"type": 4, "items": [...]} under
        // a CITY parent still becomes a nested TAG select.
        if (JsonHelper.hasNotNullValue(jsonObject, JsonKeys.TYPE)) {
            eventFilterSelect.setType(jsonObject.getInt(JsonKeys.TYPE));
        }

        if (JsonHelper.hasNotNullValue(jsonObject, JsonKeys.KEY)) {
            eventFilterSelect.setKey(jsonObject.getString(JsonKeys.KEY));
        }

        if (JsonHelper.hasNotNullValue(jsonObject, JsonKeys.ID)) {
            eventFilterSelect.setId(jsonObject.getInt(JsonKeys.ID));
        }


        // The check uses the option's own type, not parentType; with no "type" the value is -1 and
        // the plain select is returned.
        if (eventFilterSelect.getType() == EventFilterItem.Type.SELECT_DATE || eventFilterSelect.getType() == EventFilterItem.Type.TAG || eventFilterSelect.getType() == EventFilterItem.Type.ORGANIZATION) {
            // These types wrap their own child selects in a nested select
            EventFilterNestedSelect eventFilterNestedSelect = new EventFilterNestedSelect();

            if (JsonHelper.hasNotNullValue(jsonObject, EventFilterNestedSelect.JsonKeys.BACK_BUTTON)) {
                eventFilterNestedSelect.setBackButton(jsonObject.getBoolean(EventFilterNestedSelect.JsonKeys.BACK_BUTTON));
            }

            if (JsonHelper.hasNotNullValue(jsonObject, EventFilterNestedSelect.JsonKeys.SHOW_ALL_BUTTON)) {
                eventFilterNestedSelect.setShowResultsButton(EventFilterButton.of(jsonObject.getJSONObject(EventFilterNestedSelect.JsonKeys.SHOW_ALL_BUTTON)));
            }

            if (JsonHelper.hasNotNullValue(jsonObject, EventFilterNestedSelect.JsonKeys.CLEAR_BUTTON)) {
                eventFilterNestedSelect.setClearButton(EventFilterButton.of(jsonObject.getJSONObject(EventFilterNestedSelect.JsonKeys.CLEAR_BUTTON)));
            }


            // Each child is parsed by parseEventFilterSelects with this option's type as
            // parentType, and a child whose own type is again 7, 4 or 5 nests one level deeper.
            if (JsonHelper.hasNotNullValue(jsonObject, EventFilterNestedSelect.JsonKeys.ITEMS)) {
                List<EventFilterSelect> sections = JsonParserHelper.parseEventFilterSelects(
                        jsonObject.getJSONArray(EventFilterNestedSelect.JsonKeys.ITEMS),
                        eventFilterSelect.getType()
                );

                eventFilterNestedSelect.setTags(sections);
            }


            // Only name, type, key and id are carried over. Cities and calendar months parsed
            // above stay on the plain object, so the returned nested select has empty lists for
            // them.
            eventFilterNestedSelect.setName(eventFilterSelect.getName());
            eventFilterNestedSelect.setType(eventFilterSelect.getType());
            eventFilterNestedSelect.setKey(eventFilterSelect.getKey());
            eventFilterNestedSelect.setId(eventFilterSelect.getId());

            return eventFilterNestedSelect;
        }

        return eventFilterSelect;
    }

    // Used for city
    public static class City {
        public static class Keys {
            public static final String CITY = "city";
        }

        public static class Type {
            public static final int ALL_CITIES = 0;
            public static final int CITY = 1;
        }

        public static final class JsonKeys {
            public static final String TYPE = "type";
            public static final String NAME = "name";
        }
    }

    public static class Date {
        public static class Type {
            public static final int ALL_CITIES = 0;
            public static final int CITY = 1;
        }

        public static final class JsonKeys {
            public static final String TITLE = "title";
            public static final String KEY = "key";
            public static final String TYPE = "type";
        }
    }
    
    public EventFilterSelect() {
    }

    /**
     * Runs a linear, case-insensitive scan; for example, "Lund" matches "LUND". An empty list or a
     * null argument returns false.
     */
    public boolean citiesContains(String city) {
        for (String str : cities) {
            if (str.equalsIgnoreCase(city)) {
                return true;
            }
        }

        return false;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<String> getCities() {
        return cities;
    }

    public void setCities(List<String> cities) {
        this.cities = cities;
    }

    /**
     * True only for objects built as EventFilterNestedSelect, which of returns for own types 7, 4
     * and 5.
     */
    public boolean isNested() {
        if (this instanceof EventFilterNestedSelect) {
            return true;
        }

        return false;
    }

    public List<CalendarMonth> getCalendarMonths() {
        return calendarMonths;
    }

    public void setCalendarMonths(List<CalendarMonth> calendarMonths) {
        this.calendarMonths = calendarMonths;
    }

    public static final class JsonKeys {
        public static final String TITLE = "title";
        public static final String ID = "id";
        public static final String KEY = "key";
        public static final String TYPE = "type";
    }
}

/*
 * Turns one JSON feed response into a holder of discount sections, event pages, an event filter
 * and an error flag with its message. The static from method reads each of the four keys on its
 * own. A key that is missing or null is skipped. A JSONException while reading one key is logged
 * and leaves only that field unset, so the other keys still load. The source URL is not read from
 * JSON; callers store it afterwards with setLastUrl.
 */
package se.elderel.android.domain.event;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.domain.DiscountSection;
import se.elderel.android.fragments.event.filter.EventFilter;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.JsonParserHelper;

public class EventFeedResult {

    private final static String TAG = EventFeedResult.class.getSimpleName();

    /**
     * Starts false and becomes true only when the error object carries a non-empty title; a null
     * input or a failed error parse keeps it false.
     */
    private boolean isError = false;
    /**
     * Set only together with isError true, from the error title; stays null otherwise.
     */
    private String errorMessage;

    /**
     * These three fields stay null, not empty, when their key is absent or fails to parse, so
     * readers must null-check them.
     */
    private List<EventPage> eventPages;
    private EventFilter eventFilter;
    private List<DiscountSection> sections;


    /**
     * from never fills this; the caller owns the value.
     */
    private String lastUrl;

    public static EventFeedResult from(final JSONObject jsonObject) {
        final EventFeedResult result = new EventFeedResult();

        // A null response yields a result with every field unset and isError false, rather than
        // throwing.
        if (jsonObject == null) {
            return result;
        }

        // Parse sections
        if (JsonHelper.hasNotNullValue(jsonObject, JsonKeys.SECTIONS)) {
            try {
                result.setSections(JsonParserHelper.parseDiscountSections(jsonObject.getJSONArray(JsonKeys.SECTIONS)));
            } catch (JSONException e) {
                Log.e(TAG, "Error parsing sections");
            }
        }

        // Parse event pages
        if (JsonHelper.hasNotNullValue(jsonObject, JsonKeys.PAGES)) {
            try {
                result.setEventPages(JsonParserHelper.parseEventPages(jsonObject.getJSONArray(JsonKeys.PAGES)));
            } catch (JSONException e) {
                Log.e(TAG, "Error parsing event pages");
            }
        }

        // Filter
        if (JsonHelper.hasNotNullValue(jsonObject, JsonKeys.FILTER)) {
            try {
                result.setEventFilter(EventFilter.of(jsonObject.getJSONObject(JsonKeys.FILTER)));
            } catch (JSONException e) {
                Log.e(TAG, "Error parsing event filter", e);
            }
        }

        // Error object
        if (JsonHelper.hasNotNullValue(jsonObject, JsonKeys.ERROR)) {
            try {
                final String title = JsonParserHelper.parseMessageByKey(jsonObject.getJSONObject(JsonKeys.ERROR), "title");

                // Example: an error object {"title": "Not found"} gives isError true and
                // errorMessage "Not found"; a null or empty title sets isError false and
                // errorMessage stays null.
                if (!TextUtils.isEmpty(title)) {
                    result.setError(true);
                    result.setErrorMessage(title);
                } else {
                    result.setError(false);
                }

            } catch (JSONException e) {
                Log.e(TAG, "Error parsing error");
            }
        }

        return result;
    }

    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public List<EventPage> getEventPages() {
        return eventPages;
    }

    public void setEventPages(List<EventPage> eventPages) {
        this.eventPages = eventPages;
    }

    public EventFilter getEventFilter() {
        return eventFilter;
    }

    public void setEventFilter(EventFilter eventFilter) {
        this.eventFilter = eventFilter;
    }

    public List<DiscountSection> getSections() {
        return sections;
    }

    public void setSections(List<DiscountSection> sections) {
        this.sections = sections;
    }

    public String getLastUrl() {
        return lastUrl;
    }

    public void setLastUrl(String lastUrl) {
        this.lastUrl = lastUrl;
    }

    /**
     * Top-level keys read by from; any other key in the response is ignored.
     */
    private static final class JsonKeys {
        public static final String PAGES = "pages";
        public static final String FILTER = "filter";
        public static final String SECTIONS = "sections";
        public static final String ERROR = "error";
    }
}

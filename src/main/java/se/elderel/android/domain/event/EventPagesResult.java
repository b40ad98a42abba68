/*
 * Turns a JSON response into a holder of discount sections kept in a RealmList, an event filter
 * and an error flag with its message. from reads the sections, filter and error keys on their own.
 * A missing or null key is skipped, and a JSONException on one key is logged and leaves just that
 * field null. Unlike the feed result it reads no pages key, and lastUrl is set only by callers.
 */
package se.elderel.android.domain.event;

import android.text.TextUtils;
import android.util.Log;

import io.realm.RealmList;

import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.domain.DiscountSection;
import se.elderel.android.fragments.event.filter.EventFilter;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.JsonParserHelper;

public class EventPagesResult {

    private final static String TAG = EventPagesResult.class.getSimpleName();

    /**
     * Becomes true only for an error object with a non-empty title.
     */
    private boolean isError = false;
    private String errorMessage;

    /**
     * Null when the sections key is absent or cannot be parsed.
     */
    private RealmList<DiscountSection> sections;
    private EventFilter eventFilter;

    private String lastUrl;

    public static EventPagesResult from(final JSONObject jsonObject) {
        final EventPagesResult result = new EventPagesResult();

        // A null response returns an empty result with isError false.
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

        // Filter
        if (JsonHelper.hasNotNullValue(jsonObject, JsonKeys.FILTER)) {
            try {
                result.setEventFilter(EventFilter.of(jsonObject.getJSONObject(JsonKeys.FILTER)));
            } catch (JSONException e) {
                Log.e(TAG, "Error parsing event pages filter");
            }
        }

        // Error object
        if (JsonHelper.hasNotNullValue(jsonObject, JsonKeys.ERROR)) {
            try {
                final String title = JsonParserHelper.parseMessageByKey(jsonObject.getJSONObject(JsonKeys.ERROR), "title");

                // Example: {"error":{"title":"Try again"}} sets isError true and errorMessage "Try
                // again"; a null or empty title sets isError false and keeps errorMessage null.
                if (!TextUtils.isEmpty(title)) {
                    result.setError(true);
                    result.setErrorMessage(title);
                } else {
                    result.setError(false);
                }

            } catch (JSONException e) {
                // On a parse failure here, isError keeps its default false.
                Log.e(TAG, "Error parsing error");
            }
        }

        return result;
    }

    public EventFilter getEventFilter() {
        return eventFilter;
    }

    public void setEventFilter(EventFilter eventFilter) {
        this.eventFilter = eventFilter;
    }

    public RealmList<DiscountSection> getSections() {
        return sections;
    }

    public void setSections(RealmList<DiscountSection> sections) {
        this.sections = sections;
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

    public String getLastUrl() {
        return lastUrl;
    }

    public void setLastUrl(String lastUrl) {
        this.lastUrl = lastUrl;
    }

    /**
     * Only these three top-level keys are read; any other key is ignored.
     */
    private static final class JsonKeys {
        public static final String FILTER = "filter";
        public static final String SECTIONS = "sections";
        public static final String ERROR = "error";
    }
}

/*
 * Turns a server response into the error text to show. getErrorMessage supplies the stored locale
 * and the translated try-again text as the fallback. Both shorter forms hand off to the
 * three-argument getMessageByLocale, which does the whole lookup.
 */
package se.elderel.android.helper;

import android.content.Context;

import org.json.JSONObject;

import se.elderel.android.R;

/**
 * Picks the error text to show from a server response. The text is in "message", either a plain
 * string or an object keyed by locale with a "default" entry.
 */
public class ErrorHelper {

    private static final String MESSAGE = "message";
    private static final String DEFAULT = "default";

    public static String getDefaultErrorMessage(Context context) {
        return context.getString(R.string.localized_error_try_again);
    }

    /**
     * The response's message in the stored locale, or the default error text.
     */
    public static String getErrorMessage(JSONObject response, Context context) {
        return getMessageByLocale(response, ElderelApplication.getPreferencesHandler().getLocale(),
                getDefaultErrorMessage(context));
    }

    /**
     * Like the three-argument form with an empty fallback.
     */
    public static String getMessageByLocale(JSONObject response, String locale) {
        return getMessageByLocale(response, locale, "");
    }

    /**
     * The message for the locale, else its "default" entry, else the fallback (also for a null or
     * message-less response).
     */
    public static String getMessageByLocale(JSONObject response, String locale, String fallback) {
        // The null check comes first, so the opt calls below never run on a null response.
        if (response == null || !JsonHelper.hasNotNullValue(response, MESSAGE)) {
            return fallback;
        }
        JSONObject messages = response.optJSONObject(MESSAGE);
        // For example, a message of {"sv":"Fel","default":"Error"} with locale "en" gives "Error".
        // A plain string message is returned as it is, whatever the locale.
        String message = messages == null ? response.optString(MESSAGE)
                : messages.optString(locale, messages.optString(DEFAULT));
        // An empty result falls back instead of showing a blank, for example when both the locale
        // entry and "default" are missing.
        return message.isEmpty() ? fallback : message;
    }
}

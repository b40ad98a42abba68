/*
 * Holds an API error's HTTP status, code, error text and message, parsed from a JSON error body by
 * of(). of() and the no-argument constructor default every field to an empty string or 0. As a
 * result, a null body or missing keys never leave a field null on those paths.
 */
package se.elderel.android.networking;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.R;
import se.elderel.android.helper.JsonHelper;

public class ApiError {
    private final static String STATUS_CODE = "statusCode";
    private final static String CODE = "code";
    private final static String ERROR = "error";
    private final static String MESSAGE = "message";

    private int statusCode;
    private String code;
    private String error;
    private String message;

    /**
     * Reads each key only when JsonHelper reports a non-null value, in the order statusCode, code,
     * error, message. If a getter throws JSONException, for example on a statusCode holding
     * non-numeric text, the fields already read are kept and the rest stay at their defaults.
     */
    public static ApiError of(JSONObject data) {
        String message = "";
        int statusCode = 0;
        String code = "";
        String error = "";
        try {
            if (data != null) {
                if (JsonHelper.hasNotNullValue(data, STATUS_CODE)) {
                    statusCode = data.getInt(STATUS_CODE);
                }
                if (JsonHelper.hasNotNullValue(data, CODE)) {
                    code = data.getString(CODE);
                }
                if (JsonHelper.hasNotNullValue(data, ERROR)) {
                    error = data.getString(ERROR);
                }
                if (JsonHelper.hasNotNullValue(data, MESSAGE)) {
                    message = data.getString(MESSAGE);
                }
            }
        } catch (JSONException ex) {
            return new ApiError(message, code, error, statusCode);
        }
        return new ApiError(message, code, error, statusCode);
    }

    public ApiError() {
        this.message = "";
        this.code = "";
        this.error = "";
        this.statusCode = 0;
    }

    public ApiError(String message, String code, String error, int statusCode) {
        this.message = message;
        this.code = code;
        this.error = error;
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Falls back to the localized try-again text when the message is null or empty. With a null
     * context, that empty or null message is returned as is.
     */
    public String getMessageWithDefault(Context context) {
        if (TextUtils.isEmpty(message) && context != null) {
            return context.getResources().getString(R.string.localized_error_try_again);
        } else {
            return message;
        }
    }
}

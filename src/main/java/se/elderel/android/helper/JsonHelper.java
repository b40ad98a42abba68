/*
 * Null-tolerant helpers around org.json: typed reads that return Optional or a default, string
 * parsing that never throws, key renaming, and checks of the "status" and "success" fields in
 * responses. Almost every read goes through hasNotNullValue, so a missing key and a JSON null are
 * treated the same. Parse and read errors are logged and turned into empty, default or false
 * results, except in methods that declare JSONException.
 */
package se.elderel.android.helper;

import android.util.Log;

import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {

    public final static String SUCCESS    = "success";
    public final static String STATUS = "status";

    private static final String TAG = JsonHelper.class.getSimpleName();

    /**
     * Empty when the key is missing or null; otherwise optInt coerces, so "12" gives 12 and a
     * non-numeric value gives 0.
     */
    public static Optional<Integer> getInt(JSONObject jsonObject, String key){
        return hasNotNullValue(jsonObject, key) ?
          Optional.of(jsonObject.optInt(key)) : Optional.empty();
    }

    /**
     * A present non-string value comes back in text form, so 5 is returned as "5".
     */
    public static Optional<String> getString(JSONObject jsonObject, String key){
        return hasNotNullValue(jsonObject, key) ?
          Optional.of(jsonObject.optString(key)) : Optional.empty();
    }

    /**
     * Only true or the string "true" gives true; any other present value gives false rather than
     * empty.
     */
    public static Optional<Boolean> getBoolean(JSONObject jsonObject, String key){
        return hasNotNullValue(jsonObject, key) ?
          Optional.of(jsonObject.optBoolean(key)) : Optional.empty();
    }

    public static Optional<JSONObject> getJSONObject(JSONObject jsonObject, String key){
        // optJSONObject returns null when the value is not an object, hence ofNullable, so an
        // array under the key also yields empty.
        return hasNotNullValue(jsonObject, key) ?
          Optional.ofNullable(jsonObject.optJSONObject(key)) : Optional.empty();
    }

    /**
     * Returns null for null or unparsable input, unlike toJsonObject below, which returns an empty
     * object.
     */
    public static JSONObject toJSONObjectSafe(final String value) {
        JSONObject jsonObject = null;
        if (value != null) {
            try {
                jsonObject = new JSONObject(value);
            } catch (JSONException e) {
                Log.e(TAG, "Error creating JSONObject from string");
            }
        }
        return jsonObject;
    }

    public static String getStringWithDefault(
      JSONObject jsonObject,
      String key,
      String defaultValue
    ) {
        if (jsonObject == null) {
            return defaultValue;
        }
        String value = defaultValue;
        try {
            if (hasNotNullValue(jsonObject, key)) {
                value = jsonObject.getString(key);
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error parsing jsonObject! key: " + key);
        }
        return value;
    }

    public static boolean getBooleanWithDefault(
      JSONObject jsonObject,
      String key,
      boolean defaultValue
    ) {
        if (jsonObject == null) {
            return defaultValue;
        }
        boolean value = defaultValue;
        try {
            if (hasNotNullValue(jsonObject, key)) {
                // getBoolean accepts a boolean or the strings "true" and "false"; anything else
                // throws, and the default is kept.
                value = jsonObject.getBoolean(key);
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error parsing jsonObject! key: " + key);
        }
        return value;
    }

    /**
     * jsonObject must not be null; the Optional getters call this without checking it.
     */
    public static boolean hasNotNullValue(JSONObject jsonObject, String key) {
        return jsonObject.has(key) && !jsonObject.isNull(key);
    }

    /**
     * Builds a new object that holds only the renamed keys, with every value converted to a
     * string. For oldKeys {"a","b"}, newKeys {"x","y"} and input {"a":1,"c":2}, the result is
     * {"x":"1"}. Missing or null keys are skipped, and a repeated new key keeps the last value.
     */
    public static JSONObject replaceKeys(JSONObject jsonObject,
                                         String[] oldKeys,
                                         String[] newKeys)
    {
        JSONObject retval = new JSONObject();

        // Checked before any copying, so a mismatch throws instead of returning a partial object.
        if (oldKeys.length != newKeys.length) {
            throw new IllegalArgumentException("oldKeys and newKeys must be of same length!");
        }

        try {
            for (int i = 0; i < oldKeys.length; i++) {
                String currentKey = oldKeys[i];
                if (hasNotNullValue(jsonObject, currentKey)) {
                    String value = jsonObject.getString(currentKey);
                    retval.put(newKeys[i], value);
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error parsing JSON", e);
        }
        return retval;
    }

  /**
   * Returns the index of the first element equal to value, or -1. equals is called on the stored
   * element, so ["a","b"] with "b" gives 1, but a number 5 never matches "5".
   */
  public static int arrayContains(JSONArray array, String value) throws JSONException {
      for (int i = 0; i < array.length(); i++) {
          if (array.get(i).equals(value)) {
              return i;
          }
      }
      return -1;
    }

    @SuppressWarnings("SameParameterValue")
    public static boolean statusEqualTo(
      JSONObject jsonObject,
      String statusClause
    ) {
        // Stays false for a null object, a missing or null status, or a JSONException.
        boolean retval = false;
        if (jsonObject != null) {
            try {
                if (hasNotNullValue(jsonObject, STATUS))
                    retval = jsonObject.getString(STATUS).equals(statusClause);
            } catch (JSONException e) {
                Log.e(TAG, "Json error: ", e);
            }
        }

        return retval;
    }

    /**
     * Checks for "status":"success", whereas isSuccess checks for a boolean "success": true;
     * {"status":"success"} passes only this method.
     */
    public static boolean statusSuccess(JSONObject jsonObject) {
        return statusEqualTo(jsonObject, SUCCESS);
    }

    public static boolean isSuccess(JSONObject jsonObject) {
        boolean retval = false;
        if (jsonObject != null) {
            try {
                if (hasNotNullValue(jsonObject, SUCCESS))
                    retval = jsonObject.getBoolean(SUCCESS);
            } catch (JSONException e) {
                Log.e(TAG, "Json error: ", e);
            }
        }

        return retval;
    }

  /**
   * Safe string to array conversion
   */
    public static JSONArray toJsonArray(String arrayString) {
      JSONArray jsonArray = new JSONArray();
      // A null or unparsable string yields an empty array, never null.
      if (arrayString == null) return jsonArray;
      try {
        jsonArray = new JSONArray(arrayString);
      } catch (JSONException e) {
        Log.e(TAG, "Error converting string " + arrayString + " to JSONArray", e);
      }
      return jsonArray;
    }

    /**
     * Safe string to object conversion
     */
    public static JSONObject toJsonObject(String jsonString) {
      JSONObject jsonObject = new JSONObject();
      if (jsonString == null) return jsonObject;
      try {
        jsonObject = new JSONObject(jsonString);
      } catch (JSONException e) {
        Log.e(TAG, "Error converting string " + jsonString + " to JSONObject", e);
      }
      return jsonObject;
    }

    public static boolean hasJSONArray(
      JSONObject jsonObject,
      String key
    ) throws JSONException {

      // Short-circuits, so a null object or a missing or null key gives false; a present value
      // that is not an array makes getJSONArray throw, and an empty array gives false.
      return jsonObject != null &&
             jsonObject.has(key) && !jsonObject.isNull(key) &&
             jsonObject.getJSONArray(key).length() > 0;
    }

    public static boolean isJsonArrayEmpty(JSONArray jsonArray) {
      return jsonArray.length() == 0;
    }

  public static JSONArray remove(JSONArray jsonArray, int index) throws JSONException {
       // Changes the passed array in place and returns that same instance.
       jsonArray.remove(index);
       return jsonArray;
    }

}

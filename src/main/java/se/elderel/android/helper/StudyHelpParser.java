/*
 * Returns page.totalElements from a paged JSON response, or null when the root is null or when
 * either key is missing or JSON null.
 */
package se.elderel.android.helper;

import org.json.JSONException;
import org.json.JSONObject;

public class StudyHelpParser {

    public static Integer getPageSize(JSONObject root) throws JSONException {
        if (root == null) {
            return null;
        }

        if (JsonHelper.hasNotNullValue(root, "page")) {
            JSONObject page = root.getJSONObject("page");
            if (JsonHelper.hasNotNullValue(page, "totalElements")) {
                return page.getInt("totalElements");
            }
        }
        return null;
    }

}

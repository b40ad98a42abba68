/*
 * Result callbacks for fetching a user: success delivers the member JSON with related JSON
 * objects, arrays and a category name.
 */
package se.elderel.android.classes.service.user;

import org.json.JSONArray;
import org.json.JSONObject;

public interface GetUserDelegate {
    void onGetUserSuccess(JSONObject member, JSONObject schoolTextField, JSONObject verifyStudentButton, String categoryName, JSONArray educations, JSONArray graduationSemesters);
    void onGetUserFail();
}

/*
 * Receives both JSON arrays that EducationFetcher gathers, in one call.
 */
package se.elderel.android.fragments.education;

import org.json.JSONArray;

public interface EducationFetchDelegate {
    void onDataFetched(JSONArray educations, JSONArray graduationSemesters);
}

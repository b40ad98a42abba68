/*
 * Holds the education and semester arrays, selected codes, names and extra JSON that the
 * activation screen reads; hasData is true only when both the education and semester arrays are
 * non-null.
 */
package se.elderel.android.fragments;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivateDTO {

    @Nullable JSONArray educations = null;
    @Nullable JSONArray semesters = null;
    int educationCode = -1;
    int graduationSemesterCode = -1;
    String educationDetailName = "";
    String categoryName = "";
    @Nullable JSONObject additionalData = null;

    public boolean hasData() {
        return hasEducations() && hasSemesters();
    }

    public boolean hasEducations() {
        return educations != null && educations.length() >= 0;
    }

    public boolean hasSemesters() {
        return semesters != null && semesters.length() >= 0;
    }

}

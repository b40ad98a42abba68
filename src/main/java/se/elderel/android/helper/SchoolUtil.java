/*
 * Gives school and semester helpers for the rest of the app. getSchools fetches the school list
 * over the network and reports back through SchoolsDelegate, and parseSchools turns that JSON into
 * a flat list in which category header entries are mixed in with school entries. The two date
 * helpers turn a semester into "year-MM-dd" range strings that the search URL builder uses.
 * getSemesters lists upcoming semesters, starting from the current one.
 */
package se.elderel.android.helper;

import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.classes.APIEndPoints;
import se.elderel.android.classes.School;
import se.elderel.android.domain.EducationSemester;
import se.elderel.android.networking.ApiError;
import se.elderel.android.networking.ApiListener;
import se.elderel.android.networking.JsonArrayRequest;

public class SchoolUtil {

    private static final String TAG = SchoolUtil.class.getSimpleName();

    private static final String SCHOOL_NAME = "name";
    private static final String SCHOOL_ID = "id";
    private static final String SCHOOL_SELECTABLE = "selectable";
    private static final String SCHOOLS_CATEGORY = "category";

    public interface SchoolsDelegate {
        void onSchoolsFetchSuccess(JSONArray jsonResponse);

        void onSchoolsFetchFailed(String errorResponse);
    }

    /**
     * The request runs asynchronously, so the result reaches the delegate only through one of its
     * two callbacks, never as a return value.
     */
    public static void getSchools(final SchoolsDelegate schoolsDelegate) {

        String url = APIEndPoints.getNodeApiUrl("/school/");

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, null, new ApiListener<JSONArray>() {

            @Override
            public void onResponse(JSONArray response) {
                // A null or empty array counts as a failure, so the success callback always gets
                // at least one element; every failure passes an empty message.
                if (response != null && !JsonHelper.isJsonArrayEmpty(response)) {
                    schoolsDelegate.onSchoolsFetchSuccess(response);
                } else {
                    schoolsDelegate.onSchoolsFetchFailed("");
                }
            }

            @Override
            public void onError(ApiError apiError) {
                schoolsDelegate.onSchoolsFetchFailed("");
            }
        });

        jsonArrayRequest.execute();
    }

    /**
     * Returns an empty list for null input; on a JSONException it logs and returns whatever was
     * parsed before the bad element.
     */
    public static List<School> parseSchools(JSONArray jsonArray) {

        List<School> schools = new ArrayList<>();

        try {

            List<String> uniqueCategories = new ArrayList();

            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject schoolJson = jsonArray.getJSONObject(i);

                    String category = schoolJson.getString(SCHOOLS_CATEGORY);

                    // A header entry is added the first time a category is seen. For categories A,
                    // A, B the result is header A, school, school, header B, school. A category
                    // that comes back after another one gets no second header, so the grouping is
                    // only clean if the input is sorted by category.
                    if (!uniqueCategories.contains(category)) {
                        schools.add(new School(category, true));
                        uniqueCategories.add(category);
                    }

                    School school = new School(schoolJson.getString(SCHOOL_NAME), schoolJson.getInt(SCHOOL_ID), schoolJson.getBoolean(SCHOOL_SELECTABLE), category, false);
                    schools.add(school);
                }
            }

        } catch (JSONException e) {
            Log.e(TAG, e.toString());
        }

        return schools;
    }

    /**
     * VT starts on 01-15, SUMMER on 06-11, and any other type on 08-25 of the semester's own year;
     * for example VT 2024 gives "2024-01-15".
     */
    static String getStartDateForSemester(EducationSemester selectedSemester) {
        String startDate = "";
        if (selectedSemester.getSemesterTypeEnum() == SemesterTypeEnum.SUMMER) {
            startDate = "06-11";
        } else if (selectedSemester.getSemesterTypeEnum() == SemesterTypeEnum.VT) {
            startDate = "01-15";
        } else {
            startDate = "08-25";
        }

        return String.format("%s-%s", selectedSemester.getYear(), startDate);
    }

    static String getEndDateForSemester(EducationSemester semester) {
        String endDate = "";
        int year = semester.getYear();
        if (semester.getSemesterTypeEnum() == SemesterTypeEnum.SUMMER) {
            endDate = "08-24";
        } else if (semester.getSemesterTypeEnum() == SemesterTypeEnum.VT) {
            endDate = "06-10";
        } else {
            endDate = "01-14";
            // Any type other than SUMMER or VT runs into the next year, so a 2024 semester of that
            // type ends on "2025-01-14".
            year += 1;
        }

        return String.format("%s-%s", year, endDate);
    }

    /**
     * Starts at the current semester's type but takes the year from the device calendar, then
     * steps through the semester types one at a time and wraps around using the enum's size. This
     * assumes the period values run from zero to the count minus one.
     */
    public static List<EducationSemester> getSemesters(int numberOfSemesters) {
        List<EducationSemester> semesters = new LinkedList<>();
        EducationSemester currentSemester = DateUtil.getCurrentSemester();

        int index = currentSemester.getSemesterTypeEnum().getPeriodValue();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);

        for (int i = 0; i < numberOfSemesters; i++) {
            // The year goes up by one each time the sequence reaches VT again; the first entry is
            // skipped so that a current VT semester keeps this year.
            if (i != 0 && index == SemesterTypeEnum.VT.getPeriodValue()) {
                year += 1;
            }

            semesters.add(new EducationSemester(SemesterTypeEnum.getSemesterValue(index), year));
            index += 1;
            index = index % SemesterTypeEnum.values().length;
        }

        return semesters;
    }
}

/*
 * Builds job search requests and location lookups, runs them as background tasks, and turns
 * selected job locations and slash-separated payload strings into query values and display text.
 * searchJobs and getLocations each start a new AsyncTask. Its doInBackground makes the HTTP call
 * through the shared HttpHelper, and its onPostExecute runs on the UI thread and passes the result
 * to the given success or failure listener. A search for page 1 or lower first deletes every
 * stored StudentJob from Realm. The location helpers split a list into header entries and single
 * entries that are not a child of any listed entry, then join names from those groups in different
 * ways.
 */
package se.elderel.android.classes.service.job;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import se.elderel.android.R;
import se.elderel.android.classes.APIEndPoints;
import se.elderel.android.domain.JobExtent;
import se.elderel.android.domain.JobLocation;
import se.elderel.android.domain.StudentJob;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.JsonParserHelper;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.jobs.JobPager;
import se.elderel.android.jobs.JobPayload;
import se.elderel.android.networking.HttpHelper;

/*
    Handles fetching, and arranging, jobs
 */
public class JobService {

    /**
     * Location name that parseJobPayload treats as the default-city marker, compared ignoring case
     * after names have been trimmed and lowercased.
     */
    public static final String CITY_DEFAULT = "default";

    public static final String TAG = "JobService";

    /**
     * Shared by both background tasks, which reach it through the enclosing instance to perform
     * GET requests.
     */
    private final HttpHelper httpHelper;

    public JobService(HttpHelper httpHelper) {
        this.httpHelper = httpHelper;
    }

    /**
     * Returns at once; the search runs on an AsyncTask and the result arrives on the UI thread
     * through one of the listeners, either of which may be null. Counties and cities are sent as
     * the l and c query parameters, in the comma-joined form that getCountiesAsString and
     * getCitiesAsString produce.
     */
    public void searchJobs(int page, JobPager jobPager, String searchText, String counties, String cities, String extent, OnJobTaskSuccess onJobTaskSuccess, OnJobTaskFailed onJobTaskFailed) {
        new SearchJobsDataAsyncTask(page, jobPager, searchText, counties, cities, extent, onJobTaskSuccess, onJobTaskFailed).execute();
    }


    /**
     * Starts a background fetch of the location list; the list or an error message is delivered on
     * the UI thread.
     */
    public void getLocations(OnJobLocationsTaskSuccess onJobLocationsTaskSuccess, OnJobTaskFailed onJobTaskFailed) {
        new GetJobLocationsAsyncTask(onJobLocationsTaskSuccess, onJobTaskFailed).execute();
    }

    public List<String> getAllArchivedJobLocationNames() {
        return ElderelApplication.getPreferencesHandler().getAllArchivedJobLocationNames();
    }

    /**
     * Builds the readable location list: header names first, then names of plain locations that
     * are not a child of any entry in the list, all joined with a comma and a space. For [A
     * (header, children X and Y), X, Z] the result is "A, Z", because X is covered by A.
     */
    public String getJobLocationsText(List<JobLocation> jobLocations) {

        if (jobLocations.isEmpty()) {
            return "";
        }

        List<JobLocation> headers = new ArrayList<JobLocation>();
        List<JobLocation> singles = new ArrayList<JobLocation>();

        for (JobLocation jobLocation : jobLocations) {
            if (jobLocation.isHeader()) {
                headers.add(jobLocation);
            } else if (!isJobLocationInList(jobLocation, jobLocations)) {
                singles.add(jobLocation);
            }
        }

        String headersText = TextUtils.join(", ", getNames(headers));

        // The separator is added only when both parts are non-empty, so no leading or trailing
        // comma appears.
        if (!singles.isEmpty() && !TextUtils.isEmpty(headersText)) {
            headersText += ", ";
        }

        headersText += TextUtils.join(", ", getNames(singles));

        return headersText;
    }

    /**
     * Produces the count text, then " - " and the search text, then a space and the location
     * phrase from search_results_in_location; the search and location parts are left out when
     * empty.
     */
    public String getSearchMetaText(List<JobLocation> jobLocations, Context context, String searchText, String totalJobCount) {
        StringBuilder stringBuilder = new StringBuilder();

        // The parsed number only picks the plural form, while the original string is what gets
        // printed, so "12" selects the form for 12 and shows "12". A count that does not parse is
        // logged and the form for 0 is used.
        int totalJobCountInteger = 0;
        try {
            totalJobCountInteger = Integer.valueOf(totalJobCount);
        } catch (NumberFormatException e) {
            Log.e(TAG, "Error formatting int: " + totalJobCount, e);
        }


        stringBuilder.append(context.getResources().getQuantityString(R.plurals.job_search_results, totalJobCountInteger, totalJobCount));

        if (!TextUtils.isEmpty(searchText)) {
            stringBuilder.append(" - ").append(searchText);
        }

        String locationsText = getJobLocationsText(jobLocations);

        if (!TextUtils.isEmpty(locationsText)) {
            stringBuilder.append(" ").append(String.format(context.getResources().getString(R.string.search_results_in_location), locationsText));
        }

        return stringBuilder.toString();
    }

    /**
     * Reads a slash-separated path of key/value pairs. Everything is lowercased and each "job/" is
     * removed first, so "Job/Keyword/nurse/City/Lund, Default" becomes ["keyword", "nurse",
     * "city", "lund, default"], giving keyword "nurse", locations ["lund", "default"] and
     * hasDefaultCity true. Empty or null input returns the new payload untouched.
     */
    public JobPayload parseJobPayload(String data) {
        JobPayload jobPayload = new JobPayload();

        if (TextUtils.isEmpty(data)) {
            return jobPayload;
        }

        data = data.toLowerCase().replace("job/", "");

        String[] dataSplit = data.split("/");

        jobPayload.setAll(isPayloadAll(data));

        // Every segment is tested as a key, including segments that are values, so a value equal
        // to a key name is also read as a key. The last segment is never a key because no value
        // follows it.
        for (int i = 0; i < dataSplit.length; i++) {

            if (i + 1 < dataSplit.length) {
                switch (dataSplit[i].trim()) {
                    case "keyword": {
                        // The value is used as split, without trimming.
                        jobPayload.setKeyword(dataSplit[i + 1]);
                        break;
                    }
                    case "city": {
                        // City values are comma-separated; each is trimmed and lowercased before
                        // the default check.
                        List<String> locationNames = cleanJobLocationNames(Arrays.asList(dataSplit[i + 1].split(",")));
                        jobPayload.setHasDefaultCity(locationNamesContainsDefault(locationNames));
                        jobPayload.setJobLocations(locationNames);
                        break;
                    }
                    case "type": {
                        jobPayload.setType(dataSplit[i + 1]);
                        break;
                    }
                }
            }
        }

        return jobPayload;
    }

    /**
     * Repeats the normalisation from parseJobPayload. A payload counts as all only when what
     * remains is exactly "job" or "all", e.g. "JOB" or "job/all", but not "job/city/x".
     */
    private boolean isPayloadAll(String data) {
        data = data.toLowerCase().replace("job/", "");
        if (data.trim().equals("job")) {
            return true;
        }

        return data.trim().equals("all");
    }

    /**
     * Returns the city query value. When any single location exists, it joins their names with ","
     * and then appends every child name of every header, so [A (header, children X and Y), Z]
     * gives "Z,X,Y". With no singles it returns "", and getCountiesAsString sends the headers as
     * counties instead.
     */
    public String getCitiesAsString(List<JobLocation> jobLocations) {
        List<JobLocation> headers = new ArrayList<JobLocation>();
        List<JobLocation> singles = new ArrayList<JobLocation>();

        for (JobLocation jobLocation : jobLocations) {
            if (jobLocation.isHeader()) {
                headers.add(jobLocation);
            } else if (!isJobLocationInList(jobLocation, jobLocations)) {
                singles.add(jobLocation);
            }
        }

        String citiesText = "";

        if (!singles.isEmpty()) {
            citiesText = TextUtils.join(",", getNames(singles));

            for (JobLocation header : headers) {
                for (JobLocation child : header.getChildren()) {
                    // Adds the separator only once some text is present, avoiding a leading comma.
                    if (!TextUtils.isEmpty(citiesText)) {
                        citiesText += ",";
                    }
                    citiesText += child.getName();
                }
            }
        }

        return citiesText;
    }

    /**
     * Complements getCitiesAsString: header names are joined with "," only when there are no
     * single locations, and "" is returned otherwise. Headers [A, B] give "A,B"; adding a single Z
     * gives "" here and moves the children of A and B into the cities string.
     */
    public String getCountiesAsString(List<JobLocation> jobLocations) {
        List<JobLocation> headers = new ArrayList<JobLocation>();
        List<JobLocation> singles = new ArrayList<JobLocation>();

        for (JobLocation jobLocation : jobLocations) {
            if (jobLocation.isHeader()) {
                headers.add(jobLocation);
            } else if (!isJobLocationInList(jobLocation, jobLocations)) {
                singles.add(jobLocation);
            }
        }

        String countiesText = "";

        if (singles.isEmpty()) {
            countiesText = TextUtils.join(",", getNames(headers));
        }

        return countiesText;
    }


    /**
     * Builds the extent choices in a fixed order: all, full time, part time. Only the first is
     * created with an empty first argument and the true flag. Display names come from string
     * resources.
     */
    public List<JobExtent> createJobExtents(Context context) {
        List<JobExtent> jobExtents = new ArrayList<>();
        jobExtents.add(new JobExtent("", context.getResources().getString(R.string.job_extent_all), 0, true, "all"));
        jobExtents.add(new JobExtent("Heltid", context.getResources().getString(R.string.job_extent_full_time), 0, false, "fullTime"));
        jobExtents.add(new JobExtent("Deltid", context.getResources().getString(R.string.job_extent_part_time), 0, false, "partTime"));
        return jobExtents;
    }
    /**
     * Compares names, ignoring case, against the children of every location in the list and skips
     * locations whose children are null. Top-level entries are not compared, so this only finds
     * names that appear as a child of some entry. The given location's name must be non-null.
     */
    public boolean isJobLocationInList(JobLocation jobLocation, List<JobLocation> jobLocations) {

        for (JobLocation location : jobLocations) {
            if (location.getChildren() != null) {
                for (JobLocation child : location.getChildren()) {
                    if (jobLocation.getName().equalsIgnoreCase(child.getName())) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * The check ignores case, so "Default" and "DEFAULT" also match.
     */
    public boolean locationNamesContainsDefault(List<String> locationNames) {
        for (String locationName : locationNames) {
            if (locationName.equalsIgnoreCase(CITY_DEFAULT)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Trims and lowercases each name and keeps order, duplicates and empty strings, so [" Lund",
     * "Default "] becomes ["lund", "default"].
     */
    public List<String> cleanJobLocationNames(List<String> locationNamers) {
        List<String> cleaned = new ArrayList<String>();
        for (String locationName : locationNamers) {
            cleaned.add(locationName.trim().toLowerCase());
        }
        return cleaned;
    }

    public List<String> getNames(List<JobLocation> jobLocations) {
        List<String> names = new ArrayList<String>();
        for (JobLocation jobLocation : jobLocations) {
            names.add(jobLocation.getName());
        }
        return names;
    }

    /**
     * Runs the delete inside a write transaction on the given Realm. The caller owns the instance
     * and closes it, as the search task does.
     */
    public void deleteAllStudentJobs(Realm realm) {
        realm.beginTransaction();
        realm.where(StudentJob.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        Log.i(TAG, "Deleted all student jobs");
    }


    /**
     * Inner, not static, so it can use the outer httpHelper and deleteAllStudentJobs. The pager is
     * shared with the caller and is updated before and after the request.
     */
    private class SearchJobsDataAsyncTask extends AsyncTask<Void, Void, SearchJobResponse> {

        private final int page;

        private final JobPager jobPager;
        private final String searchText;
        private final String counties;
        private final String cities;
        private final String extent;

        private final OnJobTaskSuccess onTaskCompletedListener;
        private final OnJobTaskFailed onTaskFailedListener;

        /**
         * Set at the start of doInBackground and read in onPostExecute to log how long the request
         * took.
         */
        private long time;

        public SearchJobsDataAsyncTask(int page, JobPager jobPager, String searchText, String counties, String cities, String extent, OnJobTaskSuccess onTaskCompletedListener, OnJobTaskFailed onTaskFailedListener) {
            this.page = page;
            this.jobPager = jobPager;
            this.searchText = searchText;
            this.counties = counties;
            this.cities = cities;
            this.extent = extent;
            this.onTaskCompletedListener = onTaskCompletedListener;
            this.onTaskFailedListener = onTaskFailedListener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the background work, so the pager already holds the
            // requested page while the request is in flight.
            jobPager.setCurrentPage(page);
        }

        @Override
        protected SearchJobResponse doInBackground(Void... voids) {
            try {
                time = System.currentTimeMillis();

                // Page 1 or lower clears stored jobs first. The Realm is opened and closed on this
                // background thread because Realm instances are tied to the thread that opened
                // them.
                if (page <= 1) {
                    Realm realm = Realm.getDefaultInstance();
                    try {
                        deleteAllStudentJobs(realm);
                    } finally {
                        realm.close();
                    }
                }

                // JOBS_URL is a format string that takes the page size and then the page number.
                String jobRequestURI = String.format(APIEndPoints.JOBS_URL, jobPager.getPageSize(), page);

                // Search text, counties, cities and extent go out as the s, l, c and t query
                // parameters.
                jobRequestURI = HttpHelper.addQueryParameter(jobRequestURI, "s", searchText);
                jobRequestURI = HttpHelper.addQueryParameter(jobRequestURI, "l", counties);
                jobRequestURI = HttpHelper.addQueryParameter(jobRequestURI, "c", cities);
                jobRequestURI = HttpHelper.addQueryParameter(jobRequestURI, "t", extent);

                JSONObject json = httpHelper.getData(jobRequestURI);

                // Without both a success flag and a non-null jobs object, control falls through to
                // the failure response at the end.
                if (JsonHelper.isSuccess(json) && JsonHelper.hasNotNullValue(json, "jobs")) {

                    JSONObject jobsJsonObject = json.getJSONObject("jobs");

                    JSONArray jobsJsonArray = null;

                    // A missing data array leaves jobsJsonArray null. The response still counts as
                    // a success, and onPostExecute reports it as an empty result.
                    if (JsonHelper.hasJSONArray(jobsJsonObject, "data")) {
                        jobsJsonArray = jobsJsonObject.getJSONArray("data");
                    }

                    // The counts default to "0" and 0 when the headers object or either total is
                    // absent.
                    String totalJobCount = "0";
                    int totalPages = 0;

                    if (JsonHelper.hasNotNullValue(jobsJsonObject, "headers")) {
                        JSONObject headers = jobsJsonObject.getJSONObject("headers");

                        if (JsonHelper.hasNotNullValue(headers, "X-WP-Total")) {
                            totalJobCount = headers.optString("X-WP-Total", "0");
                        }

                        if (JsonHelper.hasNotNullValue(headers, "X-WP-TotalPages")) {
                            totalPages = headers.optInt("X-WP-TotalPages", 0);
                        }
                    }

                    return SearchJobResponse.of(true, totalJobCount, totalPages, jobsJsonArray);
                }
            } catch (Exception ex) {
                // Any exception, JSON errors included, is logged and turned into the failure
                // response.
                Log.e(TAG, "Error getting data", ex);
            }

            return SearchJobResponse.failure();
        }

        @Override
        protected void onPostExecute(SearchJobResponse searchJobResponse) {
            // Pager totals are written before the success check, so a failed request sets them to
            // "0" and 0 from SearchJobResponse.failure().
            Log.e(TAG, "Download complete, time: " + (System.currentTimeMillis()-time) + " ms");
            jobPager.setJobCount(searchJobResponse.getTotalJobCount());
            jobPager.setTotalPages(searchJobResponse.getTotalPages());

            if (searchJobResponse.isSuccess()) {
                // A successful response with no jobs still calls the success listener, with an
                // empty list and the server totals.
                if (searchJobResponse.getJobArray() == null || searchJobResponse.getJobArray().length() <= 0) {
                    if (onTaskCompletedListener != null) {
                        onTaskCompletedListener.onJobTaskSuccess(new ArrayList<StudentJob>(), searchJobResponse.getTotalJobCount(), searchJobResponse.getTotalPages());
                    }
                    return;
                }
            } else {
                if (onTaskFailedListener != null) {
                    onTaskFailedListener.onTaskFailed("Error getting job ads");
                }
                return;
            }

            // Parsing runs here on the UI thread. A parse error goes to the failure listener with
            // the same message as a failed request.
            try {
                List<StudentJob> studentJobs = JsonParserHelper.parseStudentJobs(searchJobResponse.getJobArray());

                if (onTaskCompletedListener != null) {
                    onTaskCompletedListener.onJobTaskSuccess(studentJobs, searchJobResponse.getTotalJobCount(), searchJobResponse.getTotalPages());
                }
            } catch (Exception ex) {
                if (onTaskFailedListener != null) {
                    onTaskFailedListener.onTaskFailed("Error getting job ads");
                }
            }
        }
    }

    /**
     * Fetches the full location list. Unlike the search task, it touches no shared state.
     */
    private class GetJobLocationsAsyncTask extends AsyncTask<Void, Void, JobLocationsResponse> {

        private final OnJobLocationsTaskSuccess onJobLocationsTaskSuccess;
        private final OnJobTaskFailed onJobTaskFailed;

        public GetJobLocationsAsyncTask(OnJobLocationsTaskSuccess onJobLocationsTaskSuccess, OnJobTaskFailed onJobTaskFailed) {
            this.onJobLocationsTaskSuccess = onJobLocationsTaskSuccess;
            this.onJobTaskFailed = onJobTaskFailed;
        }

        @Override
        protected JobLocationsResponse doInBackground(Void... voids) {
            try {
                String jobLocationURI = APIEndPoints.JOBS_LOCATIONS_URL;

                JSONObject json = httpHelper.getData(jobLocationURI);

                // Needs both a success flag and a locations array. Anything else, or any exception
                // while fetching or parsing, yields the empty failure response.
                if (JsonHelper.isSuccess(json) && JsonHelper.hasJSONArray(json, "locations")) {

                    JSONArray locationsJsonArray = json.getJSONArray("locations");

                    List<JobLocation> jobLocations = JsonParserHelper.parseJobLocations(locationsJsonArray);

                    return JobLocationsResponse.of(true, jobLocations);
                }
            } catch (Exception ex) {
                Log.e(TAG, "Error getting data", ex);
            }

            return JobLocationsResponse.failure();
        }

        @Override
        protected void onPostExecute(JobLocationsResponse jobLocationsResponse) {
            // A null response and an unsuccessful one both go to the failure listener with the
            // same message, and both listeners may be null.
            if (jobLocationsResponse != null) {
                if (jobLocationsResponse.isSuccess()) {
                    if (onJobLocationsTaskSuccess != null) {
                        onJobLocationsTaskSuccess.onJobLocationsTaskSuccess(jobLocationsResponse.getJobLocations());
                    }

                } else {
                    if (onJobTaskFailed != null) {
                        onJobTaskFailed.onTaskFailed("Error getting job locations");
                    }
                }
            } else {
                if (onJobTaskFailed != null) {
                    onJobTaskFailed.onTaskFailed("Error getting job locations");
                }
            }

        }
    }
}

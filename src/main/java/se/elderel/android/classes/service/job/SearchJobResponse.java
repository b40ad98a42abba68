/*
 * Carries the outcome of one search request from the background step to the UI step: a success
 * flag, the total job count as a string, the page count and the raw job array, which has not been
 * parsed yet.
 */
package se.elderel.android.classes.service.job;

import org.json.JSONArray;

public class SearchJobResponse {

    private final boolean success;
    private final String totalJobCount;
    private final int totalPages;
    private JSONArray jobArray;

    private SearchJobResponse(boolean success, String totalJobCount, int totalPages, JSONArray jobArray) {
        this.success = success;
        this.totalJobCount = totalJobCount;
        this.totalPages = totalPages;
        this.jobArray = jobArray;
    }

    public static SearchJobResponse of(boolean success, String totalJobCount, int totalPages, JSONArray jobArray) {
        return new SearchJobResponse(success, totalJobCount, totalPages, jobArray);
    }

    /**
     * The failure value holds "0", 0 and a null array, and the search task writes these counts
     * into the pager unchanged.
     */
    public static SearchJobResponse failure() {
        return new SearchJobResponse(false, "0", 0, null);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getTotalJobCount() {
        return totalJobCount;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public JSONArray getJobArray() {
        return jobArray;
    }

    public void setJobArray(JSONArray jobArray) {
        this.jobArray = jobArray;
    }
}

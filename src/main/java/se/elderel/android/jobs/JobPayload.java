/*
 * Holder for job search parameters: location names, type, keyword and two flags. The constructor
 * sets every field to an empty or false value, so getters return null only if a setter was given
 * null.
 */
package se.elderel.android.jobs;

import java.util.ArrayList;
import java.util.List;

public class JobPayload {
    private List<String> jobLocations;
    private String type;
    private String keyword;
    private boolean hasDefaultCity;
    private boolean isAll;

    public JobPayload(){
        jobLocations = new ArrayList<>();
        type = "";
        keyword = "";
        hasDefaultCity = false;
        isAll = false;
    }

    public List<String> getJobLocations() {
        return jobLocations;
    }

    /**
     * The caller's list is stored as is, not copied, so later changes to that list show up here.
     */
    public void setJobLocations(List<String> jobLocations) {
        this.jobLocations = jobLocations;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public boolean isHasDefaultCity() {
        return hasDefaultCity;
    }

    public void setHasDefaultCity(boolean hasDefaultCity) {
        this.hasDefaultCity = hasDefaultCity;
    }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }
}

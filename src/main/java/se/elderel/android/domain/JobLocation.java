/*
 * Holds one node of a two-level location tree for the job search, filled through setters: a county
 * marked as header with its cities in children, or a single city.
 */
package se.elderel.android.domain;

import java.util.List;

/**
 * A county (header, with its cities as children) or a city of the job search, with its job count.
 */
public class JobLocation {

    private String name;
    private int jobCount;
    /**
     * Defaults to false, so a location counts as a city until setHeader(true) is called.
     */
    private boolean header;
    /**
     * Null until set, since nothing here creates a list. Callers must check before iterating.
     */
    private List<JobLocation> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getJobCount() {
        return jobCount;
    }

    public void setJobCount(int jobCount) {
        this.jobCount = jobCount;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public List<JobLocation> getChildren() {
        return children;
    }

    public void setChildren(List<JobLocation> children) {
        this.children = children;
    }
}

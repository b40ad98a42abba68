/*
 * Holds one fixed option of the job search's extent filter, built once through the constructor and
 * read through getters.
 */
package se.elderel.android.domain;

/**
 * A job extent to filter the job search by: name is the value sent to the server ("Heltid",
 * "Deltid", or "" for all), displayName the text shown.
 */
public class JobExtent {

    private final String name;
    private final String displayName;
    private final int jobCount;
    private final boolean all;
    private final String key;

    public JobExtent(String name, String displayName, int jobCount, boolean all, String key) {
        this.name = name;
        this.displayName = displayName;
        this.jobCount = jobCount;
        this.all = all;
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * The all flag is passed in by the caller. It is not worked out from name being empty.
     */
    public boolean isAll() {
        return all;
    }
}

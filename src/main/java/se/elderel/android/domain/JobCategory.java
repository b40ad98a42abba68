package se.elderel.android.domain;

/**
 * A job category that can be chosen in the job search; its callers only pass it on in lists.
 */
public class JobCategory {
}

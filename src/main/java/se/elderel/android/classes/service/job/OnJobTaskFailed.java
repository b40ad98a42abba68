/*
 * Callback that receives an error message when a background task fails.
 */
package se.elderel.android.classes.service.job;

public interface OnJobTaskFailed {
    void onTaskFailed(String error);
}

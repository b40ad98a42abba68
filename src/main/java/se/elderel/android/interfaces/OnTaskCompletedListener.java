/*
 * Callback with no arguments that signals a completed task.
 */
package se.elderel.android.interfaces;

public interface OnTaskCompletedListener {
	void onTaskCompleted();
}

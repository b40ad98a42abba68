/*
 * Callback with no arguments that signals a failed task.
 */
package se.elderel.android.interfaces;

public interface OnTaskFailedListener {
	void onFailedTask();
}

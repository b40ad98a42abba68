/*
 * Listener called when the monitor response has any status other than approved.
 */
package se.elderel.android.classes.service.frejaeid;

public interface OnFrejaTaskInterrupted {
    void onFrejaTaskInterrupted();
}

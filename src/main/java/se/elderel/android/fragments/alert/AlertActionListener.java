/*
 * Callback run for one alert result action, looked up by action name.
 */
package se.elderel.android.fragments.alert;

public interface AlertActionListener {
    void onAction();
}

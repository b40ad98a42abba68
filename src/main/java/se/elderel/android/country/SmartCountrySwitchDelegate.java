/*
 * Callback through which the country service reports a switch to Sweden.
 */
package se.elderel.android.country;

public interface SmartCountrySwitchDelegate {

    void notifyCountryChange();

}

/*
 * Contract for acting on parsed country-switch flags and reporting any resulting change through
 * the supplied delegate.
 */
package se.elderel.android.country.service;

import se.elderel.android.country.SmartCountrySwitchDelegate;
import se.elderel.android.country.SmartCountrySwitchProperties;

public interface CountryService {

    void handleSmartCountrySwitch(SmartCountrySwitchProperties properties, SmartCountrySwitchDelegate smartCountrySwitchDelegate);

}

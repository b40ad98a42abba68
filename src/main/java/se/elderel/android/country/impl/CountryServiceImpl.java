/*
 * Applies a smart country switch only when the properties are non-null and enabled, ask for
 * Sweden, and CountryUtil reports a different current country. It then saves Sweden, records the
 * selection in preferences and notifies the delegate, each step gated by its own flag and run in
 * that order.
 */
package se.elderel.android.country.impl;

import android.util.Log;

import se.elderel.android.country.SmartCountrySwitchDelegate;
import se.elderel.android.country.SmartCountrySwitchProperties;
import se.elderel.android.country.service.CountryService;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.country.CountryUtil;

public class CountryServiceImpl implements CountryService {

    private static final String TAG = "CountryServiceImpl";

    @Override
    public void handleSmartCountrySwitch(SmartCountrySwitchProperties properties, SmartCountrySwitchDelegate smartCountrySwitchDelegate) {

        // Null or disabled properties make the call a no-op.
        if ((properties != null) && properties.isEnabled()) {

            final boolean shouldSwitchCountry = shouldSwitchCountry(properties);

            // Only perform actions when switching to Sweden
            if (!shouldSwitchCountry) {
                return;
            }

            if (properties.isSave()) {
                CountryUtil.setCountrySweden();
                Log.e(TAG, "Change current country to Sweden");
            }

            if (properties.isDidSelectCountry()) {
                ElderelApplication.getPreferencesHandler().setDidSelectCountry(true);
            }

            if (properties.isNotify()) {
                // The delegate is dereferenced only here, so passing null throws only when the
                // notify flag is true.
                smartCountrySwitchDelegate.notifyCountryChange();
            }
        }

    }

    /**
     * Switch only when the properties say Sweden and the current country isn't Sweden already.
     */
    private boolean shouldSwitchCountry(SmartCountrySwitchProperties properties) {
        return properties.isSweden() && !CountryUtil.isCurrentCountrySweden();
    }
}

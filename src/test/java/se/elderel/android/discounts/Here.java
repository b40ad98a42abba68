/*
 * Sets the device's location for a test by handing one GPS fix to Robolectric's shadow of the
 * system location service. The fix carries the current time along with its latitude and longitude.
 * Tests call at() before the screens that read the location.
 */
package se.elderel.android.discounts;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;

/** Where the device is: a GPS fix given to the system's location service. */
final class Here {

    private Here() {
    }

    static void at(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Stamps the fix with the current time.
        fix.setTime(System.currentTimeMillis());
        // Robolectric's simulateLocation makes the fix the provider's last known location and
        // passes it to any registered listeners.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }
}

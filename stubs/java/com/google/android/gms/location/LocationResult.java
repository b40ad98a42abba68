// Stands in for play-services-location's LocationResult (the package is stood in as a whole, see
// FusedLocationProviderClient): one location as handed on by android.location.LocationManager.
package com.google.android.gms.location;

import android.location.Location;

public final class LocationResult {

    /**
     * Holds one location; the real class holds a list and returns its newest.
     */
    private final Location location;

    LocationResult(Location location) {
        this.location = location;
    }

    public Location getLastLocation() {
        return location;
    }
}

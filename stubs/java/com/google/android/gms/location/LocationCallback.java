// Stands in for play-services-location's LocationCallback (the package is stood in as a whole, see
// FusedLocationProviderClient).
package com.google.android.gms.location;

public abstract class LocationCallback {

    /**
     * Abstract here; the real method has an empty default body.
     */
    public abstract void onLocationResult(LocationResult locationResult);
}

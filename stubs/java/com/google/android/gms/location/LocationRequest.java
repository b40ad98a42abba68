// Stands in for play-services-location's LocationRequest (the package is stood in as a whole, see
// FusedLocationProviderClient).
package com.google.android.gms.location;

public final class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    // Balanced power accuracy and its intervals, the real defaults.
    int priority = 102;
    long interval = 3600000;
    long fastestInterval = 600000;

    /**
     * No argument checks here; the real setters reject unknown priorities and negative intervals.
     */
    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }
}

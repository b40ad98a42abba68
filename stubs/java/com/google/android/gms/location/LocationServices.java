// Stands in for play-services-location's LocationServices: the real fused location provider runs in the Google Play
// services app, which this host lacks (its tasks fail with API_UNAVAILABLE and no location ever comes).
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}

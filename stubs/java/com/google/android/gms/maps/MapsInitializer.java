// Stands in for play-services-maps' MapsInitializer (the real one loads the map code from the Google Play services
// app, which this host lacks): the stand-in map needs no loading, so it is always ready.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static int initialize(Context context) {
        return ConnectionResult.SUCCESS;
    }
}

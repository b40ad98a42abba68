// Stands in for play-services-maps' BitmapDescriptorFactory (the real one needs the map code of the Google Play
// services app and throws "not initialized" without it).
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}

// Stands in for play-services-maps' LatLng (the maps package is stood in as a whole, see maps.MapView): latitude is
// clamped to [-90, 90] and longitude wrapped to [-180, 180), as the real class does.
package com.google.android.gms.maps.model;

/**
 * Lacks the real class's equals and hashCode, so equal coordinates compare unequal.
 */
public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90, Math.min(90, latitude));
        this.longitude = longitude >= -180 && longitude < 180 ? longitude : ((longitude + 180) % 360 + 360) % 360 - 180;
    }
}

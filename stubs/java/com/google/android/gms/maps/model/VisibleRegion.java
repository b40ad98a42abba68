// Stands in for play-services-maps' VisibleRegion (the maps package is stood in as a whole, see maps.MapView).
package com.google.android.gms.maps.model;

public final class VisibleRegion {

    public final LatLngBounds latLngBounds;

    /**
     * The real class also carries four corner points.
     */
    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}

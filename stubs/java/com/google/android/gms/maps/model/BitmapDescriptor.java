// Stands in for play-services-maps' BitmapDescriptor (the maps package is stood in as a whole, see maps.MapView):
// a default marker pin of one hue.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}

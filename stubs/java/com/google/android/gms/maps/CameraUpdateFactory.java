// Stands in for play-services-maps' CameraUpdateFactory (the real one needs the map code of the Google Play services
// app and throws "not initialized" without it). Bounds are fitted in Web Mercator with 256 dp tiles.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((camera, width, height, density) -> new CameraPosition(latLng, zoom));
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate((camera, width, height, density) -> cameraPosition);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        // Before layout, the width and height are 0, so max(1, ...) gives a very low zoom that
        // moveCamera raises to its minimum; the real map throws IllegalStateException instead.
        return new CameraUpdate((camera, width, height, density) -> fit(bounds, width, height, padding, density));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((camera, mapWidth, mapHeight, density) -> fit(bounds, width, height, padding, density));
    }

    private static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding, float density) {
        double west = Projection.mercatorX(bounds.southwest.longitude);
        double east = Projection.mercatorX(bounds.northeast.longitude);
        if (east < west) {
            east += 1;
        }
        double north = Projection.mercatorY(bounds.northeast.latitude);
        double south = Projection.mercatorY(bounds.southwest.latitude);
        double tile = 256 * density;
        double zoom = Math.min(log2(Math.max(1, width - 2 * padding) / (tile * (east - west))),
                log2(Math.max(1, height - 2 * padding) / (tile * (south - north))));
        return new CameraPosition(new LatLng(Projection.latitude((north + south) / 2), Projection.longitude((west + east) / 2)), (float) zoom);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}

// Stands in for play-services-maps' CameraPosition (the maps package is stood in as a whole, see maps.MapView):
// the camera's target and zoom; the stand-in map has no tilt or bearing.
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    /**
     * The real class takes tilt and bearing as well, and rejects a null target.
     */
    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}

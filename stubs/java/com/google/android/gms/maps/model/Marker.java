// Stands in for play-services-maps' Marker (the maps package is stood in as a whole, see maps.MapView): a marker of
// the stand-in map with its position, icon and tag.
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    // Red, like the real map's default pin.
    private BitmapDescriptor icon = BitmapDescriptorFactory.defaultMarker(0);
    private Object tag;

    public Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }
}

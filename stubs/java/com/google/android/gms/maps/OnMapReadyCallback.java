// Stands in for play-services-maps' OnMapReadyCallback (see MapView: the real map needs the Google Play services app).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}

// Stands in for play-services-maps' UiSettings (see MapView: the real map needs the Google Play services app).
package com.google.android.gms.maps;

public final class UiSettings {

    /**
     * These are only stored; nothing reads them, so no gesture or button changes.
     */
    private boolean allGesturesEnabled = true;
    private boolean myLocationButtonEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}

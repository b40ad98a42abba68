/*
 * Wraps a GoogleMap to place one marker per LocalPartner, move the camera and highlight a single
 * selected marker. A partner's position in the list is also its marker's index in markers and its
 * marker tag, and markerMapper maps a shop location id to that index so a partner can find its
 * marker later. The collections are guarded by the instance lock because ColorMarkerAsyncTask
 * reads them on a background thread.
 */
package se.elderel.android.classes;

import android.location.Location;
import android.os.AsyncTask;
import android.util.LongSparseArray;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class MapHandler {
    private List<Marker> markers;
    /**
     * Shop location id to index in markers.
     */
    private LongSparseArray<Integer> markerMapper;
    private Marker lastSelectedMarker = null;
    private GoogleMap gMap;

    private static final String TAG = MapHandler.class.getSimpleName();

    public MapHandler() {
        markers = new ArrayList<>();
        markerMapper = new LongSparseArray<>();
    }

    public void setMap(GoogleMap gMap) {
        this.gMap = gMap;
    }

    public CameraPosition getCameraPosition() {
        return gMap.getCameraPosition();
    }

    /**
     * getCameraPosition, moveCamera, the animate methods, setup and tearDown use gMap without this
     * check, so callers test it first.
     */
    public boolean hasValidMap() {
        return gMap != null;
    }

    public void moveCamera(CameraPosition position) {
        gMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
    }

    public void animateToLocalPartner(LocalPartner localPartner) {
        animateToLatLng(localPartner.getLatLng());
        // The old highlight is removed at once; the new one is applied later in onPostExecute,
        // after the background lookup.
        setMarkerSelectedColor(lastSelectedMarker, false);

        new ColorMarkerAsyncTask().execute(localPartner);
    }

    public void animateToLocation(Location location) {
        if (location == null) {
            return;
        }

        animateToLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
    }

    public void animateToLatLng(LatLng latLng) {
        // Zoom level 16 is close street level.
        gMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
    }

    public void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
        if (hasValidMap()) {
            gMap.setOnMarkerClickListener(listener);
        }
    }

    public synchronized void clearAllMarkers() {
        if (!hasValidMap()) {
            return;
        }

        // gMap.clear removes every marker, so the index and list are reset with it to stay in
        // step.
        gMap.clear();

        markerMapper.clear();
        markers.clear();

        lastSelectedMarker = null;
    }

    public void setSelectedMarker(Marker marker) {
        setMarkerSelectedColor(lastSelectedMarker, false);
        setMarkerSelectedColor(marker, true);

        lastSelectedMarker = marker;
    }

    private void setMarkerSelectedColor(Marker marker, boolean selected) {
        if (marker != null) {
            // Hue 210 marks the selected marker and hue 0 all others.
            marker.setIcon(BitmapDescriptorFactory.defaultMarker(selected ? 210 : 0));
        }
    }

    public synchronized void addLocalPartners(List<LocalPartner> localPartners) {
        if (!hasValidMap()) {
            return;
        }

        // Replaces the markers instead of adding to them. The lock is reentrant, so this nested
        // synchronized call does not block.
        clearAllMarkers();

        Marker marker;

        int size = localPartners.size();
        for (int i = 0; i < size; i++) {
            marker = gMap.addMarker(new MarkerOptions().position(localPartners.get(i).getLatLng()));
            // The tag holds the list index, so a click listener can map a marker back to its
            // LocalPartner.
            marker.setTag(i);

            markers.add(marker);
            // If two entries share a shop location id, the later index replaces the earlier one.
            markerMapper.append(localPartners.get(i).getShopLocation().getId(), i);
        }
    }

    public void setup() {
        // The map throws SecurityException here unless location permission was granted beforehand.
        gMap.setMyLocationEnabled(true);
        gMap.getUiSettings().setMyLocationButtonEnabled(false);
    }

    public void tearDown() {
        gMap.setMyLocationEnabled(false);
        gMap.getUiSettings().setMyLocationButtonEnabled(false);
    }

    private class ColorMarkerAsyncTask extends AsyncTask<LocalPartner, Void, Marker> {
        @Override
        protected Marker doInBackground(LocalPartner... localPartners) {
            LocalPartner targetLocalPartner = localPartners[0];

            int markerIndex;

            // Reads shared collections off the main thread, holding the same lock the main thread
            // holds while changing them.
            synchronized (MapHandler.this) {
                markerIndex = markerMapper.get(targetLocalPartner.getShopLocation().getId(), -1);

                // get returns the default -1 when the id has no marker.
                if (markerIndex == -1) {
                    // No marker for this shop location
                    return null;
                }

                return markers.get(markerIndex);
            }
        }

        @Override
        protected void onPostExecute(Marker marker) {
            super.onPostExecute(marker);

            setMarkerSelectedColor(marker, true);
            // A null marker, when nothing matched, clears lastSelectedMarker, so nothing stays
            // highlighted.
            lastSelectedMarker = marker;
        }
    }
}

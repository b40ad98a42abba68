// Stands in for play-services-maps' MapView: the real map is loaded from the Google Play services app, which this
// host lacks, so getMapAsync never calls back. This one hands out a GoogleMap that keeps markers and camera; a tap
// near a marker clicks it. Nothing is drawn.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private GoogleMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        map = new GoogleMap(this);
    }

    /** Calls back on the main thread, as the real map does, unless the view is destroyed first. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        mainHandler.post(() -> {
            if (map != null) {
                callback.onMapReady(map);
            }
        });
    }

    // Nothing is rendered, so resuming, pausing and stopping have nothing to start or stop.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        map = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any ACTION_UP counts, even one that ends a drag; the real map clicks a marker only on a
        // tap.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && map != null) {
            map.clickMarkerAt(event.getX(), event.getY());
        }
        return true;
    }
}

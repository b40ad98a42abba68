/*
 * Drives the app from start-up to the shop map as a member standing at a fixed position in Lund,
 * and checks the shop carousel's order, its category filter, a marker tap and the directions link.
 * Each step acts on real views and then waits for the carousel's adapter count or texts to reach
 * the expected value before going on. The first test runs every step on one activity, so each
 * assertion relies on the state the step before it left. The second test reaches the same filtered
 * map straight from an internal link.
 */
package se.elderel.android.discounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLngBounds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import se.elderel.android.AppTestSupport;
import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.LocalDiscountFragment;
import se.elderel.android.fragments.MapFragment;

/** The map of all shops, opened from the local discounts page by a member standing in central Lund. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LocalMapTest extends AppTestSupport {

    @Test
    public void mapListsShopsNearestFirstFiltersByCategoryFollowsAMarkerAndGivesDirections() {
        // The position set here is the start of the directions link asserted at the end, and it is
        // what the nearest-first order is measured from.
        Here.at(55.7047, 13.1910);
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_MAIN));
        Views.find(main.findViewById(R.id.pager), R.id.localButton).performClick();
        Views.settle();
        assertTrue(waitFor(() -> texts(Views.page(main, LocalDiscountFragment.class)).contains("Lokala rabatter"), 5000));
        Views.settle();
        Views.settle();
        Views.find(Views.page(main, LocalDiscountFragment.class), R.id.map_floating_action_button).performClick();
        Views.settle();
        View map = Views.page(main, MapFragment.class);
        RecyclerView carousel = map.findViewById(R.id.recyclerView);
        // All 16 shops load before any filter is applied.
        assertTrue(waitFor(() -> carousel.getAdapter().getItemCount() == 16, 5000));
        assertEquals("the nearest shop first", "Clemenstorget 3", texts(carousel).get(0));

        tap(map.findViewById(R.id.categoriesRecyclerview), "Mat & dryck");
        // Picking the category cuts the carousel from 16 shops to 5.
        assertTrue("the pizzeria's and the café's shops", waitFor(() -> carousel.getAdapter().getItemCount() == 5, 5000));

        // The shop behind the marker is absent from the filtered carousel, so its later appearance
        // can only come from the marker tap.
        assertFalse(texts(carousel).contains("Mårtenstorget 2"));
        // A one-slot array lets the async callback hand the map back, because a lambda cannot
        // assign to a local variable.
        GoogleMap[] googleMap = new GoogleMap[1];
        MapView mapView = map.findViewById(R.id.mapView);
        mapView.getMapAsync(ready -> googleMap[0] = ready);
        waitFor(() -> googleMap[0] != null, 1000);
        LatLngBounds shown = googleMap[0].getProjection().getVisibleRegion().latLngBounds;
        // Converts the marker's coordinates into pixels inside the map view by linear
        // interpolation over the visible bounds. Latitude is flipped because screen y grows
        // downward while latitude grows northward, so a point at the northern edge gives y = 0.
        float x = (float) ((13.1960 - shown.southwest.longitude) / (shown.northeast.longitude - shown.southwest.longitude) * mapView.getWidth());
        float y = (float) ((shown.northeast.latitude - 55.7040) / (shown.northeast.latitude - shown.southwest.latitude) * mapView.getHeight());
        long time = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point, 50 ms apart, make one tap on the marker.
        mapView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue("the carousel shows the shop of the marker", waitFor(() -> texts(carousel).contains("Mårtenstorget 2"), 3000));

        Here.at(55.7047, 13.1910);
        // The condition is never true, so this waits the full 500 ms.
        waitFor(() -> false, 500);
        View card = Views.withText(carousel, "Mårtenstorget 2");
        while (card.getParent() != carousel) card = (View) card.getParent();
        card.findViewById(R.id.navigateView).performClick();
        // saddr is the member's position, with 13.1910 printed as 13.191 as a double; daddr is the
        // tapped marker's shop at 55.704, 13.196.
        assertEquals("http://maps.google.com/maps?saddr=55.7047,13.191&daddr=55.704,13.196", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void aMapLinkWithACategoryShowsOnlyItsShops() {
        Here.at(55.7047, 13.1910);
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_MAIN));
        // This link yields the same five shops as tapping "Mat & dryck" in the first test.
        main.handleInternalNavigation("map/category/1");
        Views.settle();
        RecyclerView carousel = Views.page(main, MapFragment.class).findViewById(R.id.recyclerView);
        assertTrue("the pizzeria's and the café's shops", waitFor(() -> carousel.getAdapter().getItemCount() == 5, 5000));
    }
}

/*
 * Launches the app, listens on the measurement SDK for every logged event, opens the articles
 * screen from the drawer, and waits for both the menu-click event and the screen view it should
 * log.
 */
package se.elderel.android.content;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;

/**
 * Firebase's measurement service is a process-wide singleton that follows the activities of the first Application it
 * sees; Robolectric makes an Application per test but one process per sandbox, so this test asks for a sandbox of its
 * own (any instrumentedPackages setting of its own gives one), as a device gives the app a fresh process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.google.android.gms.measurement")
public class AnalyticsTest extends ContentTestSupport {

    /** Firebase Analytics (the real package) hands every logged event to its listeners, as it does to In-App Messaging. */
    @Test
    public void eventsAndScreenViewsReachFirebaseAnalytics() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted at install on a device; analytics does nothing without them.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK);
        // The listener is registered after launch, so only events from here on are caught.
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_MAIN));
        // Copy-on-write lets the waits read the list while the listener appends to it.
        List<String> logged = new CopyOnWriteArrayList<>();
        // Records each event as name:value, where value is _sn for an _vs event that carries it
        // and item_name otherwise; opening articles should give menu_item_click:blog.
        AppMeasurementSdk.getInstance(app).registerOnMeasurementEventListener((origin, name, params, time) ->
                logged.add(name + ":" + params.getString(params.containsKey("_sn") && name.equals("_vs") ? "_sn" : "item_name")));

        openFromDrawer(main, main.getString(R.string.localized_menu_articles));
        // Logging is asynchronous, so the event is polled for up to 10 s, with the list as the
        // failure message.
        assertTrue(logged.toString(), waitFor(() -> logged.contains("menu_item_click:blog"), 10000));
        assertTrue(logged.toString(), waitFor(() -> logged.contains("_vs:Article list screen"), 10000));
    }
}

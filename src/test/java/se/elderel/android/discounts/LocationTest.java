/*
 * Tests how the splash screen asks for the location permission and what follows either answer.
 * answerAtSplash starts the splash, checks that it asks for fine location and waits without moving
 * on, and then delivers the answer the way the system would. It returns the intent the splash
 * starts next, which each test uses to build the main activity. When location is allowed, the fix
 * set beforehand becomes the app's last known location and drives the distances shown to shops.
 */
package se.elderel.android.discounts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import se.elderel.android.AppTestSupport;
import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.SplashActivity;
import se.elderel.android.classes.LocationManager;
import se.elderel.android.fragments.LocalDiscountFragment;

/** Location for discounts: asked for at the splash, and the fix it gives used for the distances to shops. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LocationTest extends AppTestSupport {

    /**
     * One array serves as both the expected request and the permission granted, so the two cannot
     * drift apart.
     */
    private static final String[] FINE = {Manifest.permission.ACCESS_FINE_LOCATION};

    /** Starts the splash without the location permission and answers its question; returns the next screen's intent. */
    private static Intent answerAtSplash(boolean allow) {
        Application app = RuntimeEnvironment.getApplication();
        // The content providers are started before the splash is built.
        startContentProviders(app);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash.get()).getLastRequestedPermission();
        assertArrayEquals(FINE, asked.requestedPermissions);
        // Robolectric records the permission question as a started activity; reading it here
        // removes it from the queue, so the next check sees only what the splash starts itself.
        assertEquals("the permission question", "android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash.get()).getNextStartedActivity().getAction());
        // After 1.5 s with no answer, the queue must still be empty, which shows that the splash
        // does not go on before the user answers.
        waitFor(() -> false, 1500);
        assertNull("the splash waits for the answer", shadowOf(splash.get()).getNextStartedActivity());

        // The permission is granted before the result is delivered, so code that checks the
        // permission inside the callback sees it as granted.
        if (allow) shadowOf(app).grantPermissions(FINE);
        splash.get().onRequestPermissionsResult(asked.requestCode, FINE,
                new int[] {allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the intent the splash starts; the wait is long
        // because the splash may pause before it hands over.
        assertTrue("the splash hands over", waitFor(() -> (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null, 15000));
        return next[0];
    }

    @Test
    public void allowedAtTheSplashTheFixGivesDistancesToShops() {
        // The fix must exist before the splash runs, so the permission callback finds it.
        Here.at(55.7050, 13.1860);
        Intent next = answerAtSplash(true);
        // This is the app's own location manager, not Android's; its last known location must
        // equal the fix set above to within 1e-9 degrees.
        Location fix = LocationManager.getInstance().getLastKnownLocation();
        assertEquals(55.7050, fix.getLatitude(), 1e-9);
        assertEquals(13.1860, fix.getLongitude(), 1e-9);

        SlidingContentActivity main = Robolectric.buildActivity(SlidingContentActivity.class, next).setup().visible().get();
        waitFor(() -> false, 1500);
        Views.find(main.findViewById(R.id.pager), R.id.localButton).performClick();
        Views.settle();
        View page = Views.page(main, LocalDiscountFragment.class);
        assertTrue(waitFor(() -> texts(page).contains("Lokala rabatter"), 5000));
        RecyclerView list = page.findViewById(R.id.recyclerview);
        // The nearby row is last in the list, so the list scrolls to the final item to lay it out.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(waitFor(() -> texts(page).contains("Nära dig"), 2000));
        // The shown distance to the nearest shop comes from the fix set at the start of the test.
        assertTrue("the pizzeria's nearest shop, Clemenstorget 3: " + texts(page), texts(page).contains("210 m"));
    }

    @Test
    public void deniedAtTheSplashTheAppStillStarts() {
        Intent next = answerAtSplash(false);
        // A denied permission still leads to an intent that builds a working main activity.
        assertNotNull(Robolectric.buildActivity(SlidingContentActivity.class, next).setup().get());
    }
}

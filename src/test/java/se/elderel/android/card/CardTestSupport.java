/*
 * Gives card-screen tests a logged-in start and a controllable clock. logIn posts a seed member's
 * credentials and hands the token answer to the user service. launchAs pauses choreographer frames
 * before logging in and starting the main activity, so that afterwards advance and waitRunning
 * move time forward; waitRunning also drains started services on each poll so their work lands as
 * on a device. The other helpers read the screen: tabs, added fragments, and the text of a QR code
 * in an image view.
 */
package se.elderel.android.card;

import static org.robolectric.Shadows.shadowOf;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import se.elderel.android.AppTestSupport;
import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.helper.ElderelApplication;

/** Logs a seed member in as the app's log-in does (POST /login, tokens saved by the user service), then starts the app. */
public abstract class CardTestSupport extends AppTestSupport {

    /**
     * LocalBroadcastManager is a static singleton that outlives each test's Application: receivers of earlier tests'
     * fragments (never paused) would still get this test's broadcasts.
     */
    @Before
    public void forgetEarlierReceivers() throws Exception {
        // Nulling the private singleton field by reflection makes the next getInstance build a
        // fresh manager with no receivers; this depends on the library keeping that field name.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    public static void logIn(String email, String password) throws Exception {
        // The answer body is parsed as a JSON object; a body that is not one makes the JSONObject
        // constructor throw, and the test fails before anything is saved.
        String tokens = call("POST", "https://api.cardapp.example/login", null,
                new JSONObject().put("username", email).put("password", password).toString());
        ElderelApplication.getUserService().saveAccessToken(new JSONObject(tokens));
    }

    /** The card screen's confetti never ends: frames then run only as the test's clock moves (waitFor). */
    public static SlidingContentActivity launchAs(String email, String password) throws Exception {
        // Paused before launch, so that even the activity's first frames are held back.
        ShadowChoreographer.setPaused(true);
        logIn(email, password);
        return launch(new Intent(Intent.ACTION_MAIN));
    }

    /** Robolectric only records started services where a device runs them: runs each started IntentService. */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() {
        Intent intent;
        // Drains the queue: each pass takes the next recorded start until none is left, so
        // services started while one is handled are picked up in the same loop.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<?> type = Class.forName(intent.getComponent().getClassName());
                // Started services of other kinds are still taken off the queue but are not run.
                if (IntentService.class.isAssignableFrom(type)) {
                    Robolectric.buildIntentService((Class<IntentService>) type, intent).create().handleIntent().destroy();
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** waitFor, with started services run as a device would run them. */
    public static boolean waitRunning(BooleanSupplier condition, long millis) {
        return waitFor(() -> {
            runStartedServices();
            return condition.getAsBoolean();
        }, millis);
    }

    /** Moves the main looper's clock frame by frame, running the frames of animations on the way. */
    public static void advance(long millis) {
        // Steps of 16 ms, about one frame at 60 Hz; the last step can overshoot, so 100 ms gives 7
        // steps, 112 ms in all.
        for (long time = 0; time < millis; time += 16) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /**
     * position counts from 0; a position with no tab makes getTabAt return null and this throws.
     */
    public static void selectTab(SlidingContentActivity main, int position) {
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(position).select();
    }

    /** The added fragment of that class in the activity (dialogs, switched-in content, event pages), or null. */
    public static <T extends Fragment> T dialog(SlidingContentActivity main, Class<T> type) {
        // Looks only at the activity's top-level fragment manager, not at child fragments, and
        // returns the first match.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) return type.cast(fragment);
        }
        return null;
    }

    /** The value of the QR code that the image view shows, read as a scanner reads it. */
    public static String qrValue(ImageView view) throws Exception {
        // The view must hold a BitmapDrawable; any other drawable fails the cast.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer thresholds the luminance into black and white; decode throws when it
        // finds no QR code, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    public static Fragment tabFragment(SlidingContentActivity main, int position) {
        return main.getStubFragmentAt(position).getFragment();
    }
}

/*
 * Shared base of the Robolectric tests: it starts the local server once per class, resets
 * process-wide state before each test, and drives the app through its real start path. launch
 * builds SplashActivity, waits for the intent it starts toward SlidingContentActivity, and builds
 * the main screen from that intent. Tests then find and tap views by their shown text and poll
 * with waitFor, while call reaches the server directly.
 */
package se.elderel.android;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.time.Duration;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs the app as a user starts it: the stand-in server up, SplashActivity started, then the main screen. */
public abstract class AppTestSupport {

    @BeforeClass
    public static void startServer() throws Exception {
        // start returns at once when the port already answers, so running it for every test class
        // is harmless.
        StandInServer.start();
    }

    /**
     * A device starts each run in a new process: LocalBroadcastManager's instance (a static) is new, so screens of an
     * earlier test hear nothing of this one. Animations are off, as on a test device (the card's confetti never ends).
     */
    @Before
    public void freshProcess() throws Exception {
        // Nulling the private static field makes the next getInstance build a new instance. It
        // relies on the library's field name and throws NoSuchFieldException if that name changes.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        ValueAnimator.setDurationScale(0f);
    }

    /** Idles the main looper while background requests run, until the condition holds or the time is up. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            // Each round runs main-looper tasks due within 20 ms of looper time, then sleeps 20 ms
            // of real time so background threads can post their results. With millis 1000, that is
            // at most about 50 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /** Starts the app from SplashActivity, the location permission granted, and returns the main screen. */
    public static SlidingContentActivity launch(Intent splashIntent) {
        Application app = RuntimeEnvironment.getApplication();
        startContentProviders(app);
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WAKE_LOCK, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup();
        Intent[] next = new Intent[1];
        waitFor(() -> {
            // getNextStartedActivity consumes each intent it returns, so every round drains all
            // started intents and keeps the one aimed at SlidingContentActivity; the others are
            // dropped.
            for (Intent started; (started = shadowOf(splash.get()).getNextStartedActivity()) != null; ) {
                if (started.getComponent() != null && started.getComponent().getClassName().equals(SlidingContentActivity.class.getName())) next[0] = started;
            }
            return next[0] != null;
        }, 15000);
        // The result of waitFor is ignored; this check fails with a clear message after 15
        // seconds.
        if (next[0] == null) throw new AssertionError("the splash did not hand over");
        // Reusing the splash's intent gives the main screen the extras it would get on a device;
        // visible attaches the window so views measure and draw.
        SlidingContentActivity main = Robolectric.buildActivity(SlidingContentActivity.class, next[0]).setup().visible().get();
        // The condition never holds, so this idles the whole 1.5 seconds and lets the main
        // screen's first requests come back before the caller looks.
        waitFor(() -> false, 1500);
        return main;
    }

    /** Robolectric creates no content provider of the manifest; a device creates them all when the app starts. */
    @SuppressWarnings("unchecked")
    public static void startContentProviders(Application app) {
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers) {
                // Each provider is built by class name with its ProviderInfo, so its authority
                // matches the manifest.
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A call to the stand-in server, as a test reads or sets its state; the body of the answer, whatever its status. */
    public static String call(String method, String url, String token, String jsonBody) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            if (token != null) connection.setRequestProperty("Authorization", "Bearer " + token);
            if (jsonBody != null) {
                // setDoOutput must precede getOutputStream; the body is written before
                // getResponseCode sends the request.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                connection.getOutputStream().write(jsonBody.getBytes(StandardCharsets.UTF_8));
            }
            // Statuses from 400 up are read from the error stream, so a failing call returns its
            // error body rather than throwing; with no error stream, the result is an empty
            // string.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            try (in) {
                return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lists the non-empty texts of shown TextViews under the view, depth first in child order. A
     * view that is not VISIBLE hides its whole subtree, but clipping and scrolling are not
     * checked.
     */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** The shown view whose text is the given one, or null. */
    public static View withText(View view, String text) {
        // Returns the first match in depth-first order; contentEquals compares characters, so
        // styled text matches by its plain characters.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text where the user would: on it, or on the nearest clickable view holding it, once it shows. */
    public static void tap(View root, String text) {
        waitFor(() -> withText(root, text) != null, 10000);
        View view = withText(root, text);
        if (view == null) throw new AssertionError("'" + text + "' is not shown in " + texts(root));
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        // Idles 300 ms so the click's effects run before the next step.
        waitFor(() -> false, 300);
    }

    public static boolean showsText(View root, String part) {
        return texts(root).stream().anyMatch(t -> t.contains(part));
    }

    public static void screenshot(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out, because createBitmap throws for a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

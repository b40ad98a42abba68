/*
 * Static helpers. dp conversion multiplies by the display density and rounds, and the display size
 * methods fill a fresh DisplayMetrics from the activity's default display.
 */
package se.elderel.android.helper;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import se.elderel.android.BuildConfig;

/**
 * Screen sizes, dp conversion and the app version sent to the server.
 */
public class DeviceUtil {

    /**
     * Uses the system display density, so it needs no Context.
     */
    public static int dpToPx(int dp) {
        return dpToPx(Resources.getSystem(), dp);
    }

    public static int dpToPx(Resources resources, int dp) {
        // Example: 16 dp at density 2.75 gives 44 px.
        return Math.round(dp * resources.getDisplayMetrics().density);
    }

    /**
     * The version name, e.g. "8.0.1", as session-start also sends it.
     */
    public static String getAppVersionText() {
        return BuildConfig.VERSION_NAME;
    }

    public static int getDisplayWidth(Activity activity) {
        return getDisplayMetrics(activity).widthPixels;
    }

    public static int getDisplayHeight(Activity activity) {
        return getDisplayMetrics(activity).heightPixels;
    }

    /**
     * The whole display, with its top-left corner at 0,0.
     */
    public static Rect getDisplayRect(Activity activity) {
        DisplayMetrics metrics = getDisplayMetrics(activity);
        return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    private static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics reports the area available to the app, which can leave out system bars, so
        // the height can be smaller than the physical screen.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}

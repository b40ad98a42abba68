/*
 * Wraps an app package name and an activity so that goTo opens that package's store listing
 * through IntentHelper; the static helper turns an app-store deep link into the package name.
 */
package se.elderel.android.classes.Navigation;

import android.app.Activity;

import se.elderel.android.helper.IntentHelper;
import se.elderel.android.interfaces.NavigationExecutor;

public class AppStoreView implements NavigationExecutor {

    private Activity activity;
    private String appPackageName;

    public AppStoreView(String appPackageName, Activity activity) {
        this.appPackageName = appPackageName;
        this.activity = activity;
    }

    @Override
    public void goTo() {
        IntentHelper.openAppInPlayStore(activity, appPackageName);
    }
    public  static String parseAppStorePackageName(String url) {
        // The whole string is lowercased and every "appstore/" is removed, so
        // "AppStore/Com.Example" becomes "com.example".
        return url.toLowerCase().replace("appstore/", "");
    }
}

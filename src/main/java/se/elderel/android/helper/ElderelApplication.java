/*
 * Sets up process-wide state before any screen runs and exposes it through static getters: the
 * application context, a preferences handler, a user service, a locale service and the current
 * screen name. The constructor publishes the instance as the static context, so getContext works
 * even before onCreate. attachBaseContext builds the handlers and wraps the base context with the
 * chosen locale before passing it to the superclass. onCreate then rebuilds the preferences
 * handler and user service from the application itself, starts Realm and the download service, and
 * resets the screen name, which onTerminate resets again.
 */
package se.elderel.android.helper;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.multidex.MultiDex;

import io.realm.Realm;

import se.elderel.android.classes.DownloadContentService;
import se.elderel.android.classes.RealmService;
import se.elderel.android.classes.service.UserService;

public class ElderelApplication extends Application {
    private static final String TAG = ElderelApplication.class.getSimpleName();
    private static final int ANALYTICS_DISPATCH_PERIOD_SECONDS = 10;
    public static LocaleService localeService;
    private static Context context;
    private static PreferencesHandler preferencesHandler;
    private static String currentScreenName = "";
    private static UserService userService;
    private Realm realm;

    public ElderelApplication() {
        super();
        context = this;
    }

    public static Context getContext() {
        return context;
    }

    public static PreferencesHandler getPreferencesHandler() {
        return preferencesHandler;
    }

    public static String getCurrentScreenName() {
        return currentScreenName;
    }

    public static void setCurrentScreenName(String currentScreenName) {
        ElderelApplication.currentScreenName = currentScreenName;
    }

    public static UserService getUserService() {
        return userService;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the stored locale so a system configuration change does not replace the app's
        // chosen language.
        new LocaleService().setLocale(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        preferencesHandler = new PreferencesHandler(base);
        userService = new UserService();
        localeService = new LocaleService();
        // The context returned by setLocale is the one handed to the superclass, so application
        // resources resolve in the chosen locale.
        Context cx = localeService.setLocale(base);
        super.attachBaseContext(cx);
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.i(TAG, "onCreate");
        preferencesHandler = new PreferencesHandler(this);
        userService = new UserService();

        // Realm.init has to run before initRealm opens a configuration; the static context is
        // already set by the constructor.
        Realm.init(context);
        RealmService.initRealm(RealmService.getConfig(), context);

        DownloadContentService.getInstance(this);

        currentScreenName = "";
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        currentScreenName = "";
    }
}

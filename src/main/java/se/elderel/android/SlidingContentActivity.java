/*
 * Acts as the main tabbed screen and coordinates startup, session, push, deep link and refresh
 * handling. onCreate builds the handlers and decides whether a forced content reload is due. Once
 * a tab-created broadcast arrives, tabsDidLayout picks a country, adds the start page, exchanges
 * and fetches the access token, starts the session, then handles pushes and deep links in that
 * order. Deep link payloads are parked in pendingPayload until sections are cached and are
 * replayed when the content-loaded broadcast arrives. onPause stores a timestamp that onStart
 * compares against a 60-minute limit to trigger a refresh.
 */
package se.elderel.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.classes.Cache;
import se.elderel.android.classes.CouponService;
import se.elderel.android.classes.DownloadContentService;
import se.elderel.android.classes.LocationManager;
import se.elderel.android.classes.ReactivateService;
import se.elderel.android.classes.alert.AlertProperties;
import se.elderel.android.classes.service.DeepLinkService;
import se.elderel.android.classes.service.PendingChangesService;
import se.elderel.android.classes.service.SessionStartDelegate;
import se.elderel.android.classes.service.SessionStartService;
import se.elderel.android.classes.service.impl.PendingChangesServiceImpl;
import se.elderel.android.classes.service.impl.SessionStartServiceImpl;
import se.elderel.android.classes.service.messaging.InAppMessageService;
import se.elderel.android.classes.service.messaging.InAppMessageServiceImpl;
import se.elderel.android.classes.service.user.authorization.NullableTokenDelegate;
import se.elderel.android.classes.service.user.authorization.TokenDelegate;
import se.elderel.android.country.SmartCountrySwitchDelegate;
import se.elderel.android.country.SmartCountrySwitchProperties;
import se.elderel.android.country.impl.CountryServiceImpl;
import se.elderel.android.country.service.CountryService;
import se.elderel.android.domain.messages.InAppMessage;
import se.elderel.android.domain.pendingchange.PendingChange;
import se.elderel.android.domain.pendingchange.PendingChangeType;
import se.elderel.android.fragments.SelectCountryDialog;
import se.elderel.android.fragments.alert.AppAlertFragment;
import se.elderel.android.fragments.alert.SuperFormAppAlertNavigator;
import se.elderel.android.helper.DateUtil;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.LocaleService;
import se.elderel.android.helper.LogOutManager;
import se.elderel.android.helper.NavigationHelper;
import se.elderel.android.helper.NotificationHandler;
import se.elderel.android.helper.PreferencesHandler;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.country.CountryUtil;
import se.elderel.android.helper.util.BroadcastUtil;
import se.elderel.android.helper.util.FragmentUtil;
import se.elderel.android.interfaces.NavigationPayloadHost;
import se.elderel.android.interfaces.OnTaskCompletedListener;
import se.elderel.android.interfaces.StubFragmentHost;

public class SlidingContentActivity extends BaseActivity implements NavigationPayloadHost, SessionStartDelegate, StubFragmentHost {

    private static final String TAG = SlidingContentActivity.class.getSimpleName();
    /**
     * Set true in onSaveInstanceState; shouldContentBeUpdated reads it back to detect an activity
     * recreated from saved state.
     */
    public static final String BUNDLE_INSTANCE_SAVED = "bundle_extra.instance_saved";
    /**
     * Launch extra read by shouldContentBeUpdated; only together with a saved-state flag does it
     * schedule a reload on the first onStart.
     */
    public static final String BUNDLE_EXTRA_FROM_SPLASH = "bundle_extra.from_splash";
    public static final String BUNDLE_EXTRA_PAYLOAD = "bundle_extra.payload";
    /**
     * Broadcast locally at the start of every back press, before drawer or interceptor handling,
     * so listeners see each press.
     */
    public static final String FILTER_INTENT_ON_BACK_PRESSED = "intentFilter.onBackPressed";
    private PreferencesHandler preferencesHandler;
    private NotificationHandler notificationHandler;
    private InAppMessageService inAppMessageService;
    /**
     * The message the in-app message service chose from the latest session-start list; kept so
     * didHandleDeepLink can pass the same choice to the dialog.
     */
    private InAppMessage pendingInAppMessage;
    /**
     * Set in onCreate, then consumed and cleared in onStart, so the forced refresh runs at most
     * once per creation.
     */
    private boolean downloadContentOnCreate = false;
    /**
     * Deep link payload waiting for cached sections; a second link arriving before content loads
     * overwrites the first.
     */
    private String pendingPayload;
    /**
     * True from onPause until the next onStart or onCreate; exposed through isInBackground().
     */
    private boolean isInBackground = false;

    /**
     * Threshold in minutes; for example, a pause at 10:00 followed by a start at 11:00 gives 60
     * and triggers a refresh, while 10:59 gives 59 and does not.
     */
    private static final int BACKGROUND_TIME_UPDATE_CONTENT_MINUTES = 60;

    private final SessionStartService sessionStartService = new SessionStartServiceImpl();
    private final PendingChangesService pendingChangesService = new PendingChangesServiceImpl();
    private final DeepLinkService deepLinkService = new DeepLinkService();
    private final CountryService countryService = new CountryServiceImpl();

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Marks the saved state so a later recreation from it can be told apart from a fresh
        // launch.
        outState.putBoolean(BUNDLE_INSTANCE_SAVED, true);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isInBackground = false;
        preferencesHandler = new PreferencesHandler(getApplicationContext());
        notificationHandler = new NotificationHandler(getApplicationContext());
        // The in-app message service receives the same deep link service instance the activity
        // uses, so messages and links share one session.
        inAppMessageService = new InAppMessageServiceImpl(ElderelApplication.getPreferencesHandler(),
                notificationHandler, deepLinkService);
        // Needs the launch intent and the saved state; the result is read and cleared in onStart.
        downloadContentOnCreate = shouldContentBeUpdated(savedInstanceState);
    }

    /**
     * Runs each time viewInitReceiver gets a tab-created broadcast. Country selection comes first
     * because, when it has to show the country dialog, the start page is not added; the start page
     * is also skipped when the launch intent carries a push, leaving navigation to the push
     * handler.
     */
    @Override
    public void tabsDidLayout() {
        boolean didSelectCountry = selectCountry();

        if (!notificationHandler.hasPush(getIntent()) && !didSelectCountry) {
            addStartPageFragments();
        }
        preferencesHandler.setFreshOpenAppStart(false);

        // Work is nested: the member id is exchanged for a token first, and the token is fetched
        // and used only after that exchange completes.
        ElderelApplication.getUserService().memberIdToAccessToken(this, new OnTaskCompletedListener() {
            @Override
            public void onTaskCompleted() {

                final ReactivateService reactivateService = new ReactivateService(SlidingContentActivity.this);

                ElderelApplication.getUserService().getAccessToken(new NullableTokenDelegate() {
                    @Override
                    public void onGetAccessToken(String accessToken) {

                        // Asks card listeners to refetch through an app-local broadcast before the
                        // session starts.
                        BroadcastUtil.sendBroadcast(getApplicationContext(), "fetch_cards_intent_filter");
                        sessionStartService.sessionStart(SlidingContentActivity.this, accessToken, SlidingContentActivity.this, preferencesHandler, reactivateService);

                        // Push token registration and coupon checks happen only for a student
                        // login; checkCoupons tests the same flag again.
                        if (preferencesHandler.getStudentLoginStatus()) {
                            notificationHandler.sendPushNotificationTokenIfNeeded(accessToken, SlidingContentActivity.this);
                            checkCoupons(accessToken, preferencesHandler, SlidingContentActivity.this);
                        }

                        // Lists the payload types this handler may act on; "coupon" is absent here
                        // and is handled after the coupon check in checkCoupons. The return value
                        // says whether a push was acted on.
                        boolean pushHandled = notificationHandler.handlePush(getIntent(), accessToken, SlidingContentActivity.this,
                                SlidingContentActivity.this, preferencesHandler,
                                "partner",
                                "section",
                                "category",
                                "newcard",
                                "reactivate",
                                "article",
                                "job",
                                "event",
                                "organization"
                        );

                        // A push present in the intent meant tabsDidLayout skipped the start page,
                        // so when that push was not handled the start page content is downloaded
                        // here instead.
                        if (notificationHandler.hasPush(getIntent()) && !pushHandled) {
                            DownloadContentService.getInstance(SlidingContentActivity.this).getStartPageContent(accessToken);
                        }

                        // Starts deep link handling last; its results come back through
                        // handleDeepLinkedNavigation and didHandleDeepLink.
                        deepLinkService.initSession(SlidingContentActivity.this, SlidingContentActivity.this, getIntent());
                    }
                });
            }
        });
    }

    @Override
    public void handleDeepLinkedNavigation(String payload) {

        // Navigation needs cached sections; without them the payload waits for
        // contentLoadedBroadcastReceiver, which is registered only between onResume and onPause.
        if (Cache.getInstance().isHasCachedSections()) {
            handleInternalNavigation(payload);
        } else {
            pendingPayload = payload;
        }
    }

    @Override
    public void didHandleDeepLink(boolean isDeepLink) {
        // Shows the chosen in-app message once deep link handling ends, whether or not a link was
        // found; pendingInAppMessage is still null if session start has not yet delivered
        // messages.
        displayInAppMessage();
    }

    @Override
    public void handleInternalNavigation(String payload) {
        // Maps the payload to a navigation executor and runs it with this activity as the host.
        NavigationHelper navigationHelper = new NavigationHelper();
        navigationHelper.execute(navigationHelper.getNavigationExecutorByPayload(payload, this, preferencesHandler));
    }

    @Override
    public void onSessionStartShowLogin() {
        showLandingFragment();
    }

    @Override
    public void onReceiveInAppMessages(List<InAppMessage> inAppMessages) {
        pendingInAppMessage = inAppMessageService.getInAppMessageToPresent(inAppMessages);
        displayInAppMessage();
    }

    private void displayInAppMessage() {
        inAppMessageService.displayInAppMessageDialog(pendingInAppMessage, this, getIntent(), this);
    }

    @Override
    public void onSessionStartReceivedPendingChange(List<PendingChange> pendingChanges) {
        // Pending changes are held by pendingChangesService; these host methods only forward to
        // it, passing the activity as context.
        pendingChangesService.didReceivePendingChanges(this, pendingChanges);
    }

    @Override
    public List<PendingChange> getPendingChanges() {
        return pendingChangesService.getPendingChanges();
    }

    @Override
    public void removePendingChange(PendingChangeType pendingChangeType) {
        pendingChangesService.removePendingChange(this, pendingChangeType);
    }

    @Override
    public void addPendingChange(PendingChange pendingChange) {
        pendingChangesService.addPendingChange(this, pendingChange);
    }

    @Override
    public void showAppAlert(AlertProperties alertProperties) {
        AppAlertFragment appAlertFragment = AppAlertFragment.newInstance(alertProperties);
        SuperFormAppAlertNavigator navigator = new SuperFormAppAlertNavigator(this, this, alertProperties);
        // The listener is wired with the fragment manager and navigator before the dialog is
        // shown, so its actions are in place as soon as it appears.
        appAlertFragment.setListener(getSupportFragmentManager(), this, navigator);
        showDialogFragment(appAlertFragment);
    }

    @Override
    public void handleSmartCountrySwitch(SmartCountrySwitchProperties smartCountrySwitchProperties) {
        // Country state is refreshed and the current tab reselected only when the country service
        // reports a change through the delegate.
        countryService.handleSmartCountrySwitch(smartCountrySwitchProperties, new SmartCountrySwitchDelegate() {
            @Override
            public void notifyCountryChange() {
                Log.i(TAG, "Change country to Sweden");
                didChangeCountry();
                selectTabAt(getCurrentTabPosition());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        GoogleAnalyticsHelper.sendInAppStartEvents(this);
        // Both receivers exist only while resumed and onPause unregisters them, so a
        // content-loaded broadcast sent while paused is not delivered and a parked payload waits
        // for the next one.
        LocalBroadcastManager.getInstance(this).registerReceiver(contentLoadedBroadcastReceiver, new IntentFilter("intent_filter.download_content_service"));
        LocalBroadcastManager.getInstance(this).registerReceiver(viewInitReceiver, new IntentFilter("intent_filter_tab_created"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        isInBackground = false;
        LocationManager locationManager = LocationManager.getInstance();

        // Before Android M, location permission is granted at install, so the code connects
        // unconditionally; from M on, it connects only when the runtime permission is granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || locationManager.isLocationPermissionGranted(getApplicationContext())) {
            locationManager.connect(this);
        }

        // Refreshes after 60 or more minutes in the background, or once after a saved-state
        // recreation launched from splash; clearing the flag leaves later starts to the time check
        // alone.
        if (updateTimeLimitReached() || downloadContentOnCreate) {
            // The Crashlytics key is set to true in both cases, including the splash recreation
            // case.
            FirebaseCrashlytics.getInstance().setCustomKey("updateTimeLimitReached", true);
            Log.e(TAG, "App spent enough time in background, updating content...");
            downloadContentOnCreate = false;
            // Jumps to the first tab and shows the loading state before the token fetch that
            // starts the actual reload.
            scrollToFirstTabReset();
            setSectionsLoading();
            refreshDiscountsAfterIdle();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting the cache singleton means the next instance starts without cached sections, so
        // its deep links are parked until content loads.
        Cache.getInstance().resetInstance();
    }

    @Override
    protected void onStop() {
        // Disconnects the location manager that onStart connected.
        LocationManager.getInstance().disconnect();
        Realm.getDefaultInstance().close();
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(FILTER_INTENT_ON_BACK_PRESSED));
        Log.e(TAG, "onBackPressed");
        // Order of precedence: an open drawer closes first, then an installed interceptor consumes
        // the press, and only otherwise does normal back navigation run.
        if (navigationViewHelper.isDrawerOpen()) {
            navigationViewHelper.closeDrawer();
        } else if (backPressInterceptor != null) {
            backPressInterceptor.onBackPressIntercept();
        } else {
            // A deferred content update runs when leaving the last back stack entry, meaning a
            // return to the tab root; the flag is cleared so it runs once.
            if (preferencesHandler.getContentUpdateNeeded() && getSupportFragmentManager().getBackStackEntryCount() == 1) {
                DownloadContentService.getInstance(this).getStartPageContent();
                ElderelApplication.getPreferencesHandler().setContentUpdateNeeded(false);
            }
            goBack();
        }
    }

    @Override
    protected void onPause() {

        BroadcastUtil.unregisterReceivers(this, contentLoadedBroadcastReceiver, viewInitReceiver);
        // Stores the pause time as text; updateTimeLimitReached parses it with the same pattern,
        // so the two patterns must stay identical.
        preferencesHandler.setTimeInBackground("yyyy-MM-dd'T'HH:mm:ss");
        isInBackground = true;
        super.onPause();
    }

    public void openDrawer() {
        navigationViewHelper.openDrawer();
    }

    public boolean isInBackground() {
        return isInBackground;
    }

    /**
     * Clears pending changes by sending an empty list through the same path session start uses,
     * then resets the action bar and selects the first tab. It is also called when a token fetch
     * after idle comes back unauthorized.
     */
    public void logOut() {
        new LogOutManager(this, ElderelApplication.getPreferencesHandler()).logout();
        showLandingFragment();

        onSessionStartReceivedPendingChange(new ArrayList<PendingChange>());

        switchToCustomerSupportActionBar();
        selectTabAt(0);
    }

    /**
     * Returns to tab 0 with the logo and the search button shown.
     */
    public void scrollToFirstTabReset() {
        selectTabAt(0);
        displayLogo();
        displaySearchButton(true);
    }

    /**
     * On a non-first tab with an empty back stack, back jumps to tab 0 instead of leaving; for
     * example, tab 2 with no entries goes to tab 0, while tab 0 with no entries falls through to
     * the default back behaviour, and the action bar is then updated for whatever now shows.
     */
    public void goBack() {
        int currentTabPosition = getCurrentTabPosition();
        if ((getSupportFragmentManager().getBackStackEntryCount() == 0) && currentTabPosition != 0) {
            scrollToFirstTabReset();
        } else {
            super.onBackPressed();
            applyActionBarPolicyOnCurrentTab();
        }
    }

    /**
     * Uses the fragment in the current tab's container, falling back to the tab's stub fragment
     * when that container is still empty.
     */
    public void applyActionBarPolicyOnCurrentTab() {
        int currentTabPosition = getCurrentTabPosition();
        int tabFrame = viewPagerAdapter.getTabFrame(currentTabPosition);
        Fragment fragment = getSupportFragmentManager().findFragmentById(tabFrame);

        if (fragment != null) {
            applyActionBarPolicy(fragment, false);
        } else {
            applyActionBarPolicy(viewPagerAdapter.getStubFragmentAt(currentTabPosition).getFragment(), false);
        }
    }

    public void popBackStack() {
        FragmentUtil.popBackStack(getSupportFragmentManager());
    }

    @Override
    protected void didGetAccessTokenAfterLogin(String accessToken) {
        super.didGetAccessTokenAfterLogin(accessToken);

        // Unlike tabsDidLayout, this sends the push token without checking the student login flag.
        notificationHandler.sendPushNotificationTokenIfNeeded(accessToken, SlidingContentActivity.this);
    }

    /**
     * Works only until a country has been chosen once. Students are fixed to "SE" without a
     * prompt. Others get a country from phone info or locale, and if none is found the dialog is
     * shown and true is returned so tabsDidLayout skips the start page; every other path returns
     * false.
     */
    private boolean selectCountry() {
        LocaleService localeService = new LocaleService();
        boolean didSelectCountry = false;
        boolean isStudent = preferencesHandler.getStudentLoginStatus();
        if (isStudent) {
            if (!preferencesHandler.getDidSelectCountry()) {
                CountryUtil.setCurrentCountry("SE");
                preferencesHandler.setDidSelectCountry(true);
            }
        } else {
            if (!preferencesHandler.getDidSelectCountry()) {
                LocaleService.Country country = CountryUtil.getCountryByPhoneInfoOrLocale(this);
                if (country == null) {
                    Log.e(TAG, "Get country... countryBySimCard NULL!");
                    showDialogFragment(SelectCountryDialog.newInstance());
                    return true;
                }
                Log.e(TAG, "Get country... countryBySimCard  " + country.getCountryName());
                // didChangeLocale runs from the completion callback, while changeCountry and
                // didChangeCountry run straight after this call.
                localeService.changeLocale(this, country.getLanguageCode(), new OnTaskCompletedListener() {
                    @Override
                    public void onTaskCompleted() {
                        didChangeLocale();
                    }
                });
                localeService.changeCountry(country.getCountryName());
                didChangeCountry();

                // Persisting the flag makes later launches skip detection; the dialog path returns
                // before reaching this line.
                ElderelApplication.getPreferencesHandler().setDidSelectCountry(true);
            }
        }

        return didSelectCountry;
    }

    /**
     * Runs only for student logins; once the coupon check completes, the coupon list is refreshed
     * and then any "coupon" push in the launch intent is handled with the same token.
     */
    private void checkCoupons(final String accessToken, final PreferencesHandler preferencesHandler, final Context context) {

        if (preferencesHandler.getStudentLoginStatus()) {
            final CouponService couponService = CouponService.getInstance(preferencesHandler, context);
            couponService.checkCoupons(accessToken, new OnTaskCompletedListener() {
                @Override
                public void onTaskCompleted() {
                    refreshCoupons(couponService);
                    notificationHandler.handlePush(getIntent(), accessToken, SlidingContentActivity.this, SlidingContentActivity.this, preferencesHandler, "coupon");
                }
            });
        }
    }

    private void refreshDiscountsAfterIdle() {
        // Every token outcome leads to a refresh: success uses the token, unauthorized logs out
        // first and refreshes without a token, and any other failure refreshes without a token.
        TokenDelegate tokenDelegate = new TokenDelegate() {
            @Override
            public void onGetAccessTokenSuccess(String accessToken) {
                refreshDiscounts(accessToken);
            }

            @Override
            public void onGetAccessTokenUnauthorized() {
                logOut();
                refreshDiscounts(null);
            }

            @Override
            public void onGetAccessTokenFail(String errorMessage) {
                refreshDiscounts(null);
            }
        };

        ElderelApplication.getUserService().getAccessToken(tokenDelegate);
    }

    private void refreshDiscounts(String accessToken) {
        DownloadContentService downloadContentService = DownloadContentService.getInstance(this);
        checkCoupons(accessToken, preferencesHandler, this);
        // The start page is reloaded unless the launch intent carries a push, which has its own
        // navigation.
        if (!notificationHandler.hasPush(getIntent())) {
            downloadContentService.getStartPageContent(accessToken);
        }
    }

    private boolean updateTimeLimitReached() {
        // For example, a pause stored as 10:15 and a start at 11:20 give 65 minutes, which is at
        // least 60, so the method returns true.
        long minutesSinceLastUpdate = DateUtil.minutesFromNow(preferencesHandler.getTimeInBackground(), "yyyy-MM-dd'T'HH:mm:ss");
        return minutesSinceLastUpdate >= BACKGROUND_TIME_UPDATE_CONTENT_MINUTES;
    }

    /**
     * Returns true only with the from-splash extra plus a saved state carrying the flag; a first
     * launch from splash has a null savedInstanceState and gives false.
     */
    private boolean shouldContentBeUpdated(Bundle savedInstanceState) {

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {

            boolean isFromSplashActivity = bundle.getBoolean(BUNDLE_EXTRA_FROM_SPLASH);
            boolean wasInstanceSaved = savedInstanceState != null ? savedInstanceState.getBoolean(BUNDLE_INSTANCE_SAVED) : false;

            if (isFromSplashActivity && wasInstanceSaved) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replays a parked deep link on the content download broadcast and clears it, so later loads
     * do not navigate again.
     */
    private BroadcastReceiver contentLoadedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!TextUtils.isEmpty(pendingPayload)) {
                handleInternalNavigation(pendingPayload);
                pendingPayload = null;
            }
        }
    };

    /**
     * Each tab-created broadcast reruns the whole tabsDidLayout sequence.
     */
    private BroadcastReceiver viewInitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            tabsDidLayout();
        }
    };
}

/*
 * Hosts the app's tabbed main screen: a ViewPager paired with a TabLayout, a toolbar used as
 * action bar, and one or more navigation drawers, and it swaps fragments into the current tab's
 * frame. Tab presses go through defaultTabListener or an installed interceptor. Page changes go
 * through applyActionBarPolicy, which sets fullscreen, title or logo, elevation and bar visibility
 * from the interfaces the shown fragment implements. Local broadcasts, registered in onResume and
 * removed in onPause, drive button enabling, menu reloads and login handling, and after login a
 * coupon check may turn tab COUPON_TAB_INDEX into the coupon tab. popBackStackOnTabPressed is
 * shared state that rebuilds and selectTabAt switch off briefly, so a selection they trigger
 * leaves the back stack alone.
 */
package se.elderel.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.classes.Cache;
import se.elderel.android.classes.CouponService;
import se.elderel.android.classes.service.database.RealmServiceImpl;
import se.elderel.android.classes.service.user.authorization.NullableTokenDelegate;
import se.elderel.android.fragments.CouponListFragment;
import se.elderel.android.fragments.DiscountHomeFragment;
import se.elderel.android.fragments.ProfileInfoFragment;
import se.elderel.android.fragments.ShowCardFragment;
import se.elderel.android.fragments.StubFragment;
import se.elderel.android.helper.ActionBarHelper;
import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.helper.LocaleService;
import se.elderel.android.helper.NavigationViewHelper;
import se.elderel.android.helper.PreferencesHandler;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.fragment.FragmentHelper;
import se.elderel.android.helper.util.BroadcastUtil;
import se.elderel.android.helper.util.FragmentUtil;
import se.elderel.android.interfaces.ActionBarTitleTabFragment;
import se.elderel.android.interfaces.ActionBarVisibility;
import se.elderel.android.interfaces.BackPressInterceptor;
import se.elderel.android.interfaces.FullScreenWindowedFragment;
import se.elderel.android.interfaces.NoActionBarElevation;
import se.elderel.android.interfaces.OnTaskCompletedListener;
import se.elderel.android.interfaces.TabFragment;
import se.elderel.android.interfaces.TabPressInterceptor;
import se.elderel.android.listener.ActionBarHost;
import se.elderel.android.listener.FavoriteDelegate;
import se.elderel.android.listener.TabFragmentHost;
import se.elderel.android.view.ViewPagerAdapter;

/**
 * BaseActivity which shows the tabbed screen.
 */
public class BaseActivity extends AppCompatActivity implements ActionBarHost, TabFragmentHost {
    public static final String TAG = "BaseActivity";
    @SuppressWarnings("WeakerAccess")
    protected ActionBarHelper actionBarHelper;
    @SuppressWarnings("WeakerAccess")
    protected NavigationViewHelper navigationViewHelper;
    @SuppressWarnings("WeakerAccess")
    protected ViewPagerAdapter viewPagerAdapter;
    @SuppressWarnings("WeakerAccess")
    protected TabLayout tabLayout;
    @SuppressWarnings("WeakerAccess")
    protected ViewPager viewPager;
    @SuppressWarnings("WeakerAccess")
    protected TabPressInterceptor tabPressInterceptor;
    @SuppressWarnings("WeakerAccess")
    protected BackPressInterceptor backPressInterceptor;
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    /**
     * Holds the main drawer helper plus any helper added by createFragmentActionBar; setupMenu and
     * onConfigurationChanged walk this list so every drawer gets the same menu and configuration
     * updates.
     */
    private List<NavigationViewHelper> navigationViewHelpers = new ArrayList<>();
    /**
     * Read by defaultTabListener on each selection; it is true except while didChangeCountry,
     * setUpCouponActionBar or selectTabAt temporarily set it, and each of them sets it back to
     * true afterwards.
     */
    private boolean popBackStackOnTabPressed = true;
    private static final boolean POP_BACK_STACK_ON_TAB_PRESSED = true;
    /**
     * Source of the menu categories when setupMenu is asked to reload them.
     */
    private RealmServiceImpl realmService = new RealmServiceImpl();
    private FragmentHelper fragmentHelper;
    private PreferencesHandler preferencesHandler;
    /**
     * previousUiVisibility and previousStatusBarColor always hold the window state left by the
     * latest toggleFullScreenWindow call.
     */
    private int previousUiVisibility;
    private int previousStatusBarColor;
    /**
     * Captured in onCreate before the first fullscreen toggle, so these keep the window's own
     * starting flags and status bar color.
     */
    private int defaultUiVisibility;
    private int defaultStatusBarColor;

    @Override
    public void selectTabAt(int index) {
        // Pops the back stack on selection, because the constant is true.
        selectTabAt(index, POP_BACK_STACK_ON_TAB_PRESSED);
    }

    @Override
    public StubFragment getStubFragmentAt(int position) {
        return viewPagerAdapter.getStubFragmentAt(position);
    }

    @Override
    public void switchContent(Fragment fragment, boolean animate) {
        switchContent(fragment, animate, false);
    }

    @Override
    public void switchContent(Fragment fragment) {
        switchContent(fragment, false, false);
    }

    @Override
    public void switchContent(Fragment fragment, boolean animate, boolean addToBackStack) {
        // Does nothing for a null fragment, a finishing activity or a fragment that is already
        // added, so a repeated call with the same instance is ignored.
        if (fragment != null && !isFinishing() && !fragment.isAdded()) {
            // The fragment always goes into the frame of the tab currently shown, e.g. tab 2's
            // frame while the pager is on page 2.
            int frameId = viewPagerAdapter.getTabFrame(getCurrentTabPosition());
            fragmentHelper.updateFragment(fragment, frameId, getSupportFragmentManager(), animate, addToBackStack);
        }
    }

    @Override
    public void showDialogFragment(AppCompatDialogFragment dialogFragment) {
        fragmentHelper.showDialogFragment(dialogFragment, getSupportFragmentManager());
    }

    @Override
    public void setAppBarLayoutExpanded(boolean expanded, boolean withAnimation) {
        if (appBarLayout != null) {
            appBarLayout.setExpanded(expanded, withAnimation);
        }
    }

    @Override
    public void setActionBarElevation(float f) {
        // Elevation is applied only above API level 21 and only once the app bar layout has been
        // found in createToolBar.
        if (Build.VERSION.SDK_INT > 21 && appBarLayout != null) {
            appBarLayout.setElevation(f);
        }
    }

    private BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BaseActivity.this.didLogOut();
        }
    };

    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BaseActivity.this.didLogIn();
        }
    };

    private BroadcastReceiver downloadBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // "result.success" enables the buttons and rebuilds every drawer menu with categories
            // read from Realm; "result.started" and any other result disable the buttons.
            if (intent.getStringExtra("bundle_extra.result").equals("result.success")) {
                // Content has downloaded successfully
                setActionBarButtonsEnabled(true);
                setupMenu(true);

            } else if (intent.getStringExtra("bundle_extra.result").equals("result.started")) {
                setActionBarButtonsEnabled(false);

            } else {
                setActionBarButtonsEnabled(false);
            }
        }
    };

    private TabLayout.OnTabSelectedListener defaultTabListener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // An installed interceptor takes the whole selection: it gets this listener and the
            // tab, and none of the steps below run, so it can call onTabSelected itself later.
            if (tabPressInterceptor != null) {
                tabPressInterceptor.tabPressIntercept(defaultTabListener, tab);
                return;
            }

            viewPager.setCurrentItem(tab.getPosition());
            StubFragment stubFragment = viewPagerAdapter.getStubFragmentAt(tab.getPosition());

            if (stubFragment != null && stubFragment.getFragment() instanceof TabFragment) {
                // A tab fragment always gets the 4 dp elevation before it is told it was selected,
                // which resets a 0 elevation left by a NoActionBarElevation page.
                setActionBarElevation(DeviceUtil.dpToPx(4));
                ((TabFragment) stubFragment.getFragment()).onTabSelected();
            }

            // The cast needs the running activity to be a SlidingContentActivity; the pop is
            // skipped while a rebuild or selectTabAt(index, false) has cleared the flag.
            if (popBackStackOnTabPressed) {
                ((SlidingContentActivity) BaseActivity.this).popBackStack();
            }

            // Runs last, after the page and back stack have changed.
            actionBarHelper.onTabPress(BaseActivity.this, tabLayout, viewPagerAdapter, tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            StubFragment stubFragment = viewPagerAdapter.getStubFragmentAt(tab.getPosition());
            if (stubFragment != null && stubFragment.getFragment() instanceof TabFragment) {
                ((TabFragment) stubFragment.getFragment()).onTabReSelected();
            }
        }
    };

    @Override
    @SuppressWarnings("checkstyle:MagicNumber")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the content draw behind the system bars; the inset listeners in createTabs and
        // createActionBar then pad the tab bar and toolbar back out of the bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // Created first because the locale, createTabs (through ViewPagerAdapter) and the login
        // checks below all read from it.
        preferencesHandler = new PreferencesHandler(this);
        actionBarHelper = new ActionBarHelper();
        fragmentHelper = new FragmentHelper();
        // Must run before toggleFullScreenWindow(true, false); otherwise the defaults would
        // capture the fullscreen flags and the transparent color.
        defaultUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
        defaultStatusBarColor = getWindow().getStatusBarColor();
        toggleFullScreenWindow(true, false);

        // Runs before setContentView, so the locale is changed before any view is inflated.
        new LocaleService()
                .changeLocale(this, preferencesHandler.getLocale());

        setContentView(R.layout.content_frame_scrollable);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        navigationViewHelpers = new ArrayList<>();

        // Order matters: createToolBar sets the toolbar as action bar and builds the tabs,
        // createNavigationDrawer makes navigationViewHelper, and createActionBar passes that
        // helper on, so it would get null if run earlier.
        createToolBar();
        createNavigationDrawer();
        createActionBar();

        // Only logged-in users can get the coupon tab; setUpCouponActionBar checks the login
        // status again because it is also called from async callbacks.
        if (preferencesHandler.getStudentLoginStatus()) {
            setUpCouponActionBar();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the drawer toggle indicator with the drawer state once the activity state has been
        // restored; only the main helper is synced here, while fragment helpers sync in
        // createFragmentActionBar.
        navigationViewHelper.getActionBarDrawerToggle().syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (NavigationViewHelper nvh : navigationViewHelpers) {
            if (nvh != null) {
                nvh.getActionBarDrawerToggle().onConfigurationChanged(newConfig);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Receivers are only attached between onResume and onPause, so broadcasts sent while the
        // activity is in the background are not handled here.
        BroadcastUtil.unregisterReceivers(this, downloadBroadCastReceiver, logoutReceiver, loginReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();

        LocalBroadcastManager.getInstance(this).registerReceiver(
                downloadBroadCastReceiver, new IntentFilter("intent_filter.download_content_service"));

        LocalBroadcastManager.getInstance(this).registerReceiver(
                logoutReceiver, new IntentFilter("intent_filter.log_out"));

        LocalBroadcastManager.getInstance(this).registerReceiver(
                loginReceiver, new IntentFilter("intent_filter.log_in"));

        // With sections already cached the buttons are enabled right away, without waiting for a
        // download success broadcast, and the favorite button is hidden.
        if (Cache.getInstance().isHasCachedSections()) {
            setActionBarButtonsEnabled(true);
            ActionBar actionBar = getSupportActionBar();
            actionBarHelper.toggleToolbarButton(actionBar, R.id.favoriteButton, false);
        }
    }

    @Override
    public void displayActionBar(boolean display, int showTabLayout) {
        ActionBar actionBar = getSupportActionBar();
        actionBarHelper.toggleActionBar(actionBar, display);
        toggleTabLayout(showTabLayout);
    }

    /**
     * Toggle fullscreen windows
     */
    public void toggleFullScreenWindow(boolean hide, boolean setByActionBarPolicy) {
        Window window = getWindow();

        if (hide) {
            // Hiding keeps the layout stable and lets content extend under a transparent status
            // bar.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);

        } else {
            // With setByActionBarPolicy the last stored state is put back: after the fullscreen
            // call in onCreate, a call with (false, true) re-applies the fullscreen flags and
            // transparent color, while (false, false) restores the defaults captured in onCreate.
            if (setByActionBarPolicy) {
                window.getDecorView().setSystemUiVisibility(previousUiVisibility);
                window.setStatusBarColor(previousStatusBarColor);

            } else {
                window.getDecorView().setSystemUiVisibility(defaultUiVisibility);
                window.setStatusBarColor(defaultStatusBarColor);
            }
        }

        // Stores whatever state this call left, which is what the next (false, true) call will
        // restore.
        previousUiVisibility = window.getDecorView().getSystemUiVisibility();
        previousStatusBarColor = window.getStatusBarColor();
    }

    @Override
    public void displayLogo() {
        ActionBar actionBar = getSupportActionBar();
        // Shows the logo and hides the title text, passing an empty title.
        actionBarHelper.toggleTitle(actionBar, View.VISIBLE, View.GONE, "");
    }

    @Override
    public void displayTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        actionBarHelper.toggleTitle(actionBar, View.GONE, View.VISIBLE, title);
    }

    @Override
    public void toggleTabLayout(int visibility) {
        if (tabLayout != null) {
            tabLayout.setVisibility(visibility);

            // Leave room below the view pager while the tab bar is displayed
            if (visibility == View.VISIBLE) {
                // The pager gets a 48 dp bottom margin while the tab bar is visible and none when
                // it is GONE; View.INVISIBLE keeps the current margin.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
                params.bottomMargin = DeviceUtil.dpToPx(48);
                viewPager.setLayoutParams(params);
            } else if (visibility == View.GONE) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
                params.bottomMargin = 0;
                viewPager.setLayoutParams(params);
            }
        }
    }

    @Override
    public void displayFavoriteButton(boolean showFavorite, boolean enabled, FavoriteDelegate delegate) {
        ActionBar actionBar = getSupportActionBar();
        // The two button flags are opposite here and in displaySearchButton, so only one of the
        // two buttons is shown, and hideRightIcon passes false for both.
        actionBarHelper.toggleToolbarButtons(actionBar, !showFavorite, showFavorite);
        actionBarHelper.attachFavoriteButtonToDelegate(actionBar, this, delegate);
    }

    @Override
    public void hideRightIcon() {
        ActionBar actionBar = getSupportActionBar();
        actionBarHelper.toggleToolbarButtons(actionBar, false, false);
    }

    @Override
    public void displaySearchButton(boolean showSearchButton) {
        ActionBar actionBar = getSupportActionBar();
        actionBarHelper.toggleToolbarButtons(actionBar, showSearchButton, !showSearchButton);
    }

    public void setForcePopBackStackCouponFragment() {
        // Needs the fragment at COUPON_TAB_INDEX to be a CouponListFragment; any other fragment
        // makes the cast fail.
        CouponListFragment couponListFragment = (CouponListFragment) viewPagerAdapter.getTabFragmentAt(ViewPagerAdapter.COUPON_TAB_INDEX);
        couponListFragment.setForcePopBackStack(true);
    }

    public int getCurrentTabPosition() {
        if (viewPager != null) {
            // Returns 0 before createTabs has found the pager.
            return viewPager.getCurrentItem();
        }

        return 0;
    }

    /**
     * Sets the back press interceptor
     */
    public void setBackPressInterceptor(BackPressInterceptor backPressInterceptor) {
        this.backPressInterceptor = backPressInterceptor;
    }

    /**
     * Sets the tab press interceptor
     */
    public void setTabPressInterceptor(TabPressInterceptor tabPressInterceptor) {
        this.tabPressInterceptor = tabPressInterceptor;
    }

    public void didChangeLocale() {
        // Rebuilds every drawer menu with categories reloaded from Realm.
        setupMenu(true);
        // The stored start page holds the texts of the old language: it is downloaded again.
        ElderelApplication.getPreferencesHandler().setContentUpdateNeeded(true);
        reloadSections();
        // The profile tab sets its texts as it is selected, and the settings screen opens above it.
        Fragment profile = viewPagerAdapter.getTabFragmentAt(ViewPagerAdapter.MORE_TAB_INDEX);
        // The profile tab is refreshed only when its view exists, so a tab that was never created
        // is skipped.
        if (profile instanceof ProfileInfoFragment && profile.getView() != null) ((ProfileInfoFragment) profile).onTabSelected();
    }

    /**
     * Rebuilds the card tab and the menu after a country change and flags content for update.
     */
    public void didChangeCountry() {
        // Order matters: the adapter list is changed and the adapter notified before setTabIcons,
        // because TabLayout, set up with the pager, repopulates its tabs when the adapter changes
        // and the icons have to go on the new tabs.
        popBackStackOnTabPressed = false;

        viewPagerAdapter.updateFragmentListCardTab();
        viewPagerAdapter.notifyDataSetChanged();
        viewPagerAdapter.setTabIcons(this, tabLayout, true);
        // Drawer menus are rebuilt without categories.
        setupMenu(false);
        popBackStackOnTabPressed = true;

        // Both flags are stored in the application-wide preferences handler, not the one held by
        // this activity.
        ElderelApplication.getPreferencesHandler().setContentUpdateNeeded(true);
        ElderelApplication.getPreferencesHandler().setUpdateArticles(true);
    }

    /**
     * Sets the toolbar as action bar and creates the tab layout.
     */
    @SuppressWarnings("WeakerAccess")
    public void createToolBar() {
        appBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
        setSupportActionBar(toolbar);

        createTabs();
    }

    /**
     * Call-back for when a user logs out
     */
    @SuppressWarnings("WeakerAccess")
    public void didLogOut() {
    }


    /**
     * Call back for login
     */
    public void didLogIn() {
        // Resets the stored device token before the new access token is requested.
        if (preferencesHandler != null) {
            preferencesHandler.setDeviceToken("");
        }

        // The token arrives through a callback, and didGetAccessTokenAfterLogin does the rest of
        // the login handling.
        ElderelApplication.getUserService().getAccessToken(new NullableTokenDelegate() {
            @Override
            public void onGetAccessToken(String accessToken) {
                didGetAccessTokenAfterLogin(accessToken);
            }
        });
    }

    /**
     * Refresh Coupon tab with new update
     */
    public void refreshCoupons(CouponService couponService) {
        // Resets coupons when slot 3 holds the coupon list, then points the stub at that same
        // fragment again; otherwise sets up the coupon tab, now that coupons may exist.
        Fragment currentTabFragment = viewPagerAdapter.getTabFragmentAt(ViewPagerAdapter.COUPON_TAB_INDEX);
        // The fragment is reset in place and set on the stub again, so the tab keeps the same
        // instance.
        if (currentTabFragment instanceof CouponListFragment) {
            ((CouponListFragment) currentTabFragment).resetCoupons(couponService);
            StubFragment stubFragment = viewPagerAdapter.getStubFragmentAt(ViewPagerAdapter.COUPON_TAB_INDEX);
            if (stubFragment != null) {
                stubFragment.setFragment(currentTabFragment);
            }
        } else {
            setUpCouponActionBar();
        }
    }

    public void setUpCouponActionBar() {
        // Returns without changes when the activity is finishing or destroyed or the user is not
        // logged in, which matters because coupon checks complete asynchronously.
        if (!isFinishing() && !isDestroyed() && preferencesHandler.getStudentLoginStatus()) {
            CouponService instance = CouponService.getInstance(preferencesHandler, this);
            if (instance.hasActiveCoupons()) {
                // Slot 3 is switched to the coupon tab only when active coupons exist; otherwise
                // the tabs are left untouched. As in didChangeCountry, the tab selection fired
                // while the tabs are rebuilt leaves the back stack (e.g. an opened link) alone, and
                // the new-card badge on the card tab is carried over to the rebuilt tab.
                popBackStackOnTabPressed = false;
                View cardTabView = tabLayout.getTabAt(ViewPagerAdapter.SHOW_CARD_TAB_INDEX).getCustomView();
                viewPagerAdapter.setTabIcon(tabLayout, R.drawable.tab_selector_coupon, ViewPagerAdapter.COUPON_TAB_INDEX);
                viewPagerAdapter.setTabsChanged(true);
                viewPagerAdapter.updateFragmentListCouponTab(true);
                viewPagerAdapter.notifyDataSetChanged();
                viewPagerAdapter.setTabIcons(this, tabLayout, true);
                if (cardTabView != null) {
                    tabLayout.getTabAt(ViewPagerAdapter.SHOW_CARD_TAB_INDEX).setCustomView(cardTabView);
                }
                popBackStackOnTabPressed = true;
                // Adds the unviewed-coupon badge after the tabs are rebuilt, so it sits on the new
                // coupon tab view.
                setCouponTabNotification();
            }
        }
    }

    /**
     * Switches the coupon tab back to the customer support tab and fragment
     */
    public void switchToCustomerSupportActionBar() {
        // Reverts tab index 3 to the help icon and the non-coupon fragment list, notifying the
        // adapter before setTabIcons re-applies icons to the repopulated tabs.
        viewPagerAdapter.setTabsChanged(true);
        viewPagerAdapter.setTabIcon(tabLayout, R.drawable.tab_selector_help, 3);
        viewPagerAdapter.updateFragmentListCouponTab(false);
        viewPagerAdapter.notifyDataSetChanged();
        viewPagerAdapter.setTabIcons(this, tabLayout, false);
    }

    public void switchToCouponActionBar(CouponService couponService, int tabIndex) {
        // Without active coupons nothing changes and the page is not switched.
        if (couponService.hasActiveCoupons()) {
            viewPagerAdapter.setTabIcon(tabLayout, R.drawable.tab_selector_coupon, ViewPagerAdapter.COUPON_TAB_INDEX);
            viewPagerAdapter.updateFragmentListCouponTab(true);
            // The tab flag and the page change are applied through runOnUiThread, so the pager is
            // moved to tabIndex on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    viewPagerAdapter.setTabsChanged(true);
                    viewPager.setCurrentItem(tabIndex);
                }
            });
        }
    }

    public void showCardFragment() {
        showCardFragment(ViewPagerAdapter.SHOW_CARD_TAB_INDEX);
    }

    public void showCardFragment(int position) {
        StubFragment stubFragment = viewPagerAdapter.getStubFragmentAt(ViewPagerAdapter.SHOW_CARD_TAB_INDEX);
        // Replaces the card tab's base fragment only when the stub exists, it does not already
        // hold a ShowCardFragment and the user is logged in.
        if (stubFragment != null && !(stubFragment.getFragment() instanceof ShowCardFragment)) {
            if (preferencesHandler.getStudentLoginStatus()) {
                ShowCardFragment cardFragment = new ShowCardFragment(true);
                FragmentUtil.setStubBaseFragment(viewPagerAdapter, ViewPagerAdapter.SHOW_CARD_TAB_INDEX, cardFragment);
            }
        }
    }

    public void showLandingFragment() {
        StubFragment stubFragment = viewPagerAdapter.getStubFragmentAt(ViewPagerAdapter.SHOW_CARD_TAB_INDEX);
        if (stubFragment != null && stubFragment.getFragment() != null) {
            // For a logged-out user the back stack is popped and the login fragment becomes the
            // card tab's base fragment; logged-in users are left as they are.
            if (!preferencesHandler.getStudentLoginStatus()) {
                ((SlidingContentActivity) BaseActivity.this).popBackStack();

                AppCompatDialogFragment dialogFragment = FragmentUtil.getLoginFragment();
                FragmentUtil.setStubBaseFragment(viewPagerAdapter, ViewPagerAdapter.SHOW_CARD_TAB_INDEX, dialogFragment);
            }
        }
    }

    public void selectTabAt(int index, boolean pop) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) {
            // Pans the window for the keyboard instead of resizing it while the selected tab is
            // shown.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            popBackStackOnTabPressed = pop;
            // select() itself notifies the registered listeners, and the direct call below runs
            // the selection steps even when the tab was already selected, where select() only
            // reports a reselect.
            tab.select();
            defaultTabListener.onTabSelected(tab);
            // Restores the default so later user taps pop the back stack again.
            popBackStackOnTabPressed = POP_BACK_STACK_ON_TAB_PRESSED;
        }
    }

    public void setSectionsLoading() {
        // Does nothing unless the discount tab currently holds a DiscountHomeFragment;
        // reloadSections has the same guard.
        Fragment fragment = viewPagerAdapter.getTabFragmentAt(ViewPagerAdapter.DISCOUNT_TAB_INDEX);
        if (fragment instanceof DiscountHomeFragment) {
            ((DiscountHomeFragment) fragment).toggleViews(View.VISIBLE, View.GONE, View.GONE);
        }
    }

    public void reloadSections() {
        Fragment fragment = viewPagerAdapter.getTabFragmentAt(ViewPagerAdapter.DISCOUNT_TAB_INDEX);
        if (fragment instanceof DiscountHomeFragment) {
            ((DiscountHomeFragment) fragment).reloadData();
        }
    }

    public void showNewCardTabView() {
        // Puts a badge showing "1" on the card tab using the card tab layout.
        actionBarHelper.setTabNotification(tabLayout, ViewPagerAdapter.SHOW_CARD_TAB_INDEX, "1", R.layout.card_tab_layout);
    }

    public void openSearch() {
        actionBarHelper.openSearch();
    }

    /**
     * When the access token is set, check for coupons!
     *
     * @param accessToken to be used for user
     */
    protected void didGetAccessTokenAfterLogin(String accessToken) {
        // The card fragment is shown and open dialogs dismissed before the coupon check, so the
        // screen reflects the login without waiting for the network.
        showLoggedInFragments();
        // A new preferences handler is passed here; when the check completes, setUpCouponActionBar
        // decides whether tab COUPON_TAB_INDEX becomes the coupon tab.
        CouponService.getInstance(new PreferencesHandler(this), this).checkCoupons(accessToken, new OnTaskCompletedListener() {
            @Override
            public void onTaskCompleted() {
                setUpCouponActionBar();
            }
        });
    }

    /**
     * Init fragments for non logged in user
     */
    protected void addStartPageFragments() {
        // Only on a fresh app start of a logged-out user: the pager scrolls to the first page and
        // the login dialog is shown above it.
        if (!preferencesHandler.getStudentLoginStatus() && preferencesHandler.getFreshOpenAppStart()) {
            viewPager.setCurrentItem(0, true);
            showDialogFragment(FragmentUtil.getLoginFragment());
        }
    }

    private void showLoggedInFragments() {
        showCardFragment();
        FragmentUtil.dismissAllSuperformDialogs(getSupportFragmentManager());
    }

    /**
     * Creates the tabs and the view pager that will use the tabs.
     */
    @SuppressWarnings("checkstyle:MagicNumber")
    private void createTabs() {
        tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        viewPager = (ViewPager) findViewById(R.id.pager);

        // The adapter and page listener are made only once, so calling createTabs again keeps the
        // existing adapter, its fragments and the single page listener.
        if (viewPagerAdapter == null) {
            viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), preferencesHandler, false);
            viewPager.setAdapter(viewPagerAdapter);

            tabLayout.setSelectedTabIndicator(null);
            // The pager's own state is not saved with its parent's state.
            viewPager.setSaveFromParentEnabled(false);
            // Keeps up to four pages on each side of the current one alive, so tab fragments are
            // not destroyed when the user switches tabs.
            viewPager.setOffscreenPageLimit(4);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Each page change applies the action bar rules for the fragment its stub
                    // currently holds; a missing stub leaves the bars as they are.
                    StubFragment stubFragment = viewPagerAdapter.getStubFragmentAt(position);

                    if (stubFragment != null) {
                        applyActionBarPolicy(stubFragment.getFragment());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        setUpTabLayout();

        ViewCompat.setOnApplyWindowInsetsListener(tabLayout, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Apply the padding to the tab layout view
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            // Height grows by the bottom system bar inset and the same inset becomes bottom
            // padding, e.g. a 56 px dimension and a 48 px inset give a 104 px bar whose tabs stay
            // above the navigation bar.
            lp.height = v.getResources().getDimensionPixelSize(R.dimen.tab_layout_height) + insets.bottom;
            v.setLayoutParams(lp);
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), insets.bottom);
            // Return the insets
            return windowInsets;
        });
    }

    /**
     * Includes some basic rules for what to show in action bar
     *
     * @param fragment current one that should be checked
     */
    public void applyActionBarPolicy(Fragment fragment) {
        applyActionBarPolicy(fragment, false);
    }

    /**
     * Includes some basic rules for what to show in action bar
     *
     * @param fragment  current one that should be checked
     * @param animation restore the previous window state instead of the default one
     */
    public void applyActionBarPolicy(Fragment fragment, boolean animation) {
        // Show fullscreen window for fullscreen fragments
        if (fragment instanceof FullScreenWindowedFragment) {
            // A null fragment fails every instanceof check below: it gets the non-fullscreen
            // window, the logo, the 4 dp elevation and an unchanged action bar and tab bar.
            toggleFullScreenWindow(true, animation);
        } else {
            toggleFullScreenWindow(false, animation);
        }

        // Toggle action bar if fragment has another title than default
        if (fragment instanceof ActionBarTitleTabFragment) {
            displayTitle(((ActionBarTitleTabFragment) fragment).getActionBarTitle());
        } else {
            displayLogo();
        }

        if (fragment instanceof NoActionBarElevation) {
            setActionBarElevation(0);

        } else {
            setActionBarElevation(DeviceUtil.dpToPx(4));
        }

        // Toggle actionbar and tab bar
        if (fragment instanceof ActionBarVisibility) {
            ActionBarVisibility actionBarVisibility = (ActionBarVisibility) fragment;
            // Only ActionBarVisibility fragments change bar visibility; for all others the action
            // bar and tab layout keep what the previous page set.
            displayActionBar(actionBarVisibility.shouldShowActionBar(), actionBarVisibility.shouldShowTabs() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Create actionbar for elderel
     */
    private void createActionBar() {
        ActionBar actionBar = getSupportActionBar();
        // Needs navigationViewHelper, so createNavigationDrawer must have run before.
        actionBarHelper.createActionBar(actionBar, this, getLayoutInflater(), navigationViewHelper);

        Toolbar toolbar = findViewById(R.id.toolbar);
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
            // Apply the top inset to the toolbar view
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            // Pushes the toolbar below the status bar by the status bar inset, since the window is
            // drawn edge to edge.
            mlp.topMargin = insets.top;
            v.setLayoutParams(mlp);
            // Return the insets
            return windowInsets;
        });
    }

    /**
     * Create navigation menu
     */
    private void createNavigationDrawer() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView view = (NavigationView) findViewById(R.id.navigation_view);

        navigationViewHelper = new NavigationViewHelper(this, view, drawer, toolbar, this);
        // Added to the list so setupMenu and configuration changes reach the main drawer as well.
        navigationViewHelpers.add(navigationViewHelper);

        // The first menu is built without categories; they are loaded once a download success
        // broadcast or didChangeLocale calls setupMenu(true).
        setupMenu(false);
    }

    public void createFragmentActionBar(Toolbar toolbar, DrawerLayout drawerLayout, NavigationView navigationView) {
        // A drawer owned by a fragment gets its own helper: its menu is built without categories
        // and its toggle synced before it joins the list, after which later menu reloads and
        // configuration changes reach it too.
        NavigationViewHelper helper = new NavigationViewHelper(this, navigationView, drawerLayout, toolbar, this);
        setupMenu(false, helper);
        helper.getActionBarDrawerToggle().syncState();
        actionBarHelper.createToolbarView(toolbar, this, getLayoutInflater(), helper);
        navigationViewHelpers.add(helper);
    }

    public void setupMenu(boolean reloadCategories) {
        // Update Action navigation
        for (NavigationViewHelper helper : navigationViewHelpers) {
            if (helper != null) {
                setupMenu(reloadCategories, helper);
            }
        }
    }

    public void setupMenu(boolean reloadCategories, NavigationViewHelper helper) {
        // Stays an empty list unless categories are reloaded, so setupMenu(false) builds the menu
        // without category entries.
        List categories = new ArrayList<>();
        if (reloadCategories) {
            categories = realmService.getAllCategories();
        }

        helper.setupMenu(this, categories);
    }

    /**
     * Enables or disables the action bar buttons
     */
    @SuppressWarnings("SameParameterValue")
    private void setActionBarButtonsEnabled(boolean enabled) {
        ActionBar actionBar = getSupportActionBar();
        actionBarHelper.setActionBarButtonsEnabled(actionBar, enabled);
    }

    private void setCouponTabNotification() {
        // Uses the application context and counts unviewed coupons among all sorted coupons, e.g.
        // 2 unviewed coupons put "2" on the coupon tab.
        CouponService instance = CouponService.getInstance(preferencesHandler, getApplicationContext());
        int unViewedCouponCount = ElderelApplication.getPreferencesHandler().getUnViewedCouponCount(instance.getAllCouponsSorted());
        // With no unviewed coupons no badge is set and an existing one is not removed here.
        if (unViewedCouponCount > 0) {
            actionBarHelper.setTabNotification(tabLayout, ViewPagerAdapter.COUPON_TAB_INDEX, String.valueOf(unViewedCouponCount), R.layout.coupon_tab_layout);
        }
    }

    /**
     * sets the tab listener and adapter, then sets up the icons
     */
    private void setUpTabLayout() {
        // setupWithViewPager creates the tabs from the adapter's pages, so the listener and icons
        // are added after it, once the tabs exist.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(defaultTabListener);
        viewPagerAdapter.setTabIcons(this, tabLayout, false);
    }
}

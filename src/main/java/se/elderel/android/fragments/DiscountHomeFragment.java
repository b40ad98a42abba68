/*
 * Shows the discount start page as a list of sections read from the local Realm store, merged with
 * pending changes taken from the host activity, and sends taps on its rows to other screens or the
 * browser. Flags in the shared Cache singleton decide which of the loading, list or error views
 * shows when the view is built. While resumed, results arrive as local broadcasts. The adapter is
 * built once in onCreate; this fragment is attached as its click listener in onResume and detached
 * in onPause. Every rebuild of the adapter data, whether after a download, a logout, a pending
 * change or reloadData, goes through fetchSections.
 */
package se.elderel.android.fragments;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.common.collect.ImmutableMap;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.BaseActivity;
import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.adapter.discountSection.DiscountSectionAdapter;
import se.elderel.android.classes.Cache;
import se.elderel.android.classes.DownloadContentService;
import se.elderel.android.classes.RealmService;
import se.elderel.android.domain.DiscountSection;
import se.elderel.android.domain.InternalBanner;
import se.elderel.android.domain.SectionCategory;
import se.elderel.android.domain.StartSection;
import se.elderel.android.domain.pendingchange.PendingChange;
import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.IntentHelper;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.helper.util.BroadcastUtil;
import se.elderel.android.interfaces.FullScreenWindowedFragment;
import se.elderel.android.interfaces.OnClickInternalBannerInterface;
import se.elderel.android.interfaces.OnClickSearchTextFieldListener;
import se.elderel.android.interfaces.TabFragment;
import se.elderel.android.listener.OnClickCategoryListener;
import se.elderel.android.listener.OnClickShowAllListener;
import se.elderel.android.listener.TopGradientScrollListener;
import se.elderel.android.view.NetworkStateErrorView;
import se.elderel.android.view.RecyclerViewEmptyState;
import se.elderel.android.view.button.RoundedImageButton;
import se.elderel.android.view.common.GradientView;

/**
 * The fragment itself is passed to the adapter as the listener for search, banner and show-all
 * taps. Each navigation handler casts the host activity to SlidingContentActivity or BaseActivity.
 */
public class DiscountHomeFragment extends TabPageFragment implements TabFragment, FullScreenWindowedFragment, OnClickCategoryListener,
        OnClickSearchTextFieldListener, OnClickInternalBannerInterface, OnClickShowAllListener {

    public static final String TAG = "DiscountHomeFragment";
    /**
     * Private and assigned only here, so both shouldShowActionBar and the displayActionBar call in
     * onViewCreated always keep the default action bar hidden.
     */
    private boolean showDefaultActionBar = false;

    private DiscountSectionAdapter adapter;
    /**
     * The same RealmService instance is handed to the adapter in onCreate.
     */
    private final RealmService realmService = new RealmService();

    // Views
    private RecyclerViewEmptyState recyclerView;
    private View loadingView;
    private NetworkStateErrorView networkErrorState;
    private ImageView stukLogoImageView;
    private GradientView topGradientView;

    /**
     * Scroll distance in dp handed to TopGradientScrollListener after conversion to pixels in
     * onViewCreated.
     */
    private static final int THRESHOLD_DP = 544;

    private int thresholdPx;

    @Override
    public boolean shouldShowActionBar() {
        return showDefaultActionBar;
    }

    @Override
    public void onTabReSelected() {
        // The view field stays null until onViewCreated runs, so a reselect before that does
        // nothing.
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onTabSelected() {
        // nothing to do here
    }

    @Override
    public boolean shouldShowTabs() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built once per fragment instance rather than per view, so it survives view recreation
        // and is set on each new RecyclerView in onViewCreated.
        adapter = new DiscountSectionAdapter(getActivity(), ElderelApplication.getPreferencesHandler(), realmService);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        adapter = null;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent leaves the view unattached; the fragment framework adds it
        // to the container itself.
        return inflater.inflate(R.layout.fragment_discount_home, null);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActionBarHost().displayActionBar(showDefaultActionBar, 0);

        // Content is shown from what is already cached, so the update flag is cleared here and
        // pageDidBecomeActive will not start a download unless the flag is set again.
        ElderelApplication.getPreferencesHandler().setContentUpdateNeeded(false);

        networkErrorState = (NetworkStateErrorView) view.findViewById(R.id.networkErrorState);
        loadingView = view.findViewById(R.id.loadingStateView);
        recyclerView = (RecyclerViewEmptyState) view.findViewById(R.id.recyclerview);
        stukLogoImageView = (ImageView) view.findViewById(R.id.stukLogoImageView);
        topGradientView = (GradientView) view.findViewById(R.id.topGradientView);

        // The dp threshold becomes pixels as dp times the screen density, so at density 2.0 the
        // 544 dp value gives 1088 px.
        thresholdPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, THRESHOLD_DP, getResources().getDisplayMetrics());

        // Top Buttons
        final View topButtonWrapper = view.findViewById(R.id.topButtonWrapper);
        RoundedImageButton localButton = (RoundedImageButton) view.findViewById(R.id.localButton);
        RoundedImageButton menuButton = (RoundedImageButton) view.findViewById(R.id.menuButton);

        localButton.setImage(R.drawable.ic_local);
        localButton.setFrameBackground(getResources().getColor(R.color.blackTransparent));
        localButton.setCardElevation(0);

        menuButton.setImage(R.drawable.ic_menu);
        menuButton.setFrameBackground(getResources().getColor(R.color.blackTransparent));
        menuButton.setCardElevation(0);

        // The null check covers a tap arriving after the fragment is detached; the cast assumes
        // the host is a SlidingContentActivity.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    ((SlidingContentActivity) getActivity()).openDrawer();
                }
            }
        });

        localButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    LocalDiscountFragment fragment = LocalDiscountFragment.getInstance();
                    ((SlidingContentActivity) getActivity()).switchContent(fragment, true);
                }
            }
        });

        // Set adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // The listener gets the pixel threshold along with the gradient and logo views it updates
        // as the list scrolls.
        recyclerView.addOnScrollListener(new TopGradientScrollListener(
                recyclerView,
                thresholdPx,
                null,
                topGradientView,
                stukLogoImageView
        ));

        // The button row is pushed below the status bar, and the logo sits another 24 dp lower. At
        // density 3 with an inset of 63 px, the logo margin is 63 + 72 = 135 px. The insets are
        // returned unchanged, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
            ViewGroup.MarginLayoutParams topButtonWrapperMargin = (ViewGroup.MarginLayoutParams) topButtonWrapper.getLayoutParams();
            topButtonWrapperMargin.topMargin = insets.top;
            topButtonWrapper.setLayoutParams(topButtonWrapperMargin);

            ViewGroup.MarginLayoutParams logoMargin = (ViewGroup.MarginLayoutParams) stukLogoImageView.getLayoutParams();
            logoMargin.topMargin = insets.top + DeviceUtil.dpToPx(24);
            stukLogoImageView.setLayoutParams(logoMargin);
            return windowInsets;
        });

        // Cached sections build the list at once. A failed earlier download shows the error view.
        // Otherwise the loading view stays up until a download broadcast arrives.
        if (Cache.getInstance().isHasCachedSections()) {
            updateSectionUi();
        } else if (Cache.getInstance().isDataDidFail()) {
            toggleViews(View.GONE, View.GONE, View.VISIBLE);
        } else {
            toggleViews(View.VISIBLE, View.GONE, View.GONE);
        }

        // Tapping the error view shows loading and requests the start page again; the outcome
        // comes back through broadCastReceiver.
        networkErrorState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleViews(View.VISIBLE, View.GONE, View.GONE);
                DownloadContentService.getInstance(getActivity()).getStartPageContent();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        // Receivers are registered in onResume and dropped here, so broadcasts that arrive while
        // paused are missed; onResume reads the Cache flags to catch up on state changes from
        // that time.
        BroadcastUtil.unregisterReceivers(getActivity(),
                broadCastReceiver, logoutReceiver, pendingChangeBroadCastReceiver);

        // Clearing the adapter callbacks keeps row taps from reaching this fragment while it is
        // paused.
        adapter.setOnClickSearchTextFieldListener(null);
        adapter.setOnClickInternalBannerInterface(null);
        adapter.setOnClickShowAllListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        adapter.setOnClickSearchTextFieldListener(this);
        adapter.setOnClickInternalBannerInterface(this);
        adapter.setOnClickShowAllListener(this);

        // The first receiver handles download progress, the second logout, and the third pending
        // changes. Each is matched on its action string.
        LocalBroadcastManager.getInstance
                (getActivity()).
                registerReceiver(broadCastReceiver,
                        new IntentFilter("intent_filter.download_content_service"));

        LocalBroadcastManager.getInstance(getActivity()).
                registerReceiver(logoutReceiver,
                        new IntentFilter("intent_filter.log_out"));

        LocalBroadcastManager.getInstance(getActivity()).
                registerReceiver(pendingChangeBroadCastReceiver,
                        new IntentFilter("did_receive_pending_change"));

        // This catch-up runs only while the loading view is still visible. If neither Cache flag
        // is set, loading stays visible and the next download broadcast decides.
        if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
            if (Cache.getInstance().isHasCachedSections()) {
                updateSectionUi();
            } else if (Cache.getInstance().isDataDidFail()) {
                toggleViews(View.GONE, View.GONE, View.VISIBLE);
            }
        }
    }

    /**
     * Reloads data for the section, toggles idle and progress, and notifies the adapter of changed data.
     */
    public void reloadData() {
        this.toggleViews(View.VISIBLE, View.GONE, View.GONE);

        fetchSections();

        // Setting the adapter again and notifying it makes the RecyclerView rebind every row from
        // the data fetchSections just set.
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Toggle After Adapter is set
        this.toggleViews(View.GONE, View.VISIBLE, View.GONE);
    }

    /**
     * Each argument is a View visibility constant, in the order progress, list, error. The
     * recyclerView parameter shadows the field, so the field is reached through this.
     */
    public void toggleViews(int progressView, int recyclerView, int errorView) {
        ViewUtil.setVisibility(loadingView, progressView);
        ViewUtil.setVisibility(this.recyclerView, recyclerView);
        ViewUtil.setVisibility(networkErrorState, errorView);
    }

    /**
     * The download result reaches broadCastReceiver, which shows the list or the error view. The
     * flag is cleared so the next page activation does not start another download.
     */
    public void startContentDownload() {
        Log.e(TAG, "User pressed discount tab after receiving push, content will be updated");
        DownloadContentService.getInstance(getActivity()).getStartPageContent();
        ElderelApplication.getPreferencesHandler().setContentUpdateNeeded(false);
    }

    /**
     * Registered as a field initializer, so the registration happens before the fragment is
     * created, as registerForActivityResult requires. The grant result is ignored.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            });

    private void askRunTimeNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // The dialog is launched only when the system does not want a rationale shown.
                // When a rationale is due, nothing is requested and no rationale is displayed
                // here.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        }
    }

    /**
     * This function takes care of the already fetches section data and updates the recyclerView UI
     * without any further server calls.
     */
    private void updateSectionUi() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setupMenu(true);
        }
        askRunTimeNotificationPermission();

        fetchSections();
        // Each call starts its own delayed tracking chain, so several section updates can queue
        // several chains.
        sendInAppPushStartDelayed();
        // Ensure we toggle after adapter is set
        this.toggleViews(View.GONE, View.VISIBLE, View.GONE);
    }

    private void sendInAppPushStartDelayed() {
        // The no-argument Handler posts to the calling thread's looper. Every 7000 ms it checks
        // the current screen name and re-posts itself until the name matches, then tracks the
        // in-app event once if still attached.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This is the same screen name that pageDidBecomeActive passes to
                // googleAnalyticsTrackView.
                if (ElderelApplication.getCurrentScreenName().equals("Discounts screen")) {
                    if (getActivity() != null) {
                        GoogleAnalyticsHelper.trackInAppEvent(getActivity(), "InApp_Start_Page");
                    }
                } else {
                    sendInAppPushStartDelayed();
                }
            }
        }, 7000);
    }

    private void fetchSections() {
        // The default Realm instance is read synchronously on the calling thread.
        Realm realm = Realm.getDefaultInstance();

        RealmList<DiscountSection> sectionsList = new RealmList<>();

        // Only the StartSection with id "startPage" is used. If it is missing, the adapter
        // receives an empty section list.
        StartSection result = realm.where(StartSection.class).equalTo("id", "startPage").findFirst();
        if (result != null) {
            // The sections are copied into a fresh RealmList container that is passed to the
            // adapter.
            sectionsList.addAll(result.getDiscountSections());
        }

        // An empty list stands in for pending changes when the fragment has no activity.
        List<PendingChange> pendingChanges = new ArrayList<>();
        if (getActivity() != null) {
            pendingChanges = ((SlidingContentActivity) getActivity()).getPendingChanges();
        }

        // Configure adapter.
        adapter.setData(sectionsList, pendingChanges, recyclerView);
    }

    /**
     * The rows are built again from the loaded sections and the new pending changes.
     */
    private void didReceivePendingChange() {
        // Skipped when detached, since fetchSections reads pending changes from the host activity.
        if (getActivity() != null) {
            fetchSections();
        }
    }

    /************************************************************************************************/

    /**
     * Receivers.
     */


    private BroadcastReceiver broadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // "result.success" rebuilds the list from stored data, and "result.started" shows the
            // loading view. Any other result value shows the error view.
            if (intent.getStringExtra("bundle_extra.result").equals("result.success")) {
                updateSectionUi();
            } else if (intent.getStringExtra("bundle_extra.result").equals("result.started")) {
                toggleViews(View.VISIBLE, View.GONE, View.GONE);
            } else {
                toggleViews(View.GONE, View.GONE, View.VISIBLE);
            }
        }
    };

    private BroadcastReceiver pendingChangeBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            didReceivePendingChange();
        }
    };

    private BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // After logout the sections are rebuilt from stored data without starting a download.
            updateSectionUi();
        }
    };

    /************************************************************************************************/

    /**
     * Listeners & similar.
     */


    @Override
    public void onClickShowAllLocal(DiscountSection section) {
        // Opens the local discount screen, the same one the local top button opens.
        if (getActivity() != null) {
            LocalDiscountFragment fragment = LocalDiscountFragment.getInstance();
            ((SlidingContentActivity) getActivity()).switchContent(fragment, true);
        }
    }

    @Override
    public void onClickShowAll(int categoryId, int subCategoryId) {
        if (getActivity() != null) {
            // Both ids are passed through unchanged to the category screen.
            CategoryFragment fragment = CategoryFragment.newInstance(categoryId, subCategoryId);
            ((SlidingContentActivity) getActivity()).switchContent(fragment, true);
        }
    }

    @Override
    public void onClickShowAll(DiscountSection section) {
        if (getActivity() != null) {
            // The partner list screen is keyed by the section's id.
            PartnersInSectionFragment fragment = PartnersInSectionFragment.newInstance(section.getId());
            ((SlidingContentActivity) getActivity()).switchContent(fragment, true);
        }
    }

    @Override
    public void onClickCategory(SectionCategory category) {
        if (getActivity() != null) {
            // The category id is stored as a string and parsed here; a non-numeric id throws
            // NumberFormatException. The sub category id -1 means no sub category.
            CategoryFragment fragment = CategoryFragment.newInstance(Integer.parseInt(category.getId()), -1);
            ((SlidingContentActivity) getActivity()).switchContent(fragment, true);
        }
    }

    @Override
    public void onClickSearchTextField(DiscountSection discountSection) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).openSearch();
        }
    }

    @Override
    public void onClickBanner(InternalBanner banner) {
        // The banner title is tracked before navigating, whichever path is taken.
        GoogleAnalyticsHelper.trackEvent(getActivity(), "discounts_start_banner", ImmutableMap.of("banner_name", banner.getTitle()));
        // Internal banners are routed by their Android link through the payload host. Others open
        // their HTTP link in the browser with FLAG_ACTIVITY_SINGLE_TOP.
        if (banner.isInternal()) {
            getPayloadHost().handleInternalNavigation(banner.getAndroidLink());
        } else {
            String href = banner.getHttpLink();
            IntentHelper.startBrowserIntent(getActivity(), href, Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
    }

    @Override
    public void parentViewDidRefresh() {
        // A parent refresh scrolls the list back to the top, as reselecting the tab does.
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void parentViewDidBecomeActive() {
        pageDidBecomeActive();
    }

    @Override
    public void pageDidBecomeActive() {
        if (getActionBarHost() != null) {
            // Both true arguments expand the app bar each time the page becomes active.
            getActionBarHost().setAppBarLayoutExpanded(true, true);
        }

        // When the update flag is set, loading is shown and a download starts;
        // startContentDownload clears the flag again.
        if (ElderelApplication.getPreferencesHandler().getContentUpdateNeeded()) {
            toggleViews(View.VISIBLE, View.GONE, View.GONE);
            startContentDownload();
        }
        // Navigation and screen views are tracked on every activation, whether or not a download
        // started.
        GoogleAnalyticsHelper.trackEvent(getActivity(), "navigation_bar", ImmutableMap.of("item_name", "RABATTER"));
        googleAnalyticsTrackView("Discounts screen");
    }
    /************************************************************************************************/
}

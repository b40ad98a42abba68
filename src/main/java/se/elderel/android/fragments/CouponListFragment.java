/*
 * Shows the stored coupons in a two-column grid, removes expired online coupons before listing
 * them, and opens a single coupon from a navigation id. onCreateView builds the views, the
 * CouponService instance and the adapter that later calls reuse, so onResume, onTabSelected,
 * navigate and resetCoupons rely on it having run first. resetCoupons shows a progress bar while
 * the service reports a download in progress and polls every 50 ms until it ends, then loads the
 * sorted list into the adapter. Selecting the tab also stores the ids of the current coupons as
 * viewed in preferences.
 */
package se.elderel.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.ImmutableMap;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.BaseActivity;
import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.adapter.CouponAdapter;
import se.elderel.android.classes.CouponService;
import se.elderel.android.classes.Navigation.Navigatable;
import se.elderel.android.classes.RealmService;
import se.elderel.android.domain.Coupon;
import se.elderel.android.helper.AlertUtil;
import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.PreferencesHandler;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.interfaces.ActionBarVisibility;
import se.elderel.android.interfaces.TabFragment;
import se.elderel.android.listener.TopGradientDelegate;
import se.elderel.android.listener.TopGradientScrollListener;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.button.RoundedImageButton;
import se.elderel.android.view.common.LightGradientView;
import se.elderel.android.view.decorator.GridSpacingItemDecorator;

public class CouponListFragment extends BaseFragment implements TabFragment, ActionBarVisibility, Navigatable {
    private static final String TAG = "CouponListFragment";

    /**
     * Delay between polls of the download state in resetCoupons; the first check also waits this
     * long, so even with no download the list is refreshed 50 ms after the call.
     */
    private static final int COUPON_UPDATE_INTERVAL_MS = 50;

    private Context context;
    private RecyclerView couponRecyclerView;
    private CouponAdapter couponAdapter;
    private CouponService couponService;
    private CustomFontTextView noCouponsTextView;
    private ProgressBar progressBar;
    /**
     * Used directly for lookups by id and for deletes, while sorted listing and expiry checks go
     * through couponService.
     */
    private final RealmService realmService = new RealmService();
    protected TextView headerTextView;
    protected LightGradientView topGradientView;
    /**
     * When set, the next resetCoupons asks the host activity to go back once; the flag is cleared
     * only if that call does not throw, so a failed attempt is tried again on the following reset.
     */
    private boolean forcePopBackStack = false;

    @Override
    public void navigate(String navigationUrl) {
        // The navigation value must be the numeric coupon id, for example "42"; a string that is
        // not a number makes valueOf throw NumberFormatException.
        Integer couponId = Integer.valueOf(navigationUrl);

        // Exit method if no couponId is found
        if (couponId == 0) {
            return;
        }

        // context is the activity stored in onCreateView, so this needs the view to have been
        // created and the host to be a SlidingContentActivity; the shared adapter is handed to the
        // detail fragment.
        Coupon coupon = realmService.getCouponById(couponId);
        if (coupon != null) {
            ((SlidingContentActivity) context).switchContent(new CouponFragment(coupon, couponAdapter), true);
        } else {
            // Coupon has already been deleted
            AlertUtil.showAlert(getActivity(), getString(R.string.coupon_expired), getString(R.string.coupon_expired_msg));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_coupon_list, null);

        // Pads the root by the system bar insets so content is not drawn under the status or
        // navigation bar; the insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            return windowInsets;
        });

        progressBar = (ProgressBar) rootView.findViewById(R.id.couponListProgressBar);
        noCouponsTextView = (CustomFontTextView) rootView.findViewById(R.id.noCouponsTextView);
        topGradientView = (LightGradientView) rootView.findViewById(R.id.topGradientView);
        headerTextView = (TextView) rootView.findViewById(R.id.headerTextView);

        this.context = getActivity();
        couponService = CouponService.getInstance(new PreferencesHandler(context), context);
        // Deleting first means the list read on the next line already excludes expired online
        // coupons.
        deleteExpiredOrConsumedOnlineCoupons();
        List<Coupon> couponList = couponService.getAllCouponsSorted();
        toggleNoCouponsTextView(noCouponsTextView, couponList);

        couponRecyclerView = (RecyclerView) rootView.findViewById(R.id.couponRecyclerView);
        // The decorator's span count of 2 has to match the GridLayoutManager's span count set
        // below, or the 16 dp spacing lands on the wrong columns.
        couponRecyclerView.addItemDecoration(new GridSpacingItemDecorator(2, DeviceUtil.dpToPx(16), true));
        couponRecyclerView.setHasFixedSize(true);
        couponRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));

        couponAdapter = new CouponAdapter(context, couponList, noCouponsTextView);
        couponRecyclerView.setAdapter(couponAdapter);
        // While scrolling, the listener hands an alpha to the delegate and the header takes its
        // complement, so a gradient alpha of 0.3 leaves the header at 0.7 and a fully shown
        // gradient hides the header.
        couponRecyclerView.addOnScrollListener(new TopGradientScrollListener(
                couponRecyclerView, DeviceUtil.dpToPx(52),
                new TopGradientDelegate() {
                    @Override
                    public void setAlpha(float alpha) {
                        headerTextView.setAlpha(1 - alpha);
                    }
                },
                topGradientView));

        RoundedImageButton roundedMenuImageButton = rootView.findViewById(R.id.menuButton);
        roundedMenuImageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // getActivity is null once the fragment is detached, so a late click does nothing
                // instead of calling openDrawer on null.
                if (getActivity() != null) {
                    ((SlidingContentActivity) getActivity()).openDrawer();
                }
            }
        });
        // Both round buttons get the same look, a white frame with zero elevation and a black
        // icon; only the listener and the image differ.
        roundedMenuImageButton.setFrameBackground(getResources().getColor(R.color.white));
        roundedMenuImageButton.setCardElevation(0);
        roundedMenuImageButton.setImageViewTint(getResources().getColor(R.color.black));
        roundedMenuImageButton.setImage(R.drawable.ic_menu);

        RoundedImageButton roundedSearchImageButton = rootView.findViewById(R.id.searchButton);
        roundedSearchImageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).openSearch();
                }
            }
        });
        roundedSearchImageButton.setFrameBackground(getResources().getColor(R.color.white));
        roundedSearchImageButton.setCardElevation(0);
        roundedSearchImageButton.setImageViewTint(getResources().getColor(R.color.black));
        roundedSearchImageButton.setImage(R.drawable.ic_search);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the grid each time the fragment resumes, so coupons added or removed while it
        // was hidden show up.
        resetCoupons(couponService);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onTabReSelected() {
        // Tapping the already selected tab again expands the app bar and scrolls the grid to the
        // top; the null checks cover a missing host or a view not yet built.
        if (getActionBarHost() != null) {
            getActionBarHost().setAppBarLayoutExpanded(true, true);
        }

        if (couponRecyclerView != null) {
            couponRecyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onTabSelected() {
        if (getActionBarHost() != null) {
            getActionBarHost().setAppBarLayoutExpanded(true, true);
        }

        // Analytics and coupon bookkeeping run only while the fragment has an activity; the app
        // bar expansion above happens regardless.
        SlidingContentActivity activity = (SlidingContentActivity) getActivity();
        if (activity == null) {
            return;
        }

        GoogleAnalyticsHelper.trackEvent(getActivity(), "navigation_bar", ImmutableMap.of(
                "item_name", "KUPONGER"));

        googleAnalyticsTrackView("Coupon list screen");

        deleteExpiredOrConsumedOnlineCoupons();

        resetCoupons(couponService);

        // These ids are read right after resetCoupons schedules its poll, so they reflect the
        // stored list at this moment even if a download is still running.
        List<Coupon> coupons = couponService.getAllCouponsSorted();
        List<Integer> couponIds = new ArrayList<>();
        for (Coupon coupon : coupons) {
            couponIds.add(coupon.getId());
        }

        ElderelApplication.getPreferencesHandler().saveViewedCoupons(couponIds);
    }

    public void setForcePopBackStack(boolean forcePopBackStack) {
        this.forcePopBackStack = forcePopBackStack;
    }

    public void resetCoupons(final CouponService couponService) {
        // Returns before touching any view when the fragment is not attached to an activity.
        if (!isAdded()) {
            return;
        }

        // During a download the grid is hidden behind the progress bar; the runnable below
        // reverses this once the service reports the download has ended.
        if (couponService.isDownloadStarted()) {
            progressBar.setVisibility(View.VISIBLE);
            couponRecyclerView.setVisibility(View.GONE);

            couponAdapter.notifyDataSetChanged();
        }

        if (forcePopBackStack) {
            Log.e(TAG, "Popping coupon back stacks");
            try {
                ((SlidingContentActivity) context).goBack();
                forcePopBackStack = false;
            } catch (IllegalStateException e) {
                Log.e(TAG, "Error back pressing", e);
            }
        }

        // A no-argument Handler binds to the calling thread's looper, so resetCoupons must run on
        // a thread that has one, such as the main thread in onResume or a tab callback.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // If a download ends after 120 ms, the checks at 50 and 100 ms repost the runnable
                // and the check at 150 ms swaps the progress bar for the refreshed grid.
                if (!couponService.isDownloadStarted()) {
                    handler.removeCallbacks(this);

                    progressBar.setVisibility(View.GONE);
                    couponRecyclerView.setVisibility(View.VISIBLE);

                    List<Coupon> coupons = couponService.getAllCouponsSorted();

                    toggleNoCouponsTextView(noCouponsTextView, coupons);

                    // The adapter gets the fresh sorted list and redraws; the empty-state text was
                    // toggled for the same list just before.
                    couponAdapter.setCoupons(coupons);
                    couponAdapter.notifyDataSetChanged();

                    List<Integer> couponIds = new ArrayList<>();
                    for (Coupon coupon : coupons) {
                        couponIds.add(coupon.getId());
                    }
                } else {
                    handler.postDelayed(this, COUPON_UPDATE_INTERVAL_MS);
                }
            }
        }, COUPON_UPDATE_INTERVAL_MS);
    }

    /**
     * Shows the empty-state text only when the list has no coupons and hides it otherwise.
     */
    private void toggleNoCouponsTextView(CustomFontTextView noCouponsTextView, List<Coupon> couponList) {
        if (couponList.isEmpty()) {
            noCouponsTextView.setVisibility(View.VISIBLE);
        } else {
            noCouponsTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean shouldShowTabs() {
        return true;
    }

    @Override
    public boolean shouldShowActionBar() {
        return false;
    }

    /**
     * Remove all expired coupons of type "online".
     *
     * @return number of expired coupons that have been deleted.
     */
    private int deleteExpiredOrConsumedOnlineCoupons() {
        // Ids are collected in one pass and deleted with a single call after the loop, so the
        // query results are not changed while they are being iterated.
        RealmResults<Coupon> allCouponsIn = realmService.getAllCouponsSortedByIdDesc();
        List<Integer> expiredCouponsIdsOut = new ArrayList<>();

        // generate array of ids of expired coupons
        for (Coupon couponIn : allCouponsIn) {
            // Only coupons whose type equals "online" exactly are checked, so other types stay
            // even when expired; whether a coupon is expired is decided by couponService.
            if (couponIn.getType().equals("online") && couponService.isCouponExpired(couponIn)) {
                expiredCouponsIdsOut.add(couponIn.getId());
            }
        }

        // delete all coupons by generated id array
        if (!expiredCouponsIdsOut.isEmpty()) {
            realmService.deleteCouponsByIds(expiredCouponsIdsOut);
        }

        // Returns zero when nothing matched, and in that case no delete call is made.
        return expiredCouponsIdsOut.size();
    }
}

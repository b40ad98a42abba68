/*
 * Shows the detail screen for one discount partner, whose id comes from the fragment arguments.
 * onViewCreated binds and styles the views, then calls getPartner. getPartner either renders at
 * once when Cache reports the id, or asks DownloadContentService to fetch the partner first.
 * updatePartnerView then reads the partner from RealmService and fills the header, purchase
 * button, selling points, about and terms text, products, shop locations with a static map, and
 * related partners. Favorite state lives in isFavorite and favoriteId, which FavoritesHelper reads
 * and writes through the FavoriteDelegate methods. The embedded MapView is created once in
 * onCreateView and gets the fragment's resume, pause, stop and destroy calls forwarded, while the
 * link-click receiver is registered only between onResume and onPause.
 */
package se.elderel.android.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.adapter.DiscountProductsAdapter;
import se.elderel.android.adapter.ShopLocationAdapter;
import se.elderel.android.adapter.UspChipAdapter;
import se.elderel.android.adapter.partner.PartnerBadgeAdapter;
import se.elderel.android.classes.Cache;
import se.elderel.android.classes.DownloadContentService;
import se.elderel.android.classes.LocationManager;
import se.elderel.android.classes.RealmService;
import se.elderel.android.classes.service.discount.RelatedPartnersDelegate;
import se.elderel.android.classes.service.user.authorization.NullableTokenDelegate;
import se.elderel.android.domain.Bouncer;
import se.elderel.android.domain.DiscountProduct;
import se.elderel.android.domain.Partner;
import se.elderel.android.domain.RealmString;
import se.elderel.android.domain.ShopLocation;
import se.elderel.android.helper.BitmapUtil;
import se.elderel.android.helper.BlurHelper;
import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.LocationUtil;
import se.elderel.android.helper.MapBuilder;
import se.elderel.android.helper.PartnerUtil;
import se.elderel.android.helper.PreferencesHandler;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.helper.partner.ContentTextHtmlSpanner;
import se.elderel.android.helper.partner.PartnerHtmlSpanner;
import se.elderel.android.helper.share.ShareHelper;
import se.elderel.android.helper.util.KeyboardUtil;
import se.elderel.android.helper.util.RecyclerViewUtil;
import se.elderel.android.interfaces.ActionBarVisibility;
import se.elderel.android.interfaces.FullScreenWindowedFragment;
import se.elderel.android.interfaces.OnTaskCompletedListener;
import se.elderel.android.interfaces.OnTaskFailedListener;
import se.elderel.android.listener.BouncerDelegate;
import se.elderel.android.listener.BouncerOnClickListener;
import se.elderel.android.listener.FavoriteDelegate;
import se.elderel.android.listener.FavoritesHelper;
import se.elderel.android.listener.TextWatcherAdapter;
import se.elderel.android.listener.TopGradientScrollListener;
import se.elderel.android.listener.ZoomOnOverscrollListener;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.ObservableScrollView;
import se.elderel.android.view.button.RoundedButton;
import se.elderel.android.view.button.RoundedImageButton;
import se.elderel.android.view.common.GradientView;
import se.elderel.android.view.decorator.DividerItemDecoration;
import se.elderel.android.view.decorator.HorizontalItemDecorator;
import se.elderel.android.view.decorator.PartnerProductBadgeDecorator;

/**
 * As a FavoriteDelegate this fragment hands FavoritesHelper its partner id, name and favorite
 * state, and takes back the results through checkFavorite, setFavorite and the create/delete
 * callbacks.
 */
public class DiscountPartnerFragment extends DetailFragment implements FavoriteDelegate, ActionBarVisibility, FullScreenWindowedFragment {

    public static final String BUNDLE_ARG_PARTNER_ID = "bundle.partner_id";
    public static final String INTENT_FILTER = "partner_state_updated";

    public static final String TAG = "DiscountPartnerFragment";
    /**
     * Scroll distance handed to TopGradientScrollListener after conversion to pixels in
     * onViewCreated; at density 2.0 the 544 dp become 1088 px.
     */
    private static final int THRESHOLD_DP = 544;

    /**
     * Inflated once and kept, so onCreateView returns the same view tree on later calls and
     * mapView.onCreate runs only for the first inflation.
     */
    private View rootView;

    private PartnerHtmlSpanner htmlSpanner;
    private CustomFontTextView textContentTextView;
    private ProgressBar progressBar;
    private ProgressBar buttonProgressBar;
    private RecyclerView productRecyclerView;
    private RecyclerView uspRecyclerView;
    private ShopLocationAdapter shopLocationAdapter;
    private LinearLayout shopLocationFrameLayout;
    private ObservableScrollView scrollView;
    private ImageView featuredImageImageView;
    private ImageView logoImageView;
    private RoundedButton goToPurchaseButton;
    private RelativeLayout offlineClickGoToPurchaseButton;
    private CustomFontTextView termsTextView;
    private View termsView;
    private View emptyStateView;
    private View aboutView;
    private CustomFontTextView aboutViewTitle;
    private CustomFontTextView aboutViewText;
    private PartnerBadgeAdapter similarPartnerAdapter;
    private PreferencesHandler preferencesHandler;
    private View similarPartnerContainerView;
    /**
     * Start as 0 and false, and change only through checkFavorite, setFavorite and
     * onCreateFavoriteSuccess; the like icon is redrawn from isFavorite.
     */
    private int favoriteId = 0;
    private boolean isFavorite = false;
    private RoundedImageButton likeButton;
    private RoundedImageButton shareButton;
    private GradientView topGradientView;
    private TextView topLabel;

    private CustomFontTextView subTitleTextView;
    final ShareHelper shareHelper = new ShareHelper();
    private int partnerId;
    /**
     * Read from the arguments and passed through to DownloadContentService.getPartner when the
     * partner has to be downloaded.
     */
    private boolean addToCache;
    /**
     * Null until updatePartnerView finds the partner in Realm; getPartnerName and the
     * related-partner analytics event read it from here.
     */
    private String partnerName;
    private PartnerProductBadgeDecorator productItemDecorator;
    private View mapFrameView;
    private int thresholdPx;
    /**
     * Captured in onViewCreated and used for image loading, the adapters, the keyboard helper and
     * the SlidingContentActivity cast in showMapFragment.
     */
    private Activity activity;
    private MapView mapView;

    public static DiscountPartnerFragment newInstance(final int partnerId) {
        // Delegates with an empty name and addToCache set to false.
        return newInstance(partnerId, "");
    }

    public static DiscountPartnerFragment newInstance(final int partnerId, final String partnerName) {
        return newInstance(partnerId, partnerName, false);
    }

    /**
     * addToCache - passed on when the partner is downloaded
     */
    public static DiscountPartnerFragment newInstance(final int partnerId, final String partnerName, final boolean addToCache) {
        // Only the id and the addToCache flag are written, under the keys "partnerId" and
        // "addToCache" that onViewCreated reads back. The name parameter is not put into the
        // bundle, so partnerName stays unset until updatePartnerView runs.
        DiscountPartnerFragment discountPartnerFragment = new DiscountPartnerFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("partnerId", partnerId);
        bundle.putBoolean("addToCache", addToCache);
        discountPartnerFragment.setArguments(bundle);
        return discountPartnerFragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These helpers are built once per fragment instance, so they survive view re-creation;
        // onDestroy releases them.
        preferencesHandler = new PreferencesHandler(getActivity());
        htmlSpanner = new PartnerHtmlSpanner();
        productItemDecorator = new PartnerProductBadgeDecorator();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is copied to a local before the null check, then the MapView gets its destroy
        // call before the helpers are dropped.
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onDestroy();
        }
        preferencesHandler = null;
        htmlSpanner = null;
        productItemDecorator = null;
    }

    @Override
    public boolean isFavorite() {
        return isFavorite;
    }

    @Override
    public int getFavoriteId() {
        return favoriteId;
    }

    @Override
    public int getPartnerId() {
        return partnerId;
    }

    @Override
    public String getPartnerName() {
        return partnerName;
    }

    @Override
    public void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    @Override
    public void checkFavorite(final boolean isFavorite, final int favoriteId) {
        this.favoriteId = favoriteId;
        this.isFavorite = isFavorite;

        if (isAdded()) {
            toggleFavorite(isFavorite());
        }
    }

    private void toggleFavorite(boolean isFavorite) {
        // true shows the filled heart and false shows the outline heart; no other state is
        // changed.
        if (isFavorite) {
            likeButton.setImage(R.drawable.baseline_favorite_black_24);
        } else {
            likeButton.setImage(R.drawable.baseline_favorite_border_black_24);
        }
    }

    @Override
    public void onCreateFavoriteSuccess(final int favoriteId) {
        // Stores the id of the newly created favorite so getFavoriteId returns it from then on.
        this.favoriteId = favoriteId;
    }

    @Override
    public void onCreateFavoriteFail() {
    }

    @Override
    public void onDeleteFavoriteFail() {
    }

    @Override
    public void onDeleteFavoriteSuccess() {
    }

    /**
     * Builds bounds only from locations whose latitude and longitude are both non-empty and
     * numeric, like the marker loop below. Returns null when no such location exists.
     */
    private LatLngBounds getBounds(List<ShopLocation> shopLocations) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean hasPoint = false;

        for (ShopLocation location : shopLocations) {
            // The same emptiness check the marker loop in setupShopLocationView uses, so the
            // bounds cover only points that can also get a marker.
            if (!TextUtils.isEmpty(location.getLatitude()) && !TextUtils.isEmpty(location.getLongitude())) {
                try {
                    // Double.parseDouble throws NumberFormatException for text such as "n/a". That
                    // entry is logged and skipped, and hasPoint stays false when every entry fails
                    // this way.
                    builder.include(new LatLng(Double.parseDouble(location.getLatitude()), Double.parseDouble(location.getLongitude())));
                    hasPoint = true;
                } catch (NumberFormatException e) {
                    Log.e(TAG, "Invalid shop location lat or lng");
                }
            }
        }

        // LatLngBounds.Builder.build throws IllegalStateException when no point was included, so
        // an empty result is reported as null instead.
        return hasPoint ? builder.build() : null;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle bundle) {
        // With rootView already set, the earlier tree is returned unchanged and MapView.onCreate
        // is not called a second time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_discount_partner, container, false);
            mapView = rootView.findViewById(R.id.mapView);
            // MapView needs the host's lifecycle forwarded to it, beginning with onCreate and the
            // saved state bundle.
            mapView.onCreate(bundle);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();

        // Without arguments, partnerId keeps its previous value (0 on a fresh instance) and
        // addToCache keeps its previous value (false).
        if (getArguments() != null) {
            partnerId = getArguments().getInt("partnerId");
            addToCache = getArguments().getBoolean("addToCache");
        }

        // Converts dp to px with the current display density; 544 dp at density 2.75 gives (int)
        // 1496.0 = 1496 px.
        thresholdPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, THRESHOLD_DP, getResources().getDisplayMetrics());

        mapFrameView = view.findViewById(R.id.mapFrameView);
        progressBar = view.findViewById(R.id.discountPartnerProgressBar);
        featuredImageImageView = view.findViewById(R.id.featuredImageImageView);
        logoImageView = view.findViewById(R.id.logoImageView);
        termsTextView = view.findViewById(R.id.termsText);
        termsView = view.findViewById(R.id.termsView);
        goToPurchaseButton = view.findViewById(R.id.bounceButton);
        textContentTextView = view.findViewById(R.id.textContentTextView);
        subTitleTextView = view.findViewById(R.id.subTitleTextView);
        scrollView = view.findViewById(R.id.discount_partner_fragment);
        shopLocationFrameLayout = view.findViewById(R.id.shopLocationsWrapper);
        productRecyclerView = view.findViewById(R.id.productsGridView);
        emptyStateView = view.findViewById(R.id.networkErrorState);
        aboutView = view.findViewById(R.id.aboutView);
        aboutViewTitle = view.findViewById(R.id.aboutViewTitle);
        aboutViewText = view.findViewById(R.id.aboutViewText);
        uspRecyclerView = view.findViewById(R.id.uspRecyclerView);
        similarPartnerContainerView = view.findViewById(R.id.similiarPartnerContainerView);
        topGradientView = view.findViewById(R.id.topGradientView);
        topLabel = view.findViewById(R.id.topLabel);
        buttonProgressBar = view.findViewById(R.id.buttonProgressBar);

        // The listener is given the scroll view, thresholdPx, the gradient view and the title
        // label, and receives every scroll change through the view tree observer.
        TopGradientScrollListener topGradientScrollListener = new TopGradientScrollListener(this.scrollView, thresholdPx, null, topGradientView, topLabel);

        scrollView.getViewTreeObserver().addOnScrollChangedListener(topGradientScrollListener);

        likeButton = view.findViewById(R.id.likeButton);
        shareButton = view.findViewById(R.id.shareButton);

        // Starts as the outline heart; checkFavorite switches it once the favorite lookup answers.
        likeButton.setImage(R.drawable.baseline_favorite_border_black_24);
        likeButton.setFrameBackground(getResources().getColor(R.color.blackTransparent));
        likeButton.setCardElevation(0); // Remove drop shadow for this button

        shareButton.setImage(R.drawable.share_24px);
        shareButton.setFrameBackground(getResources().getColor(R.color.blackTransparent));
        shareButton.setCardElevation(0); // Remove drop shadow for this button

        likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FavoritesHelper gets this fragment as its delegate. The icon is then redrawn
                // from isFavorite as it stands right after that call returns.
                new FavoritesHelper().toggleFavorite(getContext(), DiscountPartnerFragment.this);
                toggleFavorite(DiscountPartnerFragment.this.isFavorite());
            }
        });

        // The top inset pushes both round buttons 6 dp and the title label 12 dp below it; with a
        // 72 px inset at density 3.0 the buttons get a 90 px top margin and the label 108 px.
        ViewUtil.getTopInset(view, top -> {
            // Change the margins here
            ViewGroup.MarginLayoutParams likeButtonParams = (ViewGroup.MarginLayoutParams) likeButton.getLayoutParams();
            likeButtonParams.topMargin = DeviceUtil.dpToPx(6) + top;
            likeButton.setLayoutParams(likeButtonParams);

            // Change the margins here
            ViewGroup.MarginLayoutParams shareButtonParams = (ViewGroup.MarginLayoutParams) shareButton.getLayoutParams();
            shareButtonParams.topMargin = DeviceUtil.dpToPx(6) + top;
            shareButton.setLayoutParams(shareButtonParams);

            // Change the margins here
            ViewGroup.MarginLayoutParams labelParams = (ViewGroup.MarginLayoutParams) topLabel.getLayoutParams();
            labelParams.topMargin = top + DeviceUtil.dpToPx(12);
            topLabel.setLayoutParams(labelParams);
        });

        goToPurchaseButton.setFont("Inter-SemiBold.ttf");
        goToPurchaseButton.setTextSize(15);

        // 48 dp of horizontal padding on each side and none vertically; at density 2.0 that is 96
        // px.
        int padding = DeviceUtil.dpToPx(48);
        goToPurchaseButton.setButtonPadding(padding, 0, padding, 0);

        // Set up different listeners
        emptyStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPartner();
            }
        });

        // First load; getPartner needs progressBar, scrollView and emptyStateView, so it runs only
        // after they are bound above.
        getPartner();

        final FavoritesHelper favoritesHelper = new FavoritesHelper();

        // The favorite lookup runs only when a non-empty token comes back, so without a token the
        // like icon keeps the outline heart.
        ElderelApplication.getUserService().getAccessToken(new NullableTokenDelegate() {
            @Override
            public void onGetAccessToken(final String accessToken) {
                if (!TextUtils.isEmpty(accessToken)) {
                    favoritesHelper.checkFavorite(accessToken, partnerId, DiscountPartnerFragment.this);
                }
            }
        });

        // Tags crash reports from this point on with the partner id read from the arguments.
        FirebaseCrashlytics.getInstance().setCustomKey("PartnerId", partnerId);

        googleAnalyticsTrackView("Partner screen");

        //Calling offline clicked button after online login.
        if (offlineClickGoToPurchaseButton != null) {
            if (preferencesHandler.getStudentLoginStatus()) {
                offlineClickGoToPurchaseButton.performClick();
                offlineClickGoToPurchaseButton = null;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        productRecyclerView.removeItemDecoration(productItemDecorator);
        progressBar = null;
        featuredImageImageView = null;
        termsTextView = null;
        termsView = null;
        goToPurchaseButton = null;
        textContentTextView = null;
        subTitleTextView = null;
        scrollView = null;
        shopLocationFrameLayout = null;
        productRecyclerView = null;
        uspRecyclerView = null;
        logoImageView = null;
    }

    @Override
    public void onStop() {
        // Stop is forwarded to the MapView before the fragment itself stops.
        if (mapView != null) {
            mapView.onStop();
        }

        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume is forwarded to the MapView, then the link receiver is registered. onPause
        // unregisters it, so the two calls stay paired.
        if (mapView != null) {
            mapView.onResume();
        }

        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(linkClickReceiver, new IntentFilter("TextBroadCastLinkHandler.Intent_filter"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }

        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(linkClickReceiver);
        }
    }

    /**
     * If we already got the partner in the cache we will parse
     * it and update the view else we will download the partner
     */
    private void getPartner() {
        // Shows only the spinner, whichever branch follows: content and error view are both
        // hidden.
        progressBar.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        emptyStateView.setVisibility(View.GONE);

        // A cached partner is rendered at once; otherwise rendering waits for the download
        // callback, which may arrive after the view is gone.
        if (Cache.getInstance().contains(partnerId)) {
            updatePartnerView();
        } else {
            DownloadContentService.getInstance(getActivity()).getPartner(partnerId, new OnTaskCompletedListener() {
                @Override
                public void onTaskCompleted() {
                    updatePartnerView();
                }
            }, new OnTaskFailedListener() {
                @Override
                public void onFailedTask() {
                    // On failure only the error view stays visible, and tapping it calls this
                    // method again.
                    ViewUtil.setVisibility(progressBar, View.GONE);
                    ViewUtil.setVisibility(scrollView, View.GONE);
                    ViewUtil.setVisibility(emptyStateView, View.VISIBLE);
                }
            }, addToCache);
        }
    }

    private void setPartnerActionBar() {
        RealmService realmService = new RealmService();
        // Looks the partner up in Realm on its own and leaves the label untouched when the id is
        // not found.
        Partner partner = realmService.getPartnerById(partnerId);
        if (partner != null) {
            topLabel.setText(partner.getName());
        }
    }

    /**
     * Prompt the user with a share dialog
     */
    private void onClickShare(String deepLink) {
        // An empty or null deep link produces no share dialog.
        if (TextUtils.isEmpty(deepLink)) {
            return;
        }

        shareHelper.shareLink(getContext(), deepLink, null);
    }

    private void updatePartnerView() {
        // Assert that fragment is active and its view exists
        if (!isAdded() || progressBar == null) {
            return;
        }

        progressBar.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        setPartnerActionBar();

        Partner partner = new RealmService().getPartnerById(partnerId);

        // A partner missing from Realm after loading gets the same error state as a failed
        // download.
        if (partner == null) {
            ViewUtil.setVisibility(progressBar, View.GONE);
            ViewUtil.setVisibility(scrollView, View.GONE);
            ViewUtil.setVisibility(emptyStateView, View.VISIBLE);

            return;
        }

        partnerName = partner.getName();

        // The share button is shown only when there is a deep link to share, and the click handler
        // reads the link again from the partner at click time.
        if (!TextUtils.isEmpty(partner.getDeepLink())) {
            shareButton.setVisibility(View.VISIBLE);
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickShare(partner.getDeepLink());
                }
            });
        } else {
            shareButton.setVisibility(View.GONE);
        }

        GoogleAnalyticsHelper.trackEvent(activity, "viewed_partner", ImmutableMap.of("partner_name", partner.getName(), "partner_id", partner.getId()));

        // Initialize the logo view
        BitmapUtil.loadImage(activity, partner.getLogoImageUrl(), logoImageView);

        // Without a bouncer the purchase button is hidden; otherwise only the first bouncer
        // configures it.
        if (!partner.hasBouncer()) {
            goToPurchaseButton.setVisibility(View.GONE);
        } else {
            final Bouncer bouncer = partner.getFirstBouncer();

            if (!TextUtils.isEmpty(bouncer.getButtonText())) {
                goToPurchaseButton.setText(bouncer.getButtonText());
            }

            // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB" and only runs when the
            // text is non-empty; empty fields keep the button's default look.
            if (!TextUtils.isEmpty(bouncer.getButtonBgColor())) {
                goToPurchaseButton.setButtonBackground(Color.parseColor(bouncer.getButtonBgColor()));
            }

            if (!TextUtils.isEmpty(bouncer.getButtonTextColor())) {
                goToPurchaseButton.setButtonTextColor(Color.parseColor(bouncer.getButtonTextColor()));
            }

            // bounce_in is logged after the listener's own click handling, and bounce_out is
            // logged from the delegate. Both check partner.isValid() first, because a Realm object
            // can stop being valid between rendering and the click.
            goToPurchaseButton.setOnClickListener(new BouncerOnClickListener(activity, DiscountPartnerFragment.this, bouncer.getId(), goToPurchaseButton, null, new BlurHelper(), partner.getName(), partner.getId(), -1, "", new BouncerDelegate() {
                @Override
                public void onBounceOut() {
                    if (partner.isValid()) {
                        GoogleAnalyticsHelper.trackEvent(getActivity(), "bounce_out", ImmutableMap.of("bounce_type", "partner", "partner_name", partner.getName(), "partner_id", partner.getId()));
                    }
                }
            }) {
                @Override
                public void onClick(final View v) {
                    super.onClick(v);
                    if (partner.isValid()) {
                        GoogleAnalyticsHelper.trackEvent(getActivity(), "bounce_in", ImmutableMap.of("partner_name", partner.getName(), "partner_id", partner.getId()));
                    }
                }
            });
        }

        // A missing headline hides the subtitle instead of leaving an empty line.
        if (!TextUtils.isEmpty(partner.getHeadline())) {
            subTitleTextView.setText(partner.getHeadline());
        } else {
            subTitleTextView.setVisibility(View.GONE);
        }

        // Init USP list:
        RealmList<RealmString> uniqueSellingPoints = partner.getUniqueSellingPoints();

        // Blank entries are dropped before the chips are built; ["Free shipping", "", "10% off"]
        // yields two chips.
        if (PartnerUtil.hasUniqueSellingPoints(uniqueSellingPoints)) {
            UspChipAdapter uspAdapter = new UspChipAdapter();
            List<String> nonEmptyUniqueSellingPoints = new ArrayList<>();

            for (RealmString uniqueSellingPointString : uniqueSellingPoints) {
                final String usp = uniqueSellingPointString.getString();

                if (!TextUtils.isEmpty(usp)) {
                    nonEmptyUniqueSellingPoints.add(usp);
                }
            }

            uspAdapter.addAll(nonEmptyUniqueSellingPoints);
            uspRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            uspRecyclerView.setAdapter(uspAdapter);
            uspAdapter.notifyDataSetChanged();
        }

        // The about block is titled with the display name and shows discountText as HTML;
        // LinkMovementMethod makes links inside it respond to taps.
        if (!TextUtils.isEmpty(partner.getDiscountText())) {
            aboutView.setVisibility(View.VISIBLE);
            aboutViewTitle.setText(partner.getDisplayName());
            aboutViewText.setMovementMethod(LinkMovementMethod.getInstance());
            aboutViewText.setText(htmlSpanner.fromHtml(partner.getDiscountText()));
        } else {
            aboutView.setVisibility(View.GONE);
        }

        // discountText2 fills the terms block the same way, and the block is hidden when the text
        // is empty.
        if (!TextUtils.isEmpty(partner.getDiscountText2())) {
            termsView.setVisibility(View.VISIBLE);
            termsTextView.setMovementMethod(LinkMovementMethod.getInstance());
            termsTextView.setText(htmlSpanner.fromHtml(partner.getDiscountText2()));
        } else {
            termsView.setVisibility(View.GONE);
        }

        // Records this partner id in the preferences under "visitedPartners" on each render.
        preferencesHandler.addVisitedPartner("visitedPartners", partner.getId());

        progressBar.setVisibility(View.GONE);

        ContentTextHtmlSpanner contentTextHtmlSpanner = new ContentTextHtmlSpanner();

        // Info text is set only when non-empty, while link handling is enabled on the view in
        // either case.
        if (!TextUtils.isEmpty(partner.getInfoText())) {
            textContentTextView.setText(contentTextHtmlSpanner.fromHtml(partner.getInfoText()));
        }

        textContentTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // Products and shop locations are each set up only when PartnerUtil finds some; otherwise
        // their section is hidden.
        if (PartnerUtil.hasProducts(partner)) {
            setupProductView(partner);
        } else {
            ViewUtil.setVisibility(productRecyclerView, View.GONE);
        }

        if (PartnerUtil.hasShopLocations(partner)) {
            setupShopLocationView(partner);
        } else {
            ViewUtil.setVisibility(shopLocationFrameLayout, View.GONE);
        }

        BitmapUtil.loadImage(activity, partner.getHeaderImageUrl(), featuredImageImageView);

        // With a non-empty URL Picasso also loads the header image into the same view; both
        // callbacks are empty, so a failed load leaves the view as it was.
        if (!TextUtils.isEmpty(partner.getHeaderImageUrl())) {
            Picasso.get()
                    .load(partner.getHeaderImageUrl())
                    .into(featuredImageImageView, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            //Do Nothing
                        }
                    });
        }

        // Related partners are requested on every render, after the main content is filled in.
        initSimilarPartnerView();
    }

    private void initSimilarPartnerView() {
        // The section's own empty state and the whole container stay hidden unless the request
        // returns at least one partner.
        View emptyStateView = similarPartnerContainerView.findViewById(R.id.emptyStateView);
        RecyclerView similiarPartnerRecyclerView = similarPartnerContainerView.findViewById(R.id.recyclerview);
        TextView headerTextView = similarPartnerContainerView.findViewById(R.id.headerTextView);
        emptyStateView.setVisibility(View.GONE);
        similarPartnerContainerView.setVisibility(View.GONE);
        // The request uses the application context, and the callback updates the section only for
        // a non-empty list.
        DownloadContentService.getInstance(getActivity().getApplicationContext()).getRelatedPartners(partnerId, new RelatedPartnersDelegate() {
            @Override
            public void onGetRelatedPartnersSuccess(List<Partner> partners) {
                if (!partners.isEmpty()) {
                    // The adapter, layout manager and decoration are set up only on the first
                    // non-empty result; later results just replace the adapter's partners, so
                    // decorations do not pile up.
                    if (similarPartnerAdapter == null) {
                        similarPartnerAdapter = new PartnerBadgeAdapter() {
                            @Override
                            public void onClickPartner(final Context context, final Partner partner) {
                                super.onClickPartner(context, partner);
                                // Logs both the tapped related partner and the partner shown on
                                // this screen, using the partnerName field set in
                                // updatePartnerView.
                                GoogleAnalyticsHelper.trackEvent(context, "partner_related_partners", ImmutableMap.of("related_partner_name", partner.getName(), "related_partner_id", partner.getId(), "partner_name", partnerName, "partner_id", partnerId));
                            }
                        };

                        similiarPartnerRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                        similiarPartnerRecyclerView.setAdapter(similarPartnerAdapter);
                int padding = 8;
                        similiarPartnerRecyclerView.addItemDecoration(new HorizontalItemDecorator(padding, padding, true));
                    }

                    similarPartnerAdapter.setPartners(partners);
                    headerTextView.setText(R.string.similarDiscounts);
                    similarPartnerContainerView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void setupShopLocationView(final Partner partner) {
        // A new adapter is built on each call and gets the locations only after they are sorted.
        shopLocationAdapter = new ShopLocationAdapter(activity, partner);

        // Sorted by distance when location is enabled, otherwise by city, before the list is
        // handed to the adapter.
        if (LocationManager.getInstance().isLocationsEnabled(activity)) {
            LocationUtil.sortShopLocationsByClosest(partner.getShopLocations());
        } else {
            LocationUtil.sortByCity(partner.getShopLocations());
        }

        shopLocationAdapter.addShopLocations(partner.getShopLocations());

        RecyclerView shopLocationRecyclerView = shopLocationFrameLayout.findViewById(R.id.shopLocationRecyclerView);

        shopLocationRecyclerView.setAdapter(shopLocationAdapter);
        shopLocationRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        shopLocationRecyclerView.addItemDecoration(
                new DividerItemDecoration(activity, R.drawable.list_divider));

        EditText searchLocationEditText = shopLocationFrameLayout.findViewById(R.id.searchLocationEditText);

        // More than five locations gets a search field that filters the list; with six locations
        // the search is shown, with five it is hidden.
        if (partner.getShopLocations().size() > 5) {
            searchLocationEditText.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void afterTextChanged(final Editable s) {
                    // Every text change, including clearing the field, re-runs the adapter's
                    // filter with the whole current text.
                    shopLocationAdapter.getFilter().filter(s);
                }
            });

            // Hide keyboard after Search button is clicked
            searchLocationEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId,
                                              KeyEvent event) {
                    // Only the search action is consumed so the keyboard can be hidden; other
                    // actions return false.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        KeyboardUtil.hideKeyboard(activity);
                        return true;
                    }
                    return false; // pass on to other listeners.
                }
            });
        } else {
            ViewUtil.setVisibility(searchLocationEditText, View.GONE);

            // With 5 or fewer shop locations the list height is set manually
            // and its scrolling is disabled.
            ViewGroup.LayoutParams params = shopLocationRecyclerView.getLayoutParams();
            // The height is the item count times shop_location_item_height in px, so 3 locations
            // get exactly three rows and no inner scrolling.
            params.height =
                    (int) (partner.getShopLocations().size() * getResources().getDimension(R.dimen.shop_location_item_height));
            shopLocationRecyclerView.setNestedScrollingEnabled(false);
        }

        // When map is clicked, we will open the Map fragment for this partner
        mapFrameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMapFragment(partner);
            }
        });

        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                // setMyLocationEnabled throws SecurityException without location permission; the
                // catch lets the markers and camera setup still run.
                try {
                    googleMap.getUiSettings().setAllGesturesEnabled(false);
                    googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                    googleMap.setMyLocationEnabled(true);
                } catch (Exception e) {
                }

                // Returning true consumes marker taps, so the map neither moves the camera nor
                // opens an info window.
                googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(final Marker marker) {
                        // disable all default behaviour of maps.

                        return true;
                    }
                });

                // The camera is fitted to at most the first 8 shop locations with 24 px padding,
                // so a partner with 30 locations frames only the first 8 after sorting. getBounds
                // skips entries with empty or invalid coordinates; without a usable one among
                // those 8 the camera is left where it is.
                LatLngBounds bounds = getBounds(partner.getShopLocations().subList(0, Math.min(partner.getShopLocations().size(), 8)));
                if (bounds != null) {
                    // Passing the MapView's width and height gives the bounds a size to fit into;
                    // the 24 px padding keeps markers off the edges.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, mapView.getWidth(), mapView.getHeight(), 24));
                }

                // Markers are added for every location, not only the first eight used for the
                // camera; entries with empty or non-numeric coordinates are logged and skipped.
                for (ShopLocation shopLocation : partner.getShopLocations()) {
                    if (!TextUtils.isEmpty(shopLocation.getLatitude()) && !TextUtils.isEmpty(shopLocation.getLongitude())) {
                        try {
                            LatLng latLng = new LatLng(Double.valueOf(shopLocation.getLatitude()), Double.valueOf(shopLocation.getLongitude()));
                            googleMap.addMarker(new MarkerOptions().position(latLng));
                        } catch (NumberFormatException e) {
                            Log.e(TAG, "Invalid shop location lat or lng");
                        }
                    }
                }
            }
        });

        shopLocationAdapter.notifyDataSetChanged();

        // Listen for click on show all shop locations
        shopLocationFrameLayout.findViewById(R.id.showAllShopLocations).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                showMapFragment(partner);
            }
        });
    }

    private void showMapFragment(Partner partner) {
        // Logs the event, then opens a MapFragment built for this partner's id. The hosting
        // activity must be a SlidingContentActivity for the cast below to succeed.
        GoogleAnalyticsHelper.trackEvent(getActivity(), "partner_show_all_on_map", ImmutableMap.of("partner_name", partner.getName(), "partner_id", partner.getId()));
        MapFragment mapFragment = MapFragment.getInstance(new MapBuilder().setPartnerId(partnerId).build());
        SlidingContentActivity currentActivity = (SlidingContentActivity) activity;
        currentActivity.switchContent(mapFragment, true);
    }

    private void setupProductView(final Partner partner) {
        // The grid uses the adapter's span count, and nested scrolling is turned off so the outer
        // scroll view handles all scrolling.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), DiscountProductsAdapter.SPAN_COUNT);
        productRecyclerView.setHasFixedSize(false);
        productRecyclerView.setLayoutManager(gridLayoutManager);
        productRecyclerView.setNestedScrollingEnabled(false);
        // This is the shared decorator instance that onDestroyView removes again.
        productRecyclerView.addItemDecoration(productItemDecorator);

        RealmList<DiscountProduct> products = partner.getProducts();

        DiscountProductsAdapter productsAdapter = new DiscountProductsAdapter(activity, this, products, partner.getName(), partner.getId(), htmlSpanner);
        // Stable ids combined with disabled change animations keep items from flickering when the
        // adapter is notified.
        productsAdapter.setHasStableIds(true);
        RecyclerViewUtil.disableChangeAnimations(productRecyclerView);
        productRecyclerView.setAdapter(productsAdapter);
        productsAdapter.notifyDataSetChanged();
    }

    /**
     * Registered in onResume for the "TextBroadCastLinkHandler.Intent_filter" action. Each
     * broadcast reads the partner from Realm again and logs a text-link click with its name and
     * id.
     */
    private final BroadcastReceiver linkClickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            RealmService realmService = new RealmService();
            Partner partner = realmService.getPartnerById(partnerId);

            GoogleAnalyticsHelper.trackEvent(getActivity(), "partner_text_link_click", ImmutableMap.of("partner_name", partner.getName(), "partner_id", partner.getId()));

        }
    };

    /**
     * Add zoom on overscroll
     *
     * @param context Context
     * @param scroll  Observable scroll view
     * @param imageVi Image view
     */
    private void addZoomOnOverscroll(Context context, ObservableScrollView scroll, ImageView imageVi) {
        // A single listener object receives layout, touch and scroll events from the scroll view;
        // with a null scroll view nothing is attached.
        final ZoomOnOverscrollListener onOverscroll = new ZoomOnOverscrollListener(context, scroll, imageVi);

        if (scroll != null) {
            scroll.addOnLayoutChangeListener(onOverscroll);
            scroll.setOnTouchListener(onOverscroll);
            scroll.setOnScrollChangedListener(onOverscroll);
        }
    }

    /**
     * Calculate the height of the image view from the display width and the banner height ratio
     *
     * @param context Context
     * @return Integer representing the ImageView height
     */
    private int calculateImageViewHeight(Context context) {
        // The ratio is read as text from a string resource and multiplied by the display width;
        // width 1080 px with ratio 0.5 gives 540. The context has to be an Activity for the cast
        // below.
        double ratio = Double.valueOf(context.getString(R.string.dimen_internal_banner_large_height_ratio));

        return (int) (DeviceUtil.getDisplayWidth((Activity) context) * ratio);
    }
}

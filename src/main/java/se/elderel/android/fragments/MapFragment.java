/*
 * A map screen that loads local partners and categories through DownloadContentService and sorts
 * the partners by distance to the device. It shows them both as map markers and as a horizontal
 * card scroller, and the two stay in step. Partner data goes from onGetLocalPartnersSuccess into
 * InitDataAsyncTask, which applies the arguments packed by getInstance (partner id, shop location
 * id, category ids), and then into FilterPartnerName, whose filtered list feeds the cards, the
 * markers and the camera moves. Category chips are built only after partners are set up, so the
 * two download callbacks coordinate through the didInitLocalPartners and didInitCategories flags.
 * Chip taps, name suggestions and the clear button refilter the list, and location updates,
 * started once the map is ready and permission is held, re-sort it.
 */
package se.elderel.android.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.collect.ImmutableMap;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.adapter.LocalDiscountsAdapter;
import se.elderel.android.adapter.PartnerNameSuggestionAdapter;
import se.elderel.android.adapter.category.LocalMapCategoryAdapter;
import se.elderel.android.classes.DownloadContentService;
import se.elderel.android.classes.LocalPartner;
import se.elderel.android.classes.LocationManager;
import se.elderel.android.classes.MapHandler;
import se.elderel.android.classes.RealmService;
import se.elderel.android.domain.Category;
import se.elderel.android.domain.Partner;
import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.IntentHelper;
import se.elderel.android.helper.LocalPartnerUtil;
import se.elderel.android.helper.LocationUtil;
import se.elderel.android.helper.MapBuilder;
import se.elderel.android.helper.util.KeyboardUtil;
import se.elderel.android.interfaces.LocalMapDelegate;
import se.elderel.android.listener.OnClickLocalCategoryListener;
import se.elderel.android.listener.TextWatcherAdapter;
import se.elderel.android.view.decorator.HorizontalItemDecorator;

public class MapFragment extends DetailFragment
        implements DiscreteScrollView.OnItemChangedListener<LocalDiscountsAdapter.ViewHolder>, LocalMapDelegate {
    private static final String TAG = "MapFragment";

    /**
     * Used to check that bundled category ids exist in storage, to supply the stored categories
     * for the initial filter, and to look up a category name for the search hint.
     */
    final RealmService realmService = new RealmService();

    private static final String BUNDLE_ARGS_PARTNER_ID = "BUNDLE_ARGS_PARTNER_ID";
    private static final String BUNDLE_ARGS_SHOP_LOCATION_ID = "BUNDLE_ARGS_SHOP_LOCATION_ID";
    private static final String BUNDLE_ARGS_CATEGORY_IDS = "BUNDLE_ARGS_CATEGORY_IDS";
    private static final String BUNDLE_ARGS_RADIUS = "BUNDLE_ARGS_RADIUS";

    /**
     * The bundled values are overwritten from the fragment arguments in onCreate; -1 means no
     * partner or shop location was requested.
     */
    public int bundled_partner_id = -1;
    public long bundled_shop_location_id = -1;
    public ArrayList<Integer> bundled_categories = new ArrayList<>();
    /**
     * Double.MAX_VALUE equals Radius.INFINITY, meaning no radius limit.
     */
    public double bundled_radius = Double.MAX_VALUE;

    private Activity activity;
    private View rootView;

    /**
     * Saved in onDestroyView and read by onMapReady and InitDataAsyncTask, so a recreated view
     * keeps the user's camera instead of jumping to a partner.
     */
    private CameraPosition lastKnownCameraPosition;

    private List<LocalPartner> localPartners = new ArrayList<>();

    /**
     * Reset to false at the start of every permission result and set to true only on a grant or an
     * existing permission; updateLocationUI branches on it.
     */
    private boolean mLocationPermissionGranted = false;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;
    /**
     * Set when the user opens the app settings; onResume then checks permission once and clears
     * it.
     */
    private boolean openSettings = false;

    private FloatingActionButton myPositionButton;

    /**
     * Both intervals are in milliseconds: a wanted update every 10 s, and at most one every 2 s.
     */
    private static final long UPDATE_INTERVAL = 10000;
    private static final long FASTEST_INTERVAL = 2000;

    /**
     * Stays null until a fix is known; mLocationCallback treats null as meaning the next fix is
     * the first one.
     */
    private Location lastKnownLocation = null;
    FusedLocationProviderClient mFusedLocationClient;

    /**
     * The full, unfiltered partner list. Category filtering and chip building always start from
     * it, so it must not be narrowed by filters.
     */
    private List<LocalPartner> originalPartners = new ArrayList<>();

    private View permissionContainerView;

    /**
     * Compared with Radius.INFINITY in updateSearchBarText to choose between radius-aware hints.
     */
    private double filterRadius = Double.MAX_VALUE;
    /**
     * Category ids that drive the search hint text; they are separate from selectedCategoryIds,
     * which holds the chip selection.
     */
    private ArrayList<Integer> selectedCategoriesIds = new ArrayList<>();
    /**
     * Holds a categories result that arrived before the partners were ready, so it can be replayed
     * afterwards.
     */
    private List<Category> categories = new ArrayList<>();

    /**
     * No arguments are set, so every bundled field keeps its default and the whole partner list is
     * shown.
     */
    public static MapFragment getDefaultInstance() {
        return new MapFragment();
    }

    /**
     * Packs the builder's values into fragment arguments, which onCreate reads back into the
     * bundled fields.
     */
    public static MapFragment getInstance(MapBuilder mapBuilder) {
        MapFragment mapFragment = new MapFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_ARGS_PARTNER_ID, mapBuilder.getPartnerId());
        bundle.putLong(BUNDLE_ARGS_SHOP_LOCATION_ID, mapBuilder.getShopLocationId());
        bundle.putIntegerArrayList(BUNDLE_ARGS_CATEGORY_IDS, mapBuilder.getCategories());
        bundle.putDouble(BUNDLE_ARGS_RADIUS, mapBuilder.getRadius());
        mapFragment.setArguments(bundle);
        return mapFragment;
    }

    @Override
    public void onGetLocalPartnersSuccess(List<Partner> partners) {
        // Converts the partners and filters them off the main thread, passing the saved camera
        // position so a returning user keeps their view.
        new InitDataAsyncTask(lastKnownCameraPosition).execute(LocalPartnerUtil.toLocalPartners(partners));
    }

    /**
     * A failed partner download changes nothing, so the screen keeps whatever list it already had.
     */
    @Override
    public void onGetLocalPartnersFail() {

    }

    @Override
    public void onGetLocalCategoriesSuccess(List<Category> categories) {
        // Chips are derived from originalPartners, so an early result is stored and returns here;
        // InitDataAsyncTask.onPostExecute calls this method again once partners exist.
        if (!didInitLocalPartners) {
            this.categories = categories;
            return;
        }
        new InitCategoriesAsyncTask(categories).execute();
        didInitCategories = true;

    }

    private void getLocalPartnersAndCategories() {
        // Both flags are cleared before the two independent requests go out, so either callback
        // order is handled.
        didInitCategories = false;
        didInitLocalPartners = false;

        DownloadContentService contentService = DownloadContentService.getInstance(getActivity());

        // get local partners
        contentService.getLocalPartners(this);
        //get local categories
        contentService.getLocalCategories(this);
    }

    /**
     * Sorts the downloaded partners, applies the bundled partner and category filters in the
     * background, then fills the search, cards and markers and places the camera on the main
     * thread.
     */
    private class InitDataAsyncTask extends AsyncTask<List<LocalPartner>, Void, List<LocalPartner>> {
        private CameraPosition mCameraPosition;

        public InitDataAsyncTask(CameraPosition cameraPosition) {
            mCameraPosition = cameraPosition;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<LocalPartner> doInBackground(List<LocalPartner>... params) {

            // Takes the device position from the shared LocationManager when one is known, so the
            // first cards can already be sorted by distance.
            if (LocationManager.getInstance().hasLastKnownLocation()) {
                lastKnownLocation = LocationManager.getInstance().getLastKnownLocation();
            }

            originalPartners.clear();
            // The field now refers to the list passed in. The sort below is relied on to reorder
            // that list in place, since its result is not assigned.
            originalPartners = params[0];

            if (LocationManager.getInstance().hasLastKnownLocation()) {
                LocationUtil.getSortedPartners(originalPartners, LocationManager.getInstance().getLastKnownLocation());
            }

            // Filtering works on this copy so that originalPartners stays complete for the chips
            // and for later category filters.
            List<LocalPartner> partners = new ArrayList<>(originalPartners);

            // bundled partner id - filter to show the selected partner in the box
            if (bundled_partner_id != -1) {
                LocalPartnerUtil.filterPartner(partners, bundled_partner_id);
            }

            // bundled categories
            if (!bundled_categories.isEmpty()) {
                // The iterator's remove drops ids unknown to storage while looping, which a plain
                // for-each loop cannot do without a ConcurrentModificationException.
                Iterator<Integer> i = bundled_categories.iterator();
                while (i.hasNext()) {
                    Integer categoryId = i.next();
                    if (!realmService.hasCategory(categoryId)) {
                        i.remove();
                    }
                }
            }

            if (!bundled_categories.isEmpty()) {
                // filter by the stored categories, which the ids were checked against above; the
                // category chips are only filled once the partners are shown
                LocalPartnerUtil.filterCategories(partners, bundled_categories, realmService.getAllCategories());
                // Recording the ids here lets onPostExecute show them in the search hint.
                selectedCategoriesIds.addAll(bundled_categories);
            }

            // If a filter matched nothing, for example an unknown bundled partner, the full list
            // is used so the map does not start empty.
            if (partners.isEmpty()) {
                partners.addAll(originalPartners);
            }

            return partners;
        }

        @Override
        protected void onPostExecute(List<LocalPartner> localPartners) {
            super.onPostExecute(localPartners);

            progressBar.setVisibility(View.GONE);

            // setOriginalPartners copies the list and resets the filtered list to the same
            // contents, which the lines below read.
            filterPartnerName.setOriginalPartners(localPartners);
            partnerNameSuggestionAdapter.setFullList(filterPartnerName.getOriginalPartners());

            // The adapter is set to null in onDestroy, and this task may finish after that.
            if (adapter != null) {
                adapter.setLocalPartner(localPartners);
                adapter.notifyDataSetChanged();
            }

            if (!bundled_categories.isEmpty()) {
                updateSearchBarText(selectedCategoriesIds);
            }

            if (!localPartners.isEmpty()) {
                // After filterPartner, index 0 holds an entry of the bundled partner unless the
                // fallback to the full list was used.
                if (bundled_partner_id != -1) {
                    // bundled partner id - show the selected partner as a suggestion
                    setSuggestionText(filterPartnerName.getFilteredPartners().get(0).getPartner().getName());
                }
            }
            mapHandler.addLocalPartners(filterPartnerName.getFilteredPartners());

            // With no partners there is nothing to centre on.
            if (filterPartnerName.getFilteredPartners().isEmpty()) return;

            if (mCameraPosition != null) {
                // user has been here before, move the camera according to last camera position
                mapHandler.moveCamera(mCameraPosition);
                // A saved camera position wins over any bundled shop or first item.
                return;
            } else {
                if (bundled_shop_location_id != -1) {
                    // a shop location id is provided, show it centered on the map
                    int shopLocationIndex = LocalPartnerUtil.shopLocationIndex(filterPartnerName.getFilteredPartners(), bundled_shop_location_id);
                    animateToItem(shopLocationIndex);
                    mapHandler.animateToLocalPartner(filterPartnerName.getFilteredPartners().get(shopLocationIndex));
                } else {
                    // default, show first item
                    animateToItem(0);
                    mapHandler.animateToLocalPartner(filterPartnerName.getFilteredPartners().get(0));
                }
            }

            // Reached only when partners exist and no camera position was saved; it marks partners
            // as ready and replays a categories result stored earlier.
            didInitLocalPartners = true;
            if (!didInitCategories) {
                onGetLocalCategoriesSuccess(categories);
            }
        }
    }

    /**
     * Keeps only the categories that contain at least one loaded partner, skipping
     * RealmService.LOCAL_CATEGORY_ID and duplicates.
     */
    private class InitCategoriesAsyncTask extends AsyncTask<Void, Void, List<Category>> {

        private final List<Category> categories;

        public InitCategoriesAsyncTask(List<Category> categories) {
            this.categories = categories;
        }

        @Override
        protected List<Category> doInBackground(Void... params) {
            // Example: a category with partners [7, 8], checked against loaded partners [8, 12],
            // is added once when partner 8 matches. The contains check stops the same category
            // from being added again on later matches.
            List<Category> categoryList = new ArrayList<>();
            for (Category category : categories) {
                for (int j = 0; j < originalPartners.size(); j++) {
                    LocalPartner localPartner = originalPartners.get(j);
                    // Null categories or partner lists are skipped instead of failing the loop.
                    if (category != null && category.getPartners() != null) {
                        for (Partner partner : category.getPartners()) {
                            if (category.getId() != RealmService.LOCAL_CATEGORY_ID && !categoryList.contains(category) && partner.getId() == localPartner.getPartner().getId()) {
                                categoryList.add(category);
                            }
                        }
                    }
                }
            }
            return categoryList;
        }

        @Override
        protected void onPostExecute(List<Category> categories) {
            // Runs on the main thread, where the chip adapter may be changed.
            localMapCategoryAdapter.setCategories(categories);
            localMapCategoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the card list from the full partner list using the chip selection, then sorts it by
     * distance.
     */
    private class FilterPartnersAsyncTask extends AsyncTask<Void, Void, List<LocalPartner>> {
        private ArrayList<Integer> selectedCategoryIds;

        public FilterPartnersAsyncTask(ArrayList<Integer> selectedCategoryIds) {
            this.selectedCategoryIds = selectedCategoryIds;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the background work, so old cards and an old
            // empty-state message are not shown during filtering.
            clearAdapter();
            displayEmptyStateView(false);
        }

        @Override
        protected List<LocalPartner> doInBackground(Void... params) {
            // An empty selection applies no category filter, so every partner is returned.
            List<LocalPartner> partners = new ArrayList<>(originalPartners);
            if (!selectedCategoryIds.isEmpty()) {
                selectedCategoriesIds.addAll(selectedCategoryIds);
                // The categories held by the chip adapter are the ones used to resolve the
                // selected ids.
                LocalPartnerUtil.filterCategories(partners, selectedCategoryIds, localMapCategoryAdapter.getCategories());
            }
            // Without a fix the list keeps its order.
            if (lastKnownLocation != null) {
                LocationUtil.getSortedPartners(partners, lastKnownLocation);
            }
            return partners;
        }

        @Override
        protected void onPostExecute(List<LocalPartner> list) {
            super.onPostExecute(list);

            // The suggestions and the name filter are based on the category result, so a later
            // name search stays within the chosen categories.
            partnerNameSuggestionAdapter.setFullList(list);
            partnerNameSuggestionAdapter.setPartnerList(list);
            partnerNameSuggestionAdapter.notifyDataSetChanged();
            filterPartnerName.setOriginalPartners(list);
            if (!list.isEmpty()) {
                // the selected categories didn't return an empty result
                updateUI(list);
                animateToItem(0);
                mapHandler.animateToLocalPartner(list.get(0));
            } else {
                displayEmptyStateView(true);
            }
        }
    }

    // Initializations
    private FilterPartnerName filterPartnerName = new FilterPartnerName();
    private View suggestionContainerView;
    private PartnerNameSuggestionAdapter partnerNameSuggestionAdapter;
    private RecyclerView partnerSuggestionRecyclerView;
    private EditText partnerNameSearchView;
    private MapHandler mapHandler = new MapHandler();
    private DiscreteScrollView recyclerView;
    private LocalDiscountsAdapter adapter;
    private MapView mapView;
    private View progressBar;
    private RecyclerView categoriesRecyclerView;
    private View emptyStateView;
    /**
     * Starts at -1 so the first card change is always handled.
     */
    private int lastRecyclerViewPosition = -1;
    private boolean didInitCategories = false;
    private boolean didInitLocalPartners = false;
    /**
     * The chip selection, toggled in the chip click handler and passed to each
     * FilterPartnersAsyncTask.
     */
    private ArrayList<Integer> selectedCategoryIds = new ArrayList<>();

    LocalMapCategoryAdapter localMapCategoryAdapter = new LocalMapCategoryAdapter();

    /**
     * Listens for the local broadcast "intentFilter.onBackPressed" between onResume and onPause
     * and only records an analytics event.
     */
    private BroadcastReceiver onBackPressedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            GoogleAnalyticsHelper.trackEvent(activity, "map_close");
        }
    };

    /**
     * Values are in metres: updateSearchBarText divides by 1000 and adds "km", so HIGH shows as 10
     * km.
     */
    public class Radius {
        public static final double INFINITY = Double.MAX_VALUE;
        public static final double HIGH = 10000;
        public static final double MEDIUM = 5000;
        public static final double LOW = 1000;
    }

    /**
     * Each fix re-sorts the filtered partners by distance and refreshes the cards and markers;
     * only the first fix also moves the view.
     */
    private LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {

            if (locationResult == null) {
                return;
            }
            // Until partners are loaded there is nothing to sort. Returning here also leaves
            // lastKnownLocation unchanged, so the next fix still counts as the first.
            if (filterPartnerName.getFilteredPartners().isEmpty()) return;

            // Computed before lastKnownLocation is overwritten below; null means this is the first
            // fix since the fragment started or since permission was withdrawn.
            boolean animateToItem = lastKnownLocation == null;
            boolean animateToBundledPartner = animateToItem && bundled_shop_location_id != -1;

            Location newLocation = locationResult.getLastLocation();
            lastKnownLocation = locationResult.getLastLocation();

            // detta kallas flera gånger
            if (newLocation != null) {

                // This is the live filtered list, so sorting it keeps the card positions that
                // onCurrentItemChanged uses aligned with the new order.
                List<LocalPartner> sortedPartners = filterPartnerName.getFilteredPartners();

                LocationUtil.getSortedPartners(sortedPartners, newLocation);
                updateUI(sortedPartners);

                // On the first fix, jump to the nearest partner.
                if (animateToItem) {
                    animateToItem(0);
                    mapHandler.animateToLocalPartner(filterPartnerName.getFilteredPartners().get(0));
                }
            }

            // when the user first gets their location, scroll to the start shop by default
            if (animateToBundledPartner) {
                // Runs after the nearest-partner jump, so on the first fix a bundled shop wins
                // over the nearest one.
                int shopLocationIndex = LocalPartnerUtil.shopLocationIndex(filterPartnerName.getFilteredPartners(), bundled_shop_location_id);
                animateToItem(shopLocationIndex);
                mapHandler.animateToLocalPartner(filterPartnerName.getFilteredPartners().get(shopLocationIndex));
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // hideStatusBar uses activity, so activity has to be set first.
        hideStatusBar();
        if (getArguments() != null) {
            bundled_partner_id = getArguments().getInt(BUNDLE_ARGS_PARTNER_ID, -1);
            bundled_shop_location_id = getArguments().getLong(BUNDLE_ARGS_SHOP_LOCATION_ID, -1);
            bundled_categories = getArguments().getIntegerArrayList(BUNDLE_ARGS_CATEGORY_IDS);
            bundled_radius = getArguments().getDouble(BUNDLE_ARGS_RADIUS, Double.MAX_VALUE);
        }
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);

        // init the discount recyclerview
        int pageWidth = DeviceUtil.getDisplayWidth(activity) / 2;

        // Each card is half the screen wide, for example 540 px on a 1080 px display.
        adapter = new LocalDiscountsAdapter(pageWidth);

        adapter.setOnClickLocalPartnerListener(new LocalDiscountsAdapter.OnClickLocalPartnerListener() {
            @Override
            public void onClickPartner(LocalPartner localPartner) {

                // Sends the partner's name and id with the click event before opening that
                // partner's discount page.
                GoogleAnalyticsHelper.trackEvent(activity, "map_partner_click", ImmutableMap.of("partner_name", localPartner.getPartner().getName(), "partner_id", localPartner.getPartner().getId()));

                ((SlidingContentActivity) activity).switchContent(DiscountPartnerFragment.newInstance(
                        localPartner.getPartner().getId(),
                        ""
                ), true, false);
            }

            @Override
            public void onClickNavigate(LocalPartner localPartner) {
                // Navigation needs a start point, so without a fix the tap does nothing.
                if (lastKnownLocation != null) {
                    IntentHelper.startGoogleMapsNavigation(
                            activity,
                            new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude()),
                            localPartner.getLatLng()
                    );
                }
            }
        });

        partnerNameSuggestionAdapter = new PartnerNameSuggestionAdapter();
        partnerNameSuggestionAdapter.setOnClickSuggestionInterface(new PartnerNameSuggestionAdapter.OnClickSuggestionInterface() {
            @Override
            public void onClickPartnerName(String partnerName) {
                // Hides the keyboard and puts the name in the search box, which also hides the
                // suggestion list, then filters by that name.
                KeyboardUtil.hideKeyboard(activity);
                setSuggestionText(partnerName);
                filterPartnerName.filterName(partnerName);
            }

            @Override
            public void onClickShopLocation(LocalPartner localPartner) {
                // Narrows the list to the chosen partner and centres the chosen shop location.
                KeyboardUtil.hideKeyboard(activity);
                setSuggestionText(localPartner.getPartner().getName());
                filterPartnerName.filterPartner(localPartner);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_map, container, false);

            partnerNameSearchView = (EditText) rootView.findViewById(R.id.partnerNameEditText);
            recyclerView = (DiscreteScrollView) rootView.findViewById(R.id.recyclerView);
            partnerSuggestionRecyclerView = (RecyclerView) rootView.findViewById(R.id.partnerNameRecyclerView);
            emptyStateView = rootView.findViewById(R.id.filterResultEmptyStateView);
            suggestionContainerView = rootView.findViewById(R.id.recyclerViewPartnerContainer);
            myPositionButton = rootView.findViewById(R.id.myPositionButton);
            progressBar = rootView.findViewById(R.id.progressBar);
            categoriesRecyclerView = (RecyclerView) rootView.findViewById(R.id.categoriesRecyclerview);

            initPartnerSearchEditText();
            getLocalPartnersAndCategories();
            initMapView();
            initRecyclerView();
            initPermissionView(rootView);

            myPositionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mapHandler.animateToLocation(lastKnownLocation);
                    GoogleAnalyticsHelper.trackEvent(getContext(), "map_my_location");
                }
            });

            localMapCategoryAdapter.setOnClickShowAllListener(new OnClickLocalCategoryListener() {
                @Override
                public void onClickCategory(Category category) {
                    // The cast makes remove(Object) remove the id value. With selection [3],
                    // remove(3) would instead try index 3.
                    if (selectedCategoryIds.contains(category.getId())) {
                        selectedCategoryIds.remove((Integer) category.getId());
                    } else {
                        selectedCategoryIds.add(category.getId());
                    }
                    // Each toggle starts a new filter from the full list.
                    new FilterPartnersAsyncTask(selectedCategoryIds).execute();
                }

                @Override
                public boolean isCategorySelected(Category category) {
                    return selectedCategoryIds.contains(category.getId());
                }
            });

            categoriesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            categoriesRecyclerView.addItemDecoration(new HorizontalItemDecorator(0, 3, true));
            categoriesRecyclerView.setAdapter(localMapCategoryAdapter);

            // clear query button
            ImageButton clearQueryButton = (ImageButton) rootView.findViewById(R.id.clearButton);
            clearQueryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the text fires afterTextChanged, which puts the suggestion adapter
                    // back into suggestion mode.
                    partnerNameSearchView.setText("");
                    displaySuggestionContainerView(false);
                    // Re-sorts the base list by distance before it is shown again.
                    if (lastKnownLocation != null) {
                        LocationUtil.getSortedPartners(filterPartnerName.getOriginalPartners(), lastKnownLocation);
                    }
                    updateUI(filterPartnerName.getOriginalPartners());
                    animateToItem(0);
                    // Guards get(0) when no partners are loaded.
                    if (!filterPartnerName.getOriginalPartners().isEmpty()) {
                        mapHandler.animateToLocalPartner(filterPartnerName.getOriginalPartners().get(0));
                    }
                    GoogleAnalyticsHelper.trackEvent(activity, "map_search_close");
                    KeyboardUtil.hideKeyboard(activity);
                }
            });

            partnerSuggestionRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            partnerSuggestionRecyclerView.setAdapter(partnerNameSuggestionAdapter);

            myPositionButton.setImageResource(R.drawable.ic_my_location_dark_grey_24dp); // set grey color by default
        }

        // Sent on every view creation, including when a cached root view is reused.
        GoogleAnalyticsHelper.trackScreenView(getActivity(), "Map screen");

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mapHandler != null) {
            // Kept so that the next onMapReady or InitDataAsyncTask restores this camera.
            lastKnownCameraPosition = mapHandler.getCameraPosition();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting the adapter to null tells a late InitDataAsyncTask to skip updating the cards.
        adapter = null;
        mapView.onDestroy();
        // Undoes the fullscreen flag set in onCreate when the fragment goes away.
        showStatusBar();
    }

    private void hideStatusBar() {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void showStatusBar() {
        // Make sure that the status bar in this fragment is not transparent
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs its host's lifecycle calls forwarded to it.
        mapView.onResume();
        // After a visit to the settings screen, permission is checked again in case the user
        // granted it there.
        if (openSettings) {
            getLocationPermission();
        }
        openSettings = false;

        if (activity != null) {
            LocalBroadcastManager.getInstance(activity).registerReceiver(onBackPressedReceiver,
                    new IntentFilter("intentFilter.onBackPressed"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();

        // Stops location updates while the fragment is not visible.
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        if (activity != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(onBackPressedReceiver);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // If request is cancelled, the result arrays are empty.
        mLocationPermissionGranted = false;

        switch (requestCode) {
            case PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION: {
                if (LocationManager.hasGrantPermission(grantResults)) {
                    mLocationPermissionGranted = true;
                    // A grant turns on location on the map, starts updates and hides the
                    // permission prompt; a denial only logs and the prompt stays.
                    updateLocationUI();
                    hidePermissionView();
                } else {
                    Log.e(TAG, "Location permission denied");
                }
            }
        }
    }

    @Override
    public void onCurrentItemChanged(@Nullable LocalDiscountsAdapter.ViewHolder viewHolder, final int position) {
        // A null holder has no card to follow.
        if (viewHolder == null) return;

        // Repeated reports for the same position are ignored, so the camera and analytics react
        // once per new card.
        if (lastRecyclerViewPosition != position) {
            lastRecyclerViewPosition = position;

            // The bounds check protects against the filtered list and the adapter being briefly
            // out of step.
            if (position >= 0 && position < filterPartnerName.getFilteredPartners().size()) {
                mapHandler.animateToLocalPartner(filterPartnerName.getFilteredPartners().get(position));
            }

            if (activity != null) {
                GoogleAnalyticsHelper.trackEvent(activity, "map_partner_swipe");
            }

        }
    }

    /**
     * Copies into the existing list object, so code holding originalPartners sees the new
     * contents.
     */
    public void setLocalPartners(List<LocalPartner> partners) {
        originalPartners.clear();
        originalPartners.addAll(partners);
    }

    /*
     * PRIVATE METHODS
     */

    // initializations

    private void initPermissionView(View rootView) {
        // The prompt offers two buttons: cancel, which only hides it, and open settings, which
        // flags a recheck for onResume.
        View cancelButton = rootView.findViewById(R.id.cancelPermissionButton);
        View openSettingsButton = rootView.findViewById(R.id.openSettingsButton);
        this.permissionContainerView = rootView.findViewById(R.id.permissionContainerView);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePermissionView();
            }
        });

        openSettingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Set before leaving, so onResume rechecks permission when the user comes back.
                openSettings = true;

                if (activity != null) {
                    IntentHelper.openAppPermissionSettings(activity);
                }
            }
        });
    }

    private void initPartnerSearchEditText() {
        // An empty box puts the adapter in suggestion mode; otherwise the lower-cased text filters
        // the suggestions.
        partnerNameSearchView.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                partnerNameSuggestionAdapter.setSuggestion(s.length() == 0);
                String query = s.toString().toLowerCase();
                partnerNameSuggestionAdapter.getFilter().filter(query);
            }
        });

        // A touch opens the suggestion list from the top and, when the box is empty, refills it
        // with the full partner list.
        partnerNameSearchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                displaySuggestionContainerView(true);

                partnerSuggestionRecyclerView.scrollToPosition(0);
                if (TextUtils.isEmpty(partnerNameSearchView.getText())) {
                    partnerNameSuggestionAdapter.setFullList(filterPartnerName.getOriginalPartners());
                    partnerNameSuggestionAdapter.setPartnerList(filterPartnerName.getOriginalPartners());
                    partnerNameSuggestionAdapter.notifyDataSetChanged();
                    partnerNameSuggestionAdapter.setSuggestion(true);
                } else {
                    partnerNameSuggestionAdapter.setSuggestion(false);
                }

                // Returning false lets the EditText handle the touch as usual, so it still gets
                // focus and the cursor.
                return false;
            }
        });
    }

    /**
     * Cards change one at a time with a 150 ms transition, and side cards shrink to 90 percent.
     * The fragment is registered as the item listener so swipes move the camera.
     */
    private void initRecyclerView() {
        recyclerView.setAdapter(adapter);
        recyclerView.setSlideOnFling(false);
        recyclerView.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.9f)
                .build());
        recyclerView.setItemTransitionTimeMillis(150);
        recyclerView.addOnItemChangedListener(this);
    }

    private void initMapView() {
        mapView = (MapView) rootView.findViewById(R.id.mapView);
        // The MapView must get onCreate before getMapAsync; null is passed, so no saved map state
        // is restored.
        mapView.onCreate(null);

        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final GoogleMap googleMap) {

                mapHandler.setMap(googleMap);

                // Camera order of choice: the saved position, then LocationManager's location,
                // then this fragment's fix at zoom 16, and otherwise a fixed default area.
                if (lastKnownCameraPosition != null) {
                    mapHandler.moveCamera(lastKnownCameraPosition);
                } else {
                    if (LocationManager.getInstance().hasLastKnownLocation()) {
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(LocationManager.getInstance().getLastKnownLocation().getLatitude(), LocationManager.getInstance().getLastKnownLocation().getLongitude()), 16));
                    } else if (lastKnownLocation != null) {
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude()), 16));
                    } else {
                        LatLngBounds defaultBounds = new LatLngBounds(new LatLng(55.3617373725, 11.0273686052), new LatLng(69.1062472602, 23.9033785336));
                        // A padding of 0 fits the default bounds to the edges of the map view.
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(defaultBounds, 0));
                    }
                }

                // Each time the camera stops, the position button turns blue if the device fix is
                // inside the visible area and grey if not; without a fix the icon stays as it is.
                googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                    @Override
                    public void onCameraIdle() {
                        if (lastKnownLocation != null) {
                            if (googleMap.getProjection().getVisibleRegion().latLngBounds.contains(new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude()))) {
                                myPositionButton.setImageResource(R.drawable.ic_my_location_blue_24dp);
                            } else {
                                myPositionButton.setImageResource(R.drawable.ic_my_location_dark_grey_24dp);
                            }
                        }
                    }
                });

                // Permission is requested only after the map exists, because updateLocationUI
                // returns early without a valid map.
                getLocationPermission();

                mapHandler.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        if (marker == null) return false;

                        if (activity != null) {
                            GoogleAnalyticsHelper.trackEvent(activity, "map_pin_click");
                        }

                        // The marker's tag is read as a card index. Scrolling the cards to it
                        // fires onCurrentItemChanged, and returning false keeps the map's default
                        // marker-click behaviour.
                        final int pos = (int) marker.getTag();
                        mapHandler.animateToLatLng(marker.getPosition());
                        mapHandler.setSelectedMarker(marker);
                        recyclerView.scrollToPosition(pos);
                        return false;
                    }
                });
            }
        });
    }

    /**
     * If permission is already held, location is turned on at once; otherwise the answer arrives
     * in onRequestPermissionsResult.
     */
    private void getLocationPermission() {
        if (LocationManager.hasLocationPermission(activity)) {
            mLocationPermissionGranted = true;
            updateLocationUI();
            hidePermissionView();
        } else {
            requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION
            );
        }
    }

    public void hidePermissionView() {
        permissionContainerView.setVisibility(View.GONE);
    }

    protected void startLocationUpdates() {

        // Builds the request with the 10 s and 2 s intervals; callbacks are delivered on the
        // calling thread's looper.
        LocationRequest mLocationRequest = LocationManager.getInstance().createLocationRequest(activity, UPDATE_INTERVAL, FASTEST_INTERVAL);

        mFusedLocationClient.requestLocationUpdates(
                mLocationRequest,
                mLocationCallback,
                Looper.myLooper()
        );
    }

    private void updateLocationUI() {
        // Without a map neither setup nor teardown can run.
        if (!mapHandler.hasValidMap()) {
            return;
        }

        try {
            if (mLocationPermissionGranted) {
                mapHandler.setup();
                startLocationUpdates();
            } else {
                // Without permission the map's location layer is removed and the fix is cleared,
                // so the next fix counts as the first, and permission is asked for again.
                mapHandler.tearDown();
                lastKnownLocation = null;
                getLocationPermission();
            }
        } catch (SecurityException e) {
            // Location calls can throw SecurityException if permission is withdrawn; it is logged
            // instead of crashing.
            Log.e("Exception: %s", e.getMessage());
        }
    }

    private void updateSearchBarText(ArrayList<Integer> selectedCategoriesIds) {
        try {
            // Hint choice: categories plus a radius give a filter hint; one category with no
            // radius shows that category's name; several show a count; a radius alone shows
            // kilometres. Example: ids [4, 9] give the count text formatted with 2.
            if (!selectedCategoriesIds.isEmpty() && filterRadius != Radius.INFINITY) {
                partnerNameSearchView.setHint(getString(R.string.searchForPartnerWithFilter));
            } else if (!selectedCategoriesIds.isEmpty() && selectedCategoriesIds.size() == 1) {
                String categoryName = realmService.getCategoryName(selectedCategoriesIds.get(0));
                partnerNameSearchView.setHint(getSpannableHint(getString(R.string.searchInCategory), categoryName));
            } else if (selectedCategoriesIds.size() > 1) {
                partnerNameSearchView.setHint(getSpannableHint(getString(R.string.searchForPartner),
                        String.format(getString(R.string.x_categories_chosen), selectedCategoriesIds.size())));
            } else if (filterRadius != Radius.INFINITY) {
                partnerNameSearchView.setHint(getSpannableHint(getString(R.string.searchInCategory),
                        String.format("%s km", (int) (filterRadius / 1000))));
            } else {
                partnerNameSearchView.setHint(getString(R.string.searchForPartner));
            }
        } catch (Exception e) {
            // Any failure, such as a failed category name lookup, falls back to the plain search
            // hint.
            partnerNameSearchView.setHint(getString(R.string.searchForPartner));
        }
    }

    private void animateToItem(int pos) {
        // Scrolling the cards also fires onCurrentItemChanged, which moves the camera.
        recyclerView.scrollToPosition(pos);
    }

    /**
     * Returns the placeholder in grey and the value in the primary colour, joined by one space.
     */
    private CharSequence getSpannableHint(String placeholder, String value) {
        SpannableString placeholderSp = new SpannableString(placeholder);
        SpannableString valueSp = new SpannableString(value);
        placeholderSp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.mediumGrey)), 0, placeholderSp.length(), 0);
        valueSp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.colorPrimary)), 0, valueSp.length(), 0);
        return TextUtils.concat(placeholderSp, " ", valueSp);
    }

    private void setSuggestionText(String text) {
        // Setting the text fires the text watcher; the suggestion list is then hidden.
        partnerNameSearchView.setText(text);
        suggestionContainerView.setVisibility(View.GONE);
    }

    private void displaySuggestionContainerView(boolean show) {
        suggestionContainerView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void displayEmptyStateView(boolean show) {
        emptyStateView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Cards and markers are built from the same list, so both show the same partners in the same
     * order.
     */
    private void updateUI(List<LocalPartner> list) {
        updateAdapter(list);
        mapHandler.addLocalPartners(list);
    }

    private void updateAdapter(List<LocalPartner> list) {
        adapter.setLocalPartner(list);
        adapter.notifyDataSetChanged();
    }

    private void clearAdapter() {
        adapter.clear();
    }

    /**
     * Holds a base list and a filtered working copy; reset copies the base into the copy. The
     * getters return the live lists, so callers that sort them change this shared state.
     */
    private class FilterPartnerName {
        private List<LocalPartner> originalPartners = new ArrayList<>();
        private List<LocalPartner> filteredPartners = new ArrayList<>();

        public void reset() {
            filteredPartners.clear();
            filteredPartners.addAll(originalPartners);
        }

        public List<LocalPartner> getOriginalPartners() {
            return originalPartners;
        }

        public void setOriginalPartners(List<LocalPartner> partnerList) {
            this.originalPartners.clear();
            this.originalPartners.addAll(partnerList);
            reset();
        }

        public List<LocalPartner> getFilteredPartners() {
            return filteredPartners;
        }

        public void filterName(String name) {
            // Each name search starts again from the base list rather than narrowing the previous
            // result.
            reset();
            LocalPartnerUtil.filterName(filteredPartners, name);
            Collections.sort(filteredPartners, new LocalPartner());
            updateUI(filteredPartners);
            animateToItem(0);
        }

        public void filterPartner(LocalPartner localPartner) {
            reset();
            LocalPartnerUtil.filterPartner(filteredPartners, localPartner.getPartner().getId());
            // The index is computed after sorting, so it matches the order the cards will show.
            Collections.sort(filteredPartners, new LocalPartner());
            // we found the partner, filter on shop location id
            int shopLocationIndex = LocalPartnerUtil.shopLocationIndex(filteredPartners, localPartner.getShopLocation().getId());
            updateUI(filteredPartners);
            animateToItem(shopLocationIndex);
            // The camera goes to the chosen entry itself rather than to the card at the index.
            mapHandler.animateToLocalPartner(localPartner);
        }
    }
}

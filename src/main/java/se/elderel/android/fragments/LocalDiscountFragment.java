/*
 * Shows local discounts as a list built from cached LocalSection data and local partners, with a
 * button that opens a map. getData gets an access token and asks DownloadContentService for the
 * local sections of the stored category id, and the service answers through
 * onGetLocalSectionsSuccess or onGetLocalSectionsFail. On success a stored zip code may first be
 * migrated to a category id and the fetch repeated. Otherwise SetLocalSectionsAsyncTask loads the
 * partners and fills the adapter. While the fragment is resumed, a timer refreshes the adapter's
 * location every five seconds and two local broadcasts either reset the list or end the loading
 * view.
 */
package se.elderel.android.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.collect.ImmutableMap;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.adapter.LocalDiscountAdapter;
import se.elderel.android.classes.DownloadContentService;
import se.elderel.android.classes.LocalPartner;
import se.elderel.android.classes.RealmService;
import se.elderel.android.classes.service.user.authorization.NullableTokenDelegate;
import se.elderel.android.domain.DiscountSection;
import se.elderel.android.domain.InternalBanner;
import se.elderel.android.domain.LocalCity;
import se.elderel.android.domain.LocalSection;
import se.elderel.android.helper.DiscountSectionUtil;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.IntentHelper;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.helper.util.BroadcastUtil;
import se.elderel.android.helper.util.ThreadUtil;
import se.elderel.android.interfaces.LocalDiscountsDelegate;
import se.elderel.android.interfaces.OnClickInternalBannerInterface;
import se.elderel.android.view.NetworkStateErrorView;

public class LocalDiscountFragment extends DetailFragment
                                implements LocalDiscountsDelegate,
                                        OnClickInternalBannerInterface {

    public static final String TAG = "LocalDiscountFragment";
    private LocalDiscountAdapter adapter;
    private RecyclerView recyclerView;
    private FloatingActionButton floatingActionButton;
    private Timer timer;
    private RealmService realmService = new RealmService();
    private NetworkStateErrorView networkErrorStateView;
    private View loadingView;
    /**
     * A local broadcast action that hides the loading view. Its receiver is registered only
     * between onResume and onPause.
     */
    public static final String MAP_LOADED_BROADCAST = "map_loaded_broadcast";
    /**
     * The longest wait, in milliseconds, before the loading view is hidden when the list contains
     * a map item, unless MAP_LOADED_BROADCAST arrives first.
     */
    private static final int MAP_LOAD_TIME_MAX_MS = 1750;

    /**
     * Set once the adapter has been given data for the current category, and updateUi returns
     * early while it is true. getData, onCreate, onDestroy and the download-started broadcast all
     * clear it.
     */
    private boolean hasLoadedView = false;
    private List<LocalPartner> localPartners;

    /**
     * A no-argument Handler binds to the looper of the thread that creates the fragment, which is
     * normally the main thread, so timer ticks posted through it reach the adapter on that thread.
     */
    private Handler handler = new Handler();


    public static LocalDiscountFragment getInstance() {
        LocalDiscountFragment fragment = new LocalDiscountFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created here rather than in onCreateView, so it outlives view recreation.
        // onDestroy sets it to null.
        adapter = new LocalDiscountAdapter(ElderelApplication.getPreferencesHandler(), this);
        hasLoadedView = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter = null;
        hasLoadedView = false;
    }

    /**
     * Finds the cached LocalSection with id "localPage" and returns the cities of its first
     * discount section that DiscountSectionUtil reports as a local-cities type. When there is no
     * such section or type, it returns an empty list.
     */
    private RealmList<LocalCity> getLocalCities() {
        Realm realm = Realm.getDefaultInstance();
        RealmList<DiscountSection> discountSections = new RealmList<>();
        LocalSection localSection = realm.where(LocalSection.class).equalTo("id", "localPage").findFirst();
        if (localSection != null) {
            discountSections.addAll(localSection.getDiscountSections());
        }
        for(DiscountSection discountSection : discountSections) {
            if(DiscountSectionUtil.isLocalCitiesType(discountSection)) {
                return discountSection.getLocalCities();
            }
        }

        return new RealmList<>();
    }

    /*
        This method is used for migration from zip code to category id
    */
    private int getLocalCategoryIdByZipCode(String zipCode) {
        // A linear search by exact zip code. A result of 0 means no city matched, and
        // migrateZipCode treats that as failure.
        RealmList<LocalCity> localCities = getLocalCities();

        for (LocalCity localCity : localCities) {
            if (localCity.getZip_code().equals(zipCode)) {
                return localCity.getTerm_id();
            }
        }
        return 0;
    }

    /**
     * Acts only when a zip code is stored and no category id has been set yet. For example, zip
     * "12345" with category 0 and a city whose zip is "12345" and whose term id is 7 stores 7,
     * clears the zip and returns true. An unmatched zip leaves both preferences unchanged and
     * returns false.
     */
    private boolean migrateZipCode() {
        String zipCode = ElderelApplication.getPreferencesHandler().getLocalZipCode();
        int categoryId = ElderelApplication.getPreferencesHandler().getLocalCategoryId();
        if (!TextUtils.isEmpty(zipCode) && categoryId == 0) {
            categoryId = getLocalCategoryIdByZipCode(zipCode);
            if (categoryId > 0) {
                ElderelApplication.getPreferencesHandler().setLocalCategoryId(categoryId);
                ElderelApplication.getPreferencesHandler().setLocalZipCode(null);
                return true;
            }
        }

        return false;
    }

    @Override
    public void onGetLocalSectionsSuccess() {
        // After a migration the sections are fetched again for the new category id, so the list
        // waits for that second callback.
        if (migrateZipCode()) {
            getData();
        } else {
            loadData();
            // This is set right after the async task starts, so a second success callback arriving
            // before the task finishes does not start another load through updateUi.
            hasLoadedView = true;
        }
    }

    @Override
    public void onGetLocalSectionsFail() {
        // Hides the loading view and the list and shows the error view. Tapping the error view
        // calls getData again.
        toggleVisibility(View.GONE, View.GONE, View.VISIBLE);
    }

    @Override
    public void onCitySelected(LocalCity city) {
        // Stores the chosen city's term id, which the following fetch reads back in getData.
        ElderelApplication.getPreferencesHandler().setLocalCategoryId(city.getTerm_id());
        getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_local_discount, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        networkErrorStateView = (NetworkStateErrorView) view.findViewById(R.id.networkErrorState);
        loadingView = view.findViewById(R.id.loadingStateView);
        // The loading view shows at once and stays until the data arrives or the request fails.
        loadingView.setVisibility(View.VISIBLE);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        networkErrorStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
        floatingActionButton = (FloatingActionButton) view.findViewById(R.id.map_floating_action_button);

        getData();
    }

    private void getData() {
        final DownloadContentService downloadContentService = DownloadContentService.getInstance(getActivity());
        // Only the loading view stays visible, and hasLoadedView is cleared so the next success
        // callback rebuilds the list.
        toggleVisibility(View.VISIBLE, View.GONE, View.GONE);
        hasLoadedView = false;
        // The id is read before the token request, so the callback uses the value current at call
        // time.
        final int categoryId = ElderelApplication.getPreferencesHandler().getLocalCategoryId();

        ElderelApplication.getUserService().getAccessToken(new NullableTokenDelegate() {
            @Override
            public void onGetAccessToken(String accessToken) {
                // This fragment is passed as the delegate, so the result arrives in
                // onGetLocalSectionsSuccess or onGetLocalSectionsFail.
                downloadContentService.getLocalSections(accessToken, categoryId, LocalDiscountFragment.this);
            }
        });
    }

    private void showFloatingActionButton() {
        // Returns when the fragment is detached, because the colour lookup needs a Context.
        if(getContext() == null) return;
        if(floatingActionButton != null) {

            int white = ContextCompat.getColor(this.getContext(), R.color.white);

            floatingActionButton.setBackgroundTintList(ColorStateList.valueOf(white));
            floatingActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoogleAnalyticsHelper.trackEvent(getContext(), "local_screen_map_click");
                    MapFragment mapFragment = new MapFragment();
                    // The cast requires the host activity to be a SlidingContentActivity.
                    // switchContent receives the new map fragment and true.
                    SlidingContentActivity activity = (SlidingContentActivity) getActivity();
                    activity.switchContent(mapFragment, true);
                }
            });
            floatingActionButton.show();
        }
    }

    private BroadcastReceiver mapLoadedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            toggleLoadingView();
        }
    };

    private BroadcastReceiver broadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the "result.started" value has an effect. It empties the adapter and clears
            // hasLoadedView so the next success callback rebuilds the list.
            String result = intent.getStringExtra("bundle_extra.result");
            if (result != null) {
                if (result.equals("result.started")) {
                    adapter.reset();
                    adapter.notifyDataSetChanged();
                    hasLoadedView = false;
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // onPause unregisters both receivers, so they act only while the fragment is resumed.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mapLoadedBroadcastReceiver, new IntentFilter(MAP_LOADED_BROADCAST));
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadCastReceiver, new IntentFilter("intent_filter.download_content_service"));
        }
        // Paired with stopTimer in onPause, so location updates run only while the fragment is
        // resumed.
        startTimer();
        adapter.setOnClickInternalBannerInterface(this);
        adapter.setHasUpdatedLocalPartners(false);

    }

    @Override
    public void onPause() {
        super.onPause();
        BroadcastUtil.unregisterReceivers(getActivity(), broadCastReceiver, mapLoadedBroadcastReceiver);
        adapter.setOnClickInternalBannerInterface(null);
        stopTimer();
    }


    private void loadData() {
        updateUi();
    }

    /**
     * Rebuilds the list from cached data unless hasLoadedView says it is already built. The
     * adapter is reset before the background load starts.
     */
    public void updateUi() {
        if(hasLoadedView) {
            return;
        }
        adapter.reset();
        new SetLocalSectionsAsyncTask().execute();
    }

    private void startTimer() {
        timer = new Timer();
        // The first tick comes 1000 ms after scheduling and the rest follow every 5000 ms.
        // TimerTask runs on the timer's own thread, so the location update is posted to the
        // handler. A tick that was already posted can run after onDestroy, which is why the
        // adapter is checked for null.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(adapter != null) {
                            adapter.updateLocation(getContext());
                        }
                    }
                });
            }
        }, 1000, 5000);
    }

    /**
     * A cancelled Timer cannot schedule again, which is why startTimer creates a new one on every
     * resume.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }


    /**
     * Sets all three main views in one call. The map button follows the list and shows only when
     * the list is visible.
     */
    private void toggleVisibility(int loadingVisibility, int recyclerviewVisibility, int networkErrorVisibility) {
        loadingView.setVisibility(loadingVisibility);
        recyclerView.setVisibility(recyclerviewVisibility);
        if(recyclerviewVisibility == View.VISIBLE) {
            floatingActionButton.show();
        } else {
            floatingActionButton.hide();
        }
        networkErrorStateView.setVisibility(networkErrorVisibility);
    }

    @Override
    public void onClickBanner(InternalBanner banner) {
        // Logs the banner title, then opens internal banners through the payload host. External
        // banners open their HTTP link in a browser with FLAG_ACTIVITY_SINGLE_TOP.
        GoogleAnalyticsHelper.trackEvent(
                getActivity(),
                "local_banner",
                ImmutableMap.of(
                    "banner_name", banner.getTitle()
                )
        );
        if(banner.isInternal()) {
            getPayloadHost().handleInternalNavigation(banner.getAndroidLink());
        } else {
            String link = banner.getHttpLink();
            IntentHelper.startBrowserIntent(getActivity(), link, Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
    }

    /**
     * Reads the partners off the main thread. Then, on the main thread, it reads the cached
     * sections and hands both to the adapter.
     */
    private class SetLocalSectionsAsyncTask extends AsyncTask<Void, Void, List<LocalPartner>>  {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingView.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<LocalPartner> doInBackground(Void... params) {
            return realmService.getLocalPartners();
        }

        @Override
        protected void onPostExecute(List<LocalPartner> localPartner) {
            super.onPostExecute(localPartner);
            localPartners = localPartner;
            // Uses the same "localPage" query as getLocalCities, this time on the main thread in
            // onPostExecute.
            Realm realm = Realm.getDefaultInstance();
            RealmList<DiscountSection> discountSections = new RealmList<>();
            LocalSection localSection = realm.where(LocalSection.class).equalTo("id", "localPage").findFirst();

            if (localSection != null) {
                discountSections.addAll(localSection.getDiscountSections());
            }
            // The adapter is null after onDestroy, and in that case the result is dropped and the
            // views stay as they are.
            if(adapter != null) {
                adapter.setData(discountSections, localPartner);
                adapter.updateLocation(getActivity());
                hasLoadedView = true;
                adapter.setHasUpdatedLocalPartners(false);
                // Shows the list while the loading view stays over it. toggleLoadingView removes
                // the loading view either at once or after the map delay.
                toggleVisibility(View.VISIBLE, View.VISIBLE, View.GONE);
                if(adapter.hasMapItem()) {
                    // Gives a map item up to MAP_LOAD_TIME_MAX_MS to load. The map-loaded
                    // broadcast may hide the loading view earlier, and this delayed call then
                    // applies the same state again.
                    ThreadUtil.postDelayed(MAP_LOAD_TIME_MAX_MS, new Runnable() {
                        @Override
                        public void run() {
                            toggleLoadingView();
                        }
                    });
                } else {
                    toggleLoadingView();
                }
            }
        }
    }

    /**
     * Hides the loading view and sets up and shows the map button. It is reached from the delay,
     * the direct call or the map-loaded broadcast, and calling it again only reapplies the same
     * state.
     */
    private void toggleLoadingView() {
        ViewUtil.setVisibility(loadingView, View.GONE);
        showFloatingActionButton();
    }

    @Override
    public boolean shouldShowActionBar() {
        return true;
    }
}

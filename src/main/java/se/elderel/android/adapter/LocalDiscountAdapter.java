/*
 * Turns a list of discount sections into the rows of a vertical RecyclerView: banner carousels,
 * horizontal partner lists, a strip of city chips and a map preview. setData rebuilds two parallel
 * lists, sectionWrappers and itemViewTypes, where index i of each describes row i; getItemViewType
 * and getItemCount read only itemViewTypes, and binding reads the wrapper at the same index.
 * updateLocation runs after data is set. When location is on, it fills local sections with the
 * nearest partners and sorts the map row's partners by distance. When location is off, it switches
 * local rows to an empty state. The map row's MapView is resumed on bind and paused and cleared on
 * recycle.
 */
package se.elderel.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.common.collect.ImmutableMap;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.adapter.discountSection.DiscountBannerWrapper;
import se.elderel.android.adapter.discountSection.DiscountDefaultSectionWrapper;
import se.elderel.android.adapter.discountSection.DiscountMapWrapper;
import se.elderel.android.adapter.discountSection.DiscountNormalSectionWrapper;
import se.elderel.android.adapter.discountSection.DiscountPartnerPagingAdapter;
import se.elderel.android.adapter.discountSection.DiscountSectionWrapper;
import se.elderel.android.adapter.discountSection.InternalBannerViewHolder;
import se.elderel.android.adapter.discountSection.LocalCitiesWrapper;
import se.elderel.android.adapter.discountSection.LocalDiscountBadgeHorizontalViewHolder;
import se.elderel.android.classes.LocalPartner;
import se.elderel.android.classes.LocationManager;
import se.elderel.android.domain.DiscountSection;
import se.elderel.android.domain.InternalBanner;
import se.elderel.android.domain.LocalCity;
import se.elderel.android.domain.Partner;
import se.elderel.android.fragments.MapFragment;
import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.helper.DiscountSectionUtil;
import se.elderel.android.helper.FullPageWidthScrollListener;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.LocalPartnerUtil;
import se.elderel.android.helper.LocationUtil;
import se.elderel.android.helper.PartnerUtil;
import se.elderel.android.helper.PreferencesHandler;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.helper.util.ArrayUtil;
import se.elderel.android.interfaces.LocalDiscountsDelegate;
import se.elderel.android.interfaces.OnClickInternalBannerInterface;
import se.elderel.android.interfaces.OnItemClickListener;
import se.elderel.android.view.decorator.HorizontalItemDecorator;

public class LocalDiscountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private static final String TAG = "LocalDiscountAdapter";

	/**
	 * Passed as the count to LocationUtil.calculateClosestPartners in updateLocalBadges, so it
	 * sets how many nearby partners a local section is given.
	 */
	private static final int NUMBER_OF_LOCAL_PARTNERS_TO_SHOW = 10;

	// Payload
	private static final String PAYLOAD_HIDE_EMPTY_STATE = "payload.hide_emptyState";
	/**
	 * Sent by disableLocationBadges through notifyItemChanged; the payload overload of
	 * onBindViewHolder shows the empty state when the first payload equals this string and hides
	 * it for any other string.
	 */
	private static final String PAYLOAD_SHOW_EMPTY_STATE = "payload.show_emptyState";

	/**
	 * These values are what itemViewTypes stores; setData adds only
	 * ITEM_TYPE_CUSTOM_DISCOUNTS_MULTIPLE for partner rows, while create and bind treat both
	 * partner values the same way.
	 */
	private static final int ITEM_TYPE_CUSTOM_DISCOUNTS = 0;
	private static final int ITEM_TYPE_CUSTOM_DISCOUNTS_MULTIPLE = 1;
	private static final int TYPE_LOCAL_BANNER = 2;
	private static final int TYPE_MAP_BUTTON = 3;
	private static final int TYPE_LOCAL_CITIES = 4;

	/**
	 * Makes updateLocalBadges run once while location stays on; it is cleared by
	 * disableLocationBadges, reset and setHasUpdatedLocalPartners, which lets the next
	 * updateLocation recompute distances.
	 */
	private boolean hasUpdatedLocalPartners = false;
	/**
	 * Index-aligned with itemViewTypes: every add here is paired with an add there, and both are
	 * cleared together, so position i means the same row in both.
	 */
	private List<DiscountSectionWrapper> sectionWrappers = new ArrayList<>();
	private List<Integer> itemViewTypes = new ArrayList<>();

	private PreferencesHandler preferencesHandler;
	private LocalDiscountsDelegate localDiscountsDelegate;

	private OnClickInternalBannerInterface onClickInternalBannerInterface;

	public LocalDiscountAdapter(PreferencesHandler preferencesHandler, LocalDiscountsDelegate localDiscountsDelegate) {
		this.preferencesHandler = preferencesHandler;
		this.localDiscountsDelegate = localDiscountsDelegate;
	}

	/*
	 * RecyclerView functions
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		if (viewType == TYPE_LOCAL_BANNER) {

			// Banner rows hold their own horizontal RecyclerView, whose adapter and snap helper
			// come from the row's DiscountBannerWrapper at bind time.
			final InternalBannerViewHolder viewHolder = new InternalBannerViewHolder(inflateView(parent, R.layout.item_internal_banner));

			// Add decoration if needed
			if (viewHolder.recyclerView.getItemDecorationCount() == 0) {
				HorizontalItemDecorator horizontalItemDecorator = new HorizontalItemDecorator(8, 8, true);
				viewHolder.recyclerView.addItemDecoration(horizontalItemDecorator);
			}

			// The page width is the display width, and the cast means the parent's context must be
			// an Activity.
			viewHolder.recyclerView.addOnScrollListener(new FullPageWidthScrollListener(DeviceUtil.getDisplayWidth((Activity) parent.getContext())) {
				@Override
				public void onPageScrolled(int position) {

					// The position is read when the scroll happens, not captured at creation,
					// because the holder can be rebound to another row; NO_POSITION appears while
					// the holder is detached or pending layout.
					int itemPosition = viewHolder.getAdapterPosition();
					if (itemPosition == RecyclerView.NO_POSITION) {
						return;
					}

					// The cast holds because this listener only exists on banner holders, which
					// are created only for TYPE_LOCAL_BANNER rows.
					DiscountBannerWrapper discountBannerWrapper = (DiscountBannerWrapper) sectionWrappers.get(itemPosition);
					if (discountBannerWrapper.getAdapter() != null && !ArrayUtil.isEmpty(discountBannerWrapper.getAdapter().getSectionBanners())) {
						// Guards against a page index past the banner list: with 3 banners, page 3
						// logs no view event, but the swipe event below is still logged.
						if (position < discountBannerWrapper.getAdapter().getSectionBanners().size()) {
							InternalBanner internalBanner = discountBannerWrapper.getAdapter().getSectionBanners().get(position);
							GoogleAnalyticsHelper.trackEvent(parent.getContext(), "local_banner_view", ImmutableMap.of("banner_name", internalBanner.getTitle()));
						}
					}

					GoogleAnalyticsHelper.trackEvent(parent.getContext(), "local_banner_swipe", ImmutableMap.of("screen_name", "Local screen"));
				}
			});

			return viewHolder;

		} else if (viewType == ITEM_TYPE_CUSTOM_DISCOUNTS || viewType == ITEM_TYPE_CUSTOM_DISCOUNTS_MULTIPLE) {
			return new LocalDiscountBadgeHorizontalViewHolder(
					ViewUtil.inflateView(parent, R.layout.layout_local_partner_horizontal_small)
			) {
				@Override
				public void onClickPartner(Context context, Partner partner, String sectionName) {
					super.onClickPartner(context, partner, sectionName);
				}

			};
		} else if (viewType == TYPE_MAP_BUTTON) {
			// Uses the first map row found in itemViewTypes, so the markers added in the
			// constructor and the partners opened on click come from that row's wrapper.
			DiscountMapWrapper discountMapWrapper = (DiscountMapWrapper) sectionWrappers.get(itemViewTypes.indexOf(TYPE_MAP_BUTTON));
			return new MapViewHolder(inflateView(parent, R.layout.item_map), discountMapWrapper);
		} else if (viewType == TYPE_LOCAL_CITIES) {
			return new LocalCitiesViewHolder(ViewUtil.inflateView(parent, R.layout.item_local_cities));

		}

		throw new IllegalArgumentException("No viewtype could be found of type: " + viewType);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position, List<Object> payloads) {

		// Without payloads this falls through to the full two-argument bind; with payloads only
		// partner rows react and other types are left unchanged.
		if (payloads.isEmpty()) {
			super.onBindViewHolder(holder, position, payloads);
		} else {
			int itemViewType = getItemViewType(position);
			if (itemViewType == ITEM_TYPE_CUSTOM_DISCOUNTS || itemViewType == ITEM_TYPE_CUSTOM_DISCOUNTS_MULTIPLE) {
				// Only the first payload is read, so if several payload notifications are merged
				// for one bind, the later ones are ignored.
				String payloadString = (String) payloads.get(0);
				LocalDiscountBadgeHorizontalViewHolder localDiscountBadgeHorizontalViewHolder = (LocalDiscountBadgeHorizontalViewHolder) holder;
				if (payloadString.equals(PAYLOAD_SHOW_EMPTY_STATE)) {
					localDiscountBadgeHorizontalViewHolder.toggleEmptyState(true);
				} else {
					localDiscountBadgeHorizontalViewHolder.toggleEmptyState(false);
				}
			}
		}

	}

	/**
	 * Holds a small map preview. Markers are added once when the map becomes ready and again on
	 * every bind, because recycling clears them.
	 */
	public class MapViewHolder extends RecyclerView.ViewHolder {

		private MapView mapView;

		private TextView infoText;
		private GoogleMap googleMap;
		private View containerView;

		public MapViewHolder(final View itemView, final DiscountMapWrapper mapWrapper) {
			super(itemView);

			infoText = (TextView) itemView.findViewById(R.id.infoText);
			containerView = itemView.findViewById(R.id.containerView);

			mapView = (MapView) itemView.findViewById(R.id.mapView);
			if (mapView != null) {

				// MapView needs its lifecycle calls forwarded by hand; a null bundle means no
				// saved map state is restored.
				mapView.onCreate(null);
				// The map arrives asynchronously, and until this callback stores googleMap, bind
				// and updateCamera skip all map work.
				mapView.getMapAsync(new OnMapReadyCallback() {
					@Override
					public void onMapReady(GoogleMap googleMap1) {
						MapsInitializer.initialize(itemView.getContext());

						googleMap1.setMapType(GoogleMap.MAP_TYPE_NORMAL);

						googleMap = googleMap1;

						UiSettings uiSettings = googleMap.getUiSettings();
						// Gestures are turned off so the preview stays static inside the scrolling
						// list.
						uiSettings.setAllGesturesEnabled(false);

						googleMap.getUiSettings().setMyLocationButtonEnabled(false);

						// This call throws a SecurityException when location permission is
						// missing; it is caught so the map still loads without the location layer.
						try {
							googleMap.setMyLocationEnabled(true);
						} catch (Exception e) {
							// pass
						}

						// Markers come from the closest partners known when the map becomes ready;
						// before sorting has run this can be an empty list.
						for (int i = 0; i < mapWrapper.getClosestPartners().size(); i++) {

							LocalPartner localPartner = mapWrapper.getClosestPartners().get(i);
							LatLng latLng = localPartner.getLatLng();

							googleMap1.addMarker(new MarkerOptions()
									.position(latLng));

						}

						// The view may not be measured yet; a width or height of 0 makes
						// updateCamera leave the camera where it is.
						updateCamera(mapWrapper, mapView.getWidth(), mapView.getHeight());

					}
				});
			}

			// The click opens MapFragment with the wrapper's full local partner list, not only the
			// closest ones, and needs the item's context to be a SlidingContentActivity.
			containerView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					GoogleAnalyticsHelper.trackEvent(itemView.getContext(), "local_screen_map_click");
					MapFragment mapFragment = new MapFragment();
					mapFragment.setLocalPartners(mapWrapper.getLocalPartners());
					((SlidingContentActivity) itemView.getContext()).switchContent(mapFragment, true);
				}
			});

			// The broadcast is sent when the holder is built, which is before the map has finished
			// loading.
			Intent intent = new Intent("map_loaded_broadcast");
			LocalBroadcastManager.getInstance(itemView.getContext()).sendBroadcast(intent);

		}

		public void mapViewListItemViewOnResume() {
			if (mapView != null) {
				mapView.onResume();
			}
		}

		/**
		 * Called from onViewRecycled; it pauses the map and then clears it, as the comment below
		 * explains.
		 */
		public void mapViewListItemViewOnPause() {
			if (mapView != null) {
				mapView.onPause();
				// Clearing markers and setting MAP_TYPE_NONE on recycle frees map tiles; bind
				// restores the map type and markers when the holder is rebound.
				if (googleMap != null) {
					googleMap.clear();
					googleMap.setMapType(GoogleMap.MAP_TYPE_NONE);
				}
			}
		}

		/**
		 * Chooses the text first: with a sorted wrapper and partners nearby, 4 closest partners
		 * formats local_discounts_nearby_1 with 4; otherwise local_discounts_nearby_2 is shown.
		 */
		public void bind(Context context, DiscountMapWrapper mapWrapper, int width, int height) {

			if (mapWrapper.isSorted() && mapWrapper.hasPartnersNearby()) {
				infoText.setText(String.format(context.getString(R.string.local_discounts_nearby_1), mapWrapper.getClosestPartners().size()));
			} else {
				infoText.setText(context.getString(R.string.local_discounts_nearby_2));
			}

			// The markers are redrawn and MAP_TYPE_NORMAL is set again because
			// mapViewListItemViewOnPause cleared them and set MAP_TYPE_NONE.
			if (googleMap != null) {
				googleMap.clear();
				googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
				for (LocalPartner localPartner : mapWrapper.getClosestPartners()) {
					googleMap.addMarker(new MarkerOptions().position(localPartner.getLatLng()));
				}
			}

			updateCamera(mapWrapper, width, height);
		}

		/**
		 * Centres at zoom 12 on the first closest partner when there is one, else on the first
		 * local partner; it does nothing when the map is not ready, the view has no size, or both
		 * lists are empty.
		 */
		private void updateCamera(DiscountMapWrapper mapWrapper, int width, int height) {
			if (googleMap == null) {
				return;
			}

			if (mapWrapper.hasPartnersNearby() && !mapWrapper.getClosestPartners().isEmpty() && width > 0 && height > 0) {
				CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(mapWrapper.getClosestPartners().get(0).getLatLng(), 12.0f);
				googleMap.moveCamera(cameraUpdate);
			} else if (!mapWrapper.getLocalPartners().isEmpty() && width > 0 && height > 0) {
				CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(mapWrapper.getLocalPartners().get(0).getLatLng(), 12.0f);
				googleMap.moveCamera(cameraUpdate);
			}
		}
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

		// Each branch casts the holder and the wrapper at the same position, which is valid only
		// while the two lists stay aligned.
		int itemViewType = getItemViewType(position);
		if (itemViewType == TYPE_LOCAL_BANNER) {

			InternalBannerViewHolder internalBannerViewHolder = (InternalBannerViewHolder) holder;
			DiscountBannerWrapper discountBannerWrapper = (DiscountBannerWrapper) sectionWrappers.get(position);
			// Passing the wrapper's snap helper and current index lets a rebound carousel resume
			// at its last page.
			internalBannerViewHolder.bind(discountBannerWrapper.getAdapter(), discountBannerWrapper.getSnapHelper(), discountBannerWrapper.getAdapter().getItemCount(),
					discountBannerWrapper.getCurrentIndex());

			// The banner click listener is set on every bind, so a listener set after setData
			// takes effect the next time the row is bound.
			discountBannerWrapper.getAdapter().setOnClickInternalBannerInterface(onClickInternalBannerInterface);

		} else if (itemViewType == ITEM_TYPE_CUSTOM_DISCOUNTS || itemViewType == ITEM_TYPE_CUSTOM_DISCOUNTS_MULTIPLE) {
			LocalDiscountBadgeHorizontalViewHolder localDiscountBadgeHorizontalViewHolder = (LocalDiscountBadgeHorizontalViewHolder) holder;
			DiscountNormalSectionWrapper discountSectionWrapper = (DiscountNormalSectionWrapper) sectionWrappers.get(position);
			// A Realm object that is no longer valid is skipped, so the holder keeps whatever it
			// showed before.
			if (discountSectionWrapper.getDiscountSection().isValid()) {
				RealmList<Partner> partners = DiscountSectionUtil.getPartners(discountSectionWrapper.getDiscountSection());
				localDiscountBadgeHorizontalViewHolder.bind(discountSectionWrapper.getDiscountSection().getName(), partners, discountSectionWrapper.getDistanceMap());
			}
		} else if (itemViewType == TYPE_LOCAL_CITIES) {

			LocalCitiesViewHolder localCitiesViewHolder = (LocalCitiesViewHolder) holder;
			localCitiesViewHolder.bind((LocalCitiesWrapper) sectionWrappers.get(position));

		} else if (itemViewType == TYPE_MAP_BUTTON) {

			// Resume mapview
			MapViewHolder mapViewHolder = (MapViewHolder) holder;
			DiscountMapWrapper discountMapWrapper = (DiscountMapWrapper) sectionWrappers.get(position);
			// The map is resumed before bind so the markers and camera are applied to a running
			// MapView.
			mapViewHolder.mapViewListItemViewOnResume();
			// The MapView's current size is passed in; before layout it is 0 by 0, and the camera
			// move is then skipped.
			if (mapViewHolder.mapView != null) {
				mapViewHolder.bind(mapViewHolder.itemView.getContext(), discountMapWrapper, mapViewHolder.mapView.getWidth(), mapViewHolder.mapView.getHeight());
			}

		}

	}

	@Override
	public void onViewRecycled(RecyclerView.ViewHolder holder) {
		super.onViewRecycled(holder);
		// Pause mapview
		if (holder instanceof MapViewHolder) {
			MapViewHolder viewHolder = (MapViewHolder) holder;
			viewHolder.mapViewListItemViewOnPause();
		}
	}

	@Override
	public int getItemViewType(int position) {
		return itemViewTypes.get(position);
	}

	@Override
	public int getItemCount() {
		return itemViewTypes.size();
	}

	/**
	 * Returns the internal list itself, so a caller that changes it must keep itemViewTypes
	 * aligned and notify the adapter.
	 */
	public List<DiscountSectionWrapper> getSectionWrappers() {
		return sectionWrappers;
	}

	public void setHasUpdatedLocalPartners(boolean hasUpdatedLocalPartners) {
		this.hasUpdatedLocalPartners = hasUpdatedLocalPartners;
	}

	/*
	 *	Interfaces
	 */
	public void setOnClickInternalBannerInterface(OnClickInternalBannerInterface onClickInternalBannerInterface) {
		this.onClickInternalBannerInterface = onClickInternalBannerInterface;
	}

	/*
	 * Utils
	 */
	private View inflateView(ViewGroup parent, int resourceId) {
		LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
		return layoutInflater.inflate(resourceId, parent, false);
	}

	/**
	 * Scans the row types and returns true as soon as a map row is found.
	 */
	public boolean hasMapItem() {

		for (Integer type : itemViewTypes) {
			if (type == TYPE_MAP_BUTTON) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Each section goes through every type check, so one section can add more than one row; a
	 * continue, however, skips that section's remaining checks.
	 */
	public void setData(RealmList<DiscountSection> discountSections, List<LocalPartner> localPartners) {

		sectionWrappers.clear();
		itemViewTypes.clear();

		for (DiscountSection section : discountSections) {

			// A local-cities section with no cities hits the continue, so the partner, banner and
			// map checks are skipped for that section.
			if (DiscountSectionUtil.isLocalCitiesType(section)) {
				if (section.getLocalCities().isEmpty()) {
					continue;
				}
				sectionWrappers.add(new LocalCitiesWrapper(section));
				itemViewTypes.add(TYPE_LOCAL_CITIES);
			}

			if (DiscountSectionUtil.isCustomType(section) || DiscountSectionUtil.isLocalType(section) || DiscountSectionUtil.isLocalCustom(section)) {

				// A partner section with no partners also skips the banner and map checks for that
				// section.
				if (section.getPartners().isEmpty()) {
					continue;
				}

				// The paging adapter and the wrapper both receive the section's partners; the last
				// argument records whether the section is local, which updateLocalBadges checks
				// again later.
				DiscountPartnerPagingAdapter adapter = new DiscountPartnerPagingAdapter(preferencesHandler, section);

				adapter.setPartners(DiscountSectionUtil.getPartners(section));

				DiscountNormalSectionWrapper wrapper = new DiscountNormalSectionWrapper(section,
						adapter, DiscountSectionUtil.getPartners(section), DiscountSectionUtil.isLocalType(section));

				sectionWrappers.add(wrapper);
				itemViewTypes.add(ITEM_TYPE_CUSTOM_DISCOUNTS_MULTIPLE);
			}

			if (DiscountSectionUtil.isLocalBannerType(section)) {
				if (!section.getBanners().isEmpty()) {
					InternalBannerAdapter internalBannerAdapter = new InternalBannerAdapter();
					internalBannerAdapter.setSectionBanners(section.getBanners());
					sectionWrappers.add(new DiscountBannerWrapper(section, internalBannerAdapter));
					itemViewTypes.add(TYPE_LOCAL_BANNER);
				}
			}

			if (DiscountSectionUtil.isMapType(section)) {
				// The map wrapper has a null section, which is why updateLocalBadges and
				// disableLocationBadges skip null sections; it keeps the localPartners given here.
				sectionWrappers.add(new DiscountMapWrapper(null, localPartners));
				itemViewTypes.add(TYPE_MAP_BUTTON);
			}

		}

		// A full refresh is needed because both lists were rebuilt and row counts and types may
		// differ.
		notifyDataSetChanged();

	}

	/**
	 * Distances are computed at most once while location stays on, whereas turning location off
	 * switches local rows to the empty state on every call; sorting the map rows runs whenever
	 * location is on and rows exist.
	 */
	public void updateLocation(Context context) {

		if (LocationManager.getInstance().isLocationsEnabled(context)) {
			if (!hasUpdatedLocalPartners && !sectionWrappers.isEmpty()) {
				updateLocalBadges(context);
				hasUpdatedLocalPartners = true;
			}

		} else {
			disableLocationBadges();
		}

		if (LocationManager.getInstance().isLocationsEnabled(context) && !sectionWrappers.isEmpty()) {
			sortDiscountMapWrappers(context);
		}

	}

	/**
	 * Each map wrapper is sorted only once: the isSorted flag blocks repeats, and wrappers with no
	 * partners are skipped.
	 */
	private void sortDiscountMapWrappers(Context context) {

		if (LocationManager.getInstance().isLocationsEnabled(context)) {

			for (int i = 0; i < sectionWrappers.size(); i++) {

				DiscountSectionWrapper wrapper = sectionWrappers.get(i);
				if (wrapper instanceof DiscountMapWrapper) {

					DiscountMapWrapper mapWrapper = (DiscountMapWrapper) wrapper;
					if (!mapWrapper.isSorted() && !mapWrapper.getLocalPartners().isEmpty()) {
						LocationUtil.getSortedPartners(mapWrapper.getLocalPartners(), LocationManager.getInstance().getLastKnownLocation());
						// The list is sorted in place with LocalPartner as the comparator, so the
						// first element is what updateCamera falls back to.
						Collections.sort(mapWrapper.getLocalPartners(), new LocalPartner());

						mapWrapper.setSorted(true);

						// Keeps the partners within the 5000.0 limit as the closest list, which
						// drives the marker set and the count in the info text.
						mapWrapper.setClosestPartners(LocalPartnerUtil.partnersWithinDistance(mapWrapper.getLocalPartners(), 5000.0));

						// A full rebind of the map row follows, which refreshes its text, markers
						// and camera.
						notifyItemChanged(i);
					}

				}
			}

		}
	}

	/**
	 * Only valid local-type sections are changed; the default and normal wrapper kinds get the
	 * same steps: distance map, closest partners, new adapter data and clearing the GPS
	 * empty-state flag.
	 */
	private void updateLocalBadges(Context context) {

		LocationManager locationManager = LocationManager.getInstance();

		if (!locationManager.isLocationsEnabled(context)) {
			disableLocationBadges();
			return;
		}

		for (int i = 0; i < sectionWrappers.size(); i++) {

			DiscountSection discountSection = sectionWrappers.get(i).getDiscountSection();

			if (discountSection == null || !discountSection.isValid() || !DiscountSectionUtil.isLocalType(discountSection)) {
				continue;
			}

			DiscountSectionWrapper wrapper = sectionWrappers.get(i);
			if (wrapper instanceof DiscountDefaultSectionWrapper) {
				DiscountDefaultSectionWrapper discountDefaultSectionWrapper = (DiscountDefaultSectionWrapper) wrapper;

				Map<Integer, Float> distanceMap = PartnerUtil.calculateDistanceMap(locationManager, discountDefaultSectionWrapper.getPartners());

				List<Partner> closestPartners = LocationUtil.calculateClosestPartners(discountDefaultSectionWrapper.getPartners(), distanceMap, NUMBER_OF_LOCAL_PARTNERS_TO_SHOW);

				// We take the ten partners
				RealmList<Partner> closestPartnersRealmList = new RealmList<>();

				// Setting up new data
				closestPartnersRealmList.addAll(closestPartners);

				if (!PartnerUtil.hasValidPartners(closestPartnersRealmList)) {
					// When the closest list has no valid partners, the whole adapter is refreshed
					// as well as this row.
					notifyDataSetChanged();
				}

				// Update array
				discountDefaultSectionWrapper.getAdapter().setPartners(closestPartnersRealmList);
				discountDefaultSectionWrapper.getAdapter().setDistanceMap(distanceMap);

				// The inner adapter is refreshed directly because its partner list was replaced.
				discountDefaultSectionWrapper.getAdapter().notifyDataSetChanged();

				discountDefaultSectionWrapper.setShowGPSEmptyState(false);

			} else if (wrapper instanceof DiscountNormalSectionWrapper) {
				DiscountNormalSectionWrapper discountNormalSectionWrapper = (DiscountNormalSectionWrapper) wrapper;

				Map<Integer, Float> distanceMap = PartnerUtil.calculateDistanceMap(locationManager, discountNormalSectionWrapper.getPartners());

				List<Partner> closestPartners = LocationUtil.calculateClosestPartners(discountNormalSectionWrapper.getPartners(), distanceMap, NUMBER_OF_LOCAL_PARTNERS_TO_SHOW);

				// We take the ten partners
				RealmList<Partner> closestPartnersRealmList = new RealmList<>();

				// Setting up new data
				closestPartnersRealmList.addAll(closestPartners);

				if (!PartnerUtil.hasValidPartners(closestPartnersRealmList)) {
					notifyDataSetChanged();
				}

				discountNormalSectionWrapper.setDistanceMap(distanceMap);
				discountNormalSectionWrapper.getAdapter().setPartners(closestPartnersRealmList);

				discountNormalSectionWrapper.getAdapter().notifyDataSetChanged();

				discountNormalSectionWrapper.setShowGPSEmptyState(false);

			}

			// Notifying without a payload forces a full bind of the row, which also passes the
			// wrapper's new distance map to the holder.
			notifyItemChanged(i);

		}

	}

	/**
	 * Resets the once-only flag so the next updateLocation with location on recomputes distances,
	 * and marks every valid local section as showing its GPS empty state.
	 */
	private void disableLocationBadges() {

		hasUpdatedLocalPartners = false;

		for (int i = 0; i < sectionWrappers.size(); i++) {

			// Local partners
			DiscountSection discountSection = sectionWrappers.get(i).getDiscountSection();

			if (discountSection == null || !discountSection.isValid() || !DiscountSectionUtil.isLocalType(discountSection)) {
				continue;
			}

			DiscountSectionWrapper wrapper = sectionWrappers.get(i);
			if (wrapper instanceof DiscountDefaultSectionWrapper) {
				DiscountDefaultSectionWrapper discountDefaultSectionWrapper = (DiscountDefaultSectionWrapper) wrapper;
				discountDefaultSectionWrapper.setShowGPSEmptyState(true);
			} else if (wrapper instanceof DiscountNormalSectionWrapper) {
				DiscountNormalSectionWrapper discountNormalSectionWrapper = (DiscountNormalSectionWrapper) wrapper;
				discountNormalSectionWrapper.setShowGPSEmptyState(true);
			}

			// The payload means only the empty state is toggled; the row's partner list is not
			// rebound.
			notifyItemChanged(i, PAYLOAD_SHOW_EMPTY_STATE);

		}
	}

	/**
	 * Clears both lists without notifying the RecyclerView, so the caller must notify it or call
	 * setData before the next layout.
	 */
	public void reset() {
		setHasUpdatedLocalPartners(false);

		sectionWrappers.clear();
		itemViewTypes.clear();
	}

	/**
	 * An inner class, because it reads the adapter's preferencesHandler and
	 * localDiscountsDelegate.
	 */
	public class LocalCitiesViewHolder extends RecyclerView.ViewHolder {

		private RecyclerView recyclerView;

		public LocalCitiesViewHolder(final View itemView) {
			super(itemView);

			recyclerView = itemView.findViewById(R.id.localCitiesRecyclerView);

		}

		/**
		 * Works on a copy so the section's own list keeps its order: ids [3, 7, 9] with stored id
		 * 9 become [9, 3, 7], while an id of 0 or less, or one not found, returns the copy
		 * unchanged.
		 */
		private List<LocalCity> getSortedLocalCities(List<LocalCity> localCities) {

			List<LocalCity> newList = new ArrayList<>(localCities);

			int localCategoryId = preferencesHandler.getLocalCategoryId();
			if (localCategoryId > 0) {

				LocalCity selectedNewLocalCategory = null;
				for (LocalCity localCity : newList) {
					if (localCity.getTerm_id() == localCategoryId) {
						selectedNewLocalCategory = localCity;
						break;
					}
				}

				if (selectedNewLocalCategory != null) {
					newList.remove(selectedNewLocalCategory);
					newList.add(0, selectedNewLocalCategory);
				}

				return newList;

			} else {
				return newList;
			}

		}

		public void bind(LocalCitiesWrapper localCitiesWrapper) {

			// A new city adapter and click listener are made on every bind.
			final LocalCityAdapter localCityAdapter = new LocalCityAdapter();

			// Sort list
			List<LocalCity> localCities = getSortedLocalCities(localCitiesWrapper.getDiscountSection().getLocalCities());

			localCityAdapter.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onClickItem(int position) {

					// The city is looked up in the adapter's own list, so the clicked index
					// matches the sorted order on screen.
					LocalCity localCity = localCityAdapter.getLocalCities().get(position);

					// Switch local cat id here
					localDiscountsDelegate.onCitySelected(localCity);

				}
			});
			localCityAdapter.setLocalCities(localCities);

			// Spacing is added once per inner list; the layout manager and adapter are replaced on
			// every bind.
			if (recyclerView.getItemDecorationCount() == 0) {
				recyclerView.addItemDecoration(new HorizontalItemDecorator(8, 8, true));
			}

			recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
			recyclerView.setAdapter(localCityAdapter);

		}

	}

}

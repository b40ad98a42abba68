/*
 * Turns a list of DiscountSection records into the rows of a vertical list, with each row's view
 * type kept in viewItemTypes. setData rebuilds everything. It adds an email-verification row first
 * when an EMAIL pending change exists, then one wrapper-and-type pair for each type a section
 * matches, and then refreshes the list. onCreateViewHolder inflates a holder per type and attaches
 * analytics to partner clicks and banner paging. onBindViewHolder fetches the row's wrapper
 * through getSectionWrapperPosition. sectionWrappers and viewItemTypes grow in step, except for
 * the email row, which has no wrapper and is always at index 0.
 */
package se.elderel.android.adapter.discountSection;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.ImmutableMap;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.adapter.InternalBannerAdapter;
import se.elderel.android.adapter.InternalBannerLargeAdapter;
import se.elderel.android.classes.RealmService;
import se.elderel.android.domain.DiscountSection;
import se.elderel.android.domain.Partner;
import se.elderel.android.domain.event.OrganizationDetail;
import se.elderel.android.domain.event.OrganizationEventOccurrence;
import se.elderel.android.domain.pendingchange.PendingChange;
import se.elderel.android.domain.pendingchange.PendingChangeType;
import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.helper.DiscountSectionUtil;
import se.elderel.android.helper.FullPageWidthScrollListener;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.LocationUtil;
import se.elderel.android.helper.PreferencesHandler;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.helper.util.ArrayUtil;
import se.elderel.android.interfaces.OnClickInternalBannerInterface;
import se.elderel.android.interfaces.OnClickSearchTextFieldListener;
import se.elderel.android.listener.OnClickShowAllListener;
import se.elderel.android.view.decorator.HorizontalItemDecorator;

public class DiscountSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "DiscountSectionAdapter";

    /**
     * View-type ids kept in viewItemTypes and returned by getItemViewType. setData picks one per
     * row, onCreateViewHolder throws for an id it has no branch for, and onBindViewHolder casts
     * both holder and wrapper by the same id. A new id therefore needs a branch in both methods
     * and a matching wrapper class in setData.
     */
    private static final int ITEM_TYPE_CUSTOM_DISCOUNTS = 0;
    private static final int ITEM_TYPE_CUSTOM_BANNER = 1;
    private static final int ITEM_TYPE_CATEGORY_SINGLE = 2;
    private static final int ITEM_TYPE_LOCAL = 3;
    private static final int ITEM_TYPE_PENDING_CHANGE_EMAIL = 4;
    private static final int ITEM_TYPE_EVENT = 5;
    private static final int ITEM_TYPE_ORGANIZATION_DETAIL = 6;
    private static final int ITEM_TYPE_CUSTOM_BANNER_LARGE = 7;
    private static final int ITEM_TYPE_SEARCH = 8;

    public static final String INTENT_FILTER_CLICKED_PARTNER = "intent.filter_clicked.partner";
    public static final String INTENT_DATA_PARTNER_NAME = "intent.data_partner.name";

    /**
     * Constructor context, used when setData builds a large banner adapter; holders take their
     * context from the parent view instead.
     */
    private final Context context;
    private PreferencesHandler preferencesHandler;
    /**
     * Wrappers for every row except the email row, in row order; a row's wrapper is found through
     * getSectionWrapperPosition.
     */
    private List<DiscountSectionWrapper> sectionWrappers = new ArrayList<>();
    /**
     * Read by getFirstPendingChange when the email row binds. setData replaces and iterates it, so
     * the list passed there must not be null.
     */
    private List<PendingChange> pendingChanges = new ArrayList<>();
    //Per viewHolder, declare each item as an Integer representing what view to be shown in each position
    private ArrayList<Integer> viewItemTypes = new ArrayList<>();
    /**
     * Handed to each banner adapter on every bind, so setting it later takes effect the next time
     * a banner row binds.
     */
    private OnClickInternalBannerInterface onClickInternalBannerInterface;
    private OnClickShowAllListener onClickShowAllListener;
    private OnClickSearchTextFieldListener onClickSearchTextFieldListener;

    /**
     * Pools shared by the nested carousels of all banner rows, one for large and one for standard
     * rows. Banner item views that leave one row's carousel can be reused by another row of the
     * same kind.
     */
    private RecyclerView.RecycledViewPool largeBannerRecycledViewPool = new RecyclerView.RecycledViewPool();
    private RecyclerView.RecycledViewPool bannerRecycledViewPool = new RecyclerView.RecycledViewPool();
    private RealmService realmService;

    public DiscountSectionAdapter(@NonNull Context context, @NonNull PreferencesHandler preferencesHandler, @NonNull RealmService realmService) {
        this.context = context;
        this.preferencesHandler = preferencesHandler;
        this.realmService = realmService;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context, cast to Activity below to read the display width; if the list is
        // not in an Activity context, the banner branches throw ClassCastException.
        final Context context = parent.getContext();
        if (viewType == ITEM_TYPE_EVENT) {
            return new OrganizationEventSectionViewHolder(ViewUtil.inflateView(parent, R.layout.layout_event_badge_vertical));

        } else if (viewType == ITEM_TYPE_ORGANIZATION_DETAIL) {
            return new OrganizationDetailSectionViewHolder(ViewUtil.inflateView(parent, R.layout.layout_section_organization_detail));

        } else if (viewType == ITEM_TYPE_SEARCH) {
            return new SearchSectionViewHolder(ViewUtil.inflateView(parent, R.layout.layout_section_search));

        } else if (viewType == ITEM_TYPE_PENDING_CHANGE_EMAIL) {
            return new EmailPendingChangeViewHolder(ViewUtil.inflateView(parent, R.layout.layout_pending_change_email));

        } else if (viewType == ITEM_TYPE_CUSTOM_DISCOUNTS || viewType == ITEM_TYPE_CATEGORY_SINGLE) {
            // Custom and single-category rows share this holder and layout. The subclass keeps the
            // default partner click handling and then logs an analytics event with the partner's
            // id and name and the section name.
            RecyclerView.ViewHolder viewHolder = new DiscountBadgeHorizontalViewHolder(ViewUtil.inflateView(parent, R.layout.layout_partner_horizontal_small)) {

                @Override
                public void onClickPartner(Context context, Partner partner, String sectionName) {
                    super.onClickPartner(context, partner, sectionName);
                    GoogleAnalyticsHelper.trackEvent(context, "discounts_start_section_partner", ImmutableMap.of(
                            "partner_id", partner.getId(),
                            "partner_name", partner.getName(),
                            "section_name", sectionName
                    ));

                }
            };
            return viewHolder;
        } else if (viewType == ITEM_TYPE_LOCAL) {
            return new LocalDiscountBadgeHorizontalViewHolder(ViewUtil.inflateView(parent, R.layout.layout_local_partner_horizontal_small));

        } else if (viewType == ITEM_TYPE_CUSTOM_BANNER) {
           final InternalBannerViewHolder viewHolder =  new InternalBannerViewHolder(ViewUtil.inflateView(parent, R.layout.item_internal_banner));

            // This row's nested carousel shares bannerRecycledViewPool with every other standard
            // banner row.
            viewHolder.recyclerView.setRecycledViewPool(bannerRecycledViewPool);

            // Adds the spacing decorator only when none is attached, so the carousel never carries
            // it twice.
            if (viewHolder.recyclerView.getItemDecorationCount() == 0) {
                RecyclerView.ItemDecoration horizontalItemSpacing = new HorizontalItemDecorator(8, 8, true);
                viewHolder.recyclerView.addItemDecoration(horizontalItemSpacing);
            }
            // FullPageWidthScrollListener is given the display width, and the position it passes
            // to onPageScrolled is used below as an index into the row's banners.
            viewHolder.recyclerView.addOnScrollListener(new FullPageWidthScrollListener(DeviceUtil.getDisplayWidth((Activity) context)) {
                @Override
                public void onPageScrolled(int position) {

                    // The adapter position is read at scroll time rather than captured at
                    // creation, because the holder can be rebound to another banner row.
                    // NO_POSITION means the holder is not bound to a row right now, so nothing is
                    // logged.
                    int adapterPosition = viewHolder.getAdapterPosition();

                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        DiscountBannerWrapper bannerWrapper = (DiscountBannerWrapper) sectionWrappers.get(getSectionWrapperPosition(adapterPosition));
                        // A view event is logged only when the adapter has banners and position
                        // falls within them. For example, with 3 banners, position 3 logs no view
                        // event but still logs the swipe below.
                        if (bannerWrapper.getAdapter() != null && !ArrayUtil.isEmpty(bannerWrapper.getAdapter().getSectionBanners()) && (position < bannerWrapper.getAdapter().getSectionBanners().size())) {
                            GoogleAnalyticsHelper.trackEvent(context, "discounts_start_banner_view", ImmutableMap.of(
                                    "banner_name", bannerWrapper.getAdapter().getSectionBanners().get(position).getTitle()
                            ));

                        }
                        // Logged on every page callback while the holder has a position, whether
                        // or not a view event was logged.
                        GoogleAnalyticsHelper.trackEvent(context, "discounts_start_banner_swipe", ImmutableMap.of(
                                "screen_name", "Discounts screen"
                        ));

                    }
                }
            });
            return viewHolder;
        } else if (viewType == ITEM_TYPE_CUSTOM_BANNER_LARGE) {
            final InternalBannerLargeViewHolder viewHolder = new InternalBannerLargeViewHolder(ViewUtil.inflateView(parent, R.layout.item_internal_banner_large));
            // Large banner carousels share largeBannerRecycledViewPool, kept apart from the
            // standard banner pool; no spacing decorator is added here.
            viewHolder.recyclerView.setRecycledViewPool(largeBannerRecycledViewPool);

            viewHolder.recyclerView.addOnScrollListener(new FullPageWidthScrollListener(DeviceUtil.getDisplayWidth((Activity) context)) {


                @Override
                public void onPageScrolled(int position) {

                    // Same lookup and logging as the standard banner row: the position is read at
                    // scroll time and mapped through getSectionWrapperPosition to this row's
                    // DiscountBannerWrapper.
                    int adapterPosition = viewHolder.getAdapterPosition();

                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        DiscountBannerWrapper bannerWrapper = (DiscountBannerWrapper) sectionWrappers.get(getSectionWrapperPosition(adapterPosition));
                        if (bannerWrapper.getAdapter() != null && !ArrayUtil.isEmpty(bannerWrapper.getAdapter().getSectionBanners()) && (position < bannerWrapper.getAdapter().getSectionBanners().size())) {
                            GoogleAnalyticsHelper.trackEvent(context, "discounts_start_banner_view", ImmutableMap.of(
                                    "banner_name", bannerWrapper.getAdapter().getSectionBanners().get(position).getTitle()
                            ));
                        }
                        GoogleAnalyticsHelper.trackEvent(context, "discounts_start_banner_swipe", ImmutableMap.of(
                                "screen_name", "Discounts screen"
                        ));
                    }
                }

            });
            return viewHolder;
        }
        // Reached only for an id without a branch above, such as one added to viewItemTypes
        // without a matching holder.
        throw new IllegalArgumentException("No viewType could be found");
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Each branch casts holder and wrapper to the classes setData paired with that view type,
        // and a mismatch throws ClassCastException. Listeners are set on every bind because
        // holders are reused across rows, and each listener captures the wrapper of the row being
        // bound.
        if (getItemViewType(position) == ITEM_TYPE_PENDING_CHANGE_EMAIL) {
            EmailPendingChangeViewHolder pendingChangeViewHolder = (EmailPendingChangeViewHolder) holder;
            // Null when no pending change is of type EMAIL; the holder's bind then returns without
            // touching the view.
            pendingChangeViewHolder.bind(getFirstPendingChange(PendingChangeType.EMAIL));

        } else if (getItemViewType(position) == ITEM_TYPE_ORGANIZATION_DETAIL) {
            OrganizationDetailSectionViewHolder organizationDetailSectionViewHolder = (OrganizationDetailSectionViewHolder) holder;
            final OrganizationDetailSectionWrapper wrapper = (OrganizationDetailSectionWrapper) sectionWrappers.get(getSectionWrapperPosition(position));
            RealmList<OrganizationDetail> organizationDetails = wrapper.getDiscountSection().getOrganizationDetails();
            // Show-all passes the whole section. The field listener is read at click time, so if
            // it is null the click does nothing.
            organizationDetailSectionViewHolder.setOnClickShowAllListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickShowAllListener != null) {
                        onClickShowAllListener.onClickShowAll(wrapper.getDiscountSection());
                    }
                }
            });
            organizationDetailSectionViewHolder.bind(wrapper.getDiscountSection(), organizationDetails);

        } else if (getItemViewType(position) == ITEM_TYPE_EVENT) {
            OrganizationEventSectionViewHolder organizationEventSectionViewHolder = (OrganizationEventSectionViewHolder) holder;
            final OrganizationEventSectionWrapper wrapper = (OrganizationEventSectionWrapper) sectionWrappers.get(getSectionWrapperPosition(position));

            RealmList<OrganizationEventOccurrence> organizationEventOccurrenceList = wrapper.getDiscountSection().getOrganizationEventOccurrences();
            organizationEventSectionViewHolder.setOnClickShowAllListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickShowAllListener != null) {
                        onClickShowAllListener.onClickShowAll(wrapper.getDiscountSection());
                    }
                }
            });
            organizationEventSectionViewHolder.bind(wrapper.getDiscountSection(), organizationEventOccurrenceList);

        } else if (getItemViewType(position) == ITEM_TYPE_SEARCH) {
            SearchSectionViewHolder searchSectionViewHolder = (SearchSectionViewHolder) holder;
            final SearchSectionWrapper searchSectionWrapper = (SearchSectionWrapper) sectionWrappers.get(getSectionWrapperPosition(position));
            searchSectionViewHolder.setOnClickSearchFieldListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickSearchTextFieldListener != null) {
                        onClickSearchTextFieldListener.onClickSearchTextField(searchSectionWrapper.getDiscountSection());
                    }
                }
            });
            searchSectionViewHolder.bind(searchSectionWrapper.getDiscountSection());

        } else if (getItemViewType(position) == ITEM_TYPE_CUSTOM_DISCOUNTS) {
            DiscountBadgeHorizontalViewHolder discountBadgeViewHolder = (DiscountBadgeHorizontalViewHolder) holder;
            final DiscountNormalSectionWrapper discountNormalSectionWrapper = (DiscountNormalSectionWrapper) sectionWrappers.get(getSectionWrapperPosition(position));

            discountBadgeViewHolder.setOnClickShowAllListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickShowAllListener != null) {
                        onClickShowAllListener.onClickShowAll(discountNormalSectionWrapper.getDiscountSection());
                    }

                }
            });

            // Binds only while the Realm-backed section is still valid. For an invalid section the
            // show-all listener is updated, but the row's content stays as last bound.
            if (discountNormalSectionWrapper.getDiscountSection().isValid()) {
                RealmList<Partner> partners = DiscountSectionUtil.getPartners(discountNormalSectionWrapper.getDiscountSection());
                discountBadgeViewHolder.bind(discountNormalSectionWrapper.getDiscountSection().getName(), partners);
            }

        } else if (getItemViewType(position) == ITEM_TYPE_CATEGORY_SINGLE) {
            DiscountBadgeHorizontalViewHolder discountBadgeViewHolder = (DiscountBadgeHorizontalViewHolder) holder;
            final DiscountNormalSectionWrapper discountNormalSectionWrapper = (DiscountNormalSectionWrapper) sectionWrappers.get(getSectionWrapperPosition(position));
            RealmList<Partner> partners = DiscountSectionUtil.getPartners(discountNormalSectionWrapper.getDiscountSection());

            discountBadgeViewHolder.setOnClickShowAllListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (onClickShowAllListener != null) {
                        // Single-category rows open show-all by category and sub-category id
                        // instead of by section.
                        onClickShowAllListener.onClickShowAll(discountNormalSectionWrapper.getDiscountSection().getCategoryId(), discountNormalSectionWrapper.getDiscountSection().getSubCategoryId());
                    }

                }
            });

            discountBadgeViewHolder.bind(discountNormalSectionWrapper.getDiscountSection().getName(), partners);

        } else if (getItemViewType(position) == ITEM_TYPE_LOCAL) {

            LocalDiscountBadgeHorizontalViewHolder localDiscountBadgeHorizontalViewHolder = (LocalDiscountBadgeHorizontalViewHolder) holder;
            DiscountNormalSectionWrapper discountNormalSectionWrapper = (DiscountNormalSectionWrapper) sectionWrappers.get(getSectionWrapperPosition(position));
            RealmList<Partner> partners = DiscountSectionUtil.getPartners(discountNormalSectionWrapper.getDiscountSection());
            // Local rows also get the distance map that setData computed through LocationUtil from
            // the section's partners; they get no show-all listener.
            localDiscountBadgeHorizontalViewHolder.bind(discountNormalSectionWrapper.getDiscountSection().getName(), partners, discountNormalSectionWrapper.getDistanceMap());

        } else if (getItemViewType(position) == ITEM_TYPE_CUSTOM_BANNER) {

            InternalBannerViewHolder customBannerViewHolder = (InternalBannerViewHolder) holder;
            DiscountBannerWrapper discountBannerWrapper = (DiscountBannerWrapper) sectionWrappers.get(getSectionWrapperPosition(position));

            // Passes the wrapper's adapter, snap helper, banner count and current index, so a
            // reused holder shows the state stored in this row's wrapper.
            customBannerViewHolder.bind(discountBannerWrapper.getAdapter(), discountBannerWrapper.getSnapHelper(), discountBannerWrapper.getAdapter().getItemCount(), discountBannerWrapper.getCurrentIndex());
            // The click interface is set on the banner adapter at each bind, which also covers an
            // interface set after setData.
            discountBannerWrapper.getAdapter().setOnClickInternalBannerInterface(onClickInternalBannerInterface);

        } else if (getItemViewType(position) == ITEM_TYPE_CUSTOM_BANNER_LARGE) {

            InternalBannerLargeViewHolder customBannerViewHolder = (InternalBannerLargeViewHolder) holder;
            DiscountBannerWrapper discountBannerWrapper = (DiscountBannerWrapper) sectionWrappers.get(getSectionWrapperPosition(position));

            customBannerViewHolder.bind(discountBannerWrapper.getAdapter(), discountBannerWrapper.getSnapHelper(), discountBannerWrapper.getAdapter().getItemCount(), discountBannerWrapper.getCurrentIndex());
            discountBannerWrapper.getAdapter().setOnClickInternalBannerInterface(onClickInternalBannerInterface);

        }
    }


    /**
     * Maps an adapter position to a sectionWrappers index. The email row is the only row without a
     * wrapper and is always first, so when it is present every other row is shifted down by one.
     * With types [4, 0, 1], position 2 maps to wrapper 1; without the email row, positions map
     * directly. Not valid for the email row's own position, which would give -1.
     */
    private int getSectionWrapperPosition(int position) {
        if (viewItemTypes.contains(ITEM_TYPE_PENDING_CHANGE_EMAIL)) {
            return position - 1;
        } else {
            return position;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return viewItemTypes.get(position);
    }

    @Override
    public int getItemCount() {
        // Counts the email row too, so when that row is present the count is one more than
        // sectionWrappers.
        return viewItemTypes.size();
    }


    public void setOnClickInternalBannerInterface(@NonNull OnClickInternalBannerInterface onClickInternalBannerInterface) {
        this.onClickInternalBannerInterface = onClickInternalBannerInterface;
    }

    public void setOnClickShowAllListener(OnClickShowAllListener onClickShowAllListener) {
        this.onClickShowAllListener = onClickShowAllListener;
    }

    public void setOnClickSearchTextFieldListener(OnClickSearchTextFieldListener onClickSearchTextFieldListener) {
        this.onClickSearchTextFieldListener = onClickSearchTextFieldListener;
    }

    /**
     * Replaces only the list the email row reads from. It neither adds nor removes the email row
     * nor refreshes the list; only setData does that.
     */
    public void setPendingChanges(List<PendingChange> pendingChanges) {
        this.pendingChanges = pendingChanges;
    }

    /**
     * Rebuilds every row from scratch. pc must not be null, since it is iterated; recyclerView may
     * be null, in which case only the pool clearing is skipped.
     */
    public void setData(@NonNull RealmList<DiscountSection> sections, List<PendingChange> pc, RecyclerView recyclerView) {
        sectionWrappers.clear();
        viewItemTypes.clear();
        pendingChanges = pc;

        // Adds at most one email row, first in the list, however many EMAIL changes there are;
        // other change types add no row.
        for (PendingChange pendingChange : pc) {
            if (pendingChange.getPendingChangeType() == PendingChangeType.EMAIL) {
                viewItemTypes.add(ITEM_TYPE_PENDING_CHANGE_EMAIL);
                break;
            }
        }

        // The checks are independent, so a section matching several types gets one row per match,
        // in the order event, organization detail, search, custom, single category, local, banner.
        for (DiscountSection section : sections) {


            if (DiscountSectionUtil.isEventType(section)) {
                OrganizationEventSectionAdapter organizationEventSectionAdapter = new OrganizationEventSectionAdapter(preferencesHandler, section);
                organizationEventSectionAdapter.setOrganizationEventOccurrences(section.getOrganizationEventOccurrences());
                addSectionItemType(new OrganizationEventSectionWrapper(section, organizationEventSectionAdapter, section.getOrganizationEventOccurrences()), ITEM_TYPE_EVENT);

            }

            if (DiscountSectionUtil.isOrganizationDetailType(section)) {
                OrganizationDetailSectionAdapter organizationDetailSectionAdapter = new OrganizationDetailSectionAdapter(preferencesHandler, section);
                organizationDetailSectionAdapter.setOrganizationDetails(section.getOrganizationDetails());
                addSectionItemType(new OrganizationDetailSectionWrapper(section, organizationDetailSectionAdapter, section.getOrganizationDetails()), ITEM_TYPE_ORGANIZATION_DETAIL);
            }

            if (DiscountSectionUtil.isSearchType(section)) {
                addSectionItemType(new SearchSectionWrapper(section), ITEM_TYPE_SEARCH);
            }

            if (DiscountSectionUtil.isCustomType(section)) {

                // Custom and single-category rows get an adapter filled with the section's
                // partners and a wrapper flagged with isLocalType. The GPS empty state is switched
                // off for all three partner row kinds.
                DiscountNormalAdapter discountAdapter = new DiscountNormalAdapter(preferencesHandler, null);
                discountAdapter.setPartners(DiscountSectionUtil.getPartners(section));
                DiscountNormalSectionWrapper discountNormalSectionWrapper = new DiscountNormalSectionWrapper(section, discountAdapter, DiscountSectionUtil.getPartners(section), DiscountSectionUtil.isLocalType(section));
                discountNormalSectionWrapper.setShowGPSEmptyState(false);
                addSectionItemType(discountNormalSectionWrapper, ITEM_TYPE_CUSTOM_DISCOUNTS);
            }

            if (DiscountSectionUtil.isSingleCategoryType(section)) {
                DiscountNormalAdapter discountAdapter = new DiscountNormalAdapter(preferencesHandler, null);
                discountAdapter.setPartners(DiscountSectionUtil.getPartners(section));
                DiscountNormalSectionWrapper discountNormalSectionWrapper = new DiscountNormalSectionWrapper(section, discountAdapter, DiscountSectionUtil.getPartners(section), DiscountSectionUtil.isLocalType(section));
                discountNormalSectionWrapper.setShowGPSEmptyState(false);
                addSectionItemType(discountNormalSectionWrapper, ITEM_TYPE_CATEGORY_SINGLE);
            }

            // Local rows leave their adapter without partners and instead store a distance map,
            // computed once here from the partners, which onBindViewHolder passes to the holder.
            if (DiscountSectionUtil.isLocalType(section)) {
                DiscountNormalAdapter discountAdapter = new DiscountNormalAdapter(preferencesHandler, null);
                DiscountNormalSectionWrapper discountNormalSectionWrapper = new DiscountNormalSectionWrapper(section, discountAdapter, DiscountSectionUtil.getPartners(section), DiscountSectionUtil.isLocalType(section));
                discountNormalSectionWrapper.setShowGPSEmptyState(false);
                discountNormalSectionWrapper.setDistanceMap(LocationUtil.getDistanceMap(DiscountSectionUtil.getPartners(section)));
                addSectionItemType(discountNormalSectionWrapper, ITEM_TYPE_LOCAL);

            }
            // Chooses the carousel by style: "large_banner" gets InternalBannerLargeAdapter and a
            // large banner row, and any other style gets the standard adapter and row. A banner
            // section with no banners adds no row and its adapter is dropped. getStyle must not
            // return null here, since equals is called on it.
            if (DiscountSectionUtil.isBannerType(section)) {
                InternalBannerAdapter bannerAdapter;
                if (section.getStyle().equals("large_banner")) {
                    bannerAdapter = new InternalBannerLargeAdapter(context);
                } else {
                    bannerAdapter = new InternalBannerAdapter();
                }
                if (!section.getBanners().isEmpty()) {
                    bannerAdapter.setSectionBanners(section.getBanners());
                    if (section.getStyle().equals("large_banner")) {
                        addSectionItemType(new DiscountBannerWrapper(section, bannerAdapter), ITEM_TYPE_CUSTOM_BANNER_LARGE);
                    } else {
                        addSectionItemType(new DiscountBannerWrapper(section, bannerAdapter), ITEM_TYPE_CUSTOM_BANNER);
                    }
                }
            }


        }
        // Empties the outer list's pool of cached holders, so rows after the rebuild are not bound
        // from holders pooled before it.
        if(recyclerView != null) {
            recyclerView.getRecycledViewPool().clear();
        }
        // Full refresh, since any row may have changed type, moved or gone.
        notifyDataSetChanged();
    }

    /**
     * Adds to both lists together and keeps them in step, so a wrapper's index plus the email
     * offset is its row position.
     */
    private void addSectionItemType(DiscountSectionWrapper discountSectionWrapper, int viewType) {
        sectionWrappers.add(discountSectionWrapper);
        viewItemTypes.add(viewType);
    }

    /**
     * Returns the first change of the given type in list order, or null when none matches or the
     * list is empty.
     */
    private PendingChange getFirstPendingChange(PendingChangeType pendingChangeType) {
        for (PendingChange pendingChange : pendingChanges) {
            if (pendingChange.getPendingChangeType() == pendingChangeType) {
                return pendingChange;
            }
        }
        return null;
    }
}

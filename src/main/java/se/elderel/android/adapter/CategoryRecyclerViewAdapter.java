/*
 * Builds a sticky-header sectioned list for one category screen. It has an optional swipeable
 * banner section first, then one section holding a two-column grid of partner badges, topped by a
 * horizontal row of sub-category chips. setBanners creates the banner wrapper that hasBanner and
 * banner binding read, so it must run before the list counts its sections. setPartners stores the
 * partners and sub-categories, refills the chip row and refreshes every section. Tapping a chip
 * swaps the partner list in the shared badge adapter, which every grid view holder displays, and
 * logs an analytics event; banner page views, swipes and clicks are logged too.
 */
package se.elderel.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.ImmutableMap;

import io.realm.Realm;
import io.realm.RealmList;

import org.zakariya.stickyheaders.SectioningAdapter;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.adapter.discountSection.DiscountBannerWrapper;
import se.elderel.android.adapter.partner.PartnerBadgeAdapter;
import se.elderel.android.classes.RealmService;
import se.elderel.android.domain.DiscountSection;
import se.elderel.android.domain.InternalBanner;
import se.elderel.android.domain.Partner;
import se.elderel.android.domain.SubCategory;
import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.helper.FullPageWidthScrollListener;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.IntentHelper;
import se.elderel.android.helper.SnapHelperOneByOne;
import se.elderel.android.helper.util.ArrayUtil;
import se.elderel.android.interfaces.OnClickInternalBannerInterface;
import se.elderel.android.interfaces.OnItemClickListener;
import se.elderel.android.view.OverflowPagerIndicator;
import se.elderel.android.view.decorator.ChipItemDecorator;

public class CategoryRecyclerViewAdapter extends SectioningAdapter {
    /**
     * Item view types: banner is used only for section 0 when banners exist; every other section
     * uses the category grid type.
     */
    private static final int LAYOUT_BANNER = 1;
    private static final int LAYOUT_CATEGORY_ITEMS = 2;

    private final Activity activity;
    private final Context context;
    private final RealmService realmService;
    private final int categoryId;
    private final int initialSubCategoryId;
    /**
     * Created once and refilled by createChipAdapter rather than replaced, so header view holders
     * already bound to it keep showing current chips.
     */
    private SubCategoryChipAdapter chipAdapter;
    private RealmList<Partner> allPartners;
    /**
     * Starts empty so the size check in banner binding works before setPartners has run.
     */
    private RealmList<SubCategory> subCategories = new RealmList<>();
    private final PartnerBadgeAdapter categoryBadgeAdapter;
    private final RecyclerView.ItemDecoration categoryItemDecorator;

    private final InternalBannerAdapter internalBannerAdapter;
    private DiscountBannerWrapper discountBannerWrapper;

    /**
     * Chip position and id of the synthetic "all" chip; real sub-category i sits at chip position
     * i + 1.
     */
    private static final int SUB_CATEGORY_ALL_INDEX = 0;

    public static final String TAG = CategoryRecyclerViewAdapter.class.getSimpleName();

    public CategoryRecyclerViewAdapter(Context context, Activity activity, RealmService realmService,
                                       PartnerBadgeAdapter categoryBadgeAdapter, RecyclerView.ItemDecoration categoryItemDecorator, InternalBannerAdapter internalBannerAdapter,
                                       int categoryId, int initialSubCategoryId) {
        this.context = context;
        this.activity = activity;
        this.chipAdapter = new SubCategoryChipAdapter();
        this.realmService = realmService;
        this.categoryId = categoryId;
        this.initialSubCategoryId = initialSubCategoryId;
        this.categoryBadgeAdapter = categoryBadgeAdapter;
        this.categoryItemDecorator = categoryItemDecorator;
        this.internalBannerAdapter = internalBannerAdapter;
    }

    /**
     * Only the first section is used. With a null or empty list, or a null first section, the
     * wrapper gets a null section and the banner adapter keeps whatever banners it already held.
     */
    public void setBanners(RealmList<DiscountSection> bannerSections) {
        DiscountSection section = null;
        if (bannerSections != null && !bannerSections.isEmpty()) {
            section = bannerSections.get(0);
            if (section != null) {
                internalBannerAdapter.setSectionBanners(section.getBanners());
            }
        }
        this.discountBannerWrapper = new DiscountBannerWrapper(section, internalBannerAdapter);
    }

    /**
     * subCategories must be assigned before createChipAdapter, which copies them into the chip
     * list; all sections are then rebound.
     */
    public void setPartners(RealmList<Partner> allPartners, RealmList<SubCategory> subCategories) {
        this.subCategories = subCategories;
        this.categoryBadgeAdapter.setPartners(allPartners);
        this.allPartners = allPartners;
        createChipAdapter();
        notifyAllSectionsDataSetChanged();
    }

    /**
     * Installs the chip click handler, clears the chips, adds the "all" chip followed by every
     * sub-category, and preselects the initial sub-category when its id is positive.
     */
    private void createChipAdapter() {
        chipAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClickItem(final int position) {
                // The whole selection update runs inside a write transaction on the default Realm
                // instance, committed before the adapters are told to redraw.
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                
                chipAdapter.setSelectedItemIndex(position);
                SubCategory selectedSubCategory = chipAdapter.getSelectedItem();
                
                if (position == SUB_CATEGORY_ALL_INDEX) {
                    //Show all partners
                    categoryBadgeAdapter.setPartners(allPartners);
                    // The "all" chip event carries only the name, while the filtered branch also
                    // sends the sub-category id.
                    GoogleAnalyticsHelper.trackEvent(activity, "sub_category_click",ImmutableMap.of(
                            "sub_category_name", selectedSubCategory.getName()
                    ));
                } else {
                    // Retreive filtered list from database
                    SubCategory subCategory = subCategories.get(position-1);
                    RealmList<Partner> partners = realmService.getPartnersInSubcategory(subCategory.getId());
                    categoryBadgeAdapter.setPartners(partners);
                    GoogleAnalyticsHelper.trackEvent(activity, "sub_category_click",ImmutableMap.of(
                            "sub_category_id", selectedSubCategory.getId(),
                            "sub_category_name", selectedSubCategory.getName()
                    ));
                }
                
                realm.commitTransaction();
                // Both adapters are refreshed so the grid shows the new partners and the chip
                // highlight moves to the tapped chip.
                categoryBadgeAdapter.notifyDataSetChanged();
                chipAdapter.notifyDataSetChanged();
            }
        });
        
        // Clearing first keeps repeated setPartners calls from duplicating chips.
        chipAdapter.removeAll();

        SubCategory allCategory = new SubCategory(SUB_CATEGORY_ALL_INDEX, context.getResources().getString(R.string.category_all));
        chipAdapter.add(allCategory);
        chipAdapter.addAll(subCategories);

        if (initialSubCategoryId > 0) {
            chipAdapter.selectItemBySubCategoryId(initialSubCategoryId);
        }
    }

    @Override
    public int getNumberOfSections() {
        // hasPartners always returns true, so there are one or two sections: with banners, section
        // 0 is the banner and section 1 the grid; without banners, section 0 is the grid.
        return (hasBanner() ? 1 : 0) + (hasPartners() ? 1: 0);
    }

    @Override
    public int getNumberOfItemsInSection(int section) {
        // Each section is a single item: either the whole banner carousel or the whole badge grid,
        // each in its own nested RecyclerView.
        return 1;
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex){
        // The banner section never gets a header; the grid section gets the chip header only when
        // hasHeader reports more than one sub-category.
        if (getSectionItemUserType(sectionIndex, 0) == LAYOUT_BANNER ) {
            return false;
        } else {
            return hasHeader();
        }
    }

    @Override
    public int getSectionItemUserType(int sectionIndex, int itemIndex) {
        if(hasBanner() && sectionIndex == 0){
            return LAYOUT_BANNER;
        }
        return LAYOUT_CATEGORY_ITEMS;
    }

    @Override
    public SectioningAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (itemType) {
            case LAYOUT_BANNER: {
                final SectioningInternalBannerViewHolder viewHolder = new SectioningInternalBannerViewHolder(inflater.inflate(R.layout.item_internal_banner, parent, false));
                // Casts the constructor's context, so that context must be an Activity.
                int displayWidth = DeviceUtil.getDisplayWidth((Activity) context);
                FullPageWidthScrollListener pageWidthScrollListener = new FullPageWidthScrollListener(displayWidth) {
                    @Override
                    public void onPageScrolled(int currentSlideIndex) {
                        // Scrolls on a holder no longer attached to a position are ignored. The
                        // banner lookup is bounds-checked against the adapter's banner list, and
                        // the swipe event is logged even when no banner view event is.
                        if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            if (discountBannerWrapper.getAdapter() != null
                                    && !ArrayUtil.isEmpty(discountBannerWrapper.getAdapter().getSectionBanners())
                                    && currentSlideIndex < discountBannerWrapper.getAdapter().getSectionBanners().size()) {
                                InternalBanner banner = discountBannerWrapper.getAdapter().getSectionBanners().get(currentSlideIndex);
                                if (banner != null) {
                                    GoogleAnalyticsHelper.trackEvent(context,"category_banner_view",ImmutableMap.of(
                                            "banner_name", banner.getTitle()
                                    ));
                                }
                            }
                            GoogleAnalyticsHelper.trackEvent(context,"category_banner_swipe");
                        }
                    }
                };
                viewHolder.recyclerView.addOnScrollListener(pageWidthScrollListener);

                return viewHolder;
            }
            case LAYOUT_CATEGORY_ITEMS:{
                View v = inflater.inflate(R.layout.layout_category_item, parent, false);
                // Every grid holder is given the same badge adapter and decorator instance.
                return new ItemViewHolder(v, categoryBadgeAdapter, categoryItemDecorator);
            }
            default: {
                throw new IllegalArgumentException("Unrecognized itemType: " + itemType);
            }
        }
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.layout_category_header, parent, false);
        // Every header shares the single chip adapter, so selection state lives in that adapter
        // rather than in the view holder.
        return new HeaderViewholder(v, context, chipAdapter);
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder itemViewHolder, int sectionIndex, int itemIndex, int itemType) {
        switch (itemType) {
            case LAYOUT_CATEGORY_ITEMS: {
                // The grid's content comes from the shared badge adapter, so binding only asks it
                // to redraw.
                categoryBadgeAdapter.notifyDataSetChanged();
                break;
            }
            case LAYOUT_BANNER:
                // With zero or one sub-category there is no chip header below, and the banner uses
                // the app background; otherwise it is white.
                if (subCategories.size() <= 1) {
                    itemViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.appBackground));
                } else {
                    itemViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                }
                ((SectioningInternalBannerViewHolder) itemViewHolder).bind(
                        discountBannerWrapper.getAdapter(),
                        discountBannerWrapper.getSnapHelper(),
                        discountBannerWrapper.getAdapter().getItemCount(),
                        discountBannerWrapper.getCurrentIndex());

                // The click handler is set again on each bind. Internal banners are routed through
                // the activity's own navigation, which requires the activity to be a
                // SlidingContentActivity. Other banners open their web link in a browser intent
                // with the single-top flag.
                discountBannerWrapper.getAdapter().setOnClickInternalBannerInterface(new OnClickInternalBannerInterface() {
                    @Override
                    public void onClickBanner(InternalBanner banner) {
                        GoogleAnalyticsHelper.trackEvent(activity, "category_banner",ImmutableMap.of(
                                "banner_name", banner.getTitle()
                        ));

                        if (banner.isInternal()) {
                            SlidingContentActivity activity = (SlidingContentActivity) CategoryRecyclerViewAdapter.this.activity;
                            activity.handleInternalNavigation(banner.getAndroidLink());
                        } else{
                            String link = banner.getHttpLink();
                            IntentHelper.startBrowserIntent(activity, link, Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        }
                    }
                });
                break;
            default:
                throw new IllegalArgumentException("Unrecognized itemType: " + itemType);
        }
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
        // Chips come from the shared chip adapter, so header binding only redraws it.
        chipAdapter.notifyDataSetChanged();
    }

    /**
     * Hosts the partner grid, laid out as two columns; the adapter and decoration are attached
     * once when the holder is created.
     */
    public static class ItemViewHolder extends SectioningAdapter.ItemViewHolder {
        RecyclerView recyclerView;

        ItemViewHolder(View itemView, PartnerBadgeAdapter adapter, RecyclerView.ItemDecoration itemDecoration) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.categoryBadgeRecyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(itemDecoration);
        }
    };

    public static class HeaderViewholder extends SectioningAdapter.HeaderViewHolder {
        RecyclerView subCategoryChipRecyclerView;

        HeaderViewholder(View headerView, Context context, SubCategoryChipAdapter chipAdapter) {
            super(headerView);
            subCategoryChipRecyclerView = headerView.findViewById(R.id.subCategoryChipRecyclerView);
            subCategoryChipRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            // Spaces chips 4 dp apart using ChipItemDecorator.
            RecyclerView.ItemDecoration itemDecoration = new ChipItemDecorator(DeviceUtil.dpToPx(4), DeviceUtil.dpToPx(4));
            subCategoryChipRecyclerView.addItemDecoration(itemDecoration);
            subCategoryChipRecyclerView.setAdapter(chipAdapter);
            chipAdapter.notifyDataSetChanged();
        }
    }

    public boolean hasBanner() {
        // Dereferences the wrapper built by setBanners, so this must not be called before
        // setBanners.
        return discountBannerWrapper.getAdapter().getItemCount() > 0;
    }

    public static class SectioningInternalBannerViewHolder extends SectioningAdapter.ItemViewHolder{
        public RecyclerView recyclerView;
        public OverflowPagerIndicator pagerIndicator;

        public SectioningInternalBannerViewHolder(View view) {
            super(view);
            recyclerView = view.findViewById(R.id.recyclerview);
            pagerIndicator = view.findViewById(R.id.pagerIndicator);
            pagerIndicator.setNormalColor(ContextCompat.getColor(view.getContext(), R.color.pageIndicator_state_normal));
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
        }

        /**
         * Reattaches the wrapper's adapter and snap helper to this holder's carousel, shows the
         * page indicator only when there is more than one banner, and restores the saved position.
         */
        public void bind(final InternalBannerAdapter adapter, SnapHelperOneByOne snapHelperOneByOne, int bannersSize, int currentPostion) {
            // swapAdapter with true removes and recycles the views of the previous adapter.
            recyclerView.swapAdapter(adapter, true);
            snapHelperOneByOne.setOverflowPagerIndicator(pagerIndicator);

            try {
                // Any exception from attaching the snap helper is logged and binding carries on.
                snapHelperOneByOne.attachToRecyclerView(recyclerView);
            } catch (Exception e) {
                Log.e(TAG, "Snaphelper error" );
            }

            // For example, 3 banners give 3 indicator dots with currentPostion highlighted; 1
            // banner hides the indicator.
            if (bannersSize > 1) {
                pagerIndicator.setIndicatorCount(bannersSize);
                pagerIndicator.setVisibility(View.VISIBLE);
                pagerIndicator.onPageSelected(currentPostion);
            } else {
                pagerIndicator.setVisibility(View.GONE);
            }

            recyclerView.scrollToPosition(currentPostion);
        }
    }

    public boolean hasHeader() {
        // isValid rejects a managed Realm list that can no longer be read; a header is shown only
        // with more than one sub-category.
        return subCategories != null && subCategories.isValid() && subCategories.size() > 1;
    }

    public boolean hasPartners() {
        // Always true, so the grid section is always present.
        return true;
    }
}

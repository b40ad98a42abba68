/*
 * Shows search results as one flat RecyclerView list split into sections for partners, products,
 * similar partners, coupons, categories, organization pages and event occurrences, each led by a
 * header row. setData adds the result lists' elements to the adapter's own lists and builds two
 * parallel lists, viewTypes and relativePosition. At a given adapter position they give the row's
 * type and either a title index (for headers) or an index into that section's list.
 * onCreateViewHolder picks a layout per type, and onBindViewHolder uses the two lists to fetch the
 * item and wire its click. Clicks open a screen through SlidingContentActivity, and for
 * categories, subcategories, organization pages and events they also store the clicked entry with
 * SaveSearchWordAsyncTask.
 */
package se.elderel.android.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.classes.SaveSearchWordAsyncTask;
import se.elderel.android.domain.Category;
import se.elderel.android.domain.Coupon;
import se.elderel.android.domain.DiscountProduct;
import se.elderel.android.domain.Partner;
import se.elderel.android.domain.SubCategory;
import se.elderel.android.domain.event.OrganizationDetail;
import se.elderel.android.domain.event.OrganizationEventOccurrence;
import se.elderel.android.fragments.CategoryFragment;
import se.elderel.android.fragments.event.EventDetailFragment;
import se.elderel.android.fragments.event.OrganizationDetailFragment;
import se.elderel.android.helper.BitmapUtil;
import se.elderel.android.helper.CategoryIconMapper;
import se.elderel.android.helper.PartnerUtil;
import se.elderel.android.helper.PreferencesHandler;
import se.elderel.android.helper.ViewUtil;

public class SearchResultAdapter extends PartnerSmallBadgeAdapter {
    /**
     * Holds the category section, typed as RealmObject because binding reads each entry as a
     * Category or, failing that, casts it to SubCategory.
     */
    protected RealmList<RealmObject> categories = new RealmList<>();
    protected RealmList<Coupon> coupons = new RealmList<>();
    protected RealmList<DiscountProduct> products = new RealmList<>();
    protected List<OrganizationDetail> organizationDetails = new RealmList<>();
    protected List<OrganizationEventOccurrence> organizationEventOccurrences = new RealmList<>();
    /**
     * Parallel to relativePosition and rebuilt with it in setData; its size is the adapter's item
     * count, and each entry is one of the ITEM_TYPE constants.
     */
    List<Integer> viewTypes = new ArrayList<>();
    /**
     * For a header row this is the index into titles (0 to 6), which also selects the section
     * count shown; for any other row it is the index into that row's section list. The single
     * coupon row always stores 0, since all coupons share one nested list.
     */
    List<Integer> relativePosition = new ArrayList<>();
    private RealmList<Partner> similarPartner = new RealmList<>();

    /**
     * Returned by getItemViewType and switched on in onCreateViewHolder. Partner and
     * similar-partner rows share one holder class but keep distinct values, so binding and badge
     * clicks can tell them apart.
     */
    static final int ITEM_TYPE_HEADER = 0;
    static final int ITEM_TYPE_PARTNER = 1;
    static final int ITEM_TYPE_PRODUCT = 2;
    static final int ITEM_TYPE_SIMILAR_PARTNER = 3;
    static final int ITEM_TYPE_COUPON = 4;
    static final int ITEM_TYPE_CATEGORY = 5;
    static final int ITEM_TYPE_ORGANIZATION_DETAIL = 6;
    static final int ITEM_TYPE_ORGANIZATION_EVENT_OCCURRENCE = 7;

    /**
     * Header titles, indexed by a header row's relativePosition value; the constructor overwrites
     * all seven entries with localized strings, so these literals are not displayed once it has
     * run.
     */
    private String[] titles = {
            "Rabatter",
            "Produkter",
            "Rabatter som liknar",
            "Kuponger",
            "Kategorier",
            "Sidor",
            "Evenemang",
    };
    private CategoryIconMapper categoryIconMapper = new CategoryIconMapper();

    private static final String TAG = "SearchResultAdapter";

    /**
     * Fills titles in the same order in which setData adds sections, so slot 2 is the
     * similar-partner title that gets a partner name appended at bind time.
     */
    public SearchResultAdapter(PreferencesHandler preferencesHandler, Context context) {
        super(preferencesHandler);

        titles[0] = context.getString(R.string.localized_search_titles_discounts);
        titles[1] = context.getString(R.string.localized_search_titles_products);
        titles[2] = context.getString(R.string.localized_search_titles_discounts_like);
        titles[3] = context.getString(R.string.localized_search_titles_coupons);
        titles[4] = context.getString(R.string.localized_search_titles_categories);
        titles[5] = context.getString(R.string.localized_search_titles_pages);
        titles[6] = context.getString(R.string.events);
    }

    /**
     * One shared adapter for the nested coupon list. It is installed into each coupon row holder
     * and receives the coupon list from setData. Its click override runs CouponSearchAdapter's own
     * handling first and then forwards the click to clickCoupon.
     */
    private CouponSearchAdapter couponSearchAdapter = new CouponSearchAdapter() {
        @Override
        public void onClickCoupon(Context context, Coupon coupon) {
            super.onClickCoupon(context, coupon);
            SearchResultAdapter.this.clickCoupon(context, coupon);
        }
    };

    /**
     * The body is empty in this class, so coupon clicks get only CouponSearchAdapter's handling
     * unless a subclass overrides this method.
     */
    public void clickCoupon(Context context, final Coupon coupon) {

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Partner and similar-partner rows share the item_search_partner layout, and coupons get
        // one row that hosts a horizontal RecyclerView. A view type not produced by setData
        // throws.
        switch (viewType) {
            case ITEM_TYPE_HEADER:
                viewHolder = new PartnerNameSuggestionAdapter.HeaderItemView(
                        ViewUtil.inflateView(parent, R.layout.item_header_search)
                );
                break;
            case ITEM_TYPE_PARTNER:
            case ITEM_TYPE_SIMILAR_PARTNER:
                viewHolder = new SearchPartnerViewHolder(
                        ViewUtil.inflateView(parent, R.layout.item_search_partner)
                );
                break;
            case ITEM_TYPE_PRODUCT:
                viewHolder = new SearchProductViewHolder(
                        ViewUtil.inflateView(parent, R.layout.item_search_product)
                );
                break;
            case ITEM_TYPE_COUPON:
                viewHolder = new CategoryListViewHolder(
                        ViewUtil.inflateView(parent, R.layout.item_category_list)
                );
                break;
            case ITEM_TYPE_CATEGORY:
                viewHolder = new CategoryViewHolder(ViewUtil.inflateView(parent, R.layout.item_search_category));
                break;
            case ITEM_TYPE_ORGANIZATION_DETAIL:
                viewHolder = new SearchOrganizationDetailViewHolder(
                        ViewUtil.inflateView(parent, R.layout.item_search_organization_detail)
                );
                break;
            case ITEM_TYPE_ORGANIZATION_EVENT_OCCURRENCE:
                viewHolder = new SearchOrganizationEventOccurrenceViewHolder(
                        ViewUtil.inflateView(parent, R.layout.item_search_event_occurrence)
                );
                break;
            default:
                throw new IllegalArgumentException("View type could not be found");
        }

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // A header row binds its section title and then its item count, and relative picks both.
        // Example: with 2 partners and 3 coupons, the coupon header holds relative 3, so it shows
        // titles[3] with a count of 3.
        if (getItemViewType(position) == ITEM_TYPE_HEADER) {
            int relative = relativePosition.get(position);
            ((PartnerNameSuggestionAdapter.HeaderItemView) holder).bind(titles[relative]);
            // Section 2 also replaces the header text with a two-colour span: the similar-partner
            // title followed by the name of the first entry in partners.
            if (relative == 0) {
                ((PartnerNameSuggestionAdapter.HeaderItemView) holder).bind(getPartners().size());
            } else if (relative == 1) {
                ((PartnerNameSuggestionAdapter.HeaderItemView) holder).bind(products.size());
            } else if (relative == 2) {
                ((PartnerNameSuggestionAdapter.HeaderItemView) holder).headerTextView.setText(getSpannableHeader(holder.itemView.getContext(), titles[relative], partners.get(0).getName()));
                ((PartnerNameSuggestionAdapter.HeaderItemView) holder).bind(similarPartner.size());
            } else if (relative == 3) {
                ((PartnerNameSuggestionAdapter.HeaderItemView) holder).bind(coupons.size());
            } else if (relative == 4) {
                ((PartnerNameSuggestionAdapter.HeaderItemView) holder).bind(categories.size());
            } else if (relative == 5) {
                ((PartnerNameSuggestionAdapter.HeaderItemView) holder).bind(organizationDetails.size());
            } else if (relative == 6) {
                ((PartnerNameSuggestionAdapter.HeaderItemView) holder).bind(organizationEventOccurrences.size());
            }
        } else if (getItemViewType(position) == ITEM_TYPE_PARTNER) {
            // relativePosition indexes the partner list that the superclass holds after
            // setPartners. A null entry is skipped, so no data or click is bound for it.
            final Partner partner = partners.get(relativePosition.get(position));
            if (partner != null) {
                final SearchPartnerViewHolder searchPartnerViewHolder = (SearchPartnerViewHolder) holder;
                searchPartnerViewHolder.bind(partner, new View.OnClickListener() {
                    @Override
                    public void onClick(View itemView) {
                        onClickSearchPartner(searchPartnerViewHolder.itemView.getContext(), partner);
                    }
                });
            }
        } else if (getItemViewType(position) == ITEM_TYPE_SIMILAR_PARTNER) {
            // Similar partners are bound field by field rather than through
            // SearchPartnerViewHolder.bind. The slug view shows PartnerUtil's discount text, and
            // the click goes to onClickRelatedPartners.
            final Partner partner = similarPartner.get(relativePosition.get(position));
            final SearchPartnerViewHolder searchPartnerViewHolder = (SearchPartnerViewHolder) holder;
            BitmapUtil.loadImage(searchPartnerViewHolder.itemView.getContext(), partner.getLogoImageUrl(), searchPartnerViewHolder.logoImageView);
            searchPartnerViewHolder.nameTextView.setText(partner.getName());
            searchPartnerViewHolder.slugTextView.setText(PartnerUtil.getDiscountValueText(searchPartnerViewHolder.itemView.getContext(), partner));
            searchPartnerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickRelatedPartners(searchPartnerViewHolder.itemView.getContext(), partner);
                }
            });
        } else if (getItemViewType(position) == ITEM_TYPE_CATEGORY) {
            final CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
            // Category rows take their icon from the category id through CategoryIconMapper and
            // open the category on click.
            if (categories.get(relativePosition.get(position)) instanceof Category) {
                final Category category = (Category) categories.get(relativePosition.get(position));
                categoryViewHolder.logoImageView.setImageDrawable(ContextCompat.getDrawable(categoryViewHolder.itemView.getContext(), categoryIconMapper.getSmallCategoryIcon(category.getId())));
                categoryViewHolder.nameTextView.setText(category.getName());
                categoryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickCategory(categoryViewHolder.itemView.getContext(), category);
                    }
                });
            } else {
                // Any entry that is not a Category is cast to SubCategory. Its icon comes from the
                // parent category, found by querying Realm for a Category whose subCategories
                // contain this id.
                SubCategory subCategory = (SubCategory) categories.get(relativePosition.get(position));
                final Category category = Realm.getDefaultInstance().where(Category.class).equalTo("subCategories.id", Integer.valueOf(subCategory.getId())).findFirst();
                // findFirst gives null when no parent matches. The icon is then not set, and the
                // null category is passed on to onClickSubCategory, which skips navigation in that
                // case.
                if (category != null) {
                    categoryViewHolder.logoImageView.setImageDrawable(ContextCompat.getDrawable(categoryViewHolder.itemView.getContext(), categoryIconMapper.getSmallCategoryIcon(category.getId())));
                }
                categoryViewHolder.nameTextView.setText(subCategory.getName());
                categoryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickSubCategory(categoryViewHolder.itemView.getContext(), category, subCategory);
                    }
                });
            }
        } else if (getItemViewType(position) == ITEM_TYPE_COUPON) {
            ((CategoryListViewHolder) holder).bind(couponSearchAdapter);
        } else if (getItemViewType(position) == ITEM_TYPE_PRODUCT) {
            final SearchProductViewHolder productViewHolder = (SearchProductViewHolder) holder;
            final DiscountProduct product = products.get(relativePosition.get(position));
            BitmapUtil.loadImage(productViewHolder.itemView.getContext(), product.getFeaturedImageUrl(), productViewHolder.logoImageView);
            productViewHolder.nameTextView.setText(product.getName());

            //Set slug
            if (TextUtils.isEmpty(product.getStudentPrice())) {
                // TextUtils.isEmpty treats both null and an empty string as empty, so a product
                // with no student price hides the slug. Both branches set visibility because
                // holders are reused across products.
                productViewHolder.slugTextView.setVisibility(View.GONE);
            } else {
                productViewHolder.slugTextView.setText(product.getStudentPrice());
                productViewHolder.slugTextView.setVisibility(View.VISIBLE);
            }
            //Set partner name
            if (!TextUtils.isEmpty(product.getPartnerName())) {
                productViewHolder.partnerNameTextView.setText(product.getPartnerName());
                productViewHolder.partnerNameTextView.setVisibility(View.VISIBLE);
            } else {
                productViewHolder.partnerNameTextView.setVisibility(View.GONE);
            }
            // Hands the product, with its own partner id and partner name, to the superclass's
            // onClickProduct.
            productViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickSearchProduct(productViewHolder.itemView.getContext(), product, product.getPartnerId(), product.getPartnerName());
                }
            });
        } else if (getItemViewType(position) == ITEM_TYPE_ORGANIZATION_DETAIL) {
            final SearchOrganizationDetailViewHolder organizationDetailViewHolder = (SearchOrganizationDetailViewHolder) holder;
            final OrganizationDetail organizationDetail = organizationDetails.get(relativePosition.get(position));
            // Organization pages show logo, name and description text; the click opens
            // OrganizationDetailFragment and records the page.
            BitmapUtil.loadImage(organizationDetailViewHolder.itemView.getContext(), organizationDetail.getLogoImageUrl(), organizationDetailViewHolder.logoImageView);
            organizationDetailViewHolder.nameTextView.setText(organizationDetail.getName());
            organizationDetailViewHolder.slugTextView.setVisibility(View.VISIBLE);
            organizationDetailViewHolder.slugTextView.setText(organizationDetail.getDescriptionText());
            organizationDetailViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickOrganizationDetail(organizationDetailViewHolder.itemView.getContext(), organizationDetail);
                }
            });
        }else if (getItemViewType(position) == ITEM_TYPE_ORGANIZATION_EVENT_OCCURRENCE) {
            final SearchOrganizationEventOccurrenceViewHolder organizationEventOccurrenceViewHolder = (SearchOrganizationEventOccurrenceViewHolder) holder;
            final OrganizationEventOccurrence organizationEventOccurrence = organizationEventOccurrences.get(relativePosition.get(position));
            // Image and name come from the occurrence's parent event, while the slug shows this
            // occurrence's formatted start day and time.
            BitmapUtil.loadImage(organizationEventOccurrenceViewHolder.itemView.getContext(), organizationEventOccurrence.getOrganizationEvent().getImageUrl(), organizationEventOccurrenceViewHolder.logoImageView);
            organizationEventOccurrenceViewHolder.nameTextView.setText(organizationEventOccurrence.getOrganizationEvent().getName());
            organizationEventOccurrenceViewHolder.slugTextView.setVisibility(View.VISIBLE);
            organizationEventOccurrenceViewHolder.slugTextView.setText(organizationEventOccurrence.getFormattedStartDayTime());
            organizationEventOccurrenceViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickOrganizationEventOccurrence(organizationEventOccurrenceViewHolder.itemView.getContext(), organizationEventOccurrence);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count includes headers: one header per non-empty section plus one row per item.
        // Coupons are the exception and take exactly one row, however many there are.
        return viewTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // position must lie within the lists built by setData; List.get throws otherwise.
        return viewTypes.get(position);
    }

    /**
     * Records the clicked category under the key "category" with its id. AsyncTask.execute runs
     * the task off the calling thread.
     */
    public void clickCategory(Context context, final Category category) {
        new SaveSearchWordAsyncTask(category, "category", category.getId()).execute();
    }

    /**
     * Records the subcategory under "subCategory". The category argument is not read here and may
     * be null.
     */
    public void clickSubCategory(Context context, final Category category, final SubCategory subCategory) {
        new SaveSearchWordAsyncTask(subCategory, "subCategory", subCategory.getId()).execute();
    }

    /**
     * Records the organization page under "organizationdetails" with its id.
     */
    public void clickOrganizationDetail(Context context, final OrganizationDetail organizationDetail) {
        new SaveSearchWordAsyncTask(organizationDetail, "organizationdetails", organizationDetail.getId()).execute();
    }

    /**
     * Records the event occurrence under "eventoccurrence" with its id.
     */
    public void clickOrganizationEventOccurrence(Context context, final OrganizationEventOccurrence organizationEventOccurrence) {
        new SaveSearchWordAsyncTask(organizationEventOccurrence, "eventoccurrence", organizationEventOccurrence.getId()).execute();
    }

    /**
     * Replaces all content: each field list is cleared and refilled from the matching argument,
     * then rows are laid out in a fixed section order. No notify method is called here, so a
     * caller that changes an attached list must refresh the RecyclerView itself.
     */
    public void setData(List<Category> categories, List<Coupon> coupons, List<Partner> partners, RealmList<Partner> similarPartner, List<DiscountProduct> products, List<OrganizationDetail> organizationDetails, List<OrganizationEventOccurrence> organizationEventOccurrences) {
        // Both row lists are cleared together so that they stay the same length, position for
        // position.
        viewTypes.clear();
        relativePosition.clear();
        this.organizationDetails.clear();
        this.organizationDetails.addAll(organizationDetails);
        this.organizationEventOccurrences.clear();
        this.organizationEventOccurrences.addAll(organizationEventOccurrences);
        this.products.clear();
        this.products.addAll(products);
        this.categories.clear();
        this.categories.addAll(categories);
        this.coupons.clear();
        this.coupons.addAll(coupons);
        this.similarPartner.clear();
        this.similarPartner.addAll(similarPartner);
        // The nested coupon adapter gets this adapter's coupon list, which now holds the coupons
        // just set.
        couponSearchAdapter.setCoupons(this.coupons);
        setPartners(partners);

        // Example: 2 partners and 1 similar partner, with the other sections empty, give viewTypes
        // [0,1,1,0,3] and relativePosition [0,0,1,2,0]: five rows, where the second header's 2
        // selects the similar-partner title.
        if (!partners.isEmpty()) {
            viewTypes.add(ITEM_TYPE_HEADER);
            relativePosition.add(0);
            for (int j = 0; j < partners.size(); ++j) {
                viewTypes.add(ITEM_TYPE_PARTNER);
                relativePosition.add(j);
            }
        }

        if (!products.isEmpty()) {
            viewTypes.add(ITEM_TYPE_HEADER);
            relativePosition.add(1);
            for (int j = 0; j < products.size(); ++j) {
                viewTypes.add(ITEM_TYPE_PRODUCT);
                relativePosition.add(j);
            }
        }

        if (!similarPartner.isEmpty()) {
            viewTypes.add(ITEM_TYPE_HEADER);
            relativePosition.add(2);
            for (int j = 0; j < similarPartner.size(); ++j) {
                viewTypes.add(ITEM_TYPE_SIMILAR_PARTNER);
                relativePosition.add(j);
            }
        }

        // Coupons get a header and a single row; that row's relative value 0 is not read when
        // binding.
        if (!coupons.isEmpty()) {
            viewTypes.add(ITEM_TYPE_HEADER);
            relativePosition.add(3);
            viewTypes.add(ITEM_TYPE_COUPON);
            relativePosition.add(0);
        }

        if (!categories.isEmpty()) {
            viewTypes.add(ITEM_TYPE_HEADER);
            relativePosition.add(4);
            for (int j = 0; j < categories.size(); ++j) {
                viewTypes.add(ITEM_TYPE_CATEGORY);
                relativePosition.add(j);
            }
        }

        if (!organizationDetails.isEmpty()) {
            viewTypes.add(ITEM_TYPE_HEADER);
            relativePosition.add(5);
            for (int j = 0; j < organizationDetails.size(); ++j) {
                viewTypes.add(ITEM_TYPE_ORGANIZATION_DETAIL);
                relativePosition.add(j);
            }
        }
        // Event occurrences form the last section. A new section needs its own header index, a
        // titles entry and a header branch in onBindViewHolder.
        if (!organizationEventOccurrences.isEmpty()) {
            viewTypes.add(ITEM_TYPE_HEADER);
            relativePosition.add(6);
            for (int j = 0; j < organizationEventOccurrences.size(); ++j) {
                viewTypes.add(ITEM_TYPE_ORGANIZATION_EVENT_OCCURRENCE);
                relativePosition.add(j);
            }
        }
    }

    @Override
    protected void onBadgeClick(Context context, int viewPosition) {
        if (getItemViewType(viewPosition) == ITEM_TYPE_PARTNER) {
            super.onBadgeClick(context, relativePosition.get(viewPosition).intValue());
            onClickSearchPartner(context, getPartner(relativePosition.get(viewPosition)));
        } else if (getItemViewType(viewPosition) == ITEM_TYPE_SIMILAR_PARTNER) {
            super.onBadgeClick(context, similarPartner.get(relativePosition.get(viewPosition)));
            onClickRelatedPartners(context, similarPartner.get(relativePosition.get(viewPosition)));
        }
    }

    /**
     * Colours the whole title dark grey and the partner name black, then joins them with a single
     * space.
     */
    private CharSequence getSpannableHeader(Context context, String title, String partnerName) {
        SpannableString titleString = new SpannableString(title);
        SpannableString partnerNameString = new SpannableString(partnerName);

        titleString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.darkGrey)), 0, titleString.length(), 0);
        partnerNameString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black)), 0, partnerNameString.length(), 0);

        return TextUtils.concat(titleString, " ", partnerNameString);
    }

    /**
     * The context must be a SlidingContentActivity, or the cast throws. The category screen gets
     * -1 as its second argument, where the subcategory path passes the subcategory id, and the
     * click is recorded afterwards.
     */
    public void onClickCategory(Context context, Category category) {
        ((SlidingContentActivity) context).switchContent(CategoryFragment.newInstance(category.getId(), -1), true);
        clickCategory(context, category);
    }

    /**
     * category may be null when no parent category was found at bind time; the category screen is
     * then not opened.
     */
    public void onClickSubCategory(Context context, Category category, SubCategory subCategory) {
        // The click is recorded even when navigation is skipped.
        if (category != null) {
            ((SlidingContentActivity) context).switchContent(CategoryFragment.newInstance(category.getId(), subCategory.getId()), true);
        }
        clickSubCategory(context, category, subCategory);
    }

    /**
     * Opens the organization page by id, then records the click; the same activity cast applies.
     */
    public void onClickOrganizationDetail(Context context, OrganizationDetail organizationDetail) {
        ((SlidingContentActivity) context).switchContent(OrganizationDetailFragment.newInstance(organizationDetail.getId()), true);
        clickOrganizationDetail(context, organizationDetail);
    }

    /**
     * Opens the event screen for this occurrence's id, with 0 as the second argument, then records
     * the click.
     */
    public void onClickOrganizationEventOccurrence(Context context, OrganizationEventOccurrence organizationEventOccurrence) {
        ((SlidingContentActivity) context).switchContent(EventDetailFragment.newInstance(organizationEventOccurrence.getId(), 0), true);
        clickOrganizationEventOccurrence(context, organizationEventOccurrence);
    }

    /**
     * Delegates to the superclass's onClickProduct with no extra bookkeeping.
     */
    public void onClickSearchProduct(Context context, DiscountProduct product, int partnerId, String partnerName) {
        super.onClickProduct(context, product, partnerId, partnerName);
    }

    /**
     * Partner and related-partner clicks both go to the superclass's onClickPartner; nothing else
     * separates them here.
     */
    public void onClickSearchPartner(Context context, Partner partner) {
        super.onClickPartner(context, partner);
    }

    public void onClickRelatedPartners(Context context, Partner partner) {
        super.onClickPartner(context, partner);
    }

    /**
     * Holder for category and subcategory rows: an icon and a name.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        private ImageView logoImageView;
        private TextView nameTextView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            logoImageView = (ImageView) itemView.findViewById(R.id.logoImageView);
            nameTextView = (TextView) itemView.findViewById(R.id.nameTextView);
        }
    }

    /**
     * Product row holder: slugTextView shows the student price and partnerNameTextView the partner
     * name, and each is hidden when its text is empty.
     */
    public class SearchProductViewHolder extends RecyclerView.ViewHolder {
        private ImageView logoImageView;
        private TextView nameTextView;
        private TextView slugTextView;
        private TextView partnerNameTextView;

        public SearchProductViewHolder(View itemView) {
            super(itemView);
            logoImageView = (ImageView) itemView.findViewById(R.id.logoImageView);
            nameTextView = (TextView) itemView.findViewById(R.id.nameTextView);
            slugTextView = (TextView) itemView.findViewById(R.id.slugTextView);
            partnerNameTextView = (TextView) itemView.findViewById(R.id.partnerNameTextView);
        }
    }

    /**
     * Organization page row holder; slugTextView carries the description text.
     */
    public class SearchOrganizationDetailViewHolder extends RecyclerView.ViewHolder {
        private ImageView logoImageView;
        private TextView nameTextView;
        private TextView slugTextView;
        private TextView partnerNameTextView;

        public SearchOrganizationDetailViewHolder(View itemView) {
            super(itemView);
            logoImageView = (ImageView) itemView.findViewById(R.id.logoImageView);
            nameTextView = (TextView) itemView.findViewById(R.id.nameTextView);
            slugTextView = (TextView) itemView.findViewById(R.id.slugTextView);
            partnerNameTextView = (TextView) itemView.findViewById(R.id.partnerNameTextView);
        }
    }

    /**
     * Event occurrence row holder; slugTextView carries the formatted start day and time.
     */
    public class SearchOrganizationEventOccurrenceViewHolder extends RecyclerView.ViewHolder {
        private ImageView logoImageView;
        private TextView nameTextView;
        private TextView slugTextView;
        private TextView partnerNameTextView;

        public SearchOrganizationEventOccurrenceViewHolder(View itemView) {
            super(itemView);
            logoImageView = (ImageView) itemView.findViewById(R.id.logoImageView);
            nameTextView = (TextView) itemView.findViewById(R.id.nameTextView);
            slugTextView = (TextView) itemView.findViewById(R.id.slugTextView);
            partnerNameTextView = (TextView) itemView.findViewById(R.id.partnerNameTextView);
        }
    }

    /**
     * Holder for the single coupon row, which lays the coupons out in a nested horizontal list.
     */
    public class CategoryListViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView categoryListRecyclerView;

        public CategoryListViewHolder(View itemView) {
            super(itemView);
            categoryListRecyclerView = (RecyclerView) itemView.findViewById(R.id.categoryListRecyclerView);
            categoryListRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }

        /**
         * swapAdapter with true removes and recycles the views of the previous adapter; every
         * coupon row receives the same shared couponSearchAdapter.
         */
        public void bind(RecyclerView.Adapter couponAdapter) {
            categoryListRecyclerView.swapAdapter(couponAdapter, true);
        }
    }
}

/*
 * Shows one discount category as a sticky-header list of banners and partners. The category is
 * read from the local Realm store when Cache marks its id as cached, and is otherwise downloaded
 * with the user's access token. Asking for a category that has a parent makes the fragment load
 * the parent and keep the requested id as subCategoryId, and both ids go to
 * CategoryRecyclerViewAdapter. getCategory starts every load, createView builds the list once
 * category is set, and toggleViews switches between the empty, list and progress views. Subclasses
 * change the screen by overriding protected hooks such as setBanners, setPartners,
 * getSubCategories, setLayoutManager and showEmptyState.
 */
package se.elderel.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.ImmutableMap;

import io.realm.RealmList;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.adapter.CategoryRecyclerViewAdapter;
import se.elderel.android.adapter.InternalBannerAdapter;
import se.elderel.android.adapter.partner.PartnerBadgeAdapter;
import se.elderel.android.adapter.partner.WrappedPartnerBadgeAdapter;
import se.elderel.android.classes.Cache;
import se.elderel.android.classes.DownloadContentService;
import se.elderel.android.classes.RealmService;
import se.elderel.android.classes.service.discount.CategoryDelegate;
import se.elderel.android.classes.service.user.authorization.NullableTokenDelegate;
import se.elderel.android.domain.Category;
import se.elderel.android.domain.DiscountSection;
import se.elderel.android.domain.Partner;
import se.elderel.android.domain.SubCategory;
import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.view.NetworkStateErrorView;
import se.elderel.android.view.button.RoundedImageButton;
import se.elderel.android.view.common.LightGradientView;
import se.elderel.android.view.decorator.GridSpacingItemDecorator;

/**
 * A category list view.
 */
public class CategoryFragment extends DetailFragment {

    private final static String TAG = CategoryFragment.class.getSimpleName();

    protected PartnerBadgeAdapter categoryBadgeAdapter;
    protected CategoryRecyclerViewAdapter categoryRecyclerViewAdapter;
    private SlidingContentActivity slidingContentActivity;
    protected RealmService realmService;
    private Category category;
    /**
     * Kept for the fragment's lifetime, so a recreated view reuses the same hierarchy and its
     * adapter.
     */
    private View rootView;
    /**
     * 0 unless arguments supply an id. fetchParentCategory may later replace both ids.
     */
    private int categoryId = 0;
    private int subCategoryId = 0;
    protected TextView headerTextView;
    protected RecyclerView categoryViewRecyclerView;
    private NetworkStateErrorView emptyStateView;
    private ProgressBar progressBar;
    protected RoundedImageButton menuButton;
    protected RoundedImageButton searchButton;
    private GridSpacingItemDecorator categoryItemDecorator;
    protected InternalBannerAdapter internalBannerAdapter;
    protected LightGradientView topGradientView;

    /**
     * Ids travel in the arguments Bundle so that onCreate can read them back after the fragment is
     * recreated.
     */
    public static CategoryFragment newInstance(int categoryId, int subCategoryId) {
        CategoryFragment categoryFragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putInt("categoryId", categoryId);
        args.putInt("subCategoryId", subCategoryId);
        categoryFragment.setArguments(args);
        return categoryFragment;
    }

    public CategoryFragment() {
        realmService = new RealmService();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ElderelApplication.getPreferencesHandler();

        // Missing arguments leave both ids at 0.
        if (getArguments() != null) {
            categoryId = getArguments().getInt("categoryId");
            subCategoryId = getArguments().getInt("subCategoryId");
        }

        internalBannerAdapter = new InternalBannerAdapter();

        // Keeps the default partner click and adds an analytics event with the category name,
        // partner name and partner id. The name is "" if no valid category is loaded.
        categoryBadgeAdapter = new WrappedPartnerBadgeAdapter() {
            @Override
            public void onClickPartner(Context context, Partner partner) {
                super.onClickPartner(context, partner);

                GoogleAnalyticsHelper.trackEvent(CategoryFragment.this.getActivity(),
                        "category_partner",
                        ImmutableMap.<String, Object>of("category_name", getCategoryName(),
                                "partner_name", partner.getName(),
                                "partner_id", partner.getId()));
            }
        };
        // Created once per fragment and handed to every new CategoryRecyclerViewAdapter.
        categoryItemDecorator = new GridSpacingItemDecorator(2,
                DeviceUtil.dpToPx(16),
                true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both are rebuilt only in onCreate, so a new fragment instance gets fresh ones.
        categoryBadgeAdapter = null;
        categoryItemDecorator = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only on the first call. Later calls return the same view with its earlier
        // content.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_category, container, false);
        }
        return rootView;
    }


    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        slidingContentActivity = (SlidingContentActivity) getActivity();
        progressBar = (ProgressBar) view.findViewById(R.id.categoryProgressBar);
        emptyStateView = (NetworkStateErrorView) view.findViewById(R.id.emptyStateView);
        categoryViewRecyclerView = (RecyclerView) view.findViewById(R.id.categoryViewRecyclerView);
        menuButton = (RoundedImageButton) view.findViewById(R.id.menuButton);
        searchButton = (RoundedImageButton) view.findViewById(R.id.searchButton);
        headerTextView = (TextView) view.findViewById(R.id.headerTextView);
        topGradientView = (LightGradientView) view.findViewById(R.id.topGradientView);

        // Applies the left, right and bottom system-bar insets as padding. The top inset is
        // applied only when shouldShowActionBar returns false.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            if (shouldShowActionBar()) {
                v.setPadding(insets.left, 0, insets.right, insets.bottom);
            } else {
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            // Returns the insets unconsumed, so child views still receive them.
            return windowInsets;
        });

        emptyStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCategory();
            }
        });

        // The host is null when the activity is not a BaseActivity, and then the action bar is
        // left untouched.
        if (getActionBarHost() != null) {
            setActionBar();
        }

        // A reused view that already has a category skips reloading.
        if (category == null) {
            getCategory();
        }
    }

    protected void setActionBar() {
        setDefaultActionBarElevation();
    }

    @Override
    public boolean shouldShowActionBar() {
        return true;
    }

    @Override
    public void onStop() {
        // Depends on slidingContentActivity, which onViewCreated set. It runs before super.onStop.
        slidingContentActivity.displayLogo();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        googleAnalyticsTrackView("Categories screen");
    }

    protected boolean showEmptyState() {
        return category == null;
    }

    protected void setBanners() {
        RealmList<DiscountSection> bannersSection = category.getBannersSection();
        categoryRecyclerViewAdapter.setBanners(bannersSection);
    }

    protected void setPartners() {
        RealmList<SubCategory> subCategories = getSubCategories();
        categoryRecyclerViewAdapter.setPartners(category.getPartners(), subCategories);
    }

    protected RealmList<SubCategory> getSubCategories() {
        return category.getSubCategories();
    }

    protected String getCategoryName() {
        // Returns "" when nothing is loaded or the Realm object is no longer valid.
        return category != null && category.isValid() ? category.getName() : "";
    }

    protected void setTitle() {
        String title = getCategoryName();
        if (getActionBarHost() != null) {
            getActionBarHost().displayTitle(title);
        }
    }

    void createView() {
        // The adapter is built before the empty check, using whatever ids are current at this
        // point.
        categoryRecyclerViewAdapter = new CategoryRecyclerViewAdapter(getContext(), getActivity(), realmService, categoryBadgeAdapter, categoryItemDecorator, internalBannerAdapter, categoryId, subCategoryId);

        // A cached id whose category is no longer stored still shows the empty state, since
        // showEmptyState only checks the field.
        if (showEmptyState()) {
            toggleViews(View.VISIBLE, View.GONE, View.GONE);
            return;
        }

        setTitle();
        categoryViewRecyclerView.setAdapter(categoryRecyclerViewAdapter);
        setLayoutManager();
        // Skips the view event when no name is available.
        if (!TextUtils.isEmpty(getCategoryName())) {
            GoogleAnalyticsHelper.trackEvent(getActivity(), "category_views", ImmutableMap.<String, Object>of("category_name", getCategoryName()));
        }
        setBanners();
        setPartners();

        // When the adapter reports a header, elevation is set to 0. Otherwise it falls back to the
        // default 4 dp.
        if (categoryRecyclerViewAdapter.hasHeader()) {
            getActionBarHost().setActionBarElevation(0);
        } else {
            setDefaultActionBarElevation();
        }

        toggleViews(View.GONE, View.VISIBLE, View.GONE);
    }

    protected void setLayoutManager() {
        StickyHeaderLayoutManager layoutManager = new StickyHeaderLayoutManager();
        categoryViewRecyclerView.setLayoutManager(layoutManager);
    }

    void getCategory() {
        // Shows only the progress bar while the category is resolved.
        toggleViews(View.GONE, View.GONE, View.VISIBLE);

        // The cached path is synchronous: it reads Realm and builds the view in the same call.
        if (isCached()) {
            category = realmService.getCategoryById(categoryId);
            createView();
            return;
        }
        // Otherwise the download waits for the access token to be delivered to the callback.
        ElderelApplication
                .getUserService()
                .getAccessToken(new NullableTokenDelegate() {
                    @Override
                    public void onGetAccessToken(String accessToken) {
                        fetchCategory(accessToken);
                    }
                });
    }

    private void fetchCategory(String accessToken) {
        DownloadContentService
                .getInstance(getActivity())
                .getCategory(accessToken, categoryId, new CategoryDelegate() {
                    @Override
                    public void onGetCategorySuccess(Category category) {
                        // A positive parentId marks the result as a subcategory, so the parent is
                        // loaded and shown instead.
                        if (category.getParentId() > 0) {
                            fetchParentCategory(category, accessToken);
                            return;
                        }

                        // The result is ignored if the fragment lost its context while waiting.
                        if (getContext() != null) {
                            CategoryFragment.this.category = category;
                            createView();
                        }
                    }

                    @Override
                    public void onGetCategoryFail() {
                        // On failure, the empty state shows only if the fragment is still added.
                        // Tapping it calls getCategory again.
                        if (isAdded()) {
                            toggleViews(View.VISIBLE, View.GONE, View.GONE);
                        }
                    }
                });
    }

    private void fetchParentCategory(Category subCategory, String accessToken) {
        DownloadContentService instance = DownloadContentService.getInstance(getActivity());
        // For example, requesting category 12 whose parent is 3 sets subCategoryId to 12 here. A
        // successful parent load then sets categoryId to 3 and shows category 3. subCategoryId
        // keeps 12 even if that parent load fails.
        subCategoryId = subCategory.getId();
        instance.getCategory(accessToken, subCategory.getParentId(), new CategoryDelegate() {
                    @Override
                    public void onGetCategorySuccess(Category category) {
                        // The loaded category is the parent of the requested category.
                        if (getContext() != null) {
                            // Later cache checks and adapters use the parent's id from here on.
                            categoryId = category.getId();
                            CategoryFragment.this.category = category;
                            createView();
                        }
                    }

                    @Override
                    public void onGetCategoryFail() {
                        if (isAdded()) {
                            toggleViews(View.VISIBLE, View.GONE, View.GONE);
                        }
                    }
                });
    }

    /**
     * Checks the current categoryId, which may already be a parent id replaced earlier.
     */
    protected boolean isCached() {
        return
                Cache
                        .getInstance()
                        .isCategoryCached(categoryId);
    }

    /**
     * Arguments are View visibility constants, in the order empty view, category list, progress
     * bar.
     */
    void toggleViews(int emptyState, int categories, int progressBarView) {
        emptyStateView.setVisibility(emptyState);
        categoryViewRecyclerView.setVisibility(categories);
        progressBar.setVisibility(progressBarView);
    }

}

/*
 * Category screen for a single discount section, fetched by id. getCategory uses a section that is
 * already held and still valid, or else downloads it through DownloadContentService, and then
 * builds the view. The CategoryFragment hooks overridden here feed that one section's partners and
 * banner into the shared adapters and report no subcategories. It draws its own header with menu
 * and search buttons and a top gradient, and so it asks for no action bar.
 */
package se.elderel.android.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import io.realm.RealmList;

import se.elderel.android.BaseActivity;
import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.classes.DownloadContentService;
import se.elderel.android.classes.service.discount.SectionDelegate;
import se.elderel.android.domain.DiscountSection;
import se.elderel.android.domain.SubCategory;
import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.listener.TopGradientDelegate;
import se.elderel.android.listener.TopGradientScrollListener;

public class PartnersInSectionFragment extends CategoryFragment {

    /**************/
    /** Variables */
    /**************/

    private DiscountSection discountSection;
    /**
     * Set from the arguments in onCreate and passed to getSection; discountSection stays null
     * until a section is set or downloaded.
     */
    private String sectionId;


    /***************************/
    /** Lifecycle */
    /***************************/

    public static PartnersInSectionFragment newInstance(String sectionId) {
        PartnersInSectionFragment fragment = new PartnersInSectionFragment();

        Bundle args = new Bundle();
        args.putString("sectionId", sectionId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            sectionId = getArguments().getString("sectionId");
        }
    }

    /***************************/
    /** Data Handling */
    /***************************/

    @Override
    void getCategory() {
        // Shows only the third view that toggleViews controls while the section is resolved.
        // Success hands over to createView, and failure shows the first view instead.
        toggleViews(View.GONE, View.GONE, View.VISIBLE);

        if (isCached()) {
            createView();
        } else {
            DownloadContentService.getInstance(getActivity()).getSection(sectionId, new SectionDelegate() {
                @Override
                public void onGetSectionSuccess(DiscountSection section) {
                    setDiscountSection(section);

                    createView();
                }

                @Override
                public void onGetSectionFail() {
                    // Skips the view change once the fragment is no longer attached, since the
                    // download callback can arrive after that.
                    if (isAdded()) {
                        toggleViews(View.VISIBLE, View.GONE, View.GONE);
                    }
                }
            });
        }
    }

    /***************************/
    /** Helper Methods */
    /***************************/

    public void setDiscountSection(DiscountSection discountSection) {
        this.discountSection = discountSection;
    }

    @Override
    protected void setPartners() {
        categoryBadgeAdapter.setPartners(discountSection.getPartners());
        categoryRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setBanners() {
        // Banners take a list, so the single section is wrapped in a one-element RealmList.
        RealmList<DiscountSection> sectionList = new RealmList<>();
        sectionList.add(discountSection);
        categoryRecyclerViewAdapter.setBanners(sectionList);
    }

    @Override
    protected RealmList<SubCategory> getSubCategories() {
        // A section has no subcategories; an empty list is returned, not null.
        return new RealmList<>();
    }

    @Override
    protected String getCategoryName() {
        // Gives an empty string until a section is held, so the title is never null.
        return discountSection == null ? "" : discountSection.getName();
    }

    @Override
    protected void setLayoutManager() {
        categoryViewRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void setTitle() {
        headerTextView.setText(getCategoryName());
    }

    @Override
    protected void setActionBar() {
        // A 52dp top padding with clipping off makes the rows start 52dp down while still letting
        // them scroll up through that padding.
        categoryViewRecyclerView.setPadding(categoryViewRecyclerView.getPaddingLeft(), DeviceUtil.dpToPx(52), categoryViewRecyclerView.getPaddingRight(), categoryViewRecyclerView.getPaddingBottom());
        categoryViewRecyclerView.setClipToPadding(false);

        // The same 52dp distance goes to the gradient listener. Header text fades as the gradient
        // alpha rises: for example, alpha 0.25 gives text alpha 0.75, and alpha 1 hides the text.
        categoryViewRecyclerView.addOnScrollListener(new TopGradientScrollListener(categoryViewRecyclerView, DeviceUtil.dpToPx(52), new TopGradientDelegate() {
            @Override
            public void setAlpha(float alpha) {
                headerTextView.setAlpha(1 - alpha);
            }

        }, topGradientView));

        topGradientView.setVisibility(View.VISIBLE);
        menuButton.setVisibility(View.VISIBLE);
        searchButton.setVisibility(View.VISIBLE);
        headerTextView.setVisibility(View.VISIBLE);

        menuButton.setFrameBackground(getResources().getColor(R.color.white));
        menuButton.setCardElevation(0);
        menuButton.setImageViewTint(getResources().getColor(R.color.black));
        menuButton.setImage(R.drawable.ic_menu);
        // The drawer click casts the host to SlidingContentActivity and the search click casts it
        // to BaseActivity; both clicks do nothing when the fragment is detached.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity() != null) {
                    ((SlidingContentActivity)getActivity()).openDrawer();
                }
            }
        });

        searchButton.setFrameBackground(getResources().getColor(R.color.white));
        searchButton.setCardElevation(0);
        searchButton.setImageViewTint(getResources().getColor(R.color.black));
        searchButton.setImage(R.drawable.ic_search);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity() != null){
                    ((BaseActivity)getActivity()).openSearch();
                }
            }
        });
    }

    @Override
    protected boolean isCached() {
        // A held section counts as cached only while DiscountSection.isValid is true, so an
        // invalidated Realm object is downloaded again.
        return discountSection != null && discountSection.isValid();
    }

    @Override
    protected boolean showEmptyState() {
        // The empty state depends on having no section at all, not on its partner list being
        // empty.
        return discountSection == null;
    }

    @Override
    public boolean shouldShowActionBar() {
        // Returns false, since setActionBar builds this screen's own header controls.
        return false;
    }
}

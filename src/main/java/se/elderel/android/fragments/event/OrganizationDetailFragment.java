/*
 * Shows one organization's details, chosen by an integer id, and lets the user contact, share or
 * join it. newInstance stores the id and an optional starting tab name in the arguments.
 * onCreateView reads them, wires the views and starts the fetch through EventService. The service
 * answers through the OrganizationDetailDelegate callbacks, which fill the screen or show the
 * error state. populateData builds the tabs from the response JSON, or from a built-in set, and
 * fills the header, contact rows and three lists. Taps on interests and membership packages share
 * one in-flight flag, refresh the access token, then ask for a redirect URL and open it in a
 * browser.
 */
package se.elderel.android.fragments.event;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import net.nightwhistler.htmlspanner.HtmlSpanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.R;
import se.elderel.android.adapter.discountSection.OrganizationEventOccurrenceSectionedAdapter;
import se.elderel.android.adapter.discountSection.OrganizationInterestAdapter;
import se.elderel.android.adapter.discountSection.OrganizationPackageAdapter;
import se.elderel.android.classes.service.event.EventService;
import se.elderel.android.classes.service.event.EventServiceImpl;
import se.elderel.android.classes.service.event.OrganizationDetailDelegate;
import se.elderel.android.classes.service.event.OrganizationInterestDelegate;
import se.elderel.android.classes.service.event.OrganizationPackageDelegate;
import se.elderel.android.classes.service.user.authorization.NullableTokenDelegate;
import se.elderel.android.classes.service.user.authorization.TokenDelegate;
import se.elderel.android.domain.event.OrganizationDetail;
import se.elderel.android.domain.event.OrganizationEventOccurrence;
import se.elderel.android.domain.interest.OrganizationInterest;
import se.elderel.android.domain.organizationpackage.OrganizationPackage;
import se.elderel.android.fragments.LoadableContentFragment;
import se.elderel.android.helper.AlertUtil;
import se.elderel.android.helper.BitmapUtil;
import se.elderel.android.helper.IntentHelper;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.JsonParserHelper;
import se.elderel.android.helper.LocaleService;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.helper.share.ShareHelper;
import se.elderel.android.view.button.RoundedImageButton;
import se.elderel.android.view.decorator.VerticalItemDecorator;

/**
 * Implements OrganizationDetailDelegate so that EventService can report the fetch result straight
 * back to this fragment.
 */
public class OrganizationDetailFragment extends LoadableContentFragment implements OrganizationDetailDelegate {
    private static final String TAG = OrganizationDetailFragment.class.getSimpleName();

    /**
     * Root view, kept so that later onCreateView calls return the same view instead of inflating
     * and fetching again.
     */
    private View view;
    private ImageView imageView, logoImageView;
    private TextView nameTextView, descriptionTextView, contentTextView;
    private TabLayout tabLayout;
    private View contactEmailView, contactPhoneNumberView, contactWebsiteView, contactAddressView;
    private TextView emailTextView, phoneNumberTextView, websiteTextView, addressTextView;
    private RecyclerView eventsRecyclerView, membershipsRecyclerView, interestsRecyclerView;

    private OrganizationDetail organizationDetail;
    /**
     * Id sent to the service; it stays 0 when the fragment was created without arguments.
     */
    private int organizationId = 0;
    /**
     * Shared by the interest and package flows, so only one redirect request runs at a time across
     * both lists.
     */
    private boolean isBouncing = false;
    /**
     * Requested starting tab name from the arguments; populateData clears it after use so the
     * choice is applied only once.
     */
    private String type;
    
    private RoundedImageButton shareButton;
    /**
     * Text passed to the share sheet; populateShare sets it only when the organization has a
     * share-button config.
     */
    private String shareText;
    final ShareHelper shareHelper = new ShareHelper();

    private final EventService eventService;

    public OrganizationDetailFragment() {
        this.eventService = new EventServiceImpl();
    }

    /**
     * Creates the fragment with no starting tab, so the first tab added stays selected.
     */
    public static OrganizationDetailFragment newInstance(int id) {
        return newInstance(id, null);
    }

    /**
     * The type is stored only when non-empty, so an empty string behaves the same as null and no
     * tab is preselected.
     */
    public static OrganizationDetailFragment newInstance(int id, String type) {
        OrganizationDetailFragment fragment = new OrganizationDetailFragment();

        Bundle args = new Bundle();
        args.putInt("id", id);
        if (!TextUtils.isEmpty(type)) {
            args.putString("type", type);
        }
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected boolean shouldShowActionBar() {
        return false;
    }

    @Override
    protected boolean shouldShowTabs() {
        return false;
    }

    @Override
    public void onGetOrganizationDetailSuccess(OrganizationDetail organizationDetail, JSONObject json) {
        populateData(organizationDetail, json);
        setSuccessState();
    }

    @Override
    public void onGetOrganizationDetailError() {
        setErrorState();
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. Failures
     * such as no app handling the intent are logged and the tap does nothing.
     */
    private void onClickPhoneNumberItem(OrganizationDetail organizationDetail) {
        if (organizationDetail != null && !TextUtils.isEmpty(organizationDetail.getPhoneNumber())) {
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", organizationDetail.getPhoneNumber(), null));
                startActivity(intent);
            } catch (Exception e) {
                Log.e(TAG, "onClickPhoneNumberItem error", e);
            }
        }
    }

    /**
     * The website string is parsed as given, so a value without a scheme may not resolve to any
     * browser; the catch logs that case.
     */
    private void onClickWebsiteItem(OrganizationDetail organizationDetail) {
        if (organizationDetail != null && !TextUtils.isEmpty(organizationDetail.getWebsite())) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(organizationDetail.getWebsite()));
                startActivity(intent);
            } catch (Exception e) {
                Log.e(TAG, "onClickWebsiteItem error", e);
            }
        }
    }

    /**
     * Opens getAddressLink rather than the address text shown in the row, and does nothing when no
     * link is set even though the row may be visible.
     */
    private void onClickAddressItem(OrganizationDetail organizationDetail) {
        if (organizationDetail != null && !TextUtils.isEmpty(organizationDetail.getAddressLink())) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(organizationDetail.getAddressLink()));
                startActivity(intent);
            } catch (Exception e) {
                Log.e(TAG, "onClickAddressItem error", e);
            }
        }
    }

    /**
     * ACTION_SENDTO with a mailto URI limits the chooser to email apps.
     */
    private void onClickEmailItem(OrganizationDetail organizationDetail) {
        if (organizationDetail != null && !TextUtils.isEmpty(organizationDetail.getEmail())) {
            try {
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", organizationDetail.getEmail(), null));
                startActivity(intent);
            } catch (Exception e) {
                Log.e(TAG, "onClickEmailItem error", e);
            }
        }
    }

    /**
     * Does nothing when the share button is tapped before the detail has loaded.
     */
    private void shareOrganizationDetail() {
        if (organizationDetail == null) {
            return;
        }

        shareHelper.shareLink(getContext(), organizationDetail.getDeepLink(), shareText);
    }

    /**
     * When there is no share-button config, the button keeps the visibility set in the layout and
     * shareText stays null.
     */
    private void populateShare(OrganizationDetail organizationDetail) {
        if(organizationDetail != null && organizationDetail.getShareButton() != null) {
            this.shareButton.setVisibility(shareHelper.getShareVisibility(organizationDetail.getShareButton(), organizationDetail.getDeepLink()));
            this.shareText = shareHelper.getShareText(organizationDetail.getShareButton(), organizationDetail.getDeepLink());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view != null) {
            return view;
        }
        view = inflater.inflate(R.layout.fragment_organization_detail, container, false);

        Bundle args = getArguments();
        if (args != null) {
            // Reads with getInt, so a missing "id" key gives 0, the same as having no arguments.
            organizationId = getArguments().getInt("id");
            type = getArguments().getString("type");
        }

        // These fields come from LoadableContentFragment; they must be set before setContentViews
        // and setLoadingState use them.
        networkStateErrorView = view.findViewById(R.id.errorView);
        loadingStateView = view.findViewById(R.id.progressBar);

        shareButton = view.findViewById(R.id.shareButton);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareOrganizationDetail();
            }
        });

        View organizationDetailScrollView = view.findViewById(R.id.organizationDetailScrollView);
        imageView = view.findViewById(R.id.imageView);
        final double IMAGE_ASPECT_WIDTH = 3.0;
        final double IMAGE_ASPECT_HEIGHT = 2.0;
        // Passes 3 and 2 as the width and height parts of the ratio, so the header image height
        // follows from its width at 3:2.
        ViewUtil.setImageHeightByAspectRatio(imageView, getResources(), IMAGE_ASPECT_WIDTH, IMAGE_ASPECT_HEIGHT);

        nameTextView = view.findViewById(R.id.nameTextView);
        logoImageView = view.findViewById(R.id.logoImageView);

        contactEmailView = view.findViewById(R.id.contactEmailLinearLayout);
        contactPhoneNumberView = view.findViewById(R.id.contactPhoneNumberLinearLayout);
        contactWebsiteView = view.findViewById(R.id.contactWebsiteLinearLayout);
        contactAddressView = view.findViewById(R.id.contactAddressLinearLayout);

        emailTextView = view.findViewById(R.id.emailTextView);
        phoneNumberTextView = view.findViewById(R.id.phoneNumberTextView);
        websiteTextView = view.findViewById(R.id.websiteTextView);
        addressTextView = view.findViewById(R.id.addressTextView);

        descriptionTextView = view.findViewById(R.id.descriptionTextView);
        contentTextView = view.findViewById(R.id.contentTextView);

        eventsRecyclerView = view.findViewById(R.id.eventsRecyclerView);
        membershipsRecyclerView = view.findViewById(R.id.membershipsRecyclerView);
        interestsRecyclerView = view.findViewById(R.id.interestsRecyclerView);

        tabLayout = view.findViewById(R.id.tabLayout);
        // Tab tags hold the tab ids 0 to 3, which map to the about text, events, memberships and
        // interests. Each branch shows one of the four views and hides the other three; any other
        // id leaves visibility unchanged. The first tab added later is selected automatically by
        // TabLayout and fires this listener, so the matching view appears without any explicit
        // selection.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Untagged tabs are ignored; the unboxing cast below would throw on a null tag.
                if (tab.getTag() == null) {
                    return;
                }

                int id = (int) tab.getTag();

                if (id == 0) {
                    contentTextView.setVisibility(View.VISIBLE);
                    eventsRecyclerView.setVisibility(View.GONE);
                    membershipsRecyclerView.setVisibility(View.GONE);
                    interestsRecyclerView.setVisibility(View.GONE);
                } else if (id == 1) {
                    contentTextView.setVisibility(View.GONE);
                    eventsRecyclerView.setVisibility(View.VISIBLE);
                    membershipsRecyclerView.setVisibility(View.GONE);
                    interestsRecyclerView.setVisibility(View.GONE);
                } else if (id == 2) {
                    contentTextView.setVisibility(View.GONE);
                    eventsRecyclerView.setVisibility(View.GONE);
                    membershipsRecyclerView.setVisibility(View.VISIBLE);
                    interestsRecyclerView.setVisibility(View.GONE);
                } else if (id == 3) {
                    contentTextView.setVisibility(View.GONE);
                    eventsRecyclerView.setVisibility(View.GONE);
                    membershipsRecyclerView.setVisibility(View.GONE);
                    interestsRecyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Registers the scroll view as the content that the base class shows or hides for loading,
        // error and success.
        setContentViews(organizationDetailScrollView);
        setLoadingState();

        // Tapping the error view retries the same fetch.
        networkStateErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOrganizationDetail();
            }
        });

        // The first fetch starts while the view is still being created; the result arrives later
        // through the delegate callbacks.
        getOrganizationDetail();

        return view;
    }

    /**
     * Sets the loading state before each request, so a retry from the error view also shows the
     * progress bar.
     */
    private void getOrganizationDetail() {
        setLoadingState();
        eventService.getOrganizationDetail(organizationId, this);
    }

    /**
     * Builds tabs from the optional "tabs" array. A missing array gives an empty list. A tab is
     * kept only when its id is not negative, its name is non-empty and it is visible. "visible"
     * defaults to true when absent or null. For example, {"id":2,"name":...,"visible":false} is
     * dropped, and an entry with no name is always dropped. A wrongly typed value such as a
     * non-integer id throws JSONException to the caller.
     */
    private List<OrganizationDetailTab> parseOrganizationDetailTabs(JSONObject json) throws JSONException {
        List<OrganizationDetailTab> tabs = new ArrayList<>();
        if (!JsonHelper.hasJSONArray(json, "tabs")) {
            return tabs;
        }

        JSONArray jsonArray = json.getJSONArray("tabs");

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject tabObj = jsonArray.getJSONObject(i);

            OrganizationDetailTab tab = new OrganizationDetailTab();

            if (JsonHelper.hasNotNullValue(tabObj, "id")) {
                tab.setId(tabObj.getInt("id"));
            }

            if (JsonHelper.hasNotNullValue(tabObj, "name")) {
                tab.setName(JsonParserHelper.parseMessageByKey(tabObj, "name"));
            }

            if (JsonHelper.hasNotNullValue(tabObj, "visible")) {
                tab.setVisible(tabObj.getBoolean("visible"));
            } else {
                tab.setVisible(true);
            }

            // The "upcoming" and "previous" texts are stored as extra info on the tab;
            // setupEventsRecyclerView later reads them from the tab with id 1 as section headers.
            if (JsonHelper.hasNotNullValue(tabObj, "upcoming")) {
                tab.addAdditionalInfo("upcoming", JsonParserHelper.parseMessageByKey(tabObj, "upcoming"));
            }

            if (JsonHelper.hasNotNullValue(tabObj, "previous")) {
                tab.addAdditionalInfo("previous", JsonParserHelper.parseMessageByKey(tabObj, "previous"));
            }

            if (tab.getId() >= 0 && !TextUtils.isEmpty(tab.getName()) && tab.isVisible()) {
                tabs.add(tab);
            }
        }

        return tabs;
    }

    /**
     * Fallback set of four tabs whose ids 0 to 3 match the branches of the tab listener.
     */
    private List<OrganizationDetailTab> getDefaultTabs() {
        List<OrganizationDetailTab> tabs = new ArrayList<>();

        OrganizationDetailTab tab1 = new OrganizationDetailTab();
        tab1.setId(0);
        tab1.setName(getString(R.string.about_us));
        tab1.setVisible(true);
        tabs.add(tab1);

        OrganizationDetailTab tab2 = new OrganizationDetailTab();
        tab2.setId(1);
        tab2.setName(getString(R.string.events));
        tab2.setVisible(true);
        tabs.add(tab2);

        OrganizationDetailTab tab3 = new OrganizationDetailTab();
        tab3.setId(2);
        tab3.setName(getString(R.string.memberships));
        tab3.addAdditionalInfo("upcoming", getString(R.string.events_upcoming));
        tab3.addAdditionalInfo("previous", getString(R.string.events_previous));
        tab3.setVisible(true);
        tabs.add(tab3);

        OrganizationDetailTab tab4 = new OrganizationDetailTab();
        tab4.setId(3);
        tab4.setName(getString(R.string.interests));
        tab4.setVisible(true);
        tabs.add(tab4);

        return tabs;
    }

    /**
     * Uses the server tabs only when at least one survived filtering; both an empty result and a
     * parse error fall back to the four defaults.
     */
    private List<OrganizationDetailTab> getTabs(JSONObject json) {
        try {
            List<OrganizationDetailTab> tabs = parseOrganizationDetailTabs(json);
            if (!tabs.isEmpty()) {
                return tabs;
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error parsing default, will use default tabs");
        }

        return getDefaultTabs();
    }

    /**
     * Maps a starting tab name to a tab id; unknown names give -1, which populateData treats as no
     * selection. The caller checks for an empty value first, since a null would make the switch
     * throw.
     */
    private int typeToId(String type) {
        switch (type) {
            case "about":
                return 0;
            case "events":
                return 1;
            case "memberships":
                return 2;
            case "interests":
                return 3;
            default:
                return -1;
        }
    }

    /**
     * Order matters: the tabs must be added before the preselection loop can look them up by
     * index. The contact rows and lists are filled after that.
     */
    private void populateData(final OrganizationDetail organizationDetail, JSONObject json) {
        this.organizationDetail = organizationDetail;

        populateShare(organizationDetail);

        List<OrganizationDetailTab> tabs = getTabs(json);
        for (OrganizationDetailTab tab : tabs) {
            // Each tab's id is stored as its tag so the selection listener can find the matching
            // view.
            tabLayout.addTab(tabLayout.newTab().setText(tab.getName()).setTag(tab.getId()));
        }

        // The loop index matches the TabLayout index only if the layout held no tabs before this
        // call. If the requested id is not among the tabs, the first tab stays selected.
        if (!TextUtils.isEmpty(type)) {
            int tabId = typeToId(type);
            if (tabId >= 0) {
                for (int i = 0; i < tabs.size(); i++) {
                    OrganizationDetailTab tab = tabs.get(i);
                    if (tab.getId() == tabId) {
                        TabLayout.Tab tabLayoutTab = tabLayout.getTabAt(i);
                        if (tabLayoutTab != null) {
                            tabLayoutTab.select();
                        }
                    }
                }
            }

            // Clearing type means a later populateData call keeps the user's current tab instead
            // of jumping back to the requested one.
            type = null;
        }

        HtmlSpanner htmlSpanner = new HtmlSpanner();
        // The about text is rendered as HTML and given LinkMovementMethod so its links respond to
        // taps. When it is empty, the content view keeps its previous text.
        if (!TextUtils.isEmpty(organizationDetail.getAboutText())) {
            contentTextView.setText(htmlSpanner.fromHtml(organizationDetail.getAboutText()));
            contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        nameTextView.setText(organizationDetail.getName());

        BitmapUtil.loadImage(getContext(), organizationDetail.getImageUrl(), imageView);
        BitmapUtil.loadImage(getContext(), organizationDetail.getLogoImageUrl(), logoImageView);

        descriptionTextView.setText(organizationDetail.getDescriptionText());

        // Each contact row is hidden when its value is empty. A click listener is still attached,
        // and each handler checks for empty values again before starting an intent.
        setContactView(contactEmailView, emailTextView, organizationDetail.getEmail());
        contactEmailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickEmailItem(organizationDetail);
            }
        });

        setContactView(contactPhoneNumberView, phoneNumberTextView, organizationDetail.getPhoneNumber());
        contactPhoneNumberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickPhoneNumberItem(organizationDetail);
            }
        });

        setContactView(contactWebsiteView, websiteTextView, organizationDetail.getWebsite());
        contactWebsiteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickWebsiteItem(organizationDetail);
            }
        });

        setContactView(contactAddressView, addressTextView, organizationDetail.getAddress());
        contactAddressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickAddressItem(organizationDetail);
            }
        });

        setupEventsRecyclerView(organizationDetail, tabs);
        setupMembershipsRecyclerView(organizationDetail);
        setupInterestsRecyclerView(organizationDetail);
    }

    private void setupInterestsRecyclerView(final OrganizationDetail organizationDetail) {
        // The anonymous subclass keeps the adapter's own click behaviour and then starts the
        // redirect flow with the row's progress bar.
        OrganizationInterestAdapter adapter = new OrganizationInterestAdapter() {
            @Override
            public void onClickOrganizationInterest(Context context, ProgressBar progressBar, OrganizationInterest organizationInterest) {
                super.onClickOrganizationInterest(context, progressBar, organizationInterest);
                performInterestBounce(organizationInterest, progressBar);
            }
        };
        // Passes the organization's interests to the adapter, which shows them as a vertical list.
        adapter.setOrganizationInterests(organizationDetail.getOrganizationInterests());

        interestsRecyclerView.addItemDecoration(new VerticalItemDecorator(8, 16, true));
        interestsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        interestsRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void setupMembershipsRecyclerView(final OrganizationDetail organizationDetail) {
        // Same pattern as the interests list: the adapter's click behaviour runs first, then the
        // package redirect flow starts.
        OrganizationPackageAdapter adapter = new OrganizationPackageAdapter() {
            @Override
            public void onClickOrganizationPackage(Context context, ProgressBar progressBar, OrganizationPackage organizationPackage) {
                super.onClickOrganizationPackage(context, progressBar, organizationPackage);
                performPackageBounce(organizationPackage, progressBar);
            }
        };
        adapter.setOrganizationPackages(organizationDetail.getOrganizationPackages());

        membershipsRecyclerView.addItemDecoration(new VerticalItemDecorator(8, 16, true));
        membershipsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        membershipsRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Ignores taps while any redirect is pending. Otherwise it shows the tapped row's progress
     * bar, gets a fresh token and asks for the interest's redirect URL. Both the success and error
     * callbacks clear the flag and hide the progress bar. They check getContext because the
     * fragment may be detached when the answer arrives.
     */
    private void performInterestBounce(final OrganizationInterest organizationInterest, final ProgressBar progressBar) {
        if (isBouncing) {
            return;
        }

        ViewUtil.setVisibility(progressBar, View.VISIBLE);
        isBouncing = true;

        getNewAccessToken(new NullableTokenDelegate() {
            @Override
            public void onGetAccessToken(String accessToken) {
                String bouncerUrl = organizationInterest.getBouncerLink();
                String localizationLanguage = LocaleService.getCurrentLanguageApiCode();

                eventService.getInterestBouncer(bouncerUrl, accessToken, localizationLanguage, new OrganizationInterestDelegate() {
                    @Override
                    public void onGetInterestBounce(String bounceUrl) {
                        isBouncing = false;
                        ViewUtil.setVisibility(progressBar, View.GONE);

                        Context context = getContext();
                        if (context != null) {
                            IntentHelper.startBrowserIntent(getContext(), bounceUrl);
                        }
                    }

                    @Override
                    public void onGetInterestBounceError() {
                        isBouncing = false;
                        ViewUtil.setVisibility(progressBar, View.GONE);

                        Context context = getContext();
                        if (context != null) {
                            AlertUtil.showErrorAlert(getContext());
                        }
                    }
                });
            }
        });
    }

    /**
     * Mirrors performInterestBounce but uses the package's bouncer link and getPackageBouncer.
     * Both flows share isBouncing, so a pending interest request also blocks package taps.
     */
    private void performPackageBounce(final OrganizationPackage organizationPackage, final ProgressBar progressBar) {
        if (isBouncing) {
            return;
        }

        ViewUtil.setVisibility(progressBar, View.VISIBLE);
        isBouncing = true;

        getNewAccessToken(new NullableTokenDelegate() {
            @Override
            public void onGetAccessToken(String accessToken) {
                String bouncerUrl = organizationPackage.getBouncerLink();
                String localizationLanguage = LocaleService.getCurrentLanguageApiCode();

                eventService.getPackageBouncer(bouncerUrl, accessToken, localizationLanguage, new OrganizationPackageDelegate() {
                    @Override
                    public void onGetPackageBounce(String bounceUrl) {
                        isBouncing = false;
                        ViewUtil.setVisibility(progressBar, View.GONE);

                        Context context = getContext();
                        if (context != null) {
                            IntentHelper.startBrowserIntent(getContext(), bounceUrl);
                        }
                    }

                    @Override
                    public void onGetPackageBounceError() {
                        isBouncing = false;
                        ViewUtil.setVisibility(progressBar, View.GONE);

                        Context context = getContext();
                        if (context != null) {
                            AlertUtil.showErrorAlert(getContext());
                        }
                    }
                });
            }
        });
    }

    /**
     * Refreshes with the stored "refresh_token" preference. On success it does not use the token
     * passed to the callback; it asks the user service for the current access token and hands the
     * delegate to it. When the refresh is unauthorized or fails, the delegate receives null, so
     * callers must accept a missing token.
     */
    private void getNewAccessToken(final NullableTokenDelegate tokenDelegate) {
        String refreshToken = ElderelApplication.getPreferencesHandler().getStringPreference("refresh_token");

        ElderelApplication.getUserService().refreshToken(refreshToken, new TokenDelegate() {
            @Override
            public void onGetAccessTokenSuccess(String access_token) {
                ElderelApplication.getUserService().getAccessToken(tokenDelegate);
            }

            @Override
            public void onGetAccessTokenUnauthorized() {
                tokenDelegate.onGetAccessToken(null);
            }

            @Override
            public void onGetAccessTokenFail(String status) {
                tokenDelegate.onGetAccessToken(null);
            }
        });
    }

    /**
     * Returns the extra info for the key from the first tab with the given id. It returns null
     * when no tab has that id, and it may also be null when the tab has no such key.
     */
    private String getTabAdditionalInfo(String key, int id, List<OrganizationDetailTab> tabs) {
        for (OrganizationDetailTab tab : tabs) {
            if (tab.getId() == id) {
                return tab.getAdditionalInfoByKey(key);
            }
        }

        return null;
    }

    private void setupEventsRecyclerView(final OrganizationDetail organizationDetail, List<OrganizationDetailTab> tabs) {
        // onClickItem maps a list position to a section item. It returns when the list is empty
        // and skips items that carry no occurrence, so only rows holding an occurrence open it.
        OrganizationEventOccurrenceSectionedAdapter adapter = new OrganizationEventOccurrenceSectionedAdapter() {
            @Override
            public void onClickItem(Context context, int position) {
                List<OrganizationEventOccurrenceSectionedItem> sectionItems = getItems();
                if (sectionItems.isEmpty()) {
                    return;
                }

                OrganizationEventOccurrenceSectionedItem sectionItem = sectionItems.get(position);
                OrganizationEventOccurrence organizationEventOccurrence = sectionItem.getOrganizationEventOccurrence();
                if (organizationEventOccurrence != null) {
                    super.onClickOrganizationEventOccurrence(context, organizationEventOccurrence);
                }
            }

            @Override
            public void onClickOrganizationEventOccurrence(Context context, OrganizationEventOccurrence organizationEventOccurrence) {
                super.onClickOrganizationEventOccurrence(context, organizationEventOccurrence);
            }
        };

        // Header texts come from the tab with id 1. The adapter's own headers stay in place when
        // no such tab exists or its text is empty.
        String upcomingInfo = getTabAdditionalInfo("upcoming", 1, tabs);
        if (!TextUtils.isEmpty(upcomingInfo)) {
            adapter.setUpcomingHeader(upcomingInfo);
        }

        String previousInfo = getTabAdditionalInfo("previous", 1, tabs);
        if (!TextUtils.isEmpty(previousInfo)) {
            adapter.setPreviousHeader(previousInfo);
        }

        // The upcoming and previous occurrences are passed together so the adapter can split them
        // into its two sections.
        adapter.setData(
                organizationDetail.getUpcomingOrganizationEventOccurrences(),
                organizationDetail.getPreviousOrganizationEventOccurrences());
        adapter.setStyle("small");

        eventsRecyclerView.addItemDecoration(new VerticalItemDecorator(4, 8, true));
        eventsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        eventsRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Null and empty values both hide the whole row; otherwise the row is shown with the value as
     * its text.
     */
    private void setContactView(View containerView, TextView textView, String value) {
        if (TextUtils.isEmpty(value)) {
            containerView.setVisibility(View.GONE);
        } else {
            containerView.setVisibility(View.VISIBLE);
            textView.setText(value);
        }
    }
}

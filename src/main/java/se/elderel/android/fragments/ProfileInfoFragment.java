/*
 * Shows the profile tab. For a logged-in student it first fetches an access token, then the
 * profile JSON, parses it into a small DTO and shows the name and email; for anyone else it shows
 * a log-in prompt with the member-only rows disabled. Loading, success and error views are
 * switched by the LoadableContentFragment base through setLoadingState, setSuccessState and
 * setErrorState, using the views registered with setContentViews. onCreateView must run before
 * onTabSelected, because the tab callback uses the scroll view and text views bound there. Row
 * clicks open a dialog, swap in another fragment or start a browser through the hosting activity.
 */
package se.elderel.android.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.common.collect.ImmutableMap;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.BaseActivity;
import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.classes.APIEndPoints;
import se.elderel.android.classes.service.user.ProfileInfoDelegate;
import se.elderel.android.classes.service.user.authorization.TokenDelegate;
import se.elderel.android.domain.DiscountSection;
import se.elderel.android.fragments.event.TicketsFragment;
import se.elderel.android.helper.AlertUtil;
import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.IntentHelper;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.JsonParserHelper;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.util.BroadcastUtil;
import se.elderel.android.helper.util.FragmentUtil;
import se.elderel.android.interfaces.OnTaskCompletedListener;
import se.elderel.android.interfaces.TabFragment;
import se.elderel.android.listener.TabFragmentHost;
import se.elderel.android.listener.TopGradientDelegate;
import se.elderel.android.listener.TopGradientScrollListener;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.ProgressButton;
import se.elderel.android.view.button.RoundedButton;
import se.elderel.android.view.button.RoundedImageButton;
import se.elderel.android.view.common.LightGradientView;

/**
 * Implements TabFragment, so the tab host refreshes it through onTabSelected rather than onResume;
 * it asks for the tab bar and no action bar.
 */
public class ProfileInfoFragment extends LoadableContentFragment implements TabFragment {

    /**
     * Takes no arguments and puts nothing in a Bundle; all content is loaded after the tab is
     * selected.
     */
    public static ProfileInfoFragment newInstance() {
        return new ProfileInfoFragment();
    }

    private TextView headerTextView;
    private ScrollView profileInfoScrollView;
    private View networkErrorView;
    private CustomFontTextView nameTextView;
    private CustomFontTextView emailTextView;
    private View memberItem;
    private View personalDetailsBox;
    private View infoBox;
    private View settingsBox;
    private View editDetailsItem;
    private View editDetailsDisabledView;
    private TextView editDetailsTextView;
    private ImageView editDetailsImage;
    private ImageView editDetailsChevron;
    private View myTicketsItem;
    private View myTicketsDisabledView;
    private TextView myTicketsTextView;
    private ImageView myTicketsImage;
    private ImageView myTicketsChevron;
    private View myDiscountsItem;
    private View myDiscountsDisabledView;
    private TextView myDiscountsTextView;
    private ImageView myDiscountsImage;
    private ImageView myDiscountsChevron;
    private View settingsItem;
    private TextView settingsTextView;
    private ImageView settingsImage;
    private ImageView settingsChevron;
    private View faqItem;
    private TextView faqTextView;
    private ImageView faqImage;
    private ImageView faqChevron;
    private View termsAndConditionsItem;
    private TextView termsAndConditionsTextView;
    private ImageView termsAndConditionsImage;
    private ImageView termsAndConditionsChevron;
    private View privacyPolicyItem;
    private TextView privacyPolicyTextView;
    private ImageView privacyPolicyImage;
    private ImageView privacyPolicyChevron;
    private View contactUsItem;
    private TextView contactUsTextView;
    private ImageView contactUsImage;
    private ImageView contactUsChevron;
    private RoundedButton logOutButton;
    private ImageView memberChevron;
    /**
     * Faded in by the TopGradientScrollListener built in onCreateView, while the header title
     * fades out by the same amount.
     */
    protected LightGradientView topGradientView;

    private static final String TAG = ProfileInfoFragment.class.getSimpleName();

    /**
     * One-shot callback: initView runs it at most once and then clears it, so a later refresh does
     * not fire it again.
     */
    private OnTaskCompletedListener onTaskCompletedListener;

    /**
     * Listens for the "tickets_viewed" broadcast; it is registered in onResume and unregistered in
     * onPause, so it only receives while the fragment is resumed.
     */
    private final BroadcastReceiver ticketsViewedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Registering on every resume is balanced by the unregister in onPause, so the same
        // receiver is never left registered twice.
        BroadcastUtil.registerReceiver(getContext(), ticketsViewedReceiver, "tickets_viewed");
    }

    @Override
    public void onPause() {
        super.onPause();
        BroadcastUtil.unregisterReceivers(getContext(), ticketsViewedReceiver);
    }

    @Override
    public void onTabSelected() {
        // The analytics event needs an activity, so it is skipped while the fragment is detached;
        // the rest of the method still runs.
        if (getActivity() != null)
            GoogleAnalyticsHelper.trackEvent(getActivity(), "navigation_bar", ImmutableMap.of(
                    "item_name", "PROFIL"));
        // Only a logged-in student needs a network round trip; otherwise the logged-out layout is
        // applied at once with no request.
        if (ElderelApplication.getPreferencesHandler().getStudentLoginStatus()) {
            getProfileInfo();
        } else {
            initView();
        }
        // Each time the tab is selected the list returns to the top, whatever position it was left
        // at.
        profileInfoScrollView.smoothScrollTo(0, 0);
        setTexts();
    }

    /**
     * Labels are read from resources on every tab selection rather than once in onCreateView, so a
     * change in resource configuration shows up the next time the tab is selected.
     */
    private void setTexts() {
        headerTextView.setText(getResources().getString(R.string.localized_menu_my_profile_title));
        logOutButton.setText(getResources().getString(R.string.localized_log_out));
        editDetailsTextView.setText(getResources().getString(R.string.profile_info_edit_profile));
        myTicketsTextView.setText(getResources().getString(R.string.localized_menu_my_tickets));
        myDiscountsTextView.setText(getResources().getString(R.string.localized_menu_my_discounts_title));
        settingsTextView.setText(getResources().getString(R.string.localized_menu_settings_title));
        faqTextView.setText(getResources().getString(R.string.localized_faq_heading));
        termsAndConditionsTextView.setText(getResources().getString(R.string.settings_general_terms));
        privacyPolicyTextView.setText(getResources().getString(R.string.settings_privacy_policy));
        contactUsTextView.setText(getResources().getString(R.string.profile_contact_us));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_profile_info, container, false);
        profileInfoScrollView = view.findViewById(R.id.profileInfoScrollView);
        networkErrorView = view.findViewById(R.id.profileInfoErrorView);
        TextView emptyStateTextView = view.findViewById(R.id.emptyStateTextView);
        ProgressButton errorLogOutButton = view.<ProgressButton>findViewById(R.id.profileErrorLogOutButton);
        // Tapping the empty-state text retries the fetch; getProfileInfo ignores the tap if a
        // request is already running.
        emptyStateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getProfileInfo();
            }
        });
        // The error view also offers log out, so a user whose token or profile request keeps
        // failing can still sign out from there.
        errorLogOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logOut();
            }
        });

        // loadingStateView is inherited; the base class shows it during setLoadingState and hides
        // it otherwise.
        loadingStateView = view.findViewById(R.id.loadingStateView);

        // Member info
        memberItem = view.findViewById(R.id.memberItem);
        nameTextView = view.findViewById(R.id.nameTextView);
        emailTextView = view.findViewById(R.id.emailTextView);
        memberChevron = view.findViewById(R.id.memberChevron);

        // Boxes
        personalDetailsBox = view.findViewById(R.id.personalDetailsBox);
        infoBox = view.findViewById(R.id.infoBox);
        settingsBox = view.findViewById(R.id.settingsBox);

        // My info items
        editDetailsItem = view.findViewById(R.id.editDetailsItem);
        editDetailsDisabledView = view.findViewById(R.id.editDetailsDisabledView);
        editDetailsTextView = view.findViewById(R.id.editDetailsTextView);
        editDetailsImage = view.findViewById(R.id.editDetailsImage);
        editDetailsChevron = view.findViewById(R.id.editDetailsChevron);
        myTicketsItem = view.findViewById(R.id.myTicketsItem);
        myTicketsDisabledView = view.findViewById(R.id.myTicketsDisabledView);
        myTicketsTextView = view.findViewById(R.id.myTicketsTextView);
        myTicketsImage = view.findViewById(R.id.myTicketsImage);
        myTicketsChevron = view.findViewById(R.id.myTicketsChevron);
        myDiscountsItem = view.findViewById(R.id.myDiscountsItem);
        myDiscountsDisabledView = view.findViewById(R.id.myDiscountsDisabledView);
        myDiscountsTextView = view.findViewById(R.id.myDiscountsTextView);
        myDiscountsImage = view.findViewById(R.id.myDiscountsImage);
        myDiscountsChevron = view.findViewById(R.id.myDiscountsChevron);

        // Settings items
        settingsItem = view.findViewById(R.id.settingsItem);
        settingsTextView = view.findViewById(R.id.settingsTextView);
        settingsImage = view.findViewById(R.id.settingsImage);
        settingsChevron = view.findViewById(R.id.settingsChevron);

        // Info items
        faqItem = view.findViewById(R.id.faqItem);
        faqTextView = view.findViewById(R.id.faqTextView);
        faqImage = view.findViewById(R.id.faqImage);
        faqChevron = view.findViewById(R.id.faqChevron);
        termsAndConditionsItem = view.findViewById(R.id.termsAndConditionsItem);
        termsAndConditionsTextView = view.findViewById(R.id.termsAndConditionsTextView);
        termsAndConditionsImage = view.findViewById(R.id.termsAndConditionsImage);
        termsAndConditionsChevron = view.findViewById(R.id.termsAndConditionsChevron);
        privacyPolicyItem = view.findViewById(R.id.privacyPolicyItem);
        privacyPolicyTextView = view.findViewById(R.id.privacyPolicyTextView);
        privacyPolicyImage = view.findViewById(R.id.privacyPolicyImage);
        privacyPolicyChevron = view.findViewById(R.id.privacyPolicyChevron);
        contactUsItem = view.findViewById(R.id.contactUsItem);
        contactUsTextView = view.findViewById(R.id.contactUsTextView);
        contactUsImage = view.findViewById(R.id.contactUsImage);
        contactUsChevron = view.findViewById(R.id.contactUsChevron);

        logOutButton = view.findViewById(R.id.logOutButton);

        headerTextView = view.findViewById(R.id.headerTextView);

        topGradientView = view.findViewById(R.id.topGradientView);

        // The delegate inverts the gradient alpha for the header: at alpha 0 the title is fully
        // visible, at 0.5 it is half transparent, at 1 it is hidden. The distance is given in dp
        // and converted to pixels for the listener.
        TopGradientScrollListener topGradientScrollListener = new TopGradientScrollListener(profileInfoScrollView,
                DeviceUtil.dpToPx(52), new TopGradientDelegate() {
            @Override
            public void setAlpha(float alpha) {
                headerTextView.setAlpha(1f - alpha);
            }
        }, topGradientView);

        // Attached to the scroll view's tree observer, so the listener runs on every scroll change
        // of any view in that tree.
        profileInfoScrollView.getViewTreeObserver().addOnScrollChangedListener(topGradientScrollListener);

        // A white GradientDrawable with black bold 16-size text styles the log-out button in code
        // instead of through the layout.
        GradientDrawable logOutButtonDrawable = new GradientDrawable();
        logOutButtonDrawable.setColor(getResources().getColor(R.color.white));
        logOutButton.setButtonDrawableBackground(logOutButtonDrawable);
        logOutButton.setButtonTextColor(getResources().getColor(R.color.black));
        logOutButton.setFont("Inter-Bold.ttf");
        logOutButton.setTextSize(16);
        logOutButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                logOut();
            }
        });

        // The member row opens the login dialog; initView disables it for logged-in students, so
        // only a logged-out user can trigger this.
        memberItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    AppCompatDialogFragment dialogFragment = FragmentUtil.getLoginFragment();
                    ((SlidingContentActivity) getActivity()).showDialogFragment(dialogFragment);
                }
            }
        });

        // This handler casts the activity to TabFragmentHost while the other rows cast to
        // SlidingContentActivity, so the hosting activity must be both for every row to work.
        editDetailsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((TabFragmentHost) getActivity()).showDialogFragment(FragmentUtil.getProfileFragment());
                }
            }
        });

        // The tickets, discounts, settings and contact rows replace the visible content with
        // another fragment through switchContent with the same flag values.
        myTicketsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    TicketsFragment ticketsFragment = TicketsFragment.getInstance();
                    ((SlidingContentActivity) getActivity()).switchContent(ticketsFragment, true, false);
                }
            }
        });

        myDiscountsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((SlidingContentActivity) getActivity()).switchContent(new MyDiscountsFragment(), true, false);
                }
            }
        });

        settingsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    SettingsFragment settingsFragment = SettingsFragment.getInstance();
                    ((SlidingContentActivity) getActivity()).switchContent(settingsFragment, true, false);
                }
            }
        });

        // The FAQ address comes from a string resource, while the terms and privacy addresses come
        // from APIEndPoints.
        faqItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    String faqLink = getString(R.string.faqLink);
                    IntentHelper.startBrowserIntent(getActivity(), faqLink);
                }
            }
        });

        contactUsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    CustomerSupportFragment customerSupportFragment = new CustomerSupportFragment();
                    ((SlidingContentActivity) getActivity()).switchContent(customerSupportFragment, true, false);
                }
            }
        });

        // Opens the terms page in a browser using the URL supplied by APIEndPoints.
        termsAndConditionsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.startBrowserIntent(getActivity(), APIEndPoints.getTermsAndConditionsUrl());
            }
        });

        privacyPolicyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.startBrowserIntent(getActivity(), APIEndPoints.getPrivacyPolicyUrl());
            }
        });

        // Menu and search buttons are styled in code to match the header: white frame, no
        // elevation and a black icon tint.
        RoundedImageButton menuButton = view.findViewById(R.id.menuButton);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    ((SlidingContentActivity) getActivity()).openDrawer();
                }
            }
        });
        menuButton.setFrameBackground(getResources().getColor(R.color.white));
        menuButton.setCardElevation(0);
        menuButton.setImageViewTint(getResources().getColor(R.color.black));
        menuButton.setImage(R.drawable.ic_menu);

        RoundedImageButton searchButton = view.findViewById(R.id.searchButton);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).openSearch();
                }
            }
        });
        searchButton.setFrameBackground(getResources().getColor(R.color.white));
        searchButton.setCardElevation(0);
        searchButton.setImageViewTint(getResources().getColor(R.color.black));
        searchButton.setImage(R.drawable.ic_search);

        // These views are handed to the base class, which shows or hides them as it moves between
        // the loading, success and error states.
        setContentViews(profileInfoScrollView, menuButton, searchButton, headerTextView);

        // Pads the root by the system bar insets so content does not sit under the status or
        // navigation bar; returning the insets unconsumed lets child views still see them.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        return view;
    }

    /**
     * Asks for confirmation first. Only the positive button logs the event, logs the user out
     * through the activity and then resets to the first tab, in that order; the cancel button just
     * dismisses the dialog.
     */
    private void logOut() {
        AlertUtil.showAlert(getActivity(),
                getString(R.string.localized_log_out),
                getString(R.string.localized_assure_log_out),
                getString(R.string.localized_log_out),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        GoogleAnalyticsHelper.trackEvent(getActivity(), "my_profile", ImmutableMap.of("my_profile_action", "log_out"));
                        ((SlidingContentActivity) getActivity()).logOut();

                        ((SlidingContentActivity) getActivity()).scrollToFirstTabReset();
                    }
                },
                getString(R.string.localized_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Counts distinct event ids that are absent from the stored list of viewed member tickets. The
     * HashSet removes duplicates: ids [3, 5, 5, 7] with viewed [5] collect {3, 7} and return 2; an
     * empty input returns 0.
     */
    private int getUnviewedTicketCount(List<Integer> eventIds) {
        Set<Integer> ticketIds = new HashSet();
        List<Integer> viewedEventIds = ElderelApplication.getPreferencesHandler().getViewedMemberTickets();
        for (Integer eventId : eventIds) {
            if (!viewedEventIds.contains(eventId)) {
                ticketIds.add(eventId);
            }
        }
        return ticketIds.size();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Guards getProfileInfo: it is set before the request starts and cleared in each of the three
     * callbacks, so a call made while a request is outstanding returns at once.
     */
    private boolean isFetching = false;

    private void getProfileInfo() {
        if (isFetching) return;

        isFetching = true;

        // The loading state is shown and any old error view hidden before the asynchronous calls,
        // so retrying from the error view shows the spinner straight away.
        setLoadingState();
        networkErrorView.setVisibility(View.GONE);
        // Two chained requests: the token result is passed into the profile request. An
        // unauthorized token, a failed token request and a failed profile request all end in the
        // error state with the retry view shown.
        ElderelApplication.getUserService().getAccessToken(new TokenDelegate() {
            @Override
            public void onGetAccessTokenSuccess(String accessToken) {
                ElderelApplication.getUserService().getProfileInfo(accessToken, new ProfileInfoDelegate() {
                    @Override
                    public void onGetProfileInfoSuccess(JSONObject object) {
                        isFetching = false;
                        initView(object);
                    }

                    @Override
                    public void onGetProfileInfoFail() {
                        isFetching = false;
                        setErrorState();
                        networkErrorView.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onGetAccessTokenUnauthorized() {
                isFetching = false;
                setErrorState();
                networkErrorView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onGetAccessTokenFail(String errorResponse) {
                isFetching = false;
                setErrorState();
                networkErrorView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Any exception while parsing or filling in the views, not only JSONException, is turned into
     * the error state instead of reaching the caller. Missing name parts are joined as the string
     * "null", so a first_name of "A" with no last_name shows "A null".
     */
    private void initView(JSONObject object) {
        try {
            ProfileInfoDTO profileInfoDTO = parseProfileInfo(object);

            String name = profileInfoDTO.firstName + " " + profileInfoDTO.lastName;
            nameTextView.setText(name);
            emailTextView.setText(profileInfoDTO.email);

            // Called after name and email are set; for a student the no-argument initView only
            // changes enablement and visibility, so the fetched values stay on screen.
            initView();
        } catch (Exception e) {
            setErrorState();
            networkErrorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses the layout from the stored login status again rather than from any fetched data, and
     * always switches to the success state and hides the error view first.
     */
    private void initView() {
        setSuccessState();

        networkErrorView.setVisibility(View.GONE);
        // The listener is cleared right after it runs, so the next successful load does not call
        // it again.
        if (onTaskCompletedListener != null) {
            onTaskCompletedListener.onTaskCompleted();
            onTaskCompletedListener = null;
        }
        // Logged in: the member row is disabled, its chevron hidden, and the three member-only
        // rows enabled with their disabled overlays removed.
        if (ElderelApplication.getPreferencesHandler().getStudentLoginStatus()) {
            memberItem.setEnabled(false);

            editDetailsDisabledView.setVisibility(View.GONE);
            myTicketsDisabledView.setVisibility(View.GONE);
            myDiscountsDisabledView.setVisibility(View.GONE);

            editDetailsItem.setEnabled(true);
            myTicketsItem.setEnabled(true);
            myDiscountsItem.setEnabled(true);

            logOutButton.setVisibility(View.VISIBLE);

            memberChevron.setVisibility(View.GONE);
        } else {
            memberItem.setEnabled(true);

            editDetailsDisabledView.setVisibility(View.VISIBLE);
            myTicketsDisabledView.setVisibility(View.VISIBLE);
            myDiscountsDisabledView.setVisibility(View.VISIBLE);

            editDetailsItem.setEnabled(false);
            myTicketsItem.setEnabled(false);
            myDiscountsItem.setEnabled(false);

            logOutButton.setVisibility(View.GONE);

            memberChevron.setVisibility(View.VISIBLE);
            nameTextView.setText(getResources().getString(R.string.log_in));
            emailTextView.setText(getResources().getString(R.string.not_logged_in));
        }
    }

    /**
     * A null object yields a DTO with defaults: id and counts 0, null strings and empty lists.
     * Each key is read only after its JsonHelper check passes, so an absent key keeps its default
     * instead of throwing.
     */
    private ProfileInfoDTO parseProfileInfo(JSONObject object) throws JSONException {
        ProfileInfoDTO profileInfoDTO = new ProfileInfoDTO();
        if (object == null) {
            return profileInfoDTO;
        }

        if (JsonHelper.hasNotNullValue(object, "id")) {
            profileInfoDTO.id = object.getInt("id");
        }

        if (JsonHelper.hasNotNullValue(object, "first_name")) {
            profileInfoDTO.firstName = object.getString("first_name");
        }

        if (JsonHelper.hasNotNullValue(object, "last_name")) {
            profileInfoDTO.lastName = object.getString("last_name");
        }

        if (JsonHelper.hasNotNullValue(object, "email")) {
            profileInfoDTO.email = object.getString("email");
        }

        if (JsonHelper.hasNotNullValue(object, "ticket_count")) {
            profileInfoDTO.ticketCount = object.getInt("ticket_count");
        }

        // Each array entry is read with getInt, so an entry that cannot be read as an int throws
        // JSONException and stops the whole parse; initView then shows the error state.
        if (JsonHelper.hasJSONArray(object, "ticket_ids")) {
            JSONArray ticketIdJsonArray = object.getJSONArray("ticket_ids");
            for (int i = 0; i < ticketIdJsonArray.length(); i++) {
                int eventId = ticketIdJsonArray.getInt(i);
                profileInfoDTO.ticketIds.add(eventId);
            }
        }

        // Discount sections are parsed by JsonParserHelper into a RealmList; if the key is missing
        // the DTO keeps its empty list.
        if (JsonHelper.hasJSONArray(object, "sections")) {
            profileInfoDTO.sections = JsonParserHelper.parseDiscountSections(object, "sections");
        }

        JsonHelper.hasJSONArray(object, "stats");

        return profileInfoDTO;
    }

    /**
     * Plain holder for parsed profile fields, visible within the package; both lists start empty
     * so readers never see null lists.
     */
    static class ProfileInfoDTO {
        int id;
        String firstName;
        String lastName;
        String email;
        int ticketCount;
        List<Integer> ticketIds = new ArrayList<>();
        RealmList<DiscountSection> sections = new RealmList<>();
    }

    @Override
    public void onTabReSelected() {

    }

    /**
     * The profile screen draws its own header with menu and search buttons, so the shared action
     * bar is hidden while the tab bar stays visible.
     */
    @Override
    public boolean shouldShowActionBar() {
        return false;
    }

    @Override
    public boolean shouldShowTabs() {
        return true;
    }
}

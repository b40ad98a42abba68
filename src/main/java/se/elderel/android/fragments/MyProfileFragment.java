/*
 * Shows and edits the signed-in member's profile. Loading fetches an access token, requests user
 * info with this fragment as the callback, stores the member in preferences, fills the address,
 * contact, school, education and graduation views, and then checks whether a plastic card can be
 * ordered. Saving checks the fields through ValidationManager and copies them into the shared
 * Student. It shows a progress dialog, updates the organization when the school field was edited,
 * and sends the profile with this fragment as the response listener. While resumed, local
 * broadcasts refresh the pending-email banner, mark a card as ordered, or reload the whole
 * profile.
 */
package se.elderel.android.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.common.collect.ImmutableMap;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.adapter.EducationDetailSpinnerDropDownAdapter;
import se.elderel.android.adapter.EducationSpinnerDropDownAdapter;
import se.elderel.android.adapter.EducationSpinnerOnItemSelectedAdapter;
import se.elderel.android.adapter.GraduationSemesterSpinnerDropDownAdapter;
import se.elderel.android.card.CardOrderDelegate;
import se.elderel.android.card.OrderableCardsResponse;
import se.elderel.android.card.service.CardOrderService;
import se.elderel.android.card.service.CardOrderServiceImpl;
import se.elderel.android.classes.Education;
import se.elderel.android.classes.EducationDetail;
import se.elderel.android.classes.EducationSpinnerHandler;
import se.elderel.android.classes.GraduationSemester;
import se.elderel.android.classes.School;
import se.elderel.android.classes.Student;
import se.elderel.android.classes.service.user.GetUserDelegate;
import se.elderel.android.classes.service.user.authorization.TokenDelegate;
import se.elderel.android.domain.pendingchange.PendingChange;
import se.elderel.android.domain.pendingchange.PendingChangeType;
import se.elderel.android.fragments.superform.password.ChangePasswordAction;
import se.elderel.android.helper.AlertUtil;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.LocaleService;
import se.elderel.android.helper.PreferencesHandler;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.helper.api.ParcelableNameValuePair;
import se.elderel.android.helper.country.CountryUtil;
import se.elderel.android.helper.util.KeyboardUtil;
import se.elderel.android.interfaces.OnResponseReceivedListener;
import se.elderel.android.superform.BasicSchoolSelectListener;
import se.elderel.android.validation.ValidationManager;
import se.elderel.android.view.MaterialSpinner;
import se.elderel.android.view.PopUpProgressDialog;
import se.elderel.android.view.ProgressButton;
import se.elderel.android.view.common.CardViewRow;
import se.elderel.android.view.text.SchoolTextField;
import se.elderel.android.view.text.StukTextField;

public class MyProfileFragment extends SuperFormFragment
        implements OnResponseReceivedListener, GetUserDelegate {

    public static final String TAG = "MyProfileFragment";

    /**
     * Action of the local broadcast that makes this fragment reload its profile. goToNextScreen
     * also passes it to the activation dialogs as "dismiss_broadcast", so they can ask for a
     * reload when they close.
     */
    public static final String RELOAD_PROFILE_BROADCAST = "reload_profile";

    private Activity activity;
    private ProgressBar progressBar;
    private View scrollView;
    private TextView emptyStateTextView;
    private ImageButton backButton;
    private View profileErrorView;
    private PreferencesHandler preferencesHandler;

    private ProgressButton profileErrorLogOutButton;

    private StukTextField zipCodeTextField;
    private StukTextField cityTextField;
    private StukTextField streetAddressTextField;
    private StukTextField coAddressTextField;
    private StukTextField emailTextField;
    private StukTextField mobileNumberTextField;
    private View orderCardView;
    private View orderCardOverlayView;
    private TextView orderCardTitle;
    private MaterialSpinner educationSpinner;
    private MaterialSpinner educationDetailSpinner;
    private MaterialSpinner graduationSemesterSpinner;

    private PopUpProgressDialog progressDialog;
    /**
     * Member object read back from preferences after each successful load. The save handler
     * changes it in place, and onUpdateSuccess writes it back to preferences.
     */
    private Student student;
    /**
     * Holds the education, education-detail and graduation-semester lists. It is built once in
     * onViewCreated and rebuilt on every successful profile load.
     */
    private EducationSpinnerHandler educationSpinnerHandler;

    private TextView nameTextView;
    private TextView initialsTextView;
    protected View personViewGroup;
    protected TextView personTitleTextView;
    protected TextView personalIdentificationNumberTextView;
    protected CardViewRow verifyStudentView;
    protected TextView studyInformationTitle;

    private TextView valueTextView;
    private View pendingChangeEmail;
    /**
     * Saved education and detail names captured during load. The first selection callback of each
     * spinner shows them in place of the item text and then sets them to null, so later selections
     * show the spinner item.
     */
    private String initEducationName;
    private String initEducationDetailName;
    private boolean isEducationSpinnerEnabled = true;
    private boolean firstTimePopulatingSpinner = true;
    /**
     * Position of the saved detail inside its education's detail list, found in setSpinnerAdapter.
     * The first education selection uses it once and resets it to -1, so later education changes
     * start the detail spinner at position 0.
     */
    private int educationDetailListIndex = -1;
    /**
     * Gates onClickOrderCard. It is set to false once a card is reported ordered and back to true
     * when the response says ordering is open.
     */
    private boolean canOrderCard = true;

    /**
     * Placeholder texts read from resources in onCreate. The graduation one is compared with the
     * selected item to flag an unselected semester.
     */
    private String educationHeaderItem = "";
    private String educationDetailHeaderItem = "";
    private String graduationSemesterHeaderItem = "";

    protected ValidationManager validationManager = new ValidationManager();
    protected SchoolTextField schoolTextField;
    protected StukTextField educationTextField;
    protected StukTextField educationDetailTextField;
    protected StukTextField graduationSemesterTextField;

    private final CardOrderService cardOrderService = new CardOrderServiceImpl();

    /**
     * Each local broadcast below is registered in onResume and unregistered in onPause, so these
     * callbacks only run while the fragment is resumed.
     */
    private final BroadcastReceiver broadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            togglePendingChangeEmailView();
        }
    };
    private final BroadcastReceiver cardOrderBroadCastReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            setCardOrderedView();
        }
    };

    private final BroadcastReceiver reloadProfileBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getProfile();
        }
    };

    /**
     * Kept as a field because setSpinnerAdapter and the school-selection listener in
     * goToNextScreen share it. Choosing a school can then swap the education items without
     * building a new adapter.
     */
    final EducationSpinnerDropDownAdapter educationSpinnerDropDownAdapter = new EducationSpinnerDropDownAdapter();

    /**
     * Unregisters the same three receivers that onResume registered, keeping the two methods
     * paired. The activity check skips this when the fragment is already detached.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadCastReceiver);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(cardOrderBroadCastReceiver);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(reloadProfileBroadcastReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Action strings here must match what the senders broadcast: pending-change updates, a
            // completed card order, and RELOAD_PROFILE_BROADCAST.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadCastReceiver, new IntentFilter("did_receive_pending_change"));
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(cardOrderBroadCastReceiver,
                    new IntentFilter("broadcast_card_ordered"));
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(reloadProfileBroadcastReceiver,
                    new IntentFilter(RELOAD_PROFILE_BROADCAST));

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getString needs the fragment attached to a context, which is why these are read here and
        // not in field initialisers.
        educationHeaderItem = getString(R.string.localized_select_student_orientation);
        educationDetailHeaderItem = getString(R.string.localized_select_description);
        graduationSemesterHeaderItem = getString(R.string.localized_select_graduation_semester);

        preferencesHandler = ElderelApplication.getPreferencesHandler();

        // Hides the host's right icon while this screen is shown. onDestroy restores the search
        // button and onDestroyView restores the logo.
        getActionBarHost().hideRightIcon();
    }

    @Override public void onDestroy() {
        super.onDestroy();

        getActionBarHost().displaySearchButton(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_myprofile, container, false);
    }
    /**
     * Refreshes the banner from the pending-change list as it stands, then records a new EMAIL
     * change with status 0 and the new address on the hosting activity. The activity check makes
     * the recording step do nothing under any other host.
     */
    private void didChangeEmail(final String newEmail) {
        togglePendingChangeEmailView();
        PendingChange pendingChange = new PendingChange();
        pendingChange.setPendingChangeType(PendingChangeType.EMAIL);
        pendingChange.setStatus(0);
        pendingChange.setValue(newEmail);
        if(getActivity() instanceof SlidingContentActivity) {
            ((SlidingContentActivity) getActivity()).addPendingChange(pendingChange);
        }
    }

    /**
     * Scans the activity's pending changes and, for each EMAIL entry, sets the banner text and a
     * click that opens the verification dialog for that value. With several EMAIL entries the last
     * one's text and listener remain. The banner is VISIBLE when at least one EMAIL entry exists
     * and GONE otherwise.
     */
    private void togglePendingChangeEmailView() {
        int visibility = View.GONE;
        for (final PendingChange pendingChange : ((SlidingContentActivity)getActivity()).getPendingChanges()) {
            if (pendingChange.getPendingChangeType() == PendingChangeType.EMAIL) {
                String text = pendingChange.getValue();
                if(TextUtils.isEmpty(text)) {
                    text = getString(R.string.verify_email_text2);
                } else {
                    text = String.format(getString(R.string.verify_email_text), pendingChange.getValue());
                }
                valueTextView.setText(Html.fromHtml(text));
                pendingChangeEmail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(getActivity() != null) {
                            VerifyPendingChangesFragment fragment = VerifyPendingChangesFragment.newInstance(pendingChange.getValue());
                            ((SlidingContentActivity)getActivity()).showDialogFragment(fragment);
                        }
                    }
                });
                visibility = View.VISIBLE;
            }
        }
        pendingChangeEmail.setVisibility(visibility);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept for callbacks that run without re-reading the activity, such as onStop and the
        // log-out confirmation.
        this.activity = getActivity();

        googleAnalyticsTrackView("My profile screen");
        FirebaseCrashlytics.getInstance().setCustomKey("Screen", "MyProfileFragment");
        // initializeView must run first, because the banner refresh, getProfile and setListeners
        // all use views and progressButton that it looks up.
        initializeView(view);
        togglePendingChangeEmailView();
        getProfile();
        setListeners(view);
        view.findViewById(R.id.changePasswordButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleAnalyticsHelper.trackEvent(getActivity(), "my_profile",
                        ImmutableMap.of("my_profile_action", "change_password"));
                if(getActivity() != null) {
                    SlidingContentActivity activity = (SlidingContentActivity) getActivity();
                    // The change-password dialog receives the identification number of the student
                    // loaded by onGetUserSuccess.
                    activity.showDialogFragment(
                            ChangePasswordFragment.getInstance(ChangePasswordAction.PROFILE, "",
                                    student.getPersonalIdentificationNumber()));
                }
            }
        });
        // Gives the school-selection listener a handler before the first load completes.
        // onGetUserSuccess replaces it with one filled from the server lists.
        educationSpinnerHandler = new EducationSpinnerHandler(activity);
    }

    /**
     * Turns off ordering, shows the bold title plus the order date stored in preferences, and
     * covers the card row with the overlay.
     */
    private void setCardOrderedView() {
        canOrderCard = false;
        orderCardTitle.setText(Html.fromHtml(getString(R.string.order_card_title_bold) + "\n" + String.format(getString(R.string.order_card_ordered_date), preferencesHandler.getPlasticCardOrderDate())));
        orderCardOverlayView.setVisibility(View.VISIBLE);
    }

    private void onClickOrderCard(ArrayList<String> cardFrontImages) {
        if (canOrderCard && getActivity() != null) {
            ((SlidingContentActivity) getActivity()).showDialogFragment(OrderCardFragment.newInstance(cardFrontImages));
        }
    }

    /**
     * Gets a token, then asks for orderable cards with 0 as the second argument. Nothing changes
     * unless the fragment is attached and the response has a card. In that case the row is shown
     * in one of three states: already ordered, not yet orderable with the inactive text in the
     * current locale's language, or open, where a tap passes the card front images to
     * onClickOrderCard. Token errors are ignored, so the card row keeps its layout state.
     */
    private void getOrderableCards() {
        ElderelApplication.getUserService().getAccessToken(new TokenDelegate() {
            @Override
            public void onGetAccessTokenSuccess(final String accessToken) {
                cardOrderService.getOrderableCards(accessToken, 0, new CardOrderDelegate() {
                    @Override public void onDownloadPlasticCardsSuccess(final OrderableCardsResponse orderableCardsResponse) {
                        if (getActivity() != null && orderableCardsResponse.hasCard()) {
                            ViewUtil.setVisibility(orderCardView, View.VISIBLE);
                            ViewUtil.setVisibility(orderCardOverlayView, View.GONE);
                            if (orderableCardsResponse.isUserHasOrderedCard()) {
                                setCardOrderedView();
                            } else if (!orderableCardsResponse.isTimeToOrderCard()) {
                                orderCardTitle.setText(Html.fromHtml(
                                        (getActivity().getString(R.string.order_card_title_bold) + "\n" +
                                                orderableCardsResponse.getCardInactiveText(LocaleService.getCurrentLocale().getLanguage())))
                                );
                                orderCardOverlayView.setVisibility(View.VISIBLE);
                            } else {
                                // Reset here because an earlier response may have turned ordering
                                // off while this fragment instance stayed alive.
                                canOrderCard = true;
                                orderCardView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        onClickOrderCard(orderableCardsResponse.getCardFrontImages());
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override public void onGetAccessTokenUnauthorized() {
                // Do nothing
            }

            @Override public void onGetAccessTokenFail(final String message) {
                // Do nothing
            }
        });
    }

    /**
     * Shows only the progress bar, then requests a token and user info. Results arrive in
     * onGetUserSuccess or onGetUserFail, and token errors are also routed to onGetUserFail. It is
     * called on view creation, on the reload broadcast and from the empty-state tap.
     */
    private void getProfile() {
        ViewUtil.setVisibility(progressBar, View.VISIBLE);
        ViewUtil.setVisibility(scrollView, View.GONE);
        ViewUtil.setVisibility(profileErrorView, View.GONE);
        ElderelApplication.getUserService().getAccessToken(new TokenDelegate() {
            @Override
            public void onGetAccessTokenSuccess(String accessToken) {
                ElderelApplication.getUserService().getUserInfo(accessToken, MyProfileFragment.this);
            }

            @Override
            public void onGetAccessTokenUnauthorized() {
                onGetUserFail();
            }

            @Override
            public void onGetAccessTokenFail(String message) {
                onGetUserFail();
            }
        });
    }

    @Override
    public void onGetUserSuccess(final JSONObject userJson, final JSONObject schoolJson, final JSONObject verifyStudentJson, String categoryName, final JSONArray educationDetailJson, final JSONArray graduationSemestersJson) {
        ViewUtil.setVisibility(profileErrorView, View.GONE);
        ViewUtil.setVisibility(scrollView, View.VISIBLE);
        ViewUtil.setVisibility(progressBar, View.GONE);

        ElderelApplication.getUserService().saveMemberInPreferences(userJson, categoryName, preferencesHandler);
        didGetProfile(userJson);
        student = preferencesHandler.getStudentObject();

        educationSpinnerHandler = new EducationSpinnerHandler(activity);
        try {
            educationSpinnerHandler.addEducationDetails(educationDetailJson, categoryName);
            if (!educationSpinnerHandler.getEducations().isEmpty()) {
                setSpinnerAdapter(categoryName);
                // With a saved detail id above 0, the education that contains it and the detail
                // itself are looked up. For example, id 12 inside education "Tech" stores "Tech"
                // and the detail's name for the first selection callbacks.
                int educationDetailId = student.getEducationDetailId();
                if (educationDetailId > 0) {
                    Education education = educationSpinnerHandler.getEducationByEducationDetailId(educationDetailId);
                    EducationDetail educationDetail = educationSpinnerHandler.getEducationDetailById(educationDetailId);
                    if (education != null) {
                        // The text fields are cleared so the spinner listeners see them empty and
                        // show the stored names instead of the item text.
                        educationTextField.setText("");
                        initEducationName = education.getName();

                    }
                    if (educationDetail != null) {
                        educationDetailTextField.setText("");
                        initEducationDetailName = educationDetail.getName();
                    }
                }
            }

            educationSpinnerHandler.addGraduationSemesters(graduationSemestersJson);
            if (educationSpinnerHandler.hasGraduationSemesters()) {
                setGraduationSpinnerAdapter();
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error adding educations");
        }

        parseSchoolField(schoolJson);
        parseVerifyStudentButton(verifyStudentJson);

        populateView();
        getOrderableCards();

        progressButton.setDisabledState();
    }

    /**
     * Binds the verify row from its JSON. Its click reads the "next" action from the school
     * field's onClick data and only navigates when "next" is non-null.
     */
    protected void parseVerifyStudentButton(JSONObject jsonObject) {
        verifyStudentView.setByJson(jsonObject);
        verifyStudentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject onClick = schoolTextField.getOnClick();
                if (onClick != null && JsonHelper.hasNotNullValue(onClick, "next")) {
                    goToNextScreen(onClick);
                }
            }
        });
    }

    /**
     * A null school object leaves the field unpopulated and without a click listener.
     */
    protected void parseSchoolField(JSONObject schoolJson) {
        if (schoolJson == null) {
            return;
        }

        schoolTextField.populateByJson(schoolJson);
        schoolTextField.setOnClickListener(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject onClick = schoolTextField.getOnClick();
                if (onClick != null && JsonHelper.hasNotNullValue(onClick, "next")) {
                    goToNextScreen(onClick);
                }
            }
        });
    }

    /**
     * Dispatches on the "next" value. "schools" opens the school picker, "activate_simple" and
     * "activate_certificate" open activation dialogs set to close simply and send the reload
     * broadcast, and "pending" adds dismiss_simple and hands off to the inherited overload. Any
     * other value does nothing. A missing or non-string "next" is logged.
     */
    private void goToNextScreen(JSONObject onClick) {
        if (onClick == null) {
            return;
        }
        try {
            String nextScreen = onClick.getString("next");
            if(nextScreen.equals("schools")) {
                schoolTextField.showOptionsDialog(getActivity(), schoolTextField.getTextInputEditText(),
                        true,
                        new ArrayList<>(),
                        new BasicSchoolSelectListener(getActivity(), this) {
                            @Override
                            public boolean onSchoolSelected(School school) {
                                // When the base listener reports that it handled the selection, no
                                // further work is done here.
                                if(super.onSchoolSelected(school)) {
                                    return true;
                                }
                                String schoolCategory = school.getCategory();
                                if (!educationSpinnerHandler.getEducations().isEmpty()) {
                                    // Narrows the education spinner to the chosen school's
                                    // category and falls back to every education when no match
                                    // exists. Returning false leaves the dialog flow to the base
                                    // class.
                                    List<Education> educations = educationSpinnerHandler.getEducationsByCategory(schoolCategory);
                                    if(educations.isEmpty()) {
                                        educations = educationSpinnerHandler.getEducations();
                                    }
                                    educationSpinnerDropDownAdapter.setItems(educations);
                                }
                                return false;
                            }
                        });
            } else if(nextScreen.equals("activate_simple")) {
                if (getActivity() != null) {
                    ArrayList<ParcelableNameValuePair> parameters = populateActivateParameters(onClick);
                    parameters.add(new ParcelableNameValuePair("dismiss_simple", Boolean.TRUE.toString()));
                    parameters.add(new ParcelableNameValuePair("dismiss_broadcast", RELOAD_PROFILE_BROADCAST));
                    ActivateFragment activateFragment = ActivateFragment.newInstance(parameters, false, true);
                    ((SlidingContentActivity)getActivity()).showDialogFragment(activateFragment);
                }
            } else if(nextScreen.equals("activate_certificate")) {
                if (getActivity() != null) {
                    ArrayList<ParcelableNameValuePair> parameters = populateActivateParameters(onClick);
                    parameters.add(new ParcelableNameValuePair("dismiss_simple", Boolean.TRUE.toString()));
                    parameters.add(new ParcelableNameValuePair("dismiss_broadcast", RELOAD_PROFILE_BROADCAST));
                    ActivateWithCertificateFragment activateFragment = ActivateWithCertificateFragment.newInstance(parameters);
                    ((SlidingContentActivity)getActivity()).showDialogFragment(activateFragment);
                }
            } else if (nextScreen.equals("pending")) {
                // The flag is written into the same onClick object that is passed on, so the later
                // screen reads it from there.
                onClick.put("dismiss_simple", true);
                goToNextScreen(getContext(), nextScreen, onClick);
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error parsing onClick", e);
        }
    }

    /**
     * Shows only the error view, which offers a retry through the empty-state text and a log-out
     * button.
     */
    @Override
    public void onGetUserFail() {
        ViewUtil.setVisibility(profileErrorView, View.VISIBLE);
        ViewUtil.setVisibility(scrollView, View.GONE);
        ViewUtil.setVisibility(progressBar, View.GONE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActionBarHost().displayLogo();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the soft keyboard so it does not stay open over the next screen.
        KeyboardUtil.hideKeyboard(activity);
    }

    @Override
    public void onResponseReceived(JSONObject jsonObject) {
        progressButton.hideProgressBar();

        if (jsonObject != null) {
            if (JsonHelper.statusSuccess(jsonObject)) {
                onUpdateSuccess();
            } else {
                onUpdateFailed();
            }
        } else {
            onUpdateFailed();
        }
    }

    @Override
    protected void onBackPressed(Activity activity) {
        dismiss();
    }

    /**
     * Closes any open progress dialog in failed mode and re-enables the save button so the user
     * can retry. The organization update also calls it when its response is not a success.
     */
    private void onUpdateFailed() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismissDialog(false);
        }

        progressButton.setEnabledState();
    }

    /**
     * Persists the in-memory student changed by the save handler. The button stays enabled when
     * the dialog is in its error state.
     */
    private void onUpdateSuccess() {
        if (progressDialog != null && progressDialog.isShowing() && !progressDialog.isDialogError()) {
            progressDialog.dismissDialog(true);
        }

        ElderelApplication.getPreferencesHandler().saveStudentObject(student);

        if (!progressDialog.isDialogError()) {
            progressButton.setDisabledState();
        }
    }

    /**
     * Reads the saved semester id from preferences and asks the handler for its position. When the
     * handler returns -1 no selection is made, so the spinner keeps its default item.
     */
    private void setGraduationSpinnerAdapter() {
        int savedGraduationSemester = ElderelApplication.getPreferencesHandler().getStudentObject().getGraduationSemesterId();
        int graduationPosition = educationSpinnerHandler.getStudentGraudationSemester(savedGraduationSemester);

        GraduationSemesterSpinnerDropDownAdapter graduationSemesterSpinnerDropDownAdapter = new GraduationSemesterSpinnerDropDownAdapter();
        graduationSemesterSpinnerDropDownAdapter.setItems(educationSpinnerHandler.getGraduationSemesters());
        graduationSemesterSpinner.setAdapter(graduationSemesterSpinnerDropDownAdapter);

        if (graduationPosition != -1) {
            graduationSemesterSpinner.setSelection(graduationPosition);
        }
    }

    /**
     * Get the Educations that are available by category.
     * If no category could be found we will try to find the EducationDetails parent Education.
     */
    private List<Education> getEducations(final String category) {
        // First, get education by category.
        if (!TextUtils.isEmpty(category)) {
            // For example, a category with no educations falls through. A saved detail id of 7
            // then yields the educations found for that id, and an id of 0 or less yields the full
            // list.
            List<Education> educations = educationSpinnerHandler.getEducationsByCategory(category);
            if (!educations.isEmpty()) {
                return educations;
            }
        }

        // Ok, no educations found by category, lets try get parent by EducationDetails id.
        int savedEducationDetails = student.getEducationDetailId();

        if (savedEducationDetails > 0) {
            return educationSpinnerHandler.getEducationsByEducationDetailId(savedEducationDetails);
        }

        // No educations? Just return all.
        return educationSpinnerHandler.getEducations();
    }


    /**
     * Fills the education adapter from getEducations and gives the detail spinner a new empty
     * adapter, which the education listener fills. It then selects the education holding the saved
     * detail and records that detail's index. Listeners for all three spinners are attached last.
     */
    private void setSpinnerAdapter(final String category) {
        List<Education> educations = getEducations(category);
        educationSpinnerDropDownAdapter.setItems(educations);
        educationSpinnerDropDownAdapter.notifyDataSetChanged();

        educationSpinner.setAdapter(educationSpinnerDropDownAdapter);

        final EducationDetailSpinnerDropDownAdapter educationDetailSpinnerDropDownAdapter = new EducationDetailSpinnerDropDownAdapter();
        educationDetailSpinner.setAdapter(educationDetailSpinnerDropDownAdapter);

        // break leaves only the inner loop, so when several educations contain the saved id, the
        // last one found sets the selection and index.
        for (int i = 0; i < educations.size(); i++) {
            for (int x = 0; x < educations.get(i).getEducationDetailList().size(); x++) {
                if (educations.get(i).getEducationDetailList().get(x).getId() == student.getEducationDetailId()) {
                    educationSpinner.setSelection(i);
                    educationDetailListIndex = x;
                    break;
                }
            }
        }

        // On each education change the text field shows the stored initial name once while the
        // field is empty, otherwise the item text. The detail list is then replaced with this
        // education's details.
        educationSpinner.setOnItemSelectedListener(new EducationSpinnerOnItemSelectedAdapter() {
            @Override
            public void onItemSelected(Spinner spinner) {
                Education selectedEducation = (Education) educationSpinner.getSelectedItem();
                if (selectedEducation == null) {
                    return;
                }
                // Appending "" turns a null name into the text "null" instead of passing null.
                FirebaseCrashlytics.getInstance().setCustomKey("Segment", selectedEducation.getName() + "");
                if (TextUtils.isEmpty(educationTextField.getText()) && !TextUtils.isEmpty(initEducationName)) {
                    educationTextField.setText(initEducationName);
                    initEducationName = null;
                } else {
                    educationTextField.setText(selectedEducation.toString());
                }

                educationDetailSpinnerDropDownAdapter.setItems(selectedEducation.getEducationDetailList());
                educationDetailSpinnerDropDownAdapter.notifyDataSetChanged();

                // The saved index is applied only once, on the first selection after loading.
                // Every later change starts at the first detail.
                if (educationDetailListIndex != -1) {
                    educationDetailSpinner.setSelection(educationDetailListIndex);
                    educationDetailListIndex = -1;
                } else {
                    educationDetailSpinner.setSelection(0);
                }
            }
        });

        // Follows the same rule as the education listener: the stored detail name is shown once
        // while the field is empty, then the selected item's text.
        educationDetailSpinner.setOnItemSelectedListener(new EducationSpinnerOnItemSelectedAdapter() {
            @Override
            public void onItemSelected(Spinner spinner) {
                if (TextUtils.isEmpty(educationDetailTextField.getText()) && !TextUtils.isEmpty(initEducationDetailName)) {
                    educationDetailTextField.setText(initEducationDetailName);
                    initEducationDetailName = null;
                } else {
                    educationDetailTextField.setText(spinner.getSelectedItem().toString());
                }
            }
        });

        // Attached inside setSpinnerAdapter, so it is only set when the education list is
        // non-empty. It copies the choice to the text field, revalidates the save button, and
        // flags an error while the placeholder item is selected.
        graduationSemesterSpinner.setOnItemSelectedListener(new EducationSpinnerOnItemSelectedAdapter() {
            @Override
            public void onItemSelected(Spinner spinner) {
                graduationSemesterTextField.setText(spinner.getSelectedItem().toString());
                validateAndToggleNextButton();

                if (graduationSemesterSpinner.getSelectedItem().toString().equals(graduationSemesterHeaderItem)) {
                    graduationSemesterSpinner.setErrorEnabled(true);
                } else {
                    graduationSemesterSpinner.setErrorEnabled(false);
                }
            }
        });
    }

    /**
     * Selects the first detail whose id equals the saved id. When none matches the selection is
     * left as it is.
     */
    private void setEducationDetailSpinner(List<EducationDetail> educationDetails, int savedEducationDetails) {
        for (int i = 0; i < educationDetails.size(); i++) {
            if (educationDetails.get(i).getId() == savedEducationDetails) {
                educationDetailSpinner.setSelection(i);
                break;
            }
        }
    }

    /**
     * Wires the save button, which must already be assigned by initializeView.
     */
    private void setListeners(View view) {

        progressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleAnalyticsHelper.trackEvent(getActivity(), "my_profile",
                        ImmutableMap.of("my_profile_action", "save"));
                KeyboardUtil.hideKeyboard(activity);

                final String coAddress = coAddressTextField.getText();
                final String street = streetAddressTextField.getText();
                final String zip = zipCodeTextField.getText();
                final String city = cityTextField.getText();
                final String phoneNumber = mobileNumberTextField.getText();
                final String email = emailTextField.getText();

                // -1 and "" stand for "nothing selected" when a spinner has no selected item.
                final int selectedEducationDetailId = educationDetailSpinner.getSelectedItem() == null ? -1 : ((EducationDetail) educationDetailSpinner.getSelectedItem()).getId();
                final int selectedGraduationSemesterId = graduationSemesterSpinner.getSelectedItem() == null ? -1 : ((GraduationSemester) graduationSemesterSpinner.getSelectedItem()).getId();
                final String selectedEducationName = educationSpinner.getSelectedItem() == null ? "" : ((Education) educationSpinner.getSelectedItem()).getName();
                final String selectedEducationDetailName = educationDetailSpinner.getSelectedItem() == null ? "" : ((EducationDetail) educationDetailSpinner.getSelectedItem()).getName();

                // Invalid fields stop the save, and no request or dialog starts.
                if (allFieldsAreValid()) {
                    if(!TextUtils.isEmpty(email) && !email.toLowerCase().equals(student.getEmail().toLowerCase())) {
                        didChangeEmail(email);
                    }
                    // The student is changed before the server answers. It reaches preferences
                    // only through onUpdateSuccess.
                    student.setCoAddress(coAddress);
                    student.setStreetAddress(street);
                    student.setZipCode(zip);
                    student.setCity(city);
                    student.setMobileNumber(phoneNumber);
                    student.setEmail(email);
                    student.setEducationDetailId(selectedEducationDetailId);
                    student.setGraduationSemesterId(selectedGraduationSemesterId);

                    // Empty names keep the student's existing names, so an empty spinner does not
                    // erase them.
                    if (!TextUtils.isEmpty(selectedEducationName)) {
                        student.setEducationName(selectedEducationName);
                    }
                    if (!TextUtils.isEmpty(selectedEducationDetailName)) {
                        student.setEducationDetailName(selectedEducationDetailName);
                    }

                    progressButton.showProgressBar();
                    // Stored in a field so onUpdateSuccess and onUpdateFailed can close it when
                    // the response arrives.
                    progressDialog = PopUpProgressDialog.getInstance(getActivity())
                            .setLoadingMessage(getString(R.string.profile_saving))
                            .setFailedMessage(getString(R.string.profile_save_error))
                            .setSuccessMessage(getString(R.string.profile_save_ok));
                    progressDialog.show();

                    ElderelApplication.getUserService().getAccessToken(new TokenDelegate() {
                        @Override
                        public void onGetAccessTokenSuccess(String accessToken) {
                            // Only need to update student/organization if schoolTextField has changed.
                            if (schoolTextField.isEdited()) {
                                // This request and saveProfile below are started together, and
                                // saveProfile does not wait for it. Only the saveProfile result
                                // reaches onResponseReceived. A failure here closes the dialog
                                // through onUpdateFailed.
                                ElderelApplication.getUserService().updateMemberOrganization(accessToken, schoolTextField.getSelectedOrganizationId(), new OnResponseReceivedListener() {
                                    @Override
                                    public void onResponseReceived(JSONObject jsonObject) {
                                        if (JsonHelper.statusSuccess(jsonObject)) {
                                            // Load cards such as student card and/or guest card
                                            if (JsonHelper.hasNotNullValue(jsonObject, "load_card")) {
                                                try {
                                                    boolean loadCards = jsonObject.getBoolean("load_card");
                                                    if (loadCards && getContext() != null) {
                                                        // Asks other screens to reload cards when the server
                                                        // sets "load_card" to true.
                                                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("refresh_cards_intent_filter"));
                                                    }
                                                } catch (JSONException e) {
                                                    Log.e(TAG, "Error parsing updateMemberOrganization response", e);
                                                }
                                            }
                                        } else {
                                            onUpdateFailed();
                                        }
                                    }
                                });
                            }

                            ElderelApplication.getUserService().saveProfile(accessToken, coAddress, street, zip, city, phoneNumber, email,
                                    selectedEducationDetailId, selectedGraduationSemesterId, MyProfileFragment.this);
                        }

                        @Override
                        public void onGetAccessTokenUnauthorized() {
                            onUpdateFailed();
                        }

                        @Override
                        public void onGetAccessTokenFail(String message) {
                            onUpdateFailed();
                        }
                    });
                }
            }

        });
    }

    /**
     * True only when every rule registered with validationManager in initializeView passes.
     */
    @Override
    protected boolean allFieldsAreValid() {
        return validationManager.validate();
    }

    /**
     * Looks up every view once and registers validation rules. Each rule is paired with
     * addButtonValidation, which is inherited, so edits affect the save button.
     */
    private void initializeView(View view) {
        backButton =  view.findViewById(R.id.backButton);
        addBackButtonClickListener(backButton, getActivity());

        studyInformationTitle = view.findViewById(R.id.studyInformationTitle);
        verifyStudentView = view.findViewById(R.id.verifyStudentButton);

        personTitleTextView = view.findViewById(R.id.personTitleTextView);
        personViewGroup = view.findViewById(R.id.personViewGroup);
        nameTextView = view.findViewById(R.id.nameTextView);
        personalIdentificationNumberTextView = view.findViewById(R.id.personTextView);
        initialsTextView = view.findViewById(R.id.nameCircleTextView);
        pendingChangeEmail = view.findViewById(R.id.pendingChangeEmail);
        valueTextView = view.findViewById(R.id.valueTextView);

        scrollView = view.findViewById(R.id.myProfileScrollView);
        progressBar = view.findViewById(R.id.progressBar);

        profileErrorView = view.findViewById(R.id.profileErrorView);
        profileErrorLogOutButton = view.findViewById(R.id.profileErrorLogOutButton);

        emptyStateTextView = view.findViewById(R.id.emptyStateTextView);

        orderCardView = view.findViewById(R.id.orderCardView);
        orderCardOverlayView = view.findViewById(R.id.orderCardOverlayView);
        orderCardTitle = view.findViewById(R.id.orderCardTitle);

        mobileNumberTextField = view.findViewById(R.id.mobileNumberTextField);
        emailTextField = view.findViewById(R.id.emailTextField);

        zipCodeTextField = view.findViewById(R.id.zipCodeTextField);
        cityTextField = view.findViewById(R.id.cityTextField);
        streetAddressTextField = view.findViewById(R.id.streetAddressTextField);
        coAddressTextField = view.findViewById(R.id.coAddressTextField);

        educationSpinner = view.findViewById(R.id.educationSpinner);
        schoolTextField = view.findViewById(R.id.schoolTextField);
        educationTextField = view.findViewById(R.id.educationTextField);
        educationDetailSpinner = view.findViewById(R.id.educationDetailSpinner);
        educationDetailTextField = view.findViewById(R.id.educationDetailTextField);

        graduationSemesterSpinner = view.findViewById(R.id.graduationSemesterSpinner);
        graduationSemesterTextField = view.findViewById(R.id.graduationSemesterTextField);

        // The mobile-number rule depends on the current country setting.
        if (CountryUtil.isCurrentCountryPl()) {
            validationManager.mobileNumberPl(mobileNumberTextField);
        } else {
            validationManager.mobileNumber(mobileNumberTextField);
        }
        addButtonValidation(mobileNumberTextField);

        validationManager.email(emailTextField);
        addButtonValidation(emailTextField);

        validationManager.zipCode(zipCodeTextField);
        addButtonValidation(zipCodeTextField);

        validationManager.postalCity(cityTextField);
        addButtonValidation(cityTextField);

        validationManager.streetAddress(streetAddressTextField);
        addButtonValidation(streetAddressTextField);
        // Sets keyboard actions in this field order, moving focus from mobile number through to
        // street address.
        setImeActions(Arrays.asList(
                mobileNumberTextField,
                emailTextField,
                zipCodeTextField,
                cityTextField,
                streetAddressTextField));

        // The c/o field has no validation rule and only takes part in button validation.
        addButtonValidation(coAddressTextField);
        // The "add c/o" link hides itself, shows the c/o field and chains focus to it from the
        // street field. populateView repeats these steps when a saved c/o address exists.
        streetAddressTextField.toggleRightTextView(true, getString(R.string.localized_add_co_field), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                streetAddressTextField.toggleRightTextView(false, null, null);
                coAddressTextField.setVisibility(View.VISIBLE);
                streetAddressTextField.setNextFocusDownView(coAddressTextField.getTextInputEditText());
                coAddressTextField.setFieldActionDone();
            }
        });

        educationTextField.setSpinner(getActivity(), educationSpinner);
        addButtonValidation(educationTextField);

        educationDetailTextField.setSpinner(getActivity(), educationDetailSpinner);
        addButtonValidation(educationDetailTextField);

        graduationSemesterTextField.setSpinner(getActivity(), graduationSemesterSpinner);
        graduationSemesterTextField.toggleRightImage(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() == null) {
                    return;
                }
                GoogleAnalyticsHelper.trackEvent(getActivity(), "graduation_semester_help",
                        ImmutableMap.of("screen_name", "My profile screen"));
                AlertUtil.showAlert(getActivity(), getString(R.string.localized_alert_title_graduationSemesterInfo),
                        getString(R.string.localised_alert_msg_graduationSemesterInfo));
            }
        });
        addButtonValidation(graduationSemesterTextField);

        // progressButton is an inherited field, and setListeners and the response handlers depend
        // on this assignment.
        progressButton = view.findViewById(R.id.buttonSaveMyProfile);

        // Tapping the empty-state text retries the whole profile load.
        emptyStateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getProfile();
            }
        });

        profileErrorLogOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logOut();
            }
        });

        view.findViewById(R.id.logOutButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logOut();
            }
        });
    }

    /**
     * Asks for confirmation first. The confirm button logs out through the hosting activity and
     * closes this screen, and the cancel button only closes the alert.
     */
    private void logOut() {
        AlertUtil.showAlert(getActivity(), getString(R.string.localized_log_out), getString(R.string.localized_assure_log_out), getString(R.string.localized_log_out),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        GoogleAnalyticsHelper.trackEvent(getActivity(), "my_profile",
                                ImmutableMap.of("my_profile_action", "log_out"));
                        ((SlidingContentActivity) activity).logOut();
                        dismiss();
                    }
                }, getString(R.string.localized_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Copies the student's stored values into the fields. Initials are built from the first
     * letters of the first and last names, for example "Anna" and "Berg" give "AB", and are only
     * set when both names are non-null.
     */
    protected void populateView() {
        emailTextField.setText(student.getEmail());
        cityTextField.setText(student.getCity());
        zipCodeTextField.setText(student.getZipCode());
        streetAddressTextField.setText(student.getStreetAddress());
        mobileNumberTextField.setText(student.getMobileNumber());
        nameTextView.setText(student.getFullName());
        if (student.getFirstName() != null && student.getLastName() != null) {
            String initials = student.getFirstName().charAt(0) + "" + student.getLastName().charAt(0) + "";
            initialsTextView.setText(initials);
        }
        setPersonalIdentificationNumberLabel(student);

        // Fill in co-address if not empty
        if (!TextUtils.isEmpty(student.getCoAddress())) {
            coAddressTextField.setText(student.getCoAddress());
            streetAddressTextField.toggleRightTextView(false, null, null);
            coAddressTextField.setVisibility(View.VISIBLE);
            streetAddressTextField.setNextFocusDownView(coAddressTextField.getTextInputEditText());
            coAddressTextField.setFieldActionDone();
        }
    }

    /**
     * Protected so subclasses can change how the identification number is shown.
     */
    protected void setPersonalIdentificationNumberLabel(Student student) {
        personalIdentificationNumberTextView.setText(student.getPersonalIdentificationNumber());
    }

    /**
     * Called with the raw user JSON after it is saved to preferences and before student is read
     * back.
     */
    protected void didGetProfile(final JSONObject profileJson) {
        // Do nothing, override to do something.
    }
}

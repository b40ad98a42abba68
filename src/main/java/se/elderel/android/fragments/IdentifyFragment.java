/*
 * Runs the login screen, where the user identifies with a personal identity number, logs in with
 * email and password, or starts an external e-ID app flow. Identity-number and email logins are
 * POSTed to the node API. The response either saves a token and opens the card tab, or goes on to
 * the next form step. The e-ID flow spans two lifecycle points: a click stores an auth reference
 * and opens the external app, and a later onResume with that reference set polls the result and
 * routes on its "next" value. logInWithPin decides which fields are shown, which request is sent
 * and which validation applies.
 */
package se.elderel.android.fragments;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.common.collect.ImmutableMap;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.BaseActivity;
import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.adapter.LanguageAdapter;
import se.elderel.android.classes.APIEndPoints;
import se.elderel.android.classes.service.frejaeid.FrejaEIDService;
import se.elderel.android.classes.service.frejaeid.OnFrejaGetAuthSuccess;
import se.elderel.android.classes.service.frejaeid.OnFrejaGetMonitoredDataSuccess;
import se.elderel.android.classes.service.frejaeid.OnFrejaTaskFailed;
import se.elderel.android.classes.service.frejaeid.OnFrejaTaskInterrupted;
import se.elderel.android.helper.AlertUtil;
import se.elderel.android.helper.ErrorHelper;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.IntentHelper;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.LocaleService;
import se.elderel.android.helper.PersonNumber;
import se.elderel.android.helper.SkHtmlSpanner;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.ValidatorUtil;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.helper.api.ParcelableNameValuePair;
import se.elderel.android.helper.util.KeyboardUtil;
import se.elderel.android.interfaces.OnTaskCompletedListener;
import se.elderel.android.interfaces.TabFragment;
import se.elderel.android.networking.ApiError;
import se.elderel.android.networking.ApiListener;
import se.elderel.android.networking.JsonObjectRequest;
import se.elderel.android.validation.ValidationManager;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.ViewPagerAdapter;
import se.elderel.android.view.text.StukTextField;

/**
 * Implements View.OnClickListener so one shared onClick handles both the proceed button and the
 * e-ID button. The TabFragment hooks let the pager refresh analytics, the spinner and the texts
 * each time this tab is shown.
 */
public class IdentifyFragment extends SuperFormFragment implements View.OnClickListener, TabFragment {
    private static final String TAG = "IdentifyFragment";

    /**
     * Rules attached to the identity number, email and password fields in addListeners, each
     * paired with addButtonValidation.
     */
    protected ValidationManager validationManager = new ValidationManager();
    private Spinner languageSpinner;
    /**
     * Set to true by the first completed locale change and never reset, so only that first
     * completion is ignored.
     */
    private boolean isSpinnerOpened = false;
    private TextView welcomeTextView;
    private StukTextField personNumberTextField;
    private StukTextField passwordTextField;
    private StukTextField emailTextField;
    private TextView loginWithEmailTextView;
    private CustomFontTextView dividerTextView;
    /**
     * Whether the identity number field currently uses text input instead of phone input; flipped
     * each time its right-hand icon is tapped.
     */
    private boolean alphabetKeyboard = false;
    /**
     * True for identity-number mode and false for email/password mode. It chooses the request sent
     * in onClick, the check in allFieldsAreValid and which fields initializeView's toggle shows.
     */
    private boolean logInWithPin = true;
    private View loginWithFrejaEidButton;
    private View frejaInfoViewWrapper;
    private View aboutFrejaEidHeader;
    private ImageView aboutFrejaArrowImageView;
    private TextView aboutFrejaEidTextView;
    private TextView whatIsFrejaEidHeaderTextView;
    private TextView whatIsFrejaEidTextView;
    private TextView getFrejaEidHeaderTextView;
    private TextView getFrejaEidTextView;
    private ProgressBar frejaEidProgressBar;
    private TextView loginWithFrejaEidButtonText;
    private View frejaEidIcon;
    private ScrollView scrollView;
    /**
     * Supplies the language list index for the spinner and performs locale changes when a language
     * is picked.
     */
    private final LocaleService localeService = new LocaleService();

    private ImageButton closeButton;
    private TextView titleTextView;

    /**
     * Captured in onCreateView; the callbacks below cast it to SlidingContentActivity or
     * BaseActivity to switch screens.
     */
    private Activity activity;
    /**
     * Captured in onAttach, so it is set before onCreateView and any request callback; also cast
     * to SlidingContentActivity to show dialog fragments.
     */
    private Context context;

    /**
     * Created in onCreateView from activity, so it exists before setLocalizedTexts and before any
     * onResume polls with it.
     */
    private FrejaEIDService frejaEIDService;
    /**
     * Non-null only while an e-ID authentication is pending. It is set when getAuthRef succeeds
     * and cleared on success, failure, interruption or app-unavailable, so onResume polls at most
     * once per reference.
     */
    private String frejaEidAuthRef;

    /**
     * Turns the HTML-formatted info strings into styled, linkable text in setLocalizedTexts.
     */
    private SkHtmlSpanner htmlSpanner;

    /**
     * Factory kept so callers create the fragment without arguments.
     */
    public static IdentifyFragment newInstance() {
         return new IdentifyFragment();
    }

    /**
     * Unregisters the link receiver registered in onResume, so link taps are only tracked while
     * the fragment is in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(linkClickReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The receiver listens for the local "TextBroadCastLinkHandler.Intent_filter" action that
        // carries the tapped URL in an extra.
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity())
                    .registerReceiver(linkClickReceiver,
                            new IntentFilter("TextBroadCastLinkHandler.Intent_filter"));
        }

        // A pending reference means the user is returning from the external e-ID app, so the
        // result is polled now while the button shows progress.
        if (frejaEidAuthRef != null) {
            toggleButton(loginWithFrejaEidButtonText, frejaEidProgressBar, frejaEidIcon, true);

            frejaEIDService.getMonitoredData(frejaEidAuthRef,
                new OnFrejaGetMonitoredDataSuccess() {
                    @Override
                    public void onFrejaGetMonitoredDataSuccess(JSONObject registerMemberInfo,
                                                               JSONObject frejaMemberValues) {
                        toggleButton(loginWithFrejaEidButtonText, frejaEidProgressBar, frejaEidIcon,
                                false);
                        // Cleared before any routing so a later resume cannot poll the same
                        // reference again.
                        frejaEidAuthRef = null;

                        // The activity may have gone away while polling; with no host there is no
                        // screen to switch to, so the result is dropped.
                        if (getActivity() == null || getActivity().isDestroyed()) {
                            return;
                        }

                        try {
                            // A missing "next" key makes getString throw JSONException, which the
                            // catch below turns into the default error alert.
                            String nextStep = registerMemberInfo.getString("next");
                            switch (nextStep) {
                                case "login":
                                    // When "tokens" is absent or null nothing is saved and no
                                    // alert is shown, but the fragment is still dismissed below.
                                    if(JsonHelper.hasNotNullValue(registerMemberInfo, "tokens")){
                                        JSONObject tokens = registerMemberInfo.getJSONObject("tokens");
                                        // Only a token object that hasAccessToken accepts is
                                        // saved; otherwise the default e-ID error is shown.
                                        if (ElderelApplication.getUserService().hasAccessToken(tokens)) {
                                            ElderelApplication.getUserService().saveAccessToken(tokens);

                                            if (getContext() != null) {
                                                // The "intent_filter.log_in" local broadcast lets
                                                // other registered receivers react to the new login.
                                                final Intent intent = new Intent("intent_filter.log_in");
                                                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                                            }

                                            ((SlidingContentActivity) activity).showCardFragment(ViewPagerAdapter.SHOW_CARD_TAB_INDEX);
                                            GoogleAnalyticsHelper.trackEvent(getActivity(), "freja_eid_login_success");
                                        } else {
                                            frejaTaskFailed(frejaEIDService.getDefaultErrorMessage());
                                        }
                                    }

                                    // Runs for every "login" outcome, including the failed-token
                                    // case, so this screen closes either way.
                                    dismiss();
                                    break;
                                case "apply":
                                    // Apply form parameters come from the server response, then
                                    // the e-ID member values are added before ApplyFragment
                                    // receives them.
                                    ArrayList<ParcelableNameValuePair> nameValuePairs = populateApplyParameters(registerMemberInfo);
                                    frejaEIDService.addFrejaMemberData(nameValuePairs, frejaMemberValues);
                                    ((SlidingContentActivity) context).showDialogFragment(ApplyFragment.newInstance(nameValuePairs));
                                    GoogleAnalyticsHelper.trackEvent(getActivity(), "freja_eid_apply_success");
                                    break;
                                case "activate":
                                    // Same enrichment as apply; the false flag is passed through
                                    // to ActivateFragment unchanged.
                                    ArrayList<ParcelableNameValuePair> activateNameValuePairs = populateActivateParameters(registerMemberInfo);
                                    frejaEIDService.addFrejaMemberData(activateNameValuePairs, frejaMemberValues);
                                    ((SlidingContentActivity) context).showDialogFragment(ActivateFragment.newInstance(activateNameValuePairs, false));
                                    GoogleAnalyticsHelper.trackEvent(getActivity(), "freja_eid_apply_success");
                                    break;
                                case "certificate":
                                    // The certificate step starts from an empty list and fills it
                                    // only with what parseMember extracts from the response.
                                    ArrayList<ParcelableNameValuePair> certificateNameValuePairs = new ArrayList<>();
                                    parseMember(certificateNameValuePairs, registerMemberInfo);
                                    frejaEIDService.addFrejaMemberData(certificateNameValuePairs, frejaMemberValues);
                                    ((SlidingContentActivity) context).showDialogFragment(UploadStudyCertificateFragment.newInstance(certificateNameValuePairs));
                                    GoogleAnalyticsHelper.trackEvent(getActivity(), "freja_eid_apply_success");
                                    break;
                                // PendingFragment gets true whenever the response has a "thanks"
                                // key, whatever its value.
                                case "pending":
                                    ((SlidingContentActivity) context).showDialogFragment(PendingFragment.getInstance(registerMemberInfo.has("thanks")));
                                    GoogleAnalyticsHelper.trackEvent(getActivity(), "freja_eid_apply_success");
                                    break;
                                default:
                                    // An unknown step is logged with its value and shown to the
                                    // user as the default e-ID error.
                                    Log.e(TAG, "Invalid superform step: " + nextStep);
                                    frejaTaskFailed(frejaEIDService.getDefaultErrorMessage());
                            }
                        } catch (JSONException e) {
                            Log.e(TAG, "Error parsing json", e);
                            frejaTaskFailed(frejaEIDService.getDefaultErrorMessage());
                        }

                    }
                },
                new OnFrejaTaskInterrupted() {
                    @Override
                    public void onFrejaTaskInterrupted() {
                        // An interruption only resets the button and reference; unlike failures it
                        // shows no alert and sends no error event.
                        Log.e(TAG, "onFrejaTaskInterrupted");
                        frejaTaskDone();
                    }
                },
                new OnFrejaTaskFailed() {
                    @Override
                    public void onTaskFailed(String errorMessage) {
                        Log.e(TAG, "Freja monitor error");
                        frejaTaskFailed(errorMessage);
                    }
                });
        }
    }

    /**
     * Used when opening the e-ID app's redirect URI throws. It resets the flow state and shows an
     * alert titled with the login message instead of the generic error alert.
     */
    private void frejaAppUnavailable(final String title, final String error) {
        GoogleAnalyticsHelper.trackEvent(getActivity(), "freja_eid_app_not_installed");
        frejaTaskDone();
        AlertUtil.showAlert(getContext(), title, error);
    }

    /**
     * Shared end of every e-ID failure path: sends the error event, resets the button and pending
     * reference, then shows the message.
     */
    private void frejaTaskFailed(final String error) {
        GoogleAnalyticsHelper.trackEvent(getActivity(), "freja_eid_error");
        frejaTaskDone();
        AlertUtil.showErrorAlert(getContext(), error);
    }

    /**
     * Hides the e-ID progress and clears the pending reference so the next onResume does not poll.
     */
    private void frejaTaskDone() {
        toggleButton(loginWithFrejaEidButtonText, frejaEidProgressBar, frejaEidIcon, false);
        frejaEidAuthRef = null;
    }

    /**
     * Keeps the attach-time context for the alerts and dialog switching done in request callbacks.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Activity and service are created before setLocalizedTexts runs, because that method
        // calls frejaEIDService.setLocalizedMessages.
        activity = getActivity();
        frejaEIDService = new FrejaEIDService(activity);
        htmlSpanner = new SkHtmlSpanner();

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_landing_form, container, false);

        googleAnalyticsTrackView("Login screen");
        // Must run first: addListeners and setLocalizedTexts dereference the views this method
        // assigns.
        initializeView(view);
        addListeners();
        setLocalizedTexts();
        // Pan mode keeps the focused field visible above the keyboard without resizing the layout.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Any touch on the scroll area hides the keyboard; returning false leaves the event
        // unconsumed so scrolling still works.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtil.hideKeyboard(activity, v);
                return false;
            }
        });

        return view;
    }

    @Override
    public void onClick(View v) {
        // Both clickable targets share this handler; any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.nextButton:
                KeyboardUtil.hideKeyboard(activity);

                if (logInWithPin) {
                    // All whitespace is stripped before completion, for example "12 34 56" becomes
                    // "123456", then PersonNumber.completePersonNumber builds the value sent.
                    String personNumber = PersonNumber.completePersonNumber(
                            personNumberTextField.getText().replaceAll("\\s",""));
                    // Progress stays visible until onLoginResponseReceived or onError hides it.
                    progressButton.showProgressBar();
                    // Attaches the sent identity number to crash reports as a custom key.
                    FirebaseCrashlytics.getInstance().setCustomKey("personNumber", personNumber);

                    ContentValues values = new ContentValues();
                    values.put("personal_identification_number", personNumber);
                    String url = APIEndPoints.getNodeApiUrl("/member/identify");
                    ApiListener<JSONObject> listener = new ApiListener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // Focus is cleared before routing so the field's focus handling does
                            // not act on the next screen.
                            personNumberTextField.clearFocus();
                            onLoginResponseReceived(response);
                        }

                        @Override
                        public void onError(ApiError error) {
                            // Network and API errors are shown with the error's own message, or a
                            // default taken from context.
                            progressButton.hideProgressBar();
                            AlertUtil.showErrorAlert(context, error.getMessageWithDefault(context));
                        }
                    };
                    // The identity number goes as a POST value; the listener above receives the
                    // parsed JSON or the error.
                    new JsonObjectRequest("POST", url, null,
                            values, listener).execute();
                } else {
                    String email = emailTextField.getText();
                    String password = passwordTextField.getText();
                    progressButton.showProgressBar();

                    ContentValues values = new ContentValues();
                    values.put("email", email);
                    values.put("password", password);
                    String url = APIEndPoints.getNodeApiUrl("/login/email");

                    ApiListener<JSONObject> listener = new ApiListener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // A null body is treated as a generic failure.
                            if (response == null) {
                                progressButton.hideProgressBar();
                                AlertUtil.showErrorAlert(context);
                            } else {
                                // A response carrying an access token counts as success. Anything
                                // else is treated as an error body whose message is chosen by the
                                // stored locale.
                                if (ElderelApplication.getUserService().hasAccessToken(response)) {
                                    progressButton.hideProgressBar();
                                    ElderelApplication.getUserService().saveAccessToken(response);

                                    // Token is saved before the card tab opens and before the
                                    // log-in broadcast, so both see the logged-in state.
                                    GoogleAnalyticsHelper.trackEvent(activity, "login");
                                    ((SlidingContentActivity) activity).showCardFragment();

                                    if (getContext() != null) {
                                        final Intent intent = new Intent("intent_filter.log_in");
                                        LocalBroadcastManager.getInstance(getContext())
                                            .sendBroadcast(intent);
                                    }
                                } else {
                                    progressButton.hideProgressBar();
                                    String errorMsg = ErrorHelper.getMessageByLocale(response,
                                        ElderelApplication.getPreferencesHandler().getLocale());

                                    AlertUtil.showErrorAlert(context, errorMsg);
                                }
                            }
                        }

                        @Override
                        public void onError(ApiError error) {
                            progressButton.hideProgressBar();
                            AlertUtil.showErrorAlert(context, error.getMessageWithDefault(context));
                        }
                    };
                    new JsonObjectRequest("POST", url, null,
                            values, listener).execute();
                }
                break;

            case R.id.loginWithFrejaEidButton:
                GoogleAnalyticsHelper.trackEvent(getActivity(), "freja_eid_click");
                // The button shows progress while the auth reference is fetched and is reset in
                // either callback.
                toggleButton(loginWithFrejaEidButtonText, frejaEidProgressBar, frejaEidIcon, true);
                frejaEIDService.getAuthRef(
                    new OnFrejaGetAuthSuccess() {
                        @Override
                        public void onFrejaGetAuthSuccess(String redirectUri, String authRef) {
                            toggleButton(loginWithFrejaEidButtonText, frejaEidProgressBar,
                                         frejaEidIcon, false);
                            // Stored before the external app opens so that onResume, when the user
                            // returns, knows to poll for this reference.
                            frejaEidAuthRef = authRef;

                            try {
                                // Any exception thrown while opening the redirect URI goes to
                                // frejaAppUnavailable, which also clears the stored reference.
                                IntentHelper.openAppUrl(
                                    getContext(),
                                    redirectUri
                                );
                            } catch (Exception e) {
                                frejaAppUnavailable(frejaEIDService.getFrejaLoginMessage(),
                                        frejaEIDService.getFrejaEidAppUnavailableMessage());
                            }
                        }
                    },
                    new OnFrejaTaskFailed() {
                        @Override
                        public void onTaskFailed(final String errorMessage) {
                            Log.e(TAG, "freja getAuthRef onTaskFailed");
                            frejaTaskFailed(errorMessage);
                        }
                    }
                );
                break;
        }
    }

    /**
     * Hides progress first. A success status routes through goToNextScreen with the response's
     * "next" step, otherwise parseErrorMessage shows the server error; a null or unparseable
     * response shows a generic alert.
     */
    private void onLoginResponseReceived(JSONObject response) {
        progressButton.hideProgressBar();

        if (response != null) {
            try {
                if (JsonHelper.statusSuccess(response)) {
                    String nextStep = response.getString("next");
                    goToNextScreen(activity, nextStep, response);
                } else {
                    parseErrorMessage(response, activity);
                }
            } catch (JSONException e) {
                Log.e(TAG, "Error parsing identify response", e);
                AlertUtil.showErrorAlert(activity);
            }
        } else {
            AlertUtil.showErrorAlert(activity);
        }
    }

    /**
     * Re-syncs the spinner with the stored language preference each time the tab is shown. It
     * re-localizes only when attached, because setLocalizedTexts reads resources.
     */
    @Override
    public void onTabSelected() {
        googleAnalyticsTrackView("Login screen");
        if (languageSpinner != null) {
            int index = localeService.getIndexOfPreferredLanguage(ElderelApplication.getPreferencesHandler());
            languageSpinner.setSelection(index);
        }

        if (isAdded()) {
            setLocalizedTexts();
        }
    }

    /**
     * No action when the already-selected tab is chosen again.
     */
    @Override
    public void onTabReSelected() {

    }

    /**
     * Reports that this screen wants no tabs.
     */
    @Override
    public boolean shouldShowTabs() {
        return false;
    }

    /**
     * Reports that this screen wants no action bar.
     */
    @Override
    public boolean shouldShowActionBar() {
        return false;
    }

    /**
     * Rereads every visible string from the current resources; it is called on creation, on tab
     * selection and after a language change completes. The two info texts are format strings
     * filled with fixed URLs, and linkClickReceiver compares against the same URLs, so both places
     * must stay in step.
     */
    private void setLocalizedTexts() {
        progressButton.setButtonText(getResources().getString(R.string.localized_proceed_button));

        personNumberTextField.setHint(getResources().getString(R.string.localized_person_number_hint_text));
        titleTextView.setText(R.string.localized_superform_login_title);
        welcomeTextView.setText(getString(R.string.localized_welcome_text));
        dividerTextView.setText(getString(R.string.localized_or));
        aboutFrejaEidTextView.setText(R.string.aboutFrejaEid);
        whatIsFrejaEidHeaderTextView.setText(R.string.whatIsFrejaEidHeader);
        getFrejaEidHeaderTextView.setText(R.string.getFrejaEidHeader);

        whatIsFrejaEidTextView.setText(htmlSpanner.fromHtml(
                String.format(getResources().getString(
                                R.string.whatIsFrejaEidText),
                        "https://frejaeid.com/"
                )
        ));
        getFrejaEidTextView.setText(htmlSpanner.fromHtml(String.format(getResources().getString(R.string.getFrejaEidText),
                        "https://play.google.com/store/apps/details?id=com.verisec.mobile.frejaeid"
                )
        ));
        loginWithFrejaEidButtonText.setText(getResources().getString(R.string.loginWithFrejaEid));

        // Lets the service refresh its own messages so later e-ID alerts use the new language.
        frejaEIDService.setLocalizedMessages();
    }

    /**
     * Wires clicks, the info-panel toggle, the keyboard switch, validation and the language
     * spinner; it needs the views from initializeView.
     */
    private void addListeners() {
        progressButton.setOnClickListener(this);
        loginWithFrejaEidButton.setOnClickListener(this);

        addBackButtonClickListener(closeButton, getActivity());
        aboutFrejaEidHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel toggles on its current visibility: GONE opens it with an up arrow, any
                // other state closes it with a down arrow.
                int defaultVisibility = frejaInfoViewWrapper.getVisibility();
                GoogleAnalyticsHelper.trackEvent(getActivity(), "freja_eid_about_toggle");

                if (defaultVisibility == View.GONE) {
                    frejaInfoViewWrapper.setVisibility(View.VISIBLE);

                    if (getActivity() != null) {
                        aboutFrejaArrowImageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_keyboard_arrow_up_black_24dp));
                    }
                } else {
                    frejaInfoViewWrapper.setVisibility(View.GONE);

                    if (getActivity() != null) {
                        aboutFrejaArrowImageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_keyboard_arrow_down_black_24dp));
                    }
                }
            }
        });
        // The keyboard-switch icon is installed on the first focus change only, guarded by
        // isRightViewVisible, so the click listener is not added again on later focus changes.
        personNumberTextField.addOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!personNumberTextField.isRightViewVisible()) {
                    personNumberTextField.setRightImageDrawable(R.drawable.ic_keyboard_abc_24dp);
                    personNumberTextField.setRightImageTint(Color.BLACK);

                    personNumberTextField.toggleRightImage(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each tap swaps between text and phone input and shows the icon for
                            // the other mode.
                            if (!alphabetKeyboard) {
                                personNumberTextField.setInputType("text");
                                personNumberTextField.setRightImageDrawable(R.drawable.ic_keyboard_123_24dp);
                            } else {
                                personNumberTextField.setInputType("phone");
                                personNumberTextField.setRightImageDrawable(R.drawable.ic_keyboard_abc_24dp);
                            }
                            alphabetKeyboard = !alphabetKeyboard;
                        }
                    });
                }
            }
        });

        personNumberTextField.setFieldActionDone();
        // Each field gets its validator and then button validation, so the proceed button follows
        // the fields' state.
        validationManager.personNumber(personNumberTextField);
        addButtonValidation(personNumberTextField);
        validationManager.email(emailTextField);
        addButtonValidation(emailTextField);
        validationManager.password(passwordTextField);
        addButtonValidation(passwordTextField);

        // The adapter and the selection index use the same language list, so spinner positions map
        // directly onto languages.
        final List<LocaleService.Language> languages = LocaleService.getAllLanguages();
        final int index = localeService.getIndexOfPreferredLanguage(
            ElderelApplication.getPreferencesHandler()
        );
        LanguageAdapter adapter = new LanguageAdapter();
        adapter.setLanguages(languages);
        languageSpinner.setAdapter(adapter);
        languageSpinner.setSelection(index);

        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes the same list given to the adapter.
                final LocaleService.Language selectedLanguage = languages.get(position);
                localeService.changeLocale(getActivity(), selectedLanguage.getLanguageCode(),
                    new OnTaskCompletedListener() {
                        @Override
                        public void onTaskCompleted() {
                            // skip the first callback
                            if (!isSpinnerOpened) {
                                isSpinnerOpened = true;
                                return;
                            }

                            // The fragment may have been detached by the time the locale change
                            // completes, and setLocalizedTexts needs resources.
                            if (!isAdded()) {
                                return;
                            }

                            setLocalizedTexts();
                            // Logs the chosen language after the texts are refreshed.
                            TrackGAForLanguage(selectedLanguage.getLanguageCode());

                            // Lets the host activity react to the locale change.
                            if (getActivity() != null) {
                                ((BaseActivity) getActivity()).didChangeLocale();
                            }
                        }
                    });


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Sends close events, then either dismisses and re-applies the action-bar policy when the
     * current tab is not the card tab, or passes back to the activity's own handling.
     */
    @Override
    protected void onBackPressed(Activity activity) {
        GoogleAnalyticsHelper.trackEvent(getActivity(), "login_screen_close");
        GoogleAnalyticsHelper.trackScreenView(getActivity(), "Discounts screen");

        if (((BaseActivity) activity).getCurrentTabPosition() != ViewPagerAdapter.SHOW_CARD_TAB_INDEX) {
            dismiss();
            ((SlidingContentActivity) activity).applyActionBarPolicyOnCurrentTab();
        } else {
            activity.onBackPressed();
        }
    }

    /**
     * Mode-dependent check. In identity mode the raw field text must be a valid identity number;
     * in email mode the password length must be valid and the email non-empty, with no email
     * format check here.
     */
    @Override
    protected boolean allFieldsAreValid() {
        if (logInWithPin) {
            return ValidatorUtil.isValidPersonNumber(personNumberTextField.getText());
        } else {
            return ValidatorUtil.isValidPasswordLength(passwordTextField.getText()) && !TextUtils.isEmpty(emailTextField.getText());
        }
    }

    /**
     * Lowercases the code before sending, for example "SV" becomes "sv", so events group by one
     * spelling.
     */
    private void TrackGAForLanguage(String languageCode){
        languageCode = languageCode.toLowerCase();
        GoogleAnalyticsHelper.trackEvent(getActivity(),
            "change_language",
            ImmutableMap.of("screen_name", "Login screen", "language", languageCode)
        );
    }

    /**
     * Starts the identity number field empty.
     */
    private void setPersonNumberSelected() {
        personNumberTextField.setText("");
    }

    /**
     * Binds every view field and sets up the mode toggle and info-panel animation. Nothing else
     * may touch these fields before it runs.
     */
    private void initializeView(View view) {
        progressButton = view.findViewById(R.id.nextButton);
        languageSpinner = view.findViewById(R.id.languageSpinner);
        titleTextView = view.findViewById(R.id.textView);
        closeButton = view.findViewById(R.id.closeButton);
        welcomeTextView = view.findViewById(R.id.welcomeTextView);
        dividerTextView = view.findViewById(R.id.customFontTextView2);
        loginWithFrejaEidButton = view.findViewById(R.id.loginWithFrejaEidButton);
        frejaEidProgressBar = view.findViewById(R.id.frejaEidProgressBar);
        loginWithFrejaEidButtonText = view.findViewById(R.id.loginWithFrejaEidButtonText);
        frejaEidIcon = view.findViewById(R.id.frejaEidIcon);
        scrollView = view.findViewById(R.id.scrollView);
        aboutFrejaEidHeader = view.findViewById(R.id.aboutFrejaEidHeader);
        aboutFrejaArrowImageView = view.findViewById(R.id.aboutFrejaArrowImageView);
        aboutFrejaEidTextView = view.findViewById(R.id.aboutFrejaEidTextView);
        frejaInfoViewWrapper = view.findViewById(R.id.frejaInfoViewWrapper);
        whatIsFrejaEidHeaderTextView = view.findViewById(R.id.whatIsFrejaEidHeaderTextView);
        whatIsFrejaEidTextView = view.findViewById(R.id.whatIsFrejaEidTextView);
        getFrejaEidHeaderTextView = view.findViewById(R.id.getFrejaEidHeaderTextView);
        getFrejaEidTextView = view.findViewById(R.id.getFrejaEidTextView);

        loginWithEmailTextView = view.findViewById(R.id.loginWithEmailTextView);
        personNumberTextField = view.findViewById(R.id.personNumberTextField);
        emailTextField = view.findViewById(R.id.emailTextField);
        passwordTextField = view.findViewById(R.id.passwordTextField);
        // The password field masks its input.
        passwordTextField.setPasswordEntry();

        View loginWithEmailButton = view.findViewById(R.id.loginWithEmailButton);

        loginWithEmailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the mode. In email mode the identity views become INVISIBLE, not
                // GONE, so they keep their layout space.
                logInWithPin = !logInWithPin;

                if (logInWithPin) {
                    personNumberTextField.setFieldActionDone();
                    personNumberTextField.setVisibility(View.VISIBLE);
                    welcomeTextView.setVisibility(View.VISIBLE);
                    emailTextField.setVisibility(View.GONE);
                    passwordTextField.setVisibility(View.GONE);
                    loginWithEmailTextView.setText(getResources().getString(R.string.log_in_with_email));
                } else {
                    passwordTextField.setFieldActionDone();
                    personNumberTextField.setVisibility(View.INVISIBLE);
                    welcomeTextView.setVisibility(View.INVISIBLE);
                    emailTextField.setVisibility(View.VISIBLE);
                    passwordTextField.setVisibility(View.VISIBLE);
                    loginWithEmailTextView.setText(getResources().getString(R.string.log_in_with_pin));
                }
            }
        });

        LinearLayout frejaInfoWrapper = view.findViewById(R.id.frejaTextWrapper);

        // Animates the info panel's show and hide; once the panel's own transition ends, the
        // scroll view is scrolled down so the expanded text comes into view.
        frejaInfoWrapper.setLayoutTransition(new LayoutTransition());
        frejaInfoWrapper.getLayoutTransition().addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {

            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                // Only the info panel's transition triggers the scroll; other child changes are
                // ignored.
                if (view.getId() == R.id.frejaInfoViewWrapper) {
                    ViewUtil.scrollDownDelayed(scrollView);
                }
            }
        });

        closeButton.setImageResource(R.drawable.ic_close_black_24dp);

        // Makes the links inside the HTML info texts tappable.
        whatIsFrejaEidTextView.setMovementMethod(LinkMovementMethod.getInstance());
        getFrejaEidTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // The proceed button starts disabled until validation enables it, and the identity field
        // starts empty.
        progressButton.setDisabledState();
        setPersonNumberSelected();
    }

    /**
     * Counts link taps only while the info panel is expanded, matching the URL extra against the
     * two fixed URLs used in setLocalizedTexts. Objects.equals also copes with a missing extra,
     * and any other URL is ignored.
     */
    private final BroadcastReceiver linkClickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (frejaInfoViewWrapper.getVisibility() != View.VISIBLE) {
                return;
            }

            if (Objects.equals(intent.getStringExtra("TextBroadCastLinkHandler.url"), "https://frejaeid.com/")) {
                GoogleAnalyticsHelper.trackEvent(getActivity(), "freja_eid_read_more");
            } else if (Objects.equals(intent.getStringExtra("TextBroadCastLinkHandler.url"), "https://play.google.com/store/apps/details?id=com.verisec.mobile.frejaeid")) {
                GoogleAnalyticsHelper.trackEvent(getActivity(), "freja_eid_get_app");
            }
        }
    };
}

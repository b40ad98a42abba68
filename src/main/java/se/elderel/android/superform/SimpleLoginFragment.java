/*
 * Presents the login form: email and password fields, a language spinner that changes the app
 * locale, and links to the register and forgot-password dialogs. The log-in button shows a
 * progress bar and hands the credentials to PasswordService, which answers through the
 * PasswordDelegate callbacks. A success saves the access token, tracks an event, switches the host
 * to the card tab, dismisses this fragment and broadcasts intent_filter.log_in locally. A rejected
 * login wobbles the top image and puts the message on the password field, while other errors show
 * an alert. The host activity must be both a BaseActivity and a SlidingContentActivity for the
 * casts here.
 */
package se.elderel.android.superform;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.List;

import org.json.JSONObject;

import se.elderel.android.BaseActivity;
import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.adapter.LanguageAdapter;
import se.elderel.android.fragments.SuperFormFragment;
import se.elderel.android.helper.AlertUtil;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.LocaleService;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.country.CountryUtil;
import se.elderel.android.interfaces.OnTaskCompletedListener;
import se.elderel.android.interfaces.TabFragment;
import se.elderel.android.listener.TextWatcherAdapter;
import se.elderel.android.validation.ValidationManager;
import se.elderel.android.view.ProgressButton;
import se.elderel.android.view.ViewPagerAdapter;
import se.elderel.android.view.text.StukTextField;

public class SimpleLoginFragment extends SuperFormFragment implements TabFragment, PasswordDelegate {

    private StukTextField emailTextField;
    private StukTextField passwordTextField;
    private ValidationManager validationManager = new ValidationManager();
    private ImageButton closeButton;
    private TextView titleTextView;
    private TextView registerTextView;
    private Spinner languageSpinner;
    private TextView forgotPassword;
    /**
     * Shared by the spinner setup, its listener and onTabSelected, so all of them read and change
     * the same locale state.
     */
    private final LocaleService localeService = new LocaleService();
    private PasswordService passwordService = new PasswordService();
    private ImageView topImageView;
    /**
     * Loaded once in onCreate, before any view exists, and reused for every failed login.
     */
    private Animation wobbleAnimation;

    public static SimpleLoginFragment newInstance() {
        return new SimpleLoginFragment();
    }

    @Override
    protected void onBackPressed(Activity activity) {
        // The cast requires a BaseActivity host. Off the card tab, back just closes this dialog;
        // on it, the press is passed on to the activity.
        BaseActivity baseActivity = (BaseActivity) activity;
        if (baseActivity.getCurrentTabPosition() != ViewPagerAdapter.SHOW_CARD_TAB_INDEX) {
            dismiss();
        } else {
            activity.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wobbleAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_wobble);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Pan the window instead of resizing it when the keyboard is shown
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        View view = inflater.inflate(R.layout.fragment_simple_login, container, false);
        hideKeyboardOnViewTouch(view, getActivity());

        emailTextField = (StukTextField) view.findViewById(R.id.emailTextField);
        passwordTextField = (StukTextField) view.findViewById(R.id.passwordTextField);
        // Marks the field as a password entry right after lookup, before its hint and validation
        // are set.
        passwordTextField.setPasswordEntry();
        progressButton = (ProgressButton) view.findViewById(R.id.nextButton);
        titleTextView = (TextView) view.findViewById(R.id.titleTextView);
        registerTextView = (TextView) view.findViewById(R.id.registerTextView);
        languageSpinner = (Spinner) view.findViewById(R.id.languageSpinner);
        closeButton = (ImageButton) view.findViewById(R.id.closeButton);
        forgotPassword = (TextView) view.findViewById(R.id.forgotPassword);
        topImageView = (ImageView) view.findViewById(R.id.topImageView);

        progressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logInButtonClicked();
            }
        });

        // For the UK the spinner is made INVISIBLE, which keeps its layout space, and it gets no
        // adapter or listener.
        if (CountryUtil.isCurrentCountryUk()) {
            languageSpinner.setVisibility(View.INVISIBLE);
        }
        else {
            languageSpinner.setVisibility(View.VISIBLE);
            LanguageAdapter languageAdapter = new LanguageAdapter();

            final List<LocaleService.Language> languages = LocaleService.getAllLanguages();
            // The index comes from the stored preference and is a position in the same languages
            // list given to the adapter.
            final int selectedLanguageIndex = localeService.getIndexOfPreferredLanguage(ElderelApplication.getPreferencesHandler());
            languageAdapter.setLanguages(languages);
            languageSpinner.setAdapter(languageAdapter);
            languageSpinner.setSelection(selectedLanguageIndex);
            languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes the same list the adapter shows, so it maps straight to a
                    // Language.
                    LocaleService.Language newlySelectedLanguage = languages.get(position);
                    localeService.changeLocale(getActivity(), newlySelectedLanguage.getLanguageCode(), new OnTaskCompletedListener() {
                        @Override
                        public void onTaskCompleted() {
                            // The locale change completes asynchronously. A detached fragment has
                            // no resources to read, so it stops before refreshing texts.
                            if (!isAdded()) return;

                            setLocalizedTexts();
                            ((BaseActivity)getActivity()).didChangeLocale();
                        }
                    });
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {}
            });
        }
        // Runs in both branches, so the UK layout also gets its texts.
        setLocalizedTexts();
        progressButton.setDisabledState();

        addBackButtonClickListener(closeButton, getActivity());
        // Uses the back-button handler but shows a close icon instead.
        closeButton.setImageResource(R.drawable.ic_close_black_24dp);

        forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgotPasswordClicked();
            }
        });

        // Email and password rules go into the same manager, so validate() needs both fields to
        // pass.
        validationManager.email(emailTextField);
        // Add validation listener
        addButtonValidation(emailTextField);

        validationManager.password(passwordTextField);
        // Add validation listener
        addButtonValidation(passwordTextField);

        passwordTextField.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // The password field carries the message set by loginFailed; any edit clears it.
                passwordTextField.hideError();    //hide the login error on the password field once the input changes
            }
        });

        emailTextField.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Editing the email also clears the password error, since the failure message
                // concerns the pair.
                passwordTextField.hideError();      //hide the login error on the password field once the input changes
            }
        });

        registerTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SlidingContentActivity activity = (SlidingContentActivity) getActivity();
                // Opens registration as another dialog; this fragment is not dismissed here.
                activity.showDialogFragment(SimpleRegisterFragment.newInstance());
            }
        });

        return view;
    }

    @Override
    public void didLoginSuccessfully(JSONObject response) {
        // Hides the progress bar shown in logInButtonClicked; each of the three callbacks does
        // this first.
        progressButton.hideProgressBar();

        // Save access token
        ElderelApplication.getUserService().saveAccessToken(response);

        GoogleAnalyticsHelper.trackEvent(getActivity(), "login");

        // Switches tab and dismisses before the broadcast is sent.
        loginAndSwitchFragment();

        Intent intent = new Intent("intent_filter.log_in");
        // The local broadcast only reaches receivers in this app registered for the
        // intent_filter.log_in action.
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    @Override
    public void loginFailed(String errorMessage) {
        progressButton.hideProgressBar();
        // Rejected credentials get inline feedback, a wobble plus a field error, while loginError
        // below uses a dialog.
        topImageView.startAnimation(wobbleAnimation);
        passwordTextField.setError(errorMessage);

    }

    @Override
    public void loginError(String errorMessage) {
        progressButton.hideProgressBar();
        AlertUtil.showErrorAlert(getActivity(), errorMessage);
    }

    private void loginAndSwitchFragment() {

        SlidingContentActivity activity = (SlidingContentActivity) getActivity();
        // Moves the host to the card tab, then closes this dialog.
        activity.showCardFragment(ViewPagerAdapter.SHOW_CARD_TAB_INDEX);
        dismiss();
    }

    private void logInButtonClicked() {
        // The progress bar stays until didLoginSuccessfully, loginFailed or loginError hides it.
        progressButton.showProgressBar();
        String email = emailTextField.getText();
        String password = passwordTextField.getText();
        passwordService.logIn(email, password, getContext(), this);
    }

    private void forgotPasswordClicked() {
        SlidingContentActivity activity = (SlidingContentActivity) getActivity();
        activity.showDialogFragment(SimpleForgotPasswordFragment.newInstance());
    }

    @Override
    protected boolean allFieldsAreValid() {
        return validationManager.validate();
    }

    @Override
    public boolean shouldShowTabs() {
        return true;
    }

    @Override
    public boolean shouldShowActionBar() {
        return false;
    }

    @Override
    public void onTabSelected() {
        googleAnalyticsTrackView("Login screen");
        // Each time the tab is shown, it re-reads the stored preferred language and moves the
        // spinner to it; the null check skips this before onCreateView has run.
        if (languageSpinner != null) {
            int position = localeService.getIndexOfPreferredLanguage(ElderelApplication.getPreferencesHandler());
            languageSpinner.setSelection(position);
        }
        setLocalizedTexts();
    }

    @Override
    public void onTabReSelected() {
    }

    private void setLocalizedTexts() {
        // Guards calls from the async locale callback and from tab selection, which can come when
        // the fragment is not attached.
        if (!isAdded()) return;

        progressButton.setButtonText(getResources().getString(R.string.log_in));
        emailTextField.setHint(getResources().getString(R.string.field_email));
        passwordTextField.setHint(getResources().getString(R.string.field_password));
        titleTextView.setText(getResources().getString(R.string.log_in));
        // The resource-id overload of setText gives the same result as reading the string first.
        registerTextView.setText(R.string.register_hint);
        forgotPassword.setText(R.string.localized_forget_password);
    }
}

/*
 * Shows the settings screen: language and country pickers, the app version, links to the terms and
 * the privacy policy, and an account deletion entry shown only to a logged-in student. Views are
 * reached through a binding created in onCreateView and cleared in onDestroyView, and callbacks
 * that can arrive late check getActivity or FragmentUtil.bindingDestroyed first. Each spinner
 * ignores its first selection callback. Later picks store the change through LocaleService and
 * notify the host activity, which is cast to SlidingContentActivity and, for the country, to
 * BaseActivity. After a language change the labels are set again in the new locale.
 */
package se.elderel.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.common.collect.ImmutableMap;

import java.util.List;

import se.elderel.android.BaseActivity;
import se.elderel.android.BuildConfig;
import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.adapter.LanguageAdapter;
import se.elderel.android.classes.APIEndPoints;
import se.elderel.android.databinding.FragmentSettingsBinding;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.IntentHelper;
import se.elderel.android.helper.LocaleService;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.util.FragmentUtil;
import se.elderel.android.interfaces.OnTaskCompletedListener;
import se.elderel.android.view.ViewPagerAdapter;

public class SettingsFragment extends DetailFragment {

    /**
     * Valid only between onCreateView and onDestroyView; null outside that window.
     */
    private FragmentSettingsBinding binding;

    /**
     * Becomes true after the language spinner's first callback; later callbacks are treated as the
     * user's picks.
     */
    private boolean isSpinnerOpened = false;

    /**
     * The country counterpart of isSpinnerOpened; it is also reset when the delete account entry
     * is tapped.
     */
    private boolean isCountrySpinnerOpened = false;

    private final LocaleService localeService = new LocaleService();

    public static SettingsFragment getInstance() {
        return new SettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root view and the framework
        // attaches it.
        binding = FragmentSettingsBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GoogleAnalyticsHelper.trackScreenView(getActivity(), "Settings screen");

        setupLanguageSpinner(view);
        setupCountrySpinner(view);
        setVersionInformation(binding.appVersionSubTitleTextView);

        // Reads the stored login status only once, when the view is built.
        if (ElderelApplication.getPreferencesHandler().getStudentLoginStatus()) {
            binding.deleteAccountCardView.setVisibility(View.VISIBLE);
        } else {
            binding.deleteAccountCardView.setVisibility(View.GONE);
        }

        binding.deleteAccountCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting the flag makes the next country spinner callback count as the initial
                // one, so it is ignored.
                isCountrySpinnerOpened = false;

                if (getActivity() == null) {
                    return;
                }

                ((SlidingContentActivity) getActivity()).switchContent(new DeleteAccountFragment(), true);
            }
        });

        binding.termsAndConditionsCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickTermsAndConditions();
            }
        });

        binding.privacyPolicyCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickPrivacyPolicy();
            }
        });
    }

    private void setupCountrySpinner(View view) {
        if (getActivity() == null) {
            return;
        }

        // The adapter gets this same list, so a spinner position is also an index into it, and the
        // raw elements are cast to Country on selection.
        final List countries = LocaleService.getAllCountries();
        final int countryPosition = localeService.getIndexOfCountry(ElderelApplication.getPreferencesHandler());

        final LanguageAdapter countryAdapter = new LanguageAdapter(ContextCompat.getColor(getActivity(), R.color.darkGrey));

        countryAdapter.setLanguages(countries);
        binding.countrySpinner.setAdapter(countryAdapter);
        binding.countrySpinner.setSelection(countryPosition);

        binding.countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // The first call comes from the initial selection, not from the user
                if (!isCountrySpinnerOpened) {
                    isCountrySpinnerOpened = true;
                    return;
                }

                final LocaleService.Country country = (LocaleService.Country) countries.get(position);
                // The new country is stored by name before the activity check, so it is saved even
                // when no activity is there to be told.
                localeService.changeCountry(country.getCountryName());

                if (getActivity() == null) {
                    return;
                }

                ((BaseActivity) getActivity()).didChangeCountry();

                ((SlidingContentActivity) getActivity()).selectTabAt(ViewPagerAdapter.DISCOUNT_TAB_INDEX);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        view.findViewById(R.id.countryCardView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap can arrive after the view is destroyed, when binding is null.
                if (FragmentUtil.bindingDestroyed(SettingsFragment.this, binding)) {
                    return;
                }

                // Opens the spinner's dropdown, so the whole card works as the spinner's touch
                // area.
                binding.countrySpinner.performClick();
            }
        });
    }

    private void setupLanguageSpinner(View view) {
        if (getActivity() == null) {
            return;
        }

        final List languages = LocaleService.getAllLanguages();
        final int preferredLanguagePosition = localeService.getIndexOfPreferredLanguage(ElderelApplication.getPreferencesHandler());

        final LanguageAdapter languageAdapter = new LanguageAdapter(ContextCompat.getColor(getActivity(), R.color.darkGrey));

        languageAdapter.setLanguages(languages);
        binding.languageSpinner.setAdapter(languageAdapter);
        binding.languageSpinner.setSelection(preferredLanguagePosition);

        binding.languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // The first call comes from the initial selection, not from the user
                if (!isSpinnerOpened) {
                    isSpinnerOpened = true;
                    return;
                }

                final LocaleService.Language language = (LocaleService.Language) languages.get(position);
                // The locale change completes through a callback that may come after the fragment
                // has lost its activity, hence the check inside it. setTexts is needed because the
                // views already show text from the old locale.
                localeService.changeLocale(getActivity(), language.getLanguageCode(), new OnTaskCompletedListener() {
                    @Override
                    public void onTaskCompleted() {
                        if (getActivity() == null) {
                            return;
                        }

                        setTexts();
                        ((SlidingContentActivity) getActivity()).didChangeLocale();
                    }
                });

                // Tracked right after the change starts, without waiting for it to complete.
                TrackGAForLanguage(language.getLanguageCode());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        view.findViewById(R.id.languageCardView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FragmentUtil.bindingDestroyed(SettingsFragment.this, binding)) {
                    return;
                }

                binding.languageSpinner.performClick();
            }
        });
    }

    private void TrackGAForLanguage(String language) {
        // Lower-cased before sending, so a code such as "EN" is reported as "en".
        String languageCode = language.toLowerCase();

        GoogleAnalyticsHelper.trackEvent(getActivity(), "change_language", ImmutableMap.of(
                "screen_name", "Settings screen",
                "language", languageCode
        ));
    }

    private void setVersionInformation(TextView textView) {
        // The version name is a fixed value and the build number is BuildConfig.VERSION_CODE; both
        // are passed into the formatted string, not read from the package.
        textView.setText(getResources().getString(R.string.app_version_value, "8.0.1", BuildConfig.VERSION_CODE));
    }

    private void onClickTermsAndConditions() {
        IntentHelper.startBrowserIntent(getActivity(), APIEndPoints.getTermsAndConditionsUrl());
    }

    private void onClickPrivacyPolicy() {
        IntentHelper.startBrowserIntent(getActivity(), APIEndPoints.getPrivacyPolicyUrl());
    }

    private void setTexts() {
        // Also called from the async locale callback, which can run after the view is gone.
        if (FragmentUtil.bindingDestroyed(this, binding)) {
            return;
        }

        binding.languageHeaderTextView.setText(getResources().getString(R.string.localized_language));
        binding.languageSubTitleTextView.setText(getResources().getString(R.string.settings_language_sub_title));

        binding.countryHeaderTextView.setText(getResources().getString(R.string.country));
        binding.countrySubTitleTextView.setText(getResources().getString(R.string.settings_country_sub_title));

        binding.termsAndConditionsTextView.setText(getResources().getString(R.string.settings_general_terms));
        binding.privacyPolicyTextView.setText(getResources().getString(R.string.settings_privacy_policy));

        binding.appVersionHeaderTextView.setText(getResources().getString(R.string.app_version));
        binding.deleteAccountTextView.setText(getResources().getString(R.string.account_delete_title));

        // The version line is built again because its format string is localized too.
        setVersionInformation(binding.appVersionSubTitleTextView);
    }

    @Override
    public boolean shouldShowActionBar() {
        // Always true, as is shouldShowTabs below; the host reads these for this screen.
        return true;
    }

    @Override
    public boolean shouldShowTabs() {
        return true;
    }
}

/*
 * Keeps a fixed catalogue of supported languages and countries, and maps between language codes,
 * country codes, API language codes and Locale objects. Two static lists are filled once in static
 * initializers and back the pickers; the index lookups fall back to the first entry, which is
 * Swedish. Instance methods read and write the chosen language and country through the
 * application-wide PreferencesHandler taken at construction. changeLocale applies a language to a
 * Context's resources and then stores it. Static lookups of the current language fall back to
 * Swedish when nothing matches.
 */
package se.elderel.android.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import se.elderel.android.R;
import se.elderel.android.interfaces.OnTaskCompletedListener;

public class LocaleService {
    public static final String LOCALE_SE = "se";
    public static final String LOCALE_PREFERENCES_KEY = "locale";
    public static final String LOCALE_EN = "en";
    public static final String LOCALE_NO = "no";
    public static final String LOCALE_NB = "nb";
    public static final String LOCALE_FR = "fr";
    public static final String LOCALE_PL = "pl";
    public static final String LOCALE_SV = "sv";

    public static final String COUNTRY_CODE_SE = "SE";
    public static final String COUNTRY_CODE_UK = "UK";
    public static final String COUNTRY_CODE_NO = "NO";
    public static final String COUNTRY_CODE_FR = "FR";
    public static final String COUNTRY_CODE_PL = "PL";
    public static final String COUNTRY_CODE_GB = "GB";
    public static final String COUNTRY_CODE_US = "US";

    /**
     * Upper-case codes treated as English-speaking; "US" is not among them, so
     * getCountryByCode("US") falls through to the name search and returns null.
     */
    private static final String[] ENGLISH_SPEAKING_COUNTRIES = {COUNTRY_CODE_UK, COUNTRY_CODE_GB};
    /**
     * Each Country uses its code as both display title and country name, and the last argument is
     * its language code; Sweden's is "se", not the "sv" that its Language entry uses.
     */
    private static final Country SWEDEN = new Country(COUNTRY_CODE_SE, R.drawable.ic_sv_rect, COUNTRY_CODE_SE, LOCALE_SE);
    private static final Country UNITED_KINGDOM = new Country(COUNTRY_CODE_UK, R.drawable.ic_en_rect, COUNTRY_CODE_UK, LOCALE_EN);
    private static final Country NORWAY = new Country(COUNTRY_CODE_NO, R.drawable.ic_flag_nb, COUNTRY_CODE_NO, LOCALE_NB);
    private static final Country FRANCE = new Country(COUNTRY_CODE_FR, R.drawable.ic_fr_rect, COUNTRY_CODE_FR, LOCALE_FR);
    private static final Country POLAND = new Country(COUNTRY_CODE_PL, R.drawable.ic_pl_rect, COUNTRY_CODE_PL, LOCALE_PL);
    private static final String TAG = "LocaleService";

    private static final boolean CREATE_CONFIGURATION = false;

    private final PreferencesHandler preferencesHandler;

    /**
     * Order matters: index 0 (Swedish) is what getIndexOfPreferredLanguage returns when nothing
     * matches.
     */
    private static List<Language> languages = new ArrayList<>();

    static {
        languages.add(new Language("Sv", R.drawable.ic_sv_rect, COUNTRY_CODE_SE, LOCALE_SV, LOCALE_SV, new Locale("sv", "se")));
        languages.add(new Language("En", R.drawable.ic_en_rect, COUNTRY_CODE_UK, LOCALE_EN, LOCALE_EN, new Locale("en", "gb")));
        // Norwegian is the one entry whose stored language code ("nb") differs from its API code
        // ("no").
        languages.add(new Language("No", R.drawable.ic_flag_nb, COUNTRY_CODE_NO, LOCALE_NB, LOCALE_NO, new Locale("nb", "no")));
        languages.add(new Language("Fr", R.drawable.ic_fr_rect, COUNTRY_CODE_FR, LOCALE_FR, LOCALE_FR, new Locale("fr", "FR")));
        languages.add(new Language("Pl", R.drawable.ic_pl_rect, COUNTRY_CODE_PL, LOCALE_PL, LOCALE_PL, new Locale("pl", "PL")));
    }

    /**
     * Holds only Country instances, which is why getCountryByCode can cast its matches to Country;
     * Sweden at index 0 is the fallback of getIndexOfCountry.
     */
    private static List<ListSelectableCountry> countries = new ArrayList<>();

    static {
        countries.add(SWEDEN);
        countries.add(UNITED_KINGDOM);
        countries.add(NORWAY);
        countries.add(FRANCE);
        countries.add(POLAND);
    }


    /**
     * Takes the application-wide handler once; getCurrentLanguage and changeLocale read and write
     * through it.
     */
    public LocaleService() {
        preferencesHandler = ElderelApplication.getPreferencesHandler();
    }

    public void changeLocale(Context context, String locale) {
        changeLocale(context, locale, null);
    }

    /**
     * Resources are updated before the code is stored, and the listener, if given, is called only
     * after both, on the calling thread.
     */
    public void changeLocale(Context context, String languageCode, OnTaskCompletedListener listener) {
        updateResources(context, languageCode);
        preferencesHandler.setLocale(languageCode);
        if (listener != null) listener.onTaskCompleted();
    }


    public void changeCountry(String country) {
        preferencesHandler.setCountry(country);
    }

    public Country getSweden() {
        return SWEDEN;
    }


    public Country getNorway() {
        return NORWAY;
    }

    public Country getUnitedKingdom() {
        return UNITED_KINGDOM;
    }

    public Country getFrance() {
        return FRANCE;
    }

    public Country getPoland() {
        return POLAND;
    }

    /**
     * Matches the stored country exactly and case-sensitively against each country name and
     * returns its position; an unknown value gives 0, Sweden. The handler argument is used here,
     * not the field.
     */
    public int getIndexOfCountry(PreferencesHandler preferencesHandler) {
        for (int i = 0; i < countries.size(); i++) {
            if (preferencesHandler.getCountry().equals(countries.get(i).getCountryName())) {
                return i;
            }
        }
        return 0;
    }


    /**
     * Same scheme for languages: a stored "nb" gives 2, while "NB" or "no" matches no language
     * code and gives 0, Swedish.
     */
    public int getIndexOfPreferredLanguage(PreferencesHandler preferencesHandler) {
        for (int i = 0; i < languages.size(); i++) {
            if (preferencesHandler.getLocale().equals(languages.get(i).getLanguageCode())) {
                return i;
            }
        }
        return 0;
    }

    public static List<Language> getAllLanguages() {
        return languages;
    }

    public static List<ListSelectableCountry> getAllCountries() {
        return countries;
    }

    /**
     * Null or empty gives null. "gb" is upper-cased to "GB", found English and mapped to the
     * United Kingdom; any other code is compared case-insensitively with the country names, so
     * "fr" yields France and "DE" yields null.
     */
    public static Country getCountryByCode(String code) {
        if (code == null || TextUtils.isEmpty(code)) return null;
        else if (isCountryCodeEnglish(code.toUpperCase())) return UNITED_KINGDOM;
        for (ListSelectableCountry country : countries) {
            if (country.getCountryName().toLowerCase().equals(code.toLowerCase())) {
                return (Country) country;
            }
        }
        return null;
    }

    /**
     * Lower-cases the argument, so a null locale throws; only Norwegian and Swedish codes map to a
     * country, so "fr", "pl" and "en" give null.
     */
    public static Country getCountryByNonEnglishLanguage(String locale) {
        if (locale.toLowerCase().equals(LOCALE_NO) || locale.toLowerCase().equals(LOCALE_NB)) {
            return NORWAY;
        } else if (locale.toLowerCase().equals(LOCALE_SE) || locale.toLowerCase().equals(LOCALE_SV)) {
            return SWEDEN;
        } else {
            return null;
        }
    }

    /**
     * Case-sensitive: callers must pass upper case, as getCountryByCode does.
     */
    public static boolean isCountryCodeEnglish(String countryCode) {
        return Arrays.asList(ENGLISH_SPEAKING_COUNTRIES).contains(countryCode);
    }

    public String getCurrentLanguage() {
        return preferencesHandler.getLocale();
    }

    /**
     * Matches the stored language code case-insensitively and returns the code the API expects, so
     * "nb" becomes "no"; with no handler or no match it answers "sv".
     */
    public static String getCurrentLanguageApiCode() {
        if (ElderelApplication.getPreferencesHandler() == null) return "sv";
        String locale = ElderelApplication.getPreferencesHandler().getLocale();
        for (Language language : languages) {
            if (language.getLanguageCode().equalsIgnoreCase(locale)) {
                return language.getApiLanguageCode();
            }
        }
        return "sv";
    }

    public static Locale swedishLocale() {
        return new Locale("sv", "se");
    }

    /**
     * Unlike getCurrentLanguageApiCode, this does not check for a missing handler. The lower-cased
     * match returns the full Locale with region, so "NB" gives nb_NO; no match gives sv_SE.
     */
    public static Locale getCurrentLocale() {
        String locale = ElderelApplication.getPreferencesHandler().getLocale();
        for (Language language : languages) {
            if (language.getLanguageCode().toLowerCase().equals(locale.toLowerCase())) {
                return language.locale;
            }
        }
        return swedishLocale();
    }

    /**
     * Reapplies the stored language to the given context and returns that same context.
     */
    public Context setLocale(Context context) {
        return updateResources(context, getCurrentLanguage());
    }

    /**
     * Builds a language-only Locale, so a region such as the GB of the Language entries is not
     * carried over. It also replaces the JVM default Locale, which default-locale formatting
     * elsewhere picks up. The configuration is copied before editing and written back through the
     * context's Resources, and the context itself is returned unchanged.
     */
    private Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());

        config.locale = locale;
        res.updateConfiguration(config, res.getDisplayMetrics());
        return context;
    }


    public interface ListSelectableCountry {
        String getDisplayTitle();

        int getFlagDrawable();

        String getCountryName();
    }

    /**
     * Picker entry for a language: languageCode is the value stored in preferences,
     * apiLanguageCode is what getCurrentLanguageApiCode returns, and locale is what
     * getCurrentLocale returns.
     */
    public static class Language implements ListSelectableCountry {
        private String displayTitle;
        private int flagDrawable;
        private String countryName;
        private String languageCode;
        private String apiLanguageCode;
        private Locale locale;

        public Language(String displayTitle, int flagDrawable, String countryName, String languageCode, String apiLanguageCode, Locale locale) {
            this.displayTitle = displayTitle;
            this.flagDrawable = flagDrawable;
            this.countryName = countryName;
            this.languageCode = languageCode;
            this.apiLanguageCode = apiLanguageCode;
            this.locale = locale;
        }

        public String getApiLanguageCode() {
            return apiLanguageCode;
        }

        public void setApiLanguageCode(String apiLanguageCode) {
            this.apiLanguageCode = apiLanguageCode;
        }

        @Override
        public String getCountryName() {
            return null;
        }

        @Override
        public String getDisplayTitle() {
            return displayTitle;
        }

        @Override
        public int getFlagDrawable() {
            return flagDrawable;
        }

        public String getLanguageCode() {
            return languageCode;
        }


    }

    /**
     * Picker entry for a country; countryName is the key compared by getIndexOfCountry and
     * getCountryByCode.
     */
    public static class Country implements ListSelectableCountry {
        private String displayTitle;
        private int flagDrawable;
        private String countryName;
        private String languageCode;

        public Country(String displayTitle, int flagDrawable, String countryName, String languageCode) {
            this.displayTitle = displayTitle;
            this.flagDrawable = flagDrawable;
            this.countryName = countryName;
            this.languageCode = languageCode;
        }

        @Override
        public String getDisplayTitle() {
            return displayTitle;
        }

        @Override
        public int getFlagDrawable() {
            return flagDrawable;
        }

        @Override
        public String getCountryName() {
            return countryName;
        }

        public String getLanguageCode() {
            return languageCode;
        }
    }
}

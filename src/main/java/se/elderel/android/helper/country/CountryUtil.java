/*
 * Decides which country the app treats as current: it reads and writes a stored country code
 * through the application preferences handler, and it can also detect a country from the device.
 * Detection takes the system locale first, but only a Swedish result is returned at once.
 * Otherwise it tries the SIM country, then the network country, and finally falls back to the
 * locale result again.
 */
package se.elderel.android.helper.country;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import se.elderel.android.helper.LocaleService;
import se.elderel.android.helper.ElderelApplication;

public class CountryUtil {
    private static final String TAG = "CountryUtil";

    public static final String COUNTRY_SE = "SE";
    public static final String COUNTRY_NO = "NO";
    public static final String COUNTRY_UK = "UK";
    public static final String COUNTRY_EN = "EN";
    public static final String COUNTRY_PL = "PL";
    public static final String COUNTRY_FR = "FR";

    /**
     * The stored code is compared with the constants below by exact, case-sensitive String.equals
     * in each isCurrentCountry check.
     */
    public static String getCurrentCountry() {
        return ElderelApplication.getPreferencesHandler().getCountry();
    }

    public static boolean isCurrentCountrySweden() {
        return getCurrentCountry().equals(COUNTRY_SE);
    }

    public static void setCountrySweden() {
        setCurrentCountry(COUNTRY_SE);
    }

    public static boolean isCurrentCountryUk() {
        return getCurrentCountry().equals(COUNTRY_UK);
    }

    public static boolean isCurrentCountryPl() {
        return getCurrentCountry().equals(COUNTRY_PL);
    }

    public static void setCurrentCountry(String country) {
        ElderelApplication.getPreferencesHandler().setCountry(country);
    }

    /**
     * Resolution order: a locale mapping to Sweden, then the SIM country ISO, then the network
     * country ISO, then the locale result, which may be null.
     */
    public static LocaleService.Country getCountryByPhoneInfoOrLocale(Context context) {

        LocaleService.Country countryByDefaultPhoneLocale = getCountryByDefaultPhoneLocale(context);

        if (countryByDefaultPhoneLocale != null) {
            // Any locale-derived country other than Sweden is set aside here, so that SIM or
            // network data can override it.
            if (countryByDefaultPhoneLocale.getCountryName().equals(COUNTRY_SE))
                return countryByDefaultPhoneLocale;
        }

        try {
            final TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            final String simCountry = tm.getSimCountryIso();
            final String countryByNetwork = tm.getNetworkCountryIso();

            if (!TextUtils.isEmpty(simCountry)) {

                return LocaleService.getCountryByCode(simCountry);

            }

            // The network country is used only on non-CDMA phones; on a CDMA phone with no SIM
            // country, control falls straight through to the locale lookup.
            if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {

                if (!TextUtils.isEmpty(countryByNetwork)) {

                    return LocaleService.getCountryByCode(countryByNetwork);

                }

            }

            return getCountryByDefaultPhoneLocale(context);

        } catch (Exception e) {
            // Any failure, including a missing telephony service that leaves tm null, ends in the
            // same locale fallback.
            return getCountryByDefaultPhoneLocale(context);
        }

    }



    /**
     * Only the language of the first system locale is used, mapped through LocaleService; null is
     * returned when resources, configuration or locales are missing or anything is thrown.
     */
    public static LocaleService.Country getCountryByDefaultPhoneLocale(Context context) {
        try {
            // Base way to get the default locale
            Resources systemRes = Resources.getSystem();

            if (systemRes == null)
                return null;

            Configuration sysConf = systemRes.getConfiguration();

            if (sysConf == null)
                return null;

            LocaleList localeList = sysConf.getLocales();

            if (!localeList.isEmpty()) {

                String defaultLang = localeList.get(0).getLanguage();
                LocaleService.Country countryByLanguage = LocaleService.getCountryByNonEnglishLanguage(defaultLang);
                return countryByLanguage;

            }

        } catch (Exception | Error e) {

        }

        return null;

    }

}

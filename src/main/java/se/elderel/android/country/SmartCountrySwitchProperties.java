/*
 * Reads the optional "country" object of a JSON payload into five boolean flags that
 * CountryServiceImpl uses to decide whether to switch to Sweden, save that choice, mark the
 * country as selected and notify a delegate. Every flag starts false and keeps that value unless
 * its key passes JsonHelper.hasNotNullValue.
 */
package se.elderel.android.country;

import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.helper.JsonHelper;

public class SmartCountrySwitchProperties {

    public static final class JsonKeys {

        public static final String KEY = "country";

        public static final class Country {
            public static final String ENABLED = "flag_enable_smart_country_switch";
            public static final String IS_SWEDEN = "country_is_sweden";
            public static final String NOTIFY = "notify";
            public static final String SAVE = "save";
            public static final String DID_SELECT_COUNTRY = "did_select_country";
        }

    }

    /**
     * Java's default of false holds for each flag whose key is absent or fails the null check, so
     * an empty payload yields a fully disabled switch.
     */
    private boolean enabled;
    private boolean isSweden;
    private boolean notify;
    private boolean save;
    private boolean didSelectCountry;

    public SmartCountrySwitchProperties() {
    }

    /**
     * Builds a fresh instance per call. getJSONObject throws JSONException when "country" holds
     * something other than an object, and getBoolean throws when a flag holds something other than
     * a boolean or the strings true or false.
     */
    public static SmartCountrySwitchProperties of(JSONObject jsonObject) throws JSONException {
        final SmartCountrySwitchProperties properties = new SmartCountrySwitchProperties();

        // Without a usable "country" entry none of the flag checks run, so for example {} returns
        // an instance whose isEnabled() is false.
        if (JsonHelper.hasNotNullValue(jsonObject, JsonKeys.KEY)) {
            JSONObject countryObject = jsonObject.getJSONObject(JsonKeys.KEY);

            if (JsonHelper.hasNotNullValue(countryObject, JsonKeys.Country.ENABLED)) {
                properties.setEnabled(countryObject.getBoolean(JsonKeys.Country.ENABLED));
            }

            if (JsonHelper.hasNotNullValue(countryObject, JsonKeys.Country.IS_SWEDEN)) {
                properties.setSweden(countryObject.getBoolean(JsonKeys.Country.IS_SWEDEN));
            }

            if (JsonHelper.hasNotNullValue(countryObject, JsonKeys.Country.NOTIFY)) {
                properties.setNotify(countryObject.getBoolean(JsonKeys.Country.NOTIFY));
            }

            if (JsonHelper.hasNotNullValue(countryObject, JsonKeys.Country.SAVE)) {
                properties.setSave(countryObject.getBoolean(JsonKeys.Country.SAVE));
            }

            if (JsonHelper.hasNotNullValue(countryObject, JsonKeys.Country.DID_SELECT_COUNTRY)) {
                properties.setDidSelectCountry(countryObject.getBoolean(JsonKeys.Country.DID_SELECT_COUNTRY));
            }
        }

        return properties;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isSweden() {
        return isSweden;
    }

    public void setSweden(boolean sweden) {
        isSweden = sweden;
    }

    public boolean isNotify() {
        return notify;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public boolean isSave() {
        return save;
    }

    public void setSave(boolean save) {
        this.save = save;
    }

    public boolean isDidSelectCountry() {
        return didSelectCountry;
    }

    public void setDidSelectCountry(boolean didSelectCountry) {
        this.didSelectCountry = didSelectCountry;
    }
}

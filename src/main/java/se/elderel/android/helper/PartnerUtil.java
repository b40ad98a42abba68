/*
 * Static partner helpers. calculateDistanceMap depends on LocationManager filling in shop
 * distances before LocationUtil reads them. The has checks treat a null or empty Realm list as
 * having nothing. getDiscountValueText chooses a string resource from the format and value pair,
 * and uses the generic discount text whenever the data does not fit a known format.
 */
package se.elderel.android.helper;

import android.content.Context;
import android.text.TextUtils;

import io.realm.RealmList;

import java.util.List;
import java.util.Map;

import se.elderel.android.R;
import se.elderel.android.classes.LocationManager;
import se.elderel.android.domain.Partner;
import se.elderel.android.domain.RealmString;

/**
 * Partner checks and texts shared by partner lists, search results and the partner page.
 */
public class PartnerUtil {

    /**
     * Updates the partners' shop distances from the last known location, then maps each partner id
     * to the meters to its closest shop.
     */
    public static Map<Integer, Float> calculateDistanceMap(LocationManager locationManager, RealmList<Partner> partners) {
        // Must run first, because getDistanceMap reads the distances this call writes onto the
        // partners.
        locationManager.setMetersFromUserToShop(partners);
        return LocationUtil.getDistanceMap(partners);
    }

    /**
     * True when at least one partner is still a valid Realm object.
     */
    public static boolean hasValidPartners(RealmList<Partner> partners) {
        if (partners != null) {
            for (Partner partner : partners) {
                // A Realm object stops being valid once it is deleted or its Realm is closed. Such
                // entries are skipped instead of being counted.
                if (partner != null && partner.isValid()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasProducts(Partner partner) {
        return !isEmpty(partner.getProducts());
    }

    public static boolean hasShopLocations(Partner partner) {
        return !isEmpty(partner.getShopLocations());
    }

    public static boolean hasUniqueSellingPoints(RealmList<RealmString> uniqueSellingPoints) {
        return !isEmpty(uniqueSellingPoints);
    }

    /**
     * The discount as one line, by the partner's discount format, as the partner badges word it. A
     * missing or "0" value gives the generic discount text, except for free shipping; a value without
     * a format reads as a percentage.
     */
    public static String getDiscountValueText(Context context, Partner partner) {
        String format = partner.getDiscountFormat();
        String value = partner.getDiscountValue();
        // A value of "0" counts as no value, so "0" never shows as a 0% or 0 SEK discount.
        boolean hasValue = !TextUtils.isEmpty(value) && !value.equals("0");
        // Free shipping needs no value, so it is the only format that gets past an empty value
        // here.
        if (TextUtils.isEmpty(value) && !Partner.DISCOUNT_FREE_SHIPPING.equals(format)) {
            return context.getString(R.string.discount_text);
        }
        if (TextUtils.isEmpty(format)) {
            // With no format, a value of "15" is shown through the percent string with 15.
            return hasValue ? context.getString(R.string.student_badge_discount_percent, value)
                    : context.getString(R.string.discount_text);
        }
        if (format.equals(Partner.DISCOUNT_FREE_SHIPPING)) {
            return context.getString(R.string.free_shipping);
        }
        // For example, SEK with a value of "0" reaches here and shows the generic text.
        if (!hasValue) {
            return context.getString(R.string.discount_text);
        }
        switch (format) {
            case Partner.DISCOUNT_X_FOR_Y:
                // The value holds the two numbers split by a space: "3 2" fills x_for_y with 3 and
                // 2. A single word has only one part and falls back to the generic text.
                String[] parts = value.split(" ");
                return parts.length > 1 ? context.getString(R.string.x_for_y, parts[0], parts[1])
                        : context.getString(R.string.discount_text);
            case Partner.DISCOUNT_SEK:
                return context.getString(R.string.student_discount_sek, value);
            case Partner.DISCOUNT_PERCENT:
                return context.getString(R.string.student_badge_discount_percent, value);
            case Partner.DISCOUNT_CUSTOM_TEXT:
                // Custom text is shown exactly as stored, with no resource around it.
                return value;
            default:
                // Any unknown format gets the generic text instead of raw data.
                return context.getString(R.string.discount_text);
        }
    }

    private static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}

/*
 * Each predicate compares the section's type string with one DiscountSection constant through
 * hasType, and getPartners spares callers a null partner list.
 */
package se.elderel.android.helper;

import io.realm.RealmList;

import se.elderel.android.domain.DiscountSection;
import se.elderel.android.domain.Partner;

/**
 * Decides how a discount section is shown from its type string (DiscountSection's constants).
 */
public class DiscountSectionUtil {

    /**
     * A section without partners gives an empty list rather than null.
     */
    public static RealmList<Partner> getPartners(DiscountSection section) {
        RealmList<Partner> partners = section.getPartners();
        // The new RealmList is unmanaged and not attached to the section, so adding to it does not
        // change the stored section.
        return partners != null ? partners : new RealmList<Partner>();
    }

    /**
     * Matches are exact and case-sensitive, so a type with different case or spacing matches no
     * predicate.
     */
    public static boolean isEventType(DiscountSection section) {
        return hasType(section, DiscountSection.EVENT);
    }

    public static boolean isOrganizationDetailType(DiscountSection section) {
        return hasType(section, DiscountSection.ORGANIZATION_DETAILS);
    }

    public static boolean isSearchType(DiscountSection section) {
        return hasType(section, DiscountSection.SEARCH);
    }

    public static boolean isCustomType(DiscountSection section) {
        return hasType(section, DiscountSection.CUSTOM_SECTION);
    }

    public static boolean isSingleCategoryType(DiscountSection section) {
        return hasType(section, DiscountSection.CATEGORY_SECTION_SINGLE);
    }

    public static boolean isLocalType(DiscountSection section) {
        return hasType(section, DiscountSection.LOCAL_SECTION);
    }

    public static boolean isBannerType(DiscountSection section) {
        return hasType(section, DiscountSection.BANNER_SECTION);
    }

    public static boolean isLocalBannerType(DiscountSection section) {
        return hasType(section, DiscountSection.LOCAL_BANNER_SECTION);
    }

    public static boolean isLocalCustom(DiscountSection section) {
        return hasType(section, DiscountSection.CUSTOM_LOCAL_SECTION);
    }

    public static boolean isMapType(DiscountSection section) {
        return hasType(section, DiscountSection.TYPE_MAP);
    }

    public static boolean isLocalCitiesType(DiscountSection section) {
        return hasType(section, DiscountSection.LOCAL_CITIES);
    }

    private static boolean hasType(DiscountSection section, String type) {
        // Calling equals on the constant makes a null section type give false instead of throwing;
        // a null section still throws.
        return type.equals(section.getType());
    }
}

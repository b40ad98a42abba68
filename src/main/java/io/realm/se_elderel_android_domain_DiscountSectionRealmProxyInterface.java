/*
 * Declares the getter and setter pairs a Realm proxy implements for a discount section. A section
 * holds scalar fields plus lists of banners, local cities, organization details, event occurrences
 * and partners. Each getter has a matching setter of the same type.
 */
package io.realm;

import se.elderel.android.domain.InternalBanner;
import se.elderel.android.domain.LocalCity;
import se.elderel.android.domain.Partner;
import se.elderel.android.domain.event.OrganizationDetail;
import se.elderel.android.domain.event.OrganizationEventOccurrence;

public interface se_elderel_android_domain_DiscountSectionRealmProxyInterface {
    /**
     * List fields are RealmLists, so on a managed object the getter returns a list tied to the
     * stored row and the setter replaces the whole list.
     */
    public RealmList<InternalBanner> realmGet$banners();
    public void realmSet$banners(RealmList<InternalBanner> value);
    public int realmGet$categoryId();
    public void realmSet$categoryId(int value);
    public boolean realmGet$hasHeader();
    public void realmSet$hasHeader(boolean value);
    /**
     * The id is a String here, while categoryId and subCategoryId are ints.
     */
    public String realmGet$id();
    public void realmSet$id(String value);
    public RealmList<LocalCity> realmGet$localCities();
    public void realmSet$localCities(RealmList<LocalCity> value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public RealmList<OrganizationDetail> realmGet$organizationDetails();
    public void realmSet$organizationDetails(RealmList<OrganizationDetail> value);
    public RealmList<OrganizationEventOccurrence> realmGet$organizationEventOccurrences();
    public void realmSet$organizationEventOccurrences(RealmList<OrganizationEventOccurrence> value);
    public RealmList<Partner> realmGet$partners();
    public void realmSet$partners(RealmList<Partner> value);
    public String realmGet$style();
    public void realmSet$style(String value);
    public int realmGet$subCategoryId();
    public void realmSet$subCategoryId(int value);
    public String realmGet$type();
    public void realmSet$type(String value);
}

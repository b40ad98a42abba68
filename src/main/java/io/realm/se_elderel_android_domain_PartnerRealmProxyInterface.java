/*
 * Declares the getter and setter pairs a Realm proxy implements for a partner, one getter and one
 * setter of matching type per stored field. Most fields are Strings for text, colours, links and
 * image or video URLs. The id is an int. Four fields are RealmLists of other models.
 */
package io.realm;

import se.elderel.android.domain.Bouncer;
import se.elderel.android.domain.DiscountProduct;
import se.elderel.android.domain.RealmString;
import se.elderel.android.domain.ShopLocation;

public interface se_elderel_android_domain_PartnerRealmProxyInterface {
    /**
     * RealmList fields hold other model objects. A setter replaces the whole list rather than
     * adding to it.
     */
    public RealmList<Bouncer> realmGet$bouncers();
    public void realmSet$bouncers(RealmList<Bouncer> value);
    public String realmGet$campaignBgColor();
    public void realmSet$campaignBgColor(String value);
    public String realmGet$campaignTitle();
    public void realmSet$campaignTitle(String value);
    public String realmGet$deepLink();
    public void realmSet$deepLink(String value);
    public String realmGet$discountFormat();
    public void realmSet$discountFormat(String value);
    public String realmGet$discountText();
    public void realmSet$discountText(String value);
    public String realmGet$discountText2();
    public void realmSet$discountText2(String value);
    public String realmGet$discountValue();
    public void realmSet$discountValue(String value);
    public String realmGet$headerImageUrl();
    public void realmSet$headerImageUrl(String value);
    public String realmGet$headline();
    public void realmSet$headline(String value);
    /**
     * The only numeric field. It is a primitive, so it cannot be null.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$infoText();
    public void realmSet$infoText(String value);
    public String realmGet$logoImageUrl();
    public void realmSet$logoImageUrl(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$partnerExtraTitle();
    public void realmSet$partnerExtraTitle(String value);
    public RealmList<DiscountProduct> realmGet$products();
    public void realmSet$products(RealmList<DiscountProduct> value);
    public RealmList<ShopLocation> realmGet$shopLocations();
    public void realmSet$shopLocations(RealmList<ShopLocation> value);
    public String realmGet$slugText();
    public void realmSet$slugText(String value);
    /**
     * Selling points are stored as RealmString wrappers, not as a list of plain Strings.
     */
    public RealmList<RealmString> realmGet$uniqueSellingPoints();
    public void realmSet$uniqueSellingPoints(RealmList<RealmString> value);
    public String realmGet$videoUrl();
    public void realmSet$videoUrl(String value);
}

/*
 * Declares the proxy accessors for a local section: a String id and a RealmList of discount
 * sections.
 */
package io.realm;

import se.elderel.android.domain.DiscountSection;

public interface se_elderel_android_domain_LocalSectionRealmProxyInterface {
    public RealmList<DiscountSection> realmGet$discountSections();
    public void realmSet$discountSections(RealmList<DiscountSection> value);
    public String realmGet$id();
    public void realmSet$id(String value);
}

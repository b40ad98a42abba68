/*
 * Stores the single Realm record of the local page: an ordered list of DiscountSection objects
 * under the fixed id DiscountSection.PAGE_LOCAL. Access goes through the realm accessors, so a
 * managed proxy works on the database and an unmanaged instance on its fields.
 */
package se.elderel.android.domain;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.se_elderel_android_domain_LocalSectionRealmProxyInterface;

/**
 * There is one local page record, holding its discount sections in order.
 */
public class LocalSection extends RealmObject implements se_elderel_android_domain_LocalSectionRealmProxyInterface {

    /**
     * Keeps the sections in list order. The list is null on a new unmanaged record until
     * setDiscountSections is called.
     */
    private RealmList<DiscountSection> discountSections;
    @PrimaryKey
    private String id;

    /**
     * The proxy context is injected before realmSet$id runs, so on a proxy the setter already has
     * its context. Every instance, managed or not, gets the same id.
     */
    public LocalSection() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // This fixed primary key means saving a new LocalSection replaces the stored one.
        realmSet$id(DiscountSection.PAGE_LOCAL);
    }

    public RealmList<DiscountSection> getDiscountSections() {
        return realmGet$discountSections();
    }

    public void setDiscountSections(RealmList<DiscountSection> discountSections) {
        realmSet$discountSections(discountSections);
    }

    @Override
    public RealmList<DiscountSection> realmGet$discountSections() {
        return discountSections;
    }

    @Override
    public void realmSet$discountSections(RealmList<DiscountSection> value) {
        discountSections = value;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String value) {
        id = value;
    }
}

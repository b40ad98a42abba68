/*
 * Realm model for a discount category and the lists it owns. The public getters and setters call
 * realmGet$ and realmSet$ instead of the fields. A managed proxy can then read the database, while
 * an unmanaged instance keeps its values in the fields. type and backgroundImageUrl have only the
 * Realm accessors, and insertOrder has a public setter but no public getter.
 */
package se.elderel.android.domain;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.se_elderel_android_domain_CategoryRealmProxyInterface;

/**
 * Discount category keyed by id, with its partners, sub-categories and banner sections.
 * insertOrder keeps the order in which the categories were downloaded.
 */
public class Category extends RealmObject implements se_elderel_android_domain_CategoryRealmProxyInterface {

    /**
     * As the primary key, id must be unique among stored categories; Realm rejects a second object
     * with the same key unless it is written as an update.
     */
    @PrimaryKey
    private int id;
    private String name;
    /**
     * A plain int, so an unset parent reads as 0.
     */
    private int parentId;
    private String type;
    /**
     * Written through setInsertOrder; reading it needs realmGet$insertOrder.
     */
    private int insertOrder;
    private String backgroundImageUrl;
    private String iconUrl;
    /**
     * All three lists are null on a new unmanaged Category until a setter stores one.
     */
    private RealmList<Partner> partners;
    private RealmList<SubCategory> subCategories;
    private RealmList<DiscountSection> bannersSection;

    /**
     * Only a proxy instance gets its context injected; new Category() stays unmanaged.
     */
    public Category() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public int getParentId() {
        return realmGet$parentId();
    }

    public void setParentId(int parentId) {
        realmSet$parentId(parentId);
    }

    public void setInsertOrder(int insertOrder) {
        realmSet$insertOrder(insertOrder);
    }

    public String getIconUrl() {
        return realmGet$iconUrl();
    }

    public void setIconUrl(String iconUrl) {
        realmSet$iconUrl(iconUrl);
    }

    public RealmList<Partner> getPartners() {
        return realmGet$partners();
    }

    /**
     * Stores the given list reference; it is not copied here.
     */
    public void setPartners(RealmList<Partner> partners) {
        realmSet$partners(partners);
    }

    public RealmList<SubCategory> getSubCategories() {
        return realmGet$subCategories();
    }

    public void setSubCategories(RealmList<SubCategory> subCategories) {
        realmSet$subCategories(subCategories);
    }

    public RealmList<DiscountSection> getBannersSection() {
        return realmGet$bannersSection();
    }

    public void setBannersSection(RealmList<DiscountSection> bannersSection) {
        realmSet$bannersSection(bannersSection);
    }

    /**
     * Plain field access that a managed proxy overrides; the public accessors above always come
     * through here.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        id = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }

    @Override
    public int realmGet$parentId() {
        return parentId;
    }

    @Override
    public void realmSet$parentId(int value) {
        parentId = value;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String value) {
        type = value;
    }

    @Override
    public int realmGet$insertOrder() {
        return insertOrder;
    }

    @Override
    public void realmSet$insertOrder(int value) {
        insertOrder = value;
    }

    @Override
    public String realmGet$backgroundImageUrl() {
        return backgroundImageUrl;
    }

    @Override
    public void realmSet$backgroundImageUrl(String value) {
        backgroundImageUrl = value;
    }

    @Override
    public String realmGet$iconUrl() {
        return iconUrl;
    }

    @Override
    public void realmSet$iconUrl(String value) {
        iconUrl = value;
    }

    /**
     * Returns the stored list itself, so changes to it change this category's partners.
     */
    @Override
    public RealmList<Partner> realmGet$partners() {
        return partners;
    }

    @Override
    public void realmSet$partners(RealmList<Partner> value) {
        partners = value;
    }

    @Override
    public RealmList<SubCategory> realmGet$subCategories() {
        return subCategories;
    }

    @Override
    public void realmSet$subCategories(RealmList<SubCategory> value) {
        subCategories = value;
    }

    @Override
    public RealmList<DiscountSection> realmGet$bannersSection() {
        return bannersSection;
    }

    @Override
    public void realmSet$bannersSection(RealmList<DiscountSection> value) {
        bannersSection = value;
    }
}

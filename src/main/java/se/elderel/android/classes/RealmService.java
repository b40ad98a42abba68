/*
 * Wraps Realm's default instance for the app's schema setup, bulk JSON import, id lookups and
 * deletions. setDefaultConfiguration or initRealm must run before any method that calls
 * Realm.getDefaultInstance(), because those calls read the configuration installed there. Most
 * write methods wrap their changes in a begin/commit transaction pair on the default instance. A
 * few methods instead take a caller's Realm, so one instance can be reused. Partner references are
 * stored as RealmId lists, which getPartners resolves into Partner objects through getPartnerById.
 */
package se.elderel.android.classes;

import android.content.Context;
import android.util.Log;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import se.elderel.android.domain.BouncerDTO;
import se.elderel.android.domain.Category;
import se.elderel.android.domain.Coupon;
import se.elderel.android.domain.DiscountProduct;
import se.elderel.android.domain.DiscountSection;
import se.elderel.android.domain.LocalSection;
import se.elderel.android.domain.Partner;
import se.elderel.android.domain.RealmId;
import se.elderel.android.domain.SectionBanner;
import se.elderel.android.domain.ShopLocation;
import se.elderel.android.domain.StudentJob;
import se.elderel.android.domain.SubCategory;

public class RealmService {

    /**
     * Used by getConfig; when the stored schema needs a migration, the configuration deletes the
     * database rather than migrating it.
     */
    public static final long LATEST_SCHEMA_VERSION = 6;
    private static final String TAG = "RealmService";

    public static final int LOCAL_CATEGORY_ID = 329;

    /**
     * The four id constants all name the same "id" field and are used in the per-model lookups
     * below.
     */
    private static final String SECTION_ID = "id";
    private static final String PARTNER_ID = "id";
    private static final String CATEGORY_ID = "id";
    private static final String COUPON_ID = "id";
    /**
     * A partner counts as local when this list field is non-empty, as in getAllLocalPartners and
     * getLocalPartners.
     */
    private static final String LOCAL_PARTNER_SHOP_LOCATIONS = "shopLocations";

    /**
     * Threshold for isRealmEmpty: fewer than 10 stored partners counts as empty.
     */
    private static final int REALM_MIN_NUM_PARTNERS = 10;

    public static void setDefaultConfiguration(RealmConfiguration.Builder builder) {
        Realm.setDefaultConfiguration(builder.build());
    }

    /**
     * If building or installing the configuration throws RealmMigrationNeededException, the
     * message is logged and the same builder is installed once more; a second exception from that
     * retry is not caught here.
     */
    public static void initRealm(RealmConfiguration.Builder builder, Context context) {
        try {
            RealmService.setDefaultConfiguration(builder);
        } catch (RealmMigrationNeededException e) {
            Log.e(TAG, "Migration still needed. Fallback: deleting realm... " + "message: " + e.getMessage());
            RealmService.setDefaultConfiguration(builder);
        }
    }

    /**
     * Returns the builder unbuilt, so a caller can add options before passing it to initRealm.
     */
    public static RealmConfiguration.Builder getConfig() {
        return new RealmConfiguration.Builder()
                .schemaVersion(LATEST_SCHEMA_VERSION)
                .deleteRealmIfMigrationNeeded();
    }

    /**
     * Removes nine model types in one transaction; LocalSection is not among them, unlike
     * deleteDiscounts.
     */
    public void clear() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(Partner.class);
        realm.delete(DiscountProduct.class);
        realm.delete(DiscountSection.class);
        realm.delete(BouncerDTO.class);
        realm.delete(SectionBanner.class);
        realm.delete(ShopLocation.class);
        realm.delete(StudentJob.class);
        realm.delete(Coupon.class);
        realm.delete(Category.class);
        realm.commitTransaction();
    }

    /**
     * createOrUpdate inserts objects with new primary keys and overwrites those whose key already
     * exists. On one thread, Realm.getDefaultInstance() hands back the same cached instance, so
     * begin, write and commit act on one transaction.
     */
    public void insertAll(final Class realmModel, JSONArray json) {
        Realm.getDefaultInstance().beginTransaction();
        Realm.getDefaultInstance().createOrUpdateAllFromJson(realmModel, json);
        Realm.getDefaultInstance().commitTransaction();
    }

    public void insert(Class realmModel, JSONObject json) {
        Realm.getDefaultInstance().beginTransaction();
        Realm.getDefaultInstance().createOrUpdateObjectFromJson(realmModel, json);
        Realm.getDefaultInstance().commitTransaction();
    }

    /**
     * Returns a managed Partner, or null when no row has this id.
     */
    public Partner getPartnerById(Integer id) {
        return Realm.getDefaultInstance().where(Partner.class).equalTo(PARTNER_ID, id).findFirst();
    }

    /**
     * Reuses the caller's instance, so the loop in getPartners does not open a new one per id.
     */
    public Partner getPartnerById(Realm realm, Integer id) {
        return realm.where(Partner.class).equalTo(PARTNER_ID, id).findFirst();
    }

    public Category getCategoryById(int id) {
        return Realm.getDefaultInstance().where(Category.class).equalTo(CATEGORY_ID, id).findFirst();
    }

    public DiscountSection getSectionById(String id) {
        return Realm.getDefaultInstance().where(DiscountSection.class).equalTo(SECTION_ID, id).findFirst();
    }

    /**
     * Opens its own instance and closes it in finally; only a plain boolean leaves the method, so
     * nothing managed outlives the close.
     */
    public boolean hasCategory(int id) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            Category category =
                    realm.where(Category.class).equalTo(CATEGORY_ID, id).findFirst();

            boolean hasCategory = false;
            if (category != null) {
                hasCategory = true;
            }
            return hasCategory;
        } finally {
            if (realm != null) realm.close();
        }
    }

    /**
     * The name is read into a String before the finally block closes the Realm, because a managed
     * Category cannot be read once its Realm is closed.
     */
    public String getCategoryName(int id) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            Category category = realm.where(Category.class).equalTo(CATEGORY_ID, id).findFirst();
            String categoryName = null;
            if (category == null) return null;
            categoryName = category.getName();
            return categoryName;
        } finally {
            if (realm != null) realm.close();
        }
    }

    /**
     * Realm does not allow nested transactions, so the caller's instance must not already be
     * inside one.
     */
    public void deleteDiscounts(Realm realm) {
        realm.beginTransaction();
        realm.delete(SectionBanner.class);
        realm.delete(Partner.class);
        realm.delete(DiscountSection.class);
        realm.delete(Category.class);
        realm.delete(DiscountProduct.class);
        realm.delete(LocalSection.class);
        realm.commitTransaction();
    }

    public Coupon getCouponById(Integer id) {
        return Realm.getDefaultInstance().where(Coupon.class).equalTo(COUPON_ID, id).findFirst();
    }

    /**
     * Returns only the first stored banner, or null when none exists.
     */
    public SectionBanner getSectionBanner() {
        return Realm.getDefaultInstance().where(SectionBanner.class).findFirst();
    }

    public RealmResults<Category> getAllCategories() {
        return Realm.getDefaultInstance().where(Category.class).findAll();
    }

    /**
     * Finds the subcategory by id and resolves its RealmId list into Partner objects through
     * getPartners.
     */
    public RealmList<Partner> getPartnersInSubcategory(int subCategoryId) {
        SubCategory subCategory = Realm.getDefaultInstance().where(SubCategory.class).equalTo("id", subCategoryId)
                .findFirst();
        return getPartners(subCategory.getPartners());
    }

    public RealmResults<Partner> getAllLocalPartners() {
        return Realm.getDefaultInstance().where(Partner.class).isNotEmpty(LOCAL_PARTNER_SHOP_LOCATIONS).findAll();
    }

    public RealmResults<Partner> getAllPartners() {
        return Realm.getDefaultInstance().where(Partner.class).findAll();
    }

    public RealmResults<Coupon> getAllCoupons() {
        return Realm.getDefaultInstance().where(Coupon.class).findAll();
    }

    /**
     * Example: coupons with ids 3, 7 and 5 come back in the order 7, 5, 3.
     */
    public RealmResults<Coupon> getAllCouponsSortedByIdDesc() {
        return Realm.getDefaultInstance().where(Coupon.class).findAll().sort(COUPON_ID, Sort.DESCENDING);
    }

    public RealmResults<DiscountSection> getAllDiscountSections() {
        return Realm.getDefaultInstance().where(DiscountSection.class).findAll();
    }

    /**
     * Builds an unmanaged RealmList holding managed Partner objects, in the order of the id list,
     * skipping ids with no stored partner. For example, ids [4, 9, 2] with no partner 9 give
     * [partner 4, partner 2]. An invalid or empty id list gives a new empty list.
     */
    public RealmList<Partner> getPartners(RealmList<RealmId> partnerIdList) {
        if (partnerIdList.isValid() && !partnerIdList.isEmpty()) {
            Realm realm = Realm.getDefaultInstance();
            RealmList<Partner> partnerList = new RealmList<>();
            for (RealmId id : partnerIdList) {
                Partner partner = getPartnerById(realm, id.getId());
                if (partner != null) {
                    partnerList.add(partner);
                }
            }
            return partnerList;
        } else {
            return new RealmList<>();
        }
    }

    /**
     * Same result as getPartners but from plain Integer ids; each lookup goes through the
     * default-instance overload, and an empty input list gives an empty result.
     */
    public RealmList<Partner> getPartnersByIds(List<Integer> partnerIdList) {
        RealmList<Partner> partnerList = new RealmList<>();
        for (Integer id : partnerIdList) {
            Partner partner = getPartnerById(id);
            if (partner != null) {
                partnerList.add(partner);
            }
        }
        return partnerList;
    }

    /**
     * Setters on a managed Coupon only work inside a transaction, which is why the five field
     * writes are wrapped here and committed together; the coupon must belong to the default Realm.
     */
    public void saveConsumedCoupon(Coupon coupon, String code, Date consumedAt, boolean hasQrCode, String qrCodeText, String bouncerImageUrl) {
        Realm.getDefaultInstance().beginTransaction();
        coupon.setCode(code);
        coupon.setConsumedAt(consumedAt);
        coupon.setHasQrCode(hasQrCode);
        coupon.setQrCodeText(qrCodeText);
        coupon.setBouncerImageUrl(bouncerImageUrl);
        Realm.getDefaultInstance().commitTransaction();
    }

    /**
     * Deletes every row of the given model type in one transaction, then logs the class name.
     */
    public void delete(Class<? extends RealmObject> realmClassModel) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(realmClassModel).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        Log.e(TAG, "Deleted old " + realmClassModel.getSimpleName());
    }

    /**
     * Opens the transaction that the two-argument overload expects, then commits once all ids are
     * processed.
     */
    public void deleteCouponsByIds(List<Integer> couponIdsToBeDeleted) {
        Realm.getDefaultInstance().beginTransaction();
        deleteCouponsByIds(couponIdsToBeDeleted, Realm.getDefaultInstance());
        Realm.getDefaultInstance().commitTransaction();
    }

    /**
     * Must run inside a transaction on the given Realm. Each id deletes all matching coupons, and
     * ids with no match change nothing. A null element in the list throws NullPointerException
     * when it is unboxed to int.
     */
    public void deleteCouponsByIds(List<Integer> couponIdsToBeDeleted, Realm realm) {
        for (int id : couponIdsToBeDeleted) {
            realm
                    .where(Coupon.class)
                    .equalTo(COUPON_ID, Integer.valueOf(id))
                    .findAll()
                    .deleteAllFromRealm();
        }
    }

    /**
     * Deletes every coupon with this id in its own transaction; a missing id changes nothing.
     */
    public void deleteCouponById(int couponId) {
        Realm.getDefaultInstance().beginTransaction();
        Realm.getDefaultInstance().where(Coupon.class).equalTo(COUPON_ID, Integer.valueOf(couponId)).findAll()
                .deleteAllFromRealm();
        Realm.getDefaultInstance().commitTransaction();
    }

    /**
     * Every matching partner row is deleted inside a single transaction, so the whole list is
     * applied at once.
     */
    public void deletePartnersByIds(List<Integer> partnerIdsToBeDeleted) {
        Realm.getDefaultInstance().beginTransaction();
        for (int partnerId : partnerIdsToBeDeleted) {
            Realm.getDefaultInstance().where(Partner.class).equalTo(PARTNER_ID, Integer.valueOf(partnerId)).findAll()
                    .deleteAllFromRealm();
        }
        Realm.getDefaultInstance().commitTransaction();
    }

    /**
     * @return true if the database lacks sections, categories or enough partners
     */
    @Deprecated
    public boolean isRealmEmpty() {
        // For example, with 12 partners and at least one section and one category the result is
        // false; with 9 partners it is true whatever else is stored.
        DiscountSection discountSection = Realm.getDefaultInstance().where(DiscountSection.class).findFirst();
        Category category = Realm.getDefaultInstance().where(Category.class).findFirst();
        boolean moreThanXPartner =
                Realm.getDefaultInstance().where(Partner.class).count() >= REALM_MIN_NUM_PARTNERS;

        return !moreThanXPartner || discountSection == null || category == null;
    }

    /**
     * copyFromRealm detaches the partners so the returned list stays readable after the close
     * below. The result is flattened to one LocalPartner per shop location, so a partner with
     * three locations yields three entries sharing the same Partner copy.
     */
    public List<LocalPartner> getLocalPartners() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Partner> localPartnerRealmResult =
                realm.where(Partner.class).isNotEmpty(LOCAL_PARTNER_SHOP_LOCATIONS).findAll();
        List<Partner> partners = realm.copyFromRealm(localPartnerRealmResult);

        List<LocalPartner> localPartners = new ArrayList<>();
        for (int partnerIndex = 0, partnerLength = partners.size(); partnerIndex < partnerLength; partnerIndex++) {
            Partner partner = partners.get(partnerIndex);
            for (int shopLocationIndex = 0, shopLocationLength =
                 partner.getShopLocations().size(); shopLocationIndex < shopLocationLength;
                 shopLocationIndex++) {
                LocalPartner localPartner = new LocalPartner();
                localPartner.setPartner(partner);
                localPartner.setShopLocation(partner.getShopLocations().get(shopLocationIndex));
                localPartners.add(localPartner);
            }
        }
        realm.close();
        return localPartners;
    }
}

/*
 * Binds the Partner model to a Realm table. Each instance wraps one stored row and reads or writes
 * its fields through column keys that PartnerColumnInfo resolves from the schema, while the static
 * methods describe the expected table layout and move Partner data into and out of the database.
 * Data enters in three ways: from JSON (createOrUpdateUsingJsonObject, createUsingJsonStream), by
 * copying an object graph (copyOrUpdate, which hands off to copy or update), or through the
 * row-level writers insert and insertOrUpdate; createDetachedCopy goes the other way. Building a
 * proxy needs a fixed order: fill the per-thread BaseRealm.objectContext, construct, then clear
 * the context. The four link-list fields pass their elements to the matching proxies along with a
 * shared identity cache.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.domain.Bouncer;
import se.elderel.android.domain.DiscountProduct;
import se.elderel.android.domain.Partner;
import se.elderel.android.domain.RealmString;
import se.elderel.android.domain.ShopLocation;

/**
 * Each instance is a live view of one Partner row. proxyState holds the owning realm and row,
 * columnInfo holds the column keys, and the four RealmList fields hold list wrappers built on
 * first access. In this file, instances are created by newProxyInstance, copyOrUpdate and
 * createOrUpdateUsingJsonObject, and each of them sets up the object context before calling the
 * constructor.
 */
public class se_elderel_android_domain_PartnerRealmProxy extends Partner
    implements RealmObjectProxy, se_elderel_android_domain_PartnerRealmProxyInterface {

    /**
     * Maps each Partner field to the column key it has in the opened realm's schema. The getters
     * and setters use these keys instead of column names, so name lookups happen once per schema
     * rather than on every access. The 20 long fields mirror the 20 persisted properties that
     * createExpectedObjectSchemaInfo declares.
     */
    static final class PartnerColumnInfo extends ColumnInfo {
        /**
         * Key of the integer primary-key column. copyOrUpdate, createOrUpdateUsingJsonObject,
         * insert and insertOrUpdate all search this column to decide whether a Partner with a
         * given id already has a row.
         */
        long idColKey;
        long nameColKey;
        long partnerExtraTitleColKey;
        long infoTextColKey;
        long discountTextColKey;
        long logoImageUrlColKey;
        long slugTextColKey;
        /**
         * Key of a link-list column. Accessors do not read a single value here; they pass the key
         * to getModelList or to new OsList to reach the list of links stored on the row.
         */
        long shopLocationsColKey;
        long headlineColKey;
        long headerImageUrlColKey;
        long discountFormatColKey;
        long discountValueColKey;
        long uniqueSellingPointsColKey;
        /**
         * Another link-list key, for products. It is used the same way as shopLocationsColKey, but
         * the list holds DiscountProduct links.
         */
        long productsColKey;
        long discountText2ColKey;
        long campaignTitleColKey;
        long campaignBgColorColKey;
        long videoUrlColKey;
        long deepLinkColKey;
        /**
         * Last of the 20 keys and the fourth link-list column, holding Bouncer links. Any field
         * added after it must also be added to both constructors, copy(ColumnInfo, ColumnInfo) and
         * the schema builder.
         */
        long bouncersColKey;

        /**
         * Finds the Partner class in the schema and records one key per property. addColumnDetails
         * takes the Java field name and the internal column name, which are identical here, and
         * returns the column key. The 20 passed to super matches the 20 calls below, so adding a
         * field means changing that count, adding a field, adding a call here and extending the
         * copy method, all together.
         */
        PartnerColumnInfo(OsSchemaInfo schemaInfo) {
            super(20);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Partner");
            // If the schema has no "id" property, the lookup cannot produce a usable key. The
            // order of these calls does not matter, because each key is stored in its own named
            // field.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.partnerExtraTitleColKey = addColumnDetails("partnerExtraTitle", "partnerExtraTitle", objectSchemaInfo);
            this.infoTextColKey = addColumnDetails("infoText", "infoText", objectSchemaInfo);
            this.discountTextColKey = addColumnDetails("discountText", "discountText", objectSchemaInfo);
            this.logoImageUrlColKey = addColumnDetails("logoImageUrl", "logoImageUrl", objectSchemaInfo);
            this.slugTextColKey = addColumnDetails("slugText", "slugText", objectSchemaInfo);
            this.shopLocationsColKey = addColumnDetails("shopLocations", "shopLocations", objectSchemaInfo);
            this.headlineColKey = addColumnDetails("headline", "headline", objectSchemaInfo);
            this.headerImageUrlColKey = addColumnDetails("headerImageUrl", "headerImageUrl", objectSchemaInfo);
            this.discountFormatColKey = addColumnDetails("discountFormat", "discountFormat", objectSchemaInfo);
            this.discountValueColKey = addColumnDetails("discountValue", "discountValue", objectSchemaInfo);
            this.uniqueSellingPointsColKey = addColumnDetails("uniqueSellingPoints", "uniqueSellingPoints", objectSchemaInfo);
            this.productsColKey = addColumnDetails("products", "products", objectSchemaInfo);
            this.discountText2ColKey = addColumnDetails("discountText2", "discountText2", objectSchemaInfo);
            this.campaignTitleColKey = addColumnDetails("campaignTitle", "campaignTitle", objectSchemaInfo);
            this.campaignBgColorColKey = addColumnDetails("campaignBgColor", "campaignBgColor", objectSchemaInfo);
            this.videoUrlColKey = addColumnDetails("videoUrl", "videoUrl", objectSchemaInfo);
            this.deepLinkColKey = addColumnDetails("deepLink", "deepLink", objectSchemaInfo);
            this.bouncersColKey = addColumnDetails("bouncers", "bouncers", objectSchemaInfo);
        }

        /**
         * Builds a snapshot of another column info, mutable or not as requested. It then fills in
         * every key with copy(src, this), so the new instance holds the same 20 keys as src.
         */
        PartnerColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a fresh PartnerColumnInfo carrying this instance's keys, with the requested
            // mutability. Keys are copied by value, so the two instances do not share state
            // afterwards.
            return new PartnerColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be PartnerColumnInfo instances, or these casts throw
            // ClassCastException. The 20 keys are copied one field at a time, so a key left out of
            // this list would keep its initial 0 in the destination.
            final PartnerColumnInfo src = (PartnerColumnInfo) rawSrc;
            final PartnerColumnInfo dst = (PartnerColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.nameColKey = src.nameColKey;
            dst.partnerExtraTitleColKey = src.partnerExtraTitleColKey;
            dst.infoTextColKey = src.infoTextColKey;
            dst.discountTextColKey = src.discountTextColKey;
            dst.logoImageUrlColKey = src.logoImageUrlColKey;
            dst.slugTextColKey = src.slugTextColKey;
            dst.shopLocationsColKey = src.shopLocationsColKey;
            dst.headlineColKey = src.headlineColKey;
            dst.headerImageUrlColKey = src.headerImageUrlColKey;
            dst.discountFormatColKey = src.discountFormatColKey;
            dst.discountValueColKey = src.discountValueColKey;
            dst.uniqueSellingPointsColKey = src.uniqueSellingPointsColKey;
            dst.productsColKey = src.productsColKey;
            dst.discountText2ColKey = src.discountText2ColKey;
            dst.campaignTitleColKey = src.campaignTitleColKey;
            dst.campaignBgColorColKey = src.campaignBgColorColKey;
            dst.videoUrlColKey = src.videoUrlColKey;
            dst.deepLinkColKey = src.deepLinkColKey;
            dst.bouncersColKey = src.bouncersColKey;
        }
    }

    private static final String NO_ALIAS = "";

    /**
     * Column keys of the realm this object belongs to. realm$injectObjectContext sets this field
     * once from the object context, and every accessor reads its column key from it.
     */
    private PartnerColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the construction flag and the default-value settings. It stays
     * null until realm$injectObjectContext runs, and that method uses the null check to detect a
     * repeated call.
     */
    private ProxyState<Partner> proxyState;
    /**
     * Wrapper around the shopLocations link list, built lazily. Keeping it means repeated calls to
     * the getter return the same RealmList instance instead of allocating a new one each time.
     */
    private RealmList<ShopLocation> shopLocationsRealmList;
    /**
     * Cached wrapper for uniqueSellingPoints, built on the first call to
     * realmGet$uniqueSellingPoints and returned unchanged after that.
     */
    private RealmList<RealmString> uniqueSellingPointsRealmList;
    /**
     * Cached wrapper for the products list. It follows the same lazy, build-once rule as the other
     * list caches.
     */
    private RealmList<DiscountProduct> productsRealmList;
    /**
     * Cached wrapper for the bouncers list. Like the other three caches, it is never reset, so the
     * proxy keeps the same list object for its lifetime.
     */
    private RealmList<Bouncer> bouncersRealmList;

    /**
     * Relies on proxyState already being set from the object context by realm$injectObjectContext.
     * Once construction is marked finished, the setters stop taking their construction branch and
     * write through the row, with realm checks.
     */
    se_elderel_android_domain_PartnerRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A repeated call keeps the existing state. The proxy is not rebound to whatever row the
        // current context happens to hold.
        if (this.proxyState != null) {
            return;
        }

        // The context must already hold the realm, row and column info for the object being built.
        // Callers in this file fill it just before calling the constructor and clear it right
        // afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PartnerColumnInfo) context.getColumnInfo();
        // The ProxyState is created before the realm and row are attached to it. The setters below
        // read the realm and row from this state, not from the context.
        this.proxyState = new ProxyState<Partner>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two settings matter only while the object is under construction. They decide
        // whether assignments made during construction are written, and which list fields are left
        // for the caller to fill.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        // checkIfValid runs before the row is touched. It rejects reads from a closed realm or
        // from a thread that does not own it.
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long, and the cast keeps its low 32 bits. A value written from an
        // int, such as 42, reads back as 42.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(int value) {
        // While the proxy is being built, the key is already fixed by the row that was created
        // with it. Any assignment made during that phase is therefore dropped rather than written.
        if (proxyState.isUnderConstruction()) return;
        // This is a primary key field, so it can only be set in the constructor.
        proxyState.getRealm$realm().checkIfValid();
        // Outside construction every call fails, even when the value equals the stored id.
        // checkIfValid runs first, so a closed realm reports that error instead of this one.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the column holds null. Every string column is declared nullable in the
        // expected schema, so callers must handle null for all fifteen text fields.
        return proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        // Construction branch. A write happens only when the context allows default values, and it
        // goes through the table using the row's object key. The trailing true marks it as a
        // default-value write rather than a normal one.
        if (proxyState.isUnderConstruction()) {
            // When defaults are refused, the value assigned during construction is discarded and
            // the row keeps what it already holds. newProxyInstance and copyOrUpdate set this flag
            // to false.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The table and object key are read from the row, so the write reaches the same object
            // that getters on this proxy will later read.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null value clears the column instead of storing text. Any non-null string is
                // stored as given.
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
                return;
            }
            // The return after the write matters: it keeps the construction branch from falling
            // through into the checked path below.
            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }
        // Normal branch for a finished proxy. It validates the realm, then writes through the row.
        // Realm requires an open write transaction for writes to a managed object.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Row.setNull clears the column. Row.setString below stores the text. Both act on the
            // row bound at construction.
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    @Override
    public String realmGet$partnerExtraTitle() {
        proxyState.getRealm$realm().checkIfValid();
        // Plain read through the stored column key. As with the other text getters, the result may
        // be null.
        return proxyState.getRow$realm().getString(columnInfo.partnerExtraTitleColKey);
    }

    /**
     * Same two-branch scheme as realmSet$name, applied to partnerExtraTitleColKey: default-value
     * writes during construction, checked row writes afterwards, and null clearing the column.
     */
    @Override
    public void realmSet$partnerExtraTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.partnerExtraTitleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.partnerExtraTitleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.partnerExtraTitleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.partnerExtraTitleColKey, value);
    }

    @Override
    public String realmGet$infoText() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.infoTextColKey);
    }

    /**
     * Setter for infoText, following the realmSet$name branches. Passing null removes the stored
     * text; any other string replaces it whole.
     */
    @Override
    public void realmSet$infoText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.infoTextColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.infoTextColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.infoTextColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.infoTextColKey, value);
    }

    @Override
    public String realmGet$discountText() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.discountTextColKey);
    }

    /**
     * Setter for discountText. It is a plain nullable string column, and nothing here checks or
     * reformats the text before it is stored.
     */
    @Override
    public void realmSet$discountText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.discountTextColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.discountTextColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.discountTextColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.discountTextColKey, value);
    }

    @Override
    public String realmGet$logoImageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.logoImageUrlColKey);
    }

    /**
     * Setter for logoImageUrl. The value is stored as plain text, with no URL parsing or
     * validation, and null clears it.
     */
    @Override
    public void realmSet$logoImageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.logoImageUrlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.logoImageUrlColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.logoImageUrlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.logoImageUrlColKey, value);
    }

    @Override
    public String realmGet$slugText() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.slugTextColKey);
    }

    /**
     * Setter for slugText. It uses the same construction and post-construction branches as the
     * other string columns, writing through slugTextColKey.
     */
    @Override
    public void realmSet$slugText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.slugTextColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.slugTextColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.slugTextColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.slugTextColKey, value);
    }

    @Override
    public RealmList<ShopLocation> realmGet$shopLocations() {
        // Validity is checked on every call, even when the cached list is returned, so reading
        // from a closed realm still fails here.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (shopLocationsRealmList != null) {
            return shopLocationsRealmList;
        } else {
            // getModelList returns the native list of links stored in the shopLocations column of
            // this row.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.shopLocationsColKey);
            // The wrapper is bound to the stored list and this realm. Because it reads through the
            // native list, later changes to the stored links show up without rebuilding it.
            shopLocationsRealmList = new RealmList<ShopLocation>(ShopLocation.class, osList, proxyState.getRealm$realm());
            return shopLocationsRealmList;
        }
    }

    @Override
    public void realmSet$shopLocations(RealmList<ShopLocation> value) {
        // During construction, the list setter does nothing when defaults are refused or when the
        // field is in the exclude list. createOrUpdateUsingJsonObject puts the list keys found in
        // its JSON into that list, because it fills those lists itself.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The exclude-list check comes after the default-value check, so it only matters when
            // defaults are accepted.
            if (proxyState.getExcludeFields$realm().contains("shopLocations")) {
                return;
            }
            // An unmanaged list is rebuilt as a new list whose items are all managed. Null and
            // already-managed items are kept as they are; unmanaged ones are copied into the realm
            // first. ShopLocation items go through copyToRealmOrUpdate, while the other three list
            // setters use copyToRealm.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<ShopLocation> original = value;
                value = new RealmList<ShopLocation>();
                for (ShopLocation item : original) {
                    // RealmObject.isManaged decides per item whether a copy is needed, so a list
                    // that mixes managed and unmanaged items is accepted.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // The realm is cast to Realm because copyToRealmOrUpdate is defined there,
                        // not on BaseRealm.
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Both branches meet here. The list is written into the row's OsList by object key, so
        // each element must be a managed object.
        proxyState.getRealm$realm().checkIfValid();
        // The native list is fetched again rather than taken from the cached RealmList, so this
        // setter also works before the getter has ever been called.
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.shopLocationsColKey);
        // For example, with 3 stored links and a 3-item value, slots 0, 1 and 2 are overwritten in
        // place. With a 2-item value, the stored list is emptied and 2 links are appended.
        if (value != null && value.size() == modelList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ShopLocation linkedObject = value.get(i);
                // Each element goes through proxyState.checkValidObject before it is cast to
                // RealmObjectProxy and its object key is read.
                proxyState.checkValidObject(linkedObject);
                // setRow replaces the link at position i with the element's object key. Nothing is
                // removed first, so positions outside the loop's range stay untouched.
                modelList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Different lengths, or a null value, clear the stored links first.
            modelList.removeAll();
            // A null value leaves the list empty; the column itself is not removed. Example:
            // setting null on a list of 5 links leaves 0 links.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ShopLocation linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Links are appended in the order of the value list, so index order is preserved.
                modelList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public String realmGet$headline() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.headlineColKey);
    }

    /**
     * Setter for headline, with the same behaviour as realmSet$name: construction writes depend on
     * the accepted-default flag, and later writes need a valid realm.
     */
    @Override
    public void realmSet$headline(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.headlineColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.headlineColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.headlineColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.headlineColKey, value);
    }

    @Override
    public String realmGet$headerImageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.headerImageUrlColKey);
    }

    /**
     * Setter for headerImageUrl. The text is stored verbatim, and null clears the column.
     */
    @Override
    public void realmSet$headerImageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.headerImageUrlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.headerImageUrlColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.headerImageUrlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.headerImageUrlColKey, value);
    }

    @Override
    public String realmGet$discountFormat() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.discountFormatColKey);
    }

    /**
     * Setter for discountFormat. It is stored as free text; nothing here restricts which format
     * strings are allowed.
     */
    @Override
    public void realmSet$discountFormat(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.discountFormatColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.discountFormatColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.discountFormatColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.discountFormatColKey, value);
    }

    @Override
    public String realmGet$discountValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.discountValueColKey);
    }

    /**
     * Setter for discountValue. It is a string column, not a numeric one, so a value such as "15"
     * is stored as text and no arithmetic is done here.
     */
    @Override
    public void realmSet$discountValue(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.discountValueColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.discountValueColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.discountValueColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.discountValueColKey, value);
    }

    @Override
    public RealmList<RealmString> realmGet$uniqueSellingPoints() {
        // Getter for the RealmString link list. It checks the realm and returns a wrapper that is
        // built once and cached in uniqueSellingPointsRealmList.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (uniqueSellingPointsRealmList != null) {
            return uniqueSellingPointsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.uniqueSellingPointsColKey);
            uniqueSellingPointsRealmList = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
            return uniqueSellingPointsRealmList;
        }
    }

    /**
     * Works like realmSet$shopLocations, but for the uniqueSellingPoints column of RealmString
     * links. Unmanaged items found during construction are added with copyToRealm.
     */
    @Override
    public void realmSet$uniqueSellingPoints(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("uniqueSellingPoints")) {
                return;
            }
            // The conversion runs only in the construction branch. After construction, an
            // unmanaged list is written as is, and each element then meets checkValidObject below.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<RealmString> original = value;
                value = new RealmList<RealmString>();
                for (RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealm returns the managed counterpart, which takes the unmanaged
                        // item's place in the rebuilt list.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.uniqueSellingPointsColKey);
        // When both lists are empty, the loop runs zero times and nothing changes. A null value
        // never takes this branch, because of the null check.
        if (value != null && value.size() == modelList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmString linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clears before appending, so after a shorter or longer value the stored list holds
            // exactly the value's elements.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmString linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<DiscountProduct> realmGet$products() {
        // The products getter also checks realm validity before returning the cache. A stale proxy
        // therefore fails even after the wrapper exists.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (productsRealmList != null) {
            return productsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.productsColKey);
            productsRealmList = new RealmList<DiscountProduct>(DiscountProduct.class, osList, proxyState.getRealm$realm());
            return productsRealmList;
        }
    }

    /**
     * Works like the other list setters, for DiscountProduct links in productsColKey. Unmanaged
     * items found during construction are copied with copyToRealm.
     */
    @Override
    public void realmSet$products(RealmList<DiscountProduct> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("products")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<DiscountProduct> original = value;
                value = new RealmList<DiscountProduct>();
                for (DiscountProduct item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Each copied DiscountProduct is added to the rebuilt list in the same
                        // position it had in the original.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.productsColKey);
        // For equal lengths the elements are replaced in place by index, for example 2 stored and
        // 2 new gives setRow at 0 and 1.
        if (value != null && value.size() == modelList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DiscountProduct linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A size mismatch empties the products list and rebuilds it in the value's order.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DiscountProduct linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public String realmGet$discountText2() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.discountText2ColKey);
    }

    /**
     * Setter for discountText2, a separate nullable string column alongside discountText. The two
     * are written independently.
     */
    @Override
    public void realmSet$discountText2(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.discountText2ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.discountText2ColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.discountText2ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.discountText2ColKey, value);
    }

    @Override
    public String realmGet$campaignTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.campaignTitleColKey);
    }

    /**
     * Setter for campaignTitle. It follows the same null-clearing and construction rules as the
     * other text columns.
     */
    @Override
    public void realmSet$campaignTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.campaignTitleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.campaignTitleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.campaignTitleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.campaignTitleColKey, value);
    }

    @Override
    public String realmGet$campaignBgColor() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.campaignBgColorColKey);
    }

    /**
     * Setter for campaignBgColor, stored as plain text. Nothing here parses it or checks that it
     * is a valid color.
     */
    @Override
    public void realmSet$campaignBgColor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.campaignBgColorColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.campaignBgColorColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.campaignBgColorColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.campaignBgColorColKey, value);
    }

    @Override
    public String realmGet$videoUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.videoUrlColKey);
    }

    /**
     * Setter for videoUrl, stored as plain text through videoUrlColKey, with null meaning no
     * value.
     */
    @Override
    public void realmSet$videoUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.videoUrlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.videoUrlColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.videoUrlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.videoUrlColKey, value);
    }

    @Override
    public String realmGet$deepLink() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deepLinkColKey);
    }

    /**
     * Setter for deepLink. It is the last string column, with the same construction and
     * post-construction branches as realmSet$name.
     */
    @Override
    public void realmSet$deepLink(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deepLinkColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.deepLinkColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deepLinkColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.deepLinkColKey, value);
    }

    @Override
    public RealmList<Bouncer> realmGet$bouncers() {
        // The bouncers getter returns the cached wrapper when present. Otherwise it builds one
        // over the native list in bouncersColKey.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (bouncersRealmList != null) {
            return bouncersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.bouncersColKey);
            bouncersRealmList = new RealmList<Bouncer>(Bouncer.class, osList, proxyState.getRealm$realm());
            return bouncersRealmList;
        }
    }

    /**
     * List setter for Bouncer links. It keeps the same construction guards, exclude-list check and
     * equal-length rule as the other three list setters.
     */
    @Override
    public void realmSet$bouncers(RealmList<Bouncer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The exclude key "bouncers" must match the string that createOrUpdateUsingJsonObject
            // adds, or that method's list would also get the construction-time value.
            if (proxyState.getExcludeFields$realm().contains("bouncers")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<Bouncer> original = value;
                value = new RealmList<Bouncer>();
                for (Bouncer item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.bouncersColKey);
        // For equal sizes, each stored link is overwritten by index instead of clearing first.
        if (value != null && value.size() == modelList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Bouncer linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Other sizes, or null, clear the stored Bouncer links before any are appended.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Bouncer linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns the schema this proxy expects, built once when the class is initialized and shared
     * by every caller.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Column keys come from the schema passed in, so each schema gets its own PartnerColumnInfo.
     */
    public static PartnerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PartnerColumnInfo(schemaInfo);
    }

    /**
     * The simple class name "Partner" here must match the name used in PartnerColumnInfo and in
     * the schema builder.
     */
    public static String getSimpleClassName() {
        return "Partner";
    }

    public static final class ClassNameHelper {
        /**
         * Internal class name as a compile-time constant, the same literal that getSimpleClassName
         * returns.
         */
        public static final String INTERNAL_CLASS_NAME = "Partner";
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the Partner class with 20 persisted properties and no computed ones. The count
        // matches the addPersisted calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "Partner", false, 20, 0);
        // id is the primary key and required (primary key true, indexed false, required true), so
        // it cannot hold null.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, true);
        // String properties are neither a key, indexed nor required, so each may hold null.
        builder.addPersistedProperty(NO_ALIAS, "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "partnerExtraTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "infoText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "discountText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "logoImageUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "slugText", RealmFieldType.STRING, false, false, false);
        // List links name their target class by internal name, "ShopLocation" here, so that class
        // must exist in the same schema.
        builder.addPersistedLinkProperty(NO_ALIAS, "shopLocations", RealmFieldType.LIST, "ShopLocation");
        builder.addPersistedProperty(NO_ALIAS, "headline", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "headerImageUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "discountFormat", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "discountValue", RealmFieldType.STRING, false, false, false);
        // A link list to RealmString, which means the selling points are stored as linked objects,
        // not as a primitive string list.
        builder.addPersistedLinkProperty(NO_ALIAS, "uniqueSellingPoints", RealmFieldType.LIST, "RealmString");
        // Link list to DiscountProduct. Its elements are read and written through the
        // DiscountProduct proxy.
        builder.addPersistedLinkProperty(NO_ALIAS, "products", RealmFieldType.LIST, "DiscountProduct");
        builder.addPersistedProperty(NO_ALIAS, "discountText2", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "campaignTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "campaignBgColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "videoUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "deepLink", RealmFieldType.STRING, false, false, false);
        // The last link list, to Bouncer. After it, build() produces the immutable schema
        // description.
        builder.addPersistedLinkProperty(NO_ALIAS, "bouncers", RealmFieldType.LIST, "Bouncer");
        return builder.build();
    }

    /**
     * Built once and reused by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    @SuppressWarnings("cast")
    public static Partner createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity of 4 matches the four list fields. Any list key present in the JSON is left
        // out of default handling when the object is created, because this method fills those
        // lists itself further down.
        final List<String> excludeFields = new ArrayList<String>(4);
        if (json.has("shopLocations")) {
            excludeFields.add("shopLocations");
        }
        if (json.has("uniqueSellingPoints")) {
            excludeFields.add("uniqueSellingPoints");
        }
        if (json.has("products")) {
            excludeFields.add("products");
        }
        if (json.has("bouncers")) {
            excludeFields.add("bouncers");
        }

        se_elderel_android_domain_PartnerRealmProxy obj = null;
        // In update mode, an existing row with the same id is reused. When the id is missing or
        // null, json.isNull returns true, no lookup happens, and a new object is created below.
        if (update) {
            Table table = realm.getTable(Partner.class);
            PartnerColumnInfo columnInfo = (PartnerColumnInfo) realm.getSchema().getColumnInfo(Partner.class);
            long pkColumnIndex = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("id")) {
                // findFirstLong returns Table.NO_MATCH when no row has this id, which leaves obj
                // null.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            // Only a matched row leads to a proxy here. Otherwise obj stays null and the creation
            // branch below runs.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Fills the thread's object context so the constructor binds to the found row,
                    // with defaults refused and no excluded fields.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Partner.class), false, Collections.<String> emptyList());
                    obj = new se_elderel_android_domain_PartnerRealmProxy();
                } finally {
                    // The finally block clears the context even if construction throws, so a later
                    // construction on this thread cannot pick up this row.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A missing id key is rejected; otherwise
        // a new object is created with the id as its primary key and excludeFields passed along.
        if (obj == null) {
            // The has check is separate from the isNull check below: a missing key throws, while
            // an explicit JSON null takes the null branch.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                // A JSON null id is passed on as a null primary key to createObjectInternal.
                obj = (io.realm.se_elderel_android_domain_PartnerRealmProxy) realm.createObjectInternal(Partner.class, null, true, excludeFields);
            } else {
                // getInt reads the id for creation, while the update lookup above uses getLong.
                obj = (io.realm.se_elderel_android_domain_PartnerRealmProxy) realm.createObjectInternal(Partner.class, json.getInt("id"), true, excludeFields);
            }
        }

        // From here on, every key present in the JSON is applied and absent keys are left alone.
        // With {"id":7,"name":null} and an existing row 7, name becomes null and all other columns
        // keep their stored values.
        final se_elderel_android_domain_PartnerRealmProxyInterface objProxy = (se_elderel_android_domain_PartnerRealmProxyInterface) obj;
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                // JSONObject.getString turns a non-string value into text, so a JSON number 5 is
                // stored as "5".
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("partnerExtraTitle")) {
            if (json.isNull("partnerExtraTitle")) {
                objProxy.realmSet$partnerExtraTitle(null);
            } else {
                objProxy.realmSet$partnerExtraTitle((String) json.getString("partnerExtraTitle"));
            }
        }
        if (json.has("infoText")) {
            if (json.isNull("infoText")) {
                objProxy.realmSet$infoText(null);
            } else {
                objProxy.realmSet$infoText((String) json.getString("infoText"));
            }
        }
        if (json.has("discountText")) {
            if (json.isNull("discountText")) {
                objProxy.realmSet$discountText(null);
            } else {
                objProxy.realmSet$discountText((String) json.getString("discountText"));
            }
        }
        if (json.has("logoImageUrl")) {
            if (json.isNull("logoImageUrl")) {
                objProxy.realmSet$logoImageUrl(null);
            } else {
                objProxy.realmSet$logoImageUrl((String) json.getString("logoImageUrl"));
            }
        }
        if (json.has("slugText")) {
            if (json.isNull("slugText")) {
                objProxy.realmSet$slugText(null);
            } else {
                objProxy.realmSet$slugText((String) json.getString("slugText"));
            }
        }
        if (json.has("shopLocations")) {
            if (json.isNull("shopLocations")) {
                // A JSON null for a list goes through the setter, which empties the stored list.
                objProxy.realmSet$shopLocations(null);
            } else {
                // A JSON array replaces the list. The current links are cleared, then each element
                // is created or updated through the ShopLocation proxy with the same update flag
                // and appended in array order.
                objProxy.realmGet$shopLocations().clear();
                JSONArray array = json.getJSONArray("shopLocations");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject(i) throws JSONException when an element is not a JSON object.
                    ShopLocation item = se_elderel_android_domain_ShopLocationRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$shopLocations().add(item);
                }
            }
        }
        if (json.has("headline")) {
            if (json.isNull("headline")) {
                objProxy.realmSet$headline(null);
            } else {
                objProxy.realmSet$headline((String) json.getString("headline"));
            }
        }
        if (json.has("headerImageUrl")) {
            if (json.isNull("headerImageUrl")) {
                objProxy.realmSet$headerImageUrl(null);
            } else {
                objProxy.realmSet$headerImageUrl((String) json.getString("headerImageUrl"));
            }
        }
        if (json.has("discountFormat")) {
            if (json.isNull("discountFormat")) {
                objProxy.realmSet$discountFormat(null);
            } else {
                objProxy.realmSet$discountFormat((String) json.getString("discountFormat"));
            }
        }
        if (json.has("discountValue")) {
            if (json.isNull("discountValue")) {
                objProxy.realmSet$discountValue(null);
            } else {
                objProxy.realmSet$discountValue((String) json.getString("discountValue"));
            }
        }
        if (json.has("uniqueSellingPoints")) {
            if (json.isNull("uniqueSellingPoints")) {
                objProxy.realmSet$uniqueSellingPoints(null);
            } else {
                // Same replace-in-order handling for uniqueSellingPoints: clear, then append each
                // element built by the RealmString proxy from its JSON object.
                objProxy.realmGet$uniqueSellingPoints().clear();
                JSONArray array = json.getJSONArray("uniqueSellingPoints");
                for (int i = 0; i < array.length(); i++) {
                    RealmString item = se_elderel_android_domain_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$uniqueSellingPoints().add(item);
                }
            }
        }
        if (json.has("products")) {
            if (json.isNull("products")) {
                objProxy.realmSet$products(null);
            } else {
                // The products array is loaded the same way, with each element handed to the
                // DiscountProduct proxy along with this call's update flag.
                objProxy.realmGet$products().clear();
                JSONArray array = json.getJSONArray("products");
                for (int i = 0; i < array.length(); i++) {
                    DiscountProduct item = se_elderel_android_domain_DiscountProductRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$products().add(item);
                }
            }
        }
        if (json.has("discountText2")) {
            if (json.isNull("discountText2")) {
                objProxy.realmSet$discountText2(null);
            } else {
                objProxy.realmSet$discountText2((String) json.getString("discountText2"));
            }
        }
        if (json.has("campaignTitle")) {
            if (json.isNull("campaignTitle")) {
                objProxy.realmSet$campaignTitle(null);
            } else {
                objProxy.realmSet$campaignTitle((String) json.getString("campaignTitle"));
            }
        }
        if (json.has("campaignBgColor")) {
            if (json.isNull("campaignBgColor")) {
                objProxy.realmSet$campaignBgColor(null);
            } else {
                objProxy.realmSet$campaignBgColor((String) json.getString("campaignBgColor"));
            }
        }
        if (json.has("videoUrl")) {
            if (json.isNull("videoUrl")) {
                objProxy.realmSet$videoUrl(null);
            } else {
                objProxy.realmSet$videoUrl((String) json.getString("videoUrl"));
            }
        }
        if (json.has("deepLink")) {
            if (json.isNull("deepLink")) {
                objProxy.realmSet$deepLink(null);
            } else {
                objProxy.realmSet$deepLink((String) json.getString("deepLink"));
            }
        }
        if (json.has("bouncers")) {
            if (json.isNull("bouncers")) {
                objProxy.realmSet$bouncers(null);
            } else {
                // The bouncers array is the last list field. It is cleared and then refilled
                // element by element through the Bouncer proxy.
                objProxy.realmGet$bouncers().clear();
                JSONArray array = json.getJSONArray("bouncers");
                for (int i = 0; i < array.length(); i++) {
                    Bouncer item = se_elderel_android_domain_BouncerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$bouncers().add(item);
                }
            }
        }
        // Returns the managed proxy, whether it was found or newly created.
        return obj;
    }

    @SuppressWarnings("cast")
    public static Partner createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Fields are collected on a plain unmanaged Partner first. Only after the whole object has
        // been read is it copied into the realm, so the id may appear anywhere in the stream.
        final Partner obj = new Partner();
        final se_elderel_android_domain_PartnerRealmProxyInterface objProxy = (se_elderel_android_domain_PartnerRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks whether an id key was read, because a missing id cannot otherwise be told apart
        // from the unmanaged object's default id.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Keys are matched in order of the if-else chain. The chain's order has no effect on
            // the result, because each key matches at most one branch.
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // A null id is rejected because id is the required primary key. The null token
                    // is consumed before the exception is thrown.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // JsonReader.nextInt throws when the token is not a number or does not fit in
                    // an int.
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    // JsonReader.nextString also accepts number tokens and returns their text, so
                    // a numeric name such as 12 is stored as "12".
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("partnerExtraTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$partnerExtraTitle(null);
                } else {
                    objProxy.realmSet$partnerExtraTitle((String) reader.nextString());
                }
            } else if (name.equals("infoText")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$infoText(null);
                } else {
                    objProxy.realmSet$infoText((String) reader.nextString());
                }
            } else if (name.equals("discountText")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$discountText(null);
                } else {
                    objProxy.realmSet$discountText((String) reader.nextString());
                }
            } else if (name.equals("logoImageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$logoImageUrl(null);
                } else {
                    objProxy.realmSet$logoImageUrl((String) reader.nextString());
                }
            } else if (name.equals("slugText")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$slugText(null);
                } else {
                    objProxy.realmSet$slugText((String) reader.nextString());
                }
            } else if (name.equals("shopLocations")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$shopLocations(null);
                } else {
                    // The list is first set to an empty unmanaged RealmList. Each nested element
                    // read by the ShopLocation stream reader is then appended to it through the
                    // getter.
                    objProxy.realmSet$shopLocations(new RealmList<ShopLocation>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each nested call reads one whole element object, so the loop stops when
                        // the array has no more values.
                        ShopLocation item = se_elderel_android_domain_ShopLocationRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$shopLocations().add(item);
                    }
                    // endArray must match the beginArray above, or the reader throws on the next
                    // token.
                    reader.endArray();
                }
            } else if (name.equals("headline")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$headline(null);
                } else {
                    objProxy.realmSet$headline((String) reader.nextString());
                }
            } else if (name.equals("headerImageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$headerImageUrl(null);
                } else {
                    objProxy.realmSet$headerImageUrl((String) reader.nextString());
                }
            } else if (name.equals("discountFormat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$discountFormat(null);
                } else {
                    objProxy.realmSet$discountFormat((String) reader.nextString());
                }
            } else if (name.equals("discountValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$discountValue(null);
                } else {
                    objProxy.realmSet$discountValue((String) reader.nextString());
                }
            } else if (name.equals("uniqueSellingPoints")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$uniqueSellingPoints(null);
                } else {
                    // uniqueSellingPoints starts from a fresh empty list here too, so the stream
                    // holds exactly the elements read from this array.
                    objProxy.realmSet$uniqueSellingPoints(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = se_elderel_android_domain_RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$uniqueSellingPoints().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("products")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$products(null);
                } else {
                    // products is read the same way, one DiscountProduct element per array entry.
                    objProxy.realmSet$products(new RealmList<DiscountProduct>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DiscountProduct item = se_elderel_android_domain_DiscountProductRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$products().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("discountText2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$discountText2(null);
                } else {
                    objProxy.realmSet$discountText2((String) reader.nextString());
                }
            } else if (name.equals("campaignTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$campaignTitle(null);
                } else {
                    objProxy.realmSet$campaignTitle((String) reader.nextString());
                }
            } else if (name.equals("campaignBgColor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$campaignBgColor(null);
                } else {
                    objProxy.realmSet$campaignBgColor((String) reader.nextString());
                }
            } else if (name.equals("videoUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$videoUrl(null);
                } else {
                    objProxy.realmSet$videoUrl((String) reader.nextString());
                }
            } else if (name.equals("deepLink")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deepLink(null);
                } else {
                    objProxy.realmSet$deepLink((String) reader.nextString());
                }
            } else if (name.equals("bouncers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bouncers(null);
                } else {
                    // bouncers ends the list fields. A JSON null sets the list to null instead of
                    // an empty list.
                    objProxy.realmSet$bouncers(new RealmList<Bouncer>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Bouncer item = se_elderel_android_domain_BouncerRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$bouncers().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped along with their whole value, nested objects and arrays
                // included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so an object without an id is read completely before the
        // exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealmOrUpdate inserts the object, or overwrites an existing row with the same id,
        // and returns the managed result.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Builds a proxy for an existing row. The context is filled, the constructor picks it up, and
     * the context is cleared again so it does not carry over to the next construction on this
     * thread.
     */
    static se_elderel_android_domain_PartnerRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false for acceptDefaultValue keeps assignments made during construction from
        // overwriting the row's data. The exclude list is empty.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Partner.class), false, Collections.<String> emptyList());
        se_elderel_android_domain_PartnerRealmProxy obj = new se_elderel_android_domain_PartnerRealmProxy();
        // Clearing happens right after construction. There is no try/finally here, unlike the JSON
        // and copyOrUpdate paths.
        objectContext.clear();
        return obj;
    }

    public static Partner copyOrUpdate(Realm realm, PartnerColumnInfo columnInfo, Partner object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only live proxies are handled in this block. Frozen ones skip it and are copied like
        // unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A proxy from a realm on another thread is rejected. This check runs before the
                // path comparison.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A proxy from the same realm file is already stored there, so it is returned
                // unchanged with no copy or update.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts for the whole copy
        // operation, so an object reached twice, for example through a cycle, produces one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Partner) cachedRealmObject;
        }

        Partner realmObject = null;
        // canUpdate starts as the caller's flag and is turned off when no row with this id exists.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Partner.class);
            long pkColumnIndex = columnInfo.idColKey;
            // The source's id is looked up in the primary-key column. No match means there is
            // nothing to update, so the method falls back to creating a new row.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled with the matched row and defaults refused, so
                    // constructing the proxy does not change stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new se_elderel_android_domain_PartnerRealmProxy();
                    // Cached before update() runs, so nested objects that point back at this
                    // Partner resolve to the same managed row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: update=true with id 7 present goes to update(). update=true with id 7 absent,
        // or update=false, goes to copy(), which still receives the original update flag for
        // nested objects.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static Partner copy(Realm realm, PartnerColumnInfo columnInfo, Partner newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy is public and may be called without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Partner) cachedRealmObject;
        }

        // The source may be managed or unmanaged; only its getters are used.
        se_elderel_android_domain_PartnerRealmProxyInterface realmObjectSource = (se_elderel_android_domain_PartnerRealmProxyInterface) newObject;

        Table table = realm.getTable(Partner.class);
        // OsObjectBuilder collects column values and then creates the row in one step. The
        // caller's ImportFlag set is passed through.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.partnerExtraTitleColKey, realmObjectSource.realmGet$partnerExtraTitle());
        builder.addString(columnInfo.infoTextColKey, realmObjectSource.realmGet$infoText());
        builder.addString(columnInfo.discountTextColKey, realmObjectSource.realmGet$discountText());
        builder.addString(columnInfo.logoImageUrlColKey, realmObjectSource.realmGet$logoImageUrl());
        builder.addString(columnInfo.slugTextColKey, realmObjectSource.realmGet$slugText());
        builder.addString(columnInfo.headlineColKey, realmObjectSource.realmGet$headline());
        builder.addString(columnInfo.headerImageUrlColKey, realmObjectSource.realmGet$headerImageUrl());
        builder.addString(columnInfo.discountFormatColKey, realmObjectSource.realmGet$discountFormat());
        builder.addString(columnInfo.discountValueColKey, realmObjectSource.realmGet$discountValue());
        builder.addString(columnInfo.discountText2ColKey, realmObjectSource.realmGet$discountText2());
        builder.addString(columnInfo.campaignTitleColKey, realmObjectSource.realmGet$campaignTitle());
        builder.addString(columnInfo.campaignBgColorColKey, realmObjectSource.realmGet$campaignBgColor());
        builder.addString(columnInfo.videoUrlColKey, realmObjectSource.realmGet$videoUrl());
        builder.addString(columnInfo.deepLinkColKey, realmObjectSource.realmGet$deepLink());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This is needed for cyclic references to work.
        io.realm.se_elderel_android_domain_PartnerRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The key is the source object, so a later visit to the same source within this call
        // returns realmObjectCopy.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<ShopLocation> shopLocationsList = realmObjectSource.realmGet$shopLocations();
        // A null source list leaves the new row's list as it was created. Otherwise the target is
        // cleared and refilled in source order.
        if (shopLocationsList != null) {
            RealmList<ShopLocation> shopLocationsRealmList = realmObjectCopy.realmGet$shopLocations();
            // Clearing the freshly created list makes the result hold exactly the source's
            // elements.
            shopLocationsRealmList.clear();
            for (int i = 0; i < shopLocationsList.size(); i++) {
                ShopLocation shopLocationsItem = shopLocationsList.get(i);
                // An element already copied earlier in this call, possibly through another
                // Partner, is reused instead of being copied again.
                ShopLocation cacheshopLocations = (ShopLocation) cache.get(shopLocationsItem);
                if (cacheshopLocations != null) {
                    shopLocationsRealmList.add(cacheshopLocations);
                } else {
                    // Uncached elements are copied or updated through the ShopLocation proxy with
                    // this call's update flag. Sharing the cache lets that proxy reuse objects
                    // already handled here.
                    shopLocationsRealmList.add(se_elderel_android_domain_ShopLocationRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_ShopLocationRealmProxy.ShopLocationColumnInfo) realm.getSchema().getColumnInfo(ShopLocation.class), shopLocationsItem, update, cache, flags));
                }
            }
        }

        // uniqueSellingPoints follows the same scheme: reuse cached RealmString copies, otherwise
        // hand the item to the RealmString proxy's copyOrUpdate.
        RealmList<RealmString> uniqueSellingPointsList = realmObjectSource.realmGet$uniqueSellingPoints();
        if (uniqueSellingPointsList != null) {
            RealmList<RealmString> uniqueSellingPointsRealmList = realmObjectCopy.realmGet$uniqueSellingPoints();
            uniqueSellingPointsRealmList.clear();
            for (int i = 0; i < uniqueSellingPointsList.size(); i++) {
                RealmString uniqueSellingPointsItem = uniqueSellingPointsList.get(i);
                RealmString cacheuniqueSellingPoints = (RealmString) cache.get(uniqueSellingPointsItem);
                if (cacheuniqueSellingPoints != null) {
                    uniqueSellingPointsRealmList.add(cacheuniqueSellingPoints);
                } else {
                    uniqueSellingPointsRealmList.add(se_elderel_android_domain_RealmStringRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), uniqueSellingPointsItem, update, cache, flags));
                }
            }
        }

        // products is handled the same way, through the DiscountProduct column info looked up from
        // the realm schema.
        RealmList<DiscountProduct> productsList = realmObjectSource.realmGet$products();
        if (productsList != null) {
            RealmList<DiscountProduct> productsRealmList = realmObjectCopy.realmGet$products();
            productsRealmList.clear();
            for (int i = 0; i < productsList.size(); i++) {
                DiscountProduct productsItem = productsList.get(i);
                DiscountProduct cacheproducts = (DiscountProduct) cache.get(productsItem);
                if (cacheproducts != null) {
                    productsRealmList.add(cacheproducts);
                } else {
                    productsRealmList.add(se_elderel_android_domain_DiscountProductRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_DiscountProductRealmProxy.DiscountProductColumnInfo) realm.getSchema().getColumnInfo(DiscountProduct.class), productsItem, update, cache, flags));
                }
            }
        }

        // bouncers is the last list. Its elements go through the Bouncer proxy with the same cache
        // and flags.
        RealmList<Bouncer> bouncersList = realmObjectSource.realmGet$bouncers();
        if (bouncersList != null) {
            RealmList<Bouncer> bouncersRealmList = realmObjectCopy.realmGet$bouncers();
            bouncersRealmList.clear();
            for (int i = 0; i < bouncersList.size(); i++) {
                Bouncer bouncersItem = bouncersList.get(i);
                Bouncer cachebouncers = (Bouncer) cache.get(bouncersItem);
                if (cachebouncers != null) {
                    bouncersRealmList.add(cachebouncers);
                } else {
                    bouncersRealmList.add(se_elderel_android_domain_BouncerRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_BouncerRealmProxy.BouncerColumnInfo) realm.getSchema().getColumnInfo(Bouncer.class), bouncersItem, update, cache, flags));
                }
            }
        }

        // Returns the managed proxy bound to the newly created row, with all four lists filled.
        return realmObjectCopy;
    }

    /**
     * Writes the object straight into the table without creating a proxy for it, and returns the
     * row's object key. Linked objects are written through their own proxies' insert methods.
     */
    public static long insert(Realm realm, Partner object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already managed by this realm is not written again; its existing key is
            // returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Partner.class);
        long tableNativePtr = table.getNativePtr();
        // The column info comes from the realm's schema, so the keys used below match this realm's
        // table.
        PartnerColumnInfo columnInfo = (PartnerColumnInfo) realm.getSchema().getColumnInfo(Partner.class);
        long pkColumnIndex = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$id();
        // Looks for a row with this id. A match is a duplicate, so insert never overwrites an
        // existing Partner.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey creates the row with its id already set and returns its
            // object key.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$id());
        } else {
            // A found row is passed to throwDuplicatePrimaryKeyException along with the id value.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the lists are written, so linked objects that refer back to this Partner
        // reuse its key.
        cache.put(object, rowIndex);
        String realmGet$name = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$name();
        // Null strings are skipped rather than written, because the row was just created and holds
        // no earlier value to clear.
        if (realmGet$name != null) {
            // The final false makes this an ordinary write, not a default-value write.
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        String realmGet$partnerExtraTitle = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$partnerExtraTitle();
        if (realmGet$partnerExtraTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partnerExtraTitleColKey, rowIndex, realmGet$partnerExtraTitle, false);
        }
        String realmGet$infoText = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$infoText();
        if (realmGet$infoText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.infoTextColKey, rowIndex, realmGet$infoText, false);
        }
        String realmGet$discountText = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$discountText();
        if (realmGet$discountText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountTextColKey, rowIndex, realmGet$discountText, false);
        }
        String realmGet$logoImageUrl = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$logoImageUrl();
        if (realmGet$logoImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoImageUrlColKey, rowIndex, realmGet$logoImageUrl, false);
        }
        String realmGet$slugText = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$slugText();
        if (realmGet$slugText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.slugTextColKey, rowIndex, realmGet$slugText, false);
        }

        RealmList<ShopLocation> shopLocationsList = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$shopLocations();
        if (shopLocationsList != null) {
            // The OsList wraps the link list on the new row. Each element is turned into an object
            // key, inserted through the ShopLocation proxy if not yet cached, and appended.
            OsList shopLocationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.shopLocationsColKey);
            for (ShopLocation shopLocationsItem : shopLocationsList) {
                Long cacheItemIndexshopLocations = cache.get(shopLocationsItem);
                if (cacheItemIndexshopLocations == null) {
                    // The nested insert returns the element's row key and records it in the same
                    // cache, so repeated elements are written only once.
                    cacheItemIndexshopLocations = se_elderel_android_domain_ShopLocationRealmProxy.insert(realm, shopLocationsItem, cache);
                }
                // Links are appended in iteration order, so the stored list follows the object's
                // list order.
                shopLocationsOsList.addRow(cacheItemIndexshopLocations);
            }
        }

        String realmGet$headline = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$headline();
        if (realmGet$headline != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.headlineColKey, rowIndex, realmGet$headline, false);
        }
        String realmGet$headerImageUrl = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$headerImageUrl();
        if (realmGet$headerImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.headerImageUrlColKey, rowIndex, realmGet$headerImageUrl, false);
        }
        String realmGet$discountFormat = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$discountFormat();
        if (realmGet$discountFormat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountFormatColKey, rowIndex, realmGet$discountFormat, false);
        }
        String realmGet$discountValue = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$discountValue();
        if (realmGet$discountValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountValueColKey, rowIndex, realmGet$discountValue, false);
        }

        // uniqueSellingPoints links are appended the same way, with uncached RealmString items
        // inserted through their proxy.
        RealmList<RealmString> uniqueSellingPointsList = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$uniqueSellingPoints();
        if (uniqueSellingPointsList != null) {
            OsList uniqueSellingPointsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.uniqueSellingPointsColKey);
            for (RealmString uniqueSellingPointsItem : uniqueSellingPointsList) {
                Long cacheItemIndexuniqueSellingPoints = cache.get(uniqueSellingPointsItem);
                if (cacheItemIndexuniqueSellingPoints == null) {
                    cacheItemIndexuniqueSellingPoints = se_elderel_android_domain_RealmStringRealmProxy.insert(realm, uniqueSellingPointsItem, cache);
                }
                uniqueSellingPointsOsList.addRow(cacheItemIndexuniqueSellingPoints);
            }
        }

        // products links follow the same pattern, using the DiscountProduct proxy's insert for
        // uncached items.
        RealmList<DiscountProduct> productsList = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$products();
        if (productsList != null) {
            OsList productsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.productsColKey);
            for (DiscountProduct productsItem : productsList) {
                Long cacheItemIndexproducts = cache.get(productsItem);
                if (cacheItemIndexproducts == null) {
                    cacheItemIndexproducts = se_elderel_android_domain_DiscountProductRealmProxy.insert(realm, productsItem, cache);
                }
                productsOsList.addRow(cacheItemIndexproducts);
            }
        }

        String realmGet$discountText2 = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$discountText2();
        if (realmGet$discountText2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountText2ColKey, rowIndex, realmGet$discountText2, false);
        }
        String realmGet$campaignTitle = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$campaignTitle();
        if (realmGet$campaignTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.campaignTitleColKey, rowIndex, realmGet$campaignTitle, false);
        }
        String realmGet$campaignBgColor = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$campaignBgColor();
        if (realmGet$campaignBgColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.campaignBgColorColKey, rowIndex, realmGet$campaignBgColor, false);
        }
        String realmGet$videoUrl = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$videoUrl();
        if (realmGet$videoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoUrlColKey, rowIndex, realmGet$videoUrl, false);
        }
        String realmGet$deepLink = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$deepLink();
        if (realmGet$deepLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deepLinkColKey, rowIndex, realmGet$deepLink, false);
        }

        // bouncers is the last list. A null list is skipped, leaving the new row with an empty
        // Bouncer list.
        RealmList<Bouncer> bouncersList = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$bouncers();
        if (bouncersList != null) {
            OsList bouncersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.bouncersColKey);
            for (Bouncer bouncersItem : bouncersList) {
                Long cacheItemIndexbouncers = cache.get(bouncersItem);
                if (cacheItemIndexbouncers == null) {
                    cacheItemIndexbouncers = se_elderel_android_domain_BouncerRealmProxy.insert(realm, bouncersItem, cache);
                }
                bouncersOsList.addRow(cacheItemIndexbouncers);
            }
        }
        // Returns the key of the single Partner row this call wrote.
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer and column info are fetched once, then each
     * Partner from the iterator is written as in the single-object version. Every element must
     * implement the Partner proxy interface, or the casts below throw.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Partner.class);
        long tableNativePtr = table.getNativePtr();
        PartnerColumnInfo columnInfo = (PartnerColumnInfo) realm.getSchema().getColumnInfo(Partner.class);
        long pkColumnIndex = columnInfo.idColKey;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // Objects already in the cache were written earlier in this operation and are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // A managed object of the same realm file only has its existing key recorded
                    // before moving on.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                // The int id is boxed so it can be passed to throwDuplicatePrimaryKeyException as
                // an Object.
                Object primaryKeyValue = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$id());
                } else {
                    // Duplicates are rejected here too. A repeated id partway through the batch
                    // ends the call after the earlier objects have already been written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Each new row is cached before its lists are written, as in the single-object
                // insert.
                cache.put(object, rowIndex);
                String realmGet$name = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                }
                String realmGet$partnerExtraTitle = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$partnerExtraTitle();
                if (realmGet$partnerExtraTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.partnerExtraTitleColKey, rowIndex, realmGet$partnerExtraTitle, false);
                }
                String realmGet$infoText = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$infoText();
                if (realmGet$infoText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.infoTextColKey, rowIndex, realmGet$infoText, false);
                }
                String realmGet$discountText = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$discountText();
                if (realmGet$discountText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discountTextColKey, rowIndex, realmGet$discountText, false);
                }
                String realmGet$logoImageUrl = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$logoImageUrl();
                if (realmGet$logoImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.logoImageUrlColKey, rowIndex, realmGet$logoImageUrl, false);
                }
                String realmGet$slugText = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$slugText();
                if (realmGet$slugText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.slugTextColKey, rowIndex, realmGet$slugText, false);
                }

                RealmList<ShopLocation> shopLocationsList = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$shopLocations();
                if (shopLocationsList != null) {
                    // Each list column of every row gets its own OsList wrapper, built on that
                    // row's unchecked row.
                    OsList shopLocationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.shopLocationsColKey);
                    for (ShopLocation shopLocationsItem : shopLocationsList) {
                        Long cacheItemIndexshopLocations = cache.get(shopLocationsItem);
                        if (cacheItemIndexshopLocations == null) {
                            cacheItemIndexshopLocations = se_elderel_android_domain_ShopLocationRealmProxy.insert(realm, shopLocationsItem, cache);
                        }
                        shopLocationsOsList.addRow(cacheItemIndexshopLocations);
                    }
                }

                String realmGet$headline = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$headline();
                if (realmGet$headline != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.headlineColKey, rowIndex, realmGet$headline, false);
                }
                String realmGet$headerImageUrl = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$headerImageUrl();
                if (realmGet$headerImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.headerImageUrlColKey, rowIndex, realmGet$headerImageUrl, false);
                }
                String realmGet$discountFormat = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$discountFormat();
                if (realmGet$discountFormat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discountFormatColKey, rowIndex, realmGet$discountFormat, false);
                }
                String realmGet$discountValue = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$discountValue();
                if (realmGet$discountValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discountValueColKey, rowIndex, realmGet$discountValue, false);
                }

                // Links to RealmString rows are resolved through the cache first, then through the
                // RealmString proxy's insert.
                RealmList<RealmString> uniqueSellingPointsList = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$uniqueSellingPoints();
                if (uniqueSellingPointsList != null) {
                    OsList uniqueSellingPointsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.uniqueSellingPointsColKey);
                    for (RealmString uniqueSellingPointsItem : uniqueSellingPointsList) {
                        Long cacheItemIndexuniqueSellingPoints = cache.get(uniqueSellingPointsItem);
                        if (cacheItemIndexuniqueSellingPoints == null) {
                            cacheItemIndexuniqueSellingPoints = se_elderel_android_domain_RealmStringRealmProxy.insert(realm, uniqueSellingPointsItem, cache);
                        }
                        uniqueSellingPointsOsList.addRow(cacheItemIndexuniqueSellingPoints);
                    }
                }

                RealmList<DiscountProduct> productsList = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$products();
                if (productsList != null) {
                    OsList productsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.productsColKey);
                    for (DiscountProduct productsItem : productsList) {
                        Long cacheItemIndexproducts = cache.get(productsItem);
                        if (cacheItemIndexproducts == null) {
                            cacheItemIndexproducts = se_elderel_android_domain_DiscountProductRealmProxy.insert(realm, productsItem, cache);
                        }
                        productsOsList.addRow(cacheItemIndexproducts);
                    }
                }

                String realmGet$discountText2 = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$discountText2();
                if (realmGet$discountText2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discountText2ColKey, rowIndex, realmGet$discountText2, false);
                }
                String realmGet$campaignTitle = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$campaignTitle();
                if (realmGet$campaignTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.campaignTitleColKey, rowIndex, realmGet$campaignTitle, false);
                }
                String realmGet$campaignBgColor = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$campaignBgColor();
                if (realmGet$campaignBgColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.campaignBgColorColKey, rowIndex, realmGet$campaignBgColor, false);
                }
                String realmGet$videoUrl = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$videoUrl();
                if (realmGet$videoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoUrlColKey, rowIndex, realmGet$videoUrl, false);
                }
                String realmGet$deepLink = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$deepLink();
                if (realmGet$deepLink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deepLinkColKey, rowIndex, realmGet$deepLink, false);
                }

                RealmList<Bouncer> bouncersList = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$bouncers();
                if (bouncersList != null) {
                    OsList bouncersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.bouncersColKey);
                    for (Bouncer bouncersItem : bouncersList) {
                        Long cacheItemIndexbouncers = cache.get(bouncersItem);
                        if (cacheItemIndexbouncers == null) {
                            cacheItemIndexbouncers = se_elderel_android_domain_BouncerRealmProxy.insert(realm, bouncersItem, cache);
                        }
                        bouncersOsList.addRow(cacheItemIndexbouncers);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and fully overwritten. Nulls are
     * written as nulls and lists are replaced, so the row ends up matching the object.
     */
    public static long insertOrUpdate(Realm realm, Partner object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A managed object of this realm is left as it is, and its existing key is returned
            // without rewriting any column.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Partner.class);
        long tableNativePtr = table.getNativePtr();
        PartnerColumnInfo columnInfo = (PartnerColumnInfo) realm.getSchema().getColumnInfo(Partner.class);
        long pkColumnIndex = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only a missing row is created; a found row is written over without raising a
            // duplicate error.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$id());
        }
        // Cached before the lists are written, so linked objects that point back to this Partner
        // resolve to this row.
        cache.put(object, rowIndex);
        String realmGet$name = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            // Unlike insert, a null string is written explicitly, so an old value on an existing
            // row is cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String realmGet$partnerExtraTitle = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$partnerExtraTitle();
        if (realmGet$partnerExtraTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partnerExtraTitleColKey, rowIndex, realmGet$partnerExtraTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.partnerExtraTitleColKey, rowIndex, false);
        }
        String realmGet$infoText = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$infoText();
        if (realmGet$infoText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.infoTextColKey, rowIndex, realmGet$infoText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.infoTextColKey, rowIndex, false);
        }
        String realmGet$discountText = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$discountText();
        if (realmGet$discountText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountTextColKey, rowIndex, realmGet$discountText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discountTextColKey, rowIndex, false);
        }
        String realmGet$logoImageUrl = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$logoImageUrl();
        if (realmGet$logoImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoImageUrlColKey, rowIndex, realmGet$logoImageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.logoImageUrlColKey, rowIndex, false);
        }
        String realmGet$slugText = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$slugText();
        if (realmGet$slugText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.slugTextColKey, rowIndex, realmGet$slugText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.slugTextColKey, rowIndex, false);
        }

        // The stored list is compared by length with the object's list to choose between replacing
        // in place and clearing then appending.
        OsList shopLocationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.shopLocationsColKey);
        RealmList<ShopLocation> shopLocationsList = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$shopLocations();
        // Equal lengths take the in-place branch. For example, 3 stored and 3 given gives three
        // setRow calls and no removal.
        if (shopLocationsList != null && shopLocationsList.size() == shopLocationsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
            int objectCount = shopLocationsList.size();
            for (int i = 0; i < objectCount; i++) {
                ShopLocation shopLocationsItem = shopLocationsList.get(i);
                Long cacheItemIndexshopLocations = cache.get(shopLocationsItem);
                if (cacheItemIndexshopLocations == null) {
                    // Uncached elements are inserted or updated through their own proxy, which
                    // returns the element's row key.
                    cacheItemIndexshopLocations = se_elderel_android_domain_ShopLocationRealmProxy.insertOrUpdate(realm, shopLocationsItem, cache);
                }
                // setRow overwrites position i with the resolved key.
                shopLocationsOsList.setRow(i, cacheItemIndexshopLocations);
            }
        } else {
            // Different lengths, or a null source list, empty the stored list first, and a null
            // list leaves it empty. Example: 4 stored and 2 given gives removeAll and two appends.
            shopLocationsOsList.removeAll();
            if (shopLocationsList != null) {
                for (ShopLocation shopLocationsItem : shopLocationsList) {
                    Long cacheItemIndexshopLocations = cache.get(shopLocationsItem);
                    if (cacheItemIndexshopLocations == null) {
                        cacheItemIndexshopLocations = se_elderel_android_domain_ShopLocationRealmProxy.insertOrUpdate(realm, shopLocationsItem, cache);
                    }
                    shopLocationsOsList.addRow(cacheItemIndexshopLocations);
                }
            }
        }

        String realmGet$headline = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$headline();
        if (realmGet$headline != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.headlineColKey, rowIndex, realmGet$headline, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.headlineColKey, rowIndex, false);
        }
        String realmGet$headerImageUrl = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$headerImageUrl();
        if (realmGet$headerImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.headerImageUrlColKey, rowIndex, realmGet$headerImageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.headerImageUrlColKey, rowIndex, false);
        }
        String realmGet$discountFormat = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$discountFormat();
        if (realmGet$discountFormat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountFormatColKey, rowIndex, realmGet$discountFormat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discountFormatColKey, rowIndex, false);
        }
        String realmGet$discountValue = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$discountValue();
        if (realmGet$discountValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountValueColKey, rowIndex, realmGet$discountValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discountValueColKey, rowIndex, false);
        }

        // The same compare-then-replace logic runs for the RealmString links.
        OsList uniqueSellingPointsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.uniqueSellingPointsColKey);
        RealmList<RealmString> uniqueSellingPointsList = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$uniqueSellingPoints();
        if (uniqueSellingPointsList != null && uniqueSellingPointsList.size() == uniqueSellingPointsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
            int objectCount = uniqueSellingPointsList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmString uniqueSellingPointsItem = uniqueSellingPointsList.get(i);
                Long cacheItemIndexuniqueSellingPoints = cache.get(uniqueSellingPointsItem);
                if (cacheItemIndexuniqueSellingPoints == null) {
                    cacheItemIndexuniqueSellingPoints = se_elderel_android_domain_RealmStringRealmProxy.insertOrUpdate(realm, uniqueSellingPointsItem, cache);
                }
                uniqueSellingPointsOsList.setRow(i, cacheItemIndexuniqueSellingPoints);
            }
        } else {
            uniqueSellingPointsOsList.removeAll();
            if (uniqueSellingPointsList != null) {
                for (RealmString uniqueSellingPointsItem : uniqueSellingPointsList) {
                    Long cacheItemIndexuniqueSellingPoints = cache.get(uniqueSellingPointsItem);
                    if (cacheItemIndexuniqueSellingPoints == null) {
                        cacheItemIndexuniqueSellingPoints = se_elderel_android_domain_RealmStringRealmProxy.insertOrUpdate(realm, uniqueSellingPointsItem, cache);
                    }
                    uniqueSellingPointsOsList.addRow(cacheItemIndexuniqueSellingPoints);
                }
            }
        }

        // products links are replaced with the same size-based choice.
        OsList productsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.productsColKey);
        RealmList<DiscountProduct> productsList = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$products();
        if (productsList != null && productsList.size() == productsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
            int objectCount = productsList.size();
            for (int i = 0; i < objectCount; i++) {
                DiscountProduct productsItem = productsList.get(i);
                Long cacheItemIndexproducts = cache.get(productsItem);
                if (cacheItemIndexproducts == null) {
                    cacheItemIndexproducts = se_elderel_android_domain_DiscountProductRealmProxy.insertOrUpdate(realm, productsItem, cache);
                }
                productsOsList.setRow(i, cacheItemIndexproducts);
            }
        } else {
            productsOsList.removeAll();
            if (productsList != null) {
                for (DiscountProduct productsItem : productsList) {
                    Long cacheItemIndexproducts = cache.get(productsItem);
                    if (cacheItemIndexproducts == null) {
                        cacheItemIndexproducts = se_elderel_android_domain_DiscountProductRealmProxy.insertOrUpdate(realm, productsItem, cache);
                    }
                    productsOsList.addRow(cacheItemIndexproducts);
                }
            }
        }

        String realmGet$discountText2 = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$discountText2();
        if (realmGet$discountText2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discountText2ColKey, rowIndex, realmGet$discountText2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discountText2ColKey, rowIndex, false);
        }
        String realmGet$campaignTitle = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$campaignTitle();
        if (realmGet$campaignTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.campaignTitleColKey, rowIndex, realmGet$campaignTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.campaignTitleColKey, rowIndex, false);
        }
        String realmGet$campaignBgColor = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$campaignBgColor();
        if (realmGet$campaignBgColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.campaignBgColorColKey, rowIndex, realmGet$campaignBgColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.campaignBgColorColKey, rowIndex, false);
        }
        String realmGet$videoUrl = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$videoUrl();
        if (realmGet$videoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoUrlColKey, rowIndex, realmGet$videoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.videoUrlColKey, rowIndex, false);
        }
        String realmGet$deepLink = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$deepLink();
        if (realmGet$deepLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deepLinkColKey, rowIndex, realmGet$deepLink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deepLinkColKey, rowIndex, false);
        }

        // bouncers links come last; a null Bouncer list clears the stored links.
        OsList bouncersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.bouncersColKey);
        RealmList<Bouncer> bouncersList = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$bouncers();
        if (bouncersList != null && bouncersList.size() == bouncersOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
            int objectCount = bouncersList.size();
            for (int i = 0; i < objectCount; i++) {
                Bouncer bouncersItem = bouncersList.get(i);
                Long cacheItemIndexbouncers = cache.get(bouncersItem);
                if (cacheItemIndexbouncers == null) {
                    cacheItemIndexbouncers = se_elderel_android_domain_BouncerRealmProxy.insertOrUpdate(realm, bouncersItem, cache);
                }
                bouncersOsList.setRow(i, cacheItemIndexbouncers);
            }
        } else {
            bouncersOsList.removeAll();
            if (bouncersList != null) {
                for (Bouncer bouncersItem : bouncersList) {
                    Long cacheItemIndexbouncers = cache.get(bouncersItem);
                    if (cacheItemIndexbouncers == null) {
                        cacheItemIndexbouncers = se_elderel_android_domain_BouncerRealmProxy.insertOrUpdate(realm, bouncersItem, cache);
                    }
                    bouncersOsList.addRow(cacheItemIndexbouncers);
                }
            }
        }

        // Returns the key of the row that was created or overwritten.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Each Partner from the iterator creates or overwrites its row
     * with the same null and list rules as the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Partner.class);
        long tableNativePtr = table.getNativePtr();
        PartnerColumnInfo columnInfo = (PartnerColumnInfo) realm.getSchema().getColumnInfo(Partner.class);
        long pkColumnIndex = columnInfo.idColKey;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // Objects already in the cache are not processed twice within one batch.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Managed objects of the same realm file are recorded with their existing
                        // key and skipped.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Rows are created only for ids not found. Duplicates of existing rows are
                    // overwritten instead of rejected.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$id());
                }
                // Caching the key here lets later iterator items that link to this Partner reuse
                // its row.
                cache.put(object, rowIndex);
                String realmGet$name = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                } else {
                    // A null field on the object clears the stored value, so the batch leaves no
                    // stale text behind.
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
                }
                String realmGet$partnerExtraTitle = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$partnerExtraTitle();
                if (realmGet$partnerExtraTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.partnerExtraTitleColKey, rowIndex, realmGet$partnerExtraTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.partnerExtraTitleColKey, rowIndex, false);
                }
                String realmGet$infoText = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$infoText();
                if (realmGet$infoText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.infoTextColKey, rowIndex, realmGet$infoText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.infoTextColKey, rowIndex, false);
                }
                String realmGet$discountText = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$discountText();
                if (realmGet$discountText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discountTextColKey, rowIndex, realmGet$discountText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.discountTextColKey, rowIndex, false);
                }
                String realmGet$logoImageUrl = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$logoImageUrl();
                if (realmGet$logoImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.logoImageUrlColKey, rowIndex, realmGet$logoImageUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.logoImageUrlColKey, rowIndex, false);
                }
                String realmGet$slugText = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$slugText();
                if (realmGet$slugText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.slugTextColKey, rowIndex, realmGet$slugText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.slugTextColKey, rowIndex, false);
                }

                // Each row's list is updated in place when the lengths match, otherwise rebuilt.
                OsList shopLocationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.shopLocationsColKey);
                RealmList<ShopLocation> shopLocationsList = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$shopLocations();
                if (shopLocationsList != null && shopLocationsList.size() == shopLocationsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
                    int objectCount = shopLocationsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        ShopLocation shopLocationsItem = shopLocationsList.get(i);
                        Long cacheItemIndexshopLocations = cache.get(shopLocationsItem);
                        if (cacheItemIndexshopLocations == null) {
                            cacheItemIndexshopLocations = se_elderel_android_domain_ShopLocationRealmProxy.insertOrUpdate(realm, shopLocationsItem, cache);
                        }
                        shopLocationsOsList.setRow(i, cacheItemIndexshopLocations);
                    }
                } else {
                    // A length mismatch or a null source list clears the ShopLocation links before
                    // appending.
                    shopLocationsOsList.removeAll();
                    if (shopLocationsList != null) {
                        for (ShopLocation shopLocationsItem : shopLocationsList) {
                            Long cacheItemIndexshopLocations = cache.get(shopLocationsItem);
                            if (cacheItemIndexshopLocations == null) {
                                cacheItemIndexshopLocations = se_elderel_android_domain_ShopLocationRealmProxy.insertOrUpdate(realm, shopLocationsItem, cache);
                            }
                            shopLocationsOsList.addRow(cacheItemIndexshopLocations);
                        }
                    }
                }

                String realmGet$headline = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$headline();
                if (realmGet$headline != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.headlineColKey, rowIndex, realmGet$headline, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.headlineColKey, rowIndex, false);
                }
                String realmGet$headerImageUrl = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$headerImageUrl();
                if (realmGet$headerImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.headerImageUrlColKey, rowIndex, realmGet$headerImageUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.headerImageUrlColKey, rowIndex, false);
                }
                String realmGet$discountFormat = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$discountFormat();
                if (realmGet$discountFormat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discountFormatColKey, rowIndex, realmGet$discountFormat, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.discountFormatColKey, rowIndex, false);
                }
                String realmGet$discountValue = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$discountValue();
                if (realmGet$discountValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discountValueColKey, rowIndex, realmGet$discountValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.discountValueColKey, rowIndex, false);
                }

                // RealmString links are updated with the same equal-length rule as in the
                // single-object version.
                OsList uniqueSellingPointsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.uniqueSellingPointsColKey);
                RealmList<RealmString> uniqueSellingPointsList = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$uniqueSellingPoints();
                if (uniqueSellingPointsList != null && uniqueSellingPointsList.size() == uniqueSellingPointsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
                    int objectCount = uniqueSellingPointsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmString uniqueSellingPointsItem = uniqueSellingPointsList.get(i);
                        Long cacheItemIndexuniqueSellingPoints = cache.get(uniqueSellingPointsItem);
                        if (cacheItemIndexuniqueSellingPoints == null) {
                            cacheItemIndexuniqueSellingPoints = se_elderel_android_domain_RealmStringRealmProxy.insertOrUpdate(realm, uniqueSellingPointsItem, cache);
                        }
                        uniqueSellingPointsOsList.setRow(i, cacheItemIndexuniqueSellingPoints);
                    }
                } else {
                    uniqueSellingPointsOsList.removeAll();
                    if (uniqueSellingPointsList != null) {
                        for (RealmString uniqueSellingPointsItem : uniqueSellingPointsList) {
                            Long cacheItemIndexuniqueSellingPoints = cache.get(uniqueSellingPointsItem);
                            if (cacheItemIndexuniqueSellingPoints == null) {
                                cacheItemIndexuniqueSellingPoints = se_elderel_android_domain_RealmStringRealmProxy.insertOrUpdate(realm, uniqueSellingPointsItem, cache);
                            }
                            uniqueSellingPointsOsList.addRow(cacheItemIndexuniqueSellingPoints);
                        }
                    }
                }

                // products links of each row follow the same in-place or rebuild choice.
                OsList productsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.productsColKey);
                RealmList<DiscountProduct> productsList = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$products();
                if (productsList != null && productsList.size() == productsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
                    int objectCount = productsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        DiscountProduct productsItem = productsList.get(i);
                        Long cacheItemIndexproducts = cache.get(productsItem);
                        if (cacheItemIndexproducts == null) {
                            cacheItemIndexproducts = se_elderel_android_domain_DiscountProductRealmProxy.insertOrUpdate(realm, productsItem, cache);
                        }
                        productsOsList.setRow(i, cacheItemIndexproducts);
                    }
                } else {
                    productsOsList.removeAll();
                    if (productsList != null) {
                        for (DiscountProduct productsItem : productsList) {
                            Long cacheItemIndexproducts = cache.get(productsItem);
                            if (cacheItemIndexproducts == null) {
                                cacheItemIndexproducts = se_elderel_android_domain_DiscountProductRealmProxy.insertOrUpdate(realm, productsItem, cache);
                            }
                            productsOsList.addRow(cacheItemIndexproducts);
                        }
                    }
                }

                String realmGet$discountText2 = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$discountText2();
                if (realmGet$discountText2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discountText2ColKey, rowIndex, realmGet$discountText2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.discountText2ColKey, rowIndex, false);
                }
                String realmGet$campaignTitle = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$campaignTitle();
                if (realmGet$campaignTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.campaignTitleColKey, rowIndex, realmGet$campaignTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.campaignTitleColKey, rowIndex, false);
                }
                String realmGet$campaignBgColor = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$campaignBgColor();
                if (realmGet$campaignBgColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.campaignBgColorColKey, rowIndex, realmGet$campaignBgColor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.campaignBgColorColKey, rowIndex, false);
                }
                String realmGet$videoUrl = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$videoUrl();
                if (realmGet$videoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoUrlColKey, rowIndex, realmGet$videoUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.videoUrlColKey, rowIndex, false);
                }
                String realmGet$deepLink = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$deepLink();
                if (realmGet$deepLink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deepLinkColKey, rowIndex, realmGet$deepLink, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deepLinkColKey, rowIndex, false);
                }

                // bouncers links are the last column written for each object in the batch.
                OsList bouncersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.bouncersColKey);
                RealmList<Bouncer> bouncersList = ((se_elderel_android_domain_PartnerRealmProxyInterface) object).realmGet$bouncers();
                if (bouncersList != null && bouncersList.size() == bouncersOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
                    int objectCount = bouncersList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Bouncer bouncersItem = bouncersList.get(i);
                        Long cacheItemIndexbouncers = cache.get(bouncersItem);
                        if (cacheItemIndexbouncers == null) {
                            cacheItemIndexbouncers = se_elderel_android_domain_BouncerRealmProxy.insertOrUpdate(realm, bouncersItem, cache);
                        }
                        bouncersOsList.setRow(i, cacheItemIndexbouncers);
                    }
                } else {
                    bouncersOsList.removeAll();
                    if (bouncersList != null) {
                        for (Bouncer bouncersItem : bouncersList) {
                            Long cacheItemIndexbouncers = cache.get(bouncersItem);
                            if (cacheItemIndexbouncers == null) {
                                cacheItemIndexbouncers = se_elderel_android_domain_BouncerRealmProxy.insertOrUpdate(realm, bouncersItem, cache);
                            }
                            bouncersOsList.addRow(cacheItemIndexbouncers);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged Partner from a managed one, following list links down to maxDepth. The
     * cache maps each managed object to its copy and to the shallowest depth at which it was
     * copied.
     */
    public static Partner createDetachedCopy(Partner realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond the depth limit, or for a null source, nothing is copied and null is returned.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is shared across the whole detach call, so a Partner reachable along several
        // paths gets one copy.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Partner unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Partner();
            // A new entry records the current depth, so later visits can tell whether they come
            // from a shallower level.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object first copied at depth 2 and met again at depth 3 is returned
                // as is. Met again at depth 1, it is refilled below so its lists can reach one
                // level further.
                return (Partner)cachedObject.object;
            }
            unmanagedObject = (Partner)cachedObject.object;
            // The shallower depth is recorded before refilling, so later visits compare against
            // it.
            cachedObject.minDepth = currentDepth;
        }
        // Fields are copied through the proxy interface on both sides, so the same code reads from
        // the proxy and writes into the plain object.
        se_elderel_android_domain_PartnerRealmProxyInterface unmanagedCopy = (se_elderel_android_domain_PartnerRealmProxyInterface) unmanagedObject;
        se_elderel_android_domain_PartnerRealmProxyInterface realmSource = (se_elderel_android_domain_PartnerRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        // Deep copy of name
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        // Deep copy of partnerExtraTitle
        unmanagedCopy.realmSet$partnerExtraTitle(realmSource.realmGet$partnerExtraTitle());
        // Deep copy of infoText
        unmanagedCopy.realmSet$infoText(realmSource.realmGet$infoText());
        // Deep copy of discountText
        unmanagedCopy.realmSet$discountText(realmSource.realmGet$discountText());
        // Deep copy of logoImageUrl
        unmanagedCopy.realmSet$logoImageUrl(realmSource.realmGet$logoImageUrl());
        // Deep copy of slugText
        unmanagedCopy.realmSet$slugText(realmSource.realmGet$slugText());
        // Deep copy of shopLocations
        if (currentDepth == maxDepth) {
            // At the depth limit, list fields are set to null instead of being copied, so the copy
            // has no list at all rather than an empty one. Example: with maxDepth 0, the result
            // holds only the scalar fields.
            unmanagedCopy.realmSet$shopLocations(null);
        } else {
            RealmList<ShopLocation> managedshopLocationsList = realmSource.realmGet$shopLocations();
            RealmList<ShopLocation> unmanagedshopLocationsList = new RealmList<ShopLocation>();
            // The new list is attached before it is filled; items are appended as the recursive
            // copies return.
            unmanagedCopy.realmSet$shopLocations(unmanagedshopLocationsList);
            // Child objects are copied one level deeper, so with maxDepth 1 they have their own
            // lists set to null.
            int nextDepth = currentDepth + 1;
            int size = managedshopLocationsList.size();
            for (int i = 0; i < size; i++) {
                // Items are copied through the ShopLocation proxy with the same cache, so shared
                // items map to one copy.
                ShopLocation item = se_elderel_android_domain_ShopLocationRealmProxy.createDetachedCopy(managedshopLocationsList.get(i), nextDepth, maxDepth, cache);
                unmanagedshopLocationsList.add(item);
            }
        }
        // Deep copy of headline
        unmanagedCopy.realmSet$headline(realmSource.realmGet$headline());
        // Deep copy of headerImageUrl
        unmanagedCopy.realmSet$headerImageUrl(realmSource.realmGet$headerImageUrl());
        // Deep copy of discountFormat
        unmanagedCopy.realmSet$discountFormat(realmSource.realmGet$discountFormat());
        // Deep copy of discountValue
        unmanagedCopy.realmSet$discountValue(realmSource.realmGet$discountValue());
        // Deep copy of uniqueSellingPoints
        if (currentDepth == maxDepth) {
            // uniqueSellingPoints is cut off at the same depth limit as the other lists and is set
            // to null there.
            unmanagedCopy.realmSet$uniqueSellingPoints(null);
        } else {
            RealmList<RealmString> manageduniqueSellingPointsList = realmSource.realmGet$uniqueSellingPoints();
            RealmList<RealmString> unmanageduniqueSellingPointsList = new RealmList<RealmString>();
            unmanagedCopy.realmSet$uniqueSellingPoints(unmanageduniqueSellingPointsList);
            int nextDepth = currentDepth + 1;
            int size = manageduniqueSellingPointsList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = se_elderel_android_domain_RealmStringRealmProxy.createDetachedCopy(manageduniqueSellingPointsList.get(i), nextDepth, maxDepth, cache);
                unmanageduniqueSellingPointsList.add(item);
            }
        }
        // Deep copy of products
        if (currentDepth == maxDepth) {
            // products is detached the same way, with each DiscountProduct copied one level
            // deeper.
            unmanagedCopy.realmSet$products(null);
        } else {
            RealmList<DiscountProduct> managedproductsList = realmSource.realmGet$products();
            RealmList<DiscountProduct> unmanagedproductsList = new RealmList<DiscountProduct>();
            unmanagedCopy.realmSet$products(unmanagedproductsList);
            int nextDepth = currentDepth + 1;
            int size = managedproductsList.size();
            for (int i = 0; i < size; i++) {
                DiscountProduct item = se_elderel_android_domain_DiscountProductRealmProxy.createDetachedCopy(managedproductsList.get(i), nextDepth, maxDepth, cache);
                unmanagedproductsList.add(item);
            }
        }
        // Deep copy of discountText2
        unmanagedCopy.realmSet$discountText2(realmSource.realmGet$discountText2());
        // Deep copy of campaignTitle
        unmanagedCopy.realmSet$campaignTitle(realmSource.realmGet$campaignTitle());
        // Deep copy of campaignBgColor
        unmanagedCopy.realmSet$campaignBgColor(realmSource.realmGet$campaignBgColor());
        // Deep copy of videoUrl
        unmanagedCopy.realmSet$videoUrl(realmSource.realmGet$videoUrl());
        // Deep copy of deepLink
        unmanagedCopy.realmSet$deepLink(realmSource.realmGet$deepLink());
        // Deep copy of bouncers
        if (currentDepth == maxDepth) {
            // bouncers, the last list, also becomes null at the depth limit instead of being
            // copied.
            unmanagedCopy.realmSet$bouncers(null);
        } else {
            RealmList<Bouncer> managedbouncersList = realmSource.realmGet$bouncers();
            RealmList<Bouncer> unmanagedbouncersList = new RealmList<Bouncer>();
            unmanagedCopy.realmSet$bouncers(unmanagedbouncersList);
            int nextDepth = currentDepth + 1;
            int size = managedbouncersList.size();
            for (int i = 0; i < size; i++) {
                Bouncer item = se_elderel_android_domain_BouncerRealmProxy.createDetachedCopy(managedbouncersList.get(i), nextDepth, maxDepth, cache);
                unmanagedbouncersList.add(item);
            }
        }

        // The returned copy is a plain Partner with no tie to the realm, so changing it does not
        // change the stored row.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed Partner with every value from newObject, including the id,
     * and returns the same managed instance. List fields are replaced wholesale.
     */
    static Partner update(Realm realm, PartnerColumnInfo columnInfo, Partner realmObject, Partner newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        se_elderel_android_domain_PartnerRealmProxyInterface realmObjectTarget = (se_elderel_android_domain_PartnerRealmProxyInterface) realmObject;
        se_elderel_android_domain_PartnerRealmProxyInterface realmObjectSource = (se_elderel_android_domain_PartnerRealmProxyInterface) newObject;
        Table table = realm.getTable(Partner.class);
        // The builder gathers every column, lists included, and writes them all in one step at the
        // end.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.partnerExtraTitleColKey, realmObjectSource.realmGet$partnerExtraTitle());
        builder.addString(columnInfo.infoTextColKey, realmObjectSource.realmGet$infoText());
        builder.addString(columnInfo.discountTextColKey, realmObjectSource.realmGet$discountText());
        builder.addString(columnInfo.logoImageUrlColKey, realmObjectSource.realmGet$logoImageUrl());
        builder.addString(columnInfo.slugTextColKey, realmObjectSource.realmGet$slugText());

        // Add all object lists fields
        RealmList<ShopLocation> shopLocationsList = realmObjectSource.realmGet$shopLocations();
        // Each list element is turned into a managed object. Cached ones are reused; others go
        // through copyOrUpdate with update forced to true, so nested objects are updated too.
        if (shopLocationsList != null) {
            RealmList<ShopLocation> shopLocationsManagedCopy = new RealmList<ShopLocation>();
            for (int i = 0; i < shopLocationsList.size(); i++) {
                ShopLocation shopLocationsItem = shopLocationsList.get(i);
                ShopLocation cacheshopLocations = (ShopLocation) cache.get(shopLocationsItem);
                if (cacheshopLocations != null) {
                    shopLocationsManagedCopy.add(cacheshopLocations);
                } else {
                    // The true here applies whatever update flag copyOrUpdate was first given, so
                    // nested ShopLocation objects with existing ids are updated instead of
                    // duplicated.
                    shopLocationsManagedCopy.add(se_elderel_android_domain_ShopLocationRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_ShopLocationRealmProxy.ShopLocationColumnInfo) realm.getSchema().getColumnInfo(ShopLocation.class), shopLocationsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.shopLocationsColKey, shopLocationsManagedCopy);
        } else {
            // A null source list is stored as an empty list, which clears the existing links.
            builder.addObjectList(columnInfo.shopLocationsColKey, new RealmList<ShopLocation>());
        }
        // Scalar and list columns are added in schema order; the builder takes them by key, so the
        // order does not matter.
        builder.addString(columnInfo.headlineColKey, realmObjectSource.realmGet$headline());
        builder.addString(columnInfo.headerImageUrlColKey, realmObjectSource.realmGet$headerImageUrl());
        builder.addString(columnInfo.discountFormatColKey, realmObjectSource.realmGet$discountFormat());
        builder.addString(columnInfo.discountValueColKey, realmObjectSource.realmGet$discountValue());

        RealmList<RealmString> uniqueSellingPointsList = realmObjectSource.realmGet$uniqueSellingPoints();
        if (uniqueSellingPointsList != null) {
            RealmList<RealmString> uniqueSellingPointsManagedCopy = new RealmList<RealmString>();
            for (int i = 0; i < uniqueSellingPointsList.size(); i++) {
                RealmString uniqueSellingPointsItem = uniqueSellingPointsList.get(i);
                RealmString cacheuniqueSellingPoints = (RealmString) cache.get(uniqueSellingPointsItem);
                if (cacheuniqueSellingPoints != null) {
                    uniqueSellingPointsManagedCopy.add(cacheuniqueSellingPoints);
                } else {
                    uniqueSellingPointsManagedCopy.add(se_elderel_android_domain_RealmStringRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), uniqueSellingPointsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.uniqueSellingPointsColKey, uniqueSellingPointsManagedCopy);
        } else {
            // A null uniqueSellingPoints list becomes an empty list, removing every stored
            // RealmString link.
            builder.addObjectList(columnInfo.uniqueSellingPointsColKey, new RealmList<RealmString>());
        }

        RealmList<DiscountProduct> productsList = realmObjectSource.realmGet$products();
        if (productsList != null) {
            RealmList<DiscountProduct> productsManagedCopy = new RealmList<DiscountProduct>();
            for (int i = 0; i < productsList.size(); i++) {
                DiscountProduct productsItem = productsList.get(i);
                DiscountProduct cacheproducts = (DiscountProduct) cache.get(productsItem);
                if (cacheproducts != null) {
                    productsManagedCopy.add(cacheproducts);
                } else {
                    productsManagedCopy.add(se_elderel_android_domain_DiscountProductRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_DiscountProductRealmProxy.DiscountProductColumnInfo) realm.getSchema().getColumnInfo(DiscountProduct.class), productsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.productsColKey, productsManagedCopy);
        } else {
            // A null products list is written as an empty list, clearing all DiscountProduct
            // links.
            builder.addObjectList(columnInfo.productsColKey, new RealmList<DiscountProduct>());
        }
        builder.addString(columnInfo.discountText2ColKey, realmObjectSource.realmGet$discountText2());
        builder.addString(columnInfo.campaignTitleColKey, realmObjectSource.realmGet$campaignTitle());
        builder.addString(columnInfo.campaignBgColorColKey, realmObjectSource.realmGet$campaignBgColor());
        builder.addString(columnInfo.videoUrlColKey, realmObjectSource.realmGet$videoUrl());
        builder.addString(columnInfo.deepLinkColKey, realmObjectSource.realmGet$deepLink());

        RealmList<Bouncer> bouncersList = realmObjectSource.realmGet$bouncers();
        if (bouncersList != null) {
            RealmList<Bouncer> bouncersManagedCopy = new RealmList<Bouncer>();
            for (int i = 0; i < bouncersList.size(); i++) {
                Bouncer bouncersItem = bouncersList.get(i);
                Bouncer cachebouncers = (Bouncer) cache.get(bouncersItem);
                if (cachebouncers != null) {
                    bouncersManagedCopy.add(cachebouncers);
                } else {
                    bouncersManagedCopy.add(se_elderel_android_domain_BouncerRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_BouncerRealmProxy.BouncerColumnInfo) realm.getSchema().getColumnInfo(Bouncer.class), bouncersItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.bouncersColKey, bouncersManagedCopy);
        } else {
            // A null bouncers list likewise clears the stored links.
            builder.addObjectList(columnInfo.bouncersColKey, new RealmList<Bouncer>());
        }

        // updateExistingTopLevelObject writes all the collected values into the existing object in
        // one step.
        builder.updateExistingTopLevelObject();
        // realmObject is the proxy that copyOrUpdate bound to the matched row.
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted object or a closed realm gives a fixed text instead of reading columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Format example: Partner =
        // proxy[{id:7},{name:null},...,{shopLocations:RealmList<ShopLocation>[2]},...]. Lists show
        // only their element type and size.
        StringBuilder stringBuilder = new StringBuilder("Partner = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partnerExtraTitle:");
        stringBuilder.append(realmGet$partnerExtraTitle() != null ? realmGet$partnerExtraTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{infoText:");
        stringBuilder.append(realmGet$infoText() != null ? realmGet$infoText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discountText:");
        stringBuilder.append(realmGet$discountText() != null ? realmGet$discountText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logoImageUrl:");
        stringBuilder.append(realmGet$logoImageUrl() != null ? realmGet$logoImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{slugText:");
        stringBuilder.append(realmGet$slugText() != null ? realmGet$slugText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shopLocations:");
        // Only the list size is shown, so the text stays short however many links are stored.
        stringBuilder.append("RealmList<ShopLocation>[").append(realmGet$shopLocations().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{headline:");
        stringBuilder.append(realmGet$headline() != null ? realmGet$headline() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{headerImageUrl:");
        stringBuilder.append(realmGet$headerImageUrl() != null ? realmGet$headerImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discountFormat:");
        stringBuilder.append(realmGet$discountFormat() != null ? realmGet$discountFormat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discountValue:");
        stringBuilder.append(realmGet$discountValue() != null ? realmGet$discountValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uniqueSellingPoints:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$uniqueSellingPoints().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{products:");
        stringBuilder.append("RealmList<DiscountProduct>[").append(realmGet$products().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discountText2:");
        stringBuilder.append(realmGet$discountText2() != null ? realmGet$discountText2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{campaignTitle:");
        stringBuilder.append(realmGet$campaignTitle() != null ? realmGet$campaignTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{campaignBgColor:");
        stringBuilder.append(realmGet$campaignBgColor() != null ? realmGet$campaignBgColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoUrl:");
        stringBuilder.append(realmGet$videoUrl() != null ? realmGet$videoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deepLink:");
        stringBuilder.append(realmGet$deepLink() != null ? realmGet$deepLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bouncers:");
        // Bouncer links appear as a count, like the other three lists, followed by the closing
        // bracket.
        stringBuilder.append("RealmList<Bouncer>[").append(realmGet$bouncers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes this object's state so other code can reach its realm and row. copyOrUpdate,
        // insert and the list setters read linked objects' state this way.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hash based on identity, built from the realm path, table name and object key, so two
        // proxies for the same row hash alike whatever their field values.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its two halves; for key 5 the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of exactly this proxy class can be equal, so an unmanaged Partner
        // never is.
        if (o == null || getClass() != o.getClass()) return false;
        se_elderel_android_domain_PartnerRealmProxy aPartner = (se_elderel_android_domain_PartnerRealmProxy)o;

        BaseRealm otherRealm = proxyState.getRealm$realm();
        BaseRealm thisRealm = aPartner.proxyState.getRealm$realm();
        // The realm paths of both objects are compared, allowing for null.
        String path1 = otherRealm.getPath();
        String path2 = thisRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live view of the same row are not equal.
        if (otherRealm.isFrozen() != thisRealm.isFrozen()) return false;
        // Two views at different versions of the realm are not equal, even when they refer to the
        // same row.
        if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPartner.proxyState.getRow$realm().getTable().getName();
        // Table names are compared, allowing for null, before the keys.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Finally the object keys must match. Field values are never compared.
        if (proxyState.getRow$realm().getObjectKey() != aPartner.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}

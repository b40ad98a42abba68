/*
 * Maps the Category model onto a Realm table row: a managed instance reads and writes each field
 * through a Row, using column keys held in CategoryColumnInfo, while static helpers bring data in
 * from JSON objects, JSON streams and unmanaged Category graphs, and copy it back out as detached
 * objects. A proxy takes its Realm, row, column keys and construction flags from the thread-local
 * BaseRealm.objectContext, which every construction site here fills before calling the constructor
 * and clears afterwards. The integer id is the primary key: its setter never writes, and the
 * updating import paths find rows by it. Partner, SubCategory and DiscountSection lists are handed
 * element by element to the matching proxy class. A per-call identity cache maps shared or cyclic
 * references to a single row. equals and hashCode identify a proxy by Realm path, table name and
 * object key.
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

import se.elderel.android.domain.Category;
import se.elderel.android.domain.DiscountSection;
import se.elderel.android.domain.Partner;
import se.elderel.android.domain.SubCategory;

public class se_elderel_android_domain_CategoryRealmProxy extends Category
    implements RealmObjectProxy, se_elderel_android_domain_CategoryRealmProxyInterface {

    /**
     * Holds one column key per persisted Category field, resolved against the live schema, so the
     * accessors can address row cells without looking columns up by name on every call.
     */
    static final class CategoryColumnInfo extends ColumnInfo {
        long idColKey;
        long parentIdColKey;
        long nameColKey;
        long iconUrlColKey;
        long backgroundImageUrlColKey;
        long typeColKey;
        long partnersColKey;
        long subCategoriesColKey;
        long bannersSectionColKey;
        long insertOrderColKey;

        CategoryColumnInfo(OsSchemaInfo schemaInfo) {
            // The base is sized for exactly the ten columns registered below; adding a persisted
            // field means raising this count, adding a key field, registering it here and copying
            // it in copy(src, dst).
            super(10);
            // Looks up the table schema under the internal name "Category", the same name returned
            // by getSimpleClassName and ClassNameHelper, so the three must stay in step.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Category");
            // Each addColumnDetails call registers the Java field name against the internal column
            // name (here the two are the same) and returns the column key that the accessors later
            // pass to Row and Table.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.parentIdColKey = addColumnDetails("parentId", "parentId", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.iconUrlColKey = addColumnDetails("iconUrl", "iconUrl", objectSchemaInfo);
            this.backgroundImageUrlColKey = addColumnDetails("backgroundImageUrl", "backgroundImageUrl", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.partnersColKey = addColumnDetails("partners", "partners", objectSchemaInfo);
            this.subCategoriesColKey = addColumnDetails("subCategories", "subCategories", objectSchemaInfo);
            this.bannersSectionColKey = addColumnDetails("bannersSection", "bannersSection", objectSchemaInfo);
            this.insertOrderColKey = addColumnDetails("insertOrder", "insertOrder", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column-info object; the base constructor handles the mutable
         * flag and copy(src, this) then transfers the ten keys.
         */
        CategoryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CategoryColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CategoryColumnInfo src = (CategoryColumnInfo) rawSrc;
            final CategoryColumnInfo dst = (CategoryColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.parentIdColKey = src.parentIdColKey;
            dst.nameColKey = src.nameColKey;
            dst.iconUrlColKey = src.iconUrlColKey;
            dst.backgroundImageUrlColKey = src.backgroundImageUrlColKey;
            dst.typeColKey = src.typeColKey;
            dst.partnersColKey = src.partnersColKey;
            dst.subCategoriesColKey = src.subCategoriesColKey;
            dst.bannersSectionColKey = src.bannersSectionColKey;
            dst.insertOrderColKey = src.insertOrderColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext; every field accessor depends on it, so a proxy whose
     * context was never injected fails with a NullPointerException on first access.
     */
    private CategoryColumnInfo columnInfo;
    /**
     * Carries the owning Realm, the backing row, the under-construction flag, the
     * accept-default-value flag and the excluded field names; it is null until
     * realm$injectObjectContext runs, and that method uses its non-null state to turn later calls
     * into no-ops.
     */
    private ProxyState<Category> proxyState;
    /**
     * Lazily created wrappers around the native link lists, kept so repeated getter calls return
     * the same RealmList instance; each is filled on the first call to its getter and never reset.
     */
    private RealmList<Partner> partnersRealmList;
    private RealmList<SubCategory> subCategoriesRealmList;
    private RealmList<DiscountSection> bannersSectionRealmList;

    /**
     * Every construction site in this file fills BaseRealm.objectContext before calling this
     * constructor, and realm$injectObjectContext builds proxyState from that context; marking
     * construction finished here switches the setters from construction rules to normal writes.
     */
    se_elderel_android_domain_CategoryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early keeps a second call from replacing a proxyState that is already bound to
        // a row.
        if (this.proxyState != null) {
            return;
        }
        // The context must already have been set by objectContext.set on this thread; the
        // construction sites clear it right after the constructor returns, so it is only valid
        // during construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CategoryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Category>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The row stores a 64-bit long; the int cast keeps only its low 32 bits, which round-trips
        // exactly for values written through the int setters.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields can only be set the first time.
        proxyState.getRealm$realm().checkIfValid();
        // The validity check runs first, so any failure from checkIfValid is reported before this
        // RealmException.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$parentId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.parentIdColKey);
    }

    @Override
    public void realmSet$parentId(int value) {
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted (as in newProxyInstance and the update-by-key
            // paths, which set the flag to false), assignments made during construction are
            // dropped so an existing row keeps its stored value.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // During construction the value is written through the table with the trailing flag
            // set to true, instead of through the Row setter used after construction.
            row.getTable().setLong(columnInfo.parentIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction the validity check runs before the write; the column is a required
        // integer, so there is no null branch.
        proxyState.getRow$realm().setLong(columnInfo.parentIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The string columns are declared nullable, so null is stored as null and never as an
            // empty string.
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$iconUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.iconUrlColKey);
    }

    @Override
    public void realmSet$iconUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.iconUrlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.iconUrlColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.iconUrlColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.iconUrlColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$backgroundImageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.backgroundImageUrlColKey);
    }

    @Override
    public void realmSet$backgroundImageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.backgroundImageUrlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.backgroundImageUrlColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.backgroundImageUrlColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.backgroundImageUrlColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.typeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
        }
    }

    @Override
    public RealmList<Partner> realmGet$partners() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (partnersRealmList != null) {
            return partnersRealmList;
        } else {
            // The wrapper is created once, on first access; later calls reuse it, so the cached
            // wrapper sees the stored links as they change.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.partnersColKey);
            partnersRealmList = new RealmList<Partner>(Partner.class, osList, proxyState.getRealm$realm());
            return partnersRealmList;
        }
    }

    @Override
    public void realmSet$partners(RealmList<Partner> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields named in the exclude list (createOrUpdateUsingJsonObject adds every list that
            // is present in the JSON) are left alone during construction, because the caller fills
            // them itself afterwards.
            if (proxyState.getExcludeFields$realm().contains("partners")) {
                return;
            }
            // During construction an unmanaged list is rebuilt so every element is managed:
            // unmanaged partners go through copyToRealmOrUpdate, which needs the context Realm to
            // be a Realm (the cast fails for any other BaseRealm).
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Partner> original = value;
                value = new RealmList<Partner>();
                for (Partner item : original) {
                    // Null elements and elements that are already managed are passed through
                    // unchanged; outside construction no such copying happens, so elements go
                    // straight to checkValidObject.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.partnersColKey);
        // A null list counts as zero elements, so null and an empty list both leave the links
        // empty.
        final int objects = (value == null) ? 0 : value.size();
        // When the sizes match, each link slot is overwritten in place with setRow; for example, a
        // stored list of 3 links given a new 3-element list gets 3 in-place replacements and no
        // removals.
        if (objects == links.size()) {
            for (int i = 0; i < objects; i++) {
                final RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // When the sizes differ, all links are cleared and rebuilt with addRow; for example, 3
            // stored links and a 2-element list give removeAll followed by 2 appends.
            links.removeAll();
            // A null list stops after the clear, leaving no links.
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                final RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<SubCategory> realmGet$subCategories() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (subCategoriesRealmList != null) {
            return subCategoriesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.subCategoriesColKey);
            subCategoriesRealmList = new RealmList<SubCategory>(SubCategory.class, osList, proxyState.getRealm$realm());
            return subCategoriesRealmList;
        }
    }

    @Override
    public void realmSet$subCategories(RealmList<SubCategory> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("subCategories")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<SubCategory> original = value;
                value = new RealmList<SubCategory>();
                for (SubCategory item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealm is used here, where the partner and banner setters use
                        // copyToRealmOrUpdate.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.subCategoriesColKey);
        final int objects = (value == null) ? 0 : value.size();
        if (objects == links.size()) {
            for (int i = 0; i < objects; i++) {
                final RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                final RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<DiscountSection> realmGet$bannersSection() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (bannersSectionRealmList != null) {
            return bannersSectionRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.bannersSectionColKey);
            bannersSectionRealmList = new RealmList<DiscountSection>(DiscountSection.class, osList, proxyState.getRealm$realm());
            return bannersSectionRealmList;
        }
    }

    @Override
    public void realmSet$bannersSection(RealmList<DiscountSection> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("bannersSection")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DiscountSection> original = value;
                value = new RealmList<DiscountSection>();
                for (DiscountSection item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.bannersSectionColKey);
        final int objects = (value == null) ? 0 : value.size();
        if (objects == links.size()) {
            for (int i = 0; i < objects; i++) {
                final RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                final RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$insertOrder() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.insertOrderColKey);
    }

    @Override
    public void realmSet$insertOrder(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.insertOrderColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.insertOrderColKey, value);
    }

    /**
     * Describes the table this proxy expects, with ten persisted properties in the same order as
     * the column keys in CategoryColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Category", false, 10, 0);
        // The three flags after the type mark id as the primary key, not indexed, and required;
        // parentId and insertOrder are required too, while the four string properties are
        // nullable.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "parentId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "iconUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "backgroundImageUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
        // List properties are registered as links to the named target tables, so Partner,
        // SubCategory and DiscountSection must exist in the same schema.
        builder.addPersistedLinkProperty("", "partners", RealmFieldType.LIST, "Partner");
        builder.addPersistedLinkProperty("", "subCategories", RealmFieldType.LIST, "SubCategory");
        builder.addPersistedLinkProperty("", "bannersSection", RealmFieldType.LIST, "DiscountSection");
        builder.addPersistedProperty("", "insertOrder", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared instance built once at class load; no new schema object is created per
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column keys for the given schema; the accessors use whatever instance was
     * passed in through the object context.
     */
    public static CategoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CategoryColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal table name, which matches the name used for the schema lookup in
     * CategoryColumnInfo.
     */
    public static String getSimpleClassName() {
        return "Category";
    }

    /**
     * Finds or creates a managed Category from a JSON object, then applies only the keys that are
     * present; absent keys leave the row's current or default values alone. Must run inside a
     * write transaction on the given Realm.
     */
    public static Category createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 3 fits the three list fields. Each list present in the JSON is excluded from
        // construction-time default writes, because it is rebuilt from the JSON below.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("partners")) {
            excludeFields.add("partners");
        }
        if (json.has("subCategories")) {
            excludeFields.add("subCategories");
        }
        if (json.has("bannersSection")) {
            excludeFields.add("bannersSection");
        }
        Category obj = null;
        // With update set, an existing row with the same id is reused; without it, a new object is
        // always requested.
        if (update) {
            Table table = realm.getTable(Category.class);
            long pkColumnKey = ((CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class)).idColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent, so a missing id skips the
            // lookup and falls through to the missing-key error below.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the proxy to the found row with default values refused and no
                    // exclusions, so construction-time setters cannot overwrite stored data.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Category.class), false, Collections.<String> emptyList());
                    obj = new se_elderel_android_domain_CategoryRealmProxy();
                } finally {
                    // Clearing in finally keeps the thread-local context from leaking into a later
                    // construction, even if the constructor throws.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is off or no row matched; for example, {"id":7} with update true and
        // no row 7 creates a new object with key 7.
        if (obj == null) {
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            // A JSON null id is passed to createObjectInternal as a null key value; a numeric id
            // is read with getInt, which truncates a fractional value.
            if (json.isNull("id")) {
                obj = (io.realm.se_elderel_android_domain_CategoryRealmProxy) realm.createObjectInternal(Category.class, null, true, excludeFields);
            } else {
                obj = (io.realm.se_elderel_android_domain_CategoryRealmProxy) realm.createObjectInternal(Category.class, json.getInt("id"), true, excludeFields);
            }
        }

        final se_elderel_android_domain_CategoryRealmProxyInterface objProxy = (se_elderel_android_domain_CategoryRealmProxyInterface) obj;
        // The int fields reject JSON null with IllegalArgumentException; by the time that is
        // thrown the object has already been created or bound and earlier fields already written.
        if (json.has("parentId")) {
            if (json.isNull("parentId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'parentId' to null.");
            } else {
                objProxy.realmSet$parentId((int) json.getInt("parentId"));
            }
        }
        // The string fields accept JSON null and store it as null; getString converts other JSON
        // values to their string form.
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("iconUrl")) {
            if (json.isNull("iconUrl")) {
                objProxy.realmSet$iconUrl(null);
            } else {
                objProxy.realmSet$iconUrl((String) json.getString("iconUrl"));
            }
        }
        if (json.has("backgroundImageUrl")) {
            if (json.isNull("backgroundImageUrl")) {
                objProxy.realmSet$backgroundImageUrl(null);
            } else {
                objProxy.realmSet$backgroundImageUrl((String) json.getString("backgroundImageUrl"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        // A JSON null clears the partner links through the setter; an array replaces them element
        // by element.
        if (json.has("partners")) {
            if (json.isNull("partners")) {
                objProxy.realmSet$partners(null);
            } else {
                // The list is emptied first, so the result holds exactly the array's elements in
                // order, not the old links plus the new ones.
                objProxy.realmGet$partners().clear();
                JSONArray array = json.getJSONArray("partners");
                for (int i = 0; i < array.length(); i++) {
                    // Each element goes through PartnerRealmProxy with the same update flag, so
                    // nested objects follow the same find-or-create rule as the parent.
                    Partner item = se_elderel_android_domain_PartnerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$partners().add(item);
                }
            }
        }
        if (json.has("subCategories")) {
            if (json.isNull("subCategories")) {
                objProxy.realmSet$subCategories(null);
            } else {
                objProxy.realmGet$subCategories().clear();
                JSONArray array = json.getJSONArray("subCategories");
                for (int i = 0; i < array.length(); i++) {
                    SubCategory item = se_elderel_android_domain_SubCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$subCategories().add(item);
                }
            }
        }
        if (json.has("bannersSection")) {
            if (json.isNull("bannersSection")) {
                objProxy.realmSet$bannersSection(null);
            } else {
                objProxy.realmGet$bannersSection().clear();
                JSONArray array = json.getJSONArray("bannersSection");
                for (int i = 0; i < array.length(); i++) {
                    DiscountSection item = se_elderel_android_domain_DiscountSectionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$bannersSection().add(item);
                }
            }
        }
        // Processed last, after the lists; a null here throws after all the earlier fields have
        // been written.
        if (json.has("insertOrder")) {
            if (json.isNull("insertOrder")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'insertOrder' to null.");
            } else {
                objProxy.realmSet$insertOrder((int) json.getInt("insertOrder"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged Category, then upserts it; unlike the
     * JSONObject path it always updates an existing row with the same id.
     */
    public static Category createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Plain Category instance, not bound to any row, so the setters below store values in
        // memory and the nested lists hold unmanaged children until the final copy.
        final Category obj = new Category();
        final se_elderel_android_domain_CategoryRealmProxyInterface objProxy = (se_elderel_android_domain_CategoryRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null token is consumed before throwing, so the reader is positioned after
                // the value; the id must be a JSON number.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // nextInt fails for a number that is not an exact int; the flag below only
                    // records that some id was seen.
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("parentId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'parentId' to null.");
                } else {
                    objProxy.realmSet$parentId((int) reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("iconUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$iconUrl(null);
                } else {
                    objProxy.realmSet$iconUrl((String) reader.nextString());
                }
            } else if (name.equals("backgroundImageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$backgroundImageUrl(null);
                } else {
                    objProxy.realmSet$backgroundImageUrl((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                } else {
                    objProxy.realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("partners")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$partners(null);
                } else {
                    // A fresh unmanaged list is set before the array is read, so a JSON empty
                    // array gives an empty list rather than null.
                    objProxy.realmSet$partners(new RealmList<Partner>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Partner item = se_elderel_android_domain_PartnerRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$partners().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("subCategories")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$subCategories(null);
                } else {
                    objProxy.realmSet$subCategories(new RealmList<SubCategory>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SubCategory item = se_elderel_android_domain_SubCategoryRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$subCategories().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("bannersSection")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bannersSection(null);
                } else {
                    objProxy.realmSet$bannersSection(new RealmList<DiscountSection>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DiscountSection item = se_elderel_android_domain_DiscountSectionRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$bannersSection().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("insertOrder")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'insertOrder' to null.");
                } else {
                    objProxy.realmSet$insertOrder((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // server fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is consumed; for example, {"name":"x"} is read to
        // the end and then rejected.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The whole unmanaged graph, including children read from the arrays, is written in one
        // copyToRealmOrUpdate call keyed by id.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy with default values refused and no excluded fields; copy
     * uses it for the row it has just created.
     */
    static se_elderel_android_domain_CategoryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are ignored
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context must be set on this thread before construction, because the constructor path
        // reads it to build proxyState.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Category.class), false, Collections.<String> emptyList());
        se_elderel_android_domain_CategoryRealmProxy obj = new se_elderel_android_domain_CategoryRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Category for the given object: the same object if it already lives in this
     * Realm file, an updated existing row when update is set and the id matches, or a newly copied
     * row otherwise.
     */
    public static Category copyOrUpdate(Realm realm, CategoryColumnInfo columnInfo, Category object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and are always copied, even when they come from the same
        // Realm file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A live managed object from a Realm on another thread is rejected outright.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread means it is already stored, so it is returned
                // unchanged and no copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so one source object reached more than once in
        // a single call maps to one managed row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Category) cachedRealmObject;
        }

        se_elderel_android_domain_CategoryRealmProxy realmObject = null;
        boolean canUpdate = update;
        // With update off the id is never looked up, and copy creates the row; a row with the same
        // id then makes row creation fail, according to the flags.
        if (canUpdate) {
            Table table = realm.getTable(Category.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$id());
            // No match means nothing to update, so the call falls back to copy, which still
            // receives the original update flag.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.se_elderel_android_domain_CategoryRealmProxy();
                    // Cached before update runs, so a child that refers back to this category
                    // resolves to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update rewrites the matched row in place; copy builds a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged Category, returning any proxy already cached for the
     * same source object.
     */
    public static Category copy(Realm realm, CategoryColumnInfo columnInfo, Category newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Category) cachedRealmObject;
        }

        final se_elderel_android_domain_CategoryRealmProxyInterface unmanagedSource = (se_elderel_android_domain_CategoryRealmProxyInterface) newObject;

        Table table = realm.getTable(Category.class);
        // Scalar values are collected in a builder and written as one new object; the flags are
        // passed to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addInteger(columnInfo.parentIdColKey, unmanagedSource.realmGet$parentId());
        builder.addString(columnInfo.nameColKey, unmanagedSource.realmGet$name());
        builder.addString(columnInfo.iconUrlColKey, unmanagedSource.realmGet$iconUrl());
        builder.addString(columnInfo.backgroundImageUrlColKey, unmanagedSource.realmGet$backgroundImageUrl());
        builder.addString(columnInfo.typeColKey, unmanagedSource.realmGet$type());
        builder.addInteger(columnInfo.insertOrderColKey, unmanagedSource.realmGet$insertOrder());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This is necessary for cyclic references to work.
        se_elderel_android_domain_CategoryRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObject);

        // A null source list leaves the new row's links untouched.
        RealmList<Partner> partnersList = unmanagedSource.realmGet$partners();
        if (partnersList != null) {
            RealmList<Partner> partnersManagedCopy = realmObject.realmGet$partners();
            // Clearing the managed list first means the links end up holding exactly the source
            // elements, in source order.
            partnersManagedCopy.clear();
            for (int i = 0; i < partnersList.size(); i++) {
                Partner partnersItem = partnersList.get(i);
                // Reuses a partner already placed in this call, so a partner shared between two
                // categories in one graph becomes a single row.
                Partner cachePartner = (Partner) cache.get(partnersItem);
                if (cachePartner != null) {
                    partnersManagedCopy.add(cachePartner);
                } else {
                    // Children inherit the caller's update flag, even when no row matched this
                    // Category, so existing children are updated rather than duplicated.
                    partnersManagedCopy.add(se_elderel_android_domain_PartnerRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_PartnerRealmProxy.PartnerColumnInfo) realm.getSchema().getColumnInfo(Partner.class), partnersItem, update, cache, flags));
                }
            }
        }

        // Same steps as the partners list, delegating uncached elements to
        // SubCategoryRealmProxy.copyOrUpdate with the caller's update flag.
        RealmList<SubCategory> subCategoriesList = unmanagedSource.realmGet$subCategories();
        if (subCategoriesList != null) {
            RealmList<SubCategory> subCategoriesManagedCopy = realmObject.realmGet$subCategories();
            subCategoriesManagedCopy.clear();
            for (int i = 0; i < subCategoriesList.size(); i++) {
                SubCategory subCategoriesItem = subCategoriesList.get(i);
                SubCategory cacheSubCategory = (SubCategory) cache.get(subCategoriesItem);
                if (cacheSubCategory != null) {
                    subCategoriesManagedCopy.add(cacheSubCategory);
                } else {
                    subCategoriesManagedCopy.add(se_elderel_android_domain_SubCategoryRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_SubCategoryRealmProxy.SubCategoryColumnInfo) realm.getSchema().getColumnInfo(SubCategory.class), subCategoriesItem, update, cache, flags));
                }
            }
        }

        // Same steps as the partners list, delegating uncached elements to
        // DiscountSectionRealmProxy.copyOrUpdate with the caller's update flag.
        RealmList<DiscountSection> bannersSectionList = unmanagedSource.realmGet$bannersSection();
        if (bannersSectionList != null) {
            RealmList<DiscountSection> bannersSectionManagedCopy = realmObject.realmGet$bannersSection();
            bannersSectionManagedCopy.clear();
            for (int i = 0; i < bannersSectionList.size(); i++) {
                DiscountSection bannersSectionItem = bannersSectionList.get(i);
                DiscountSection cacheDiscountSection = (DiscountSection) cache.get(bannersSectionItem);
                if (cacheDiscountSection != null) {
                    bannersSectionManagedCopy.add(cacheDiscountSection);
                } else {
                    bannersSectionManagedCopy.add(se_elderel_android_domain_DiscountSectionRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_DiscountSectionRealmProxy.DiscountSectionColumnInfo) realm.getSchema().getColumnInfo(DiscountSection.class), bannersSectionItem, update, cache, flags));
                }
            }
        }

        return realmObject;
    }

    /**
     * Writes one object straight to the native table without creating proxies and returns its
     * object key; for an id that already exists it throws instead of updating.
     */
    public static long insert(Realm realm, Category object, Map<RealmModel,Long> cache) {
        // An unfrozen object already managed by this Realm file is not written again; its own key
        // is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Category.class);
        long tableNativePtr = table.getNativePtr();
        CategoryColumnInfo columnInfo = (CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        // The int id is boxed here, so the null check always passes and the lookup always runs.
        Integer primaryKeyValue = ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$id());
        } else {
            // insert never overwrites: an existing row with the same id raises the
            // duplicate-primary-key error.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the lists are written, so a child that points back to this category
        // reuses this key instead of inserting it again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.parentIdColKey, rowIndex, ((se_elderel_android_domain_CategoryRealmProxyInterface)object).realmGet$parentId(), false);
        String realmGet$name = ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$name();
        // Null strings are skipped rather than written; the row is new, so those cells keep their
        // initial value.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        String realmGet$iconUrl = ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$iconUrl();
        if (realmGet$iconUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconUrlColKey, rowIndex, realmGet$iconUrl, false);
        }
        String realmGet$backgroundImageUrl = ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$backgroundImageUrl();
        if (realmGet$backgroundImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.backgroundImageUrlColKey, rowIndex, realmGet$backgroundImageUrl, false);
        }
        String realmGet$type = ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        }

        // A null list adds no links; otherwise children are appended in order to the new row's
        // empty link list.
        RealmList<Partner> partnersList = ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$partners();
        if (partnersList != null) {
            // A fresh OsList over the new row, so links are appended with addRow and nothing needs
            // clearing.
            OsList partnersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.partnersColKey);
            for (Partner partnersItem : partnersList) {
                // Children already written in this call, including from other categories, are
                // linked by their cached key; otherwise PartnerRealmProxy.insert writes them and
                // records their key.
                Long cacheItemIndexPartners = cache.get(partnersItem);
                if (cacheItemIndexPartners == null) {
                    cacheItemIndexPartners = se_elderel_android_domain_PartnerRealmProxy.insert(realm, partnersItem, cache);
                }
                partnersOsList.addRow(cacheItemIndexPartners);
            }
        }

        RealmList<SubCategory> subCategoriesList = ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$subCategories();
        if (subCategoriesList != null) {
            OsList subCategoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subCategoriesColKey);
            for (SubCategory subCategoriesItem : subCategoriesList) {
                Long cacheItemIndexSubCategories = cache.get(subCategoriesItem);
                if (cacheItemIndexSubCategories == null) {
                    cacheItemIndexSubCategories = se_elderel_android_domain_SubCategoryRealmProxy.insert(realm, subCategoriesItem, cache);
                }
                subCategoriesOsList.addRow(cacheItemIndexSubCategories);
            }
        }

        RealmList<DiscountSection> bannersSectionList = ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$bannersSection();
        if (bannersSectionList != null) {
            OsList bannersSectionOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.bannersSectionColKey);
            for (DiscountSection bannersSectionItem : bannersSectionList) {
                Long cacheItemIndexBannersSection = cache.get(bannersSectionItem);
                if (cacheItemIndexBannersSection == null) {
                    cacheItemIndexBannersSection = se_elderel_android_domain_DiscountSectionRealmProxy.insert(realm, bannersSectionItem, cache);
                }
                bannersSectionOsList.addRow(cacheItemIndexBannersSection);
            }
        }
        // insertOrder is the last cell written; if a child insert above throws, this cell is not
        // reached.
        Table.nativeSetLong(tableNativePtr, columnInfo.insertOrderColKey, rowIndex, ((se_elderel_android_domain_CategoryRealmProxyInterface)object).realmGet$insertOrder(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert over an iterator, sharing one table handle and column info; it returns
     * nothing, and keys are left in the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Category.class);
        long tableNativePtr = table.getNativePtr();
        CategoryColumnInfo columnInfo = (CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class);
        long pkColumnKey = columnInfo.idColKey;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // Objects already in the cache, such as one appearing twice in the iterator or written
            // earlier as a child, are skipped entirely.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object in this Realm file is only recorded with its own key,
                        // then the loop moves on without writing it.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$id());
                } else {
                    // Two different objects with the same id in one batch fail here: the second
                    // finds the row the first created.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.parentIdColKey, rowIndex, ((se_elderel_android_domain_CategoryRealmProxyInterface)object).realmGet$parentId(), false);
                String realmGet$name = ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                }
                String realmGet$iconUrl = ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$iconUrl();
                if (realmGet$iconUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconUrlColKey, rowIndex, realmGet$iconUrl, false);
                }
                String realmGet$backgroundImageUrl = ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$backgroundImageUrl();
                if (realmGet$backgroundImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.backgroundImageUrlColKey, rowIndex, realmGet$backgroundImageUrl, false);
                }
                String realmGet$type = ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
                }

                RealmList<Partner> partnersList = ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$partners();
                if (partnersList != null) {
                    OsList partnersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.partnersColKey);
                    for (Partner partnersItem : partnersList) {
                        Long cacheItemIndexPartners = cache.get(partnersItem);
                        if (cacheItemIndexPartners == null) {
                            cacheItemIndexPartners = se_elderel_android_domain_PartnerRealmProxy.insert(realm, partnersItem, cache);
                        }
                        partnersOsList.addRow(cacheItemIndexPartners);
                    }
                }

                RealmList<SubCategory> subCategoriesList = ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$subCategories();
                if (subCategoriesList != null) {
                    OsList subCategoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subCategoriesColKey);
                    for (SubCategory subCategoriesItem : subCategoriesList) {
                        Long cacheItemIndexSubCategories = cache.get(subCategoriesItem);
                        if (cacheItemIndexSubCategories == null) {
                            cacheItemIndexSubCategories = se_elderel_android_domain_SubCategoryRealmProxy.insert(realm, subCategoriesItem, cache);
                        }
                        subCategoriesOsList.addRow(cacheItemIndexSubCategories);
                    }
                }

                RealmList<DiscountSection> bannersSectionList = ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$bannersSection();
                if (bannersSectionList != null) {
                    OsList bannersSectionOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.bannersSectionColKey);
                    for (DiscountSection bannersSectionItem : bannersSectionList) {
                        Long cacheItemIndexBannersSection = cache.get(bannersSectionItem);
                        if (cacheItemIndexBannersSection == null) {
                            cacheItemIndexBannersSection = se_elderel_android_domain_DiscountSectionRealmProxy.insert(realm, bannersSectionItem, cache);
                        }
                        bannersSectionOsList.addRow(cacheItemIndexBannersSection);
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.insertOrderColKey, rowIndex, ((se_elderel_android_domain_CategoryRealmProxyInterface)object).realmGet$insertOrder(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is overwritten instead of raising an
     * error; every field is rewritten, including nulls and lists.
     */
    public static long insertOrUpdate(Realm realm, Category object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Category.class);
        long tableNativePtr = table.getNativePtr();
        CategoryColumnInfo columnInfo = (CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$id());
        }
        // Only a missing id creates a row; otherwise the found row is reused and its cells
        // overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.parentIdColKey, rowIndex, ((se_elderel_android_domain_CategoryRealmProxyInterface)object).realmGet$parentId(), false);
        String realmGet$name = ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String realmGet$iconUrl = ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$iconUrl();
        if (realmGet$iconUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconUrlColKey, rowIndex, realmGet$iconUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconUrlColKey, rowIndex, false);
        }
        String realmGet$backgroundImageUrl = ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$backgroundImageUrl();
        if (realmGet$backgroundImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.backgroundImageUrlColKey, rowIndex, realmGet$backgroundImageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.backgroundImageUrlColKey, rowIndex, false);
        }
        String realmGet$type = ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
        }

        // Wraps the possibly existing link list of the row, so old links must be either replaced
        // or cleared.
        OsList partnersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.partnersColKey);
        RealmList<Partner> partnersList = ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$partners();
        // Equal sizes replace links slot by slot with setRow; for example, 2 stored links and a
        // 2-element list become exactly the new 2 in order.
        if (partnersList != null && partnersList.size() == partnersOsList.size()) {
            int objectCount = partnersList.size();
            for (int i = 0; i < objectCount; i++) {
                Partner partnersItem = partnersList.get(i);
                Long cacheItemIndexPartners = cache.get(partnersItem);
                if (cacheItemIndexPartners == null) {
                    cacheItemIndexPartners = se_elderel_android_domain_PartnerRealmProxy.insertOrUpdate(realm, partnersItem, cache);
                }
                partnersOsList.setRow(i, cacheItemIndexPartners);
            }
        } else {
            // Different sizes, or a null list, clear every link first; a null list then leaves the
            // links empty.
            partnersOsList.removeAll();
            if (partnersList != null) {
                for (Partner partnersItem : partnersList) {
                    Long cacheItemIndexPartners = cache.get(partnersItem);
                    if (cacheItemIndexPartners == null) {
                        cacheItemIndexPartners = se_elderel_android_domain_PartnerRealmProxy.insertOrUpdate(realm, partnersItem, cache);
                    }
                    partnersOsList.addRow(cacheItemIndexPartners);
                }
            }
        }

        OsList subCategoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subCategoriesColKey);
        RealmList<SubCategory> subCategoriesList = ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$subCategories();
        if (subCategoriesList != null && subCategoriesList.size() == subCategoriesOsList.size()) {
            int objectCount = subCategoriesList.size();
            for (int i = 0; i < objectCount; i++) {
                SubCategory subCategoriesItem = subCategoriesList.get(i);
                Long cacheItemIndexSubCategories = cache.get(subCategoriesItem);
                if (cacheItemIndexSubCategories == null) {
                    cacheItemIndexSubCategories = se_elderel_android_domain_SubCategoryRealmProxy.insertOrUpdate(realm, subCategoriesItem, cache);
                }
                subCategoriesOsList.setRow(i, cacheItemIndexSubCategories);
            }
        } else {
            subCategoriesOsList.removeAll();
            if (subCategoriesList != null) {
                for (SubCategory subCategoriesItem : subCategoriesList) {
                    Long cacheItemIndexSubCategories = cache.get(subCategoriesItem);
                    if (cacheItemIndexSubCategories == null) {
                        cacheItemIndexSubCategories = se_elderel_android_domain_SubCategoryRealmProxy.insertOrUpdate(realm, subCategoriesItem, cache);
                    }
                    subCategoriesOsList.addRow(cacheItemIndexSubCategories);
                }
            }
        }

        OsList bannersSectionOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.bannersSectionColKey);
        RealmList<DiscountSection> bannersSectionList = ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$bannersSection();
        if (bannersSectionList != null && bannersSectionList.size() == bannersSectionOsList.size()) {
            int objectCount = bannersSectionList.size();
            for (int i = 0; i < objectCount; i++) {
                DiscountSection bannersSectionItem = bannersSectionList.get(i);
                Long cacheItemIndexBannersSection = cache.get(bannersSectionItem);
                if (cacheItemIndexBannersSection == null) {
                    cacheItemIndexBannersSection = se_elderel_android_domain_DiscountSectionRealmProxy.insertOrUpdate(realm, bannersSectionItem, cache);
                }
                bannersSectionOsList.setRow(i, cacheItemIndexBannersSection);
            }
        } else {
            bannersSectionOsList.removeAll();
            if (bannersSectionList != null) {
                for (DiscountSection bannersSectionItem : bannersSectionList) {
                    Long cacheItemIndexBannersSection = cache.get(bannersSectionItem);
                    if (cacheItemIndexBannersSection == null) {
                        cacheItemIndexBannersSection = se_elderel_android_domain_DiscountSectionRealmProxy.insertOrUpdate(realm, bannersSectionItem, cache);
                    }
                    bannersSectionOsList.addRow(cacheItemIndexBannersSection);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.insertOrderColKey, rowIndex, ((se_elderel_android_domain_CategoryRealmProxyInterface)object).realmGet$insertOrder(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same per-object rules, skipping objects already in the
     * cache and recording same-file managed objects by their own key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Category.class);
        long tableNativePtr = table.getNativePtr();
        CategoryColumnInfo columnInfo = (CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class);
        long pkColumnKey = columnInfo.idColKey;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // The cache check stops one object appearing twice in the iterator from being written
            // twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.parentIdColKey, rowIndex, ((se_elderel_android_domain_CategoryRealmProxyInterface)object).realmGet$parentId(), false);
                String realmGet$name = ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
                }
                String realmGet$iconUrl = ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$iconUrl();
                if (realmGet$iconUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconUrlColKey, rowIndex, realmGet$iconUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.iconUrlColKey, rowIndex, false);
                }
                String realmGet$backgroundImageUrl = ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$backgroundImageUrl();
                if (realmGet$backgroundImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.backgroundImageUrlColKey, rowIndex, realmGet$backgroundImageUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.backgroundImageUrlColKey, rowIndex, false);
                }
                String realmGet$type = ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
                }

                OsList partnersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.partnersColKey);
                RealmList<Partner> partnersList = ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$partners();
                if (partnersList != null && partnersList.size() == partnersOsList.size()) {
                    int objectCount = partnersList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Partner partnersItem = partnersList.get(i);
                        Long cacheItemIndexPartners = cache.get(partnersItem);
                        if (cacheItemIndexPartners == null) {
                            cacheItemIndexPartners = se_elderel_android_domain_PartnerRealmProxy.insertOrUpdate(realm, partnersItem, cache);
                        }
                        partnersOsList.setRow(i, cacheItemIndexPartners);
                    }
                } else {
                    partnersOsList.removeAll();
                    if (partnersList != null) {
                        for (Partner partnersItem : partnersList) {
                            Long cacheItemIndexPartners = cache.get(partnersItem);
                            if (cacheItemIndexPartners == null) {
                                cacheItemIndexPartners = se_elderel_android_domain_PartnerRealmProxy.insertOrUpdate(realm, partnersItem, cache);
                            }
                            partnersOsList.addRow(cacheItemIndexPartners);
                        }
                    }
                }

                OsList subCategoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subCategoriesColKey);
                RealmList<SubCategory> subCategoriesList = ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$subCategories();
                if (subCategoriesList != null && subCategoriesList.size() == subCategoriesOsList.size()) {
                    int objectCount = subCategoriesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        SubCategory subCategoriesItem = subCategoriesList.get(i);
                        Long cacheItemIndexSubCategories = cache.get(subCategoriesItem);
                        if (cacheItemIndexSubCategories == null) {
                            cacheItemIndexSubCategories = se_elderel_android_domain_SubCategoryRealmProxy.insertOrUpdate(realm, subCategoriesItem, cache);
                        }
                        subCategoriesOsList.setRow(i, cacheItemIndexSubCategories);
                    }
                } else {
                    subCategoriesOsList.removeAll();
                    if (subCategoriesList != null) {
                        for (SubCategory subCategoriesItem : subCategoriesList) {
                            Long cacheItemIndexSubCategories = cache.get(subCategoriesItem);
                            if (cacheItemIndexSubCategories == null) {
                                cacheItemIndexSubCategories = se_elderel_android_domain_SubCategoryRealmProxy.insertOrUpdate(realm, subCategoriesItem, cache);
                            }
                            subCategoriesOsList.addRow(cacheItemIndexSubCategories);
                        }
                    }
                }

                OsList bannersSectionOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.bannersSectionColKey);
                RealmList<DiscountSection> bannersSectionList = ((se_elderel_android_domain_CategoryRealmProxyInterface) object).realmGet$bannersSection();
                if (bannersSectionList != null && bannersSectionList.size() == bannersSectionOsList.size()) {
                    int objectCount = bannersSectionList.size();
                    for (int i = 0; i < objectCount; i++) {
                        DiscountSection bannersSectionItem = bannersSectionList.get(i);
                        Long cacheItemIndexBannersSection = cache.get(bannersSectionItem);
                        if (cacheItemIndexBannersSection == null) {
                            cacheItemIndexBannersSection = se_elderel_android_domain_DiscountSectionRealmProxy.insertOrUpdate(realm, bannersSectionItem, cache);
                        }
                        bannersSectionOsList.setRow(i, cacheItemIndexBannersSection);
                    }
                } else {
                    bannersSectionOsList.removeAll();
                    if (bannersSectionList != null) {
                        for (DiscountSection bannersSectionItem : bannersSectionList) {
                            Long cacheItemIndexBannersSection = cache.get(bannersSectionItem);
                            if (cacheItemIndexBannersSection == null) {
                                cacheItemIndexBannersSection = se_elderel_android_domain_DiscountSectionRealmProxy.insertOrUpdate(realm, bannersSectionItem, cache);
                            }
                            bannersSectionOsList.addRow(cacheItemIndexBannersSection);
                        }
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.insertOrderColKey, rowIndex, ((se_elderel_android_domain_CategoryRealmProxyInterface)object).realmGet$insertOrder(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed category, copying linked lists only down to maxDepth;
     * objects beyond that depth come back as null.
     */
    public static Category createDetachedCopy(Category realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth past the limit, or a null source, yields null, so a list element copied at that
        // depth becomes a null entry.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Category unmanagedObject;
        // Example: an object first copied at depth 2 with maxDepth 2 has null lists; meeting it
        // again at depth 1 reuses the same instance, lowers minDepth to 1 and refills its lists.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Category) cachedObject.object;
            }
            unmanagedObject = (Category) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new Category();
            // The cache entry is stored before the fields are copied, so a cycle back to this
            // object returns the same unmanaged instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        se_elderel_android_domain_CategoryRealmProxyInterface unmanagedCopy = (se_elderel_android_domain_CategoryRealmProxyInterface) unmanagedObject;
        se_elderel_android_domain_CategoryRealmProxyInterface realmSource = (se_elderel_android_domain_CategoryRealmProxyInterface) realmObject;
        BaseRealm baseRealm = ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        final Realm realm = (Realm) baseRealm;
        // Setting id on the unmanaged copy stores it in memory; the primary-key rule that throws
        // applies only to managed proxies.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$parentId(realmSource.realmGet$parentId());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$iconUrl(realmSource.realmGet$iconUrl());
        unmanagedCopy.realmSet$backgroundImageUrl(realmSource.realmGet$backgroundImageUrl());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());

        // Deep copy of partners
        if (currentDepth == maxDepth) {
            // At the depth limit the lists are set to null, not empty, so callers can tell
            // truncated lists from lists that are really empty.
            unmanagedCopy.realmSet$partners(null);
        } else {
            RealmList<Partner> managedpartnersList = realmSource.realmGet$partners();
            RealmList<Partner> unmanagedpartnersList = new RealmList<Partner>();
            unmanagedCopy.realmSet$partners(unmanagedpartnersList);
            // Children are copied one level deeper; with maxDepth 1 a root at depth 0 gets partner
            // copies at depth 1, whose own lists are null.
            int nextDepth = currentDepth + 1;
            int size = managedpartnersList.size();
            for (int i = 0; i < size; i++) {
                Partner item = se_elderel_android_domain_PartnerRealmProxy.createDetachedCopy(managedpartnersList.get(i), nextDepth, maxDepth, cache);
                unmanagedpartnersList.add(item);
            }
        }

        // Deep copy of subCategories
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$subCategories(null);
        } else {
            RealmList<SubCategory> managedsubCategoriesList = realmSource.realmGet$subCategories();
            RealmList<SubCategory> unmanagedsubCategoriesList = new RealmList<SubCategory>();
            unmanagedCopy.realmSet$subCategories(unmanagedsubCategoriesList);
            int nextDepth = currentDepth + 1;
            int size = managedsubCategoriesList.size();
            for (int i = 0; i < size; i++) {
                SubCategory item = se_elderel_android_domain_SubCategoryRealmProxy.createDetachedCopy(managedsubCategoriesList.get(i), nextDepth, maxDepth, cache);
                unmanagedsubCategoriesList.add(item);
            }
        }

        // Deep copy of bannersSection
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$bannersSection(null);
        } else {
            RealmList<DiscountSection> managedbannersSectionList = realmSource.realmGet$bannersSection();
            RealmList<DiscountSection> unmanagedbannersSectionList = new RealmList<DiscountSection>();
            unmanagedCopy.realmSet$bannersSection(unmanagedbannersSectionList);
            int nextDepth = currentDepth + 1;
            int size = managedbannersSectionList.size();
            for (int i = 0; i < size; i++) {
                DiscountSection item = se_elderel_android_domain_DiscountSectionRealmProxy.createDetachedCopy(managedbannersSectionList.get(i), nextDepth, maxDepth, cache);
                unmanagedbannersSectionList.add(item);
            }
        }
        // Scalar fields are copied at every depth, including the limit; only the three lists are
        // cut off.
        unmanagedCopy.realmSet$insertOrder(realmSource.realmGet$insertOrder());

        return unmanagedObject;
    }

    /**
     * Rewrites an existing managed row from newObject and returns the proxy it was given; called
     * from copyOrUpdate after that proxy was cached.
     */
    static Category update(Realm realm, CategoryColumnInfo columnInfo, Category realmObject, Category newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        se_elderel_android_domain_CategoryRealmProxyInterface realmObjectTarget = (se_elderel_android_domain_CategoryRealmProxyInterface) realmObject;
        se_elderel_android_domain_CategoryRealmProxyInterface realmObjectSource = (se_elderel_android_domain_CategoryRealmProxyInterface) newObject;
        Table table = realm.getTable(Category.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is added alongside the other fields even though it matches the existing row.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.parentIdColKey, realmObjectSource.realmGet$parentId());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.iconUrlColKey, realmObjectSource.realmGet$iconUrl());
        builder.addString(columnInfo.backgroundImageUrlColKey, realmObjectSource.realmGet$backgroundImageUrl());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());

        RealmList<Partner> partnersList = realmObjectSource.realmGet$partners();
        // A null source list becomes an empty link list, so a null list on the incoming object
        // removes all existing partner links.
        if (partnersList != null) {
            RealmList<Partner> partnersManagedCopy = new RealmList<Partner>();
            for (int i = 0; i < partnersList.size(); i++) {
                Partner partnersItem = partnersList.get(i);
                Partner cachePartner = (Partner) cache.get(partnersItem);
                if (cachePartner != null) {
                    partnersManagedCopy.add(cachePartner);
                } else {
                    // Children are always copied with update set to true here, whatever flag the
                    // outer call used.
                    partnersManagedCopy.add(se_elderel_android_domain_PartnerRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_PartnerRealmProxy.PartnerColumnInfo) realm.getSchema().getColumnInfo(Partner.class), partnersItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.partnersColKey, partnersManagedCopy);
        } else {
            // An empty list, not a skipped column, is given to the builder, so old links are
            // cleared.
            builder.addObjectList(columnInfo.partnersColKey, new RealmList<Partner>());
        }

        RealmList<SubCategory> subCategoriesList = realmObjectSource.realmGet$subCategories();
        if (subCategoriesList != null) {
            RealmList<SubCategory> subCategoriesManagedCopy = new RealmList<SubCategory>();
            for (int i = 0; i < subCategoriesList.size(); i++) {
                SubCategory subCategoriesItem = subCategoriesList.get(i);
                SubCategory cacheSubCategory = (SubCategory) cache.get(subCategoriesItem);
                if (cacheSubCategory != null) {
                    subCategoriesManagedCopy.add(cacheSubCategory);
                } else {
                    subCategoriesManagedCopy.add(se_elderel_android_domain_SubCategoryRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_SubCategoryRealmProxy.SubCategoryColumnInfo) realm.getSchema().getColumnInfo(SubCategory.class), subCategoriesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.subCategoriesColKey, subCategoriesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.subCategoriesColKey, new RealmList<SubCategory>());
        }

        RealmList<DiscountSection> bannersSectionList = realmObjectSource.realmGet$bannersSection();
        if (bannersSectionList != null) {
            RealmList<DiscountSection> bannersSectionManagedCopy = new RealmList<DiscountSection>();
            for (int i = 0; i < bannersSectionList.size(); i++) {
                DiscountSection bannersSectionItem = bannersSectionList.get(i);
                DiscountSection cacheDiscountSection = (DiscountSection) cache.get(bannersSectionItem);
                if (cacheDiscountSection != null) {
                    bannersSectionManagedCopy.add(cacheDiscountSection);
                } else {
                    bannersSectionManagedCopy.add(se_elderel_android_domain_DiscountSectionRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_DiscountSectionRealmProxy.DiscountSectionColumnInfo) realm.getSchema().getColumnInfo(DiscountSection.class), bannersSectionItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.bannersSectionColKey, bannersSectionManagedCopy);
        } else {
            builder.addObjectList(columnInfo.bannersSectionColKey, new RealmList<DiscountSection>());
        }
        builder.addInteger(columnInfo.insertOrderColKey, realmObjectSource.realmGet$insertOrder());

        // All collected values, links included, are applied to the existing object in one update
        // rather than creating a new one.
        builder.updateExistingTopLevelObject();
        // The bound proxy is returned, not newObject, so callers receive a managed instance.
        return realmObject;
    }

    /**
     * Lists are shown as element counts only; for example, a category with id 4 and two partners
     * yields "Category = proxy[{id:4},…,{partners:RealmList<Partner>[2]},…]".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first, so an invalid or deleted object prints a fixed text instead of failing
        // inside a getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Category = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentId:");
        stringBuilder.append(realmGet$parentId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iconUrl:");
        stringBuilder.append(realmGet$iconUrl() != null ? realmGet$iconUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{backgroundImageUrl:");
        stringBuilder.append(realmGet$backgroundImageUrl() != null ? realmGet$backgroundImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partners:");
        // Calling the getter creates the cached list wrapper if it was not yet created.
        stringBuilder.append("RealmList<Partner>[").append(realmGet$partners().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subCategories:");
        stringBuilder.append("RealmList<SubCategory>[").append(realmGet$subCategories().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bannersSection:");
        stringBuilder.append("RealmList<DiscountSection>[").append(realmGet$bannersSection().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{insertOrder:");
        stringBuilder.append(realmGet$insertOrder());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves; for example, key 0x100000002
        // gives 0x100000002 ^ 1 = 0x100000003, whose int cast is 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a plain unmanaged Category never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        se_elderel_android_domain_CategoryRealmProxy aCategory = (se_elderel_android_domain_CategoryRealmProxy)o;

        final BaseRealm otherRealm = aCategory.proxyState.getRealm$realm();
        final BaseRealm thisRealm = proxyState.getRealm$realm();
        final String path = thisRealm.getPath();
        final String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;

        // A frozen and a live proxy of the same row are unequal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different versions of the same file are unequal, even for the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCategory.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key is the final identity check once file, version and table all match.
        if (proxyState.getRow$realm().getObjectKey() != aCategory.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the internal table name as a constant for code that needs it without calling
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Category";
    }
}

/*
 * Backs the DiscountSection model with a row in a Realm table: a subclass whose
 * realmGet$/realmSet$ accessors read and write that row's columns through a ProxyState instead of
 * Java fields, plus static helpers that describe the table schema, import objects from JSON, copy
 * or insert them into a Realm and make detached copies. A proxy may only be built after the
 * thread-local object context has been filled; realm$injectObjectContext copies the realm, row and
 * flags from it, and the constructor then marks construction finished, which switches setters from
 * default-value handling to live row writes. Column keys are resolved once into
 * DiscountSectionColumnInfo and read by every accessor and helper. Five list fields link to
 * Partner, InternalBanner, OrganizationEventOccurrence, OrganizationDetail and LocalCity rows, and
 * the copy and insert helpers recurse into those types' proxies, passing one cache map along so a
 * source object already handled is reused rather than written twice.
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

import se.elderel.android.domain.DiscountSection;
import se.elderel.android.domain.InternalBanner;
import se.elderel.android.domain.LocalCity;
import se.elderel.android.domain.Partner;
import se.elderel.android.domain.event.OrganizationDetail;
import se.elderel.android.domain.event.OrganizationEventOccurrence;

/**
 * Managed view of one DiscountSection row; it extends the model class so callers can use it
 * wherever a DiscountSection is expected, while each accessor is overridden to go to the database
 * row held in proxyState.
 */
public class se_elderel_android_domain_DiscountSectionRealmProxy extends DiscountSection
    implements RealmObjectProxy, se_elderel_android_domain_DiscountSectionRealmProxyInterface {

    /**
     * Holds the twelve column keys of the DiscountSection table, one per persisted property,
     * looked up by name so accessors can address columns by key instead of by string on every read
     * or write.
     */
    static final class DiscountSectionColumnInfo extends ColumnInfo {
        /**
         * Each of these fields holds the key that addColumnDetails returned for the same-named
         * property; a key only means something for the table whose schema it was read from.
         */
        long idColKey;
        long nameColKey;
        long typeColKey;
        long hasHeaderColKey;
        long styleColKey;
        long partnersColKey;
        long bannersColKey;
        long organizationEventOccurrencesColKey;
        long organizationDetailsColKey;
        long localCitiesColKey;
        long categoryIdColKey;
        long subCategoryIdColKey;

        /**
         * Resolves every column key from the live schema; the property names passed here must
         * match those declared in createExpectedObjectSchemaInfo, or the lookup cannot find the
         * column.
         */
        DiscountSectionColumnInfo(OsSchemaInfo schemaInfo) {
            // Twelve is the number of column entries reserved, matching the twelve
            // addColumnDetails calls below and the twelve properties declared in the schema
            // builder.
            super(12);
            // The class name "DiscountSection" must agree with getSimpleClassName and with the
            // name given to the schema builder, since all three identify the same table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DiscountSection");
            // Both arguments are the same here because each Java field name and its stored column
            // name are identical for this model.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.hasHeaderColKey = addColumnDetails("hasHeader", "hasHeader", objectSchemaInfo);
            this.styleColKey = addColumnDetails("style", "style", objectSchemaInfo);
            this.partnersColKey = addColumnDetails("partners", "partners", objectSchemaInfo);
            this.bannersColKey = addColumnDetails("banners", "banners", objectSchemaInfo);
            this.organizationEventOccurrencesColKey = addColumnDetails("organizationEventOccurrences", "organizationEventOccurrences", objectSchemaInfo);
            this.organizationDetailsColKey = addColumnDetails("organizationDetails", "organizationDetails", objectSchemaInfo);
            this.localCitiesColKey = addColumnDetails("localCities", "localCities", objectSchemaInfo);
            this.categoryIdColKey = addColumnDetails("categoryId", "categoryId", objectSchemaInfo);
            this.subCategoryIdColKey = addColumnDetails("subCategoryId", "subCategoryId", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class copies shared state, then
         * copy(src, this) transfers the twelve keys that the base class does not know about.
         */
        DiscountSectionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DiscountSectionColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the two holders were made for this same model; passing a holder
            // for another class would throw ClassCastException.
            final DiscountSectionColumnInfo src = (DiscountSectionColumnInfo) rawSrc;
            final DiscountSectionColumnInfo dst = (DiscountSectionColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.nameColKey = src.nameColKey;
            dst.typeColKey = src.typeColKey;
            dst.hasHeaderColKey = src.hasHeaderColKey;
            dst.styleColKey = src.styleColKey;
            dst.partnersColKey = src.partnersColKey;
            dst.bannersColKey = src.bannersColKey;
            dst.organizationEventOccurrencesColKey = src.organizationEventOccurrencesColKey;
            dst.organizationDetailsColKey = src.organizationDetailsColKey;
            dst.localCitiesColKey = src.localCitiesColKey;
            dst.categoryIdColKey = src.categoryIdColKey;
            dst.subCategoryIdColKey = src.subCategoryIdColKey;
        }
    }

    /**
     * Passed as the alias argument in every schema builder call in createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and returned unchanged by
     * getExpectedObjectSchemaInfo, so every caller sees the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the table this proxy's row lives in, taken from the object context in
     * realm$injectObjectContext and used by every accessor below.
     */
    private DiscountSectionColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields for this proxy; null until
     * realm$injectObjectContext runs, after which injection is skipped.
     */
    private ProxyState<DiscountSection> proxyState;
    /**
     * Cached wrapper for the partners link list, created on first read so repeated reads return
     * the same RealmList object; the four fields below do the same for their lists.
     */
    private RealmList<Partner> partnersRealmList;
    private RealmList<InternalBanner> bannersRealmList;
    private RealmList<OrganizationEventOccurrence> organizationEventOccurrencesRealmList;
    private RealmList<OrganizationDetail> organizationDetailsRealmList;
    private RealmList<LocalCity> localCitiesRealmList;

    /**
     * The body calls proxyState directly, so proxyState must already be set when it runs;
     * realm$injectObjectContext is what fills it from the thread's object context. Marking
     * construction finished here is what makes later setter calls write to the row instead of
     * taking the under-construction branch.
     */
    se_elderel_android_domain_DiscountSectionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A proxy whose state is already set keeps it, so a second call cannot rebind the proxy to
        // another row.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so it holds only what this thread set, and it must be read
        // before the caller clears it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with DiscountSection column info; the callers in
        // this class pass realm.getSchema().getColumnInfo(DiscountSection.class).
        this.columnInfo = (DiscountSectionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DiscountSection>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setter calls made while the object is still under construction are
        // written to the row or dropped; newProxyInstance passes false, so such calls are dropped
        // for proxies it creates.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of list fields whose values the constructing code must leave alone;
        // createOrUpdateUsingJsonObject fills this with the list keys present in its JSON.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(String value) {
        // Ignoring the value while under construction lets a model that assigns id at construction
        // time build a proxy for a row whose key is already set.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // The validity check runs first, so a closed Realm reports that problem rather than the
        // primary key message.
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, a value assigned during construction is dropped,
            // leaving the row's stored name untouched.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The final true marks the write as a default value rather than an explicit user
                // change.
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // From here on the object is live, so the Realm must be valid on this thread before the
        // row is modified.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
        }
    }

    @Override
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
            Row row = proxyState.getRow$realm();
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
    public boolean realmGet$hasHeader() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.hasHeaderColKey);
    }

    @Override
    public void realmSet$hasHeader(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.hasHeaderColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasHeaderColKey, value);
    }

    @Override
    public String realmGet$style() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.styleColKey);
    }

    @Override
    public void realmSet$style(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.styleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.styleColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.styleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.styleColKey, value);
        }
    }

    @Override
    public RealmList<Partner> realmGet$partners() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (partnersRealmList != null) {
            return partnersRealmList;
        } else {
            // Looks up the link list column on this row; the wrapper built from it is then stored
            // in partnersRealmList for later calls.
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
            // A listed field will be filled by the caller that set up the context, so a default
            // list assigned during construction must not overwrite it.
            if (proxyState.getExcludeFields$realm().contains("partners")) {
                return;
            }
            // An unmanaged list cannot be linked directly, so it is replaced by a new list whose
            // unmanaged elements are first written to the Realm; the cast to Realm assumes the
            // proxy belongs to a typed Realm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Partner> original = value;
                value = new RealmList<Partner>();
                for (Partner item : original) {
                    // Null entries and already-managed entries are kept as they are; only
                    // unmanaged entries are copied in, with copyToRealmOrUpdate returning their
                    // managed counterparts.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Both the construction path that did not return and every later call fall through to
        // here, so even a construction-time list ends up written to the row.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.partnersColKey);
        // Example: stored list of 3 and new list of 3 gives three setRow calls overwriting slots 0
        // to 2; a new list of 2 or a null value takes the else branch instead.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element's object key is read through its proxy state, so elements must be
                // valid managed objects; checkValidObject is applied first to each one.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clearing first means a null value leaves an empty list; a non-null one is then
            // appended in order, so a stored list of 4 replaced by 2 ends with exactly those 2
            // links.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<InternalBanner> realmGet$banners() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (bannersRealmList != null) {
            return bannersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.bannersColKey);
            bannersRealmList = new RealmList<InternalBanner>(InternalBanner.class, osList, proxyState.getRealm$realm());
            return bannersRealmList;
        }
    }

    @Override
    public void realmSet$banners(RealmList<InternalBanner> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skips a construction-time default when the caller will supply banners itself, as
            // recorded in the exclude list.
            if (proxyState.getExcludeFields$realm().contains("banners")) {
                return;
            }
            // Only unmanaged lists are rebuilt; a managed RealmList is used as it is, and its
            // elements are checked below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<InternalBanner> original = value;
                value = new RealmList<InternalBanner>();
                for (InternalBanner item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.bannersColKey);
        // Example: with 5 banners stored, a new list of 5 overwrites each slot in place, while a
        // list of 6 clears all 5 links and appends 6.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Removing the links only empties the list; the InternalBanner rows they pointed to
            // are not deleted here.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<OrganizationEventOccurrence> realmGet$organizationEventOccurrences() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (organizationEventOccurrencesRealmList != null) {
            return organizationEventOccurrencesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.organizationEventOccurrencesColKey);
            organizationEventOccurrencesRealmList = new RealmList<OrganizationEventOccurrence>(OrganizationEventOccurrence.class, osList, proxyState.getRealm$realm());
            return organizationEventOccurrencesRealmList;
        }
    }

    @Override
    public void realmSet$organizationEventOccurrences(RealmList<OrganizationEventOccurrence> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The literal must match the field name that createOrUpdateUsingJsonObject adds to the
            // exclude list, or JSON data and defaults would both be applied.
            if (proxyState.getExcludeFields$realm().contains("organizationEventOccurrences")) {
                return;
            }
            // Elements that are unmanaged are first stored with copyToRealmOrUpdate so that every
            // entry has an object key to link to.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<OrganizationEventOccurrence> original = value;
                value = new RealmList<OrganizationEventOccurrence>();
                for (OrganizationEventOccurrence item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.organizationEventOccurrencesColKey);
        // When sizes match, slot i simply points at the i-th new element; for example a stored
        // list [a, b] replaced by [b, c] becomes [b, c] with two setRow calls.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // With a null value the list is left empty and the method returns; otherwise each
            // element is validated and appended in list order.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<OrganizationDetail> realmGet$organizationDetails() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (organizationDetailsRealmList != null) {
            return organizationDetailsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.organizationDetailsColKey);
            organizationDetailsRealmList = new RealmList<OrganizationDetail>(OrganizationDetail.class, osList, proxyState.getRealm$realm());
            return organizationDetailsRealmList;
        }
    }

    @Override
    public void realmSet$organizationDetails(RealmList<OrganizationDetail> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Returning here keeps the construction-time value from replacing details that the
            // caller will write itself.
            if (proxyState.getExcludeFields$realm().contains("organizationDetails")) {
                return;
            }
            // Rebuilds an unmanaged list with managed elements only, keeping null entries and
            // entries that are already managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<OrganizationDetail> original = value;
                value = new RealmList<OrganizationDetail>();
                for (OrganizationDetail item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.organizationDetailsColKey);
        // An equal size means no links are added or removed, so every position is reassigned in
        // order.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Any size mismatch, or a null value, discards the existing links before the new ones,
            // if any, are appended.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<LocalCity> realmGet$localCities() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (localCitiesRealmList != null) {
            return localCitiesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.localCitiesColKey);
            localCitiesRealmList = new RealmList<LocalCity>(LocalCity.class, osList, proxyState.getRealm$realm());
            return localCitiesRealmList;
        }
    }

    @Override
    public void realmSet$localCities(RealmList<LocalCity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The exclude check comes after the default-value check, so it only matters when
            // defaults are accepted.
            if (proxyState.getExcludeFields$realm().contains("localCities")) {
                return;
            }
            // Unmanaged LocalCity entries are copied into the Realm before linking; the original
            // list object is not modified.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<LocalCity> original = value;
                value = new RealmList<LocalCity>();
                for (LocalCity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.localCitiesColKey);
        // Example: stored 0 links and a new empty list have equal size 0, so the loop runs zero
        // times and nothing changes.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A null value ends with no links stored, which is how a null localCities is
            // represented on the row.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public int realmGet$categoryId() {
        proxyState.getRealm$realm().checkIfValid();
        // Values written through the int setters always fit, so reading them back returns them
        // unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.categoryIdColKey);
    }

    @Override
    public void realmSet$categoryId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Under construction the write carries the default flag, as in the other setters.
            row.getTable().setLong(columnInfo.categoryIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.categoryIdColKey, value);
    }

    @Override
    public int realmGet$subCategoryId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.subCategoryIdColKey);
    }

    @Override
    public void realmSet$subCategoryId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.subCategoryIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.subCategoryIdColKey, value);
    }

    /**
     * Describes the DiscountSection table as this code expects it: twelve persisted properties and
     * no computed ones, with the five lists declared as link lists to their target classes.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The last two numbers are the persisted and computed property capacities; twelve must
        // equal the number of add calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "DiscountSection", false, 12, 0);
        // For plain properties the three flags after the type are primary key, indexed and
        // required; id is the primary key and is not required, so a null id is a legal key.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty(NO_ALIAS, "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "type", RealmFieldType.STRING, false, false, false);
        // hasHeader is marked required because its Java type is a primitive that cannot hold null;
        // categoryId and subCategoryId below are marked the same way.
        builder.addPersistedProperty(NO_ALIAS, "hasHeader", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "style", RealmFieldType.STRING, false, false, false);
        // Link lists name the target class by its table name, so each target class must be present
        // in the same schema.
        builder.addPersistedLinkProperty(NO_ALIAS, "partners", RealmFieldType.LIST, "Partner");
        builder.addPersistedLinkProperty(NO_ALIAS, "banners", RealmFieldType.LIST, "InternalBanner");
        builder.addPersistedLinkProperty(NO_ALIAS, "organizationEventOccurrences", RealmFieldType.LIST, "OrganizationEventOccurrence");
        builder.addPersistedLinkProperty(NO_ALIAS, "organizationDetails", RealmFieldType.LIST, "OrganizationDetail");
        builder.addPersistedLinkProperty(NO_ALIAS, "localCities", RealmFieldType.LIST, "LocalCity");
        builder.addPersistedProperty(NO_ALIAS, "categoryId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "subCategoryId", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema built at class initialisation rather than building a new one on each
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against a given live schema; each call returns a new holder.
     */
    public static DiscountSectionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DiscountSectionColumnInfo(schemaInfo);
    }

    /**
     * The name used for this class's table, matching ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "DiscountSection";
    }

    /**
     * Imports one DiscountSection from a JSONObject. With update set it reuses the row whose id
     * matches; otherwise, or when no row matches, it creates a new row, so a missing "id" key then
     * throws. Only keys present in the JSON are written, lists are rebuilt by importing each
     * element recursively, and null for a required field throws IllegalArgumentException.
     */
    public static DiscountSection createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 5 fits the five list fields, which are the only names ever added to this list.
        final List<String> excludeFields = new ArrayList<String>(5);
        DiscountSection obj = null;
        // With update false no lookup is done, so a JSON id that already exists is left to
        // createObjectInternal to handle.
        if (update) {
            Table table = realm.getTable(DiscountSection.class);
            DiscountSectionColumnInfo columnInfo = (DiscountSectionColumnInfo) realm.getSchema().getColumnInfo(DiscountSection.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // isNull is also true when the key is absent, so JSON without "id" searches for a row
            // with a null key.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            // On a match a proxy is bound to the existing row; with no match obj stays null and
            // the creation branch below runs.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Clearing in finally keeps the thread-local context from leaking into later
                    // proxy construction even if the constructor throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DiscountSection.class), false, Collections.<String> emptyList());
                    obj = new se_elderel_android_domain_DiscountSectionRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // A new row is needed: either update was false or no row had the given key.
        if (obj == null) {
            // Each list present in the JSON is excluded from construction-time defaults because
            // the code below sets it from the JSON.
            if (json.has("partners")) {
                excludeFields.add("partners");
            }
            if (json.has("banners")) {
                excludeFields.add("banners");
            }
            if (json.has("organizationEventOccurrences")) {
                excludeFields.add("organizationEventOccurrences");
            }
            if (json.has("organizationDetails")) {
                excludeFields.add("organizationDetails");
            }
            if (json.has("localCities")) {
                excludeFields.add("localCities");
            }
            // The key must be known when the row is created, since the id setter refuses changes
            // later.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (se_elderel_android_domain_DiscountSectionRealmProxy) realm.createObjectInternal(DiscountSection.class, null, true, excludeFields);
                } else {
                    obj = (se_elderel_android_domain_DiscountSectionRealmProxy) realm.createObjectInternal(DiscountSection.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // Only reached when a new row is needed, so an update of an existing row never
                // gets here.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // From here both the found and the new proxy are handled the same way, through the
        // accessor interface.
        final se_elderel_android_domain_DiscountSectionRealmProxyInterface objProxy = (se_elderel_android_domain_DiscountSectionRealmProxyInterface) obj;
        // Absent keys leave the stored value alone, so a partial JSON updates only the fields it
        // names.
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        // Required fields reject an explicit JSON null instead of storing a default.
        if (json.has("hasHeader")) {
            if (json.isNull("hasHeader")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasHeader' to null.");
            } else {
                objProxy.realmSet$hasHeader((boolean) json.getBoolean("hasHeader"));
            }
        }
        if (json.has("style")) {
            if (json.isNull("style")) {
                objProxy.realmSet$style(null);
            } else {
                objProxy.realmSet$style((String) json.getString("style"));
            }
        }
        // A null list clears the links; an array first clears the existing links and then appends
        // one imported element per entry, so the result has exactly the array's elements in order.
        if (json.has("partners")) {
            if (json.isNull("partners")) {
                objProxy.realmSet$partners(null);
            } else {
                // Clearing before appending matters for a reused row: without it, imported
                // elements would be added after the old ones.
                objProxy.realmGet$partners().clear();
                JSONArray array = json.getJSONArray("partners");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is created or updated through Partner's own proxy with the same
                    // update flag, so nested objects follow the same lookup rules as this one.
                    Partner item = se_elderel_android_domain_PartnerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$partners().add(item);
                }
            }
        }
        // Same clear-and-append import for banners, with each element passed to the InternalBanner
        // proxy.
        if (json.has("banners")) {
            if (json.isNull("banners")) {
                objProxy.realmSet$banners(null);
            } else {
                objProxy.realmGet$banners().clear();
                JSONArray array = json.getJSONArray("banners");
                for (int i = 0; i < array.length(); i++) {
                    InternalBanner item = se_elderel_android_domain_InternalBannerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$banners().add(item);
                }
            }
        }
        // Same handling for occurrences; an empty array leaves the list empty after the clear.
        if (json.has("organizationEventOccurrences")) {
            if (json.isNull("organizationEventOccurrences")) {
                objProxy.realmSet$organizationEventOccurrences(null);
            } else {
                objProxy.realmGet$organizationEventOccurrences().clear();
                JSONArray array = json.getJSONArray("organizationEventOccurrences");
                for (int i = 0; i < array.length(); i++) {
                    OrganizationEventOccurrence item = se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$organizationEventOccurrences().add(item);
                }
            }
        }
        // Same handling for organizationDetails, importing each element through its own proxy.
        if (json.has("organizationDetails")) {
            if (json.isNull("organizationDetails")) {
                objProxy.realmSet$organizationDetails(null);
            } else {
                objProxy.realmGet$organizationDetails().clear();
                JSONArray array = json.getJSONArray("organizationDetails");
                for (int i = 0; i < array.length(); i++) {
                    OrganizationDetail item = se_elderel_android_domain_event_OrganizationDetailRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$organizationDetails().add(item);
                }
            }
        }
        // Same handling for localCities.
        if (json.has("localCities")) {
            if (json.isNull("localCities")) {
                objProxy.realmSet$localCities(null);
            } else {
                objProxy.realmGet$localCities().clear();
                JSONArray array = json.getJSONArray("localCities");
                for (int i = 0; i < array.length(); i++) {
                    LocalCity item = se_elderel_android_domain_LocalCityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$localCities().add(item);
                }
            }
        }
        // categoryId takes the JSON number through getInt; an explicit null throws, an absent key
        // leaves the stored value.
        if (json.has("categoryId")) {
            if (json.isNull("categoryId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'categoryId' to null.");
            } else {
                objProxy.realmSet$categoryId((int) json.getInt("categoryId"));
            }
        }
        if (json.has("subCategoryId")) {
            if (json.isNull("subCategoryId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subCategoryId' to null.");
            } else {
                objProxy.realmSet$subCategoryId((int) json.getInt("subCategoryId"));
            }
        }
        // Returns the managed proxy, whether found by id or newly created.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged DiscountSection and then stores it
     * with copyToRealmOrUpdate. Unknown names are skipped, required fields reject null, and nested
     * arrays are read element by element through the target classes' own stream readers.
     */
    public static DiscountSection createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain DiscountSection, not this proxy, so its setters are the model's own,
        // including realmSet$id, which this proxy would otherwise reject.
        final DiscountSection obj = new DiscountSection();
        final se_elderel_android_domain_DiscountSectionRealmProxyInterface objProxy = (se_elderel_android_domain_DiscountSectionRealmProxyInterface) obj;
        // Records whether "id" appeared at all, including as null, since the object can only be
        // stored with a key.
        boolean hasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek decides which branch consumes the token; each branch must consume exactly
                // one value to keep the reader positioned on the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    // The null token is consumed first so the reader stays in step before the
                    // field is set to null.
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Set for both a string and a null id, so a null key still counts as present.
                hasPrimaryKey = true;
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                }
            } else if (name.equals("hasHeader")) {
                // A boolean token is read directly; a null token is consumed and then rejected
                // because hasHeader is required.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$hasHeader((boolean) reader.nextBoolean());
                } else {
                    // Skipping before throwing leaves the reader past the null value when the
                    // exception is raised.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasHeader' to null.");
                }
            } else if (name.equals("style")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$style((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$style(null);
                }
            } else if (name.equals("partners")) {
                // A JSON null for the array stores a null list; otherwise an empty list is set
                // first so the loop can append to it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$partners(null);
                } else {
                    // The list must exist before elements are added, since realmGet$partners is
                    // used to reach it inside the loop.
                    objProxy.realmSet$partners(new RealmList<Partner>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is read as a whole nested object by Partner's stream
                        // reader, which leaves the reader at the next element or at the array end.
                        Partner item = se_elderel_android_domain_PartnerRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$partners().add(item);
                    }
                    // Closes the array after hasNext reports no more elements; the other four
                    // lists follow the same begin, loop, end sequence.
                    reader.endArray();
                }
            } else if (name.equals("banners")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$banners(null);
                } else {
                    objProxy.realmSet$banners(new RealmList<InternalBanner>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        InternalBanner item = se_elderel_android_domain_InternalBannerRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$banners().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("organizationEventOccurrences")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$organizationEventOccurrences(null);
                } else {
                    objProxy.realmSet$organizationEventOccurrences(new RealmList<OrganizationEventOccurrence>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        OrganizationEventOccurrence item = se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$organizationEventOccurrences().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("organizationDetails")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$organizationDetails(null);
                } else {
                    objProxy.realmSet$organizationDetails(new RealmList<OrganizationDetail>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        OrganizationDetail item = se_elderel_android_domain_event_OrganizationDetailRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$organizationDetails().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("localCities")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$localCities(null);
                } else {
                    objProxy.realmSet$localCities(new RealmList<LocalCity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        LocalCity item = se_elderel_android_domain_LocalCityRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$localCities().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("categoryId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$categoryId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'categoryId' to null.");
                }
            } else if (name.equals("subCategoryId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subCategoryId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'subCategoryId' to null.");
                }
            } else {
                // Names that match no property are consumed and ignored, so extra keys in the JSON
                // do not fail the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, so "id" may appear at any position among
        // the keys.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The unmanaged object, with its nested lists, is written in one call, which inserts or
        // updates by primary key.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Creates a proxy bound to an existing row: fills the thread's object context with defaults
     * disallowed and no excluded fields, runs the constructor, which reads that context, and
     * clears it again.
     */
    static se_elderel_android_domain_DiscountSectionRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue false means values assigned while the object is being constructed
        // never reach the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DiscountSection.class), false, Collections.<String> emptyList());
        se_elderel_android_domain_DiscountSectionRealmProxy obj = new se_elderel_android_domain_DiscountSectionRealmProxy();
        // Clearing right after construction keeps this context from being picked up by the next
        // proxy created on the thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed DiscountSection for object. A managed object of this same Realm path is
     * returned as is; one from another thread throws. Otherwise, with update set and a row already
     * holding the same id, that row is overwritten through update; in every other case copy
     * creates a new row. The cache maps source objects to their managed results for the whole
     * operation.
     */
    public static DiscountSection copyOrUpdate(Realm realm, DiscountSectionColumnInfo columnInfo,
                                               DiscountSection object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A frozen object, or one that is not attached to a Realm, skips this block and is copied
        // like an unmanaged object.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Objects live on one thread; copying across threads is refused rather than reading
            // the other thread's row.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path and same thread means the object already belongs to this Realm, so no copy
            // is needed.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled in this operation, for example reached again through a list,
        // reuses its earlier result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DiscountSection) cachedRealmObject;
        }

        DiscountSection realmObject = null;
        // Starts as the caller's choice and turns false when no row has the same key, which routes
        // the call to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(DiscountSection.class);
            long pkColumnKey = columnInfo.idColKey;
            String value = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            // A null id is a legal key, so it is looked up with findFirstNull instead of a string
            // match.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // No existing row means there is nothing to update; copy is used, still receiving
            // update so nested objects can be updated.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Binds a proxy to the matched row under a temporary context, cleared in
                    // finally even if construction fails.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new se_elderel_android_domain_DiscountSectionRealmProxy();
                    // The target proxy is cached before update runs so that references back to
                    // this source reuse it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the found row with the source's values; copy builds a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's values and returns its proxy. Scalars go into the builder
     * first, then the row and proxy are created, and lists are filled last by copying or reusing
     * each linked object.
     */
    public static DiscountSection copy(Realm realm, DiscountSectionColumnInfo columnInfo,
                                DiscountSection newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returning the cached copy keeps one source object from producing two rows within a
        // single operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DiscountSection) cachedRealmObject;
        }

        se_elderel_android_domain_DiscountSectionRealmProxyInterface realmObjectSource = (se_elderel_android_domain_DiscountSectionRealmProxyInterface) newObject;
        Table table = realm.getTable(DiscountSection.class);
        // flags are passed on to the builder and to every nested copyOrUpdate call below.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addBoolean(columnInfo.hasHeaderColKey, realmObjectSource.realmGet$hasHeader());
        builder.addString(columnInfo.styleColKey, realmObjectSource.realmGet$style());
        builder.addInteger(columnInfo.categoryIdColKey, realmObjectSource.realmGet$categoryId());
        builder.addInteger(columnInfo.subCategoryIdColKey, realmObjectSource.realmGet$subCategoryId());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Binds a proxy to the just-created row so the lists can be filled through its list
        // getters.
        se_elderel_android_domain_DiscountSectionRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Partner> partnersList = realmObjectSource.realmGet$partners();
        // A null source list leaves the new row's list empty; a non-null one is mirrored element
        // by element in order.
        if (partnersList != null) {
            RealmList<Partner> partnersRealmList = realmObjectCopy.realmGet$partners();
            // The row is new, so this list is already empty; clear keeps the result equal to the
            // source list either way.
            partnersRealmList.clear();
            for (int i = 0; i < partnersList.size(); i++) {
                Partner partnersItem = partnersList.get(i);
                // An element already handled in this operation, even the one being built now, is
                // linked to its existing managed copy.
                Partner cachepartners = (Partner) cache.get(partnersItem);
                if (cachepartners != null) {
                    partnersRealmList.add(cachepartners);
                } else {
                    // Other elements are copied or updated through Partner's proxy with the same
                    // update flag, cache and flags, which registers them in the cache.
                    partnersRealmList.add(se_elderel_android_domain_PartnerRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_PartnerRealmProxy.PartnerColumnInfo) realm.getSchema().getColumnInfo(Partner.class), partnersItem, update, cache, flags));
                }
            }
        }

        // Banners are mirrored the same way: cached managed copies are reused, others are copied
        // in through InternalBanner's proxy.
        RealmList<InternalBanner> bannersList = realmObjectSource.realmGet$banners();
        if (bannersList != null) {
            RealmList<InternalBanner> bannersRealmList = realmObjectCopy.realmGet$banners();
            bannersRealmList.clear();
            for (int i = 0; i < bannersList.size(); i++) {
                InternalBanner bannersItem = bannersList.get(i);
                InternalBanner cachebanners = (InternalBanner) cache.get(bannersItem);
                if (cachebanners != null) {
                    bannersRealmList.add(cachebanners);
                } else {
                    bannersRealmList.add(se_elderel_android_domain_InternalBannerRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_InternalBannerRealmProxy.InternalBannerColumnInfo) realm.getSchema().getColumnInfo(InternalBanner.class), bannersItem, update, cache, flags));
                }
            }
        }

        // Occurrences follow the same reuse-or-copy rule for each element, keeping source order.
        RealmList<OrganizationEventOccurrence> organizationEventOccurrencesList = realmObjectSource.realmGet$organizationEventOccurrences();
        if (organizationEventOccurrencesList != null) {
            RealmList<OrganizationEventOccurrence> organizationEventOccurrencesRealmList = realmObjectCopy.realmGet$organizationEventOccurrences();
            organizationEventOccurrencesRealmList.clear();
            for (int i = 0; i < organizationEventOccurrencesList.size(); i++) {
                OrganizationEventOccurrence organizationEventOccurrencesItem = organizationEventOccurrencesList.get(i);
                OrganizationEventOccurrence cacheorganizationEventOccurrences = (OrganizationEventOccurrence) cache.get(organizationEventOccurrencesItem);
                if (cacheorganizationEventOccurrences != null) {
                    organizationEventOccurrencesRealmList.add(cacheorganizationEventOccurrences);
                } else {
                    organizationEventOccurrencesRealmList.add(se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.OrganizationEventOccurrenceColumnInfo) realm.getSchema().getColumnInfo(OrganizationEventOccurrence.class), organizationEventOccurrencesItem, update, cache, flags));
                }
            }
        }

        // organizationDetails are mirrored the same way.
        RealmList<OrganizationDetail> organizationDetailsList = realmObjectSource.realmGet$organizationDetails();
        if (organizationDetailsList != null) {
            RealmList<OrganizationDetail> organizationDetailsRealmList = realmObjectCopy.realmGet$organizationDetails();
            organizationDetailsRealmList.clear();
            for (int i = 0; i < organizationDetailsList.size(); i++) {
                OrganizationDetail organizationDetailsItem = organizationDetailsList.get(i);
                OrganizationDetail cacheorganizationDetails = (OrganizationDetail) cache.get(organizationDetailsItem);
                if (cacheorganizationDetails != null) {
                    organizationDetailsRealmList.add(cacheorganizationDetails);
                } else {
                    organizationDetailsRealmList.add(se_elderel_android_domain_event_OrganizationDetailRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_event_OrganizationDetailRealmProxy.OrganizationDetailColumnInfo) realm.getSchema().getColumnInfo(OrganizationDetail.class), organizationDetailsItem, update, cache, flags));
                }
            }
        }

        // localCities are mirrored the same way, and it is the last list filled before returning.
        RealmList<LocalCity> localCitiesList = realmObjectSource.realmGet$localCities();
        if (localCitiesList != null) {
            RealmList<LocalCity> localCitiesRealmList = realmObjectCopy.realmGet$localCities();
            localCitiesRealmList.clear();
            for (int i = 0; i < localCitiesList.size(); i++) {
                LocalCity localCitiesItem = localCitiesList.get(i);
                LocalCity cachelocalCities = (LocalCity) cache.get(localCitiesItem);
                if (cachelocalCities != null) {
                    localCitiesRealmList.add(cachelocalCities);
                } else {
                    localCitiesRealmList.add(se_elderel_android_domain_LocalCityRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_LocalCityRealmProxy.LocalCityColumnInfo) realm.getSchema().getColumnInfo(LocalCity.class), localCitiesItem, update, cache, flags));
                }
            }
        }

        // Returns the proxy created above, which is also the value cached for newObject.
        return realmObjectCopy;
    }

    /**
     * Inserts one object without creating proxies and returns its object key. An object already
     * managed by this Realm path returns its existing key; an id already used by another row
     * throws. Null strings are not written, while booleans, integers and lists are.
     */
    public static long insert(Realm realm, DiscountSection object, Map<RealmModel,Long> cache) {
        // Frozen or detached objects fail this test and are inserted as new rows.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(DiscountSection.class);
        long tableNativePtr = table.getNativePtr();
        DiscountSectionColumnInfo columnInfo = (DiscountSectionColumnInfo) realm.getSchema().getColumnInfo(DiscountSection.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // The id is looked up first so that an existing key is reported as a duplicate rather than
        // creating a second row.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        long rowKey = rowIndex;
        // Only a key with no match gets a new row, created together with its primary key value.
        if (rowIndex == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // This call throws, so insert never writes over an existing row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the lists are written, so a nested object pointing back to this
        // one finds the key instead of inserting again.
        cache.put(object, rowKey);
        String realmGet$name = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface)object).realmGet$name();
        // Null strings are skipped rather than written explicitly; the new row keeps whatever it
        // holds for that column.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowKey, realmGet$name, false);
        }
        String realmGet$type = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface)object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowKey, realmGet$type, false);
        }
        // The boolean is always written, since a primitive has no null to skip.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasHeaderColKey, rowKey, ((se_elderel_android_domain_DiscountSectionRealmProxyInterface)object).realmGet$hasHeader(), false);
        String realmGet$style = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface)object).realmGet$style();
        if (realmGet$style != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.styleColKey, rowKey, realmGet$style, false);
        }

        RealmList<Partner> partnersList = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface) object).realmGet$partners();
        if (partnersList != null) {
            // A fresh OsList over the new row's link column; elements are appended in source
            // order.
            OsList partnersOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.partnersColKey);
            for (Partner partnersItem : partnersList) {
                // An element already inserted in this operation reuses its key; otherwise
                // Partner's insert adds it and returns its key.
                Long cacheItemIndexpartners = cache.get(partnersItem);
                if (cacheItemIndexpartners == null) {
                    // Nested inserts share the same cache map, so an element repeated within the
                    // list or across lists is inserted once.
                    cacheItemIndexpartners = se_elderel_android_domain_PartnerRealmProxy.insert(realm, partnersItem, cache);
                }
                partnersOsList.addRow(cacheItemIndexpartners);
            }
        }

        RealmList<InternalBanner> bannersList = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface) object).realmGet$banners();
        if (bannersList != null) {
            OsList bannersOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.bannersColKey);
            for (InternalBanner bannersItem : bannersList) {
                Long cacheItemIndexbanners = cache.get(bannersItem);
                if (cacheItemIndexbanners == null) {
                    cacheItemIndexbanners = se_elderel_android_domain_InternalBannerRealmProxy.insert(realm, bannersItem, cache);
                }
                bannersOsList.addRow(cacheItemIndexbanners);
            }
        }

        RealmList<OrganizationEventOccurrence> organizationEventOccurrencesList = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface) object).realmGet$organizationEventOccurrences();
        if (organizationEventOccurrencesList != null) {
            OsList organizationEventOccurrencesOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.organizationEventOccurrencesColKey);
            for (OrganizationEventOccurrence organizationEventOccurrencesItem : organizationEventOccurrencesList) {
                Long cacheItemIndexorganizationEventOccurrences = cache.get(organizationEventOccurrencesItem);
                if (cacheItemIndexorganizationEventOccurrences == null) {
                    cacheItemIndexorganizationEventOccurrences = se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.insert(realm, organizationEventOccurrencesItem, cache);
                }
                organizationEventOccurrencesOsList.addRow(cacheItemIndexorganizationEventOccurrences);
            }
        }

        RealmList<OrganizationDetail> organizationDetailsList = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface) object).realmGet$organizationDetails();
        if (organizationDetailsList != null) {
            OsList organizationDetailsOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.organizationDetailsColKey);
            for (OrganizationDetail organizationDetailsItem : organizationDetailsList) {
                Long cacheItemIndexorganizationDetails = cache.get(organizationDetailsItem);
                if (cacheItemIndexorganizationDetails == null) {
                    cacheItemIndexorganizationDetails = se_elderel_android_domain_event_OrganizationDetailRealmProxy.insert(realm, organizationDetailsItem, cache);
                }
                organizationDetailsOsList.addRow(cacheItemIndexorganizationDetails);
            }
        }

        RealmList<LocalCity> localCitiesList = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface) object).realmGet$localCities();
        if (localCitiesList != null) {
            OsList localCitiesOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.localCitiesColKey);
            for (LocalCity localCitiesItem : localCitiesList) {
                Long cacheItemIndexlocalCities = cache.get(localCitiesItem);
                if (cacheItemIndexlocalCities == null) {
                    cacheItemIndexlocalCities = se_elderel_android_domain_LocalCityRealmProxy.insert(realm, localCitiesItem, cache);
                }
                localCitiesOsList.addRow(cacheItemIndexlocalCities);
            }
        }

        // Both integers are written after the lists; their order relative to the lists does not
        // affect the stored values.
        Table.nativeSetLong(tableNativePtr, columnInfo.categoryIdColKey, rowKey, ((se_elderel_android_domain_DiscountSectionRealmProxyInterface)object).realmGet$categoryId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.subCategoryIdColKey, rowKey, ((se_elderel_android_domain_DiscountSectionRealmProxyInterface)object).realmGet$subCategoryId(), false);
        // The key of the new row, which callers may also find in the cache.
        return rowKey;
    }

    /**
     * Inserts every DiscountSection from the iterator with the same rules as single insert, but
     * resolves the table, native pointer and column info once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DiscountSection.class);
        long tableNativePtr = table.getNativePtr();
        // Looked up once before the loop instead of once per object.
        DiscountSectionColumnInfo columnInfo = (DiscountSectionColumnInfo) realm.getSchema().getColumnInfo(DiscountSection.class);
        long pkColumnKey = columnInfo.idColKey;
        DiscountSection object = null;
        while (objects.hasNext()) {
            object = (DiscountSection) objects.next();
            // An object already in the cache, whether seen earlier in this iterator or through
            // another object's list, is skipped.
            if(!cache.containsKey(object)) {
                // Managed objects of the same Realm path are only recorded with their existing key
                // and not written again.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                String primaryKeyValue = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                long rowKey = rowIndex;
                if (rowIndex == Table.NO_MATCH) {
                    rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A key that already exists in the table throws here, stopping the batch at
                    // this object.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before any list is written, for the same reason as in single insert:
                // references back to this object reuse its key.
                cache.put(object, rowKey);
                String realmGet$name = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowKey, realmGet$name, false);
                }
                String realmGet$type = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface)object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowKey, realmGet$type, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasHeaderColKey, rowKey, ((se_elderel_android_domain_DiscountSectionRealmProxyInterface)object).realmGet$hasHeader(), false);
                String realmGet$style = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface)object).realmGet$style();
                if (realmGet$style != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.styleColKey, rowKey, realmGet$style, false);
                }

                // The list writes below repeat single insert's logic: append each element's key,
                // inserting it first if it is not in the cache.
                RealmList<Partner> partnersList = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface) object).realmGet$partners();
                if (partnersList != null) {
                    OsList partnersOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.partnersColKey);
                    for (Partner partnersItem : partnersList) {
                        Long cacheItemIndexpartners = cache.get(partnersItem);
                        if (cacheItemIndexpartners == null) {
                           cacheItemIndexpartners = se_elderel_android_domain_PartnerRealmProxy.insert(realm, partnersItem, cache);
                        }
                        partnersOsList.addRow(cacheItemIndexpartners);
                    }
                }

                RealmList<InternalBanner> bannersList = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface) object).realmGet$banners();
                if (bannersList != null) {
                    OsList bannersOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.bannersColKey);
                    for (InternalBanner bannersItem : bannersList) {
                        Long cacheItemIndexbanners = cache.get(bannersItem);
                        if (cacheItemIndexbanners == null) {
                           cacheItemIndexbanners = se_elderel_android_domain_InternalBannerRealmProxy.insert(realm, bannersItem, cache);
                        }
                        bannersOsList.addRow(cacheItemIndexbanners);
                    }
                }

                RealmList<OrganizationEventOccurrence> organizationEventOccurrencesList = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface) object).realmGet$organizationEventOccurrences();
                if (organizationEventOccurrencesList != null) {
                    OsList organizationEventOccurrencesOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.organizationEventOccurrencesColKey);
                    for (OrganizationEventOccurrence organizationEventOccurrencesItem : organizationEventOccurrencesList) {
                        Long cacheItemIndexorganizationEventOccurrences = cache.get(organizationEventOccurrencesItem);
                        if (cacheItemIndexorganizationEventOccurrences == null) {
                           cacheItemIndexorganizationEventOccurrences = se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.insert(realm, organizationEventOccurrencesItem, cache);
                        }
                        organizationEventOccurrencesOsList.addRow(cacheItemIndexorganizationEventOccurrences);
                    }
                }

                RealmList<OrganizationDetail> organizationDetailsList = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface) object).realmGet$organizationDetails();
                if (organizationDetailsList != null) {
                    OsList organizationDetailsOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.organizationDetailsColKey);
                    for (OrganizationDetail organizationDetailsItem : organizationDetailsList) {
                        Long cacheItemIndexorganizationDetails = cache.get(organizationDetailsItem);
                        if (cacheItemIndexorganizationDetails == null) {
                           cacheItemIndexorganizationDetails = se_elderel_android_domain_event_OrganizationDetailRealmProxy.insert(realm, organizationDetailsItem, cache);
                        }
                        organizationDetailsOsList.addRow(cacheItemIndexorganizationDetails);
                    }
                }

                RealmList<LocalCity> localCitiesList = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface) object).realmGet$localCities();
                if (localCitiesList != null) {
                    OsList localCitiesOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.localCitiesColKey);
                    for (LocalCity localCitiesItem : localCitiesList) {
                        Long cacheItemIndexlocalCities = cache.get(localCitiesItem);
                        if (cacheItemIndexlocalCities == null) {
                           cacheItemIndexlocalCities = se_elderel_android_domain_LocalCityRealmProxy.insert(realm, localCitiesItem, cache);
                        }
                        localCitiesOsList.addRow(cacheItemIndexlocalCities);
                    }
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.categoryIdColKey, rowKey, ((se_elderel_android_domain_DiscountSectionRealmProxyInterface)object).realmGet$categoryId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.subCategoryIdColKey, rowKey, ((se_elderel_android_domain_DiscountSectionRealmProxyInterface)object).realmGet$subCategoryId(), false);
            }
        }
    }

    /**
     * Inserts the object or overwrites the row with the same id, returning the row's key. Unlike
     * insert, an existing key is reused, null strings are written as nulls, and each list is made
     * to match the source exactly.
     */
    public static long insertOrUpdate(Realm realm, DiscountSection object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(DiscountSection.class);
        long tableNativePtr = table.getNativePtr();
        DiscountSectionColumnInfo columnInfo = (DiscountSectionColumnInfo) realm.getSchema().getColumnInfo(DiscountSection.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // No duplicate check here: an existing row with the same key is reused and overwritten.
        long rowKey;
        if (rowIndex == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
          // Reusing the found row means any column not written below keeps its previous value;
          // every column is written, however.
          rowKey = rowIndex;
        }
        cache.put(object, rowKey);
        String realmGet$name = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowKey, realmGet$name, false);
        } else {
            // Writing null explicitly clears a previous value on a reused row, where skipping it
            // as insert does would leave the old string.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowKey, false);
        }
        String realmGet$type = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface)object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowKey, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasHeaderColKey, rowKey, ((se_elderel_android_domain_DiscountSectionRealmProxyInterface)object).realmGet$hasHeader(), false);
        String realmGet$style = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface)object).realmGet$style();
        if (realmGet$style != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.styleColKey, rowKey, realmGet$style, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.styleColKey, rowKey, false);
        }

        // The OsList reflects the row's current links, which for a reused row may already hold
        // elements.
        OsList partnersOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.partnersColKey);
        RealmList<Partner> partnersList = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface) object).realmGet$partners();
        // Example: stored [a, b, c] and source [x, y, z] give three setRow calls; source [x, y]
        // differs in size and goes to the rebuild branch.
        if (partnersList != null && partnersList.size() == partnersOsList.size()) {
            int objectCount = partnersList.size();
            for (int i = 0; i < objectCount; i++) {
                Partner partnersItem = partnersList.get(i);
                Long cacheItemIndexpartners = cache.get(partnersItem);
                if (cacheItemIndexpartners == null) {
                    cacheItemIndexpartners = se_elderel_android_domain_PartnerRealmProxy.insertOrUpdate(realm, partnersItem, cache);
                }
                partnersOsList.setRow(i, cacheItemIndexpartners);
            }
        } else {
            // Clears the stored links; with a null source the list stays empty, otherwise each
            // element's key is appended in order.
            partnersOsList.removeAll();
            // Elements not yet in the cache are inserted or updated through Partner's proxy, which
            // returns the key to link.
            if (partnersList != null) {
                for (Partner partnersItem : partnersList) {
                    Long cacheItemIndexpartners = cache.get(partnersItem);
                    if (cacheItemIndexpartners == null) {
                        cacheItemIndexpartners = se_elderel_android_domain_PartnerRealmProxy.insertOrUpdate(realm, partnersItem, cache);
                    }
                    partnersOsList.addRow(cacheItemIndexpartners);
                }
            }
        }

        OsList bannersOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.bannersColKey);
        RealmList<InternalBanner> bannersList = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface) object).realmGet$banners();
        if (bannersList != null && bannersList.size() == bannersOsList.size()) {
            int objectCount = bannersList.size();
            for (int i = 0; i < objectCount; i++) {
                InternalBanner bannersItem = bannersList.get(i);
                Long cacheItemIndexbanners = cache.get(bannersItem);
                if (cacheItemIndexbanners == null) {
                    cacheItemIndexbanners = se_elderel_android_domain_InternalBannerRealmProxy.insertOrUpdate(realm, bannersItem, cache);
                }
                bannersOsList.setRow(i, cacheItemIndexbanners);
            }
        } else {
            bannersOsList.removeAll();
            if (bannersList != null) {
                for (InternalBanner bannersItem : bannersList) {
                    Long cacheItemIndexbanners = cache.get(bannersItem);
                    if (cacheItemIndexbanners == null) {
                        cacheItemIndexbanners = se_elderel_android_domain_InternalBannerRealmProxy.insertOrUpdate(realm, bannersItem, cache);
                    }
                    bannersOsList.addRow(cacheItemIndexbanners);
                }
            }
        }

        OsList organizationEventOccurrencesOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.organizationEventOccurrencesColKey);
        RealmList<OrganizationEventOccurrence> organizationEventOccurrencesList = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface) object).realmGet$organizationEventOccurrences();
        if (organizationEventOccurrencesList != null && organizationEventOccurrencesList.size() == organizationEventOccurrencesOsList.size()) {
            int objectCount = organizationEventOccurrencesList.size();
            for (int i = 0; i < objectCount; i++) {
                OrganizationEventOccurrence organizationEventOccurrencesItem = organizationEventOccurrencesList.get(i);
                Long cacheItemIndexorganizationEventOccurrences = cache.get(organizationEventOccurrencesItem);
                if (cacheItemIndexorganizationEventOccurrences == null) {
                    cacheItemIndexorganizationEventOccurrences = se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.insertOrUpdate(realm, organizationEventOccurrencesItem, cache);
                }
                organizationEventOccurrencesOsList.setRow(i, cacheItemIndexorganizationEventOccurrences);
            }
        } else {
            organizationEventOccurrencesOsList.removeAll();
            if (organizationEventOccurrencesList != null) {
                for (OrganizationEventOccurrence organizationEventOccurrencesItem : organizationEventOccurrencesList) {
                    Long cacheItemIndexorganizationEventOccurrences = cache.get(organizationEventOccurrencesItem);
                    if (cacheItemIndexorganizationEventOccurrences == null) {
                        cacheItemIndexorganizationEventOccurrences = se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.insertOrUpdate(realm, organizationEventOccurrencesItem, cache);
                    }
                    organizationEventOccurrencesOsList.addRow(cacheItemIndexorganizationEventOccurrences);
                }
            }
        }

        OsList organizationDetailsOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.organizationDetailsColKey);
        RealmList<OrganizationDetail> organizationDetailsList = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface) object).realmGet$organizationDetails();
        if (organizationDetailsList != null && organizationDetailsList.size() == organizationDetailsOsList.size()) {
            int objectCount = organizationDetailsList.size();
            for (int i = 0; i < objectCount; i++) {
                OrganizationDetail organizationDetailsItem = organizationDetailsList.get(i);
                Long cacheItemIndexorganizationDetails = cache.get(organizationDetailsItem);
                if (cacheItemIndexorganizationDetails == null) {
                    cacheItemIndexorganizationDetails = se_elderel_android_domain_event_OrganizationDetailRealmProxy.insertOrUpdate(realm, organizationDetailsItem, cache);
                }
                organizationDetailsOsList.setRow(i, cacheItemIndexorganizationDetails);
            }
        } else {
            organizationDetailsOsList.removeAll();
            if (organizationDetailsList != null) {
                for (OrganizationDetail organizationDetailsItem : organizationDetailsList) {
                    Long cacheItemIndexorganizationDetails = cache.get(organizationDetailsItem);
                    if (cacheItemIndexorganizationDetails == null) {
                        cacheItemIndexorganizationDetails = se_elderel_android_domain_event_OrganizationDetailRealmProxy.insertOrUpdate(realm, organizationDetailsItem, cache);
                    }
                    organizationDetailsOsList.addRow(cacheItemIndexorganizationDetails);
                }
            }
        }

        OsList localCitiesOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.localCitiesColKey);
        RealmList<LocalCity> localCitiesList = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface) object).realmGet$localCities();
        if (localCitiesList != null && localCitiesList.size() == localCitiesOsList.size()) {
            int objectCount = localCitiesList.size();
            for (int i = 0; i < objectCount; i++) {
                LocalCity localCitiesItem = localCitiesList.get(i);
                Long cacheItemIndexlocalCities = cache.get(localCitiesItem);
                if (cacheItemIndexlocalCities == null) {
                    cacheItemIndexlocalCities = se_elderel_android_domain_LocalCityRealmProxy.insertOrUpdate(realm, localCitiesItem, cache);
                }
                localCitiesOsList.setRow(i, cacheItemIndexlocalCities);
            }
        } else {
            localCitiesOsList.removeAll();
            if (localCitiesList != null) {
                for (LocalCity localCitiesItem : localCitiesList) {
                    Long cacheItemIndexlocalCities = cache.get(localCitiesItem);
                    if (cacheItemIndexlocalCities == null) {
                        cacheItemIndexlocalCities = se_elderel_android_domain_LocalCityRealmProxy.insertOrUpdate(realm, localCitiesItem, cache);
                    }
                    localCitiesOsList.addRow(cacheItemIndexlocalCities);
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.categoryIdColKey, rowKey, ((se_elderel_android_domain_DiscountSectionRealmProxyInterface)object).realmGet$categoryId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.subCategoryIdColKey, rowKey, ((se_elderel_android_domain_DiscountSectionRealmProxyInterface)object).realmGet$subCategoryId(), false);
        return rowKey;
    }

    /**
     * Batch form of insertOrUpdate: resolves table and column info once, then for each uncached
     * object creates or reuses its row by id and rewrites every column and list.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
                                      Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DiscountSection.class);
        long tableNativePtr = table.getNativePtr();
        DiscountSectionColumnInfo columnInfo = (DiscountSectionColumnInfo) realm.getSchema().getColumnInfo(DiscountSection.class);
        long pkColumnKey = columnInfo.idColKey;
        DiscountSection object = null;
        while (objects.hasNext()) {
            object = (DiscountSection) objects.next();
            // The cache check keeps a repeated object in the iterator from being written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                String primaryKeyValue = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                long rowKey;
                if (rowIndex == Table.NO_MATCH) {
                    rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // Reuses the row found by id; unlike batch insert no exception is raised for
                    // an existing key.
                    rowKey = rowIndex;
                }
                cache.put(object, rowKey);
                String realmGet$name = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowKey, realmGet$name, false);
                } else {
                    // A null string overwrites the stored value with null, matching single
                    // insertOrUpdate.
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowKey, false);
                }
                String realmGet$type = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface)object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowKey, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowKey, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasHeaderColKey, rowKey, ((se_elderel_android_domain_DiscountSectionRealmProxyInterface)object).realmGet$hasHeader(), false);
                String realmGet$style = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface)object).realmGet$style();
                if (realmGet$style != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.styleColKey, rowKey, realmGet$style, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.styleColKey, rowKey, false);
                }

                OsList partnersOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.partnersColKey);
                RealmList<Partner> partnersList = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface) object).realmGet$partners();
                // Lists are reconciled as in single insertOrUpdate: equal sizes are overwritten
                // slot by slot, otherwise cleared and rebuilt.
                if (partnersList != null && partnersList.size() == partnersOsList.size()) {
                    int objectCount = partnersList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Partner partnersItem = partnersList.get(i);
                        Long cacheItemIndexpartners = cache.get(partnersItem);
                        if (cacheItemIndexpartners == null) {
                            cacheItemIndexpartners = se_elderel_android_domain_PartnerRealmProxy.insertOrUpdate(realm, partnersItem, cache);
                        }
                        partnersOsList.setRow(i, cacheItemIndexpartners);
                    }
                } else {
                    partnersOsList.removeAll();
                    if (partnersList != null) {
                        for (Partner partnersItem : partnersList) {
                            Long cacheItemIndexpartners = cache.get(partnersItem);
                            if (cacheItemIndexpartners == null) {
                                cacheItemIndexpartners = se_elderel_android_domain_PartnerRealmProxy.insertOrUpdate(realm, partnersItem, cache);
                            }
                            partnersOsList.addRow(cacheItemIndexpartners);
                        }
                    }
                }

                OsList bannersOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.bannersColKey);
                RealmList<InternalBanner> bannersList = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface) object).realmGet$banners();
                if (bannersList != null && bannersList.size() == bannersOsList.size()) {
                    int objectCount = bannersList.size();
                    for (int i = 0; i < objectCount; i++) {
                        InternalBanner bannersItem = bannersList.get(i);
                        Long cacheItemIndexbanners = cache.get(bannersItem);
                        if (cacheItemIndexbanners == null) {
                            cacheItemIndexbanners = se_elderel_android_domain_InternalBannerRealmProxy.insertOrUpdate(realm, bannersItem, cache);
                        }
                        bannersOsList.setRow(i, cacheItemIndexbanners);
                    }
                } else {
                    bannersOsList.removeAll();
                    if (bannersList != null) {
                        for (InternalBanner bannersItem : bannersList) {
                            Long cacheItemIndexbanners = cache.get(bannersItem);
                            if (cacheItemIndexbanners == null) {
                                cacheItemIndexbanners = se_elderel_android_domain_InternalBannerRealmProxy.insertOrUpdate(realm, bannersItem, cache);
                            }
                            bannersOsList.addRow(cacheItemIndexbanners);
                        }
                    }
                }

                OsList organizationEventOccurrencesOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.organizationEventOccurrencesColKey);
                RealmList<OrganizationEventOccurrence> organizationEventOccurrencesList = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface) object).realmGet$organizationEventOccurrences();
                if (organizationEventOccurrencesList != null && organizationEventOccurrencesList.size() == organizationEventOccurrencesOsList.size()) {
                    int objectCount = organizationEventOccurrencesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        OrganizationEventOccurrence organizationEventOccurrencesItem = organizationEventOccurrencesList.get(i);
                        Long cacheItemIndexorganizationEventOccurrences = cache.get(organizationEventOccurrencesItem);
                        if (cacheItemIndexorganizationEventOccurrences == null) {
                            cacheItemIndexorganizationEventOccurrences = se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.insertOrUpdate(realm, organizationEventOccurrencesItem, cache);
                        }
                        organizationEventOccurrencesOsList.setRow(i, cacheItemIndexorganizationEventOccurrences);
                    }
                } else {
                    organizationEventOccurrencesOsList.removeAll();
                    if (organizationEventOccurrencesList != null) {
                        for (OrganizationEventOccurrence organizationEventOccurrencesItem : organizationEventOccurrencesList) {
                            Long cacheItemIndexorganizationEventOccurrences = cache.get(organizationEventOccurrencesItem);
                            if (cacheItemIndexorganizationEventOccurrences == null) {
                                cacheItemIndexorganizationEventOccurrences = se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.insertOrUpdate(realm, organizationEventOccurrencesItem, cache);
                            }
                            organizationEventOccurrencesOsList.addRow(cacheItemIndexorganizationEventOccurrences);
                        }
                    }
                }

                OsList organizationDetailsOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.organizationDetailsColKey);
                RealmList<OrganizationDetail> organizationDetailsList = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface) object).realmGet$organizationDetails();
                if (organizationDetailsList != null && organizationDetailsList.size() == organizationDetailsOsList.size()) {
                    int objectCount = organizationDetailsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        OrganizationDetail organizationDetailsItem = organizationDetailsList.get(i);
                        Long cacheItemIndexorganizationDetails = cache.get(organizationDetailsItem);
                        if (cacheItemIndexorganizationDetails == null) {
                            cacheItemIndexorganizationDetails = se_elderel_android_domain_event_OrganizationDetailRealmProxy.insertOrUpdate(realm, organizationDetailsItem, cache);
                        }
                        organizationDetailsOsList.setRow(i, cacheItemIndexorganizationDetails);
                    }
                } else {
                    organizationDetailsOsList.removeAll();
                    if (organizationDetailsList != null) {
                        for (OrganizationDetail organizationDetailsItem : organizationDetailsList) {
                            Long cacheItemIndexorganizationDetails = cache.get(organizationDetailsItem);
                            if (cacheItemIndexorganizationDetails == null) {
                                cacheItemIndexorganizationDetails = se_elderel_android_domain_event_OrganizationDetailRealmProxy.insertOrUpdate(realm, organizationDetailsItem, cache);
                            }
                            organizationDetailsOsList.addRow(cacheItemIndexorganizationDetails);
                        }
                    }
                }

                OsList localCitiesOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.localCitiesColKey);
                RealmList<LocalCity> localCitiesList = ((se_elderel_android_domain_DiscountSectionRealmProxyInterface) object).realmGet$localCities();
                if (localCitiesList != null && localCitiesList.size() == localCitiesOsList.size()) {
                    int objectCount = localCitiesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        LocalCity localCitiesItem = localCitiesList.get(i);
                        Long cacheItemIndexlocalCities = cache.get(localCitiesItem);
                        if (cacheItemIndexlocalCities == null) {
                            cacheItemIndexlocalCities = se_elderel_android_domain_LocalCityRealmProxy.insertOrUpdate(realm, localCitiesItem, cache);
                        }
                        localCitiesOsList.setRow(i, cacheItemIndexlocalCities);
                    }
                } else {
                    localCitiesOsList.removeAll();
                    if (localCitiesList != null) {
                        for (LocalCity localCitiesItem : localCitiesList) {
                            Long cacheItemIndexlocalCities = cache.get(localCitiesItem);
                            if (cacheItemIndexlocalCities == null) {
                                cacheItemIndexlocalCities = se_elderel_android_domain_LocalCityRealmProxy.insertOrUpdate(realm, localCitiesItem, cache);
                            }
                            localCitiesOsList.addRow(cacheItemIndexlocalCities);
                        }
                    }
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.categoryIdColKey, rowKey, ((se_elderel_android_domain_DiscountSectionRealmProxyInterface)object).realmGet$categoryId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.subCategoryIdColKey, rowKey, ((se_elderel_android_domain_DiscountSectionRealmProxyInterface)object).realmGet$subCategoryId(), false);
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed object, following list links down to maxDepth. Objects
     * reached again through the shared cache reuse their copy, and lists at the maximum depth are
     * set to null instead of being copied. Returns null for a null object or when currentDepth
     * exceeds maxDepth.
     */
    public static DiscountSection createDetachedCopy(DiscountSection realmObject, int currentDepth,
                                                     int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 1, an element reached at depth 2 would return null here, but
        // lists at depth 1 are already set to null below, so that call is not made from this
        // class.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DiscountSection unmanagedObject;
        // The cache maps each managed object to its unmanaged copy and the smallest depth at which
        // it was copied.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at the same or a greater depth, the copy already reaches at least
                // as deep, so it is reused unchanged.
                return (DiscountSection) cachedObject.object;
            }
            // Reached at a smaller depth than before, the same instance is refilled so its lists
            // can go deeper; e.g. copied at depth 3 with maxDepth 4, then reached at depth 1, it
            // is refilled and minDepth becomes 1.
            unmanagedObject = (DiscountSection) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new DiscountSection();
            // Cached before the fields are copied, so a list that leads back to this object reuses
            // this copy instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        se_elderel_android_domain_DiscountSectionRealmProxyInterface unmanagedCopy = (se_elderel_android_domain_DiscountSectionRealmProxyInterface) unmanagedObject;
        se_elderel_android_domain_DiscountSectionRealmProxyInterface realmSource = (se_elderel_android_domain_DiscountSectionRealmProxyInterface) realmObject;
        Realm currentRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of name
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());

        // Deep copy of type
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());

        // Deep copy of hasHeader
        unmanagedCopy.realmSet$hasHeader(realmSource.realmGet$hasHeader());

        // Deep copy of style
        unmanagedCopy.realmSet$style(realmSource.realmGet$style());

        // Deep copy of partners
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than to an empty list, so the copy
            // does not present truncated data as an empty list.
            unmanagedCopy.realmSet$partners(null);
        } else {
            RealmList<Partner> managed$partners = realmSource.realmGet$partners();
            // The new unmanaged list is attached to the copy before it is filled, so the copy
            // holds it even while recursive calls run.
            RealmList<Partner> unmanaged$partners = new RealmList<Partner>();
            unmanagedCopy.realmSet$partners(unmanaged$partners);
            // Elements are copied one level deeper; with currentDepth 0 and maxDepth 2 they are
            // copied at depth 1, and their own lists at depth 2 become null.
            int nextDepth = currentDepth + 1;
            int size = managed$partners.size();
            for (int i = 0; i < size; i++) {
                // Each element is copied through Partner's own detached-copy routine with the same
                // cache, so an element shared by several lists becomes one unmanaged instance.
                Partner item = se_elderel_android_domain_PartnerRealmProxy.createDetachedCopy(managed$partners.get(i), nextDepth, maxDepth, cache);
                unmanaged$partners.add(item);
            }
        }

        // Deep copy of banners
        if (currentDepth == maxDepth) {
            // Same depth rule for banners: null at the limit, otherwise a new list filled with
            // copies one level deeper.
            unmanagedCopy.realmSet$banners(null);
        } else {
            RealmList<InternalBanner> managed$banners = realmSource.realmGet$banners();
            RealmList<InternalBanner> unmanaged$banners = new RealmList<InternalBanner>();
            unmanagedCopy.realmSet$banners(unmanaged$banners);
            int nextDepth = currentDepth + 1;
            int size = managed$banners.size();
            for (int i = 0; i < size; i++) {
                InternalBanner item = se_elderel_android_domain_InternalBannerRealmProxy.createDetachedCopy(managed$banners.get(i), nextDepth, maxDepth, cache);
                unmanaged$banners.add(item);
            }
        }

        // Deep copy of organizationEventOccurrences
        if (currentDepth == maxDepth) {
            // Same depth rule for occurrences.
            unmanagedCopy.realmSet$organizationEventOccurrences(null);
        } else {
            RealmList<OrganizationEventOccurrence> managed$organizationEventOccurrences = realmSource.realmGet$organizationEventOccurrences();
            RealmList<OrganizationEventOccurrence> unmanaged$organizationEventOccurrences = new RealmList<OrganizationEventOccurrence>();
            unmanagedCopy.realmSet$organizationEventOccurrences(unmanaged$organizationEventOccurrences);
            int nextDepth = currentDepth + 1;
            int size = managed$organizationEventOccurrences.size();
            for (int i = 0; i < size; i++) {
                OrganizationEventOccurrence item = se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.createDetachedCopy(managed$organizationEventOccurrences.get(i), nextDepth, maxDepth, cache);
                unmanaged$organizationEventOccurrences.add(item);
            }
        }

        // Deep copy of organizationDetails
        if (currentDepth == maxDepth) {
            // Same depth rule for organizationDetails.
            unmanagedCopy.realmSet$organizationDetails(null);
        } else {
            RealmList<OrganizationDetail> managed$organizationDetails = realmSource.realmGet$organizationDetails();
            RealmList<OrganizationDetail> unmanaged$organizationDetails = new RealmList<OrganizationDetail>();
            unmanagedCopy.realmSet$organizationDetails(unmanaged$organizationDetails);
            int nextDepth = currentDepth + 1;
            int size = managed$organizationDetails.size();
            for (int i = 0; i < size; i++) {
                OrganizationDetail item = se_elderel_android_domain_event_OrganizationDetailRealmProxy.createDetachedCopy(managed$organizationDetails.get(i), nextDepth, maxDepth, cache);
                unmanaged$organizationDetails.add(item);
            }
        }

        // Deep copy of localCities
        if (currentDepth == maxDepth) {
            // Same depth rule for localCities, the last list copied.
            unmanagedCopy.realmSet$localCities(null);
        } else {
            RealmList<LocalCity> managed$localCities = realmSource.realmGet$localCities();
            RealmList<LocalCity> unmanaged$localCities = new RealmList<LocalCity>();
            unmanagedCopy.realmSet$localCities(unmanaged$localCities);
            int nextDepth = currentDepth + 1;
            int size = managed$localCities.size();
            for (int i = 0; i < size; i++) {
                LocalCity item = se_elderel_android_domain_LocalCityRealmProxy.createDetachedCopy(managed$localCities.get(i), nextDepth, maxDepth, cache);
                unmanaged$localCities.add(item);
            }
        }

        // Deep copy of categoryId
        unmanagedCopy.realmSet$categoryId(realmSource.realmGet$categoryId());

        // Deep copy of subCategoryId
        unmanagedCopy.realmSet$subCategoryId(realmSource.realmGet$subCategoryId());

        // The same instance that was cached for realmObject, now filled.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with newObject's values, lists included, and returns the
     * proxy of that row. All columns are gathered in a builder and written together by
     * updateExistingTopLevelObject.
     */
    static DiscountSection update(Realm realm, DiscountSectionColumnInfo columnInfo,
                                  DiscountSection realmObject, DiscountSection newObject, Map<RealmModel,
                    RealmObjectProxy> cache, Set<ImportFlag> flags) {

        se_elderel_android_domain_DiscountSectionRealmProxyInterface realmObjectTarget = (se_elderel_android_domain_DiscountSectionRealmProxyInterface) realmObject;
        se_elderel_android_domain_DiscountSectionRealmProxyInterface realmObjectSource = (se_elderel_android_domain_DiscountSectionRealmProxyInterface) newObject;
        Table table = realm.getTable(DiscountSection.class);
        // The builder collects every column value first; nothing is written to the row until the
        // final call.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is included so the builder can identify the existing row; it equals the key that
        // copyOrUpdate matched.
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addBoolean(columnInfo.hasHeaderColKey, realmObjectSource.realmGet$hasHeader());
        builder.addString(columnInfo.styleColKey, realmObjectSource.realmGet$style());

        RealmList<Partner> partnersList = realmObjectSource.realmGet$partners();
        if (partnersList != null) {
            // Builds a list of managed elements: cached results are reused, other elements are
            // copied or updated into the Realm with update forced to true.
            RealmList<Partner> partnersManagedCopy = new RealmList<Partner>();
            for (int i = 0; i < partnersList.size(); i++) {
                Partner partnersItem = partnersList.get(i);
                Partner cachepartners = (Partner) cache.get(partnersItem);
                if (cachepartners != null) {
                    partnersManagedCopy.add(cachepartners);
                } else {
                    // Update is forced to true here, so a nested Partner with an existing key is
                    // overwritten rather than duplicated.
                    partnersManagedCopy.add(se_elderel_android_domain_PartnerRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_PartnerRealmProxy.PartnerColumnInfo) realm.getSchema().getColumnInfo(Partner.class), partnersItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.partnersColKey, partnersManagedCopy);
        } else {
            // A null source list is written as an empty list, clearing the row's existing links.
            builder.addObjectList(columnInfo.partnersColKey, new RealmList<Partner>());
        }

        RealmList<InternalBanner> bannersList = realmObjectSource.realmGet$banners();
        if (bannersList != null) {
            RealmList<InternalBanner> bannersManagedCopy = new RealmList<InternalBanner>();
            for (int i = 0; i < bannersList.size(); i++) {
                InternalBanner bannersItem = bannersList.get(i);
                InternalBanner cachebanners = (InternalBanner) cache.get(bannersItem);
                if (cachebanners != null) {
                    bannersManagedCopy.add(cachebanners);
                } else {
                    bannersManagedCopy.add(se_elderel_android_domain_InternalBannerRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_InternalBannerRealmProxy.InternalBannerColumnInfo) realm.getSchema().getColumnInfo(InternalBanner.class), bannersItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.bannersColKey, bannersManagedCopy);
        } else {
            builder.addObjectList(columnInfo.bannersColKey, new RealmList<InternalBanner>());
        }

        RealmList<OrganizationEventOccurrence> organizationEventOccurrencesList = realmObjectSource.realmGet$organizationEventOccurrences();
        if (organizationEventOccurrencesList != null) {
            RealmList<OrganizationEventOccurrence> organizationEventOccurrencesManagedCopy = new RealmList<OrganizationEventOccurrence>();
            for (int i = 0; i < organizationEventOccurrencesList.size(); i++) {
                OrganizationEventOccurrence organizationEventOccurrencesItem = organizationEventOccurrencesList.get(i);
                OrganizationEventOccurrence cacheorganizationEventOccurrences = (OrganizationEventOccurrence) cache.get(organizationEventOccurrencesItem);
                if (cacheorganizationEventOccurrences != null) {
                    organizationEventOccurrencesManagedCopy.add(cacheorganizationEventOccurrences);
                } else {
                    organizationEventOccurrencesManagedCopy.add(se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.OrganizationEventOccurrenceColumnInfo) realm.getSchema().getColumnInfo(OrganizationEventOccurrence.class), organizationEventOccurrencesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.organizationEventOccurrencesColKey, organizationEventOccurrencesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.organizationEventOccurrencesColKey, new RealmList<OrganizationEventOccurrence>());
        }

        RealmList<OrganizationDetail> organizationDetailsList = realmObjectSource.realmGet$organizationDetails();
        if (organizationDetailsList != null) {
            RealmList<OrganizationDetail> organizationDetailsManagedCopy = new RealmList<OrganizationDetail>();
            for (int i = 0; i < organizationDetailsList.size(); i++) {
                OrganizationDetail organizationDetailsItem = organizationDetailsList.get(i);
                OrganizationDetail cacheorganizationDetails = (OrganizationDetail) cache.get(organizationDetailsItem);
                if (cacheorganizationDetails != null) {
                    organizationDetailsManagedCopy.add(cacheorganizationDetails);
                } else {
                    organizationDetailsManagedCopy.add(se_elderel_android_domain_event_OrganizationDetailRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_event_OrganizationDetailRealmProxy.OrganizationDetailColumnInfo) realm.getSchema().getColumnInfo(OrganizationDetail.class), organizationDetailsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.organizationDetailsColKey, organizationDetailsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.organizationDetailsColKey, new RealmList<OrganizationDetail>());
        }

        RealmList<LocalCity> localCitiesList = realmObjectSource.realmGet$localCities();
        if (localCitiesList != null) {
            RealmList<LocalCity> localCitiesManagedCopy = new RealmList<LocalCity>();
            for (int i = 0; i < localCitiesList.size(); i++) {
                LocalCity localCitiesItem = localCitiesList.get(i);
                LocalCity cachelocalCities = (LocalCity) cache.get(localCitiesItem);
                if (cachelocalCities != null) {
                    localCitiesManagedCopy.add(cachelocalCities);
                } else {
                    localCitiesManagedCopy.add(se_elderel_android_domain_LocalCityRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_LocalCityRealmProxy.LocalCityColumnInfo) realm.getSchema().getColumnInfo(LocalCity.class), localCitiesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.localCitiesColKey, localCitiesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.localCitiesColKey, new RealmList<LocalCity>());
        }

        builder.addInteger(columnInfo.categoryIdColKey, realmObjectSource.realmGet$categoryId());
        builder.addInteger(columnInfo.subCategoryIdColKey, realmObjectSource.realmGet$subCategoryId());

        // Writes every collected column to the row found by its primary key, replacing the old
        // lists with those assembled above.
        builder.updateExistingTopLevelObject();
        // Returns the existing proxy passed in; its row now holds the new values.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted row or a closed Realm yields this fixed text instead of throwing from the
        // getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DiscountSection = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasHeader:");
        stringBuilder.append(realmGet$hasHeader());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{style:");
        stringBuilder.append(realmGet$style() != null ? realmGet$style() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partners:");
        // Reading the size goes through the cached list getter, so printing also creates that
        // wrapper if it did not exist.
        stringBuilder.append("RealmList<Partner>[").append(realmGet$partners().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{banners:");
        stringBuilder.append("RealmList<InternalBanner>[").append(realmGet$banners().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{organizationEventOccurrences:");
        stringBuilder.append("RealmList<OrganizationEventOccurrence>[").append(realmGet$organizationEventOccurrences().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{organizationDetails:");
        stringBuilder.append("RealmList<OrganizationDetail>[").append(realmGet$organizationDetails().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localCities:");
        stringBuilder.append("RealmList<LocalCity>[").append(realmGet$localCities().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryId:");
        stringBuilder.append(realmGet$categoryId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subCategoryId:");
        stringBuilder.append(realmGet$subCategoryId());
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
        long objectKey = proxyState.getRow$realm().getObjectKey();

        // Starts at 17 and multiplies by 31 before each part; with a null path and table name the
        // result so far is 31 * (31 * 17 + 0) + 0 = 16337.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits; e.g. key 5 adds 5, and key 4294967297 gives
        // 4294967297 ^ 1 = 4294967296, whose int value is 0.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so an unmanaged DiscountSection never equals a proxy,
        // even with identical values.
        if (o == null || getClass() != o.getClass()) return false;
        se_elderel_android_domain_DiscountSectionRealmProxy aDiscountSection = (se_elderel_android_domain_DiscountSectionRealmProxy)o;

        BaseRealm otherRealm = aDiscountSection.proxyState.getRealm$realm();
        BaseRealm realm = proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // A frozen and a live view of the same row are different objects under this equality.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Different versions of the same Realm may hold different data for the row, so they are
        // treated as different objects.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDiscountSection.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path, version and table leaves the object key as the final test; equal keys mean
        // the same row.
        if (proxyState.getRow$realm().getObjectKey() != aDiscountSection.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

    /**
     * Exposes the stored class name as a constant, the same string given to the schema builder and
     * returned by getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DiscountSection";
    }

}

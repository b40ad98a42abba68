/*
 * Stores OrganizationDetail objects in a Realm database table and reads them back. A proxy
 * subclass reads and writes every field straight through its ProxyState row, using column keys
 * kept in OrganizationDetailColumnInfo. Static helpers build the expected schema, import JSON,
 * copy or insert unmanaged object graphs, update existing rows and detach managed objects into
 * plain ones. A proxy gets its realm, row and column info from the per-thread
 * BaseRealm.objectContext, so every factory path sets that context, constructs the proxy and then
 * clears it. The int id is the primary key: it picks the row to update and cannot change once
 * stored. The ShareButton link and the four lists are handled by those types' own proxies, and all
 * of them share one cache, so an object reached twice, or through a cycle, is written only once.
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

import se.elderel.android.domain.ShareButton;
import se.elderel.android.domain.event.OrganizationDetail;
import se.elderel.android.domain.event.OrganizationEventOccurrence;
import se.elderel.android.domain.interest.OrganizationInterest;
import se.elderel.android.domain.organizationpackage.OrganizationPackage;

/**
 * Subclass used for managed OrganizationDetail instances. Each realmGet$/realmSet$ method
 * overrides the plain model's field access and goes to the database row instead of a Java field.
 * Only the four list wrappers are kept on the object, so a value read through this proxy always
 * comes from the row as it stands in the Realm's current version.
 */
@SuppressWarnings("all")
public class se_elderel_android_domain_event_OrganizationDetailRealmProxy extends OrganizationDetail
    implements RealmObjectProxy, se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface {

    /**
     * Maps each persisted property to its column key in the open file's OrganizationDetail table.
     * The accessors and the static helpers index rows only through these keys, so a key is valid
     * only for the schema it was read from. This is why every helper asks the Realm's schema for
     * the current instance instead of caching one.
     */
    static final class OrganizationDetailColumnInfo extends ColumnInfo {

        /**
         * Key of the int primary-key column. It doubles as pkColumnKey in the update and insert
         * paths, where rows are looked up by id.
         */
        long idColKey;
        long imageUrlColKey;
        long logoImageUrlColKey;
        long nameColKey;
        long emailColKey;
        long descriptionTextColKey;
        long phoneNumberColKey;
        long websiteColKey;
        long aboutTextColKey;
        long addressColKey;
        long addressLinkColKey;
        long deepLinkColKey;
        /**
         * Key of the single-object link column to ShareButton. Reads test it with isNullLink
         * before following it, and writes store only the target's object key.
         */
        long shareButtonColKey;
        /**
         * These four keys name list columns. Each one is opened as an OsList of object keys that
         * point into other tables, never as a plain value column.
         */
        long upcomingOrganizationEventOccurrencesColKey;
        long previousOrganizationEventOccurrencesColKey;
        long organizationPackagesColKey;
        long organizationInterestsColKey;

        /**
         * Reads the keys by name from the live schema. The 17 passed to super must equal the
         * number of addColumnDetails calls below, so adding a property means changing both, as
         * well as the copy method and the expected schema.
         */
        OrganizationDetailColumnInfo(OsSchemaInfo schemaInfo) {
            super(17);
            // Looks up the class under the same name that getSimpleClassName returns and that
            // createExpectedObjectSchemaInfo declares. All three must agree, or the lookup finds
            // no class.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OrganizationDetail");
            // Each call takes the Java field name and the column name, which are the same for
            // every field here. It returns the key stored in the field, which is then used for
            // every row access on that property.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.imageUrlColKey = addColumnDetails("imageUrl", "imageUrl", objectSchemaInfo);
            this.logoImageUrlColKey = addColumnDetails("logoImageUrl", "logoImageUrl", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.emailColKey = addColumnDetails("email", "email", objectSchemaInfo);
            this.descriptionTextColKey = addColumnDetails("descriptionText", "descriptionText", objectSchemaInfo);
            this.phoneNumberColKey = addColumnDetails("phoneNumber", "phoneNumber", objectSchemaInfo);
            this.websiteColKey = addColumnDetails("website", "website", objectSchemaInfo);
            this.aboutTextColKey = addColumnDetails("aboutText", "aboutText", objectSchemaInfo);
            this.addressColKey = addColumnDetails("address", "address", objectSchemaInfo);
            this.addressLinkColKey = addColumnDetails("addressLink", "addressLink", objectSchemaInfo);
            this.deepLinkColKey = addColumnDetails("deepLink", "deepLink", objectSchemaInfo);
            this.shareButtonColKey = addColumnDetails("shareButton", "shareButton", objectSchemaInfo);
            this.upcomingOrganizationEventOccurrencesColKey = addColumnDetails("upcomingOrganizationEventOccurrences", "upcomingOrganizationEventOccurrences", objectSchemaInfo);
            this.previousOrganizationEventOccurrencesColKey = addColumnDetails("previousOrganizationEventOccurrences", "previousOrganizationEventOccurrences", objectSchemaInfo);
            this.organizationPackagesColKey = addColumnDetails("organizationPackages", "organizationPackages", objectSchemaInfo);
            this.organizationInterestsColKey = addColumnDetails("organizationInterests", "organizationInterests", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean). The mutable flag goes to ColumnInfo, and
         * copy(src, this) then fills all seventeen keys from src. The cast inside copy means src
         * must be an OrganizationDetailColumnInfo.
         */
        OrganizationDetailColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new OrganizationDetailColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OrganizationDetailColumnInfo src = (OrganizationDetailColumnInfo) rawSrc;
            final OrganizationDetailColumnInfo dst = (OrganizationDetailColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.imageUrlColKey = src.imageUrlColKey;
            dst.logoImageUrlColKey = src.logoImageUrlColKey;
            dst.nameColKey = src.nameColKey;
            dst.emailColKey = src.emailColKey;
            dst.descriptionTextColKey = src.descriptionTextColKey;
            dst.phoneNumberColKey = src.phoneNumberColKey;
            dst.websiteColKey = src.websiteColKey;
            dst.aboutTextColKey = src.aboutTextColKey;
            dst.addressColKey = src.addressColKey;
            dst.addressLinkColKey = src.addressLinkColKey;
            dst.deepLinkColKey = src.deepLinkColKey;
            dst.shareButtonColKey = src.shareButtonColKey;
            dst.upcomingOrganizationEventOccurrencesColKey = src.upcomingOrganizationEventOccurrencesColKey;
            dst.previousOrganizationEventOccurrencesColKey = src.previousOrganizationEventOccurrencesColKey;
            dst.organizationPackagesColKey = src.organizationPackagesColKey;
            dst.organizationInterestsColKey = src.organizationInterestsColKey;
        }
    }

    private static final String NO_ALIAS = "";

    /**
     * Built once when the class loads and returned to every caller of getExpectedObjectSchemaInfo.
     * It describes the table shape that all the accessors and helpers below rely on.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Neither columnInfo nor proxyState has an initializer, and only realm$injectObjectContext
     * assigns them. The constructor body dereferences proxyState straight away, so that method
     * must have run earlier. A Java field initializer runs after the superclass constructor and
     * would reset such a value to null.
     */
    private OrganizationDetailColumnInfo columnInfo;
    private ProxyState<OrganizationDetail> proxyState;
    /**
     * These four fields hold the list wrappers. Each is created on the first call to its realmGet$
     * method and returned unchanged after that. They are never reset, so a proxy hands out the
     * same RealmList object for a given column throughout its life.
     */
    private RealmList<OrganizationEventOccurrence> upcomingOrganizationEventOccurrencesRealmList;
    private RealmList<OrganizationEventOccurrence> previousOrganizationEventOccurrencesRealmList;
    private RealmList<OrganizationPackage> organizationPackagesRealmList;
    private RealmList<OrganizationInterest> organizationInterestsRealmList;

    /**
     * Ends the construction phase. Until this call isUnderConstruction is true, and the setters at
     * most write default values. After it, every setter validates the Realm and writes through the
     * Row. Because proxyState is used at once, it must already be set when the body starts.
     */
    se_elderel_android_domain_event_OrganizationDetailRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls the realm, row, column info, default-value flag and excluded fields from the thread's
     * RealmObjectContext. The factory methods fill that context just before they call the
     * constructor. The early return makes a second call do nothing, so a proxy that is already
     * wired is never rebound to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so it holds only what this thread's factory code set just
        // before the constructor ran.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // This cast assumes the context was filled with this class's column info. Every
        // objectContext.set call in this file passes the OrganizationDetail column info.
        this.columnInfo = (OrganizationDetailColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<OrganizationDetail>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue and excludeFields steer the setters only while the object is under
        // construction. The first decides whether a default is written at all. The second names
        // link fields that a later step fills from JSON, so their defaults are skipped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the long stored in the primary-key column and narrows it to int. Every write of this
     * column in this file comes from an int, whether from addInteger, createObjectInternal or
     * createRowWithPrimaryKey, so rows made here fit without loss.
     */
    @Override
    public int realmGet$id() {
        // This check throws before the row is touched if this Realm instance is closed or is used
        // from a thread other than its own.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * Accepts a value only while the proxy is under construction, and even then ignores it,
     * because the row was created with its key already set. Any later call first validates the
     * Realm and then always throws RealmException, so the id of a stored object is fixed. To
     * change an id, create a new object.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field 'id'
            return;
        }

        // This is the primary key and it has already been set
        proxyState.getRealm$realm().checkIfValid();
        // The exception is thrown even when value equals the current id, because the value is
        // never compared.
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reads the column on each call without keeping a copy in the proxy. Null is a normal result,
     * because the expected schema declares every string column as not required.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$imageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imageUrlColKey);
    }

    /**
     * Has two paths. Under construction, it writes through the Table with the trailing default
     * flag set, and only if the context accepts defaults. Afterwards, it validates the Realm and
     * writes through the Row. Null clears the column instead of storing a string. The same pattern
     * is repeated in all eleven string setters, so a change in null or default handling has to be
     * copied to each of them.
     */
    @Override
    public void realmSet$imageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            // Every objectContext.set call in this file passes false here, so on those paths an
            // initializer value from the model is dropped and the row keeps what the builder or
            // table wrote. createObjectInternal is called with true, which lets defaults through
            // for a newly created object.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The Row is used only for its Table and object key. The Table call with trailing true
            // marks the write as a default value rather than an ordinary change.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageUrlColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.imageUrlColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        // Writing after construction needs an open write transaction on this Realm, and the Row
        // call enforces that.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // setNull is used instead of an empty string, so a reader can tell "no image URL"
            // apart from an empty one.
            proxyState.getRow$realm().setNull(columnInfo.imageUrlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imageUrlColKey, value);
    }

    /**
     * Reads the logo image URL column directly from the row. It may return null, and it throws
     * through checkIfValid if the Realm can no longer be used on this thread.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$logoImageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.logoImageUrlColKey);
    }

    /**
     * Same two-phase logic as realmSet$imageUrl, applied to the logo column. During construction,
     * a value that is refused returns without touching the row, so the row keeps whatever the
     * builder or table wrote.
     */
    @Override
    public void realmSet$logoImageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.logoImageUrlColKey, row.getObjectKey(), true);
                return;
            } else {
                // Example: when createObjectInternal accepts defaults, an initializer value such
                // as "x" on the model lands here and is written with the default flag.
                row.getTable().setString(columnInfo.logoImageUrlColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.logoImageUrlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.logoImageUrlColKey, value);
    }

    /**
     * Reads the name column each time. A rename made through another managed instance of the same
     * row shows here once this Realm sees that version.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * Example: a JSON import with "name": null calls this with null, and because the object is
     * already constructed, setNull clears the column. A JSON object with no name key never reaches
     * this method, so the old name stays.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Under construction, null is written with the default flag as well, so a null
                // initializer explicitly clears the column of a new row.
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    /**
     * The email column is nullable, so the caller has to handle null. No format is checked on read
     * or on write.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$email() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.emailColKey);
    }

    /**
     * createOrUpdateUsingJsonObject calls this only after the object exists, so it always takes
     * the checked branch below, which needs the caller's write transaction.
     */
    @Override
    public void realmSet$email(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.emailColKey, row.getObjectKey(), true);
                return;
            } else {
                // Default writes go through the Table, addressed by the row's object key. This
                // branch returns without the checkIfValid call that the later branch makes.
                row.getTable().setString(columnInfo.emailColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.emailColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.emailColKey, value);
    }

    /**
     * Returns the stored description text, or null when unset. The proxy keeps no copy, so two
     * calls can differ if the row changes between them in a newer Realm version.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$descriptionText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionTextColKey);
    }

    /**
     * The copy and update helpers do not call this setter. They hand the value straight to
     * OsObjectBuilder. It is reached by user code on a managed object and by the JSON importer.
     */
    @Override
    public void realmSet$descriptionText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionTextColKey, row.getObjectKey(), true);
                return;
            } else {
                // The construction branch returns in both cases, so the checked write below never
                // runs for a default value.
                row.getTable().setString(columnInfo.descriptionTextColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionTextColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionTextColKey, value);
    }

    /**
     * Plain column read with no formatting applied. The phone number is returned exactly as
     * stored, null included.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$phoneNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.phoneNumberColKey);
    }

    /**
     * Stores the string exactly as given. Any string, including an empty one, passes without a
     * length or format check, and only null is treated specially.
     */
    @Override
    public void realmSet$phoneNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.phoneNumberColKey, row.getObjectKey(), true);
                return;
            } else {
                // Returning here skips the validity check that the later branch performs, because
                // the proxy is still being wired by its factory.
                row.getTable().setString(columnInfo.phoneNumberColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.phoneNumberColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.phoneNumberColKey, value);
    }

    /**
     * Website is returned exactly as stored. Reading it does not parse or check it in any way.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$website() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.websiteColKey);
    }

    /**
     * After construction, the value must be written inside a write transaction. Outside one, the
     * Row call throws and the column keeps its old value.
     */
    @Override
    public void realmSet$website(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.websiteColKey, row.getObjectKey(), true);
                return;
            } else {
                // The trailing true marks this as a default write, unlike the Row path below.
                row.getTable().setString(columnInfo.websiteColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.websiteColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.websiteColKey, value);
    }

    /**
     * Returns the about text column exactly as stored, or null when unset.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$aboutText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.aboutTextColKey);
    }

    /**
     * Follows the same null rule as the other strings. Example: given null, the non-construction
     * path calls setNull on the about-text column. Given "", it stores the empty string.
     */
    @Override
    public void realmSet$aboutText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.aboutTextColKey, row.getObjectKey(), true);
                return;
            } else {
                // The default write happens only when the context accepted defaults, as checked
                // above.
                row.getTable().setString(columnInfo.aboutTextColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.aboutTextColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.aboutTextColKey, value);
    }

    /**
     * Address is stored as one free-form string column. This getter returns it unchanged, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$address() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.addressColKey);
    }

    /**
     * The construction branch ignores excludeFields, which is consulted only for link fields. A
     * string default is written whenever defaults are accepted.
     */
    @Override
    public void realmSet$address(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressColKey, row.getObjectKey(), true);
                return;
            } else {
                // The Table write addresses the row through its object key, because the proxy is
                // not yet in its normal checked state.
                row.getTable().setString(columnInfo.addressColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.addressColKey, value);
    }

    /**
     * Returns the addressLink string as stored. It is not validated or turned into another type
     * here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$addressLink() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.addressLinkColKey);
    }

    /**
     * Same shape as the other string setters. Example: on a managed object inside a transaction,
     * realmSet$addressLink(null) clears the column and returns. Any non-null value is stored as
     * given.
     */
    @Override
    public void realmSet$addressLink(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressLinkColKey, row.getObjectKey(), true);
                return;
            } else {
                // Default write for a new row, done only when defaults are accepted.
                row.getTable().setString(columnInfo.addressLinkColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressLinkColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.addressLinkColKey, value);
    }

    /**
     * Returns the deepLink string as stored, with null meaning no value.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$deepLink() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deepLinkColKey);
    }

    /**
     * The last of the eleven string setters. It behaves identically apart from its column key, so
     * keep it in step with the others when changing null or default handling.
     */
    @Override
    public void realmSet$deepLink(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deepLinkColKey, row.getObjectKey(), true);
                return;
            } else {
                // Writes with the default flag while the object is being constructed.
                row.getTable().setString(columnInfo.deepLinkColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deepLinkColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.deepLinkColKey, value);
    }

    /**
     * Returns null for an unset link. Otherwise it asks the Realm for a ShareButton bound to the
     * linked row's object key, with defaults refused and no excluded fields. The result is a
     * managed object of this Realm, so changes through it write to the linked row.
     */
    @Override
    @SuppressWarnings("cast")
    public ShareButton realmGet$shareButton() {
        proxyState.getRealm$realm().checkIfValid();
        // Without this check, getLink would be followed on an empty link, so null has to be
        // handled first.
        if (proxyState.getRow$realm().isNullLink(columnInfo.shareButtonColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ShareButton.class, proxyState.getRow$realm().getLink(columnInfo.shareButtonColKey), false, Collections.<String>emptyList());
    }

    /**
     * Under construction, the write is skipped if defaults are refused or the field is excluded.
     * Otherwise an unmanaged value is first copied in, then linked with the default flag. After
     * construction, the value must already be managed by this Realm, and only its object key is
     * stored in the link column.
     */
    @Override
    public void realmSet$shareButton(ShareButton value) {
        // The cast to Realm assumes this proxy belongs to a Realm instance, the only kind whose
        // copyToRealm is called below.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts shareButton into excludeFields whenever the JSON
            // carries that key. A default from the model is therefore not written only to be
            // replaced straight after.
            if (proxyState.getExcludeFields$realm().contains("shareButton")) {
                return;
            }
            // An unmanaged ShareButton is copied into the Realm first, so it has a row whose key
            // can be linked. A managed one is linked as it is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) realm).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null removes the link rather than pointing it at any row.
                row.nullifyLink(columnInfo.shareButtonColKey);
                return;
            }
            proxyState.checkValidObject(value);
            // Reaches through the value's own proxy to its row to get the object key. This cast
            // works only because the value is managed by this point.
            row.getTable().setLink(columnInfo.shareButtonColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Clearing an existing link does not delete the ShareButton row it pointed to.
            proxyState.getRow$realm().nullifyLink(columnInfo.shareButtonColKey);
            return;
        }
        // Throws if value is unmanaged, invalid or from another Realm. Unlike the construction
        // branch, nothing here copies an unmanaged object in for the caller.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.shareButtonColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Creates the RealmList once over the column's OsList and keeps it in the field, so repeated
     * calls return the same live list. Adding or removing through it changes the row's links
     * directly and, like any other write, needs a write transaction.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<OrganizationEventOccurrence> realmGet$upcomingOrganizationEventOccurrences() {
        // The validity check runs even when the cached list is returned, so a closed Realm still
        // fails here.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (upcomingOrganizationEventOccurrencesRealmList != null) {
            return upcomingOrganizationEventOccurrencesRealmList;
        } else {
            // getModelList gives the native list of object keys for this row and column. The
            // RealmList wraps it together with the item class and this Realm.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.upcomingOrganizationEventOccurrencesColKey);
            upcomingOrganizationEventOccurrencesRealmList = new RealmList<OrganizationEventOccurrence>(OrganizationEventOccurrence.class, osList, proxyState.getRealm$realm());
            return upcomingOrganizationEventOccurrencesRealmList;
        }
    }

    /**
     * During construction, the value may be skipped or replaced by a managed copy. Then, unlike
     * the scalar setters, the method falls through to the normal write, so the stored list is
     * replaced in both phases. Outside construction, every item must already be managed by this
     * Realm.
     */
    @Override
    public void realmSet$upcomingOrganizationEventOccurrences(RealmList<OrganizationEventOccurrence> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("upcomingOrganizationEventOccurrences")) {
                return;
            }
            // Builds a new list of managed items. Nulls and items that are already managed are
            // kept as they are, and unmanaged ones go through copyToRealmOrUpdate. The caller's
            // list object is not changed.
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

        // The Realm check comes before any change to the list, so a closed Realm fails before
        // anything is removed.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.upcomingOrganizationEventOccurrencesColKey);
        // Example: the row links 3 occurrences and value holds 3, so slots 0 to 2 are overwritten
        // with setRow. If value holds 2, or is null, the list is cleared with removeAll and then
        // gets two addRow calls, or none for null.
        int objects = (value == null) ? 0 : value.size();
        if (value != null && objects == links.size()) {
            // For lists of equal lengths we are just updating the existing set.
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element must be a valid managed object of this Realm. If a later element
                // fails here, the earlier slots have already been written, and whether those
                // changes persist depends on the enclosing transaction.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // removeAll drops only the links. The OrganizationEventOccurrence rows themselves stay
            // in their own table.
            links.removeAll();
            if (value == null) {
                // A null value ends with an empty stored list. There is no separate null state for
                // a list column.
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same lazy wrapper as the upcoming list, over a separate column that also links
     * OrganizationEventOccurrence rows. The two lists are independent: one occurrence may appear
     * in both, because each stores only object keys.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<OrganizationEventOccurrence> realmGet$previousOrganizationEventOccurrences() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (previousOrganizationEventOccurrencesRealmList != null) {
            return previousOrganizationEventOccurrencesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.previousOrganizationEventOccurrencesColKey);
            previousOrganizationEventOccurrencesRealmList = new RealmList<OrganizationEventOccurrence>(OrganizationEventOccurrence.class, osList, proxyState.getRealm$realm());
            return previousOrganizationEventOccurrencesRealmList;
        }
    }

    /**
     * Replaces the previous-occurrence links using the same rule: equal length overwrites slot by
     * slot, any other length clears and appends. Items already managed, and nulls, are kept as
     * they are during construction, and the rest are copied with copyToRealmOrUpdate.
     */
    @Override
    public void realmSet$previousOrganizationEventOccurrences(RealmList<OrganizationEventOccurrence> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("previousOrganizationEventOccurrences")) {
                return;
            }
            // Only a list that is not managed is rebuilt. A managed RealmList passed during
            // construction is used directly in the write below.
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
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.previousOrganizationEventOccurrencesColKey);
        int objects = (value == null) ? 0 : value.size();
        // The comparison uses the stored list length, so a shorter or longer value always triggers
        // a full rebuild.
        if (value != null && objects == links.size()) {
            // For lists of equal lengths we are just updating the existing set.
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Lazily wraps the organizationPackages link column. The RealmList is built the first time and
     * then reused for every later read on this proxy.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<OrganizationPackage> realmGet$organizationPackages() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (organizationPackagesRealmList != null) {
            return organizationPackagesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.organizationPackagesColKey);
            organizationPackagesRealmList = new RealmList<OrganizationPackage>(OrganizationPackage.class, osList, proxyState.getRealm$realm());
            return organizationPackagesRealmList;
        }
    }

    /**
     * Example: an empty RealmList when the row has 0 links takes the equal-length branch and loops
     * zero times. The same empty list when the row has 4 links takes removeAll, adds nothing, and
     * leaves the list empty.
     */
    @Override
    public void realmSet$organizationPackages(RealmList<OrganizationPackage> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("organizationPackages")) {
                return;
            }
            // Unmanaged packages are copied in one by one in their original order, so the stored
            // order matches the caller's list.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<OrganizationPackage> original = value;
                value = new RealmList<OrganizationPackage>();
                for (OrganizationPackage item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.organizationPackagesColKey);
        int objects = (value == null) ? 0 : value.size();
        // Slots are overwritten in order when lengths match. The resulting order is the order of
        // value in either branch.
        if (value != null && objects == links.size()) {
            // For lists of equal lengths we are just updating the existing set.
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Lazily wraps the organizationInterests link column. It is built once per proxy and then
     * returned from the field.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<OrganizationInterest> realmGet$organizationInterests() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (organizationInterestsRealmList != null) {
            return organizationInterestsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.organizationInterestsColKey);
            organizationInterestsRealmList = new RealmList<OrganizationInterest>(OrganizationInterest.class, osList, proxyState.getRealm$realm());
            return organizationInterestsRealmList;
        }
    }

    /**
     * Null and an empty list leave the same stored state, an empty link list. Null leaves through
     * the early return after removeAll, and an empty list leaves because its loop has nothing to
     * add.
     */
    @Override
    public void realmSet$organizationInterests(RealmList<OrganizationInterest> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("organizationInterests")) {
                return;
            }
            // During construction, unmanaged interests are stored with copyToRealmOrUpdate, and
            // the managed results take their place in a fresh list.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<OrganizationInterest> original = value;
                value = new RealmList<OrganizationInterest>();
                for (OrganizationInterest item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.organizationInterestsColKey);
        int objects = (value == null) ? 0 : value.size();
        if (value != null && objects == links.size()) {
            // For lists of equal lengths we are just updating the existing set.
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            links.removeAll();
            // For null the method stops after clearing, so no element checks run.
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Declares the table this class expects: 17 persisted properties and no computed ones, in the
     * same order the ColumnInfo reads them. The three flags after each type are primary key,
     * indexed and required, so only id is primary and required, and all eleven strings are
     * nullable.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // false marks the class as not embedded, so it has a top-level table of its own. 17 and 0
        // are the counts of persisted and computed properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "OrganizationDetail", false, 17, 0);
        // id is INTEGER, the primary key and required, which is why a JSON null id is rejected in
        // the stream importer.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        // A string with all three flags false is a nullable, non-indexed column, and the string
        // setters rely on that when they write null.
        builder.addPersistedProperty("", "imageUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "logoImageUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "descriptionText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "phoneNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "website", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "aboutText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "address", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "addressLink", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "deepLink", RealmFieldType.STRING, false, false, false);
        // Link properties name their target class instead of taking flags. OBJECT is a single link
        // that may be empty, and LIST is an ordered list of links to that class.
        builder.addPersistedLinkProperty("", "shareButton", RealmFieldType.OBJECT, "ShareButton");
        // Both occurrence lists target OrganizationEventOccurrence, so they hold keys into the
        // same table.
        builder.addPersistedLinkProperty("", "upcomingOrganizationEventOccurrences", RealmFieldType.LIST, "OrganizationEventOccurrence");
        builder.addPersistedLinkProperty("", "previousOrganizationEventOccurrences", RealmFieldType.LIST, "OrganizationEventOccurrence");
        builder.addPersistedLinkProperty("", "organizationPackages", RealmFieldType.LIST, "OrganizationPackage");
        builder.addPersistedLinkProperty("", "organizationInterests", RealmFieldType.LIST, "OrganizationInterest");
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load rather than a new one for each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Reads the live column keys from an open Realm's schema. Unlike getExpectedObjectSchemaInfo,
     * the result depends on the file.
     */
    public static OrganizationDetailColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OrganizationDetailColumnInfo(schemaInfo);
    }

    /**
     * Must equal the class name registered in the schema, which is the name the ColumnInfo
     * constructor looks up.
     */
    public static String getSimpleClassName() {
        return "OrganizationDetail";
    }

    /**
     * Imports one JSON object. With update, a row whose id matches the JSON id is wrapped and
     * changed in place. Otherwise a new row is created with that id. Only keys present in the JSON
     * are written: an absent key leaves the column alone, and a JSON null clears it. Nested
     * objects and list items go through the matching proxies' JSON importers with the same update
     * flag. Runs inside the caller's write transaction.
     */
    public static OrganizationDetail createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Link fields found in the JSON are collected here so that createObjectInternal does not
        // write their defaults. The capacity of 5 matches the five link fields.
        final List<String> excludeFields = new ArrayList<String>(5);
        OrganizationDetail obj = null;
        // Without update, no lookup happens, and the code always goes on to create a new object.
        if (update) {
            Table table = realm.getTable(OrganizationDetail.class);
            final OrganizationDetailColumnInfo columnInfo = (OrganizationDetailColumnInfo) realm.getSchema().getColumnInfo(OrganizationDetail.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = -1L;
            // A JSON null id skips the lookup, so rowIndex stays -1 and the creation branch below
            // is used.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                // The proxy constructor takes its row from this thread-local context. Clearing it
                // in finally means that if construction fails, no stale context is left for the
                // next object on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // false for acceptDefaultValue keeps the model's field initializers from
                    // overwriting the existing row while the proxy is built.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(OrganizationDetail.class), false, Collections.<String> emptyList());
                    obj = new io.realm.se_elderel_android_domain_event_OrganizationDetailRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, when the id is null, or when no row has the given id.
        if (obj == null) {
            if (json.has("shareButton")) {
                excludeFields.add("shareButton");
            }
            if (json.has("upcomingOrganizationEventOccurrences")) {
                excludeFields.add("upcomingOrganizationEventOccurrences");
            }
            if (json.has("previousOrganizationEventOccurrences")) {
                excludeFields.add("previousOrganizationEventOccurrences");
            }
            if (json.has("organizationPackages")) {
                excludeFields.add("organizationPackages");
            }
            if (json.has("organizationInterests")) {
                excludeFields.add("organizationInterests");
            }
            // The JSON must contain the id key. Without it, an exception is thrown before any row
            // is created.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.se_elderel_android_domain_event_OrganizationDetailRealmProxy) realm.createObjectInternal(OrganizationDetail.class, null, true, excludeFields);
                } else {
                    // Example: {"id": 7} with no row 7 yields a new row whose primary key is 7.
                    // The setters below then fill in whatever other keys the JSON carries.
                    obj = (io.realm.se_elderel_android_domain_event_OrganizationDetailRealmProxy) realm.createObjectInternal(OrganizationDetail.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // The exception leaves the table unchanged, because nothing has been created yet
                // on this path.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // From here obj is a managed proxy, so every realmSet$ call below takes the checked path
        // and needs the caller's write transaction.
        final se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface objProxy = (se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) obj;
        // Each string key follows the same pattern: has() decides whether to touch the column at
        // all, and isNull() whether to clear it. Example: {"id":7,"name":null} on an existing row
        // clears name and leaves imageUrl, email and every other column unchanged.
        if (json.has("imageUrl")) {
            if (json.isNull("imageUrl")) {
                objProxy.realmSet$imageUrl(null);
            } else {
                objProxy.realmSet$imageUrl((String) json.getString("imageUrl"));
            }
        }
        // JSON null clears the logo URL, and any other value is read with getString.
        if (json.has("logoImageUrl")) {
            if (json.isNull("logoImageUrl")) {
                objProxy.realmSet$logoImageUrl(null);
            } else {
                objProxy.realmSet$logoImageUrl((String) json.getString("logoImageUrl"));
            }
        }
        // Name is changed only when the key is present.
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        // json.getString turns a non-string JSON value into its string form, so {"email": 5}
        // stores "5".
        if (json.has("email")) {
            if (json.isNull("email")) {
                objProxy.realmSet$email(null);
            } else {
                objProxy.realmSet$email((String) json.getString("email"));
            }
        }
        // Description text follows the same has/isNull rule as the strings above.
        if (json.has("descriptionText")) {
            if (json.isNull("descriptionText")) {
                objProxy.realmSet$descriptionText(null);
            } else {
                objProxy.realmSet$descriptionText((String) json.getString("descriptionText"));
            }
        }
        // The phone number is stored as text, exactly as the JSON gives it.
        if (json.has("phoneNumber")) {
            if (json.isNull("phoneNumber")) {
                objProxy.realmSet$phoneNumber(null);
            } else {
                objProxy.realmSet$phoneNumber((String) json.getString("phoneNumber"));
            }
        }
        // An absent website key leaves any stored website untouched, even on update.
        if (json.has("website")) {
            if (json.isNull("website")) {
                objProxy.realmSet$website(null);
            } else {
                objProxy.realmSet$website((String) json.getString("website"));
            }
        }
        // aboutText is written only when its key is present.
        if (json.has("aboutText")) {
            if (json.isNull("aboutText")) {
                objProxy.realmSet$aboutText(null);
            } else {
                objProxy.realmSet$aboutText((String) json.getString("aboutText"));
            }
        }
        // The address key follows the same rule.
        if (json.has("address")) {
            if (json.isNull("address")) {
                objProxy.realmSet$address(null);
            } else {
                objProxy.realmSet$address((String) json.getString("address"));
            }
        }
        // The addressLink key follows the same rule.
        if (json.has("addressLink")) {
            if (json.isNull("addressLink")) {
                objProxy.realmSet$addressLink(null);
            } else {
                objProxy.realmSet$addressLink((String) json.getString("addressLink"));
            }
        }
        // deepLink is the last scalar field. The link fields that follow were excluded from
        // creation defaults earlier.
        if (json.has("deepLink")) {
            if (json.isNull("deepLink")) {
                objProxy.realmSet$deepLink(null);
            } else {
                objProxy.realmSet$deepLink((String) json.getString("deepLink"));
            }
        }
        // A non-null shareButton object is imported first and then linked. A JSON null removes the
        // link but leaves any ShareButton row in place.
        if (json.has("shareButton")) {
            if (json.isNull("shareButton")) {
                objProxy.realmSet$shareButton(null);
            } else {
                // json.getJSONObject throws JSONException if the value is not an object. Fields
                // written before that point stay written.
                ShareButton shareButtonObj = io.realm.se_elderel_android_domain_ShareButtonRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("shareButton"), update);
                objProxy.realmSet$shareButton(shareButtonObj);
            }
        }
        // Present and null clears the whole upcoming list. Absent leaves it exactly as it was.
        if (json.has("upcomingOrganizationEventOccurrences")) {
            if (json.isNull("upcomingOrganizationEventOccurrences")) {
                objProxy.realmSet$upcomingOrganizationEventOccurrences(null);
            } else {
                // The list is emptied and rebuilt from the array in array order. Items missing
                // from the array are unlinked, but their rows stay in the Realm.
                objProxy.realmGet$upcomingOrganizationEventOccurrences().clear();
                JSONArray array = json.getJSONArray("upcomingOrganizationEventOccurrences");
                // Each element must be a JSON object. If one is not, JSONException is thrown and
                // the items added before it stay in the list.
                for (int i = 0; i < array.length(); i++) {
                    // The nested import uses the same update flag, so its own primary-key rules
                    // decide whether an occurrence is created or reused.
                    OrganizationEventOccurrence item = io.realm.se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$upcomingOrganizationEventOccurrences().add(item);
                }
            }
        }
        // Same clear-and-rebuild handling for the previous occurrences. The cached RealmList from
        // realmGet$ keeps repeated calls in the loop cheap.
        if (json.has("previousOrganizationEventOccurrences")) {
            if (json.isNull("previousOrganizationEventOccurrences")) {
                objProxy.realmSet$previousOrganizationEventOccurrences(null);
            } else {
                // Clearing first means a JSON array with fewer items than stored shrinks the list.
                objProxy.realmGet$previousOrganizationEventOccurrences().clear();
                JSONArray array = json.getJSONArray("previousOrganizationEventOccurrences");
                for (int i = 0; i < array.length(); i++) {
                    OrganizationEventOccurrence item = io.realm.se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$previousOrganizationEventOccurrences().add(item);
                }
            }
        }
        // Packages are handled like the occurrence lists, with OrganizationPackage's importer
        // building each item.
        if (json.has("organizationPackages")) {
            if (json.isNull("organizationPackages")) {
                objProxy.realmSet$organizationPackages(null);
            } else {
                // The stored package list ends up with exactly the array's items, in array order.
                objProxy.realmGet$organizationPackages().clear();
                JSONArray array = json.getJSONArray("organizationPackages");
                for (int i = 0; i < array.length(); i++) {
                    OrganizationPackage item = io.realm.se_elderel_android_domain_organizationpackage_OrganizationPackageRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$organizationPackages().add(item);
                }
            }
        }
        // Interests are handled the same way, through OrganizationInterest's importer.
        if (json.has("organizationInterests")) {
            if (json.isNull("organizationInterests")) {
                objProxy.realmSet$organizationInterests(null);
            } else {
                // An empty JSON array leaves the list empty, because the clear runs and the loop
                // adds nothing.
                objProxy.realmGet$organizationInterests().clear();
                JSONArray array = json.getJSONArray("organizationInterests");
                for (int i = 0; i < array.length(); i++) {
                    OrganizationInterest item = io.realm.se_elderel_android_domain_interest_OrganizationInterestRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$organizationInterests().add(item);
                }
            }
        }
        // Returns the managed proxy, whether it was found by id or newly created.
        return obj;
    }

    /**
     * Streams one JSON object into a plain OrganizationDetail, then hands the whole object,
     * including fields the stream never mentioned, to copyToRealmOrUpdate. An existing row with
     * the same id is therefore updated rather than duplicated. The reader must be positioned at
     * the start of an object, and it is left just past that object's end.
     */
    @SuppressWarnings("cast")
    public static OrganizationDetail createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // A plain model collects the values, so nothing is written to the Realm until the final
        // copy.
        OrganizationDetail obj = new OrganizationDetail();
        final se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface objProxy = (se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) obj;
        // Records whether an id was seen. It is checked only after endObject, so a stream without
        // an id is read to its end before the exception.
        boolean jsonHasPrimaryKey = false;
        // beginObject throws IOException if the next token is not the start of an object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Names are matched exactly, so a key in a different case falls through to skipValue.
            if (name.equals("id")) {
                // A null id is consumed and then rejected, because the primary-key column is
                // required.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // nextInt throws if the token is not a number that fits in an int.
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("imageUrl")) {
                // A null token has to be consumed with skipValue before the setter runs. Otherwise
                // the reader would still be sitting on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$imageUrl(null);
                } else {
                    objProxy.realmSet$imageUrl((String) reader.nextString());
                }
            } else if (name.equals("logoImageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$logoImageUrl(null);
                } else {
                    objProxy.realmSet$logoImageUrl((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("email")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$email(null);
                } else {
                    objProxy.realmSet$email((String) reader.nextString());
                }
            } else if (name.equals("descriptionText")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$descriptionText(null);
                } else {
                    objProxy.realmSet$descriptionText((String) reader.nextString());
                }
            } else if (name.equals("phoneNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$phoneNumber(null);
                } else {
                    objProxy.realmSet$phoneNumber((String) reader.nextString());
                }
            } else if (name.equals("website")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$website(null);
                } else {
                    objProxy.realmSet$website((String) reader.nextString());
                }
            } else if (name.equals("aboutText")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$aboutText(null);
                } else {
                    objProxy.realmSet$aboutText((String) reader.nextString());
                }
            } else if (name.equals("address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$address(null);
                } else {
                    objProxy.realmSet$address((String) reader.nextString());
                }
            } else if (name.equals("addressLink")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$addressLink(null);
                } else {
                    objProxy.realmSet$addressLink((String) reader.nextString());
                }
            } else if (name.equals("deepLink")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deepLink(null);
                } else {
                    objProxy.realmSet$deepLink((String) reader.nextString());
                }
            } else if (name.equals("shareButton")) {
                // A null shareButton token is consumed and the field is set to null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$shareButton(null);
                } else {
                    // The nested call consumes the whole ShareButton object and leaves the reader
                    // at the next name of this object.
                    ShareButton shareButtonObj = io.realm.se_elderel_android_domain_ShareButtonRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$shareButton(shareButtonObj);
                }
            } else if (name.equals("upcomingOrganizationEventOccurrences")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$upcomingOrganizationEventOccurrences(null);
                } else {
                    // A fresh RealmList is attached first, and the items are then appended through
                    // the getter in stream order.
                    objProxy.realmSet$upcomingOrganizationEventOccurrences(new RealmList<OrganizationEventOccurrence>());
                    // beginArray throws IOException if the value is neither null nor an array.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is read by the occurrence importer, which consumes exactly
                        // one object from the array.
                        OrganizationEventOccurrence item = io.realm.se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$upcomingOrganizationEventOccurrences().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("previousOrganizationEventOccurrences")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$previousOrganizationEventOccurrences(null);
                } else {
                    // Same array handling for the previous occurrences.
                    objProxy.realmSet$previousOrganizationEventOccurrences(new RealmList<OrganizationEventOccurrence>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        OrganizationEventOccurrence item = io.realm.se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$previousOrganizationEventOccurrences().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("organizationPackages")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$organizationPackages(null);
                } else {
                    // Packages are collected into a new list in stream order.
                    objProxy.realmSet$organizationPackages(new RealmList<OrganizationPackage>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        OrganizationPackage item = io.realm.se_elderel_android_domain_organizationpackage_OrganizationPackageRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$organizationPackages().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("organizationInterests")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$organizationInterests(null);
                } else {
                    // Interests are collected the same way, into a new list.
                    objProxy.realmSet$organizationInterests(new RealmList<OrganizationInterest>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        OrganizationInterest item = io.realm.se_elderel_android_domain_interest_OrganizationInterestRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$organizationInterests().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped together with their whole value, so extra keys in the
                // input are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so a caller reading an array of these objects can continue
        // with the next element.
        reader.endObject();
        // Missing ids are rejected only after the object has been fully read. No row has been
        // written at that point.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The only write to the Realm in this method. It stores the plain object and its collected
        // children and returns the managed result.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. It sets the thread-local context, constructs the
     * proxy, and clears the context. copy uses it right after creating a row.
     */
    static se_elderel_android_domain_event_OrganizationDetailRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue is false, so the model's field initializers do not overwrite values
        // the builder has just written.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(OrganizationDetail.class), false, Collections.<String>emptyList());
        se_elderel_android_domain_event_OrganizationDetailRealmProxy obj = new se_elderel_android_domain_event_OrganizationDetailRealmProxy();
        // Clearing the context right after construction keeps it from applying to the next object
        // built on this thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for bringing one object into this Realm. A managed object of the same file is
     * returned unchanged, and one managed on another thread is refused. Otherwise the cache is
     * checked. When update is set, the id is looked up: a match is updated in place, and no match
     * falls back to copy.
     */
    public static OrganizationDetail copyOrUpdate(Realm realm, OrganizationDetailColumnInfo columnInfo,
        OrganizationDetail object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects are left out of this shortcut and go through the copy path below, like
        // unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared first, so an object from another thread fails here even
                // when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread means the object is already stored here, so there is
                // nothing to copy. A different file on this thread falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the result already produced in this operation. A
        // source reached through two links therefore yields one stored object, and cycles end
        // here.
        OrganizationDetail realmObject = (OrganizationDetail) cache.get(object);
        if (realmObject != null) {
            return realmObject;
        }

        // canUpdate drops to false when no row matches, which sends the object to copy even though
        // the caller asked for an update.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(OrganizationDetail.class);
            long pkColumnKey = columnInfo.idColKey;
            // findFirstLong searches the primary-key column and returns -1 when no row has this
            // id.
            long rowIndex = table.findFirstLong(pkColumnKey, ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled with the found row, and the proxy built on the next
                    // line reads it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.se_elderel_android_domain_event_OrganizationDetailRealmProxy();
                    // The object is cached before update runs, so links back to it found during
                    // update resolve to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: update true and id 7 present leads to update, which overwrites row 7. Update
        // true and id 7 absent, or update false, leads to copy, which creates a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row. All scalars go into one OsObjectBuilder, the proxy is cached, and then
     * the link and the lists are filled through the new proxy's setters. Each linked object comes
     * from the cache or from its own copyOrUpdate with the same update flag.
     */
    public static OrganizationDetail copy(Realm realm, OrganizationDetailColumnInfo columnInfo,
        OrganizationDetail newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        // A cache hit means this source was already copied in this operation, and that copy is
        // returned instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OrganizationDetail) cachedRealmObject;
        }

        // The source is read through the interface, so it can be a plain or a managed
        // OrganizationDetail.
        final se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface unmanagedSource = (se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) newObject;

        Table table = realm.getTable(OrganizationDetail.class);
        // flags are the import flags passed down by the caller, and the builder applies them to
        // the writes it makes.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) unmanagedSource).realmGet$id());
        builder.addString(columnInfo.imageUrlColKey, ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) unmanagedSource).realmGet$imageUrl());
        builder.addString(columnInfo.logoImageUrlColKey, ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) unmanagedSource).realmGet$logoImageUrl());
        builder.addString(columnInfo.nameColKey, ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) unmanagedSource).realmGet$name());
        builder.addString(columnInfo.emailColKey, ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) unmanagedSource).realmGet$email());
        builder.addString(columnInfo.descriptionTextColKey, ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) unmanagedSource).realmGet$descriptionText());
        builder.addString(columnInfo.phoneNumberColKey, ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) unmanagedSource).realmGet$phoneNumber());
        builder.addString(columnInfo.websiteColKey, ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) unmanagedSource).realmGet$website());
        builder.addString(columnInfo.aboutTextColKey, ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) unmanagedSource).realmGet$aboutText());
        builder.addString(columnInfo.addressColKey, ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) unmanagedSource).realmGet$address());
        builder.addString(columnInfo.addressLinkColKey, ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) unmanagedSource).realmGet$addressLink());
        builder.addString(columnInfo.deepLinkColKey, ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) unmanagedSource).realmGet$deepLink());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance wraps the row just created. From here the setters run in checked,
        // non-construction mode.
        se_elderel_android_domain_event_OrganizationDetailRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The object is cached before any link is followed, as the comment above explains, so a
        // child that points back here resolves to this copy.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        ShareButton shareButtonObj = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) unmanagedSource).realmGet$shareButton();
        // An unset link in the source leaves the new row's link empty.
        if (shareButtonObj == null) {
            realmObjectCopy.realmSet$shareButton(null);
        } else {
            // A cache hit covers a ShareButton already copied earlier in this operation, for
            // example when two objects share it.
            ShareButton cachetshareButton = (ShareButton) cache.get(shareButtonObj);
            if (cachetshareButton != null) {
                realmObjectCopy.realmSet$shareButton(cachetshareButton);
            } else {
                // Otherwise the ShareButton proxy copies or updates it, using ShareButton's own
                // column info from this Realm's schema.
                realmObjectCopy.realmSet$shareButton(se_elderel_android_domain_ShareButtonRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_ShareButtonRealmProxy.ShareButtonColumnInfo) realm.getSchema().getColumnInfo(ShareButton.class), shareButtonObj, update, cache, flags));
            }
        }

        RealmList<OrganizationEventOccurrence> upcomingOrganizationEventOccurrencesList = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) unmanagedSource).realmGet$upcomingOrganizationEventOccurrences();
        // A null source list is skipped, and the new row keeps an empty list.
        if (upcomingOrganizationEventOccurrencesList != null) {
            RealmList<OrganizationEventOccurrence> upcomingOrganizationEventOccurrencesRealmList = realmObjectCopy.realmGet$upcomingOrganizationEventOccurrences();
            // The target list is cleared before it is filled. Items are added in source order,
            // each one first looked up in the cache, so a repeated source item links the same
            // stored object twice.
            upcomingOrganizationEventOccurrencesRealmList.clear();
            for (int i = 0; i < upcomingOrganizationEventOccurrencesList.size(); i++) {
                OrganizationEventOccurrence upcomingOrganizationEventOccurrencesItem = upcomingOrganizationEventOccurrencesList.get(i);
                // The cache lookup prevents a second row for an occurrence that already appeared
                // in another list of this object.
                OrganizationEventOccurrence cacheupcomingOrganizationEventOccurrences = (OrganizationEventOccurrence) cache.get(upcomingOrganizationEventOccurrencesItem);
                if (cacheupcomingOrganizationEventOccurrences != null) {
                    upcomingOrganizationEventOccurrencesRealmList.add(cacheupcomingOrganizationEventOccurrences);
                } else {
                    // Items not cached yet are brought in through the occurrence proxy's
                    // copyOrUpdate, which also adds them to the cache.
                    upcomingOrganizationEventOccurrencesRealmList.add(se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.OrganizationEventOccurrenceColumnInfo) realm.getSchema().getColumnInfo(OrganizationEventOccurrence.class), upcomingOrganizationEventOccurrencesItem, update, cache, flags));
                }
            }
        }

        RealmList<OrganizationEventOccurrence> previousOrganizationEventOccurrencesList = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) unmanagedSource).realmGet$previousOrganizationEventOccurrences();
        // The previous occurrences are copied the same way. An item shared with the upcoming list
        // is found in the cache and linked, not copied again.
        if (previousOrganizationEventOccurrencesList != null) {
            RealmList<OrganizationEventOccurrence> previousOrganizationEventOccurrencesRealmList = realmObjectCopy.realmGet$previousOrganizationEventOccurrences();
            // Clearing a freshly created row's list leaves it empty either way, so the loop alone
            // decides its contents.
            previousOrganizationEventOccurrencesRealmList.clear();
            for (int i = 0; i < previousOrganizationEventOccurrencesList.size(); i++) {
                OrganizationEventOccurrence previousOrganizationEventOccurrencesItem = previousOrganizationEventOccurrencesList.get(i);
                OrganizationEventOccurrence cachepreviousOrganizationEventOccurrences = (OrganizationEventOccurrence) cache.get(previousOrganizationEventOccurrencesItem);
                if (cachepreviousOrganizationEventOccurrences != null) {
                    previousOrganizationEventOccurrencesRealmList.add(cachepreviousOrganizationEventOccurrences);
                } else {
                    previousOrganizationEventOccurrencesRealmList.add(se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.OrganizationEventOccurrenceColumnInfo) realm.getSchema().getColumnInfo(OrganizationEventOccurrence.class), previousOrganizationEventOccurrencesItem, update, cache, flags));
                }
            }
        }

        // Packages are copied through OrganizationPackage's proxy with the same cache and flags.
        RealmList<OrganizationPackage> organizationPackagesList = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) unmanagedSource).realmGet$organizationPackages();
        if (organizationPackagesList != null) {
            RealmList<OrganizationPackage> organizationPackagesRealmList = realmObjectCopy.realmGet$organizationPackages();
            // The package list is rebuilt in source order.
            organizationPackagesRealmList.clear();
            for (int i = 0; i < organizationPackagesList.size(); i++) {
                OrganizationPackage organizationPackagesItem = organizationPackagesList.get(i);
                OrganizationPackage cacheorganizationPackages = (OrganizationPackage) cache.get(organizationPackagesItem);
                if (cacheorganizationPackages != null) {
                    organizationPackagesRealmList.add(cacheorganizationPackages);
                } else {
                    organizationPackagesRealmList.add(se_elderel_android_domain_organizationpackage_OrganizationPackageRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_organizationpackage_OrganizationPackageRealmProxy.OrganizationPackageColumnInfo) realm.getSchema().getColumnInfo(OrganizationPackage.class), organizationPackagesItem, update, cache, flags));
                }
            }
        }

        // Interests are copied through OrganizationInterest's proxy in source order.
        RealmList<OrganizationInterest> organizationInterestsList = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) unmanagedSource).realmGet$organizationInterests();
        if (organizationInterestsList != null) {
            RealmList<OrganizationInterest> organizationInterestsRealmList = realmObjectCopy.realmGet$organizationInterests();
            // Clear before fill, as for the other lists.
            organizationInterestsRealmList.clear();
            for (int i = 0; i < organizationInterestsList.size(); i++) {
                OrganizationInterest organizationInterestsItem = organizationInterestsList.get(i);
                OrganizationInterest cacheorganizationInterests = (OrganizationInterest) cache.get(organizationInterestsItem);
                if (cacheorganizationInterests != null) {
                    organizationInterestsRealmList.add(cacheorganizationInterests);
                } else {
                    organizationInterestsRealmList.add(se_elderel_android_domain_interest_OrganizationInterestRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_interest_OrganizationInterestRealmProxy.OrganizationInterestColumnInfo) realm.getSchema().getColumnInfo(OrganizationInterest.class), organizationInterestsItem, update, cache, flags));
                }
            }
        }

        // Returns the managed copy. The caller receives this proxy, not the source object.
        return realmObjectCopy;
    }

    /**
     * Writes an unmanaged object and its children with native table calls, creating no proxy
     * objects, and returns the new row's object key. An id that already exists is refused through
     * throwDuplicatePrimaryKeyException. Null strings and a null link are skipped, so the new row
     * keeps its defaults for those columns.
     */
    public static long insert(Realm realm, OrganizationDetail object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Already stored in this file: its existing key is returned and nothing is written.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OrganizationDetail.class);
        // The native pointer is taken once and reused for every column write below.
        long tableNativePtr = table.getNativePtr();
        // The column info comes from this Realm's schema, so its keys match this file's table.
        OrganizationDetailColumnInfo columnInfo = (OrganizationDetailColumnInfo) realm.getSchema().getColumnInfo(OrganizationDetail.class);
        long pkColumnKey = columnInfo.idColKey;
        // Starts as NO_MATCH so that, when no lookup happens, a new row is created.
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$id());
        }
        // No match means the id is new, and the row is created with it.
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its primary key already set, because the key column cannot
            // be written afterwards.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$id());
        } else {
            // Example: inserting id 7 when a row with id 7 exists throws here, before any other
            // column is touched.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the children, so a child linking back to this object reuses this key
        // instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$imageUrl = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
            // The trailing false marks an ordinary write, not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, realmGet$imageUrl, false);
        }
        String realmGet$logoImageUrl = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$logoImageUrl();
        // Nulls are skipped because a newly created row has nothing older to clear.
        if (realmGet$logoImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoImageUrlColKey, rowIndex, realmGet$logoImageUrl, false);
        }
        String realmGet$name = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        String realmGet$email = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
        }
        String realmGet$descriptionText = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$descriptionText();
        if (realmGet$descriptionText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionTextColKey, rowIndex, realmGet$descriptionText, false);
        }
        String realmGet$phoneNumber = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$phoneNumber();
        if (realmGet$phoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberColKey, rowIndex, realmGet$phoneNumber, false);
        }
        String realmGet$website = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$website();
        if (realmGet$website != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.websiteColKey, rowIndex, realmGet$website, false);
        }
        String realmGet$aboutText = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$aboutText();
        if (realmGet$aboutText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aboutTextColKey, rowIndex, realmGet$aboutText, false);
        }
        String realmGet$address = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, rowIndex, realmGet$address, false);
        }
        String realmGet$addressLink = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$addressLink();
        if (realmGet$addressLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressLinkColKey, rowIndex, realmGet$addressLink, false);
        }
        String realmGet$deepLink = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$deepLink();
        if (realmGet$deepLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deepLinkColKey, rowIndex, realmGet$deepLink, false);
        }

        // The link is written only for a non-null ShareButton. Otherwise the new row's link stays
        // empty.
        ShareButton shareButtonObj = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$shareButton();
        if (shareButtonObj != null) {
            // A ShareButton seen earlier in the same operation gets its cached key. Otherwise it
            // is inserted now, and its own insert may throw on a duplicate key.
            Long cachefshareButton = cache.get(shareButtonObj);
            if (cachefshareButton == null) {
                cachefshareButton = io.realm.se_elderel_android_domain_ShareButtonRealmProxy.insert(realm, shareButtonObj, cache);
            }
            // The link column stores only the target's object key.
            Table.nativeSetLink(tableNativePtr, columnInfo.shareButtonColKey, rowIndex, cachefshareButton, false);
        }

        // A null list is left alone, and a new row's list is empty anyway.
        RealmList<OrganizationEventOccurrence> upcomingOrganizationEventOccurrencesList = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$upcomingOrganizationEventOccurrences();
        if (upcomingOrganizationEventOccurrencesList != null) {
            // Opens the row's list column as an OsList. For a new row it starts empty, so items
            // are only appended.
            OsList upcomingOrganizationEventOccurrencesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.upcomingOrganizationEventOccurrencesColKey);
            // Example: a source list [a, b, a] inserts a once, because the cache holds its key
            // from the first time, and ends with three links: a, b, a.
            for (OrganizationEventOccurrence upcomingOrganizationEventOccurrencesItem : upcomingOrganizationEventOccurrencesList) {
                // Each cache lookup is keyed by the source object itself.
                Long cacheupcomingOrganizationEventOccurrences = cache.get(upcomingOrganizationEventOccurrencesItem);
                if (cacheupcomingOrganizationEventOccurrences == null) {
                    cacheupcomingOrganizationEventOccurrences = io.realm.se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.insert(realm, upcomingOrganizationEventOccurrencesItem, cache);
                }
                // Appends the object key, preserving the source order.
                upcomingOrganizationEventOccurrencesOsList.addRow(cacheupcomingOrganizationEventOccurrences);
            }
        }

        // Same append-only filling for the previous occurrences.
        RealmList<OrganizationEventOccurrence> previousOrganizationEventOccurrencesList = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$previousOrganizationEventOccurrences();
        if (previousOrganizationEventOccurrencesList != null) {
            OsList previousOrganizationEventOccurrencesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.previousOrganizationEventOccurrencesColKey);
            for (OrganizationEventOccurrence previousOrganizationEventOccurrencesItem : previousOrganizationEventOccurrencesList) {
                Long cachepreviousOrganizationEventOccurrences = cache.get(previousOrganizationEventOccurrencesItem);
                if (cachepreviousOrganizationEventOccurrences == null) {
                    cachepreviousOrganizationEventOccurrences = io.realm.se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.insert(realm, previousOrganizationEventOccurrencesItem, cache);
                }
                previousOrganizationEventOccurrencesOsList.addRow(cachepreviousOrganizationEventOccurrences);
            }
        }

        // Packages are inserted or taken from the cache in source order.
        RealmList<OrganizationPackage> organizationPackagesList = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$organizationPackages();
        if (organizationPackagesList != null) {
            OsList organizationPackagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.organizationPackagesColKey);
            for (OrganizationPackage organizationPackagesItem : organizationPackagesList) {
                Long cacheorganizationPackages = cache.get(organizationPackagesItem);
                if (cacheorganizationPackages == null) {
                    cacheorganizationPackages = io.realm.se_elderel_android_domain_organizationpackage_OrganizationPackageRealmProxy.insert(realm, organizationPackagesItem, cache);
                }
                organizationPackagesOsList.addRow(cacheorganizationPackages);
            }
        }

        // Interests are inserted or taken from the cache in source order.
        RealmList<OrganizationInterest> organizationInterestsList = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$organizationInterests();
        if (organizationInterestsList != null) {
            OsList organizationInterestsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.organizationInterestsColKey);
            for (OrganizationInterest organizationInterestsItem : organizationInterestsList) {
                Long cacheorganizationInterests = cache.get(organizationInterestsItem);
                if (cacheorganizationInterests == null) {
                    cacheorganizationInterests = io.realm.se_elderel_android_domain_interest_OrganizationInterestRealmProxy.insert(realm, organizationInterestsItem, cache);
                }
                organizationInterestsOsList.addRow(cacheorganizationInterests);
            }
        }

        // Returns the key that the cache now maps this object to.
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer and column info are fetched once for all
     * objects. An object already in the cache is skipped, for example because an earlier object in
     * the batch linked it. Otherwise the same steps as the single-object insert apply.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table is resolved once and reused for every object in the batch.
        Table table = realm.getTable(OrganizationDetail.class);
        long tableNativePtr = table.getNativePtr();
        OrganizationDetailColumnInfo columnInfo = (OrganizationDetailColumnInfo) realm.getSchema().getColumnInfo(OrganizationDetail.class);
        long pkColumnKey = columnInfo.idColKey;
        OrganizationDetail object = null;
        // The iterator is consumed completely unless an exception stops it.
        while (objects.hasNext()) {
            object = (OrganizationDetail) objects.next();
            // Skips objects already written during this batch, for instance as a child of an
            // earlier element.
            if (cache.containsKey(object)) {
                continue;
            }
            // Managed, non-frozen objects are candidates for the shortcut below.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects of this file are recorded with their key and not written, so
                    // later links to them resolve at once.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Each object starts without a match, so an object without a lookup gets a new row.
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$id());
            }
            // A new id creates the row. An existing id is refused in the else branch.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$id());
            } else {
                // A duplicate id throws and ends the batch. Objects handled before it have already
                // been written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // The cache entry lets later objects in the same batch link to this one by key.
            cache.put(object, rowIndex);
            String realmGet$imageUrl = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$imageUrl();
            if (realmGet$imageUrl != null) {
                // Only non-null strings are written, since the row is new.
                Table.nativeSetString(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, realmGet$imageUrl, false);
            }
            String realmGet$logoImageUrl = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$logoImageUrl();
            if (realmGet$logoImageUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.logoImageUrlColKey, rowIndex, realmGet$logoImageUrl, false);
            }
            String realmGet$name = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            }
            String realmGet$email = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
            }
            String realmGet$descriptionText = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$descriptionText();
            if (realmGet$descriptionText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionTextColKey, rowIndex, realmGet$descriptionText, false);
            }
            String realmGet$phoneNumber = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$phoneNumber();
            if (realmGet$phoneNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberColKey, rowIndex, realmGet$phoneNumber, false);
            }
            String realmGet$website = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$website();
            if (realmGet$website != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.websiteColKey, rowIndex, realmGet$website, false);
            }
            String realmGet$aboutText = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$aboutText();
            if (realmGet$aboutText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.aboutTextColKey, rowIndex, realmGet$aboutText, false);
            }
            String realmGet$address = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$address();
            if (realmGet$address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, rowIndex, realmGet$address, false);
            }
            String realmGet$addressLink = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$addressLink();
            if (realmGet$addressLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressLinkColKey, rowIndex, realmGet$addressLink, false);
            }
            String realmGet$deepLink = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$deepLink();
            if (realmGet$deepLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deepLinkColKey, rowIndex, realmGet$deepLink, false);
            }

            // The ShareButton is inserted or reused, then linked by key.
            ShareButton shareButtonObj = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$shareButton();
            if (shareButtonObj != null) {
                Long cachefshareButton = cache.get(shareButtonObj);
                if (cachefshareButton == null) {
                    cachefshareButton = io.realm.se_elderel_android_domain_ShareButtonRealmProxy.insert(realm, shareButtonObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.shareButtonColKey, rowIndex, cachefshareButton, false);
            }

            // The upcoming list is filled by appending, as in the single insert.
            RealmList<OrganizationEventOccurrence> upcomingOrganizationEventOccurrencesList = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$upcomingOrganizationEventOccurrences();
            if (upcomingOrganizationEventOccurrencesList != null) {
                // The OsList is opened on the row just created, so it starts empty.
                OsList upcomingOrganizationEventOccurrencesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.upcomingOrganizationEventOccurrencesColKey);
                for (OrganizationEventOccurrence upcomingOrganizationEventOccurrencesItem : upcomingOrganizationEventOccurrencesList) {
                    Long cacheupcomingOrganizationEventOccurrences = cache.get(upcomingOrganizationEventOccurrencesItem);
                    if (cacheupcomingOrganizationEventOccurrences == null) {
                        cacheupcomingOrganizationEventOccurrences = io.realm.se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.insert(realm, upcomingOrganizationEventOccurrencesItem, cache);
                    }
                    upcomingOrganizationEventOccurrencesOsList.addRow(cacheupcomingOrganizationEventOccurrences);
                }
            }

            RealmList<OrganizationEventOccurrence> previousOrganizationEventOccurrencesList = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$previousOrganizationEventOccurrences();
            if (previousOrganizationEventOccurrencesList != null) {
                OsList previousOrganizationEventOccurrencesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.previousOrganizationEventOccurrencesColKey);
                for (OrganizationEventOccurrence previousOrganizationEventOccurrencesItem : previousOrganizationEventOccurrencesList) {
                    Long cachepreviousOrganizationEventOccurrences = cache.get(previousOrganizationEventOccurrencesItem);
                    if (cachepreviousOrganizationEventOccurrences == null) {
                        cachepreviousOrganizationEventOccurrences = io.realm.se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.insert(realm, previousOrganizationEventOccurrencesItem, cache);
                    }
                    previousOrganizationEventOccurrencesOsList.addRow(cachepreviousOrganizationEventOccurrences);
                }
            }

            // Packages are appended in order.
            RealmList<OrganizationPackage> organizationPackagesList = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$organizationPackages();
            if (organizationPackagesList != null) {
                OsList organizationPackagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.organizationPackagesColKey);
                for (OrganizationPackage organizationPackagesItem : organizationPackagesList) {
                    Long cacheorganizationPackages = cache.get(organizationPackagesItem);
                    if (cacheorganizationPackages == null) {
                        cacheorganizationPackages = io.realm.se_elderel_android_domain_organizationpackage_OrganizationPackageRealmProxy.insert(realm, organizationPackagesItem, cache);
                    }
                    organizationPackagesOsList.addRow(cacheorganizationPackages);
                }
            }

            // Interests are appended in order.
            RealmList<OrganizationInterest> organizationInterestsList = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$organizationInterests();
            if (organizationInterestsList != null) {
                OsList organizationInterestsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.organizationInterestsColKey);
                for (OrganizationInterest organizationInterestsItem : organizationInterestsList) {
                    Long cacheorganizationInterests = cache.get(organizationInterestsItem);
                    if (cacheorganizationInterests == null) {
                        cacheorganizationInterests = io.realm.se_elderel_android_domain_interest_OrganizationInterestRealmProxy.insert(realm, organizationInterestsItem, cache);
                    }
                    organizationInterestsOsList.addRow(cacheorganizationInterests);
                }
            }

        }
    }

    /**
     * Like insert, but an existing id is not refused: the matching row is reused and every column
     * is overwritten. Null strings are written as null and a null shareButton clears the link.
     * Each list is overwritten slot by slot when its length matches, and is cleared and rebuilt
     * otherwise. A null list clears the column.
     */
    public static long insertOrUpdate(Realm realm, OrganizationDetail object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // The same-file shortcut returns the stored key without writing anything, even if the
            // object has changed.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OrganizationDetail.class);
        long tableNativePtr = table.getNativePtr();
        OrganizationDetailColumnInfo columnInfo = (OrganizationDetailColumnInfo) realm.getSchema().getColumnInfo(OrganizationDetail.class);
        long pkColumnKey = columnInfo.idColKey;
        // NO_MATCH is replaced either by the found row's key or by a new row's key below.
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$id());
        }
        // With no matching row one is created, and with a match the row is reused. There is no
        // duplicate error here.
        if (rowIndex == Table.NO_MATCH) {
            // A new row is created with its id, as in insert.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$id());
        }
        // The object is cached before the children, so cycles resolve to this row.
        cache.put(object, rowIndex);
        String realmGet$imageUrl = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, realmGet$imageUrl, false);
        } else {
            // Unlike insert, null is written explicitly, because a reused row may still hold an
            // older value.
            Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, false);
        }
        String realmGet$logoImageUrl = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$logoImageUrl();
        if (realmGet$logoImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoImageUrlColKey, rowIndex, realmGet$logoImageUrl, false);
        } else {
            // The same explicit null applies to each string column in turn.
            Table.nativeSetNull(tableNativePtr, columnInfo.logoImageUrlColKey, rowIndex, false);
        }
        String realmGet$name = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String realmGet$email = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, rowIndex, false);
        }
        String realmGet$descriptionText = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$descriptionText();
        if (realmGet$descriptionText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionTextColKey, rowIndex, realmGet$descriptionText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionTextColKey, rowIndex, false);
        }
        String realmGet$phoneNumber = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$phoneNumber();
        if (realmGet$phoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberColKey, rowIndex, realmGet$phoneNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phoneNumberColKey, rowIndex, false);
        }
        String realmGet$website = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$website();
        if (realmGet$website != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.websiteColKey, rowIndex, realmGet$website, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.websiteColKey, rowIndex, false);
        }
        String realmGet$aboutText = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$aboutText();
        if (realmGet$aboutText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aboutTextColKey, rowIndex, realmGet$aboutText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aboutTextColKey, rowIndex, false);
        }
        String realmGet$address = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, rowIndex, realmGet$address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressColKey, rowIndex, false);
        }
        String realmGet$addressLink = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$addressLink();
        if (realmGet$addressLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressLinkColKey, rowIndex, realmGet$addressLink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressLinkColKey, rowIndex, false);
        }
        String realmGet$deepLink = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$deepLink();
        if (realmGet$deepLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deepLinkColKey, rowIndex, realmGet$deepLink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deepLinkColKey, rowIndex, false);
        }

        // The link is replaced by the source's ShareButton or cleared.
        ShareButton shareButtonObj = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$shareButton();
        if (shareButtonObj != null) {
            Long cachefshareButton = cache.get(shareButtonObj);
            if (cachefshareButton == null) {
                // A child that is not cached yet goes through insertOrUpdate, so an existing
                // ShareButton row may be updated as well.
                cachefshareButton = io.realm.se_elderel_android_domain_ShareButtonRealmProxy.insertOrUpdate(realm, shareButtonObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.shareButtonColKey, rowIndex, cachefshareButton, false);
        } else {
            // nativeNullifyLink clears a link that a reused row may still carry.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.shareButtonColKey, rowIndex);
        }

        // The OsList is opened before the sizes are compared, so the row's current length decides
        // between overwriting and rebuilding.
        OsList upcomingOrganizationEventOccurrencesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.upcomingOrganizationEventOccurrencesColKey);
        RealmList<OrganizationEventOccurrence> upcomingOrganizationEventOccurrencesList = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$upcomingOrganizationEventOccurrences();
        // Example: the stored list has 2 links and the source has 2, so both slots are
        // overwritten. The stored list has 2 and the source 3, so it is cleared and 3 are
        // appended. A null source goes to the else branch and is cleared.
        if (upcomingOrganizationEventOccurrencesList != null && upcomingOrganizationEventOccurrencesList.size() == upcomingOrganizationEventOccurrencesOsList.size()) {
            // For lists of equal lengths we are just updating the existing list.
            int objectCount = upcomingOrganizationEventOccurrencesList.size();
            // Slots are overwritten with setRow in index order.
            for (int i = 0; i < objectCount; i++) {
                OrganizationEventOccurrence upcomingOrganizationEventOccurrencesItem = upcomingOrganizationEventOccurrencesList.get(i);
                Long cacheupcomingOrganizationEventOccurrences = cache.get(upcomingOrganizationEventOccurrencesItem);
                if (cacheupcomingOrganizationEventOccurrences == null) {
                    cacheupcomingOrganizationEventOccurrences = io.realm.se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.insertOrUpdate(realm, upcomingOrganizationEventOccurrencesItem, cache);
                }
                // setRow replaces the key in slot i without changing the list's length.
                upcomingOrganizationEventOccurrencesOsList.setRow(i, cacheupcomingOrganizationEventOccurrences);
            }
        } else {
            // removeAll also runs for a null source list, so null leaves the stored list empty.
            upcomingOrganizationEventOccurrencesOsList.removeAll();
            // Only a non-null source is appended after the clear.
            if (upcomingOrganizationEventOccurrencesList != null) {
                for (OrganizationEventOccurrence upcomingOrganizationEventOccurrencesItem : upcomingOrganizationEventOccurrencesList) {
                    Long cacheupcomingOrganizationEventOccurrences = cache.get(upcomingOrganizationEventOccurrencesItem);
                    if (cacheupcomingOrganizationEventOccurrences == null) {
                        cacheupcomingOrganizationEventOccurrences = io.realm.se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.insertOrUpdate(realm, upcomingOrganizationEventOccurrencesItem, cache);
                    }
                    // Keys are appended in source order.
                    upcomingOrganizationEventOccurrencesOsList.addRow(cacheupcomingOrganizationEventOccurrences);
                }
            }
        }

        // The previous occurrences get the same overwrite-or-rebuild treatment.
        OsList previousOrganizationEventOccurrencesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.previousOrganizationEventOccurrencesColKey);
        RealmList<OrganizationEventOccurrence> previousOrganizationEventOccurrencesList = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$previousOrganizationEventOccurrences();
        if (previousOrganizationEventOccurrencesList != null && previousOrganizationEventOccurrencesList.size() == previousOrganizationEventOccurrencesOsList.size()) {
            // For lists of equal lengths we are just updating the existing list.
            int objectCount = previousOrganizationEventOccurrencesList.size();
            for (int i = 0; i < objectCount; i++) {
                OrganizationEventOccurrence previousOrganizationEventOccurrencesItem = previousOrganizationEventOccurrencesList.get(i);
                Long cachepreviousOrganizationEventOccurrences = cache.get(previousOrganizationEventOccurrencesItem);
                if (cachepreviousOrganizationEventOccurrences == null) {
                    cachepreviousOrganizationEventOccurrences = io.realm.se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.insertOrUpdate(realm, previousOrganizationEventOccurrencesItem, cache);
                }
                previousOrganizationEventOccurrencesOsList.setRow(i, cachepreviousOrganizationEventOccurrences);
            }
        } else {
            previousOrganizationEventOccurrencesOsList.removeAll();
            if (previousOrganizationEventOccurrencesList != null) {
                for (OrganizationEventOccurrence previousOrganizationEventOccurrencesItem : previousOrganizationEventOccurrencesList) {
                    Long cachepreviousOrganizationEventOccurrences = cache.get(previousOrganizationEventOccurrencesItem);
                    if (cachepreviousOrganizationEventOccurrences == null) {
                        cachepreviousOrganizationEventOccurrences = io.realm.se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.insertOrUpdate(realm, previousOrganizationEventOccurrencesItem, cache);
                    }
                    previousOrganizationEventOccurrencesOsList.addRow(cachepreviousOrganizationEventOccurrences);
                }
            }
        }

        // Packages are overwritten or rebuilt by the same length rule.
        OsList organizationPackagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.organizationPackagesColKey);
        RealmList<OrganizationPackage> organizationPackagesList = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$organizationPackages();
        if (organizationPackagesList != null && organizationPackagesList.size() == organizationPackagesOsList.size()) {
            // For lists of equal lengths we are just updating the existing list.
            int objectCount = organizationPackagesList.size();
            for (int i = 0; i < objectCount; i++) {
                OrganizationPackage organizationPackagesItem = organizationPackagesList.get(i);
                Long cacheorganizationPackages = cache.get(organizationPackagesItem);
                if (cacheorganizationPackages == null) {
                    cacheorganizationPackages = io.realm.se_elderel_android_domain_organizationpackage_OrganizationPackageRealmProxy.insertOrUpdate(realm, organizationPackagesItem, cache);
                }
                organizationPackagesOsList.setRow(i, cacheorganizationPackages);
            }
        } else {
            organizationPackagesOsList.removeAll();
            if (organizationPackagesList != null) {
                for (OrganizationPackage organizationPackagesItem : organizationPackagesList) {
                    Long cacheorganizationPackages = cache.get(organizationPackagesItem);
                    if (cacheorganizationPackages == null) {
                        cacheorganizationPackages = io.realm.se_elderel_android_domain_organizationpackage_OrganizationPackageRealmProxy.insertOrUpdate(realm, organizationPackagesItem, cache);
                    }
                    organizationPackagesOsList.addRow(cacheorganizationPackages);
                }
            }
        }

        // Interests are overwritten or rebuilt by the same length rule.
        OsList organizationInterestsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.organizationInterestsColKey);
        RealmList<OrganizationInterest> organizationInterestsList = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$organizationInterests();
        if (organizationInterestsList != null && organizationInterestsList.size() == organizationInterestsOsList.size()) {
            // For lists of equal lengths we are just updating the existing list.
            int objectCount = organizationInterestsList.size();
            for (int i = 0; i < objectCount; i++) {
                OrganizationInterest organizationInterestsItem = organizationInterestsList.get(i);
                Long cacheorganizationInterests = cache.get(organizationInterestsItem);
                if (cacheorganizationInterests == null) {
                    cacheorganizationInterests = io.realm.se_elderel_android_domain_interest_OrganizationInterestRealmProxy.insertOrUpdate(realm, organizationInterestsItem, cache);
                }
                organizationInterestsOsList.setRow(i, cacheorganizationInterests);
            }
        } else {
            organizationInterestsOsList.removeAll();
            if (organizationInterestsList != null) {
                for (OrganizationInterest organizationInterestsItem : organizationInterestsList) {
                    Long cacheorganizationInterests = cache.get(organizationInterestsItem);
                    if (cacheorganizationInterests == null) {
                        cacheorganizationInterests = io.realm.se_elderel_android_domain_interest_OrganizationInterestRealmProxy.insertOrUpdate(realm, organizationInterestsItem, cache);
                    }
                    organizationInterestsOsList.addRow(cacheorganizationInterests);
                }
            }
        }

        // Returns the object key of the row that was reused or created.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. The table, pointer and column info are fetched once. Objects
     * already in the cache are skipped, managed objects of this file are recorded with their key,
     * and the rest are written with the same overwrite rules as the single version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(OrganizationDetail.class);
        long tableNativePtr = table.getNativePtr();
        OrganizationDetailColumnInfo columnInfo = (OrganizationDetailColumnInfo) realm.getSchema().getColumnInfo(OrganizationDetail.class);
        long pkColumnKey = columnInfo.idColKey;
        OrganizationDetail object = null;
        while (objects.hasNext()) {
            object = (OrganizationDetail) objects.next();
            // Skips objects written earlier in this batch, including children reached through
            // links.
            if (cache.containsKey(object)) {
                continue;
            }
            // Managed, non-frozen objects from this file are recorded, not rewritten.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$id());
            }
            // A new id creates a row, and an existing one is reused without error.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$id());
            }
            // Cached right after the row is chosen, so later links resolve to it.
            cache.put(object, rowIndex);
            String realmGet$imageUrl = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$imageUrl();
            if (realmGet$imageUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, realmGet$imageUrl, false);
            } else {
                // Null clears the column on a reused row.
                Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, false);
            }
            String realmGet$logoImageUrl = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$logoImageUrl();
            if (realmGet$logoImageUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.logoImageUrlColKey, rowIndex, realmGet$logoImageUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.logoImageUrlColKey, rowIndex, false);
            }
            String realmGet$name = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
            }
            String realmGet$email = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, rowIndex, false);
            }
            String realmGet$descriptionText = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$descriptionText();
            if (realmGet$descriptionText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionTextColKey, rowIndex, realmGet$descriptionText, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionTextColKey, rowIndex, false);
            }
            String realmGet$phoneNumber = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$phoneNumber();
            if (realmGet$phoneNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberColKey, rowIndex, realmGet$phoneNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.phoneNumberColKey, rowIndex, false);
            }
            String realmGet$website = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$website();
            if (realmGet$website != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.websiteColKey, rowIndex, realmGet$website, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.websiteColKey, rowIndex, false);
            }
            String realmGet$aboutText = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$aboutText();
            if (realmGet$aboutText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.aboutTextColKey, rowIndex, realmGet$aboutText, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.aboutTextColKey, rowIndex, false);
            }
            String realmGet$address = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$address();
            if (realmGet$address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, rowIndex, realmGet$address, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.addressColKey, rowIndex, false);
            }
            String realmGet$addressLink = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$addressLink();
            if (realmGet$addressLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressLinkColKey, rowIndex, realmGet$addressLink, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.addressLinkColKey, rowIndex, false);
            }
            String realmGet$deepLink = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$deepLink();
            if (realmGet$deepLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deepLinkColKey, rowIndex, realmGet$deepLink, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deepLinkColKey, rowIndex, false);
            }

            ShareButton shareButtonObj = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$shareButton();
            if (shareButtonObj != null) {
                Long cachefshareButton = cache.get(shareButtonObj);
                if (cachefshareButton == null) {
                    cachefshareButton = io.realm.se_elderel_android_domain_ShareButtonRealmProxy.insertOrUpdate(realm, shareButtonObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.shareButtonColKey, rowIndex, cachefshareButton, false);
            } else {
                // Clears the ShareButton link when the source has none.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.shareButtonColKey, rowIndex);
            }

            // The list is opened on the chosen row, which may already hold links from an earlier
            // version.
            OsList upcomingOrganizationEventOccurrencesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.upcomingOrganizationEventOccurrencesColKey);
            RealmList<OrganizationEventOccurrence> upcomingOrganizationEventOccurrencesList = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$upcomingOrganizationEventOccurrences();
            // When the lengths are equal, the links are overwritten in place. Otherwise the list
            // is cleared and refilled.
            if (upcomingOrganizationEventOccurrencesList != null && upcomingOrganizationEventOccurrencesList.size() == upcomingOrganizationEventOccurrencesOsList.size()) {
                // For lists of equal lengths we are just updating the existing list.
                int objectCount = upcomingOrganizationEventOccurrencesList.size();
                for (int i = 0; i < objectCount; i++) {
                    OrganizationEventOccurrence upcomingOrganizationEventOccurrencesItem = upcomingOrganizationEventOccurrencesList.get(i);
                    Long cacheupcomingOrganizationEventOccurrences = cache.get(upcomingOrganizationEventOccurrencesItem);
                    if (cacheupcomingOrganizationEventOccurrences == null) {
                        cacheupcomingOrganizationEventOccurrences = io.realm.se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.insertOrUpdate(realm, upcomingOrganizationEventOccurrencesItem, cache);
                    }
                    upcomingOrganizationEventOccurrencesOsList.setRow(i, cacheupcomingOrganizationEventOccurrences);
                }
            } else {
                // Clearing also handles a null source list.
                upcomingOrganizationEventOccurrencesOsList.removeAll();
                if (upcomingOrganizationEventOccurrencesList != null) {
                    for (OrganizationEventOccurrence upcomingOrganizationEventOccurrencesItem : upcomingOrganizationEventOccurrencesList) {
                        Long cacheupcomingOrganizationEventOccurrences = cache.get(upcomingOrganizationEventOccurrencesItem);
                        if (cacheupcomingOrganizationEventOccurrences == null) {
                            cacheupcomingOrganizationEventOccurrences = io.realm.se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.insertOrUpdate(realm, upcomingOrganizationEventOccurrencesItem, cache);
                        }
                        upcomingOrganizationEventOccurrencesOsList.addRow(cacheupcomingOrganizationEventOccurrences);
                    }
                }
            }

            OsList previousOrganizationEventOccurrencesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.previousOrganizationEventOccurrencesColKey);
            RealmList<OrganizationEventOccurrence> previousOrganizationEventOccurrencesList = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$previousOrganizationEventOccurrences();
            if (previousOrganizationEventOccurrencesList != null && previousOrganizationEventOccurrencesList.size() == previousOrganizationEventOccurrencesOsList.size()) {
                // For lists of equal lengths we are just updating the existing list.
                int objectCount = previousOrganizationEventOccurrencesList.size();
                for (int i = 0; i < objectCount; i++) {
                    OrganizationEventOccurrence previousOrganizationEventOccurrencesItem = previousOrganizationEventOccurrencesList.get(i);
                    Long cachepreviousOrganizationEventOccurrences = cache.get(previousOrganizationEventOccurrencesItem);
                    if (cachepreviousOrganizationEventOccurrences == null) {
                        cachepreviousOrganizationEventOccurrences = io.realm.se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.insertOrUpdate(realm, previousOrganizationEventOccurrencesItem, cache);
                    }
                    previousOrganizationEventOccurrencesOsList.setRow(i, cachepreviousOrganizationEventOccurrences);
                }
            } else {
                previousOrganizationEventOccurrencesOsList.removeAll();
                if (previousOrganizationEventOccurrencesList != null) {
                    for (OrganizationEventOccurrence previousOrganizationEventOccurrencesItem : previousOrganizationEventOccurrencesList) {
                        Long cachepreviousOrganizationEventOccurrences = cache.get(previousOrganizationEventOccurrencesItem);
                        if (cachepreviousOrganizationEventOccurrences == null) {
                            cachepreviousOrganizationEventOccurrences = io.realm.se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.insertOrUpdate(realm, previousOrganizationEventOccurrencesItem, cache);
                        }
                        previousOrganizationEventOccurrencesOsList.addRow(cachepreviousOrganizationEventOccurrences);
                    }
                }
            }

            // The package list is synced by the same rule.
            OsList organizationPackagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.organizationPackagesColKey);
            RealmList<OrganizationPackage> organizationPackagesList = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$organizationPackages();
            if (organizationPackagesList != null && organizationPackagesList.size() == organizationPackagesOsList.size()) {
                // For lists of equal lengths we are just updating the existing list.
                int objectCount = organizationPackagesList.size();
                for (int i = 0; i < objectCount; i++) {
                    OrganizationPackage organizationPackagesItem = organizationPackagesList.get(i);
                    Long cacheorganizationPackages = cache.get(organizationPackagesItem);
                    if (cacheorganizationPackages == null) {
                        cacheorganizationPackages = io.realm.se_elderel_android_domain_organizationpackage_OrganizationPackageRealmProxy.insertOrUpdate(realm, organizationPackagesItem, cache);
                    }
                    organizationPackagesOsList.setRow(i, cacheorganizationPackages);
                }
            } else {
                organizationPackagesOsList.removeAll();
                if (organizationPackagesList != null) {
                    for (OrganizationPackage organizationPackagesItem : organizationPackagesList) {
                        Long cacheorganizationPackages = cache.get(organizationPackagesItem);
                        if (cacheorganizationPackages == null) {
                            cacheorganizationPackages = io.realm.se_elderel_android_domain_organizationpackage_OrganizationPackageRealmProxy.insertOrUpdate(realm, organizationPackagesItem, cache);
                        }
                        organizationPackagesOsList.addRow(cacheorganizationPackages);
                    }
                }
            }

            // The interest list is synced by the same rule.
            OsList organizationInterestsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.organizationInterestsColKey);
            RealmList<OrganizationInterest> organizationInterestsList = ((se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) object).realmGet$organizationInterests();
            if (organizationInterestsList != null && organizationInterestsList.size() == organizationInterestsOsList.size()) {
                // For lists of equal lengths we are just updating the existing list.
                int objectCount = organizationInterestsList.size();
                for (int i = 0; i < objectCount; i++) {
                    OrganizationInterest organizationInterestsItem = organizationInterestsList.get(i);
                    Long cacheorganizationInterests = cache.get(organizationInterestsItem);
                    if (cacheorganizationInterests == null) {
                        cacheorganizationInterests = io.realm.se_elderel_android_domain_interest_OrganizationInterestRealmProxy.insertOrUpdate(realm, organizationInterestsItem, cache);
                    }
                    organizationInterestsOsList.setRow(i, cacheorganizationInterests);
                }
            } else {
                organizationInterestsOsList.removeAll();
                if (organizationInterestsList != null) {
                    for (OrganizationInterest organizationInterestsItem : organizationInterestsList) {
                        Long cacheorganizationInterests = cache.get(organizationInterestsItem);
                        if (cacheorganizationInterests == null) {
                            cacheorganizationInterests = io.realm.se_elderel_android_domain_interest_OrganizationInterestRealmProxy.insertOrUpdate(realm, organizationInterestsItem, cache);
                        }
                        organizationInterestsOsList.addRow(cacheorganizationInterests);
                    }
                }
            }

        }
    }

    /**
     * Produces an unmanaged copy of a managed object, following links down to maxDepth levels. The
     * cache keeps one copy per source with the smallest depth at which it was reached. If the
     * source was already copied at this depth or a shallower one, that copy is returned. If it was
     * copied deeper, the same object is filled again with more depth remaining.
     */
    public static OrganizationDetail createDetachedCopy(OrganizationDetail realmObject, int currentDepth,
        int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth past the limit, or a null link, ends the recursion with null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is shared by the whole detach operation, so every occurrence of one source
        // maps to one unmanaged object.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OrganizationDetail unmanagedObject;
        // On first sight, a new plain object is cached together with the depth at which it was
        // reached.
        if (cachedObject == null) {
            unmanagedObject = new OrganizationDetail();
            // The object is cached before its fields are filled, so a cycle back to it finds the
            // entry and stops.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: the source was reached first at depth 1 and now again at depth 2. 2 >=
                // 1, so the existing copy is returned as it is.
                return (OrganizationDetail) cachedObject.object;
            }
            // Reached now at a shallower depth: the same object is kept so existing references
            // stay valid, and its fields are rebuilt below with more depth left.
            unmanagedObject = (OrganizationDetail) cachedObject.object;
            // Recording the smaller depth stops later visits at the same or a greater depth from
            // redoing this work.
            cachedObject.minDepth = currentDepth;
        }
        // Fields are written to the copy through the same interface used to read the source.
        se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface unmanagedCopy = (se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) unmanagedObject;
        se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface realmSource = (se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of imageUrl
        unmanagedCopy.realmSet$imageUrl(realmSource.realmGet$imageUrl());

        // Deep copy of logoImageUrl
        unmanagedCopy.realmSet$logoImageUrl(realmSource.realmGet$logoImageUrl());

        // Deep copy of name
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());

        // Deep copy of email
        unmanagedCopy.realmSet$email(realmSource.realmGet$email());

        // Deep copy of descriptionText
        unmanagedCopy.realmSet$descriptionText(realmSource.realmGet$descriptionText());

        // Deep copy of phoneNumber
        unmanagedCopy.realmSet$phoneNumber(realmSource.realmGet$phoneNumber());

        // Deep copy of website
        unmanagedCopy.realmSet$website(realmSource.realmGet$website());

        // Deep copy of aboutText
        unmanagedCopy.realmSet$aboutText(realmSource.realmGet$aboutText());

        // Deep copy of address
        unmanagedCopy.realmSet$address(realmSource.realmGet$address());

        // Deep copy of addressLink
        unmanagedCopy.realmSet$addressLink(realmSource.realmGet$addressLink());

        // Deep copy of deepLink
        unmanagedCopy.realmSet$deepLink(realmSource.realmGet$deepLink());

        // Deep copy of shareButton
        unmanagedCopy.realmSet$shareButton(se_elderel_android_domain_ShareButtonRealmProxy.createDetachedCopy(realmSource.realmGet$shareButton(), currentDepth + 1, maxDepth, cache));

        // Deep copy of upcomingOrganizationEventOccurrences
        if (currentDepth == maxDepth) {
            // At the last allowed depth, lists are set to null rather than empty. A null list on
            // the copy marks the depth cut-off, while an empty list means the row has no items.
            // Example: with maxDepth 0, scalars are copied, shareButton is detached at depth 1 and
            // comes back null, and all four lists are null.
            unmanagedCopy.realmSet$upcomingOrganizationEventOccurrences(null);
        } else {
            // Reads the managed list once and walks it by index.
            RealmList<OrganizationEventOccurrence> managedlistupcomingOrganizationEventOccurrences = realmSource.realmGet$upcomingOrganizationEventOccurrences();
            // A new plain RealmList holds the detached items, so the copy has no ties to the
            // Realm.
            RealmList<OrganizationEventOccurrence> unmanagedListupcomingOrganizationEventOccurrences = new RealmList<OrganizationEventOccurrence>();
            // The list is attached to the copy before it is filled, and its items are added in
            // stored order.
            unmanagedCopy.realmSet$upcomingOrganizationEventOccurrences(unmanagedListupcomingOrganizationEventOccurrences);
            // nextDepth is at most maxDepth here, because this branch runs only when currentDepth
            // is below maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managedlistupcomingOrganizationEventOccurrences.size();
            // The size is read once before the loop.
            for (int i = 0; i < size; i++) {
                // Each item is detached through the occurrence proxy with the shared cache, so an
                // item that also appears in the previous list becomes the same plain object.
                OrganizationEventOccurrence item = io.realm.se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.createDetachedCopy(managedlistupcomingOrganizationEventOccurrences.get(i), nextDepth, maxDepth, cache);
                unmanagedListupcomingOrganizationEventOccurrences.add(item);
            }
        }

        // Deep copy of previousOrganizationEventOccurrences
        if (currentDepth == maxDepth) {
            // Cut off at the last depth, like the upcoming list.
            unmanagedCopy.realmSet$previousOrganizationEventOccurrences(null);
        } else {
            RealmList<OrganizationEventOccurrence> managedlistpreviousOrganizationEventOccurrences = realmSource.realmGet$previousOrganizationEventOccurrences();
            RealmList<OrganizationEventOccurrence> unmanagedListpreviousOrganizationEventOccurrences = new RealmList<OrganizationEventOccurrence>();
            unmanagedCopy.realmSet$previousOrganizationEventOccurrences(unmanagedListpreviousOrganizationEventOccurrences);
            int nextDepth = currentDepth + 1;
            int size = managedlistpreviousOrganizationEventOccurrences.size();
            for (int i = 0; i < size; i++) {
                OrganizationEventOccurrence item = io.realm.se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.createDetachedCopy(managedlistpreviousOrganizationEventOccurrences.get(i), nextDepth, maxDepth, cache);
                unmanagedListpreviousOrganizationEventOccurrences.add(item);
            }
        }

        // Deep copy of organizationPackages
        if (currentDepth == maxDepth) {
            // Packages stop at the same depth limit.
            unmanagedCopy.realmSet$organizationPackages(null);
        } else {
            RealmList<OrganizationPackage> managedlistorganizationPackages = realmSource.realmGet$organizationPackages();
            RealmList<OrganizationPackage> unmanagedListorganizationPackages = new RealmList<OrganizationPackage>();
            unmanagedCopy.realmSet$organizationPackages(unmanagedListorganizationPackages);
            int nextDepth = currentDepth + 1;
            int size = managedlistorganizationPackages.size();
            for (int i = 0; i < size; i++) {
                OrganizationPackage item = io.realm.se_elderel_android_domain_organizationpackage_OrganizationPackageRealmProxy.createDetachedCopy(managedlistorganizationPackages.get(i), nextDepth, maxDepth, cache);
                unmanagedListorganizationPackages.add(item);
            }
        }

        // Deep copy of organizationInterests
        if (currentDepth == maxDepth) {
            // Interests stop at the same depth limit.
            unmanagedCopy.realmSet$organizationInterests(null);
        } else {
            RealmList<OrganizationInterest> managedlistorganizationInterests = realmSource.realmGet$organizationInterests();
            RealmList<OrganizationInterest> unmanagedListorganizationInterests = new RealmList<OrganizationInterest>();
            unmanagedCopy.realmSet$organizationInterests(unmanagedListorganizationInterests);
            int nextDepth = currentDepth + 1;
            int size = managedlistorganizationInterests.size();
            for (int i = 0; i < size; i++) {
                OrganizationInterest item = io.realm.se_elderel_android_domain_interest_OrganizationInterestRealmProxy.createDetachedCopy(managedlistorganizationInterests.get(i), nextDepth, maxDepth, cache);
                unmanagedListorganizationInterests.add(item);
            }
        }

        // Returns the cached object, which may also be returned again to other parents in this
        // operation.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with every field of newObject. The builder gets all scalars, the
     * link and all four lists, and updateExistingTopLevelObject writes them in one step to the row
     * matching the primary key. Linked objects come from the cache or from copyOrUpdate with
     * update true, so nested objects with known keys are updated rather than duplicated.
     */
    static OrganizationDetail update(Realm realm, OrganizationDetailColumnInfo columnInfo,
        OrganizationDetail realmObject, OrganizationDetail newObject, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        // realmObject is the managed proxy found by id, and newObject supplies the values.
        se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface realmObjectTarget = (se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) realmObject;
        se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface realmObjectSource = (se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface) newObject;
        Table table = realm.getTable(OrganizationDetail.class);
        // The builder collects every value first. Nothing is written until the final call.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id goes into the builder so it can find the existing row. It equals realmObject's
        // id, because copyOrUpdate found realmObject by that id.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.imageUrlColKey, realmObjectSource.realmGet$imageUrl());
        builder.addString(columnInfo.logoImageUrlColKey, realmObjectSource.realmGet$logoImageUrl());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.emailColKey, realmObjectSource.realmGet$email());
        builder.addString(columnInfo.descriptionTextColKey, realmObjectSource.realmGet$descriptionText());
        builder.addString(columnInfo.phoneNumberColKey, realmObjectSource.realmGet$phoneNumber());
        builder.addString(columnInfo.websiteColKey, realmObjectSource.realmGet$website());
        builder.addString(columnInfo.aboutTextColKey, realmObjectSource.realmGet$aboutText());
        builder.addString(columnInfo.addressColKey, realmObjectSource.realmGet$address());
        builder.addString(columnInfo.addressLinkColKey, realmObjectSource.realmGet$addressLink());
        builder.addString(columnInfo.deepLinkColKey, realmObjectSource.realmGet$deepLink());

        // Unlike copy, null strings and a null link are sent too, so the stored row matches the
        // source completely.
        ShareButton shareButtonObj = realmObjectSource.realmGet$shareButton();
        if (shareButtonObj == null) {
            // A null source link clears the stored link, and nothing of the old link survives.
            builder.addNull(columnInfo.shareButtonColKey);
        } else {
            // A ShareButton already handled in this operation is taken from the cache.
            ShareButton cachetshareButton = (ShareButton) cache.get(shareButtonObj);
            if (cachetshareButton != null) {
                builder.addObject(columnInfo.shareButtonColKey, cachetshareButton);
            } else {
                // Otherwise it is copied or updated with update forced to true.
                builder.addObject(columnInfo.shareButtonColKey, se_elderel_android_domain_ShareButtonRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_ShareButtonRealmProxy.ShareButtonColumnInfo) realm.getSchema().getColumnInfo(ShareButton.class), shareButtonObj, true, cache, flags));
            }
        }

        // Each list is built as a list of managed objects and then handed to the builder as a
        // whole.
        RealmList<OrganizationEventOccurrence> upcomingOrganizationEventOccurrencesList = realmObjectSource.realmGet$upcomingOrganizationEventOccurrences();
        // Example: source items [a, b] where a is cached. The managed copy becomes [cached a,
        // result of copyOrUpdate for b], and this replaces the stored list.
        if (upcomingOrganizationEventOccurrencesList != null) {
            // A new RealmList collects the managed counterparts before they are written.
            RealmList<OrganizationEventOccurrence> upcomingOrganizationEventOccurrencesManagedCopy = new RealmList<OrganizationEventOccurrence>();
            for (int i = 0; i < upcomingOrganizationEventOccurrencesList.size(); i++) {
                OrganizationEventOccurrence upcomingOrganizationEventOccurrencesItem = upcomingOrganizationEventOccurrencesList.get(i);
                OrganizationEventOccurrence cacheupcomingOrganizationEventOccurrences = (OrganizationEventOccurrence) cache.get(upcomingOrganizationEventOccurrencesItem);
                // Cached items are reused, so shared items and cycles do not create duplicates.
                if (cacheupcomingOrganizationEventOccurrences != null) {
                    upcomingOrganizationEventOccurrencesManagedCopy.add(cacheupcomingOrganizationEventOccurrences);
                } else {
                    // Items not cached yet are copied or updated through the occurrence proxy with
                    // update true.
                    upcomingOrganizationEventOccurrencesManagedCopy.add(se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.OrganizationEventOccurrenceColumnInfo) realm.getSchema().getColumnInfo(OrganizationEventOccurrence.class), upcomingOrganizationEventOccurrencesItem, true, cache, flags));
                }
            }
            // The whole list is handed over at once and replaces the stored list when the builder
            // writes.
            builder.addObjectList(columnInfo.upcomingOrganizationEventOccurrencesColKey, upcomingOrganizationEventOccurrencesManagedCopy);
        } else {
            // A null source list is written as an empty one, so the stored list is cleared rather
            // than kept.
            builder.addObjectList(columnInfo.upcomingOrganizationEventOccurrencesColKey, new RealmList<OrganizationEventOccurrence>());
        }

        RealmList<OrganizationEventOccurrence> previousOrganizationEventOccurrencesList = realmObjectSource.realmGet$previousOrganizationEventOccurrences();
        if (previousOrganizationEventOccurrencesList != null) {
            RealmList<OrganizationEventOccurrence> previousOrganizationEventOccurrencesManagedCopy = new RealmList<OrganizationEventOccurrence>();
            for (int i = 0; i < previousOrganizationEventOccurrencesList.size(); i++) {
                OrganizationEventOccurrence previousOrganizationEventOccurrencesItem = previousOrganizationEventOccurrencesList.get(i);
                OrganizationEventOccurrence cachepreviousOrganizationEventOccurrences = (OrganizationEventOccurrence) cache.get(previousOrganizationEventOccurrencesItem);
                if (cachepreviousOrganizationEventOccurrences != null) {
                    previousOrganizationEventOccurrencesManagedCopy.add(cachepreviousOrganizationEventOccurrences);
                } else {
                    previousOrganizationEventOccurrencesManagedCopy.add(se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxy.OrganizationEventOccurrenceColumnInfo) realm.getSchema().getColumnInfo(OrganizationEventOccurrence.class), previousOrganizationEventOccurrencesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.previousOrganizationEventOccurrencesColKey, previousOrganizationEventOccurrencesManagedCopy);
        } else {
            // A null previous list also clears the stored one.
            builder.addObjectList(columnInfo.previousOrganizationEventOccurrencesColKey, new RealmList<OrganizationEventOccurrence>());
        }

        RealmList<OrganizationPackage> organizationPackagesList = realmObjectSource.realmGet$organizationPackages();
        if (organizationPackagesList != null) {
            RealmList<OrganizationPackage> organizationPackagesManagedCopy = new RealmList<OrganizationPackage>();
            for (int i = 0; i < organizationPackagesList.size(); i++) {
                OrganizationPackage organizationPackagesItem = organizationPackagesList.get(i);
                OrganizationPackage cacheorganizationPackages = (OrganizationPackage) cache.get(organizationPackagesItem);
                if (cacheorganizationPackages != null) {
                    organizationPackagesManagedCopy.add(cacheorganizationPackages);
                } else {
                    organizationPackagesManagedCopy.add(se_elderel_android_domain_organizationpackage_OrganizationPackageRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_organizationpackage_OrganizationPackageRealmProxy.OrganizationPackageColumnInfo) realm.getSchema().getColumnInfo(OrganizationPackage.class), organizationPackagesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.organizationPackagesColKey, organizationPackagesManagedCopy);
        } else {
            // A null package list clears the stored one.
            builder.addObjectList(columnInfo.organizationPackagesColKey, new RealmList<OrganizationPackage>());
        }

        RealmList<OrganizationInterest> organizationInterestsList = realmObjectSource.realmGet$organizationInterests();
        if (organizationInterestsList != null) {
            RealmList<OrganizationInterest> organizationInterestsManagedCopy = new RealmList<OrganizationInterest>();
            for (int i = 0; i < organizationInterestsList.size(); i++) {
                OrganizationInterest organizationInterestsItem = organizationInterestsList.get(i);
                OrganizationInterest cacheorganizationInterests = (OrganizationInterest) cache.get(organizationInterestsItem);
                if (cacheorganizationInterests != null) {
                    organizationInterestsManagedCopy.add(cacheorganizationInterests);
                } else {
                    organizationInterestsManagedCopy.add(se_elderel_android_domain_interest_OrganizationInterestRealmProxy.copyOrUpdate(realm, (se_elderel_android_domain_interest_OrganizationInterestRealmProxy.OrganizationInterestColumnInfo) realm.getSchema().getColumnInfo(OrganizationInterest.class), organizationInterestsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.organizationInterestsColKey, organizationInterestsManagedCopy);
        } else {
            // A null interest list clears the stored one.
            builder.addObjectList(columnInfo.organizationInterestsColKey, new RealmList<OrganizationInterest>());
        }

        // All the collected writes happen in this one call. Until then the row still holds its old
        // values.
        builder.updateExistingTopLevelObject();
        // Returns the proxy that copyOrUpdate built over the existing row, which now reads the new
        // values.
        return realmObject;
    }

    /**
     * Returns "Invalid object" for a deleted object or a closed Realm. Otherwise it lists each
     * field in schema order. The link is shown only by its class name and each list only by its
     * size, so linked objects are not walked and cycles cannot recurse.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first so the getters below are never called on an invalid object, which would
        // throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output starts with the class name and wraps the fields in square brackets.
        StringBuilder stringBuilder = new StringBuilder("OrganizationDetail = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageUrl:");
        stringBuilder.append(realmGet$imageUrl() != null ? realmGet$imageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logoImageUrl:");
        stringBuilder.append(realmGet$logoImageUrl() != null ? realmGet$logoImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descriptionText:");
        stringBuilder.append(realmGet$descriptionText() != null ? realmGet$descriptionText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phoneNumber:");
        stringBuilder.append(realmGet$phoneNumber() != null ? realmGet$phoneNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{website:");
        stringBuilder.append(realmGet$website() != null ? realmGet$website() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aboutText:");
        stringBuilder.append(realmGet$aboutText() != null ? realmGet$aboutText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{addressLink:");
        stringBuilder.append(realmGet$addressLink() != null ? realmGet$addressLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deepLink:");
        stringBuilder.append(realmGet$deepLink() != null ? realmGet$deepLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shareButton:");
        // Only "ShareButton" or "null" is printed, never the linked object's own fields.
        stringBuilder.append(realmGet$shareButton() != null ? "ShareButton" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{upcomingOrganizationEventOccurrences:");
        // Prints the size of the live list, which is the number of stored links.
        stringBuilder.append("RealmList<OrganizationEventOccurrence>[").append(realmGet$upcomingOrganizationEventOccurrences().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{previousOrganizationEventOccurrences:");
        stringBuilder.append("RealmList<OrganizationEventOccurrence>[").append(realmGet$previousOrganizationEventOccurrences().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{organizationPackages:");
        stringBuilder.append("RealmList<OrganizationPackage>[").append(realmGet$organizationPackages().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{organizationInterests:");
        stringBuilder.append("RealmList<OrganizationInterest>[").append(realmGet$organizationInterests().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        // The StringBuilder is turned into a String once, at the end.
        return stringBuilder.toString();
    }

    /**
     * Gives other proxies and the Realm access to this object's row and Realm. The copy code and
     * the setters above use it to read linked objects' keys.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and object key using the usual 17/31 scheme. Frozen
     * state and version are left out, which is allowed, because equals only adds conditions, so
     * equal objects still share a hash.
     */
    @Override
    public int hashCode() {
        // Uses the file path, so proxies over rows in different files hash apart even with the
        // same key.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // 17 and 31 are the conventional seed and multiplier, and each part is added in turn.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Example: a key of 0x100000002 gives 0x100000002 ^ 0x1
        // = 0x100000003, whose int cast is 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point to the same object key in the same table of the
     * same file, with the same frozen state and the same Realm version. A plain OrganizationDetail
     * never equals a proxy, because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        // A proxy always equals itself, before any Realm state is read.
        if (this == o) return true;
        // Exact class equality rules out null and plain model instances.
        if (o == null || getClass() != o.getClass()) return false;

        se_elderel_android_domain_event_OrganizationDetailRealmProxy aOrganizationDetail = (se_elderel_android_domain_event_OrganizationDetailRealmProxy)o;

        BaseRealm otherRealm = aOrganizationDetail.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        // Path comparison handles a null path on either side without throwing.
        String otherRealmPath = otherRealm.getPath();
        String realmPath = thisRealm.getPath();
        // Different files mean different rows, even if the keys match.
        if (realmPath != null ? !realmPath.equals(otherRealmPath) : otherRealmPath != null) return false;
        // A frozen and a live proxy over the same row compare unequal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version check makes snapshots of one row taken at different versions compare
        // unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        // Table names are compared by value, with null handled the same way as the paths.
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOrganizationDetail.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally the object keys must match. The fields themselves are never compared.
        if (proxyState.getRow$realm().getObjectKey() != aOrganizationDetail.proxyState.getRow$realm().getObjectKey()) return false;

        // All checks passed, so both proxies point to the same row in the same Realm state.
        return true;
    }

}

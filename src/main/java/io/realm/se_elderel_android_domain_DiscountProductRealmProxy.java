/*
 * Maps the DiscountProduct model onto a Realm table, so that each instance of this class wraps one
 * table row and its realmGet$/realmSet$ accessors read and write that row through the column keys
 * in DiscountProductColumnInfo. The static methods move data into the table in four ways: from a
 * JSONObject, from a streaming JsonReader, by copying an unmanaged object with OsObjectBuilder, or
 * by writing rows directly through native Table calls in insert and insertOrUpdate.
 * createDetachedCopy moves data the other way, into a plain object. A proxy gets its Realm, row
 * and column keys only from the thread-local BaseRealm.objectContext, so newProxyInstance must
 * fill that context before construction and clear it afterwards. The schema built by
 * createExpectedObjectSchemaInfo has twelve columns and no primary key, and only id and partnerId
 * are required.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.domain.DiscountProduct;

/**
 * Managed form of DiscountProduct. It extends the model so it can be handed out wherever a
 * DiscountProduct is expected, but each overridden accessor goes to the row held in proxyState.
 * Every accessor depends on realm$injectObjectContext having set columnInfo and proxyState first.
 */
public class se_elderel_android_domain_DiscountProductRealmProxy extends DiscountProduct
    implements RealmObjectProxy, se_elderel_android_domain_DiscountProductRealmProxyInterface {

    /**
     * Holds the column key for each of the twelve persisted DiscountProduct properties, resolved
     * from the schema of the open Realm. Accessors and the insert paths pass these keys to Row and
     * Table calls. Because the keys come from the live schema and not from constants, a schema
     * whose columns differ between files still resolves by name.
     */
    static final class DiscountProductColumnInfo extends ColumnInfo {
        /**
         * Each key below is filled by name in the schema constructor and carried over in
         * copy(ColumnInfo, ColumnInfo). A new field needs a key here, a line in both places, and a
         * matching property in createExpectedObjectSchemaInfo.
         */
        long idColKey;
        long nameColKey;
        long featuredImageUrlColKey;
        long bouncerIdColKey;
        long studentPriceColKey;
        long ordinaryPriceColKey;
        long description_textColKey;
        long bouncerButtonTextColKey;
        long bouncerButtonBgColorColKey;
        long bouncerButtonTextColorColKey;
        long partnerIdColKey;
        long partnerNameColKey;

        /**
         * Resolves every column key by looking up the "DiscountProduct" object schema and then
         * each property by name. The Java field name and the stored column name are passed as the
         * same string for all twelve columns, so a renamed column would need only its second
         * argument changed.
         */
        DiscountProductColumnInfo(OsSchemaInfo schemaInfo) {
            // The 12 is the column count handed to the base class, and it matches the number of
            // addColumnDetails calls below. If they drift apart, the base class is sized for the
            // wrong number of columns.
            super(12);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DiscountProduct");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.featuredImageUrlColKey = addColumnDetails("featuredImageUrl", "featuredImageUrl", objectSchemaInfo);
            this.bouncerIdColKey = addColumnDetails("bouncerId", "bouncerId", objectSchemaInfo);
            this.studentPriceColKey = addColumnDetails("studentPrice", "studentPrice", objectSchemaInfo);
            this.ordinaryPriceColKey = addColumnDetails("ordinaryPrice", "ordinaryPrice", objectSchemaInfo);
            this.description_textColKey = addColumnDetails("description_text", "description_text", objectSchemaInfo);
            this.bouncerButtonTextColKey = addColumnDetails("bouncerButtonText", "bouncerButtonText", objectSchemaInfo);
            this.bouncerButtonBgColorColKey = addColumnDetails("bouncerButtonBgColor", "bouncerButtonBgColor", objectSchemaInfo);
            this.bouncerButtonTextColorColKey = addColumnDetails("bouncerButtonTextColor", "bouncerButtonTextColor", objectSchemaInfo);
            this.partnerIdColKey = addColumnDetails("partnerId", "partnerId", objectSchemaInfo);
            this.partnerNameColKey = addColumnDetails("partnerName", "partnerName", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info with the given mutability. This is how
         * copy(boolean) produces a frozen or editable snapshot of the same keys.
         */
        DiscountProductColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // The base constructor only sees src as a plain ColumnInfo, so this call copies the
            // twelve DiscountProduct-specific keys across. Without it, every key in the copy would
            // stay 0.
            copy(src, this);
        }

        /**
         * Returns a new DiscountProductColumnInfo that holds the same keys, with the mutability
         * the caller asked for.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DiscountProductColumnInfo(this, mutable);
        }

        /**
         * Copies each column key field from src to dst. Both casts throw ClassCastException if
         * either argument is a ColumnInfo for another model, so callers must pass two
         * DiscountProduct infos.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DiscountProductColumnInfo src = (DiscountProductColumnInfo) rawSrc;
            final DiscountProductColumnInfo dst = (DiscountProductColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.nameColKey = src.nameColKey;
            dst.featuredImageUrlColKey = src.featuredImageUrlColKey;
            dst.bouncerIdColKey = src.bouncerIdColKey;
            dst.studentPriceColKey = src.studentPriceColKey;
            dst.ordinaryPriceColKey = src.ordinaryPriceColKey;
            dst.description_textColKey = src.description_textColKey;
            dst.bouncerButtonTextColKey = src.bouncerButtonTextColKey;
            dst.bouncerButtonBgColorColKey = src.bouncerButtonBgColorColKey;
            dst.bouncerButtonTextColorColKey = src.bouncerButtonTextColorColKey;
            dst.partnerIdColKey = src.partnerIdColKey;
            dst.partnerNameColKey = src.partnerNameColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and returned unchanged by every
     * getExpectedObjectSchemaInfo call. Callers share this single instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. Any accessor, hashCode or equals
     * called before then fails with a NullPointerException.
     */
    private DiscountProductColumnInfo columnInfo;
    private ProxyState<DiscountProduct> proxyState;

    /**
     * Package-private, and reached through newProxyInstance. By the time this body runs,
     * proxyState must already be set from the thread-local context. Marking construction finished
     * switches every setter from the default-value path to the normal write path.
     */
    se_elderel_android_domain_DiscountProductRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info and flags from the thread-local object context into this
     * proxy. It only works while newProxyInstance has that context filled in, because afterwards
     * the context is cleared.
     */
    @Override
    public void realm$injectObjectContext() {
        // A proxy that already has state keeps it, so a second call cannot rebind the proxy to
        // another row.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so the proxy binds to whatever the current thread's
        // newProxyInstance call placed there.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DiscountProductColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DiscountProduct>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether values written during construction reach the row.
        // newProxyInstance sets it to false, so the model's own construction-time assignments do
        // not overwrite the stored data.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the required id column. The column holds a long, and the cast keeps only its low 32
     * bits. For example, a stored 4294967301 is returned as 5.
     */
    @Override
    public int realmGet$id() {
        // Fails before the read if the owning Realm is closed or is being used from the wrong
        // thread.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * Writes id on one of two paths. While the proxy is under construction, the write happens only
     * when default values are accepted, and it goes through the table with the default flag set.
     * Otherwise it is a checked write on the row.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // With default values turned off, as in newProxyInstance, the value is dropped and the
            // row keeps what it already held.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The trailing true marks this write as a default value rather than a user edit.
            row.getTable().setLong(columnInfo.idColKey, row.getObjectKey(), value, true);
            return;
        }
        // The normal path runs only after construction has finished, so the validity check applies
        // to every write made by user code.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idColKey, value);
    }

    /**
     * Returns the name column as stored, which can be null because the column is optional.
     */
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * Same two-path pattern as realmSet$id. Because name is nullable, a null value goes to setNull
     * and any other value goes to setString, on both paths.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    /**
     * Returns the optional featuredImageUrl text as stored. Null means the column holds no value.
     */
    @Override
    public String realmGet$featuredImageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.featuredImageUrlColKey);
    }

    /**
     * Writes featuredImageUrl. During construction the write is dropped when default values are
     * not accepted. A null always becomes an explicit null in the column rather than an empty
     * string.
     */
    @Override
    public void realmSet$featuredImageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.featuredImageUrlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.featuredImageUrlColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.featuredImageUrlColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.featuredImageUrlColKey, value);
        }
    }

    /**
     * Returns bouncerId as a boxed Integer, so an empty column reads as null instead of 0.
     */
    @Override
    public Integer realmGet$bouncerId() {
        proxyState.getRealm$realm().checkIfValid();
        // The null check must come first. Reading the column as a long when it is null would not
        // tell "no value" apart from 0.
        if (proxyState.getRow$realm().isNull(columnInfo.bouncerIdColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.bouncerIdColKey);
    }

    /**
     * Writes the optional bouncerId. A null is stored as a column null, and a non-null Integer is
     * unboxed into setLong. The unboxing only happens in the non-null branches, so a null never
     * causes a NullPointerException here.
     */
    @Override
    public void realmSet$bouncerId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bouncerIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.bouncerIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bouncerIdColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.bouncerIdColKey, value);
        }
    }

    /**
     * studentPrice is stored as text, and this getter returns it without parsing, so the format is
     * whatever was written.
     */
    @Override
    public String realmGet$studentPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.studentPriceColKey);
    }

    /**
     * Writes studentPrice with the usual construction-time and null handling. No check is made
     * that the text is a number.
     */
    @Override
    public void realmSet$studentPrice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.studentPriceColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.studentPriceColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.studentPriceColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.studentPriceColKey, value);
        }
    }

    /**
     * Returns ordinaryPrice as stored text, or null when the column is empty.
     */
    @Override
    public String realmGet$ordinaryPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ordinaryPriceColKey);
    }

    /**
     * Writes ordinaryPrice. Outside construction, the Realm is checked before the row is changed.
     */
    @Override
    public void realmSet$ordinaryPrice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ordinaryPriceColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ordinaryPriceColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ordinaryPriceColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ordinaryPriceColKey, value);
        }
    }

    /**
     * Returns description_text, an optional string column whose stored name keeps the underscore.
     */
    @Override
    public String realmGet$description_text() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.description_textColKey);
    }

    /**
     * Writes description_text. While the object is being built with default values turned off, the
     * call has no effect.
     */
    @Override
    public void realmSet$description_text(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.description_textColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.description_textColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.description_textColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.description_textColKey, value);
        }
    }

    /**
     * Returns bouncerButtonText as stored, with null meaning no value.
     */
    @Override
    public String realmGet$bouncerButtonText() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bouncerButtonTextColKey);
    }

    /**
     * Writes bouncerButtonText on the construction-time or normal path. A null maps to a column
     * null in both.
     */
    @Override
    public void realmSet$bouncerButtonText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bouncerButtonTextColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.bouncerButtonTextColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bouncerButtonTextColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.bouncerButtonTextColKey, value);
        }
    }

    /**
     * Returns bouncerButtonBgColor as raw text. No colour parsing happens here.
     */
    @Override
    public String realmGet$bouncerButtonBgColor() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bouncerButtonBgColorColKey);
    }

    /**
     * Writes bouncerButtonBgColor. The string is stored as given, with no validation.
     */
    @Override
    public void realmSet$bouncerButtonBgColor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bouncerButtonBgColorColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.bouncerButtonBgColorColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bouncerButtonBgColorColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.bouncerButtonBgColorColKey, value);
        }
    }

    /**
     * Returns bouncerButtonTextColor as raw text, or null.
     */
    @Override
    public String realmGet$bouncerButtonTextColor() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bouncerButtonTextColorColKey);
    }

    /**
     * Writes bouncerButtonTextColor with the same split between the construction path and the
     * normal path as the other string setters.
     */
    @Override
    public void realmSet$bouncerButtonTextColor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bouncerButtonTextColorColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.bouncerButtonTextColorColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bouncerButtonTextColorColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.bouncerButtonTextColorColKey, value);
        }
    }

    /**
     * Reads the required partnerId column. As with id, the long is narrowed to int, so only the
     * low 32 bits survive.
     */
    @Override
    public int realmGet$partnerId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.partnerIdColKey);
    }

    /**
     * Writes the required partnerId. The parameter is a primitive int, so null cannot reach the
     * column through this setter.
     */
    @Override
    public void realmSet$partnerId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.partnerIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.partnerIdColKey, value);
    }

    /**
     * Returns the optional partnerName text.
     */
    @Override
    public String realmGet$partnerName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.partnerNameColKey);
    }

    /**
     * Writes partnerName. Null and non-null values go to setNull and setString respectively, on
     * both paths.
     */
    @Override
    public void realmSet$partnerName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.partnerNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.partnerNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.partnerNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.partnerNameColKey, value);
        }
    }

    /**
     * Describes the table layout that the Realm schema is checked against or created from. It is
     * called once, to initialise expectedObjectSchemaInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 12 matches the number of addPersistedProperty calls below, and "DiscountProduct" is
        // the same internal name used in DiscountProductColumnInfo and ClassNameHelper.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "DiscountProduct", false, 12, 0);
        // The three booleans are primary key, indexed and required. id is required but is not a
        // primary key, so nothing stops two rows from sharing an id.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "featuredImageUrl", RealmFieldType.STRING, false, false, false);
        // bouncerId is an optional integer, which is why its accessors use Integer and null
        // checks.
        builder.addPersistedProperty(NO_ALIAS, "bouncerId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "studentPrice", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ordinaryPrice", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "description_text", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "bouncerButtonText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "bouncerButtonBgColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "bouncerButtonTextColor", RealmFieldType.STRING, false, false, false);
        // partnerId is the only other required column. The JSON readers reject null for this key
        // and for id, and accept null for every other key.
        builder.addPersistedProperty(NO_ALIAS, "partnerId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "partnerName", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared schema description built at class initialisation.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column keys against the given schema. Each call resolves the names again.
     */
    public static DiscountProductColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DiscountProductColumnInfo(schemaInfo);
    }

    /**
     * Public model name used to identify this class.
     */
    public static String getSimpleClassName() {
        return "DiscountProduct";
    }

    /**
     * Creates a new managed DiscountProduct and fills it from a JSONObject. A key that is missing
     * leaves the column as it was when the object was created. A key that maps to null clears an
     * optional column but throws IllegalArgumentException for id or partnerId. With no primary
     * key, every call adds a new row.
     */
    @SuppressWarnings("cast")
    public static DiscountProduct createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // Passes an empty exclusion list, so no field of the new object is skipped.
        final List<String> excludeFields = Collections.<String> emptyList();
        // The true here is the accept-default-value argument, so values set while the object is
        // being constructed are kept as the row's starting values. The returned object is managed,
        // so each setter below writes straight to the row.
        DiscountProduct obj = realm.createObjectInternal(DiscountProduct.class, true, excludeFields);
        final se_elderel_android_domain_DiscountProductRealmProxyInterface objProxy = (se_elderel_android_domain_DiscountProductRealmProxyInterface) obj;
        // Each key follows the same order of checks: has, then isNull, then a typed read. getInt
        // throws JSONException if the value cannot be read as an int, which leaves a partly filled
        // row behind.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                objProxy.realmSet$id((int) json.getInt("id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                // getString also accepts a non-string JSON value and returns its text form. For
                // example, a numeric name of 12 is stored as "12".
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("featuredImageUrl")) {
            if (json.isNull("featuredImageUrl")) {
                objProxy.realmSet$featuredImageUrl(null);
            } else {
                objProxy.realmSet$featuredImageUrl((String) json.getString("featuredImageUrl"));
            }
        }
        // bouncerId accepts null, unlike id and partnerId, because its column is optional.
        if (json.has("bouncerId")) {
            if (json.isNull("bouncerId")) {
                objProxy.realmSet$bouncerId(null);
            } else {
                objProxy.realmSet$bouncerId((int) json.getInt("bouncerId"));
            }
        }
        if (json.has("studentPrice")) {
            if (json.isNull("studentPrice")) {
                objProxy.realmSet$studentPrice(null);
            } else {
                objProxy.realmSet$studentPrice((String) json.getString("studentPrice"));
            }
        }
        if (json.has("ordinaryPrice")) {
            if (json.isNull("ordinaryPrice")) {
                objProxy.realmSet$ordinaryPrice(null);
            } else {
                objProxy.realmSet$ordinaryPrice((String) json.getString("ordinaryPrice"));
            }
        }
        if (json.has("description_text")) {
            if (json.isNull("description_text")) {
                objProxy.realmSet$description_text(null);
            } else {
                objProxy.realmSet$description_text((String) json.getString("description_text"));
            }
        }
        if (json.has("bouncerButtonText")) {
            if (json.isNull("bouncerButtonText")) {
                objProxy.realmSet$bouncerButtonText(null);
            } else {
                objProxy.realmSet$bouncerButtonText((String) json.getString("bouncerButtonText"));
            }
        }
        if (json.has("bouncerButtonBgColor")) {
            if (json.isNull("bouncerButtonBgColor")) {
                objProxy.realmSet$bouncerButtonBgColor(null);
            } else {
                objProxy.realmSet$bouncerButtonBgColor((String) json.getString("bouncerButtonBgColor"));
            }
        }
        if (json.has("bouncerButtonTextColor")) {
            if (json.isNull("bouncerButtonTextColor")) {
                objProxy.realmSet$bouncerButtonTextColor(null);
            } else {
                objProxy.realmSet$bouncerButtonTextColor((String) json.getString("bouncerButtonTextColor"));
            }
        }
        if (json.has("partnerId")) {
            if (json.isNull("partnerId")) {
                // Rejects an explicit null before any write, so partnerId keeps its earlier value.
                throw new IllegalArgumentException("Trying to set non-nullable field 'partnerId' to null.");
            } else {
                objProxy.realmSet$partnerId((int) json.getInt("partnerId"));
            }
        }
        if (json.has("partnerName")) {
            if (json.isNull("partnerName")) {
                objProxy.realmSet$partnerName(null);
            } else {
                objProxy.realmSet$partnerName((String) json.getString("partnerName"));
            }
        }
        // The object returned is the managed one made by createObjectInternal, not a copy.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged DiscountProduct, then copies it
     * into the Realm with copyToRealm. Keys may come in any order. If a key repeats, the later
     * value wins because each occurrence calls the setter again. Unknown keys are skipped.
     */
    @SuppressWarnings("cast")
    public static DiscountProduct createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // The object is unmanaged while it is being filled, so the setters below only touch the
        // Java object, and nothing reaches the Realm until copyToRealm.
        DiscountProduct obj = new DiscountProduct();
        final se_elderel_android_domain_DiscountProductRealmProxyInterface objProxy = (se_elderel_android_domain_DiscountProductRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object. Any other token makes
        // beginObject throw.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null token is consumed before throwing, but the exception still ends the
                // read with the stream inside the object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // nextInt throws if the token cannot be read as an int, for example a value
                    // like 1.5.
                    objProxy.realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("featuredImageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$featuredImageUrl(null);
                } else {
                    objProxy.realmSet$featuredImageUrl((String) reader.nextString());
                }
            } else if (name.equals("bouncerId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bouncerId(null);
                } else {
                    objProxy.realmSet$bouncerId((int) reader.nextInt());
                }
            } else if (name.equals("studentPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$studentPrice(null);
                } else {
                    objProxy.realmSet$studentPrice((String) reader.nextString());
                }
            } else if (name.equals("ordinaryPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ordinaryPrice(null);
                } else {
                    objProxy.realmSet$ordinaryPrice((String) reader.nextString());
                }
            } else if (name.equals("description_text")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$description_text(null);
                } else {
                    objProxy.realmSet$description_text((String) reader.nextString());
                }
            } else if (name.equals("bouncerButtonText")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bouncerButtonText(null);
                } else {
                    objProxy.realmSet$bouncerButtonText((String) reader.nextString());
                }
            } else if (name.equals("bouncerButtonBgColor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bouncerButtonBgColor(null);
                } else {
                    objProxy.realmSet$bouncerButtonBgColor((String) reader.nextString());
                }
            } else if (name.equals("bouncerButtonTextColor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bouncerButtonTextColor(null);
                } else {
                    objProxy.realmSet$bouncerButtonTextColor((String) reader.nextString());
                }
            } else if (name.equals("partnerId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'partnerId' to null.");
                } else {
                    objProxy.realmSet$partnerId((int) reader.nextInt());
                }
            } else if (name.equals("partnerName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$partnerName(null);
                } else {
                    objProxy.realmSet$partnerName((String) reader.nextString());
                }
            } else {
                // Skipping the unknown key's value, including any nested object or array, keeps
                // the reader aligned on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so after a successful return the reader sits just past this
        // object.
        reader.endObject();
        // Only at this point does the data enter the Realm, and the managed copy is returned
        // instead of the unmanaged object.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a proxy bound to the given row. It fills the thread-local context, runs the
     * constructor so realm$injectObjectContext can read that context, and then clears it.
     */
    static se_elderel_android_domain_DiscountProductRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false turns off default values, so assignments made while the proxy is being
        // constructed do not overwrite data already stored in the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DiscountProduct.class), false, Collections.<String> emptyList());
        se_elderel_android_domain_DiscountProductRealmProxy obj = new se_elderel_android_domain_DiscountProductRealmProxy();
        // Clearing the context means a later construction on this thread cannot pick up this row
        // by accident.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed DiscountProduct for the given object. An object already managed by a Realm
     * with the same path is returned as is. An object that was already copied in this operation
     * comes from the cache. Anything else goes to copy. The update flag is passed through, but
     * with no primary key no existing row is ever looked up.
     */
    public static DiscountProduct copyOrUpdate(Realm realm, DiscountProductColumnInfo columnInfo, DiscountProduct object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block and are copied like unmanaged ones, even when they come
        // from the same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // Rejects a live object owned by a Realm on another thread with
                // IllegalArgumentException. The check runs before the path check, so a same-file
                // object from another thread still fails.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The paths match, so the object already lives in this Realm file and no copy is
                // made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to copies made earlier in the same operation. Returning
        // the cached copy stops one source object from producing two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DiscountProduct) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Makes a new row holding all twelve column values of newObject, wraps it in a proxy, and
     * records the pair in the cache. Every call that misses the cache creates a new row, because
     * the table has no primary key to match against.
     */
    public static DiscountProduct copy(Realm realm, DiscountProductColumnInfo columnInfo, DiscountProduct newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DiscountProduct) cachedRealmObject;
        }

        se_elderel_android_domain_DiscountProductRealmProxyInterface realmObjectSource = (se_elderel_android_domain_DiscountProductRealmProxyInterface) newObject;

        // The table and builder are tied to this Realm. flags is passed to OsObjectBuilder
        // unchanged.
        Table table = realm.getTable(DiscountProduct.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Values are read through the proxy interface, so newObject can be an unmanaged instance
        // or a proxy from another Realm.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.featuredImageUrlColKey, realmObjectSource.realmGet$featuredImageUrl());
        builder.addInteger(columnInfo.bouncerIdColKey, realmObjectSource.realmGet$bouncerId());
        builder.addString(columnInfo.studentPriceColKey, realmObjectSource.realmGet$studentPrice());
        builder.addString(columnInfo.ordinaryPriceColKey, realmObjectSource.realmGet$ordinaryPrice());
        builder.addString(columnInfo.description_textColKey, realmObjectSource.realmGet$description_text());
        builder.addString(columnInfo.bouncerButtonTextColKey, realmObjectSource.realmGet$bouncerButtonText());
        builder.addString(columnInfo.bouncerButtonBgColorColKey, realmObjectSource.realmGet$bouncerButtonBgColor());
        builder.addString(columnInfo.bouncerButtonTextColorColKey, realmObjectSource.realmGet$bouncerButtonTextColor());
        builder.addInteger(columnInfo.partnerIdColKey, realmObjectSource.realmGet$partnerId());
        builder.addString(columnInfo.partnerNameColKey, realmObjectSource.realmGet$partnerName());

        // The row is created only here, with all staged values applied in a single call.
        Row row = builder.createNewObject();
        // Wraps the new row through newProxyInstance, so its constructor-time writes are discarded
        // and the staged values stay.
        se_elderel_android_domain_DiscountProductRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached against the source object, so later references to the same source within this
        // operation resolve to this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object to a new row through native Table calls, without creating a proxy, and
     * returns the row's object key. An object already managed by a Realm with the same path is not
     * written again; its existing key is returned.
     */
    public static long insert(Realm realm, DiscountProduct object, Map<RealmModel,Long> cache) {
        // Frozen objects skip the same-Realm shortcut, so inserting one adds a new row with its
        // values.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DiscountProduct.class);
        long tableNativePtr = table.getNativePtr();
        DiscountProductColumnInfo columnInfo = (DiscountProductColumnInfo) realm.getSchema().getColumnInfo(DiscountProduct.class);
        // Unlike the list version, this method does not consult the cache first, so inserting the
        // same unmanaged object twice creates two rows.
        long objKey = OsObject.createRow(table);
        // The key is cached right after the row is created, before any column is written.
        cache.put(object, objKey);
        // id and partnerId are primitives and are always written. The optional columns are written
        // only when non-null, so a null leaves the fresh row's starting value in place.
        Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$id(), false);
        String realmGet$name = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        }
        String realmGet$featuredImageUrl = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$featuredImageUrl();
        if (realmGet$featuredImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.featuredImageUrlColKey, objKey, realmGet$featuredImageUrl, false);
        }
        Integer realmGet$bouncerId = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$bouncerId();
        if (realmGet$bouncerId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.bouncerIdColKey, objKey, realmGet$bouncerId, false);
        }
        String realmGet$studentPrice = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$studentPrice();
        if (realmGet$studentPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentPriceColKey, objKey, realmGet$studentPrice, false);
        }
        String realmGet$ordinaryPrice = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$ordinaryPrice();
        if (realmGet$ordinaryPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ordinaryPriceColKey, objKey, realmGet$ordinaryPrice, false);
        }
        String realmGet$description_text = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$description_text();
        if (realmGet$description_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.description_textColKey, objKey, realmGet$description_text, false);
        }
        String realmGet$bouncerButtonText = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$bouncerButtonText();
        if (realmGet$bouncerButtonText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bouncerButtonTextColKey, objKey, realmGet$bouncerButtonText, false);
        }
        String realmGet$bouncerButtonBgColor = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$bouncerButtonBgColor();
        if (realmGet$bouncerButtonBgColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bouncerButtonBgColorColKey, objKey, realmGet$bouncerButtonBgColor, false);
        }
        String realmGet$bouncerButtonTextColor = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$bouncerButtonTextColor();
        if (realmGet$bouncerButtonTextColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bouncerButtonTextColorColKey, objKey, realmGet$bouncerButtonTextColor, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.partnerIdColKey, objKey, ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$partnerId(), false);
        String realmGet$partnerName = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$partnerName();
        if (realmGet$partnerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partnerNameColKey, objKey, realmGet$partnerName, false);
        }
        return objKey;
    }

    /**
     * Writes each object from the iterator the same way as the single-object insert. The table,
     * pointer and column info are fetched once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DiscountProduct.class);
        long tableNativePtr = table.getNativePtr();
        DiscountProductColumnInfo columnInfo = (DiscountProductColumnInfo) realm.getSchema().getColumnInfo(DiscountProduct.class);
        DiscountProduct object = null;
        while (objects.hasNext()) {
            object = (DiscountProduct) objects.next();
            // An object already present in the cache is skipped. For example, if the iterator
            // yields the same unmanaged instance twice, only one row is created, and both entries
            // share its key.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    // A managed object from the same Realm file gets its existing key cached and
                    // no new row, and continue moves on to the next object.
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // Every object that reaches this point gets a new row, because there is no primary
                // key to match on.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$id(), false);
                String realmGet$name = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
                }
                String realmGet$featuredImageUrl = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$featuredImageUrl();
                if (realmGet$featuredImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.featuredImageUrlColKey, objKey, realmGet$featuredImageUrl, false);
                }
                Integer realmGet$bouncerId = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$bouncerId();
                if (realmGet$bouncerId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.bouncerIdColKey, objKey, realmGet$bouncerId, false);
                }
                String realmGet$studentPrice = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$studentPrice();
                if (realmGet$studentPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.studentPriceColKey, objKey, realmGet$studentPrice, false);
                }
                String realmGet$ordinaryPrice = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$ordinaryPrice();
                if (realmGet$ordinaryPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ordinaryPriceColKey, objKey, realmGet$ordinaryPrice, false);
                }
                String realmGet$description_text = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$description_text();
                if (realmGet$description_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.description_textColKey, objKey, realmGet$description_text, false);
                }
                String realmGet$bouncerButtonText = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$bouncerButtonText();
                if (realmGet$bouncerButtonText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bouncerButtonTextColKey, objKey, realmGet$bouncerButtonText, false);
                }
                String realmGet$bouncerButtonBgColor = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$bouncerButtonBgColor();
                if (realmGet$bouncerButtonBgColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bouncerButtonBgColorColKey, objKey, realmGet$bouncerButtonBgColor, false);
                }
                String realmGet$bouncerButtonTextColor = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$bouncerButtonTextColor();
                if (realmGet$bouncerButtonTextColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bouncerButtonTextColorColKey, objKey, realmGet$bouncerButtonTextColor, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.partnerIdColKey, objKey, ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$partnerId(), false);
                String realmGet$partnerName = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$partnerName();
                if (realmGet$partnerName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.partnerNameColKey, objKey, realmGet$partnerName, false);
                }
            }
        }
    }

    /**
     * Same flow as insert, with one difference: every optional column is written explicitly, and a
     * null value sets the column to null instead of being skipped. With no primary key, a new row
     * is still created each time rather than an existing one being updated.
     */
    public static long insertOrUpdate(Realm realm, DiscountProduct object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // A managed object from the same Realm path returns its own key, and none of its
            // values are written again.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DiscountProduct.class);
        long tableNativePtr = table.getNativePtr();
        DiscountProductColumnInfo columnInfo = (DiscountProductColumnInfo) realm.getSchema().getColumnInfo(DiscountProduct.class);
        // The row is always new, so the explicit null writes below only affect a row just made by
        // OsObject.createRow.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$id(), false);
        String realmGet$name = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        } else {
            // Writes a real null instead of leaving the column untouched. For example, a null name
            // yields a row whose name reads back as null.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
        }
        String realmGet$featuredImageUrl = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$featuredImageUrl();
        if (realmGet$featuredImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.featuredImageUrlColKey, objKey, realmGet$featuredImageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.featuredImageUrlColKey, objKey, false);
        }
        Integer realmGet$bouncerId = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$bouncerId();
        if (realmGet$bouncerId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.bouncerIdColKey, objKey, realmGet$bouncerId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bouncerIdColKey, objKey, false);
        }
        String realmGet$studentPrice = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$studentPrice();
        if (realmGet$studentPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentPriceColKey, objKey, realmGet$studentPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.studentPriceColKey, objKey, false);
        }
        String realmGet$ordinaryPrice = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$ordinaryPrice();
        if (realmGet$ordinaryPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ordinaryPriceColKey, objKey, realmGet$ordinaryPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ordinaryPriceColKey, objKey, false);
        }
        String realmGet$description_text = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$description_text();
        if (realmGet$description_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.description_textColKey, objKey, realmGet$description_text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.description_textColKey, objKey, false);
        }
        String realmGet$bouncerButtonText = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$bouncerButtonText();
        if (realmGet$bouncerButtonText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bouncerButtonTextColKey, objKey, realmGet$bouncerButtonText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bouncerButtonTextColKey, objKey, false);
        }
        String realmGet$bouncerButtonBgColor = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$bouncerButtonBgColor();
        if (realmGet$bouncerButtonBgColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bouncerButtonBgColorColKey, objKey, realmGet$bouncerButtonBgColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bouncerButtonBgColorColKey, objKey, false);
        }
        String realmGet$bouncerButtonTextColor = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$bouncerButtonTextColor();
        if (realmGet$bouncerButtonTextColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bouncerButtonTextColorColKey, objKey, realmGet$bouncerButtonTextColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bouncerButtonTextColorColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.partnerIdColKey, objKey, ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$partnerId(), false);
        String realmGet$partnerName = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$partnerName();
        if (realmGet$partnerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.partnerNameColKey, objKey, realmGet$partnerName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.partnerNameColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch version of insertOrUpdate. It skips cached objects, reuses the keys of same-Realm
     * managed objects, and writes all other objects to new rows, with explicit nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DiscountProduct.class);
        long tableNativePtr = table.getNativePtr();
        DiscountProductColumnInfo columnInfo = (DiscountProductColumnInfo) realm.getSchema().getColumnInfo(DiscountProduct.class);
        DiscountProduct object = null;
        while (objects.hasNext()) {
            object = (DiscountProduct) objects.next();
            // The cache check makes each distinct object produce at most one row per batch.
            if(!cache.containsKey(object)) {
                if(object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if(objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // Row creation and caching happen before the column writes, as in the other insert
                // paths.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$id(), false);
                String realmGet$name = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
                } else {
                    // An optional column with a null value is set to null explicitly rather than
                    // left as it is.
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
                }
                String realmGet$featuredImageUrl = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$featuredImageUrl();
                if (realmGet$featuredImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.featuredImageUrlColKey, objKey, realmGet$featuredImageUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.featuredImageUrlColKey, objKey, false);
                }
                Integer realmGet$bouncerId = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$bouncerId();
                if (realmGet$bouncerId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.bouncerIdColKey, objKey, realmGet$bouncerId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bouncerIdColKey, objKey, false);
                }
                String realmGet$studentPrice = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$studentPrice();
                if (realmGet$studentPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.studentPriceColKey, objKey, realmGet$studentPrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.studentPriceColKey, objKey, false);
                }
                String realmGet$ordinaryPrice = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$ordinaryPrice();
                if (realmGet$ordinaryPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ordinaryPriceColKey, objKey, realmGet$ordinaryPrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ordinaryPriceColKey, objKey, false);
                }
                String realmGet$description_text = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$description_text();
                if (realmGet$description_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.description_textColKey, objKey, realmGet$description_text, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.description_textColKey, objKey, false);
                }
                String realmGet$bouncerButtonText = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$bouncerButtonText();
                if (realmGet$bouncerButtonText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bouncerButtonTextColKey, objKey, realmGet$bouncerButtonText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bouncerButtonTextColKey, objKey, false);
                }
                String realmGet$bouncerButtonBgColor = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$bouncerButtonBgColor();
                if (realmGet$bouncerButtonBgColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bouncerButtonBgColorColKey, objKey, realmGet$bouncerButtonBgColor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bouncerButtonBgColorColKey, objKey, false);
                }
                String realmGet$bouncerButtonTextColor = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$bouncerButtonTextColor();
                if (realmGet$bouncerButtonTextColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bouncerButtonTextColorColKey, objKey, realmGet$bouncerButtonTextColor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bouncerButtonTextColorColKey, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.partnerIdColKey, objKey, ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$partnerId(), false);
                String realmGet$partnerName = ((se_elderel_android_domain_DiscountProductRealmProxyInterface) object).realmGet$partnerName();
                if (realmGet$partnerName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.partnerNameColKey, objKey, realmGet$partnerName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.partnerNameColKey, objKey, false);
                }
            }
        }
    }

    /**
     * Copies a managed DiscountProduct into a plain unmanaged object. currentDepth and maxDepth
     * limit how deep the copy goes, and the cache records which depth each source was copied at.
     * Since this model has no link fields, depth here only decides whether this object is copied
     * at all.
     */
    public static DiscountProduct createDetachedCopy(DiscountProduct realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, the result is null. For example, maxDepth 0
        // with currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DiscountProduct unmanagedObject;
        // On the first visit, a new unmanaged object is created and cached at the current depth
        // before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new DiscountProduct();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An earlier copy made at the same depth or shallower is reused as it is. For example,
            // a cached copy at minDepth 0 is returned unchanged for currentDepth 2.
            if (currentDepth >= cachedObject.minDepth) {
                return (DiscountProduct)cachedObject.object;
            }
            // Reached at a shallower depth than before, the same instance is reused, its recorded
            // depth is lowered, and its fields are filled again.
            unmanagedObject = (DiscountProduct)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        se_elderel_android_domain_DiscountProductRealmProxyInterface unmanagedCopy = (se_elderel_android_domain_DiscountProductRealmProxyInterface) unmanagedObject;
        se_elderel_android_domain_DiscountProductRealmProxyInterface realmSource = (se_elderel_android_domain_DiscountProductRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each getter reads from the managed source and runs its validity check, so the source
        // Realm must still be open on this thread.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$featuredImageUrl(realmSource.realmGet$featuredImageUrl());
        unmanagedCopy.realmSet$bouncerId(realmSource.realmGet$bouncerId());
        unmanagedCopy.realmSet$studentPrice(realmSource.realmGet$studentPrice());
        unmanagedCopy.realmSet$ordinaryPrice(realmSource.realmGet$ordinaryPrice());
        unmanagedCopy.realmSet$description_text(realmSource.realmGet$description_text());
        unmanagedCopy.realmSet$bouncerButtonText(realmSource.realmGet$bouncerButtonText());
        unmanagedCopy.realmSet$bouncerButtonBgColor(realmSource.realmGet$bouncerButtonBgColor());
        unmanagedCopy.realmSet$bouncerButtonTextColor(realmSource.realmGet$bouncerButtonTextColor());
        unmanagedCopy.realmSet$partnerId(realmSource.realmGet$partnerId());
        unmanagedCopy.realmSet$partnerName(realmSource.realmGet$partnerName());

        // Returns the unmanaged object. It holds the values read here and is not tied to the
        // Realm.
        return unmanagedObject;
    }

    /**
     * Describes every column in a fixed order. For example, it returns "DiscountProduct =
     * proxy[{id:3},{name:null},...,{partnerName:null}]", and an object that is no longer valid
     * gives "Invalid object" instead.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // The check comes first because every getter below would throw on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DiscountProduct = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{featuredImageUrl:");
        stringBuilder.append(realmGet$featuredImageUrl() != null ? realmGet$featuredImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bouncerId:");
        // The nullable Integer gets the same "null" text as the string columns, rather than 0.
        stringBuilder.append(realmGet$bouncerId() != null ? realmGet$bouncerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{studentPrice:");
        stringBuilder.append(realmGet$studentPrice() != null ? realmGet$studentPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ordinaryPrice:");
        stringBuilder.append(realmGet$ordinaryPrice() != null ? realmGet$ordinaryPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description_text:");
        stringBuilder.append(realmGet$description_text() != null ? realmGet$description_text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bouncerButtonText:");
        stringBuilder.append(realmGet$bouncerButtonText() != null ? realmGet$bouncerButtonText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bouncerButtonBgColor:");
        stringBuilder.append(realmGet$bouncerButtonBgColor() != null ? realmGet$bouncerButtonBgColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bouncerButtonTextColor:");
        stringBuilder.append(realmGet$bouncerButtonTextColor() != null ? realmGet$bouncerButtonTextColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partnerId:");
        stringBuilder.append(realmGet$partnerId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partnerName:");
        stringBuilder.append(realmGet$partnerName() != null ? realmGet$partnerName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state set by realm$injectObjectContext, which holds the Realm and row this proxy
     * is bound to.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, the table name and the object key. The version is not included, so
     * two proxies of the same row hash alike even when equals treats them as different.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Uses the seed 17 and the multiplier 31, and treats a null path or table name as 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR with its upper half. For example, a key of 7
        // contributes 7, and a key of 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they have the same class, the same Realm path, the same frozen
     * state and the same version, and point to the same table and object key. Field values are
     * never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass instead of instanceof, so an unmanaged DiscountProduct is never equal to a
        // proxy, even when all its values match.
        if (o == null || getClass() != o.getClass()) return false;
        se_elderel_android_domain_DiscountProductRealmProxy aDiscountProduct = (se_elderel_android_domain_DiscountProductRealmProxy)o;

        BaseRealm otherRealm = aDiscountProduct.proxyState.getRealm$realm();
        BaseRealm realm = proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Compares the paths in a null-safe way, so two null paths count as equal and a null path
        // differs from a non-null one.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // A frozen proxy and a live proxy of the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different versions of the same Realm are unequal even if they point to
        // the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDiscountProduct.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last test is the row's object key within the table.
        if (proxyState.getRow$realm().getObjectKey() != aDiscountProduct.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Keeps the internal table name as a constant. It matches the name used in the schema builder
     * and in DiscountProductColumnInfo.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DiscountProduct";
    }
}

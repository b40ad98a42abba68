/*
 * Maps InternalBanner objects onto rows of a Realm table with thirteen nullable string columns
 * keyed by the string id, and moves that data between rows, JSON, and plain unmanaged
 * InternalBanner instances. A proxy instance reads and writes its row through column keys held in
 * InternalBannerColumnInfo, and takes its Realm, row and column info from the shared object
 * context. Each construction site in this file fills that context just before calling the
 * constructor and clears it afterward. The static methods are the import and export paths: the
 * JSON readers and copyOrUpdate, copy and update create or refresh rows through object builders,
 * the insert and insertOrUpdate variants write columns directly on the native table, and
 * createDetachedCopy reads a managed object back into an unmanaged one. Caller-supplied maps
 * record which row each source object went to, and id lookups decide whether a row is created,
 * updated or rejected as a duplicate.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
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

import se.elderel.android.domain.InternalBanner;

/**
 * Extends the model class so code written against InternalBanner also works on a managed object;
 * every realmGet$ and realmSet$ override here reads or writes the backing row rather than anything
 * held in the Java object. An instance is usable only after realm$injectObjectContext has set
 * columnInfo and proxyState, which is why each construction site prepares the object context
 * first.
 */
public class se_elderel_android_domain_InternalBannerRealmProxy extends InternalBanner
    implements RealmObjectProxy, se_elderel_android_domain_InternalBannerRealmProxyInterface {

    /**
     * Holds one native column key per persisted property, resolved by name against the opened
     * schema, so the rest of the class addresses columns only through these keys. The keys depend
     * on the file that was opened, so they are read at run time and never fixed as constants;
     * instances can also be duplicated with a chosen mutability through copy(boolean).
     */
    static final class InternalBannerColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column, used both for reading and writing id and for every id
         * lookup in the JSON, copy and insert paths below.
         */
        long idColKey;
        long linkTypeColKey;
        long httpLinkColKey;
        long imageUrlColKey;
        long androidLinkColKey;
        long titleColKey;
        long bottomTextColKey;
        long bottomTextColorColKey;
        long buttonTextColKey;
        long buttonTextColorColKey;
        long buttonBackgroundColorColKey;
        long logoImageUrlColKey;
        long videoUrlColKey;

        /**
         * super(13) sizes the info for the thirteen columns added below, one per persisted
         * property. Each addColumnDetails call passes the same Java name and storage name and
         * returns that property's key in the InternalBanner schema, so the order of these lines
         * carries no meaning, only the name pairing does.
         */
        InternalBannerColumnInfo(OsSchemaInfo schemaInfo) {
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("InternalBanner");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.linkTypeColKey = addColumnDetails("linkType", "linkType", objectSchemaInfo);
            this.httpLinkColKey = addColumnDetails("httpLink", "httpLink", objectSchemaInfo);
            this.imageUrlColKey = addColumnDetails("imageUrl", "imageUrl", objectSchemaInfo);
            this.androidLinkColKey = addColumnDetails("androidLink", "androidLink", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.bottomTextColKey = addColumnDetails("bottomText", "bottomText", objectSchemaInfo);
            this.bottomTextColorColKey = addColumnDetails("bottomTextColor", "bottomTextColor", objectSchemaInfo);
            this.buttonTextColKey = addColumnDetails("buttonText", "buttonText", objectSchemaInfo);
            this.buttonTextColorColKey = addColumnDetails("buttonTextColor", "buttonTextColor", objectSchemaInfo);
            this.buttonBackgroundColorColKey = addColumnDetails("buttonBackgroundColor", "buttonBackgroundColor", objectSchemaInfo);
            this.logoImageUrlColKey = addColumnDetails("logoImageUrl", "logoImageUrl", objectSchemaInfo);
            this.videoUrlColKey = addColumnDetails("videoUrl", "videoUrl", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class takes over its own shared state and the mutable flag,
         * and copy(src, this) then transfers the thirteen column keys, which the base class has no
         * knowledge of.
         */
        InternalBannerColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a duplicate of this info with the requested mutability by routing through the
         * copy constructor, so the key copying lives in one place.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new InternalBannerColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be InternalBannerColumnInfo or the casts throw ClassCastException.
         * Every key field is copied one by one, so a new column needs a line here as well as in
         * the schema constructor, or copies would carry a zero key for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final InternalBannerColumnInfo src = (InternalBannerColumnInfo) rawSrc;
            final InternalBannerColumnInfo dst = (InternalBannerColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.linkTypeColKey = src.linkTypeColKey;
            dst.httpLinkColKey = src.httpLinkColKey;
            dst.imageUrlColKey = src.imageUrlColKey;
            dst.androidLinkColKey = src.androidLinkColKey;
            dst.titleColKey = src.titleColKey;
            dst.bottomTextColKey = src.bottomTextColKey;
            dst.bottomTextColorColKey = src.bottomTextColorColKey;
            dst.buttonTextColKey = src.buttonTextColKey;
            dst.buttonTextColorColKey = src.buttonTextColorColKey;
            dst.buttonBackgroundColorColKey = src.buttonBackgroundColorColKey;
            dst.logoImageUrlColKey = src.logoImageUrlColKey;
            dst.videoUrlColKey = src.videoUrlColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialized, from the property list in
     * createExpectedObjectSchemaInfo, and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState stay null after plain Java construction and are filled only by
     * realm$injectObjectContext; a getter, setter, hashCode or equals call before that point fails
     * with a NullPointerException on proxyState.
     */
    @SuppressWarnings("unused")
    private InternalBannerColumnInfo columnInfo;
    @SuppressWarnings("unused")
    private ProxyState<InternalBanner> proxyState;

    /**
     * Dereferences proxyState, so injection must already have happened when this body runs.
     * Marking construction finished switches every setter from the construction-time path to the
     * validated write path, and makes realmSet$id throw from then on.
     */
    se_elderel_android_domain_InternalBannerRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, default-value flag and excluded fields out of the current object
     * context into a fresh ProxyState, and casts the context's column info to the InternalBanner
     * variant, which fails if the context was prepared for another class. The early return keeps
     * the first injected state, so repeated calls change nothing.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (InternalBannerColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<InternalBanner>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validates the Realm before touching the row, so a read on a closed Realm or from the wrong
     * thread fails in checkIfValid instead of reaching the row. A null id is returned as null,
     * which the nullable primary key permits.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * After construction this throws every time, but checkIfValid runs first, so an unusable Realm
     * reports that problem instead. During construction the value is ignored and the row is left
     * alone; the id reaches storage only when the row is created, through createObjectInternal,
     * the builders in copy and update, or createRowWithPrimaryKey.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$id(String value) {
        // The primary key can only be set while the object is being constructed.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Reads linkType by its column key; a stored null is returned as null, and the string is
     * returned exactly as stored.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$linkType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.linkTypeColKey);
    }

    /**
     * Two write paths. While under construction the write goes through the Table with a trailing
     * true flag, marking it as a default-value write, and only if the object context allowed
     * default values. After construction it validates the Realm and writes through the Row, which
     * must happen inside the caller's write transaction; null is stored as null since the column
     * is nullable.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$linkType(String value) {
        // isUnderConstruction stays true from injection until the constructor calls
        // setConstructionFinished, so only writes made during that window take this branch.
        if (proxyState.isUnderConstruction()) {
            // Returning here discards values assigned during construction; the context set-ups in
            // this file pass false for default values, so a proxy wrapped around an existing row
            // keeps its stored linkType.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row comes from the object context and is addressed by its object key on its own
            // table, rather than through the Row's setters used after construction.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.linkTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.linkTypeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Validation precedes the row write so a closed Realm or a call from another thread fails
        // with the Realm's own error rather than inside the row setter.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.linkTypeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.linkTypeColKey, value);
        }
    }

    /**
     * Same validated read as the other getters, for httpLink; the text is returned without any
     * conversion.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$httpLink() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.httpLinkColKey);
    }

    /**
     * Follows the same construction and post-construction paths as realmSet$linkType, writing
     * httpLinkColKey instead. createOrUpdateUsingJsonObject reaches this with null when the JSON
     * holds a null httpLink, which clears the column instead of storing text.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$httpLink(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.httpLinkColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.httpLinkColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.httpLinkColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.httpLinkColKey, value);
        }
    }

    /**
     * Reads imageUrl; like every column in this table it may be null, because the schema marks no
     * column as required.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$imageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imageUrlColKey);
    }

    /**
     * Same two-phase write for imageUrl. createOrUpdateUsingJsonObject calls it only when the JSON
     * has an imageUrl key, so an update whose JSON omits the key keeps the stored value.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$imageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageUrlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.imageUrlColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageUrlColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.imageUrlColKey, value);
        }
    }

    /**
     * Reads androidLink through androidLinkColKey, whose value comes from the schema of the opened
     * file rather than from a constant.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$androidLink() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.androidLinkColKey);
    }

    /**
     * Same two-phase write for androidLink. On a proxy still under construction with default
     * values disallowed, the call has no effect at all, not even Realm validation.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$androidLink(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.androidLinkColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.androidLinkColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.androidLinkColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.androidLinkColKey, value);
        }
    }

    /**
     * Reads title. The (String) cast changes nothing because getString already returns a String,
     * and the annotation only silences the warning about that cast.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    /**
     * Same pattern for title. On the construction path the value goes through row.getTable() with
     * the row's object key, while afterwards it goes through the Row object itself.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.titleColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
        }
    }

    /**
     * Reads bottomText, validated first like every accessor in this class.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$bottomText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bottomTextColKey);
    }

    /**
     * Same pattern for bottomText; a JSON null reaching this setter stores a real null in the
     * column, not the text null.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$bottomText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bottomTextColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.bottomTextColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bottomTextColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.bottomTextColKey, value);
        }
    }

    /**
     * Reads bottomTextColor as whatever text was stored; no colour parsing happens in this class.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$bottomTextColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bottomTextColorColKey);
    }

    /**
     * Same pattern for bottomTextColor. The column holds plain text, so any format check on a
     * colour value has to happen before this call.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$bottomTextColor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bottomTextColorColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.bottomTextColorColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bottomTextColorColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.bottomTextColorColKey, value);
        }
    }

    /**
     * Reads buttonText from its column, returning null when unset.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$buttonText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.buttonTextColKey);
    }

    /**
     * Same pattern for buttonText. After construction each call is its own row write, so setting
     * several fields means one write per field within the caller's transaction.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$buttonText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.buttonTextColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.buttonTextColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.buttonTextColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.buttonTextColKey, value);
        }
    }

    /**
     * Reads buttonTextColor as stored text.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$buttonTextColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.buttonTextColorColKey);
    }

    /**
     * Same pattern for buttonTextColor, written through buttonTextColorColKey, which
     * copy(ColumnInfo, ColumnInfo) must keep in step with the schema constructor.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$buttonTextColor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.buttonTextColorColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.buttonTextColorColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.buttonTextColorColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.buttonTextColorColKey, value);
        }
    }

    /**
     * Reads buttonBackgroundColor, returning null when unset.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$buttonBackgroundColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.buttonBackgroundColorColKey);
    }

    /**
     * Same pattern for buttonBackgroundColor. During construction with default values accepted, a
     * null argument becomes a default-flagged setNull on the table.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$buttonBackgroundColor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.buttonBackgroundColorColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.buttonBackgroundColorColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.buttonBackgroundColorColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.buttonBackgroundColorColKey, value);
        }
    }

    /**
     * Reads logoImageUrl, returning null when unset.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$logoImageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.logoImageUrlColKey);
    }

    /**
     * Same pattern for logoImageUrl. copy and update never call this setter; they hand the source
     * value straight to an OsObjectBuilder.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$logoImageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.logoImageUrlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.logoImageUrlColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.logoImageUrlColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.logoImageUrlColKey, value);
        }
    }

    /**
     * Reads videoUrl. toString calls this and every other getter, so they all need a valid Realm,
     * which toString checks before the first call.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$videoUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.videoUrlColKey);
    }

    /**
     * Same two-phase write for videoUrl, the last of the twelve non-key columns.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$videoUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.videoUrlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.videoUrlColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.videoUrlColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.videoUrlColKey, value);
        }
    }

    /**
     * Declares the table shape the rest of the class assumes: thirteen persisted string properties
     * and no computed ones, matching the last two builder arguments. In each property the first
     * flag marks the primary key and the next two stay false, so only id is the key, no column is
     * indexed, and every column, id included, accepts null; this is why the id lookups below have
     * a separate findFirstNull branch.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "InternalBanner", false, 13, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "linkType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "httpLink", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "imageUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "androidLink", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "bottomText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "bottomTextColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "buttonText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "buttonTextColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "buttonBackgroundColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "logoImageUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "videoUrl", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built when the class was initialized; every caller gets the same
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys against the given schema, which must contain the InternalBanner
     * class for the lookups in the constructor to succeed.
     */
    public static InternalBannerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new InternalBannerColumnInfo(schemaInfo);
    }

    /**
     * Name of this model's class in the schema, the same text used in
     * createExpectedObjectSchemaInfo and ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "InternalBanner";
    }

    /**
     * Only the update path looks for an existing row; when update is false or no row matches, a
     * new object is created with the JSON id, so the id key must then be present.
     * JSONObject.isNull is also true for a missing key, so with update set and no id key the
     * lookup searches for a row with a null id and updates it if one exists instead of throwing.
     * Every other field is written only if its key is present, and a present null clears the
     * column.
     */
    @SuppressWarnings("cast")
    public static InternalBanner createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        se_elderel_android_domain_InternalBannerRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(InternalBanner.class);
            // The id column key comes from the Realm's own schema rather than a parameter, so it
            // matches the file this Realm opened.
            long pkColumnKey = ((InternalBannerColumnInfo) realm.getSchema().getColumnInfo(InternalBanner.class)).idColKey;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy for the found row is built with default values disallowed, and the
                // context is cleared in finally so a failing constructor does not leave this row
                // in the context for the next construction on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(InternalBanner.class), false, Collections.<String> emptyList());
                    obj = new io.realm.se_elderel_android_domain_InternalBannerRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // obj is still null here when update was false or when no row had a matching id.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // The third argument true lets construction-time default writes reach the new
                    // row. The id is passed at creation because realmSet$id refuses to change it
                    // once the object exists.
                    obj = (io.realm.se_elderel_android_domain_InternalBannerRealmProxy) realm.createObjectInternal(InternalBanner.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.se_elderel_android_domain_InternalBannerRealmProxy) realm.createObjectInternal(InternalBanner.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // From here obj is a constructed managed proxy, so each realmSet$ call below takes the
        // validated post-construction path and writes directly to the row, which requires the
        // caller to be inside a write transaction.
        se_elderel_android_domain_InternalBannerRealmProxyInterface objProxy = (se_elderel_android_domain_InternalBannerRealmProxyInterface) obj;
        // Each field block is independent: JSON keys not named here are ignored, and the order of
        // keys in the JSON makes no difference.
        if (json.has("linkType")) {
            if (json.isNull("linkType")) {
                objProxy.realmSet$linkType(null);
            } else {
                objProxy.realmSet$linkType((String) json.getString("linkType"));
            }
        }
        if (json.has("httpLink")) {
            if (json.isNull("httpLink")) {
                objProxy.realmSet$httpLink(null);
            } else {
                objProxy.realmSet$httpLink((String) json.getString("httpLink"));
            }
        }
        if (json.has("imageUrl")) {
            if (json.isNull("imageUrl")) {
                objProxy.realmSet$imageUrl(null);
            } else {
                objProxy.realmSet$imageUrl((String) json.getString("imageUrl"));
            }
        }
        if (json.has("androidLink")) {
            if (json.isNull("androidLink")) {
                objProxy.realmSet$androidLink(null);
            } else {
                objProxy.realmSet$androidLink((String) json.getString("androidLink"));
            }
        }
        // Example: with update set, {"id":"b1","title":null} against an existing row b1 clears
        // title and leaves the other eleven non-key columns as they were.
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("bottomText")) {
            if (json.isNull("bottomText")) {
                objProxy.realmSet$bottomText(null);
            } else {
                objProxy.realmSet$bottomText((String) json.getString("bottomText"));
            }
        }
        if (json.has("bottomTextColor")) {
            if (json.isNull("bottomTextColor")) {
                objProxy.realmSet$bottomTextColor(null);
            } else {
                objProxy.realmSet$bottomTextColor((String) json.getString("bottomTextColor"));
            }
        }
        if (json.has("buttonText")) {
            if (json.isNull("buttonText")) {
                objProxy.realmSet$buttonText(null);
            } else {
                objProxy.realmSet$buttonText((String) json.getString("buttonText"));
            }
        }
        if (json.has("buttonTextColor")) {
            if (json.isNull("buttonTextColor")) {
                objProxy.realmSet$buttonTextColor(null);
            } else {
                objProxy.realmSet$buttonTextColor((String) json.getString("buttonTextColor"));
            }
        }
        if (json.has("buttonBackgroundColor")) {
            if (json.isNull("buttonBackgroundColor")) {
                objProxy.realmSet$buttonBackgroundColor(null);
            } else {
                objProxy.realmSet$buttonBackgroundColor((String) json.getString("buttonBackgroundColor"));
            }
        }
        if (json.has("logoImageUrl")) {
            if (json.isNull("logoImageUrl")) {
                objProxy.realmSet$logoImageUrl(null);
            } else {
                objProxy.realmSet$logoImageUrl((String) json.getString("logoImageUrl"));
            }
        }
        if (json.has("videoUrl")) {
            if (json.isNull("videoUrl")) {
                objProxy.realmSet$videoUrl(null);
            } else {
                objProxy.realmSet$videoUrl((String) json.getString("videoUrl"));
            }
        }
        // Returns the managed proxy, whether it wraps a newly created row or an updated one.
        return obj;
    }

    /**
     * Reads one JSON object into a plain unmanaged InternalBanner, then hands it to
     * copyToRealmOrUpdate, so an id already in the table updates that row and a new id creates
     * one. Unknown names are skipped, nested values included. The id must appear, even as null;
     * its absence throws only after the whole object has been read, and by then nothing has been
     * written to the Realm.
     */
    @SuppressWarnings("cast")
    public static InternalBanner createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain model instance, not a proxy, so the realmSet$ calls through objProxy below use
        // the model's own accessors and none of this class's row writes or id restriction.
        final InternalBanner obj = new InternalBanner();
        se_elderel_android_domain_InternalBannerRealmProxyInterface objProxy = (se_elderel_android_domain_InternalBannerRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; the loop then consumes name and
        // value pairs until the closing brace.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null token is consumed with skipValue before null is stored, keeping the
                // reader in step; calling nextString on a null token would throw instead.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Set for both a string and a null id, so {"id":null} passes the check after the
                // loop while an object with no id key does not.
                jsonHasPrimaryKey = true;
            } else if (name.equals("linkType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$linkType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$linkType(null);
                }
            } else if (name.equals("httpLink")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$httpLink((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$httpLink(null);
                }
            } else if (name.equals("imageUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$imageUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$imageUrl(null);
                }
            } else if (name.equals("androidLink")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$androidLink((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$androidLink(null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("bottomText")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bottomText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bottomText(null);
                }
            } else if (name.equals("bottomTextColor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bottomTextColor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bottomTextColor(null);
                }
            } else if (name.equals("buttonText")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$buttonText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$buttonText(null);
                }
            } else if (name.equals("buttonTextColor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$buttonTextColor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$buttonTextColor(null);
                }
            } else if (name.equals("buttonBackgroundColor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$buttonBackgroundColor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$buttonBackgroundColor(null);
                }
            } else if (name.equals("logoImageUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$logoImageUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$logoImageUrl(null);
                }
            } else if (name.equals("videoUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$videoUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$videoUrl(null);
                }
            } else {
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the caller's reader just after this object.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Requires the caller to be inside a write transaction on this Realm; the returned object
        // is managed, not the unmanaged obj built above.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy: the object context is filled so the constructor's
     * injection picks up this Realm, row and column info with default values disallowed, then
     * cleared so a later construction on this thread does not reuse it.
     */
    static se_elderel_android_domain_InternalBannerRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(InternalBanner.class), false, Collections.<String>emptyList());
        se_elderel_android_domain_InternalBannerRealmProxy obj = new se_elderel_android_domain_InternalBannerRealmProxy();
        context.clear();
        return obj;
    }

    /**
     * Returns an object managed by realm for the given source. A live proxy from another thread is
     * rejected, and one already managed by this same Realm file is returned unchanged. Otherwise
     * the cache is checked, and, when update is set, the id decides between overwriting the
     * matching row through update and creating one through copy. Example: update true and a source
     * whose id "x" exists yields the existing row's proxy with all thirteen columns overwritten;
     * with no row "x", copy creates a new one.
     */
    public static InternalBanner copyOrUpdate(Realm realm, InternalBannerColumnInfo columnInfo, InternalBanner object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this block, so they are always copied by value, even when they come
        // from the same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm realm$realm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes first, so a proxy from another thread fails even when it
                // points to the very same file.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object already lives here; nothing is copied
                // or cached. A proxy from another file on this thread falls through and is copied
                // by value.
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this source object was already mapped earlier in the same operation, so that
        // managed result is reused instead of being copied again.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (InternalBanner) cachedRealmObject;
        } else {
            io.realm.se_elderel_android_domain_InternalBannerRealmProxy realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(InternalBanner.class);
                long pkColumnKey = columnInfo.idColKey;
                long rowIndex = Table.NO_MATCH;
                String value = ((se_elderel_android_domain_InternalBannerRealmProxyInterface) object).realmGet$id();
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnKey);
                } else {
                    rowIndex = table.findFirstString(pkColumnKey, value);
                }
                // No row carries this id, so the work falls back to creating a new row through
                // copy.
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // The proxy is cached before update runs, so this source maps to the
                        // existing row for the rest of the operation; the finally block clears the
                        // context even if construction throws.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.se_elderel_android_domain_InternalBannerRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            if (canUpdate) {
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row from the source's thirteen values in one builder call and caches the
     * resulting proxy under the source. The source is read through the interface, so it may be an
     * unmanaged object or a proxy from another Realm file. The flags go to the OsObjectBuilder,
     * which applies them when it creates the object.
     */
    public static InternalBanner copy(Realm realm, InternalBannerColumnInfo columnInfo, InternalBanner newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (InternalBanner) cachedRealmObject;
        } else {
            se_elderel_android_domain_InternalBannerRealmProxyInterface newObjectProxy = (se_elderel_android_domain_InternalBannerRealmProxyInterface) newObject;
            Table table = realm.getTable(InternalBanner.class);
            // The builder only collects values; no row exists until createNewObject, so an
            // exception while reading the source leaves the table unchanged.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo.idColKey, newObjectProxy.realmGet$id());
            builder.addString(columnInfo.linkTypeColKey, newObjectProxy.realmGet$linkType());
            builder.addString(columnInfo.httpLinkColKey, newObjectProxy.realmGet$httpLink());
            builder.addString(columnInfo.imageUrlColKey, newObjectProxy.realmGet$imageUrl());
            builder.addString(columnInfo.androidLinkColKey, newObjectProxy.realmGet$androidLink());
            builder.addString(columnInfo.titleColKey, newObjectProxy.realmGet$title());
            builder.addString(columnInfo.bottomTextColKey, newObjectProxy.realmGet$bottomText());
            builder.addString(columnInfo.bottomTextColorColKey, newObjectProxy.realmGet$bottomTextColor());
            builder.addString(columnInfo.buttonTextColKey, newObjectProxy.realmGet$buttonText());
            builder.addString(columnInfo.buttonTextColorColKey, newObjectProxy.realmGet$buttonTextColor());
            builder.addString(columnInfo.buttonBackgroundColorColKey, newObjectProxy.realmGet$buttonBackgroundColor());
            builder.addString(columnInfo.logoImageUrlColKey, newObjectProxy.realmGet$logoImageUrl());
            builder.addString(columnInfo.videoUrlColKey, newObjectProxy.realmGet$videoUrl());

            // Create the underlying object and cache it
            Row row = builder.createNewObject();
            // newProxyInstance is used because the row now exists; the cache entry then maps the
            // source to this managed copy.
            io.realm.se_elderel_android_domain_InternalBannerRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            cache.put(newObject, realmObjectCopy);

            return realmObjectCopy;
        }
    }

    /**
     * Writes one object with native table calls and returns its object key, without building a
     * proxy. An object already managed by this Realm file only yields its existing key. A new id
     * gets a row through createRowWithPrimaryKey; an id already in the table makes
     * throwDuplicatePrimaryKeyException throw, so this method does not overwrite existing rows.
     * Only non-null values are written, leaving the other columns as the new row has them.
     */
    public static long insert(Realm realm, InternalBanner object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(InternalBanner.class);
        // The native pointer is fetched once and reused for the id lookup and for every column
        // write below.
        long tableNativePtr = table.getNativePtr();
        InternalBannerColumnInfo columnInfo = (InternalBannerColumnInfo) realm.getSchema().getColumnInfo(InternalBanner.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        se_elderel_android_domain_InternalBannerRealmProxyInterface objectProxy = (se_elderel_android_domain_InternalBannerRealmProxyInterface) object;
        String primaryKeyValue = objectProxy.realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey returns the new row's key, which becomes both the cache
            // entry and the return value.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is recorded before the column writes, so the mapping is already in the cache
        // even if a later write throws.
        cache.put(object, rowIndex);
        String realmGet$linkType = objectProxy.realmGet$linkType();
        // The trailing false on each native write marks it as an ordinary write, not a
        // default-value write.
        if (realmGet$linkType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkTypeColKey, rowIndex, realmGet$linkType, false);
        }
        String realmGet$httpLink = objectProxy.realmGet$httpLink();
        if (realmGet$httpLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.httpLinkColKey, rowIndex, realmGet$httpLink, false);
        }
        String realmGet$imageUrl = objectProxy.realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, realmGet$imageUrl, false);
        }
        String realmGet$androidLink = objectProxy.realmGet$androidLink();
        if (realmGet$androidLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.androidLinkColKey, rowIndex, realmGet$androidLink, false);
        }
        String realmGet$title = objectProxy.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }
        String realmGet$bottomText = objectProxy.realmGet$bottomText();
        if (realmGet$bottomText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bottomTextColKey, rowIndex, realmGet$bottomText, false);
        }
        String realmGet$bottomTextColor = objectProxy.realmGet$bottomTextColor();
        if (realmGet$bottomTextColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bottomTextColorColKey, rowIndex, realmGet$bottomTextColor, false);
        }
        String realmGet$buttonText = objectProxy.realmGet$buttonText();
        if (realmGet$buttonText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.buttonTextColKey, rowIndex, realmGet$buttonText, false);
        }
        String realmGet$buttonTextColor = objectProxy.realmGet$buttonTextColor();
        if (realmGet$buttonTextColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.buttonTextColorColKey, rowIndex, realmGet$buttonTextColor, false);
        }
        String realmGet$buttonBackgroundColor = objectProxy.realmGet$buttonBackgroundColor();
        if (realmGet$buttonBackgroundColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.buttonBackgroundColorColKey, rowIndex, realmGet$buttonBackgroundColor, false);
        }
        String realmGet$logoImageUrl = objectProxy.realmGet$logoImageUrl();
        if (realmGet$logoImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoImageUrlColKey, rowIndex, realmGet$logoImageUrl, false);
        }
        String realmGet$videoUrl = objectProxy.realmGet$videoUrl();
        if (realmGet$videoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoUrlColKey, rowIndex, realmGet$videoUrl, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert that looks up the table, native pointer and column info once for all
     * objects. Objects already in the cache are skipped entirely, and objects already managed by
     * this file are only recorded with their key. Every other object is created by id as in the
     * single insert, including the duplicate-id exception, which ends the batch after the earlier
     * objects have been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(InternalBanner.class);
        long tableNativePtr = table.getNativePtr();
        InternalBannerColumnInfo columnInfo = (InternalBannerColumnInfo) realm.getSchema().getColumnInfo(InternalBanner.class);
        long pkColumnKey = columnInfo.idColKey;
        InternalBanner object = null;
        while (objects.hasNext()) {
            object = (InternalBanner) objects.next();
            // Checking the cache first means a source object that occurs twice in the iterator is
            // written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // The existing row key is recorded so later cache checks skip this object,
                        // and no column is rewritten.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                se_elderel_android_domain_InternalBannerRealmProxyInterface objectProxy = (se_elderel_android_domain_InternalBannerRealmProxyInterface)object;
                String primaryKey = objectProxy.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKey == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKey);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A row with the id is created first; the column writes that follow fill in
                    // only the non-null values.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKey);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKey);
                }
                cache.put(object, rowIndex);
                String realmGet$linkType = objectProxy.realmGet$linkType();
                if (realmGet$linkType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.linkTypeColKey, rowIndex, realmGet$linkType, false);
                }
                String realmGet$httpLink = objectProxy.realmGet$httpLink();
                if (realmGet$httpLink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.httpLinkColKey, rowIndex, realmGet$httpLink, false);
                }
                String realmGet$imageUrl = objectProxy.realmGet$imageUrl();
                if (realmGet$imageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, realmGet$imageUrl, false);
                }
                String realmGet$androidLink = objectProxy.realmGet$androidLink();
                if (realmGet$androidLink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.androidLinkColKey, rowIndex, realmGet$androidLink, false);
                }
                String realmGet$title = objectProxy.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
                }
                String realmGet$bottomText = objectProxy.realmGet$bottomText();
                if (realmGet$bottomText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bottomTextColKey, rowIndex, realmGet$bottomText, false);
                }
                String realmGet$bottomTextColor = objectProxy.realmGet$bottomTextColor();
                if (realmGet$bottomTextColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bottomTextColorColKey, rowIndex, realmGet$bottomTextColor, false);
                }
                String realmGet$buttonText = objectProxy.realmGet$buttonText();
                if (realmGet$buttonText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.buttonTextColKey, rowIndex, realmGet$buttonText, false);
                }
                String realmGet$buttonTextColor = objectProxy.realmGet$buttonTextColor();
                if (realmGet$buttonTextColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.buttonTextColorColKey, rowIndex, realmGet$buttonTextColor, false);
                }
                String realmGet$buttonBackgroundColor = objectProxy.realmGet$buttonBackgroundColor();
                if (realmGet$buttonBackgroundColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.buttonBackgroundColorColKey, rowIndex, realmGet$buttonBackgroundColor, false);
                }
                String realmGet$logoImageUrl = objectProxy.realmGet$logoImageUrl();
                if (realmGet$logoImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.logoImageUrlColKey, rowIndex, realmGet$logoImageUrl, false);
                }
                String realmGet$videoUrl = objectProxy.realmGet$videoUrl();
                if (realmGet$videoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoUrlColKey, rowIndex, realmGet$videoUrl, false);
                }
            }
        }
    }

    /**
     * Like insert, except that an existing id is reused instead of rejected and every column is
     * written, with nativeSetNull for null values. Example: a row b1 holding title "Sale", written
     * again from an object with id b1 and a null title, ends with a null title, while insert would
     * have thrown on the duplicate id.
     */
    public static long insertOrUpdate(Realm realm, InternalBanner object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already managed by this file only yields its key; none of its columns are
            // rewritten here.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(InternalBanner.class);
        long tableNativePtr = table.getNativePtr();
        InternalBannerColumnInfo columnInfo = (InternalBannerColumnInfo) realm.getSchema().getColumnInfo(InternalBanner.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        se_elderel_android_domain_InternalBannerRealmProxyInterface objectProxy = (se_elderel_android_domain_InternalBannerRealmProxyInterface) object;
        String primaryKeyValue = objectProxy.realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing id creates a row; a found row is overwritten in place, keeping its object
        // key.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$linkType = objectProxy.realmGet$linkType();
        if (realmGet$linkType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkTypeColKey, rowIndex, realmGet$linkType, false);
        } else {
            // Writing null explicitly is what clears a value left from the row's earlier state;
            // insert can skip nulls because its row is always newly created.
            Table.nativeSetNull(tableNativePtr, columnInfo.linkTypeColKey, rowIndex, false);
        }
        String realmGet$httpLink = objectProxy.realmGet$httpLink();
        if (realmGet$httpLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.httpLinkColKey, rowIndex, realmGet$httpLink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.httpLinkColKey, rowIndex, false);
        }
        String realmGet$imageUrl = objectProxy.realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, realmGet$imageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, false);
        }
        String realmGet$androidLink = objectProxy.realmGet$androidLink();
        if (realmGet$androidLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.androidLinkColKey, rowIndex, realmGet$androidLink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.androidLinkColKey, rowIndex, false);
        }
        String realmGet$title = objectProxy.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }
        String realmGet$bottomText = objectProxy.realmGet$bottomText();
        if (realmGet$bottomText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bottomTextColKey, rowIndex, realmGet$bottomText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bottomTextColKey, rowIndex, false);
        }
        String realmGet$bottomTextColor = objectProxy.realmGet$bottomTextColor();
        if (realmGet$bottomTextColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bottomTextColorColKey, rowIndex, realmGet$bottomTextColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bottomTextColorColKey, rowIndex, false);
        }
        String realmGet$buttonText = objectProxy.realmGet$buttonText();
        if (realmGet$buttonText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.buttonTextColKey, rowIndex, realmGet$buttonText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.buttonTextColKey, rowIndex, false);
        }
        String realmGet$buttonTextColor = objectProxy.realmGet$buttonTextColor();
        if (realmGet$buttonTextColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.buttonTextColorColKey, rowIndex, realmGet$buttonTextColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.buttonTextColorColKey, rowIndex, false);
        }
        String realmGet$buttonBackgroundColor = objectProxy.realmGet$buttonBackgroundColor();
        if (realmGet$buttonBackgroundColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.buttonBackgroundColorColKey, rowIndex, realmGet$buttonBackgroundColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.buttonBackgroundColorColKey, rowIndex, false);
        }
        String realmGet$logoImageUrl = objectProxy.realmGet$logoImageUrl();
        if (realmGet$logoImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoImageUrlColKey, rowIndex, realmGet$logoImageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.logoImageUrlColKey, rowIndex, false);
        }
        String realmGet$videoUrl = objectProxy.realmGet$videoUrl();
        if (realmGet$videoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoUrlColKey, rowIndex, realmGet$videoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.videoUrlColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same one-time setup as the batch insert. Objects whose
     * ids already exist are overwritten column by column, and a source object repeated in the
     * iterator is written once because of the cache check.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(InternalBanner.class);
        long tableNativePtr = table.getNativePtr();
        InternalBannerColumnInfo columnInfo = (InternalBannerColumnInfo) realm.getSchema().getColumnInfo(InternalBanner.class);
        long pkColumnKey = columnInfo.idColKey;
        InternalBanner object = null;
        while (objects.hasNext()) {
            object = (InternalBanner) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Already managed by this file: only the key is recorded, and no column is
                        // rewritten.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                se_elderel_android_domain_InternalBannerRealmProxyInterface objectProxy = (se_elderel_android_domain_InternalBannerRealmProxyInterface)object;
                String primaryKey = objectProxy.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKey == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKey);
                }
                // Two different objects in one batch that share an id resolve to the same row, and
                // the values of the later one remain.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKey);
                }
                cache.put(object, rowIndex);
                String realmGet$linkType = objectProxy.realmGet$linkType();
                if (realmGet$linkType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.linkTypeColKey, rowIndex, realmGet$linkType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.linkTypeColKey, rowIndex, false);
                }
                String realmGet$httpLink = objectProxy.realmGet$httpLink();
                if (realmGet$httpLink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.httpLinkColKey, rowIndex, realmGet$httpLink, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.httpLinkColKey, rowIndex, false);
                }
                String realmGet$imageUrl = objectProxy.realmGet$imageUrl();
                if (realmGet$imageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, realmGet$imageUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, false);
                }
                String realmGet$androidLink = objectProxy.realmGet$androidLink();
                if (realmGet$androidLink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.androidLinkColKey, rowIndex, realmGet$androidLink, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.androidLinkColKey, rowIndex, false);
                }
                String realmGet$title = objectProxy.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
                }
                String realmGet$bottomText = objectProxy.realmGet$bottomText();
                if (realmGet$bottomText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bottomTextColKey, rowIndex, realmGet$bottomText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bottomTextColKey, rowIndex, false);
                }
                String realmGet$bottomTextColor = objectProxy.realmGet$bottomTextColor();
                if (realmGet$bottomTextColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bottomTextColorColKey, rowIndex, realmGet$bottomTextColor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bottomTextColorColKey, rowIndex, false);
                }
                String realmGet$buttonText = objectProxy.realmGet$buttonText();
                if (realmGet$buttonText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.buttonTextColKey, rowIndex, realmGet$buttonText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.buttonTextColKey, rowIndex, false);
                }
                String realmGet$buttonTextColor = objectProxy.realmGet$buttonTextColor();
                if (realmGet$buttonTextColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.buttonTextColorColKey, rowIndex, realmGet$buttonTextColor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.buttonTextColorColKey, rowIndex, false);
                }
                String realmGet$buttonBackgroundColor = objectProxy.realmGet$buttonBackgroundColor();
                if (realmGet$buttonBackgroundColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.buttonBackgroundColorColKey, rowIndex, realmGet$buttonBackgroundColor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.buttonBackgroundColorColKey, rowIndex, false);
                }
                String realmGet$logoImageUrl = objectProxy.realmGet$logoImageUrl();
                if (realmGet$logoImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.logoImageUrlColKey, rowIndex, realmGet$logoImageUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.logoImageUrlColKey, rowIndex, false);
                }
                String realmGet$videoUrl = objectProxy.realmGet$videoUrl();
                if (realmGet$videoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoUrlColKey, rowIndex, realmGet$videoUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.videoUrlColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged InternalBanner holding the managed object's current values. It returns
     * null for a null input or once currentDepth exceeds maxDepth; for example, with maxDepth 0
     * the top object at depth 0 is copied, while a call at depth 1 returns null. The cache maps
     * each managed object to its copy and the shallowest depth at which it was reached.
     */
    public static InternalBanner createDetachedCopy(InternalBanner realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        InternalBanner unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new InternalBanner();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at the same or a deeper level: the earlier copy already holds
                // everything this call would produce.
                return (InternalBanner)cachedObject.object;
            }
            // Reached at a shallower depth than before: the same copy is refilled and its recorded
            // depth lowered, so a later visit at depth 2 after one at depth 1 returns early.
            unmanagedObject = (InternalBanner)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        se_elderel_android_domain_InternalBannerRealmProxyInterface unmanagedCopy = (se_elderel_android_domain_InternalBannerRealmProxyInterface) unmanagedObject;
        se_elderel_android_domain_InternalBannerRealmProxyInterface realmSource = (se_elderel_android_domain_InternalBannerRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // All thirteen values, id included, are set on the unmanaged copy. That copy is a plain
        // InternalBanner rather than a proxy, so the id restriction in this class's realmSet$id is
        // not involved; each read from the source validates its Realm.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$linkType(realmSource.realmGet$linkType());
        unmanagedCopy.realmSet$httpLink(realmSource.realmGet$httpLink());
        unmanagedCopy.realmSet$imageUrl(realmSource.realmGet$imageUrl());
        unmanagedCopy.realmSet$androidLink(realmSource.realmGet$androidLink());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$bottomText(realmSource.realmGet$bottomText());
        unmanagedCopy.realmSet$bottomTextColor(realmSource.realmGet$bottomTextColor());
        unmanagedCopy.realmSet$buttonText(realmSource.realmGet$buttonText());
        unmanagedCopy.realmSet$buttonTextColor(realmSource.realmGet$buttonTextColor());
        unmanagedCopy.realmSet$buttonBackgroundColor(realmSource.realmGet$buttonBackgroundColor());
        unmanagedCopy.realmSet$logoImageUrl(realmSource.realmGet$logoImageUrl());
        unmanagedCopy.realmSet$videoUrl(realmSource.realmGet$videoUrl());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing managed row with the source's values, id included,
     * through one builder call. The id written is the one copyOrUpdate used to find this row, so
     * the row keeps its key. Returns the managed proxy it was given, not the source.
     */
    static InternalBanner update(Realm realm, InternalBannerColumnInfo columnInfo, InternalBanner realmObject, InternalBanner newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        se_elderel_android_domain_InternalBannerRealmProxyInterface realmObjectTarget = (se_elderel_android_domain_InternalBannerRealmProxyInterface) realmObject;
        se_elderel_android_domain_InternalBannerRealmProxyInterface realmObjectSource = (se_elderel_android_domain_InternalBannerRealmProxyInterface) newObject;
        Table table = realm.getTable(InternalBanner.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Every column is added, including nulls, so values missing from the source clear the
        // stored ones rather than being kept.
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.linkTypeColKey, realmObjectSource.realmGet$linkType());
        builder.addString(columnInfo.httpLinkColKey, realmObjectSource.realmGet$httpLink());
        builder.addString(columnInfo.imageUrlColKey, realmObjectSource.realmGet$imageUrl());
        builder.addString(columnInfo.androidLinkColKey, realmObjectSource.realmGet$androidLink());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.bottomTextColKey, realmObjectSource.realmGet$bottomText());
        builder.addString(columnInfo.bottomTextColorColKey, realmObjectSource.realmGet$bottomTextColor());
        builder.addString(columnInfo.buttonTextColKey, realmObjectSource.realmGet$buttonText());
        builder.addString(columnInfo.buttonTextColorColKey, realmObjectSource.realmGet$buttonTextColor());
        builder.addString(columnInfo.buttonBackgroundColorColKey, realmObjectSource.realmGet$buttonBackgroundColor());
        builder.addString(columnInfo.logoImageUrlColKey, realmObjectSource.realmGet$logoImageUrl());
        builder.addString(columnInfo.videoUrlColKey, realmObjectSource.realmGet$videoUrl());
        // Writes the collected values into the existing row that holds this id, under the flags
        // passed to the builder.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Produces one line such as InternalBanner = proxy[{id:b1},{linkType:null},...] with all
     * thirteen fields in schema order, printing a null value as the text null. An invalid object,
     * such as one whose row was deleted, prints Invalid object instead of throwing from a getter.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("InternalBanner = proxy[");
        stringBuilder.append("{id:");
        // Each getter runs twice per field, once for the null test and once to append, so each
        // field costs two validated row reads.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{linkType:");
        stringBuilder.append(realmGet$linkType() != null ? realmGet$linkType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{httpLink:");
        stringBuilder.append(realmGet$httpLink() != null ? realmGet$httpLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageUrl:");
        stringBuilder.append(realmGet$imageUrl() != null ? realmGet$imageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{androidLink:");
        stringBuilder.append(realmGet$androidLink() != null ? realmGet$androidLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bottomText:");
        stringBuilder.append(realmGet$bottomText() != null ? realmGet$bottomText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bottomTextColor:");
        stringBuilder.append(realmGet$bottomTextColor() != null ? realmGet$bottomTextColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buttonText:");
        stringBuilder.append(realmGet$buttonText() != null ? realmGet$buttonText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buttonTextColor:");
        stringBuilder.append(realmGet$buttonTextColor() != null ? realmGet$buttonTextColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buttonBackgroundColor:");
        stringBuilder.append(realmGet$buttonBackgroundColor() != null ? realmGet$buttonBackgroundColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logoImageUrl:");
        stringBuilder.append(realmGet$logoImageUrl() != null ? realmGet$logoImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoUrl:");
        stringBuilder.append(realmGet$videoUrl() != null ? realmGet$videoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the injected state; it is null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes row identity, not field values: the Realm file path, the table name and the object
     * key. For example, key 0x100000002 folds through rowIndex ^ (rowIndex >>> 32) into
     * 0x100000003, and the int cast keeps 3. All three inputs are among what equals compares, so
     * equal proxies always hash alike, and editing fields leaves the hash unchanged.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point to the same object key in the same table of the same
     * Realm file, and their Realms agree on being frozen and on version. Field values are not
     * compared, so two rows with identical contents but different keys are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an unmanaged InternalBanner never equals a proxy, whatever
        // its values.
        if (o == null || getClass() != o.getClass()) return false;
        io.realm.se_elderel_android_domain_InternalBannerRealmProxy aInternalBanner = (io.realm.se_elderel_android_domain_InternalBannerRealmProxy)o;

        BaseRealm otherRealm = aInternalBanner.proxyState.getRealm$realm();
        BaseRealm realm = proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Version IDs must match exactly, so the same row seen through a live Realm and through a
        // frozen Realm at another version, or through two Realms at different versions, compares
        // unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aInternalBanner.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // Object keys are compared last; with the file, table and version already equal, equal
        // keys mean the same object.
        if (proxyState.getRow$realm().getObjectKey() != aInternalBanner.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * A compile-time constant, so reading it is inlined and does not run this class's static
     * initializer, which builds the expected schema.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "InternalBanner";
    }
}

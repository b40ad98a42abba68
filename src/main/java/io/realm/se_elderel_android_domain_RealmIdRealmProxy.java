/*
 * Backs the RealmId model with a Realm row that holds one non-nullable integer id column. The
 * nested column-info class resolves that column's key from the schema. The static helpers build
 * the expected schema, parse JSON, copy or insert objects into a Realm, and make unmanaged
 * detached copies. newProxyInstance fills a thread-local context that realm$injectObjectContext
 * reads to bind a new proxy to its realm and row. Getters and setters then read and write that row
 * directly, after checking that the realm is still valid.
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

import se.elderel.android.domain.RealmId;

/**
 * Subclasses the model so a managed instance can stand wherever a RealmId is expected, while id
 * reads and writes go to the bound row instead of the inherited field.
 */
public class se_elderel_android_domain_RealmIdRealmProxy extends RealmId
        implements RealmObjectProxy, se_elderel_android_domain_RealmIdRealmProxyInterface {

    /**
     * Holds the key the proxy uses to address the id column. copy(src, dst) is the one place that
     * moves that key between instances.
     */
    static final class RealmIdColumnInfo extends ColumnInfo {
        /**
         * Resolved from the schema info passed to the constructor, not a fixed index, so accessors
         * must always go through it.
         */
        long idColKey;

        RealmIdColumnInfo(OsSchemaInfo schemaInfo) {
            // One column is tracked, matching the single addColumnDetails call below.
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmId");
            this.idColKey = this.addColumnDetails("id", "id", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). It hands the key transfer to copy(src, this) so both paths stay
         * in step.
         */
        RealmIdColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmIdColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be RealmIdColumnInfo; any other ColumnInfo type throws
            // ClassCastException.
            final RealmIdColumnInfo src = (RealmIdColumnInfo) rawSrc;
            final RealmIdColumnInfo dst = (RealmIdColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class initializes and returned as the same instance by every
     * getExpectedObjectSchemaInfo call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the RealmId table as not embedded, sized for one persisted property and no
        // computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "RealmId", false, 1, 0);
        // The flags mark id as neither primary key nor indexed, and as required, which matches the
        // JSON parsers rejecting null for id.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor dereferences
     * them, so a proxy built without a context fails on first use.
     */
    private RealmIdColumnInfo columnInfo;
    private ProxyState<RealmId> proxyState;

    se_elderel_android_domain_RealmIdRealmProxy() {
        // proxyState must already be set by realm$injectObjectContext, or this line throws
        // NullPointerException. Once construction is marked finished, realmSet$id writes straight
        // to the row.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early means a second injection cannot rebind an already bound proxy to
        // whatever context is current.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that newProxyInstance filled just before constructing.
        // Injection must therefore happen on that thread and before objectContext.clear().
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmIdColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmId>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copies the accept-default flag so realmSet$id can decide whether writes made during
        // construction reach the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$id() {
        // Throws if the owning realm is closed or used from another thread, before the native row
        // is touched.
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long and the cast keeps only the low 32 bits. For example, a stored
        // 2147483648 would read back as -2147483648.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    public void realmSet$id(int value) {
        // Writes made during construction come from field initializers. They are dropped unless
        // the context accepts defaults, and newProxyInstance turns that off, so binding a proxy
        // never overwrites existing row data.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Written through the table with the default flag set, so the value counts as a
            // default rather than a user change.
            row.getTable().setLong(columnInfo.idColKey, row.getObjectKey(), value, true);
            return;
        }

        // After construction, the realm is validated first, so setting a value on a closed realm
        // throws instead of writing.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idColKey, value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the schema of an open realm. The result carries the column key every getter and
     * setter relies on.
     */
    public static RealmIdColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmIdColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "RealmId";
    }

    @SuppressWarnings("cast")
    public static RealmId createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The true flag accepts model defaults for the new row, and the empty list excludes no
        // fields.
        RealmId obj = realm.createObjectInternal(RealmId.class, true, excludeFields);
        final se_elderel_android_domain_RealmIdRealmProxyInterface objProxy = (se_elderel_android_domain_RealmIdRealmProxyInterface) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as an int.
                objProxy.realmSet$id((int) json.getInt("id"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static RealmId createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Parses into an unmanaged object first, so nothing touches the realm until the whole JSON
        // object has been read.
        final RealmId obj = new RealmId();
        final se_elderel_android_domain_RealmIdRealmProxyInterface objProxy = (se_elderel_android_domain_RealmIdRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                // Consumes the null token before throwing, so the reader is positioned after the
                // value.
                reader.skipValue();
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped, so extra fields in the stream are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The row is only created here, through copyToRealm.
        return realm.copyToRealm(obj);
    }

    /**
     * Sets the context, lets the constructor read it through injection, then clears it so a later
     * construction on this thread cannot pick up the same row.
     */
    static se_elderel_android_domain_RealmIdRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmId.class), false, Collections.<String> emptyList());
        se_elderel_android_domain_RealmIdRealmProxy obj = new se_elderel_android_domain_RealmIdRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static RealmId copyOrUpdate(Realm realm, RealmIdColumnInfo columnInfo, RealmId object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A live proxy from a realm on another thread is refused outright.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A proxy that already lives in this same realm file is returned as it is, with no
                // copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their copies within one operation, so the same instance
        // met twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmId) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes a new row even when update is true, since RealmId has no primary key to match. It
     * then binds a proxy to that row and records it in the cache.
     */
    public static RealmId copy(Realm realm, RealmIdColumnInfo columnInfo, RealmId newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmId) cachedRealmObject;
        }

        se_elderel_android_domain_RealmIdRealmProxyInterface realmObjectSource = (se_elderel_android_domain_RealmIdRealmProxyInterface) newObject;

        Table table = realm.getTable(RealmId.class);
        // Collects the values and creates the row in one native step, applying the import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        se_elderel_android_domain_RealmIdRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns the object key of the row used. A proxy already in this realm gets its existing key;
     * anything else gets a fresh row with its id copied. Unlike the iterator form, this method
     * does not check the cache first.
     */
    public static long insert(Realm realm, RealmId object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmId.class);
        long tableNativePtr = table.getNativePtr();
        RealmIdColumnInfo columnInfo = (RealmIdColumnInfo) realm.getSchema().getColumnInfo(RealmId.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        int realmGet$id = ((se_elderel_android_domain_RealmIdRealmProxyInterface) object).realmGet$id();
        // The final false marks this as a real value, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmId.class);
        long tableNativePtr = table.getNativePtr();
        RealmIdColumnInfo columnInfo = (RealmIdColumnInfo) realm.getSchema().getColumnInfo(RealmId.class);
        RealmModel object = null;
        while (objects.hasNext()) {
            // Every element must be a RealmId; anything else throws ClassCastException.
            object = (RealmId) objects.next();
            // Objects already in the cache are skipped, so an instance repeated in the iterator
            // gets only one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                int realmGet$id = ((se_elderel_android_domain_RealmIdRealmProxyInterface) object).realmGet$id();
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            }
        }
    }

    /**
     * Same body as insert. With no primary key there is no existing row to find, so each unmanaged
     * object still gets a new row.
     */
    public static long insertOrUpdate(Realm realm, RealmId object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmId.class);
        long tableNativePtr = table.getNativePtr();
        RealmIdColumnInfo columnInfo = (RealmIdColumnInfo) realm.getSchema().getColumnInfo(RealmId.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        int realmGet$id = ((se_elderel_android_domain_RealmIdRealmProxyInterface) object).realmGet$id();
        Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        return rowIndex;
    }

    /**
     * Same as the iterator form of insert, for the same reason.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmId.class);
        long tableNativePtr = table.getNativePtr();
        RealmIdColumnInfo columnInfo = (RealmIdColumnInfo) realm.getSchema().getColumnInfo(RealmId.class);
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmId) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                int realmGet$id = ((se_elderel_android_domain_RealmIdRealmProxyInterface) object).realmGet$id();
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            }
        }
    }

    /**
     * Returns an unmanaged copy, or null when realmObject is null or currentDepth exceeds
     * maxDepth. For example, with maxDepth 0 an object is copied at depth 0, but null is returned
     * at depth 1.
     */
    public static RealmId createDetachedCopy(RealmId realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmId unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmId();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cache
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmId)cachedObject.object;
            }
            unmanagedObject = (RealmId)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        se_elderel_android_domain_RealmIdRealmProxyInterface unmanagedCopy = (se_elderel_android_domain_RealmIdRealmProxyInterface) unmanagedObject;
        se_elderel_android_domain_RealmIdRealmProxyInterface realmSource = (se_elderel_android_domain_RealmIdRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // id is the only field copied. It is an int, so no nested depth handling is needed.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object is one whose row was deleted or whose realm was closed. Otherwise the
        // output looks like RealmId = proxy[{id:5}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmId = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static final class ClassNameHelper {
        /**
         * Matches the table name used by the schema builder and by the column lookup.
         */
        public static final String INTERNAL_CLASS_NAME = "RealmId";
    }
}

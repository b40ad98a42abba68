// Stands in for Realm (io.realm): its native library is built for Android devices only and can't load under
// Robolectric. This Realm keeps the stored objects of each class in memory, one store per configuration path,
// and offers only what the app calls. The stored objects are the app's own model instances: queries return
// them, so changes made to them in a transaction are what the next query sees; copyFromRealm detaches copies.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nothing here ties an instance or a stored object to a thread, and stored objects are plain model
 * instances whose setters work outside a transaction; Realm throws IllegalStateException in both
 * cases.
 */
public class Realm {

    /**
     * The objects of one configuration, per model class. One writer at a time holds writeLock; version
     * changes with every write so that results know when to query again.
     */
    static final class Store {
        final Map<Class<?>, List<RealmObject>> objects = new HashMap<>();
        final ReentrantLock writeLock = new ReentrantLock();
        volatile int version;

        synchronized List<RealmObject> snapshot(Class<?> clazz) {
            List<RealmObject> list = objects.get(clazz);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }

        synchronized void add(RealmObject object) {
            objects.computeIfAbsent(object.getClass(), key -> new ArrayList<>()).add(object);
            object.store = this;
            version++;
        }
    }

    private static final Map<String, Store> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    // Like Realm, each thread gets one instance per configuration, counted by getDefaultInstance and close.
    private static final ThreadLocal<Map<String, Realm>> INSTANCES = ThreadLocal.withInitial(HashMap::new);
    static File directory;
    private static RealmConfiguration defaultConfiguration;

    final Store store;
    private final String path;
    private int references;

    private Realm(RealmConfiguration configuration) {
        path = configuration.path;
        synchronized (STORES) {
            store = STORES.computeIfAbsent(path, key -> new Store());
        }
    }

    public static void init(Context context) {
        directory = context.getFilesDir();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("Call Realm.init(Context) before calling this method.");
        }
        Realm realm = INSTANCES.get().computeIfAbsent(configuration.path, key -> new Realm(configuration));
        realm.references++;
        return realm;
    }

    /**
     * The instance closes when every getDefaultInstance of this thread is matched by a close; a write
     * transaction still open then ends, keeping what was written.
     */
    public void close() {
        if (references > 0 && --references == 0) {
            INSTANCES.get().remove(path, this);
            if (store.writeLock.isHeldByCurrentThread()) {
                store.writeLock.unlock();
            }
        }
    }

    private void checkOpen() {
        if (references == 0) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    private void checkInTransaction() {
        if (!store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public void beginTransaction() {
        checkOpen();
        if (store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + path);
        }
        store.writeLock.lock();
    }

    public void commitTransaction() {
        checkInTransaction();
        store.version++;
        store.writeLock.unlock();
    }

    public boolean isInTransaction() {
        return store.writeLock.isHeldByCurrentThread();
    }

    /**
     * Ends the write transaction. Unlike Realm, what was written in it stays, as it does when close ends one.
     */
    public void cancelTransaction() {
        checkInTransaction();
        store.version++;
        store.writeLock.unlock();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void delete(Class<? extends RealmObject> clazz) {
        deleteObjects(store.snapshot(clazz));
    }

    /**
     * Removes the objects from the store and, as Realm does with links to deleted rows, from every stored
     * list and object field that points to them.
     */
    void deleteObjects(Collection<? extends RealmObject> objects) {
        checkInTransaction();
        Set<Object> deleted = Collections.newSetFromMap(new IdentityHashMap<>());
        deleted.addAll(objects);
        synchronized (store) {
            for (List<RealmObject> list : store.objects.values()) {
                list.removeIf(deleted::contains);
                for (RealmObject object : list) {
                    for (Field field : fields(object.getClass())) {
                        Object value = get(field, object);
                        if (value instanceof RealmList) {
                            ((RealmList<?>) value).removeIf(deleted::contains);
                        } else if (deleted.contains(value)) {
                            set(field, object, null);
                        }
                    }
                }
            }
            store.version++;
        }
        for (RealmObject object : objects) {
            object.store = null;
            object.deleted = true;
        }
    }

    /**
     * Stores a copy of the object and of the objects it holds; an object whose primary key is already stored
     * updates the stored one instead. Returns the stored object.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        if (primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return copy(object, new IdentityHashMap<>(), true);
    }

    /**
     * This copies any object, unmanaged or deleted ones included; Realm throws
     * IllegalArgumentException when asked to copy an object it does not manage or one that is no
     * longer valid.
     */
    public <E extends RealmObject> E copyFromRealm(E object) {
        return copy(object, new IdentityHashMap<>(), false);
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        Map<Object, Object> copies = new IdentityHashMap<>();
        List<E> list = new ArrayList<>();
        for (E object : objects) {
            list.add(copy(object, copies, false));
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E copy(E source, Map<Object, Object> copies, boolean toStore) {
        if (toStore && source.store == store) {
            return source;
        }
        Object done = copies.get(source);
        if (done != null) {
            return (E) done;
        }
        Class<?> clazz = source.getClass();
        Field key = toStore ? primaryKey(clazz) : null;
        E target = key == null ? null : (E) find(clazz, key, get(key, source));
        boolean created = target == null;
        if (created) {
            target = (E) newInstance(clazz);
        }
        copies.put(source, target);
        for (Field field : fields(clazz)) {
            Object value = get(field, source);
            if (value instanceof RealmObject) {
                value = copy((RealmObject) value, copies, toStore);
            } else if (value instanceof Date) {
                value = new Date(((Date) value).getTime());
            } else if (RealmList.class.isAssignableFrom(field.getType())) {
                List<Object> items = new ArrayList<>();
                if (value != null) {
                    for (Object item : (List<?>) value) {
                        items.add(item instanceof RealmObject ? copy((RealmObject) item, copies, toStore) : item);
                    }
                }
                RealmList<Object> list = toStore ? ownedList(target, field) : new RealmList<>();
                list.clear();
                list.addAll(items);
                value = list;
            }
            set(field, target, value);
        }
        if (created && toStore) {
            store.add(target);
        }
        return target;
    }

    /**
     * A stored object's list is never null, and stays the same list across updates.
     */
    @SuppressWarnings("unchecked")
    private static RealmList<Object> ownedList(RealmObject object, Field field) {
        RealmList<Object> list = (RealmList<Object>) get(field, object);
        if (list == null || list.owner != object) {
            list = new RealmList<>();
            list.owner = object;
            set(field, object, list);
        }
        return list;
    }

    public <E extends RealmObject> void createOrUpdateAllFromJson(Class<E> clazz, JSONArray json) {
        try {
            for (int i = 0; i < json.length(); i++) {
                fromJson(clazz, json.getJSONObject(i), true);
            }
        } catch (JSONException e) {
            throw new RealmException("Could not map JSON", e);
        }
    }

    public <E extends RealmObject> E createOrUpdateObjectFromJson(Class<E> clazz, JSONObject json) {
        try {
            return fromJson(clazz, json, true);
        } catch (JSONException e) {
            throw new RealmException("Could not map JSON", e);
        }
    }

    /**
     * JSON keys name the fields; keys without a field are skipped. An object whose primary key is stored gets
     * only the fields the JSON has; a new one keeps its constructor's values for the others.
     */
    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E fromJson(Class<E> clazz, JSONObject json, boolean update) throws JSONException {
        checkInTransaction();
        Field key = primaryKey(clazz);
        if (key == null && update) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
        E target = null;
        if (key != null) {
            if (!json.has(key.getName())) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '" + key.getName() + "'.");
            }
            target = (E) find(clazz, key, jsonValue(json, key.getName(), key.getType()));
        }
        boolean created = target == null;
        if (created) {
            target = (E) newInstance(clazz);
        }
        for (Field field : fields(clazz)) {
            String name = field.getName();
            if (RealmList.class.isAssignableFrom(field.getType())) {
                RealmList<Object> list = ownedList(target, field);
                if (json.has(name)) {
                    Class<?> itemType = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                    JSONArray array = json.isNull(name) ? new JSONArray() : json.getJSONArray(name);
                    list.clear();
                    for (int i = 0; i < array.length(); i++) {
                        list.add(jsonValue(new JSONObject().put(name, array.get(i)), name, itemType));
                    }
                }
            } else if (json.has(name)) {
                set(field, target, jsonValue(json, name, field.getType()));
            }
        }
        if (created) {
            store.add(target);
        }
        return target;
    }

    @SuppressWarnings("unchecked")
    private Object jsonValue(JSONObject json, String name, Class<?> type) throws JSONException {
        if (json.isNull(name)) {
            return null;
        } else if (type == int.class || type == Integer.class) {
            return json.getInt(name);
        } else if (type == long.class || type == Long.class) {
            return json.getLong(name);
        } else if (type == boolean.class || type == Boolean.class) {
            return json.getBoolean(name);
        } else if (type == double.class || type == Double.class) {
            return json.getDouble(name);
        } else if (type == float.class || type == Float.class) {
            return (float) json.getDouble(name);
        } else if (type == String.class) {
            return json.getString(name);
        } else if (type == Date.class) {
            return new Date(json.getLong(name));
        } else if (RealmObject.class.isAssignableFrom(type)) {
            return fromJson((Class<RealmObject>) type, json.getJSONObject(name), false);
        }
        return json.get(name);
    }

    private RealmObject find(Class<?> clazz, Field key, Object value) {
        for (RealmObject object : store.snapshot(clazz)) {
            if (Objects.equals(get(key, object), value)) {
                return object;
            }
        }
        return null;
    }

    private static RealmObject newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmObject) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    /**
     * The persisted fields: every instance field of the model class that is neither static nor transient.
     */
    static List<Field> fields(Class<?> clazz) {
        // A field annotated @Ignore still counts as persisted here and can be queried, whereas
        // Realm neither stores nor queries it.
        return FIELDS.computeIfAbsent(clazz, key -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> type = key; type != RealmObject.class && type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !field.isSynthetic()) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            return fields;
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in class " + clazz.getSimpleName());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException(field.getName(), e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException(field.getName(), e);
        }
    }
}

// Stands in for Realm's RealmQuery (io.realm, whose native library loads on Android devices only, not under
// Robolectric): conditions on the stored objects' fields, read by reflection. A field name may go through
// object and list fields ("subCategories.id"); a list matches when any of its items does.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {

    final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private String sortField;
    private Sort sortOrder;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /**
     * An unknown field name throws only when a stored object is tested, so a query on a class with
     * nothing stored never throws; Realm checks the name when the condition is added.
     */
    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        String[] path = fieldName.split("\\.");
        conditions.add(object -> {
            List<Object> values = new ArrayList<>();
            collect(object, path, 0, values);
            return values.stream().anyMatch(test);
        });
        return this;
    }

    private static void collect(Object object, String[] path, int index, List<Object> values) {
        Object value = Realm.get(Realm.field(object.getClass(), path[index]), object);
        if (index == path.length - 1) {
            values.add(value);
        } else if (value instanceof List) {
            for (Object item : (List<?>) value) {
                collect(item, path, index + 1, values);
            }
        } else if (value != null) {
            collect(value, path, index + 1, values);
        }
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, fieldValue -> value == null ? fieldValue == null : value.equals(fieldValue));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, fieldValue -> value == null ? fieldValue == null
                : fieldValue != null && ((Number) fieldValue).longValue() == value);
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        return where(fieldName, fieldValue -> fieldValue instanceof String ? !((String) fieldValue).isEmpty()
                : fieldValue instanceof Collection && !((Collection<?>) fieldValue).isEmpty());
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    /**
     * The matching stored objects in store order, or sorted by the field (nulls first when ascending).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    List<E> find(String sortField, Sort sortOrder) {
        List<E> matches = new ArrayList<>();
        for (RealmObject object : realm.store.snapshot(clazz)) {
            if (conditions.stream().allMatch(condition -> condition.test(object))) {
                matches.add((E) object);
            }
        }
        if (sortField != null) {
            Comparator<E> comparator = Comparator.comparing(
                    object -> (Comparable) Realm.get(Realm.field(object.getClass(), sortField), object),
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            matches.sort(sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator);
        }
        return matches;
    }

    public long count() {
        return find(null, null).size();
    }

    public E findFirst() {
        List<E> matches = find(sortField, sortOrder);
        return matches.isEmpty() ? null : matches.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, sortField, sortOrder);
    }
}

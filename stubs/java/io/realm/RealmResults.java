// Stands in for Realm's RealmResults (io.realm, whose native library loads on Android devices only, not under
// Robolectric): a read-only list that, like Realm's, follows the store: after a write it runs its query again.
// Iterating walks a snapshot, so deleting while looping skips nothing.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private final String sortField;
    private final Sort sortOrder;
    private List<E> rows;
    private int version;

    RealmResults(RealmQuery<E> query, String sortField, Sort sortOrder) {
        this.query = query;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    private List<E> rows() {
        int current = query.realm.store.version;
        if (rows == null || version != current) {
            rows = query.find(sortField, sortOrder);
            version = current;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(query, fieldName, sortOrder);
    }

    public boolean deleteAllFromRealm() {
        List<E> deleted = rows();
        query.realm.deleteObjects(deleted);
        return !deleted.isEmpty();
    }
}

/*
 * Wraps a single int id as a Realm object so ids can be stored in a RealmList, as SectionCategory
 * does for its partners; equality and hashing go by that id alone.
 */
package se.elderel.android.domain;

import io.realm.RealmObject;

public class RealmId extends RealmObject {

    private int id;

    @SuppressWarnings("UnusedDeclaration")
    public RealmId() {
        id = -1;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RealmId realmId = (RealmId) o;

        return id == realmId.id;
    }

    @Override
    public int hashCode() {
        // 31 * 17 is 527, so id 5 hashes to 532; equal ids always give equal hashes, which keeps
        // hashing consistent with equals.
        return 31 * 17 + id;
    }

    //Json key class area
    public static final class JsonKeys {
        public static final String ID = "id";
    }
}

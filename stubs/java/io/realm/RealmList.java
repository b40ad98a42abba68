// Stands in for Realm's RealmList (io.realm, whose native library loads on Android devices only, not under
// Robolectric): a plain list; one held by a stored object is valid as long as that object is.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    transient RealmObject owner;

    public boolean isValid() {
        return owner == null || owner.isValid();
    }
}

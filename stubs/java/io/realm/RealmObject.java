// Stands in for Realm's RealmObject (io.realm, whose native library loads on Android devices only, not under
// Robolectric): the base of the model classes the in-memory Realm stores.
package io.realm;

public abstract class RealmObject {

    transient Realm.Store store;
    transient boolean deleted;

    /**
     * Unmanaged objects are always valid; a stored object stops being valid once it is deleted.
     */
    public final boolean isValid() {
        // Closing the Realm leaves stored objects valid here, unlike Realm.
        return !deleted;
    }
}

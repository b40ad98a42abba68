// Stands in for Realm's RealmObjectProxy (io.realm, whose native library loads on Android devices only, not
// under Robolectric). The in-memory Realm keeps the model classes themselves, so no object is a proxy.
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}

// Stands in for Realm's RealmException (io.realm, whose native library loads on Android devices only, not
// under Robolectric): thrown when an object can't be built or mapped from JSON.
package io.realm.exceptions;

public class RealmException extends RuntimeException {

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}

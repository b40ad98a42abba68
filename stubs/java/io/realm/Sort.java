// Stands in for Realm's Sort (io.realm, whose native library loads on Android devices only, not under
// Robolectric).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}

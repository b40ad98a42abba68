// Stands in for Realm's RealmMigrationNeededException (io.realm, whose native library loads on Android devices
// only, not under Robolectric). The in-memory Realm keeps no schema on disk, so it never needs a migration.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
}

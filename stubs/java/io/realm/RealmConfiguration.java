// Stands in for Realm's RealmConfiguration (io.realm, whose native library loads on Android devices only, not
// under Robolectric). Its path (the app's files directory, as given to Realm.init, plus the file name) names
// the in-memory store it opens.
package io.realm;

import java.io.File;

public class RealmConfiguration {

    final String path;
    final long schemaVersion;
    final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(String path, long schemaVersion, boolean deleteRealmIfMigrationNeeded) {
        this.path = path;
        this.schemaVersion = schemaVersion;
        this.deleteRealmIfMigrationNeeded = deleteRealmIfMigrationNeeded;
    }

    public static class Builder {

        private long schemaVersion;
        private boolean deleteRealmIfMigrationNeeded;

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            deleteRealmIfMigrationNeeded = true;
            return this;
        }

        /**
         * Only the path is ever read: the store lives in memory, so the schema version and the
         * migration setting change nothing here, unlike Realm.
         */
        public RealmConfiguration build() {
            return new RealmConfiguration(new File(Realm.directory, "default.realm").getPath(), schemaVersion,
                    deleteRealmIfMigrationNeeded);
        }
    }
}

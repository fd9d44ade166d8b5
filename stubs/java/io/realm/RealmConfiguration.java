// Stand-in for Realm (io.realm): names the in-memory store a Realm instance opens.
package io.realm;

public class RealmConfiguration {
    private final String mName;

    private RealmConfiguration(String name) {
        mName = name;
    }

    String getName() {
        return mName;
    }

    public static class Builder {
        private String mName = "default.realm";

        public Builder name(String fileName) {
            // Null or empty names are accepted here; Realm rejects them with
            // IllegalArgumentException.
            mName = fileName;
            return this;
        }

        /** An in-memory store has no schema to migrate. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(mName);
        }
    }
}

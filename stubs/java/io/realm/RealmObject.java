// Stand-in for Realm (io.realm): base of stored beans, knowing the store it sits in.
package io.realm;

public abstract class RealmObject implements RealmModel {
    transient Realm mRealm;

    public final void deleteFromRealm() {
        // An unmanaged object is skipped silently; Realm throws IllegalArgumentException instead.
        if (mRealm != null) {
            mRealm.remove(this);
        }
    }
}

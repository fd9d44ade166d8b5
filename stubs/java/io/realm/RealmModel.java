// Stand-in for Realm (io.realm): marks a class whose objects the store can hold.
package io.realm;

public interface RealmModel {
}

/*
 * Realm entity keyed by the location string, so copyToRealmOrUpdate with an existing location
 * overwrites that row rather than adding one.
 */
package com.r631124414.wde.mvp.model.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SeachLocationBean extends RealmObject {

    @PrimaryKey
    private String location;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

}

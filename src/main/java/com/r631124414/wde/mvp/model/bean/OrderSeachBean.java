package com.r631124414.wde.mvp.model.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Stored in Realm with the content as primary key, so repeating a keyword updates the existing
 * row instead of adding another.
 */
public class OrderSeachBean extends RealmObject {

    @PrimaryKey
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}

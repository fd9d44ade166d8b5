/*
 * Realm entity whose content string is the primary key, so each search keyword is stored at most
 * once.
 */
package com.r631124414.wde.mvp.model.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SeachSatateBean extends RealmObject {

    @PrimaryKey
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}

package com.r631124414.wde.mvp.model.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Stored in Realm with the content as primary key, so inserting the same keyword twice keeps a
 * single row.
 */
public class MerchantSeachBean extends RealmObject {

    @PrimaryKey
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}

/*
 * An id with its cover string, both read-only.
 */
package com.r631124414.wde.mvp.model.bean;

public class SpecialListBean {

    private String id;
    private String cover;

    public String getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }
}

/*
 * A category id paired with its display title, both read-only.
 */
package com.r631124414.wde.mvp.model.bean;

public class NearTitleBean {

    private String category_id;
    private String title;

    public String getCategory_id() {
        return category_id;
    }

    public String getTitle() {
        return title;
    }
}

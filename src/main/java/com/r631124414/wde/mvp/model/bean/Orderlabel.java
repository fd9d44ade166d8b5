/*
 * An id and title pair, both read-only, for one label.
 */
package com.r631124414.wde.mvp.model.bean;

public class Orderlabel {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}

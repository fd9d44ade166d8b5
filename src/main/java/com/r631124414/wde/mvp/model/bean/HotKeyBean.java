/*
 * A single read-only title string, with no id or count.
 */
package com.r631124414.wde.mvp.model.bean;

public class HotKeyBean {

    private String title;

    public String getTitle() {
        return title;
    }
}

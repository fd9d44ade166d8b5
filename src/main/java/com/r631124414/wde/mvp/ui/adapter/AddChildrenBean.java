package com.r631124414.wde.mvp.ui.adapter;

/**
 * One place of a business area or metro line in the area filter; id is sent as near_type.
 */
public class AddChildrenBean {

    /**
     * No setters, so values come only through reflection, such as JSON parsing.
     */
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}

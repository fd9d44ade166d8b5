/*
 * Read-only holder for a version reply: four string fields with getters only, so whatever parsing
 * fills them sets them by reflection.
 */
package com.r631124414.wde.mvp.model.bean;

public class VersionBean {

    private String no;
    private String link;
    private String info;
    private String is_must;

    public String getNo() {
        return no;
    }

    public String getLink() {
        return link;
    }

    public String getInfo() {
        return info;
    }

    public String getIs_must() {
        return is_must;
    }
}

/*
 * An id and username; unlike ReviewBean's technician entries, it keeps the id.
 */
package com.r631124414.wde.mvp.model.bean;

public class TechnicianBean {

    private String id;
    private String username;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }
}

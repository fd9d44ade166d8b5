/*
 * A group with an id, a title, extra text str and its InfoBean list. The items' app-side fields
 * are not filled by this class.
 */
package com.r631124414.wde.mvp.model.bean;

import java.util.List;

public class SpecialBean {

    private String id;
    private String title;
    private String str;
    private List<InfoBean> info;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStr() {
        return str;
    }

    public List<InfoBean> getInfo() {
        return info;
    }
}

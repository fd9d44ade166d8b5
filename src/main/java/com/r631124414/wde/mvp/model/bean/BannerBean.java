package com.r631124414.wde.mvp.model.bean;

/**
 * Type 7 carries a colour "#RRGGBB" in title; type 11 carries a category id in link.
 */
public class BannerBean {

    private String id;
    /**
     * title and link stay strings even when they carry a colour or an id.
     */
    private String title;
    private String cover;
    private String link;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getLink() {
        return link;
    }
}

/*
 * An int image id and a title, both fixed by the constructor, with no setters.
 */
package com.r631124414.wde.mvp.model.bean;

public class MeBean {

    private int imageId;
    private String title;

    public MeBean(int imageId, String title) {
        this.imageId = imageId;
        this.title = title;
    }

    public int getImageId() {
        return imageId;
    }

    public String getTitle() {
        return title;
    }
}

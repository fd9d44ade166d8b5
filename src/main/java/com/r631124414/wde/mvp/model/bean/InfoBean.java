/*
 * Read-only item fields from the data, plus three app-side fields that start as 0, false and null.
 */
package com.r631124414.wde.mvp.model.bean;

/**
 * One item of a {@link SpecialBean}; position, more and special_id are set by the app only.
 */
public class InfoBean {

    private String item_id;
    private String cover;
    private String title;
    /**
     * price is text here, unlike the double prices of some other beans.
     */
    private String price;
    private String nickname;
    private int position;
    /**
     * Defaults to false; only setMore changes it.
     */
    private boolean more;
    private String special_id;

    public String getItem_id() {
        return item_id;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getNickname() {
        return nickname;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public String getSpecial_id() {
        return special_id;
    }

    /**
     * Lets an item hold the id of a group, since no group id is parsed into it.
     */
    public void setSpecial_id(String special_id) {
        this.special_id = special_id;
    }
}

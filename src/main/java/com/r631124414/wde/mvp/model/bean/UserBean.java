/*
 * A read-only user profile. level is an int, so a value that is never set reads as 0, while
 * telephone stays text to keep its digits exact.
 */
package com.r631124414.wde.mvp.model.bean;

public class UserBean {

    private String nickname;
    private String avatar;
    private int level;
    private String telephone;
    private String intro;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getLevel() {
        return level;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getIntro() {
        return intro;
    }
}

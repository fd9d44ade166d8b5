/*
 * An editable profile: each of its five fields has a setter, so values can be changed after
 * parsing, one field at a time.
 */
package com.r631124414.wde.mvp.model.bean;

/**
 * sex is the label "男", "女" or "未知".
 */
public class UserInfoBean {

    private String nickname;
    private String avatar;
    /**
     * telephone is text, which keeps leading zeros and symbols.
     */
    private String telephone;
    private String intro;
    /**
     * sex keeps the label itself rather than a code, so comparisons must use the exact label text.
     */
    private String sex;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}

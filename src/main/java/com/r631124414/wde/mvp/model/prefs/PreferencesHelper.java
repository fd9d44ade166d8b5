/*
 * Declares the stored-value contract: a put and get pair for nickname, avatar, intro, sex, level,
 * image path, phone, cookie and the first-open flag, where each put replaces what its get returns.
 */
package com.r631124414.wde.mvp.model.prefs;

public interface PreferencesHelper {

    void putNickName(String nickName);

    String getNickName();

    void putAvatarlUrl(String url);

    String getAvatarUrl();

    void putIntro(String intro);

    String getIntro();

    void putSex(String sex);

    String getSex();

    void putLevel(int level);

    int getLevel();

    void putImagePath(String imagePath);

    String getImagePath();

    void putPhone(String phone);

    String getPhone();

    void putCookie(String cookie);

    String getCookie();

    void putFirstOpen(boolean firstOpen);

    boolean getFirstOpen();
}

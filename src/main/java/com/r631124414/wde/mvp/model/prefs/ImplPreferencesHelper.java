/*
 * Keeps the user's profile fields, a cookie and a first-open flag in one private SharedPreferences
 * file, one key per value taken from Constants. Each put writes a single value with apply(), which
 * updates the in-memory copy at once and saves to disk in the background, so a get right after a
 * put already sees the new value. Each get returns a fixed fallback while its key is unset.
 */
package com.r631124414.wde.mvp.model.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.r631124414.wde.app.App;
import com.r631124414.wde.app.Constants;

import javax.inject.Inject;

public class ImplPreferencesHelper implements PreferencesHelper {

    /**
     * Context.getSharedPreferences hands back the same object for the same name in one process, so
     * every instance of this helper reads and writes the same values.
     */
    private static final String SHAREDPREFERENCES_NAME = "my_sp";

    private boolean mNoImageState;

    private final SharedPreferences mSPrefs;

    /**
     * Fallback for both getNickName and getIntro.
     */
    private String DEFAULT_NICK_NAME = "美美天成";
    private String DEFAULT_AVATAR = "";

    @Inject
    public ImplPreferencesHelper() {
        // App.getInstance() must already hold the running application, because the file is opened
        // once here and kept for the object's lifetime.
        mSPrefs = App.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME,
                Context.MODE_PRIVATE);
    }


    @Override
    public void putNickName(String nickname) {
        // Passing null to putString removes the key, so a later getNickName returns
        // DEFAULT_NICK_NAME.
        mSPrefs.edit().putString(Constants.SP_NICK_NAME, nickname).apply();
    }

    @Override
    public String getNickName() {
        return mSPrefs.getString(Constants.SP_NICK_NAME, DEFAULT_NICK_NAME);
    }

    @Override
    public void putAvatarlUrl(String url) {
        mSPrefs.edit().putString(Constants.SP_AVATAR_URL, url).apply();
    }

    @Override
    public String getAvatarUrl() {
        return mSPrefs.getString(Constants.SP_AVATAR_URL, DEFAULT_AVATAR);
    }

    @Override
    public void putLevel(int level) {
        mSPrefs.edit().putInt(Constants.SP_LEVEL, level).apply();
    }

    @Override
    public int getLevel() {
        // A user with no stored level reads as level 1, not 0.
        return mSPrefs.getInt(Constants.SP_LEVEL, 1);
    }

    @Override
    public void putIntro(String intro) {
        mSPrefs.edit().putString(Constants.SP_INTRO, intro).apply();
    }

    @Override
    public String getIntro() {
        return mSPrefs.getString(Constants.SP_INTRO, DEFAULT_NICK_NAME);
    }

    @Override
    public void putSex(String sex) {
        mSPrefs.edit().putString(Constants.SP_SEX, sex).apply();
    }

    @Override
    public String getSex() {
        // Unset sex reads as "未知", the same text ChangeUserInfoPresenter stores for sex code -1.
        return mSPrefs.getString(Constants.SP_SEX, "未知");
    }

    @Override
    public void putImagePath(String url) {
        mSPrefs.edit().putString(Constants.SP_IMAGE_PATH, url).apply();
    }

    @Override
    public String getImagePath() {
        return mSPrefs.getString(Constants.SP_IMAGE_PATH, "");
    }

    @Override
    public void putPhone(String phone) {
        mSPrefs.edit().putString(Constants.SP_PHONE, phone).apply();
    }

    @Override
    public String getPhone() {
        return mSPrefs.getString(Constants.SP_PHONE, "");
    }

    @Override
    public void putCookie(String cookie) {
        mSPrefs.edit().putString(Constants.SP_COOKIE, cookie).apply();
    }

    @Override
    public String getCookie() {
        return mSPrefs.getString(Constants.SP_COOKIE, "");
    }

    @Override
    public void putFirstOpen(boolean firstOpen) {
        mSPrefs.edit().putBoolean(Constants.FIRST_OPEN, firstOpen).apply();
    }

    @Override
    public boolean getFirstOpen() {
        // Reads true until putFirstOpen(false) has been stored, so a missing or new preference
        // file counts as a first open.
        return mSPrefs.getBoolean(Constants.FIRST_OPEN, true);
    }
}

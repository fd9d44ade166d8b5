package com.r631124414.wde.app;

import com.amap.api.location.AMapLocation;

/**
 * App-wide keys and run-time state. The mutable fields are shared by every screen and are not
 * saved, except IS_LOGIN, which App restores from the stored cookie at start-up.
 */
public class Constants {

    /**
     * The last location fix, or the place the user chose; null until one is known.
     */
    public static AMapLocation AMAPLOCATION;

    /**
     * At start-up, App sets this to true when SP_COOKIE holds a non-empty value.
     */
    public static boolean IS_LOGIN = false;

    /**
     * The bill being paid, kept for WXPayEntryActivity when WeChat returns.
     */
    public static String PAY_ID;

    /**
     * The app's cache directory; App sets it at start-up.
     */
    public static String PATH_CACHE;

    public static final String SERVICE_PHONE = "4000000000";

    //================= Bundle keys ====================
    public static final String ORDER_TYPE = "order_type";
    /**
     * This is a Bundle key, read back by the screen that receives the extras.
     */
    public static final String PS_TYPE = "ps_type";

    //================= SharedPreferences keys ====================
    public static final String SP_NICK_NAME = "nick_name";
    public static final String SP_AVATAR_URL = "avatar_url";
    public static final String SP_LEVEL = "level";
    public static final String SP_INTRO = "intro";
    public static final String SP_SEX = "sex";
    public static final String SP_IMAGE_PATH = "image_path";
    public static final String SP_PHONE = "phone";
    /**
     * This is the stored session. App treats any non-empty value as meaning the user is logged in.
     */
    public static final String SP_COOKIE = "cookie";
    public static final String FIRST_OPEN = "first_open";
}

package com.r631124414.wde.utils;

import android.util.Log;

/**
 * Logs any object by its string form.
 */
public class LogUtil {

    private static final String TAG = "wde";

    public static void e(Object msg) {
        // String.valueOf turns null into "null", so Log.e never gets a null message.
        Log.e(TAG, String.valueOf(msg));
    }
}

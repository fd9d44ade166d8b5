package com.r631124414.wde.utils;

import android.widget.Toast;

import com.r631124414.wde.app.App;

/**
 * Short toasts on the application context, so they outlive the screen that shows them. The kinds
 * (warning, error, info, succeed) read the same.
 */
public class ToastUtil {

    public static void show(String msg) {
        shortShow(msg);
    }

    public static void shortShow(String msg) {
        // The application context keeps a toast from holding an activity. Toast.makeText needs a
        // thread with a Looper, normally the main one.
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void warningShort(String msg) {
        shortShow(msg);
    }

    public static void errorShort(String msg) {
        shortShow(msg);
    }

    public static void infoShort(String msg) {
        shortShow(msg);
    }

    public static void succeedShort(String msg) {
        shortShow(msg);
    }
}

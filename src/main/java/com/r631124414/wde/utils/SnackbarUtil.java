/*
 * Shows a Snackbar message attached to the given view, for Snackbar.LENGTH_LONG or LENGTH_SHORT.
 * Neither method returns the Snackbar, so callers cannot dismiss or restyle it.
 */
package com.r631124414.wde.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * 提示弹窗
 */
public class SnackbarUtil {
    /**
     * 显示长警告信息snackBar
     */
    public static void show(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_LONG).show();
    }

    /**
     * 显示短警告信息snackBar
     */
    public static void showShort(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }

}

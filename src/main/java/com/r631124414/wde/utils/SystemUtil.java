package com.r631124414.wde.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.r631124414.wde.app.App;
import com.r631124414.wde.mvp.model.http.api.APIServer;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Device, unit and URL helpers.
 */
public class SystemUtil {

    public static int dp2px(float dpValue) {
        return dp2px(App.getInstance(), dpValue);
    }

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 3dp at density 1.5 is 4.5, which gives 5 rather
        // than 4.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * A relative image path gets the image host in front; a full URL is returned as it is, so the
     * call may be repeated.
     */
    public static String getImageUrl(String url) {
        // A url containing "http" anywhere counts as full; null passes through.
        if (url == null || url.contains("http")) {
            return url;
        }
        return APIServer.IMG_HOST + url;
    }

    /**
     * The content of the consumer code's QR image: the code itself, without the spaces of its
     * grouped display.
     */
    public static String getPwd(String pwd) {
        return pwd;
    }

    public static String getVerName() {
        App app = App.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * A distance in metres as text: "850m" below one kilometre, else kilometres with one decimal,
     * e.g. "1.2km".
     */
    public static String rangeConversion(double distance) {
        if (distance < 1000) {
            // Truncated, so 999.9 gives "999m".
            return (int) distance + "m";
        }
        // Rounded to 100 m, so 1250 gives round(12.5) = 13, that is "1.3km".
        return Math.round(distance / 100) / 10.0 + "km";
    }

    public static boolean checkMapAppsIsExist(String packageName) {
        try {
            // Only whether the package is installed matters; the info itself is dropped.
            App.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void copyToClipBoard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is the clip's label; the content is text.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * One image part per file. With no files the body carries a single empty field, since a
     * multipart body cannot be empty.
     */
    public static MultipartBody filesToMultipartBody(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        boolean empty = true;
        if (files != null) {
            for (File file : files) {
                if (file != null) {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                    // All parts share the field name "_file_[]", so they arrive as one list. Null
                    // entries are skipped.
                    builder.addFormDataPart("_file_[]", file.getName(), requestBody);
                    empty = false;
                }
            }
        }
        if (empty) {
            // A list holding only nulls also gets this empty field.
            builder.addFormDataPart("_file_[]", "");
        }
        return builder.build();
    }
}

package com.r631124414.wde.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class DialogUtil {
    /**
     * One dialog shared across all callers; it keeps the Context of the first caller until
     * dismiss() clears it.
     */
    private static AlertDialog sShow;

    public static AlertDialog show(Context context, String msg) {
        // Later calls reuse the existing dialog and only swap its message, so a second context
        // passed in is ignored.
        if (sShow == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("提示");
            builder.setMessage(msg);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            sShow = builder.show();
        }else{
            sShow.setMessage(msg);
            sShow.show();
        }

        return sShow;
    }
    /**
     * Nulling the field lets the next show() build a fresh dialog with the current context.
     */
    public static void dismiss(){
        if (sShow!=null){
            sShow.dismiss();
            sShow.cancel();
            sShow = null;
        }

    }

}

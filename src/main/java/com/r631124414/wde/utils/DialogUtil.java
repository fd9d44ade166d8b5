package com.r631124414.wde.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class DialogUtil {
    /**
     * One dialog shared across all callers while it is open; closing it in any way clears it, so
     * the next show() builds a fresh one with the caller's Context.
     */
    private static AlertDialog sDialog;

    public static AlertDialog show(Context context, String msg) {
        // Calls while it is open reuse the dialog and only swap its message, so a second context
        // passed in then is ignored.
        if (sDialog == null) {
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
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (sDialog == dialog) {
                        sDialog = null;
                    }
                }
            });
            sDialog = builder.show();
        }else{
            sDialog.setMessage(msg);
            sDialog.show();
        }

        return sDialog;
    }
    /**
     * Nulling the field lets the next show() build a fresh dialog with the current context.
     */
    public static void dismiss(){
        if (sDialog!=null){
            sDialog.dismiss();
            sDialog.cancel();
            sDialog = null;
        }

    }

}

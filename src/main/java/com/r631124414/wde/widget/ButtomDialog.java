/*
 * A Dialog that shows a layout given by resource id in a window pinned to the bottom of the
 * screen, at full width and content height. The two-argument constructor uses the
 * R.style.ios_dialog_style theme. The layout is set in onCreate, so it is applied when the dialog
 * is first shown.
 */
package com.r631124414.wde.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.r631124414.wde.R;

public class ButtomDialog extends Dialog {
    private int resId = 0;
    private Context context;

    public ButtomDialog(Context context, int resLayout) {
        this(context, R.style.ios_dialog_style, resLayout);
    }

    public ButtomDialog(Context context, int themeResId, int resLayout) {
        super(context, themeResId);
        this.context = context;
        resId = resLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(resId);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);//dialog显示在底部

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;

        // Changes to params take effect only once they are written back here.
        window.setAttributes(params);
    }

}

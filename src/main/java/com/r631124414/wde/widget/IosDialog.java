/*
 * Shows a dialog whose content is the layout resource passed in, using ios_dialog_style unless
 * another style is given.
 */
package com.r631124414.wde.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.r631124414.wde.R;

public class IosDialog extends Dialog {


    private Context context;
    private int resId;

    public IosDialog(Context context, int resId) {
        this(context, R.style.ios_dialog_style, resId);
    }

    public IosDialog(Context context, int resStyle, int resId) {
        super(context, resStyle);
        this.context = context;
        this.resId = resId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set in onCreate, which the dialog runs on first show, not in the
        // constructor.
        setContentView(resId);

    }
}

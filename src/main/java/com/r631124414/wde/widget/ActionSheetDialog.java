/*
 * Builds a dialog anchored to the bottom of the screen, entirely in code. builder must be called
 * first, because it creates the dialog, the hidden title row and the item container that setTitle,
 * setCancelable, setCanceledOnTouchOutside, addSheetItem and show all use. Items are appended
 * below the title in call order, and a separate cancel row sits below the group. Every setter
 * returns this, so calls can be chained up to show.
 */
package com.r631124414.wde.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * iOS 风格的底部操作表：标题、选项列表和取消按钮，全部在代码中创建。
 */
public class ActionSheetDialog {

    /**
     * Blue is the only constant; each constant stores a hex string that addSheetItem parses.
     */
    public enum SheetItemColor {
        Blue("#037BFF");

        private final String mColor;

        SheetItemColor(String color) {
            mColor = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context mContext;
    private Dialog mDialog;
    private TextView mTvTitle;
    private LinearLayout mLlItems;
    private int mPadding;

    public ActionSheetDialog(Context context) {
        mContext = context;
    }

    public ActionSheetDialog builder() {
        // 15dp in pixels: rows use it as their vertical padding, and the outer frame and the gap
        // above the cancel row use half of it.
        mPadding = (int) (15 * mContext.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(mPadding / 2, 0, mPadding / 2, mPadding / 2);
        // The grey background shows through the 1px gaps between the white rows as separators.
        mLlItems = new LinearLayout(mContext);
        mLlItems.setOrientation(LinearLayout.VERTICAL);
        mLlItems.setBackgroundColor(Color.parseColor("#DDDDDD"));
        root.addView(mLlItems);
        // The title is the first child of mLlItems even while it is hidden, which is why
        // addSheetItem subtracts one from the child count.
        mTvTitle = newRow("", Color.parseColor("#8F8F8F"));
        mTvTitle.setVisibility(View.GONE);
        mLlItems.addView(mTvTitle);
        TextView cancel = newRow("取消", Color.parseColor("#037BFF"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the dialog; no listener is told.
                mDialog.dismiss();
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = mPadding / 2;
        root.addView(cancel, params);

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        // With a transparent window background, the root's padding around the rows shows the
        // screen behind instead of a dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        // The window spans the full width and is only as tall as its content, pinned to the bottom
        // by the gravity above.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        mTvTitle.setText(title);
        // Any call to setTitle shows the title row, even with an empty string.
        mTvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * which 为选项的序号，从 0 开始；点击后先关闭再回调。
     */
    public ActionSheetDialog addSheetItem(String name, SheetItemColor color, final OnSheetItemClickListener listener) {
        // The first addSheetItem finds only the title in mLlItems, so which is 0; the second finds
        // two children, so which is 1. The index is captured when the item is added, so the order
        // of calls fixes it.
        final int which = mLlItems.getChildCount() - 1;
        TextView item = newRow(name, Color.parseColor(color.mColor));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // A null listener is allowed, and then a tap only closes the sheet.
                if (listener != null) {
                    listener.onClick(which);
                }
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The margin is in raw pixels, not dp, so the separator stays one pixel thick at any
        // screen density.
        params.topMargin = 1;
        mLlItems.addView(item, params);
        return this;
    }

    public void show() {
        // show needs builder to have run, because mDialog is created there.
        mDialog.show();
    }

    /**
     * One row style serves the title, the items and the cancel row: centred 16sp text on white,
     * with mPadding above and below. mPadding is set in builder, so rows can only be made after it
     * has been computed.
     */
    private TextView newRow(String text, int color) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, mPadding, 0, mPadding);
        textView.setBackgroundColor(Color.WHITE);
        return textView;
    }
}

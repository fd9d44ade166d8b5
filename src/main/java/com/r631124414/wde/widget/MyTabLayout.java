/*
 * A horizontal LinearLayout that setData fills with one equal-width TextView per title, with the
 * first tab selected. Tapping a tab restyles all tabs through setTabSelect and then reports that
 * tab's position to the listener. Calling setTabSelect directly moves the highlight without any
 * callback.
 */
package com.r631124414.wde.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 等分的文字标签栏：选中的标签变色，点击标签时选中它并回调位置。
 */
public class MyTabLayout extends LinearLayout {

    public interface OnTabSelectListener {
        void onTabSelect(int position);
    }

    private OnTabSelectListener mTabSelectListener;

    public MyTabLayout(Context context) {
        this(context, null);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setData(String[] titles) {
        // The old tabs are removed, so a second call to setData replaces the tabs rather than
        // appending to them.
        removeAllViews();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            // Copied into a final local so that each click listener keeps its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setTextSize(15);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabSelect(position);
                    if (mTabSelectListener != null) {
                        mTabSelectListener.onTabSelect(position);
                    }
                }
            });
            // Width 0 with weight 1 splits the row equally; with three titles, each tab gets a
            // third.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Every setData call resets the selection to the first tab without notifying the listener.
        // With an empty array, the call finds no children and does nothing.
        setTabSelect(0);
    }

    /**
     * 只改变选中样式，不回调监听。
     */
    public void setTabSelect(int position) {
        // Every child is cast to TextView, so children must come only from setData. A position out
        // of range leaves all tabs unselected.
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(Color.parseColor(i == position ? "#ff6283" : "#333333"));
        }
    }

    public void setTabSelectListener(OnTabSelectListener listener) {
        mTabSelectListener = listener;
    }
}

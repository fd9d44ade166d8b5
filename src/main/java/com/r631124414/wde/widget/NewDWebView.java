/*
 * Extends DWebView so that each scroll is classified as reaching the bottom, reaching the top, or
 * ordinary scrolling, and reports it to the one listener set through setOnScrollChangeListener.
 */
package com.r631124414.wde.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.r631124414.wde.app.App;

import wendu.dsbridge.DWebView;

public class NewDWebView extends DWebView {

    /**
     * Every scroll change calls into it, so it must be set before the page can scroll.
     */
    public OnScrollChangeListener listener;

    public NewDWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewDWebView(Context context) {
        this(context, null);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // WebView 的总高度
        float webcontent = getContentHeight() * getScale() / App.DIMEN_RATE;
        // 当前 WebView 加载到的位置
        float webnow = (getHeight() + getScrollY()) / App.DIMEN_RATE;
        // Both heights are divided by App.DIMEN_RATE, so the gap allowed here, below 1, is in
        // those scaled units. Bottom is tested first, so a page that is at top and bottom at once
        // reports onPageEnd.
        if (Math.abs(webcontent - webnow) < 1f) {
            // WebView 已经处于底端
            Log.i("TAG1", "已经处于底端");
            listener.onPageEnd(l, t, oldl, oldt);
        } else if (getScrollY() == 0) {
            // WebView 处于顶端
            Log.i("TAG1", "已经处于顶端");
            listener.onPageTop(l, t, oldl, oldt);
        } else {
            // Any position between the two ends reports a plain scroll with the raw offsets.
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangeListener {
        //到达底部的处理事件
        void onPageEnd(int l, int t, int oldl, int oldt);

        //到达顶部的处理事件
        void onPageTop(int l, int t, int oldl, int oldt);

        //滑动时的处理事件
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.listener = listener;
    }

}

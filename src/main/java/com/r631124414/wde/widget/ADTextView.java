/*
 * A TextSwitcher that cycles through a list of strings, switching every mInterval milliseconds
 * (3000 by default) with enter and exit animations. The setters return the view for chaining. The
 * animation ids are loaded only in init, while the interval is read on each tick. init copies the
 * list, resets to index 0, shows the first text and schedules a repeating Runnable on mHandler.
 * Each shown text goes with its index to an OnAdChangeListener so the caller can style the
 * TextView, and detaching from the window removes the pending Runnable.
 */
package com.r631124414.wde.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.r631124414.wde.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 循环广告
 */

public class ADTextView extends TextSwitcher {
    /**
     * Number of texts copied in init; the loop wraps mCurrentIndex back to 0 on reaching it.
     */
    private int mSizeCount;
    //滚动时间
    private int mInterval = 3000;
    /**
     * Runs on the thread that created the view; its callbacks are removed when the view is
     * detached or init starts the loop again.
     */
    private Handler mHandler = new Handler();
    //滚动动画
    private int mAnimationIn = R.anim.anim_in_default;
    private int mAnimationOut = R.anim.anim_out_default;
    //当前显示下标
    private int mCurrentIndex = 0;
    //数据源
    private List<String> mTexts = new ArrayList<>();
    private TextView mDefaultTextView;
    /**
     * Used to load the animations and to build the text views.
     */
    private Context mContext;


    public ADTextView(Context context) {
        this(context, null);
    }

    //时间
    public ADTextView setInterval(int interval) {
        this.mInterval = interval;
        return this;
    }

    //进入动画
    public ADTextView setAnimationIn(int AnimationIn) {
        this.mAnimationIn = AnimationIn;
        return this;
    }

    //退出动画
    public ADTextView setAnimationOut(int AnimationOut) {
        this.mAnimationOut = AnimationOut;
        return this;
    }

    public ADTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

    }

    private OnAdChangeListener mChangeListener;

    /**
     * 初始化数据
     *
     * @param texts            数据源
     * @param onAdChangeListener 监听
     */
    public void init(final List<String> texts, OnAdChangeListener onAdChangeListener) {
        // Null or empty input returns at once, leaving any loop already running and its texts
        // untouched.
        if (texts == null)
            return;
        if (texts.size() == 0)
            return;
        mSizeCount = texts.size();
        mTexts.clear();
        mTexts.addAll(texts);
        mCurrentIndex = 0;
        // The listener must be non-null: it is called right away and on every tick without a
        // check.
        this.mChangeListener = onAdChangeListener;
        //默认动画
        if (mAnimationIn != -1)
            this.setInAnimation(AnimationUtils.loadAnimation(mContext, mAnimationIn));
        // An id of -1 for either animation leaves the switcher's current animation as it was.
        if (mAnimationOut == -1) {
        } else {
            this.setOutAnimation(AnimationUtils.loadAnimation(mContext, mAnimationOut));
        }
        // setFactory may only be called once per switcher, so a second init keeps the text views.
        if (getChildCount() == 0)
            this.setFactory(new ViewSwitcher.ViewFactory() {
                @Override
                public View makeView() {
                    // The switcher calls this factory for each of its two children, so
                    // mDefaultTextView ends up pointing at the last one built.
                    mDefaultTextView = new TextView(mContext);
                    mDefaultTextView.setTextSize(14);
                    mDefaultTextView.setTextColor(Color.BLACK);
                    return mDefaultTextView;
                }
            });
        this.setText(mTexts.get(mCurrentIndex));
        mChangeListener.DiyTextView((TextView) getCurrentView(), mCurrentIndex);
        //启动定时器
        mHandler.removeCallbacksAndMessages(null);
        // With 3 texts and the default 3000 ms, the index is 0 at start, 1 at 3 s, 2 at 6 s and
        // back to 0 at 9 s.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mCurrentIndex++;
                if (mCurrentIndex >= mSizeCount)
                    mCurrentIndex = 0;
                ADTextView.this.setText(mTexts.get(mCurrentIndex));
                mChangeListener.DiyTextView((TextView) getCurrentView(), mCurrentIndex);
                // Re-posts itself, so the loop runs until the handler's callbacks are removed.
                mHandler.postDelayed(this, mInterval);
            }
        }, mInterval);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacksAndMessages(null);
    }


    public interface OnAdChangeListener {

        void DiyTextView(TextView textView, int pos);
    }
}

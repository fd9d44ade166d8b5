/*
 * Five ImageView stars laid out in a row. setStar picks each star's red, half or grey drawable
 * from a float score. onTouchEvent turns a finger lift into a whole-number score by finding the
 * star under the finger, shows it through setStar, then reports the same score to the listener.
 */
package com.r631124414.wde.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.r631124414.wde.R;

/**
 * 五颗星的评分控件：setStar 显示分数（可有半星），可点击时点第 i 颗星评 i+1 分并回调。
 */
public class RatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private OnRatingChangeListener mOnRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The bar is clickable by default, so touches reach the rating branch of onTouchEvent;
        // setClickable(false) makes it display-only.
        setClickable(true);
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < 5; i++) {
            ImageView star = new ImageView(context);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.rightMargin = margin;
            addView(star, params);
        }
        // The bar starts with five grey stars.
        setStar(0);
    }

    public void setStar(float star) {
        for (int i = 0; i < getChildCount(); i++) {
            // Star i is red when the score covers it fully, half when the score covers part of it,
            // and grey otherwise. A score of 3.5 gives stars 0 to 2 red because 1, 2 and 3 are at
            // most 3.5, star 3 half because 3 is less than 3.5, and star 4 grey.
            int res = i + 1 <= star ? R.drawable.project_details_icon_star_red
                    : i < star ? R.drawable.project_details_icon_star_half
                    : R.drawable.project_details_icon_star_gray;
            ((ImageView) getChildAt(i)).setImageResource(res);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mOnRatingChangeListener = listener;
    }

    /**
     * The stars themselves take no touches, so a bar made not clickable leaves taps to the row
     * that holds it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return super.onTouchEvent(event);
        }
        // Only ACTION_UP changes the rating. Down and move events are still consumed by the return
        // true below, which keeps the rest of the gesture coming to this view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (int i = 0; i < getChildCount(); i++) {
                // The first star whose right edge lies past the finger wins, so a lift over the
                // third star gives 3. A lift beyond the last star, including its margin, still
                // counts as the last star and gives 5.
                if (event.getX() < getChildAt(i).getRight() || i == getChildCount() - 1) {
                    setStar(i + 1);
                    if (mOnRatingChangeListener != null) {
                        mOnRatingChangeListener.onRatingChange(i + 1);
                    }
                    break;
                }
            }
        }
        return true;
    }
}

/*
 * Draws a star rating. The constructor inflates view_score into this LinearLayout and appends five
 * gray star images. setScore then repaints children from index 0 as red stars, using a half star
 * for the last one when the score has a fraction.
 */
package com.r631124414.wde.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.r631124414.wde.R;

public class ScoreView extends LinearLayout {

    private View mView;
    private Context mContext;

    public ScoreView(Context context) {
        this(context, null);
    }

    public ScoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.view_score, this, true);
        initView();
    }



    private void initView() {
        // Exactly five images are added, each wrap-sized with a 10-pixel end margin, and each
        // starts gray until setScore changes it.
        for (int i = 0; i < 5; i++) {
            ImageView imageView = new ImageView(mContext);
            LayoutParams parms = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            parms.setMarginEnd(10);
            imageView.setLayoutParams(parms);
            imageView.setImageResource(R.drawable.project_details_icon_star_gray);
            addView(imageView);
        }
    }


    /**
     * Only children below the rounded-up score are repainted; the rest keep their current image.
     */
    public void setScore(double score) {

        // score % 1 is 0 only for whole values. For example, 3.0 colours children 0, 1 and 2 red,
        // and 0 changes nothing.
        if (score % 1 == 0) {
            //整数部分 直接从上到下赋值
            for (int i = 0; i < score; i++) {
                View childAt = getChildAt(i);
                // Red and half replace the gray star image.
                ((ImageView) childAt).setImageResource(R.drawable.project_details_icon_star_red);
            }
        } else {
            //小数部分 取上整 遍历
            double ceil = Math.ceil(score);
            // For 3.5, ceil is 4: children 0 to 2 turn red, and child 3, the last one reached,
            // shows the half star.
            for (int i = 0; i < ceil; i++) {

                View childAt = getChildAt(i);
                if (ceil - 1 == i) {
                    ((ImageView) childAt).setImageResource(R.drawable.project_details_icon_star_half);
                } else {
                    ((ImageView) childAt).setImageResource(R.drawable.project_details_icon_star_red);
                }
            }
        }
    }
}

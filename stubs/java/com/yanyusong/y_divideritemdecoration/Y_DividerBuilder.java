// Stand-in for Y_DividerItemDecoration's Y_DividerBuilder: sets the side lines of a Y_Divider.
package com.yanyusong.y_divideritemdecoration;

import android.support.annotation.ColorInt;

public class Y_DividerBuilder {

    private final Y_Divider mDivider = new Y_Divider();

    public Y_DividerBuilder setLeftSideLine(boolean isHave, @ColorInt int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        return setSideLine(Y_Divider.LEFT, isHave, color, widthDp, startPaddingDp, endPaddingDp);
    }

    public Y_DividerBuilder setTopSideLine(boolean isHave, @ColorInt int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        return setSideLine(Y_Divider.TOP, isHave, color, widthDp, startPaddingDp, endPaddingDp);
    }

    public Y_DividerBuilder setRightSideLine(boolean isHave, @ColorInt int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        return setSideLine(Y_Divider.RIGHT, isHave, color, widthDp, startPaddingDp, endPaddingDp);
    }

    public Y_DividerBuilder setBottomSideLine(boolean isHave, @ColorInt int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        return setSideLine(Y_Divider.BOTTOM, isHave, color, widthDp, startPaddingDp, endPaddingDp);
    }

    private Y_DividerBuilder setSideLine(int side, boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        mDivider.mHave[side] = isHave;
        mDivider.mColor[side] = color;
        mDivider.mWidthDp[side] = widthDp;
        mDivider.mStartPaddingDp[side] = startPaddingDp;
        mDivider.mEndPaddingDp[side] = endPaddingDp;
        return this;
    }

    public Y_Divider create() {
        // This returns the builder's one shared Y_Divider, so setters called after create() still
        // change it. The library's create() builds a new divider on each call.
        return mDivider;
    }
}

// Stand-in for Y_DividerItemDecoration: draws around each item the side lines its Y_Divider asks for.
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Each item gets room outside its bounds for every side line it has, and the line is drawn there
 * in its colour; start and end padding shorten the line (left/right lines run top to bottom,
 * top/bottom lines left to right). A null divider leaves the item as it is.
 */
public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final float mDensity;
    private final Paint mPaint = new Paint();

    public Y_DividerItemDecoration(Context context) {
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public abstract Y_Divider getDivider(int itemPosition);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Y_Divider divider = getDivider(parent.getChildAdapterPosition(view));
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(px(divider, Y_Divider.LEFT), px(divider, Y_Divider.TOP),
                px(divider, Y_Divider.RIGHT), px(divider, Y_Divider.BOTTOM));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Y_Divider divider = getDivider(parent.getChildAdapterPosition(child));
            if (divider == null) {
                continue;
            }
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            drawLine(c, divider, Y_Divider.LEFT, left - px(divider, Y_Divider.LEFT), top, left, bottom, true);
            drawLine(c, divider, Y_Divider.TOP, left, top - px(divider, Y_Divider.TOP), right, top, false);
            drawLine(c, divider, Y_Divider.RIGHT, right, top, right + px(divider, Y_Divider.RIGHT), bottom, true);
            drawLine(c, divider, Y_Divider.BOTTOM, left, bottom, right, bottom + px(divider, Y_Divider.BOTTOM), false);
        }
    }

    private void drawLine(Canvas c, Y_Divider divider, int side, int left, int top, int right, int bottom, boolean vertical) {
        if (!divider.mHave[side]) {
            return;
        }
        int start = (int) (divider.mStartPaddingDp[side] * mDensity);
        int end = (int) (divider.mEndPaddingDp[side] * mDensity);
        mPaint.setColor(divider.mColor[side]);
        if (vertical) {
            c.drawRect(left, top + start, right, bottom - end, mPaint);
        } else {
            c.drawRect(left + start, top, right - end, bottom, mPaint);
        }
    }

    private int px(Y_Divider divider, int side) {
        return divider.mHave[side] ? (int) (divider.mWidthDp[side] * mDensity + 0.5f) : 0;
    }
}

/*
 * Spaces RecyclerView items with white divider lines chosen by position parity. Every item gets a
 * 15 line on top and bottom. Even positions get 15 on the left and 8 on the right, and odd
 * positions get the reverse.
 */
package com.r631124414.wde.widget;

import android.content.Context;
import android.graphics.Color;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

public class FiltrateDividerItemDecoration extends Y_DividerItemDecoration {
    public FiltrateDividerItemDecoration(Context context) {
        super(context);
    }


    //定制分割线需要重写getDivider方法
    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider;
        // For any non-negative position the remainder is 0 or 1, so 4 takes case 0 and 7 takes
        // case 1. Only a negative odd position gives -1 and reaches the null default.
        switch (itemPosition % 2) {
            case 0:
                // Each call builds a new divider object rather than reusing one per parity.
                divider = new Y_DividerBuilder()
                        .setTopSideLine(true, Color.WHITE, 15, 0, 0)
                        .setLeftSideLine(true, Color.WHITE, 15, 0, 0)
                        .setRightSideLine(true, Color.WHITE, 8, 0, 0)
                        .setBottomSideLine(true, Color.WHITE, 15, 0, 0)
                        .create();
                break;
            case 1:
                divider = new Y_DividerBuilder()
                        .setTopSideLine(true, Color.WHITE, 15, 0, 0)
                        .setLeftSideLine(true, Color.WHITE, 8, 0, 0)
                        .setRightSideLine(true, Color.WHITE, 15, 0, 0)
                        .setBottomSideLine(true, Color.WHITE, 15, 0, 0)
                        .create();
                break;
            default:
                divider = null;
                break;
        }
        return divider;
    }
}

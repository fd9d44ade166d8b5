// Stand-in for Y_DividerItemDecoration's Y_Divider: the four side lines of one item, made by Y_DividerBuilder.
package com.yanyusong.y_divideritemdecoration;

/**
 * Per side (LEFT, TOP, RIGHT, BOTTOM): whether it has a line, its colour, width and the padding
 * at its start and end, in dp.
 */
public class Y_Divider {

    static final int LEFT = 0;
    static final int TOP = 1;
    static final int RIGHT = 2;
    static final int BOTTOM = 3;

    final boolean[] mHave = new boolean[4];
    final int[] mColor = new int[4];
    final float[] mWidthDp = new float[4];
    final float[] mStartPaddingDp = new float[4];
    final float[] mEndPaddingDp = new float[4];
}

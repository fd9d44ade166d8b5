// Stand-in for WheelView (com.contrarywind): a vertical picker of an adapter's items as text rows.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Shows five rows with the current item in the middle, darker and between two lines. Dragging
 * moves the rows; on release the wheel settles on the row nearest the middle. A tap on a row
 * makes it the current one. Either way the listener gets the current item. Cyclic wheels wrap
 * around, others stop at the first and last item.
 */
public class WheelView extends View {

    private static final int VISIBLE_ROWS = 5;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final float mRowHeight;
    private final int mTouchSlop;
    private WheelAdapter mAdapter;
    private boolean mCyclic = true;
    private OnItemSelectedListener mOnItemSelectedListener;
    private int mCurrentItem;
    /** Distance the rows are dragged down from the current item, in pixels. */
    private float mDragOffset;
    private float mDownY;
    private float mLastY;
    private boolean mMoved;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        mTextPaint.setTextSize(18 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(0xFFDDDDDD);
        mRowHeight = 40 * density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public final void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        mCurrentItem = 0;
        mDragOffset = 0;
        requestLayout();
        invalidate();
    }

    public final void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    public final int getCurrentItem() {
        return mCurrentItem;
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (mRowHeight * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - mRowHeight / 2, getWidth(), centerY - mRowHeight / 2, mLinePaint);
        canvas.drawLine(0, centerY + mRowHeight / 2, getWidth(), centerY + mRowHeight / 2, mLinePaint);
        if (count == 0) {
            return;
        }
        float position = mCurrentItem - mDragOffset / mRowHeight;
        int base = (int) Math.floor(position);
        int middle = Math.round(position);
        float textOffset = (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        for (int k = -VISIBLE_ROWS / 2 - 1; k <= VISIBLE_ROWS / 2 + 1; k++) {
            int index = base + k;
            if (!mCyclic && (index < 0 || index >= count)) {
                continue;
            }
            mTextPaint.setColor(index == middle ? 0xFF333333 : 0xFFAAAAAA);
            Object item = mAdapter.getItem(((index % count) + count) % count);
            float y = centerY + (index - position) * mRowHeight - textOffset;
            canvas.drawText(String.valueOf(item), getWidth() / 2f, y, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mLastY = mDownY;
                mMoved = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mMoved = true;
                }
                mDragOffset += event.getY() - mLastY;
                mLastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // On release the rows jump straight to the nearest item, and the listener is
                // called at once from this touch event. The library's WheelView instead keeps
                // turning after a fling and tells its listener only once the scroll has settled.
                int target = mMoved ? Math.round(mCurrentItem - mDragOffset / mRowHeight)
                        : mCurrentItem + Math.round((event.getY() - getHeight() / 2f) / mRowHeight);
                select(target);
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragOffset = 0;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void select(int target) {
        mDragOffset = 0;
        int count = getItemsCount();
        if (count == 0) {
            invalidate();
            return;
        }
        mCurrentItem = mCyclic ? ((target % count) + count) % count : Math.max(0, Math.min(count - 1, target));
        invalidate();
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(mCurrentItem);
        }
    }
}

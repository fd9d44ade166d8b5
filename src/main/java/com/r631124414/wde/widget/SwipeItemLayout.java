/*
 * Stretches the content child over the item's full width and places the menu child just past the
 * right edge. The menu is revealed by scrolling the whole layout, so scrollX is the open amount,
 * from 0 to the menu width. The nested OnSwipeItemTouchListener, set on the RecyclerView, picks
 * the row under a press, moves it with scrollMenu while dragging sideways, and settles it open or
 * shut on release. It remembers one opened row at a time.
 */
package com.r631124414.wde.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑菜单的列表项：第一个子 View 是内容，第二个是藏在右边的菜单（如删除按钮），
 * 向左滑动露出菜单。滑动由 RecyclerView 上的 OnSwipeItemTouchListener 转交。
 */
public class SwipeItemLayout extends ViewGroup {

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Needs at least one child, and the layout's height is that child's measured height.
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int height = content.getMeasuredHeight();
        if (getChildCount() > 1) {
            // The menu gets an unlimited width so it keeps its own width, and exactly the
            // content's height so the two line up.
            measureChild(getChildAt(1), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        // The menu adds no width because it sits outside the visible bounds.
        setMeasuredDimension(resolveSize(content.getMeasuredWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        getChildAt(0).layout(0, 0, width, b - t);
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            // For example, width 720 and a 180px menu place it at 720 to 900, fully shown at
            // scrollX 180.
            menu.layout(width, 0, width + menu.getMeasuredWidth(), b - t);
        }
    }

    private int getMenuWidth() {
        // Reads the laid-out width, so this is 0 before the first layout and the menu cannot open
        // until then.
        return getChildCount() > 1 ? getChildAt(1).getWidth() : 0;
    }

    private void scrollMenu(int x) {
        // Clamps to the range 0 to the menu width. With a 180px menu, x = 250 scrolls to 180 and x
        // = -40 scrolls to 0.
        scrollTo(Math.max(0, Math.min(x, getMenuWidth())), 0);
    }

    public boolean isOpen() {
        // A partly open row also counts as open.
        return getScrollX() > 0;
    }

    public void close() {
        scrollTo(0, 0);
    }

    /**
     * A recycled row comes back closed.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        close();
    }

    /**
     * 加到 RecyclerView 上：横向拖动交给手指下的 SwipeItemLayout，松手时过半则展开，否则收起；
     * 有展开的项时，按下别处只收起它。
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        private final int mTouchSlop;
        /**
         * Reset on every press to the SwipeItemLayout under the finger, or null when the press
         * hits anything else.
         */
        private SwipeItemLayout mTouched;
        /**
         * The row last settled open. The next press outside its menu closes it.
         */
        private SwipeItemLayout mOpened;
        private float mDownX;
        private float mDownY;
        /**
         * The row's scrollX at the press, so a drag on an already open row continues from its open
         * position.
         */
        private int mStartScroll;
        private boolean mDragging;
        /**
         * Set when a press only closes the open row, and onTouchEvent then ignores the rest of
         * that gesture.
         */
        private boolean mClosing;

        public OnSwipeItemTouchListener(Context context) {
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = e.getX();
                    mDownY = e.getY();
                    mDragging = false;
                    View child = rv.findChildViewUnder(mDownX, mDownY);
                    mTouched = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    mStartScroll = mTouched == null ? 0 : mTouched.getScrollX();
                    // A press outside the open row's menu only closes that row.
                    mClosing = mOpened != null && mOpened.isOpen()
                            && (mOpened != mTouched || mDownX < mTouched.getRight() - mTouched.getScrollX());
                    // Example: right 720 and scrollX 180 show the menu from 540, so a press at 600
                    // on that row reaches the menu and a press at 300 closes it.
                    if (mClosing) {
                        mOpened.close();
                        mOpened = null;
                    }
                    // Returning true makes the list send the rest of the gesture to onTouchEvent,
                    // where mClosing drops it. The closing press neither clicks nor scrolls
                    // anything beneath.
                    return mClosing;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - mDownX;
                    // A drag starts only if the horizontal travel exceeds both the slop and the
                    // vertical travel. With slop 16, dx 20 and dy 5 starts one, while dx 20 and dy
                    // 30 leaves the gesture to the list.
                    if (mTouched != null && rv.getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING
                            && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(e.getY() - mDownY)) {
                        mDragging = true;
                        // Stops the list's parents from taking the gesture once a row owns it.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // Stays true from the first qualifying move, which routes every later event to
                    // onTouchEvent.
                    return mDragging;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (mClosing || mTouched == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Moving left makes dx negative and so raises scrollX. A start of 0 with dx
                    // -100 scrolls to 100, clamped by scrollMenu.
                    mTouched.scrollMenu(mStartScroll - (int) (e.getX() - mDownX));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // With a 180px menu, a release at scrollX 91 opens the row and a release at 90
                    // closes it.
                    if (mTouched.getScrollX() > mTouched.getMenuWidth() / 2) {
                        mTouched.scrollMenu(mTouched.getMenuWidth());
                        // Remembered so the next press elsewhere closes this row first.
                        mOpened = mTouched;
                    } else {
                        mTouched.close();
                    }
                    mDragging = false;
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}

// Stand-in for SmartRefreshLayout: wraps its content; pull down at the top refreshes, pull up at the bottom loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Lays its children out over its whole area and moves the first one (the content) with a vertical
 * pull. A pull down while the content cannot scroll up calls onRefresh, a pull up while it cannot
 * scroll down calls onLoadMore, once the pull passes a threshold. The content stays a little moved
 * until finishRefresh / finishLoadMore, and no other pull starts meanwhile.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;

    private final int mTouchSlop;
    private final int mTriggerDistance;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private float mDownX;
    private float mDownY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mDragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        moveContent(0);
        return this;
    }

    public RefreshLayout finishLoadMore() {
        mLoading = false;
        moveContent(0);
        return this;
    }

    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishLoadMore();
            }
        }, delayed);
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = Math.max(width, child.getMeasuredWidth());
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        int childWidth = MeasureSpec.makeMeasureSpec(
                getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(
                getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each child is laid over the whole area and child 0 is moved as the content, whereas the
        // library keeps header and footer children apart from the content.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mDragDirection != 0 || startDrag(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection != 0 || startDrag(ev)) {
                    setContentOffset(dragOffset(ev));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragDirection != 0) {
                    release(dragOffset(ev));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection != 0) {
                    mDragDirection = 0;
                    moveContent(0);
                }
                return true;
            default:
                return true;
        }
    }

    /** Starts a pull when the move is vertical, past the slop, and the content is at that end. */
    private boolean startDrag(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        if (mRefreshing || mLoading || Math.abs(dy) <= mTouchSlop || Math.abs(dy) < Math.abs(ev.getX() - mDownX)) {
            return false;
        }
        if (dy > 0 && mRefreshListener != null && !canContentScroll(-1)) {
            mDragDirection = 1;
        } else if (dy < 0 && mEnableLoadMore && mLoadMoreListener != null && !canContentScroll(1)) {
            mDragDirection = -1;
        }
        if (mDragDirection != 0 && getParent() != null) {
            // The pull is this layout's: scrolling parents must not take the rest of the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return mDragDirection != 0;
    }

    private float dragOffset(MotionEvent ev) {
        float offset = (ev.getY() - mDownY) * DRAG_RATE;
        return mDragDirection > 0 ? Math.max(offset, 0) : Math.min(offset, 0);
    }

    private void release(float offset) {
        int direction = mDragDirection;
        mDragDirection = 0;
        if (Math.abs(offset) < mTriggerDistance) {
            moveContent(0);
        } else if (direction > 0) {
            mRefreshing = true;
            moveContent(mTriggerDistance / 2);
            mRefreshListener.onRefresh(this);
        } else {
            mLoading = true;
            moveContent(-mTriggerDistance / 2);
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private void setContentOffset(float offset) {
        if (getChildCount() > 0) {
            getChildAt(0).setTranslationY(offset);
        }
    }

    /**
     * Only the content moves, and nothing is drawn in the gap it leaves, whereas the library shows
     * a refresh header above it and a load-more footer below it there.
     */
    private void moveContent(float offset) {
        if (getChildCount() > 0) {
            getChildAt(0).animate().translationY(offset).setDuration(200).start();
        }
    }

    private boolean canContentScroll(int direction) {
        View target = getChildCount() > 0 ? findScrollable(getChildAt(0)) : null;
        return target != null && target.canScrollVertically(direction);
    }

    /** The content itself or its first descendant that scrolls vertically by its nature. */
    private static View findScrollable(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = group.getChildAt(i).getVisibility() == VISIBLE ? findScrollable(group.getChildAt(i)) : null;
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

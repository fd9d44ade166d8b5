// Stand-in for TagFlowLayout (com.zhy.view.flowlayout): tags from a TagAdapter, tag clicks and selection up to a maximum.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.Set;
import java.util.TreeSet;

/**
 * One child per adapter item. A click goes first to the OnTagClickListener; unless it returns
 * true, the click toggles the tag's selection: with setMaxSelectCount(1) a click moves the single
 * selection, with a larger count tags are added until the count is reached, and with none set (0)
 * nothing is selected. Selected tags are setSelected (and setChecked when Checkable); every change
 * reports a copy of the selected positions, in order, to the OnSelectListener.
 */
public class TagFlowLayout extends FlowLayout {

    /**
     * Starts at 0, so nothing can be selected until set; TagFlowLayout defaults to -1, meaning no
     * limit, while a negative count here selects nothing.
     */
    private int mSelectedMax;
    private final Set<Integer> mSelected = new TreeSet<>();
    private OnTagClickListener mOnTagClickListener;
    private OnSelectListener mOnSelectListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mSelected.clear();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClicked(tagView, position);
                }
            });
            addView(tagView);
        }
    }

    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    private void onTagClicked(View tagView, int position) {
        if (mOnTagClickListener != null && mOnTagClickListener.onTagClick(tagView, position, this)) {
            return;
        }
        if (mSelected.contains(position)) {
            mSelected.remove(position);
            setTagSelected(tagView, false);
        } else if (mSelectedMax == 1) {
            for (Integer selected : mSelected) {
                setTagSelected(getChildAt(selected), false);
            }
            mSelected.clear();
            mSelected.add(position);
            setTagSelected(tagView, true);
        } else if (mSelected.size() < mSelectedMax) {
            mSelected.add(position);
            setTagSelected(tagView, true);
        } else {
            return;
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new TreeSet<>(mSelected));
        }
    }

    private static void setTagSelected(View tagView, boolean selected) {
        tagView.setSelected(selected);
        if (tagView instanceof Checkable) {
            ((Checkable) tagView).setChecked(selected);
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }
}

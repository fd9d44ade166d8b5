/*
 * convert writes each question string into tv_title of the row layout that the caller passes in.
 */
package com.r631124414.wde.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.r631124414.wde.R;

import java.util.List;

/**
 * The order detail's list of common questions, one line of text each.
 */
public class OrderDetailProbleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The given layout must contain tv_title, since convert sets text on that id for every row.
     */
    public OrderDetailProbleAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, item);
    }
}

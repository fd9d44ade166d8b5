package com.r631124414.wde.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Notice rows; the items carry no content, so every row shows the layout's own texts.
 */
public class NoticeItemAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public NoticeItemAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }

    /**
     * Nothing to bind. The items only decide how many rows appear.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
    }
}

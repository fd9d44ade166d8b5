/*
 * Shows each AddChildrenBean's title in the row's tv_addres text view, one row per item of the
 * list given to the constructor, with no selection styling and no click handling of its own.
 */
package com.r631124414.wde.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.r631124414.wde.R;

import java.util.List;

public class FiltrateAddresRightAdapter extends BaseQuickAdapter<AddChildrenBean, BaseViewHolder> {

    public FiltrateAddresRightAdapter(int layoutResId, @Nullable List<AddChildrenBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddChildrenBean item) {
        helper.setText(R.id.tv_addres, item.getTitle());
    }
}

/*
 * Each TimeLogBean becomes one row, with its title and time copied as text. The constructor fixes
 * the layout, so callers pass only the list.
 */
package com.r631124414.wde.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.r631124414.wde.R;
import com.r631124414.wde.mvp.model.bean.OrderDetailBean;

import java.util.List;

/**
 * The order's state log in the bottom dialog: each step's name with its time.
 */
public class DialogOrderStateAdapter extends BaseQuickAdapter<OrderDetailBean.BillsBean.ItemsBean.TimeLogBean, BaseViewHolder> {

    public DialogOrderStateAdapter(@Nullable List<OrderDetailBean.BillsBean.ItemsBean.TimeLogBean> data) {
        // The fixed layout must contain tv_title and tv_time, which convert fills for every row.
        super(R.layout.adapter_order_state_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.BillsBean.ItemsBean.TimeLogBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getTime());
    }
}

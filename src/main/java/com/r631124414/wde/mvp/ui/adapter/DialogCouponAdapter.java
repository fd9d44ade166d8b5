package com.r631124414.wde.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.r631124414.wde.R;
import com.r631124414.wde.mvp.model.bean.CouponBean;

import java.util.List;

/**
 * Coupon choices of the order dialog; the checked one is ticked and a tap on a row picks it.
 */
public class DialogCouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public DialogCouponAdapter(int layoutResId, @Nullable List<CouponBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        // The dialog listens for item-child clicks, so the whole row reports one.
        helper.addOnClickListener(R.id.rl_content);
        // The price is shown as the bean gives it, without formatting.
        helper.setText(R.id.tv_price, item.getPrice());
        CheckBox checkBox = helper.getView(R.id.toggle_btn);
        // Set on every bind, because recycled rows keep the last state. The bean's check flag is
        // the only source.
        checkBox.setChecked(item.isCheck());
    }
}

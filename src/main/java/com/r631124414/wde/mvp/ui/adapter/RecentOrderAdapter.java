/*
 * Binds a flat list of recent order items, each with its titled name, price, struck-through market
 * price, picture, status text, a status-dependent button label, and a date. Unlike the nested
 * order list, the button stays visible for every status, and there is no per-order total. Button
 * clicks are registered as child clicks, which the base adapter passes to its child-click
 * listener.
 */
package com.r631124414.wde.mvp.ui.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.r631124414.wde.R;
import com.r631124414.wde.component.GlideImageLoader;
import com.r631124414.wde.mvp.model.bean.OrderBean;
import com.r631124414.wde.utils.StringUtils;

import java.util.List;

public class RecentOrderAdapter extends BaseQuickAdapter<OrderBean.ItemsBean, RecentOrderAdapter.RecentOrderHolder> {
    public RecentOrderAdapter(int layoutResId, @Nullable List<OrderBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RecentOrderHolder helper, OrderBean.ItemsBean item) {

        // Registered on every bind, whatever the status, so the button is clickable even for
        // status 5.
        helper.addOnClickListener(R.id.tv_btn_status);
        StringBuffer buffer = new StringBuffer();
        buffer.append("【").append(item.getCategory_title()).append("】 ").append(item.getTitle());
        helper.setText(R.id.tv_title, buffer.toString());
        helper.setText(R.id.tv_price, StringUtils.getMoney(item.getPrice()));
        TextView marketPrice = helper.getView(R.id.tv_market_price);

        marketPrice.setText("￥ " + item.getMarket_price());
        marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        ImageView imageView = helper.getView(R.id.iv_photo);
        String cover = item.getCover();
        // A cover without "http" is treated as a relative path and gets the image host prepended.
        if (!cover.contains("http")) {
            cover = "https://img.example/" + cover;
        }
        GlideImageLoader.load(imageView.getContext(), cover, imageView);

        helper.setText(R.id.tv_status, item.getItem_status());

        TextView tvBtnStatus = helper.getView(R.id.tv_btn_status);
        int status_no = item.getStatus_no();
        StringBuffer status = new StringBuffer();
        // Every status from 0 to 5 gets a button label; any other value leaves the button text
        // empty.
        switch (status_no) {
            case 0:
                status.append("去付款");
                break;
            case 1:
                status.append("删除订单");
                break;
            case 2:
                status.append("再来一单");
                break;
            case 3:
                status.append("去点评");
                break;
            case 4:
                status.append("重新购买");
                break;
            case 5:
                status.append("查看码券");
                break;
        }
        tvBtnStatus.setText(status.toString());
        StringBuffer time = new StringBuffer();
        // Statuses 0 to 3 show the order date and 4 to 5 the end date; other values leave the date
        // empty.
        switch (status_no) {
            case 0:
                time.append("下单日期: ").append(item.getCreate_time());
                break;
            case 1:
                time.append("下单日期: ").append(item.getCreate_time());
                break;
            case 2:
                time.append("下单日期: ").append(item.getCreate_time());
                break;
            case 3:
                time.append("下单日期: ").append(item.getCreate_time());
                break;
            case 4:
                time.append("截止日期：").append(item.getEnd_date());
                break;
            case 5:
                time.append("截止日期：").append(item.getEnd_date());
                break;
        }
        helper.setText(R.id.tv_time, time.toString());
    }

    /**
     * The holder type named in the adapter's generic signature, so the base adapter builds rows of
     * this class.
     */
    public static class RecentOrderHolder extends BaseViewHolder {

        public RecentOrderHolder(View itemView) {
            super(itemView);
        }
    }
}

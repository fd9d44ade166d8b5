/*
 * Fills order detail rows from order items through BaseQuickAdapter, which calls convert once per
 * visible row with its recycled holder. Each row shows the cover, the bracketed category and
 * title, the status, the price and a struck-through market price. The action button and the date
 * line both depend on the numeric status.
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
import com.r631124414.wde.mvp.model.bean.OrderDetailBean;
import com.r631124414.wde.utils.StringUtils;

import java.util.List;

/**
 * 描述: 订单详情适配器
 */


public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailBean.BillsBean.ItemsBean, BaseViewHolder> {


    /**
     * The caller supplies the row layout id, and that layout must contain every view id used in
     * convert.
     */
    public OrderDetailAdapter(int layoutResId, @Nullable List<OrderDetailBean.BillsBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.BillsBean.ItemsBean item) {
        // These two children are registered as child click targets, so taps on them reach the
        // adapter's item child click listener rather than being handled here.
        helper.addOnClickListener(R.id.rl_examine_order);
        helper.addOnClickListener(R.id.tv_btn_status);
        // Made visible again on every bind, because statuses 0 and 1 hide it and the holder may be
        // reused.
        helper.setVisible(R.id.tv_btn_status,true);
        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        String cover = item.getCover();
        if (!cover.contains("http")) {
            cover = "https://app.example/" + cover;
        }
        GlideImageLoader.load(ivPhoto.getContext(), cover, ivPhoto);
        StringBuffer buffer = new StringBuffer();
        buffer.append("【").append(item.getCategory_title()).append("】 ").append(item.getTitle());
        helper.setText(R.id.tv_title, buffer.toString());
        // This text is provisional: tv_time is overwritten at the end of convert by the
        // status-dependent date line.
        helper.setText(R.id.tv_time, "下单时间：" + item.getStart_date());


        helper.setText(R.id.tv_status, item.getItem_status());//订单状态
        helper.setText(R.id.tv_price, StringUtils.getMoney(item.getPrice()));
        TextView marketPrice = helper.getView(R.id.tv_market_price);
        marketPrice.setText("￥ " + item.getMarket_price());
        marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        TextView tvBtnStatus = helper.getView(R.id.tv_btn_status);
        StringBuffer status = new StringBuffer();
        int status_no = item.getStatus_no();
        // Maps the status number to the button label, so 3 gives 去点评. For 0 and 1 the label is
        // still set but the button is hidden, and unknown values leave the label empty.
        switch (status_no) {
            case 0:
                helper.setVisible(R.id.tv_btn_status,false);
                status.append("去付款");
                break;
            case 1:
                tvBtnStatus.setVisibility(View.GONE);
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
            default:
                break;
        }
        tvBtnStatus.setText(status.toString());
        StringBuffer time = new StringBuffer();
        // Statuses 0 to 3 show the creation date and 4 and 5 show the end date; any other status
        // leaves tv_time blank.
        switch (status_no) {
            case 0:
            case 1:
            case 2:
            case 3:
                time.append("下单日期: ").append(item.getCreate_time());
                break;
            case 4:
            case 5:
                time.append("截止日期：").append(item.getEnd_date());
                break;
            default:
                break;
        }

        helper.setText(R.id.tv_time, time.toString());

    }

}

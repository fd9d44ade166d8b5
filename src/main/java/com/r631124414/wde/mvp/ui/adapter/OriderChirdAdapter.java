/*
 * Binds one order's items inside an order row: picture, titled name, price, struck-through market
 * price, status text, a date, and a status button. setTotalMoney must run before binding, because
 * convert stamps the stored order number onto each item and shows the stored total. The last row
 * carries the pay-or-delete summation bar for statuses 0 and 1. The two status buttons are
 * registered as child clicks, which the parent adapter routes to its listener.
 */
package com.r631124414.wde.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.r631124414.wde.R;
import com.r631124414.wde.app.App;
import com.r631124414.wde.component.GlideImageLoader;
import com.r631124414.wde.mvp.model.bean.OrderBean;
import com.r631124414.wde.utils.StringUtils;
import com.r631124414.wde.utils.SystemUtil;
import com.r631124414.wde.widget.IosDialog;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.List;

public class OriderChirdAdapter extends BaseQuickAdapter<OrderBean.ItemsBean, BaseViewHolder> {
    /**
     * The same list given to the base adapter; only its size is used, to spot the last row.
     */
    private final List<OrderBean.ItemsBean> mItems;
    /**
     * Already prefixed with the total label by setTotalMoney, ready to show as is.
     */
    private String mTotal;
    private String mOrder_no;

    public OriderChirdAdapter(int layoutResId, List<OrderBean.ItemsBean> items) {
        super(layoutResId, items);
        mItems = items;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.ItemsBean item) {
        // Overwrites the item's order number on every bind with the one from setTotalMoney, or
        // with null if that was never called.
        item.setOrder_no(mOrder_no);
        int position = helper.getPosition();
        RelativeLayout view = helper.getView(R.id.rl_delete_order);
        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        String cover = item.getCover();
        // A cover with no "http" in it is taken as a relative path and gets the image host
        // prepended.
        if (!cover.contains("http")) {
            cover = "https://img.example/" + cover;
        }
        GlideImageLoader.load(ivPhoto.getContext(), cover, ivPhoto);
        helper.setText(R.id.tv_status, item.getItem_status());
        StringBuffer buffer = new StringBuffer();
        buffer.append("【").append(item.getCategory_title()).append("】 ").append(item.getTitle());
        helper.setText(R.id.tv_title, buffer.toString());
        helper.setText(R.id.tv_price, StringUtils.getMoney(item.getPrice()));
        TextView marketPrice = helper.getView(R.id.tv_market_price);
        marketPrice.setText("￥ " + item.getMarket_price());
        marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        TextView tvBtnStatus = helper.getView(R.id.tv_btn_status);
        TextView summation_status = helper.getView(R.id.tv_summation_status);
        RelativeLayout summation = helper.getView(R.id.rl_delete_order);
        int status_no = item.getStatus_no();
        StringBuffer time = new StringBuffer();
        // Statuses 0 to 3 show the order date and 4 to 5 the end date; any other value leaves the
        // date text empty.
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
        }

        helper.setText(R.id.tv_time, time.toString());


        helper.addOnClickListener(R.id.tv_btn_status);
        if (status_no != 5) {

            helper.addOnClickListener(R.id.tv_btn_status);


        }

        helper.addOnClickListener(R.id.tv_summation_status);


        StringBuffer status = new StringBuffer();
        // Visibility is reset on every bind because rows are recycled: a row that last showed
        // status 0 would otherwise keep its hidden button or its summation bar.
        tvBtnStatus.setVisibility(View.VISIBLE);
        summation.setVisibility(View.GONE);
        switch (status_no) {
            case 0:
                tvBtnStatus.setVisibility(View.GONE);
                // Only the last row of the order shows the summation bar; with three items that is
                // position 2, since 2 equals 3 minus 1.
                if (position == mItems.size() - 1) {
                    summation.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_summation, mTotal);
                    summation_status.setText("去付款");
                    summation_status.setTextColor(App.getInstance().getResources().getColor(R.color.vp_pirce));
                    summation_status.setBackground(App.getInstance().getResources().getDrawable(R.drawable.tv_btn_status_style));
                }
                break;
            case 1:
                tvBtnStatus.setVisibility(View.GONE);
                if (position == mItems.size() - 1) {
                    summation.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_summation, mTotal);
                    summation_status.setText("删除订单");
                    summation_status.setTextColor(App.getInstance().getResources().getColor(R.color.tv_color_6));
                }

                break;
            case 2:
                // Statuses 2 to 5 label the visible button. For 0 and 1 the button is hidden and
                // its text stays empty.
                status.append("再来一单");
                break;
            case 3:
                status.append("去点评");
                break;
            case 4:
                status.append("重新购买");
                break;
            case 5:
                status.append("查看券码");
                break;
        }
        tvBtnStatus.setText(status.toString());

    }

    /**
     * The second argument is stored as the order number; the first becomes the
     * displayed total, e.g. "12.00" shows "合计：12.00".
     */
    public void setTotalMoney(String total, String orderNo) {
        mTotal = "合计：" + total;
        mOrder_no = orderNo;
    }

    /**
     * Shows a dialog with the item's code in three spaced groups, its order number, and a 176 dp
     * square QR image. The code needs at least 11 characters, or substring throws; for example
     * "12345678901" shows "1234 567 8901".
     */
    private void coupons(Context context, OrderBean.ItemsBean itemsBean) {
        IosDialog dialog = new IosDialog(context, R.style.ios_dialog_style, R.layout.dialog_coupons);
        dialog.show();

        ImageView ivCode = (ImageView) dialog.findViewById(R.id.iv_dialog_code);
        TextView tvCode = (TextView) dialog.findViewById(R.id.tv_consumer_code);
        TextView tvOrderNo = (TextView) dialog.findViewById(R.id.tv_order_no);

        String pwd = itemsBean.getPwd();
        StringBuffer buffer = new StringBuffer();
        buffer.append(pwd.substring(0, 4))
                .append(" ").append(pwd.substring(4, 7))
                .append(" ").append(pwd.substring(7, 11));
        tvCode.setText(buffer.toString());
        tvOrderNo.setText("订单号：" + itemsBean.getOrder_no());

        // The QR image encodes the value from SystemUtil.getPwd, not the raw code shown as text.
        String httpPwd = SystemUtil.getPwd(pwd);
        Bitmap bitmap = CodeUtils.createImage(httpPwd, SystemUtil.dp2px(176), SystemUtil.dp2px(176), null);

        ivCode.setImageBitmap(bitmap);
    }
}

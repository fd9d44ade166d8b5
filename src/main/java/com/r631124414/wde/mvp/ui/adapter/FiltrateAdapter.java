/*
 * Binds each filter-result item into a list row with its title, a styled price, a struck-through
 * market price, a like count, cover and shop-logo images, the shop name and the distance. convert
 * runs once per bound row and calls initPrice to build the price text, whose leading currency sign
 * is drawn smaller than the digits.
 */
package com.r631124414.wde.mvp.ui.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.r631124414.wde.R;
import com.r631124414.wde.component.GlideImageLoader;
import com.r631124414.wde.mvp.model.bean.FilterResultBean;
import com.r631124414.wde.utils.SystemUtil;
import com.r631124414.wde.widget.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

public class FiltrateAdapter extends BaseQuickAdapter<FilterResultBean, BaseViewHolder> {

    public FiltrateAdapter(int layoutResId, @Nullable List<FilterResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterResultBean item) {
        helper.setText(R.id.tv_filtrate_title, item.getTitle());
        helper.setText(R.id.tv_filtrate_price, initPrice(item.getPrice()));
        helper.setText(R.id.tv_filtrate_totle_price, "￥" + item.getMarket_price());
        helper.setText(R.id.tv_filtrate_like_num, item.getSell_count() + "人喜欢");
        TextView market_price = helper.getView(R.id.tv_filtrate_totle_price);
        // setFlags replaces the paint's whole flag set with the strike-through flag, and it is
        // applied on every bind, so recycled rows keep the line too.
        market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        ImageView photo = helper.getView(R.id.iv_photo);
        GlideImageLoader.load(photo.getContext(), SystemUtil.getImageUrl(item.getCover()), photo);
        CircleImageView shop_photo = helper.getView(R.id.circleImage_view);
        // Both image views sit in the same row, so the cover view's context also serves the shop
        // logo.
        GlideImageLoader.load(photo.getContext(), SystemUtil.getImageUrl(item.getShop_logo()), shop_photo);
        helper.setText(R.id.tv_filtrate_shop_name, item.getShop_name());
        helper.setText(R.id.tv_filtrate_distance, item.getDistance());

    }

    /**
     * The all-optional pattern drops trailing zeros, the bare decimal point and grouping, so 12.50
     * becomes "￥12.5" and 30.0 becomes "￥30". The span covers index 0 to 1, only the "￥", setting
     * it to 12dp converted to pixels while the digits keep the view's own size.
     */
    private SpannableStringBuilder initPrice(double price) {
        DecimalFormat macDf = new DecimalFormat("###################.###########");
        StringBuffer buffer = new StringBuffer();
        buffer.append("￥").append(macDf.format(price));
        SpannableStringBuilder priceSSB = new SpannableStringBuilder(buffer.toString());
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(SystemUtil.dp2px(12));//12dp
        priceSSB.setSpan(ass, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return priceSSB;
    }
}

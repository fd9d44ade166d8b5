/*
 * convert fills one swipe row from a CollectBean and registers both the row content and the delete
 * button. The host then tells the two apart by view id. Title and price text go through
 * StringUtils, and the other values come straight from the bean.
 */
package com.r631124414.wde.mvp.ui.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.r631124414.wde.R;
import com.r631124414.wde.component.GlideImageLoader;
import com.r631124414.wde.mvp.model.bean.CollectBean;
import com.r631124414.wde.utils.StringUtils;
import com.r631124414.wde.utils.SystemUtil;

import java.util.List;

/**
 * Collected items as swipe rows; the row itself and the delete button revealed by the swipe both
 * report item-child clicks.
 */
public class CollectAdapter extends BaseQuickAdapter<CollectBean, BaseViewHolder> {

    public CollectAdapter(int layoutResId, @Nullable List<CollectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectBean item) {
        helper.addOnClickListener(R.id.rl_content);
        helper.addOnClickListener(R.id.delete);
        ImageView photo = helper.getView(R.id.iv_photo);
        // The context comes from the image view itself, because this adapter keeps none of its
        // own.
        GlideImageLoader.load(photo.getContext(), SystemUtil.getImageUrl(item.getCover()), photo);
        // getTitle builds the shown title from the category title and the item title.
        helper.setText(R.id.tv_title, StringUtils.getTitle(item.getCategory_title(), item.getTitle()));
        helper.setText(R.id.tv_name, item.getShop_name());
        helper.setText(R.id.tv_distance, item.getDistance());
        helper.setText(R.id.tv_price, StringUtils.getMoney(item.getPrice()));
        TextView marketPrice = helper.getView(R.id.tv_market_price);
        marketPrice.setText("￥ " + item.getMarket_price());
        // The strike-through is set on every bind, so each recycled row keeps it.
        marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Sell count followed by a fixed suffix, so 12 gives "12人喜欢".
        helper.setText(R.id.tv_like_num, item.getSell_count() + "人喜欢");
    }
}

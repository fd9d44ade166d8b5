/*
 * convert maps one AttentionBean onto a recycled card. The cover is loaded through the context
 * that the constructor stores.
 */
package com.r631124414.wde.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.r631124414.wde.R;
import com.r631124414.wde.component.GlideImageLoader;
import com.r631124414.wde.mvp.model.bean.AttentionBean;
import com.r631124414.wde.utils.SystemUtil;
import com.r631124414.wde.widget.RatingBar;

import java.util.List;

/**
 * Followed shops, one card each: cover, name, score, address, distance and the unfollow button.
 */
public class AttentionAdapter extends BaseQuickAdapter<AttentionBean, BaseViewHolder> {

    /**
     * Stored in the base adapter's mContext, which convert passes to the image loader.
     */
    public AttentionAdapter(int layoutResId, @Nullable List<AttentionBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionBean item) {
        // The unfollow button reports item-child clicks; a tap elsewhere is an item click.
        helper.addOnClickListener(R.id.tv_btn_status);
        ImageView photo = helper.getView(R.id.iv_photo);
        // The cover value passes through SystemUtil.getImageUrl before loading.
        GlideImageLoader.load(mContext, SystemUtil.getImageUrl(item.getCover()), photo);
        helper.setText(R.id.tv_name, item.getNickname());
        RatingBar ratingBar = helper.getView(R.id.rating_bar);
        // The score is cast to float for setStar. The bar is made unclickable so that a tap cannot
        // change the shown score.
        ratingBar.setStar((float) item.getScore());
        ratingBar.setClickable(false);
        helper.setText(R.id.tv_addres, item.getAddress());
        // Puts "<" in front of the text returned by rangeConversion.
        helper.setText(R.id.tv_distance, "<" + SystemUtil.rangeConversion(item.getDistance()));
    }
}

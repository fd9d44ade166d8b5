/*
 * Shows a grid of image paths, each with a close button that removes it. An item equal to the
 * sentinel string "paizhao" is drawn as an add icon with its close button hidden. Taps on the
 * image are reported through BaseQuickAdapter's child click listener, while the close button
 * removes its item directly.
 */
package com.r631124414.wde.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.r631124414.wde.R;

import java.util.List;

public class ImageGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageGridAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.imageView);
        final   ImageView close = helper.getView(R.id.iv_close);
        // The position is captured at bind time, and a close click removes whatever item sits at
        // that index. notifyDataSetChanged then rebinds every row, so the captured positions are
        // refreshed.
        final int position = helper.getPosition();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(position);
                notifyDataSetChanged();
            }
        });

        ImageView imageView=  helper.getView(R.id.imageView);
        if (item.equals("paizhao")) {
            imageView.setImageResource(R.drawable.icon_add);
            close.setVisibility(View.GONE);
        } else {
            close.setVisibility(View.VISIBLE);
            // Loads the image path with Glide, showing the default image while loading or on
            // error, center-cropped with a fade-in.
            Glide.with(mContext).load(item)
                    .placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error)
                    .centerCrop()
                    .crossFade()
                    .into(imageView);
                    }
                    }
}

/*
 * convert copies a PoiItem's title and snippet into the two text views of the caller's row layout.
 */
package com.r631124414.wde.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.r631124414.wde.R;

import java.util.List;

/**
 * Places found for a keyword: the place's name above its address.
 */
public class PlatformSerachPoiAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    /**
     * The layout passed here must contain both tv_title and tv_addres.
     */
    public PlatformSerachPoiAdapter(int layoutResId, @Nullable List<PoiItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_addres, item.getSnippet());
    }
}

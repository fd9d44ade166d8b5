/*
 * Shows one cover image per special-list entry, turning its path into a URL with
 * SystemUtil.getImageUrl and handing it to GlideImageLoader.display. No text or click handling is
 * bound here.
 */
package com.r631124414.wde.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.r631124414.wde.R;
import com.r631124414.wde.component.GlideImageLoader;
import com.r631124414.wde.mvp.model.bean.SpecialListBean;
import com.r631124414.wde.utils.SystemUtil;

import java.util.List;

public class SpecialListAdapter extends BaseQuickAdapter<SpecialListBean, BaseViewHolder> {



    public SpecialListAdapter(int layoutResId, @Nullable List<SpecialListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialListBean item) {
        ImageView view = helper.getView(R.id.iv_photo);
        // Uses display, not the load call the other adapters use.
        GlideImageLoader.display(view.getContext(), SystemUtil.getImageUrl(item.getCover()), view);
    }
}

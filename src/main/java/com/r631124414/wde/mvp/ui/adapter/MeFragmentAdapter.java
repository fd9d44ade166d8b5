/*
 * Fills each row from a MeBean: its title goes into the title text view, and its image id is set
 * as a drawable resource on the icon view, with no other state or click handling.
 */
package com.r631124414.wde.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.r631124414.wde.R;
import com.r631124414.wde.mvp.model.bean.MeBean;

import java.util.List;

public class MeFragmentAdapter extends BaseQuickAdapter<MeBean, BaseViewHolder> {
    public MeFragmentAdapter(int layoutResId, @Nullable List<MeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeBean item) {
        helper.setText(R.id.tv_me_title, item.getTitle());
        helper.setImageResource(R.id.iv_me_icon, item.getImageId());
    }
}

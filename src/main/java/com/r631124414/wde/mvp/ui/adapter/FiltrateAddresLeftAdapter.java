/*
 * Binds FiltrateAddBean metro entries as rows showing each title. Only an adapter built with type
 * 0 paints the checked entry white and the others light gray.
 */
package com.r631124414.wde.mvp.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.r631124414.wde.R;
import com.r631124414.wde.mvp.model.bean.FiltrateAddBean;

import java.util.List;

public class FiltrateAddresLeftAdapter extends BaseQuickAdapter<FiltrateAddBean.MetroBean, BaseViewHolder> {
    /**
     * Fixed at construction, and only 0 turns on the check highlighting; any other value leaves
     * row backgrounds as the layout set them.
     */
    private final int mType;

    public FiltrateAddresLeftAdapter(int layoutResId, @Nullable List<FiltrateAddBean.MetroBean> data, int type) {
        super(layoutResId, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, FiltrateAddBean.MetroBean item) {
        helper.setText(R.id.tv_addres, item.getTitle());
        // Both branches set a color, so a recycled row never keeps the highlight of the item it
        // showed before.
        if (mType == 0) {
            if (item.isCheck()) {
                helper.setBackgroundColor(R.id.rl_filtrate_item, Color.WHITE);
            } else {
                helper.setBackgroundColor(R.id.rl_filtrate_item, 0xfff0f4f5);
            }
        }
    }
}

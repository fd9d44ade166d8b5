/*
 * Binds FiltrateObjectBean.ChildrenBeanXX entries as rows showing each title. When built with type
 * 0 it paints the checked entry white and the rest light gray, following each bean's isCheck flag.
 */
package com.r631124414.wde.mvp.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.r631124414.wde.R;
import com.r631124414.wde.mvp.model.bean.FiltrateObjectBean;

import java.util.List;

public class FiltrateObjectLeftAdapter extends BaseQuickAdapter<FiltrateObjectBean.ChildrenBeanXX, BaseViewHolder> {
    /**
     * Set once in the constructor, and only 0 enables the background highlighting.
     */
    private final int mType;

    public FiltrateObjectLeftAdapter(int layoutResId, @Nullable List<FiltrateObjectBean.ChildrenBeanXX> data, int type) {
        super(layoutResId, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, FiltrateObjectBean.ChildrenBeanXX item) {
        helper.setText(R.id.tv_addres, item.getTitle());
        // Setting a color in both branches keeps a recycled row from carrying over the previous
        // item's highlight.
        if (mType == 0) {
            if (item.isCheck()) {
                helper.setBackgroundColor(R.id.rl_filtrate_item, Color.WHITE);
            } else {
                helper.setBackgroundColor(R.id.rl_filtrate_item, 0xfff0f4f5);
            }
        }
    }
}

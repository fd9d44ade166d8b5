/*
 * Binds ChildrenBeanX entries as rows with a clickable title and, when the entry has children, a
 * TagFlowLayout holding one inflated tv_flow TextView per child. A tag click passes the child bean
 * at the tapped position to the FLOnTagClickListener set through setFLOnTagClickListener. Title
 * clicks go through the base adapter's child-click listener instead.
 */
package com.r631124414.wde.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.r631124414.wde.R;
import com.r631124414.wde.mvp.model.bean.FiltrateObjectBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class FiltrateObjectRightAdapter extends BaseQuickAdapter<FiltrateObjectBean.ChildrenBeanXX.ChildrenBeanX, BaseViewHolder> {

    /**
     * Null until setFLOnTagClickListener is called, and read at click time, so a listener set
     * after binding still gets later clicks.
     */
    private FLOnTagClickListener mFLOnTagClickListener;

    public FiltrateObjectRightAdapter(int layoutResId, @Nullable List<FiltrateObjectBean.ChildrenBeanXX.ChildrenBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FiltrateObjectBean.ChildrenBeanXX.ChildrenBeanX item) {
        helper.setText(R.id.tv_object, item.getTitle());
        // Registers tv_object so the base adapter reports its clicks to the item-child click
        // listener.
        helper.addOnClickListener(R.id.tv_object);
        List<FiltrateObjectBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> children = item.getChildren();
        TagFlowLayout tagFlowLayout = helper.getView(R.id.fl_object);
        // Only a null children list hides the flow layout; an empty non-null list still shows it,
        // with no tags.
        if (children != null) {
            tagFlowLayout.setVisibility(View.VISIBLE);
            // A new TagAdapter is set on every bind, so a recycled row's tags are rebuilt from the
            // current item's children.
            tagFlowLayout.setAdapter(new TagAdapter<FiltrateObjectBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean>(children) {
                @Override
                public View getView(FlowLayout parent, int position, FiltrateObjectBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean item) {
                    TextView tv = (TextView) LayoutInflater.from(tagFlowLayout.getContext()).inflate(R.layout.tv_flow,
                            tagFlowLayout, false);
                    tv.setText(item.getTitle());
                    return tv;
                }
            });
            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    if (mFLOnTagClickListener != null) {
                        // children is the list captured in this bind, so position indexes the same
                        // list the TagAdapter drew from.
                        mFLOnTagClickListener.onTagClickListener(children.get(position));
                    }
                    return false;
                }
            });
        } else {
            // Clears tags left from a previous item before hiding the layout.
            tagFlowLayout.removeAllViews();
            tagFlowLayout.setVisibility(View.GONE);
        }
    }

    public void setFLOnTagClickListener(FLOnTagClickListener onTagClickListener) {
        this.mFLOnTagClickListener = onTagClickListener;
    }

    /**
     * Callback that receives the child bean behind a tapped tag.
     */
    public interface FLOnTagClickListener {
        void onTagClickListener(FiltrateObjectBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean childdata);

    }
}

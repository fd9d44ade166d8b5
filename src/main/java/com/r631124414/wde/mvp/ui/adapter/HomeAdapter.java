/*
 * Shows a list of SpecialBean sections, each row holding a title, a subtitle and a horizontal
 * RecyclerView filled by a HomeItemHorizontalAdapter built from that section. HomeViewHolder gets
 * its views through Butter Knife and rebuilds the inner list on each bind. A tap on a section's
 * title bar reports that row's position to the OnSpecialTitleClickListener.
 */
package com.r631124414.wde.mvp.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.r631124414.wde.R;
import com.r631124414.wde.mvp.model.bean.SpecialBean;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeViewHolder> {


    /**
     * May be null, in which case the adapter shows no rows.
     */
    private List<SpecialBean> mData;
    private OnSpecialTitleClickListener mOnSpecialTitleClickListener;


    public HomeAdapter(List<SpecialBean> data) {
        mData = data;
    }


    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_rv_item, parent, false);

        // The holder keeps the listener it is given here, so holders created before
        // setOnSpecialTitleClickListener keep the earlier, possibly null, listener.
        return new HomeViewHolder(view, mOnSpecialTitleClickListener);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        holder.setData(mData, position);
    }

    @Override
    public int getItemCount() {
        return null != mData ? mData.size() : 0;
    }

    /**
     * When a list is already held it is cleared and refilled in place, which also changes the list
     * passed to the constructor, and data must then be non-null.
     */
    public void setData(List<SpecialBean> data) {
        if (mData == null) {
            mData = data;
        } else {
            mData.clear();
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnSpecialTitleClickListener(OnSpecialTitleClickListener onSpecialTitleClickListener) {
        mOnSpecialTitleClickListener = onSpecialTitleClickListener;
    }

    static class HomeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_title)
        TextView mTvItemTitle;
        @BindView(R.id.home_rv_chird_title)
        TextView mHomeRvChirdTitle;
        @BindView(R.id.rl_title)
        RelativeLayout mRlTitle;
        @BindView(R.id.recycler_view)
        RecyclerView mRecyclerView;

        private final View mItemView;
        private final OnSpecialTitleClickListener mOnSpecialTitleClickListener;

        public HomeViewHolder(View itemView, OnSpecialTitleClickListener onSpecialTitleClickListener) {
            super(itemView);
            mItemView = itemView;
            // Fills the @BindView fields through the generated HomeViewHolder binding, so it must
            // run before setData touches them.
            ButterKnife.bind(this, itemView);
            mOnSpecialTitleClickListener = onSpecialTitleClickListener;
        }

        public void setData(List<SpecialBean> data, int position) {
            SpecialBean specialBean = data.get(position);
            mTvItemTitle.setText(specialBean.getTitle());
            mHomeRvChirdTitle.setText(specialBean.getStr());
            // A new layout manager and adapter are made on every bind, so the inner list's scroll
            // position is not kept when a row is rebound.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mItemView.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            HomeItemHorizontalAdapter homeItemHorizontalAdapter = new HomeItemHorizontalAdapter(specialBean);
            mRecyclerView.setAdapter(homeItemHorizontalAdapter);

            // The click listener is replaced on each bind and reports the position the row was
            // bound with.
            mRlTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnSpecialTitleClickListener) {
                        mOnSpecialTitleClickListener.onSpecialTitleClicked(position);
                    }
                }
            });

        }
    }

    public interface OnSpecialTitleClickListener {
        void onSpecialTitleClicked(int position);
    }
}

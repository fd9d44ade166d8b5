/*
 * Feeds a horizontal RecyclerView with one card per InfoBean of a SpecialBean, followed by a
 * trailing "load more" cell. getItemCount reads the info list from the SpecialBean and caches it
 * in mInfos. getItemViewType and onBindViewHolder then compare positions against that list's size
 * to choose between a card and the trailing cell, so they depend on the count having been
 * requested first. Both holder kinds post an InfoBean on the RxBus when tapped, which is how taps
 * leave this adapter; no listener is kept here.
 */
package com.r631124414.wde.mvp.ui.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.r631124414.wde.R;
import com.r631124414.wde.component.GlideImageLoader;
import com.r631124414.wde.component.RxBus;
import com.r631124414.wde.mvp.model.bean.InfoBean;
import com.r631124414.wde.mvp.model.bean.SpecialBean;
import com.r631124414.wde.utils.StringUtils;

import java.util.List;

public class HomeItemHorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<InfoBean> mInfos;
    private SpecialBean mSpecialBean;
    private int mInfoSize;
    /**
     * DEFAULT and MORE are the view type codes for a card and for the trailing cell.
     * onCreateViewHolder returns null for any other value.
     */
    private int DEFAULT = 0;
    private int MORE = 1;
    /**
     * This special id is placed on the "load more" bean. It stays "1" when the adapter is built
     * with a null SpecialBean.
     */
    private String mId = "1";

    public HomeItemHorizontalAdapter(SpecialBean specialBean) {
        mSpecialBean = specialBean;
        if (mSpecialBean != null) {
            mId = mSpecialBean.getId();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        if (viewType == DEFAULT) {
            View view = inflater.inflate(R.layout.home_vp_item, parent, false);
            holder = new HomeItemHorizontalHolder(view);
        } else if (viewType == MORE) {
            View root = inflater.inflate(R.layout.tv_load_more, parent, false);
            holder = new HomeItemMoreHolder(root);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The split must match getItemViewType so that each cast meets the holder type created for
        // that position. For example, with 3 infos the count is 4: positions 0 to 2 bind cards,
        // and position 3 binds the more cell.
        if (position < mInfos.size()) {
            HomeItemHorizontalHolder homeItemHorizontalHolder = (HomeItemHorizontalHolder) holder;
            homeItemHorizontalHolder.setData(mInfos, position);
        } else {
            HomeItemMoreHolder homeItemMoreHolder = (HomeItemMoreHolder) holder;
            homeItemMoreHolder.setData(mId, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position < mInfos.size() ? DEFAULT : MORE;
    }

    @Override
    public int getItemCount() {
        // The count stays 0 when the SpecialBean or its info list is null. In that case nothing is
        // shown, not even the "load more" cell.
        int infoSize = 0;
        if (mSpecialBean != null) {
            // Reassigning here refreshes the list that getItemViewType and onBindViewHolder use,
            // each time the count is queried.
            mInfos = mSpecialBean.getInfo();
            if (mInfos != null) {
                // one extra item for the "load more" entry
                mInfoSize = mInfos.size() + 1;
                infoSize = mInfoSize;
            }
        }
        return infoSize;
    }

    static class HomeItemHorizontalHolder extends RecyclerView.ViewHolder {
        private final View mItemView;
        @BindView(R.id.iv_photo)
        ImageView mIvPhoto;
        @BindView(R.id.cardView)
        CardView mCardView;
        @BindView(R.id.tv_bulk_num)
        TextView mTvBulkNum;
        @BindView(R.id.tv_vp_item_title)
        TextView mTvVpItemTitle;
        @BindView(R.id.tv_vp_location)
        TextView mTvVpLocation;
        @BindView(R.id.tv_vp_item_pirce)
        TextView mTvVpItemPirce;

        public HomeItemHorizontalHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this, itemView);
        }


        /**
         * Fills the card at position and writes that index into the bean itself, so a subscriber
         * receiving the posted bean knows which card was tapped.
         */
        public void setData(List<InfoBean> data, int position) {
            final InfoBean infoBean = data.get(position);
            String cover = infoBean.getCover();
            // A cover that does not contain "http" is treated as a relative path and gets the
            // image host prefixed. The cover must not be null.
            if (!cover.contains("http")) {
                cover = "https://cdn.example/" + cover;
            }
            GlideImageLoader.load(mItemView.getContext(), cover, mIvPhoto);
            mTvVpItemTitle.setText(infoBean.getTitle());
            // The price is formatted by StringUtils.getMoney. The nickname is shown in the
            // location text view.
            mTvVpItemPirce.setText(StringUtils.getMoney(infoBean.getPrice()));
            mTvVpLocation.setText(infoBean.getNickname());
            infoBean.setPosition(position);
            // The listener is replaced on every bind, so a recycled view always posts the bean it
            // currently shows.
            mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RxBus.getDefault().post(infoBean);
                }
            });

        }
    }

    static class HomeItemMoreHolder extends RecyclerView.ViewHolder {
        private final View mItemView;

        public HomeItemMoreHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this, itemView);
        }


        /**
         * Builds a fresh bean flagged as more, carrying the special id and the position.
         * Subscribers can therefore tell the trailing cell apart from a card by its more flag.
         */
        public void setData(String special_id, int position) {
            final InfoBean infoBean = new InfoBean();
            infoBean.setPosition(position);
            infoBean.setMore(true);
            infoBean.setSpecial_id(special_id);
            mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RxBus.getDefault().post(infoBean);
                }
            });

        }
    }
}

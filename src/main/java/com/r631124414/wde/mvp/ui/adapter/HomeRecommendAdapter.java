/*
 * Lists NearBean entries in a RecyclerView, one card per bean, and forwards taps to an optional
 * listener. The adapter holds the very list it is given, and setData and setMoreData change that
 * list in place, so the caller's list changes too. The listener is handed to each holder at bind
 * time, so setting it later reaches only rows bound after that.
 */
package com.r631124414.wde.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.r631124414.wde.mvp.model.bean.NearBean;
import com.r631124414.wde.utils.StringUtils;
import com.r631124414.wde.utils.SystemUtil;

import java.util.List;

public class HomeRecommendAdapter extends RecyclerView.Adapter<HomeRecommendAdapter.HomeRecommendHolder> {
    private List<NearBean> mData;
    private HomeRecommenItemClickListener mRecommenItemClickListener;

    public HomeRecommendAdapter(List<NearBean> data) {
        mData = data;
    }

    @Override
    public HomeRecommendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_recommend, parent, false);
        return new HomeRecommendHolder(inflate);
    }

    @Override
    public void onBindViewHolder(HomeRecommendHolder holder, int position) {
        holder.setData(mData, position, mRecommenItemClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return null != mData ? mData.size() : 0;
    }

    public void setData(List<NearBean> data) {
        // With no list held yet, the given list is adopted as it is. Otherwise its contents
        // replace the held ones in place.
        if ((mData == null)) {
            mData = data;
        } else {
            mData.clear();
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a further page of results. For example, with 10 held and 5 more, the count becomes
     * 15 and every row is redrawn.
     */
    public void setMoreData(List<NearBean> moreData) {
        if (mData == null) {
            mData = moreData;
        } else {
            mData.addAll(moreData);
        }
        notifyDataSetChanged();
    }

    public void setRecommenItemClickListener(HomeRecommenItemClickListener recommenItemClickListener) {
        mRecommenItemClickListener = recommenItemClickListener;
    }

    public interface HomeRecommenItemClickListener {
        void onItemClick(NearBean nearBean);
    }

    static class HomeRecommendHolder extends RecyclerView.ViewHolder {
        private final Context mContext;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.iv_photo)
        ImageView mIvPhoto;
        @BindView(R.id.tv_distance)
        TextView mTvDistance;
        @BindView(R.id.tv_like_num)
        TextView mTvLikeNum;
        @BindView(R.id.tv_market_price)
        TextView mTvMarketPrice;
        @BindView(R.id.tv_bulk_num)
        TextView mTvBulkNum;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_chird_title)
        TextView mTvChirdTitle;

        private HomeRecommenItemClickListener mRecommenItemClickListener;

        public HomeRecommendHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        public void setData(List<NearBean> data, int position, HomeRecommenItemClickListener recommenItemClickListener) {
            // The listener is stored per bind, so the click handler uses the one that was current
            // at this row's last bind.
            mRecommenItemClickListener = recommenItemClickListener;
            final NearBean nearBean = data.get(position);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps do nothing.
                    if (mRecommenItemClickListener != null) {
                        mRecommenItemClickListener.onItemClick(nearBean);
                    }
                }
            });
            // A cover without "http" gets the image host prefixed. The cover must not be null.
            String cover = nearBean.getCover();
            if (!cover.contains("http")) {
                cover = "https://cdn.example/" + cover;
            }
            GlideImageLoader.load(mContext, cover, mIvPhoto);
            mTvTitle.setText(nearBean.getTitle());
            mTvChirdTitle.setText(nearBean.getShop_name());
            // The distance is converted by SystemUtil.rangeConversion and shown after a "<" sign.
            mTvDistance.setText("<"+SystemUtil.rangeConversion(nearBean.getDistance()));
            mTvLikeNum.setText(nearBean.getLoved_count() + "人喜欢");
            String  price = nearBean.getPrice();
            String marketPrice = nearBean.getMarket_price();
            mTvMarketPrice.setText("门市价 ￥" + marketPrice);
            // setFlags replaces all paint flags with strike-through, so the market price is drawn
            // crossed out.
            mTvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTvPrice.setText(StringUtils.getMoney(price));
        }
    }
}

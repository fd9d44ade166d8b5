/*
 * Feeds a RecyclerView with rows for nearby shops. Each row shows a cover, name, rating, distance,
 * up to three category and coupon tags and up to two featured items. The adapter owns the list,
 * inflates one row layout per holder, and passes each row's bean and the current click listener to
 * the holder's setData. setData fills every view from scratch because holders are reused. Taps on
 * the row or on the more link report the shop id, and taps on a featured item report that item's
 * id, both through NearItemClickListener.
 */
package com.r631124414.wde.mvp.ui.adapter;

import android.graphics.Paint;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.r631124414.wde.R;
import com.r631124414.wde.component.GlideImageLoader;
import com.r631124414.wde.mvp.model.bean.NearItenBean;
import com.r631124414.wde.utils.StringUtils;
import com.r631124414.wde.utils.SystemUtil;
import com.r631124414.wde.widget.RatingBar;

import java.util.List;

/**
 * 描述 附近列表的适配器
 */


public class NearItemAdapter extends RecyclerView.Adapter<NearItemAdapter.HearItemHolder> {
    /**
     * Backing list, kept by reference rather than copied; it may be null, and then getItemCount
     * reports zero.
     */
    private List<NearItenBean> mItenBeans;
    private NearItemClickListener mNearItemClickListener;

    public NearItemAdapter(List<NearItenBean> itenBeans) {
        mItenBeans = itenBeans;
    }

    public NearItemAdapter(List<NearItenBean> itenBeans, NearItemClickListener nearItemClickListener) {
        mItenBeans = itenBeans;
        mNearItemClickListener = nearItemClickListener;
    }

    @Override
    public HearItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_near_item, parent, false);
        return new HearItemHolder(view);
    }

    @Override
    public void onBindViewHolder(HearItemHolder holder, int position) {
        holder.setData(mItenBeans.get(position), mNearItemClickListener);
    }

    @Override
    public int getItemCount() {
        return mItenBeans != null ? mItenBeans.size() : 0;
    }


    /**
     * Replaces the contents. With no list yet, the given list itself is adopted; otherwise the
     * existing list is emptied and refilled, keeping its identity. Either way the whole list is
     * redrawn.
     */
    public void setData(List<NearItenBean> data) {
        if (mItenBeans == null) {
            mItenBeans = data;
        } else {
            mItenBeans.clear();
            mItenBeans.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page of results, for example 10 existing rows plus 10 new ones gives 20, then
     * redraws everything rather than only the inserted range.
     */
    public void setMoreData(List<NearItenBean> moreData) {

        if (mItenBeans == null) {
            mItenBeans = moreData;
        } else {
            mItenBeans.addAll(moreData);
        }
        notifyDataSetChanged();
    }


    /**
     * Holders copy the listener when they are bound, so a change here reaches a row only when that
     * row is rebound.
     */
    public void setNearItemClickListener(NearItemClickListener nearItemClickListener) {
        mNearItemClickListener = nearItemClickListener;
    }

    public interface NearItemClickListener {

        void onObjeceItemClick(String itemId);

        void onShopItemClick(String shopId);
    }

    /**
     * One row. Besides the bound views, it keeps the bean and listener from the last setData,
     * which its own onClick reads for the first featured item.
     */
    static class HearItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_photo)
        ImageView mIvPhoto;
        @BindView(R.id.cardView)
        CardView mCardView;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_distance)
        TextView mTvDistance;
        @BindView(R.id.rating_bar)
        RatingBar mScoreView;
        @BindView(R.id.tv_like_num)
        TextView mTvLikeNum;
        @BindView(R.id.ll_sort_group)
        LinearLayout mLlSortGroup;
        @BindView(R.id.ll_coupon_group)
        LinearLayout mLlCouponGtoup;
        @BindView(R.id.tv_hot_title)
        TextView mTvHotTitle;
        @BindView(R.id.tv_original_price)
        TextView mTvOriginalPrice;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_hot_title1)
        TextView mTvHotTitle1;
        @BindView(R.id.tv_original_price1)
        TextView mTvOriginalPrice1;
        @BindView(R.id.tv_price1)
        TextView mTvPrice1;
        @BindView(R.id.rl_hot)
        RelativeLayout mRlHot;
        @BindView(R.id.tv_more)
        TextView mTvMore;
        private NearItemClickListener mNearItemClickListener;
        private NearItenBean mData;
        private final View mItemView;

        public HearItemHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Must run before any click handler of this row fires, since the handlers read the stored
         * bean and listener. The anonymous handlers capture this call's bean, so each rebind
         * replaces them.
         */
        public void setData(final NearItenBean data, NearItemClickListener listener) {
            mData = data;
            mNearItemClickListener = listener;
            String cover = data.getCover();
            // A relative cover path gets the fixed host prefixed, so img/a.jpg becomes the host
            // followed by img/a.jpg; anything containing http is used as it is.
            if (!cover.contains("http")) {
                cover = "https://app.example/" + cover;
            }
            GlideImageLoader.load(mItemView.getContext(), cover, mIvPhoto);
            mTvTitle.setText(data.getNickname());
            mScoreView.setStar((float) data.getScore());
            // The rating bar is display only here.
            mScoreView.setClickable(false);
            StringBuffer dist = new StringBuffer();
            // The distance text is a less-than sign followed by whatever
            // SystemUtil.rangeConversion returns for the raw distance.
            dist.append("<").append(SystemUtil.rangeConversion(data.getDistance()));
            mTvDistance.setText(dist.toString());
            StringBuffer like = new StringBuffer();
            like.append(data.getScore()).append("  |  ").append(data.getSell_count() + data.getViewed_count()).append("人喜欢");
            mTvLikeNum.setText(like.toString());
            // Each of these helpers resets its own views before filling them. This matters because
            // a recycled holder still shows the previous row's tags and items.
            initSort(data);
            initCoupon(data);
            initHot(data);


            // Both the whole row and the more link open the shop, reporting the bean's shop id.
            mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mNearItemClickListener != null) {
                        mNearItemClickListener.onShopItemClick(data.getShop_id());
                    }
                }

            });

            mTvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mNearItemClickListener != null) {
                        mNearItemClickListener.onShopItemClick(data.getShop_id());
                    }
                }
            });

        }

        /**
         * Shows up to two featured items: index 0 in the top row, which is always present, and
         * index 1 in the mRlHot block. With one item only the top row is filled; with none, the
         * top texts stay empty and mRlHot stays hidden.
         */
        private void initHot(NearItenBean data) {
            final List<NearItenBean.ItemsBean> items = data.getItems();
            // Reset first so a recycled row with fewer items shows no leftovers. The second item's
            // own texts are not cleared here, but their block stays hidden unless there is a
            // second item.
            mRlHot.setVisibility(View.GONE);
            mTvHotTitle.setText("");
            mTvPrice.setText("");
            mTvOriginalPrice.setText("");
            if (items != null && items.size() > 0) {

                if (items.size() > 1) {
                    mRlHot.setVisibility(View.VISIBLE);
                    mTvHotTitle1.setText(items.get(1).getTitle());
                    mTvPrice1.setText(StringUtils.getMoney(items.get(1).getPrice()));
                    mTvOriginalPrice1.setText("￥" + items.get(1).getMarket_price());
                    mTvOriginalPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    // The listener reads items.get(1) at click time from the list captured for
                    // this bind.
                    mRlHot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mNearItemClickListener != null) {
                                mNearItemClickListener.onObjeceItemClick(items.get(1).getId());
                            }
                        }
                    });

                }


                mTvHotTitle.setText(items.get(0).getTitle());
                mTvPrice.setText(StringUtils.getMoney(items.get(0).getPrice()));
                mTvOriginalPrice.setText("￥" + items.get(0).getMarket_price());
                mTvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // The three top-row views share the holder's onClick, which looks up item 0 again
                // from the stored bean.
                mTvHotTitle.setOnClickListener(this);
                mTvPrice.setOnClickListener(this);
                mTvOriginalPrice.setOnClickListener(this);

            }


        }

        /**
         * Rebuilds the coupon tags. The old children are removed, and the group is hidden when the
         * list is null or empty. Otherwise one inflated TextView per coupon title is added, up to
         * three, so five coupons show only the first three.
         */
        private void initCoupon(NearItenBean data) {
            List<NearItenBean.CouponBean> coupon = data.getCoupon();
            mLlCouponGtoup.removeAllViews();
            if (coupon == null || coupon.size() <= 0) {
                mLlCouponGtoup.setVisibility(View.GONE);

            } else {
                mLlCouponGtoup.setVisibility(View.VISIBLE);
                if (coupon.size() <= 3) {
                    for (int i = 0; i < coupon.size(); i++) {
                        TextView textView = (TextView) LayoutInflater.from(mItemView.getContext()).inflate(R.layout.near_coupon_group_item, mLlCouponGtoup, false);
                        textView.setText(coupon.get(i).getTitle());
                        mLlCouponGtoup.addView(textView);
                    }
                } else {
                    for (int i = 0; i < 3; i++) {
                        TextView textView = (TextView) LayoutInflater.from(mItemView.getContext()).inflate(R.layout.near_coupon_group_item, mLlCouponGtoup, false);
                        textView.setText(coupon.get(i).getTitle());
                        mLlCouponGtoup.addView(textView);
                    }
                }
            }
        }

        /**
         * Same pattern as initCoupon, applied to category titles with the sort tag layout: at most
         * the first three categories are shown, and the group is hidden when there are none.
         */
        private void initSort(NearItenBean data) {
            List<NearItenBean.CategorysBean> categorys = data.getCategorys();
            mLlSortGroup.removeAllViews();
            if (categorys == null || categorys.size() <= 0) {
                mLlSortGroup.setVisibility(View.GONE);
            } else {
                mLlSortGroup.setVisibility(View.VISIBLE);

                if (categorys.size() <= 3) {
                    for (int i = 0; i < categorys.size(); i++) {
                        TextView textView = (TextView) LayoutInflater.from(mItemView.getContext()).inflate(R.layout.near_sort_group_item, mLlSortGroup, false);
                        textView.setText(categorys.get(i).getTitle());
                        mLlSortGroup.addView(textView);
                    }
                } else {
                    for (int i = 0; i < 3; i++) {
                        TextView textView = (TextView) LayoutInflater.from(mItemView.getContext()).inflate(R.layout.near_sort_group_item, mLlSortGroup, false);
                        textView.setText(categorys.get(i).getTitle());
                        mLlSortGroup.addView(textView);
                    }
                }
            }
        }


        /**
         * Handles taps on the top featured item. It uses the bean from the last setData, so it
         * must not fire before the first bind. With no listener or no items, nothing is reported.
         */
        @Override
        public void onClick(View v) {
            List<NearItenBean.ItemsBean> items = mData.getItems();

            if (mNearItemClickListener != null && items != null && items.size() > 0) {
                mNearItemClickListener.onObjeceItemClick(items.get(0).getId());
            }
        }
    }
}

/*
 * Shows a list of orders, each row a shop header above a nested list of that order's items. The
 * outer adapter keeps the list it was given and changes that same list on refresh or load-more.
 * Each bind copies order-level fields onto the items and builds a fresh OriderChirdAdapter for
 * them. Clicks on the shop header, on a child row, or on either status button in a child row all
 * go to one OnOrderItemClickListener. The listener reaches a holder only during binding, so set it
 * before rows bind or refresh the data after setting it.
 */
package com.r631124414.wde.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.r631124414.wde.R;
import com.r631124414.wde.mvp.model.bean.OrderBean;
import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.util.List;

public class OrderItermAdapter extends RecyclerView.Adapter<OrderItermAdapter.OrderItemHolder> {

    /**
     * The caller's list object itself, with no copy, so setData and setMoreData change the list
     * the caller holds.
     */
    private final List<OrderBean> mOrderBeans;
    OnOrderItemClickListener mItemClickListener;

    public OrderItermAdapter(List<OrderBean> orderBeans) {
        mOrderBeans = orderBeans;
    }

    @Override
    public OrderItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_order_item, null,false);
        return new OrderItemHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderItemHolder holder, int position) {
        holder.setData(mOrderBeans,position);
        // A null listener is never passed down, so a recycled holder keeps whatever listener it
        // was given earlier.
        if (mItemClickListener != null) {
            holder.setItemClickListener(mItemClickListener);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty adapter with no rows.
        return mOrderBeans != null ? mOrderBeans.size() : 0;
    }

    /**
     * 设置最新数据
     */
    public void setData(List<OrderBean> data){
        // If the constructor got null, there is nothing to clear or fill and the call does
        // nothing.
        if (mOrderBeans != null) {
            mOrderBeans.clear();
            mOrderBeans.addAll(data);

            this.notifyDataSetChanged();
        }

    }

    /**
     * 设置加载更多数据
     */
    public void setMoreData(List<OrderBean> moreData){
        if (mOrderBeans != null) {
            // Appends after the existing orders; the full refresh rebinds every row, not only the
            // new ones.
            mOrderBeans.addAll(moreData);
            this.notifyDataSetChanged();
        }
    }

    public void setItemClickListener(OnOrderItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Holds one order row. Its nested RecyclerView is rebuilt on every bind.
     */
    static class OrderItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView4)
        ImageView mImageView4;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.imageView9)
        ImageView mImageView9;
        @BindView(R.id.rl_order_title)
        RelativeLayout mRlOrderTitle;
        @BindView(R.id.chird_recycler_view)
        RecyclerView mChirdRecyclerView;
        private final View mItemView;

        OnOrderItemClickListener mItemClickListener;

        public OrderItemHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this,itemView);
            // The divider is added once, when the holder is created, so a recycled holder does not
            // stack up extra decorations.
            mChirdRecyclerView.addItemDecoration(new DividerItemDecoration(mChirdRecyclerView.getContext()));
        }

        public void setItemClickListener(OnOrderItemClickListener itemClickListener) {
            mItemClickListener = itemClickListener;
        }

        /**
         * Takes the whole list and a position, not a single order. A position outside the list
         * throws from get.
         */
        public void setData(List<OrderBean> orderBeans, int position) {
            OrderBean orderBean = orderBeans.get(position);
            List<OrderBean.ItemsBean> items = orderBean.getItems();
            if (items.size() > 0) {
                // Copies the order number, group id and creation time onto each item, because the
                // child rows and the item callbacks see only the item.
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setOrder_no(orderBean.getOrder_no());
                    items.get(i).setOrder_group_id(orderBean.getId());
                    items.get(i).setCreate_time(orderBean.getCreate_time());
                }
            }

            // Replaced on every bind so the click reports the order now shown, not one this holder
            // showed before.
            mRlOrderTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a listener attached after this
                    // bind still receives the click.
                    if (mItemClickListener != null) {
                        mItemClickListener.onItenShopNameClick(orderBean);
                    }
                }
            });

            mTvName.setText(orderBean.getShop_name());
            // A new layout manager and child adapter on every bind; the old child adapter is
            // dropped with its listeners.
            mChirdRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            OriderChirdAdapter chirdAdapter = new OriderChirdAdapter(R.layout.adapter_order_item_chird, items);
            chirdAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Here the position is the child row's index within this order's items, not
                    // the outer order position.
                    OrderBean.ItemsBean itemsBean = items.get(position);
                    if (view.getId() == R.id.tv_btn_status) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemStatusClick(itemsBean);
                        }
                    } else if (view.getId() == R.id.tv_summation_status) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemSummationStatusClick(itemsBean);
                        }
                    }
                }
            });
            // Total and order number are set before the adapter is attached, so the first convert
            // pass already has them.
            chirdAdapter.setTotalMoney(orderBean.getTotal(),orderBean.getOrder_no());
            mChirdRecyclerView.setAdapter(chirdAdapter);
            chirdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mItemClickListener != null) {
                        // Reports the whole order together with the tapped child row's index
                        // inside it.
                        mItemClickListener.onItemClick(orderBean,position);
                    }
                }
            });
        }
    }

    public interface OnOrderItemClickListener {
        void onItemStatusClick(OrderBean.ItemsBean itemsBean);
        void onItemClick(OrderBean orderBean, int position);
        void onItemSummationStatusClick(OrderBean.ItemsBean itemsBean);
        void onItenShopNameClick(OrderBean orderBean);
    }

    /**
     * Draws a line along the bottom of every child row. getDivider ignores the position, so the
     * last row gets the line too.
     */
    private static class DividerItemDecoration extends Y_DividerItemDecoration {

        private DividerItemDecoration(Context context) {
            super(context);
        }

        @Override
        public Y_Divider getDivider(int itemPosition) {
            // 分割线的样式
            Y_Divider divider = new Y_DividerBuilder()
                    .setBottomSideLine(true, 0xE4E4E4, 1.0f, 15, 15)
                    .create();
            return divider;
        }
    }
}

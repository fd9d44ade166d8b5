/*
 * Binds the views of an order detail screen into the fields of an OrderDetailActivity, and sends
 * clicks on eight of them to that activity's single onViewClicked method. The constructor looks up
 * each view by id inside source through the Finder and casts it to the field's type. A required
 * view that is missing or of the wrong type makes the lookup fail, and the quoted description
 * names the field in that error. Each clickable view is also kept in a private field so that
 * unbind can detach its listener later. unbind nulls the target's fields, removes the listeners
 * and drops the target, so it can succeed only once per binding.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.r631124414.wde.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Generic over T so that any subclass of OrderDetailActivity binds with the same code, as long as
 * it inherits the fields and the onViewClicked method used below.
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
    /**
     * The bound activity. It is non-null from construction until unbind sets it to null, and that
     * null is how unbind detects a second call.
     */
    protected T target;

    /**
     * One field per view that gets a click listener in the constructor, eight in all. unbind uses
     * them to remove each listener without looking the view up again.
     */
    private View view2131689676;
    private View view2131690132;
    private View view2131690009;
    private View view2131690021;
    private View view2131690033;
    private View view2131690037;
    private View view2131689777;
    private View view2131689778;

    /**
     * Lookups run in order and stop at the first failure, so an exception here leaves the earlier
     * fields of target already assigned and the later ones untouched.
     */
    public OrderDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        view = finder.findRequiredView(source, R.id.iv_arr, "field 'mIvArr' and method 'onViewClicked'");
        // castView is used on the already found view rather than findRequiredViewAsType because
        // the same View object is also stored and given a listener.
        target.mIvArr = finder.castView(view, R.id.iv_arr, "field 'mIvArr'", ImageView.class);
        view2131689676 = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight clickable views call the same method, so the activity must tell them
                // apart by the id of p0.
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one call and are not kept in this
        // class, so unbind only nulls the activity's field.
        target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
        target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        view2131690132 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mToolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", RelativeLayout.class);
        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = finder.findRequiredView(source, R.id.tv_order_detial_refund, "field 'mTvOrderDetialRefund' and method 'onViewClicked'");
        target.mTvOrderDetialRefund = finder.castView(view, R.id.tv_order_detial_refund, "field 'mTvOrderDetialRefund'", TextView.class);
        view2131690009 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvOrderDetailCommodityPrice = finder.findRequiredViewAsType(source, R.id.tv_order_detail_commodity_price, "field 'mTvOrderDetailCommodityPrice'", TextView.class);
        target.mTvOrderDetailSalePrice = finder.findRequiredViewAsType(source, R.id.tv_order_detail_sale_price, "field 'mTvOrderDetailSalePrice'", TextView.class);
        target.mTvOrderDetailTotleMoney = finder.findRequiredViewAsType(source, R.id.tv_order_detail_totle_money, "field 'mTvOrderDetailTotleMoney'", TextView.class);
        target.mTvOrderDetailOrderNum = finder.findRequiredViewAsType(source, R.id.tv_order_detail_order_num, "field 'mTvOrderDetailOrderNum'", TextView.class);
        view = finder.findRequiredView(source, R.id.tv_order_detail_copy, "field 'mTvOrderDetailCopy' and method 'onViewClicked'");
        target.mTvOrderDetailCopy = finder.castView(view, R.id.tv_order_detail_copy, "field 'mTvOrderDetailCopy'", TextView.class);
        view2131690021 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvOrderDetailTime = finder.findRequiredViewAsType(source, R.id.tv_order_detail_time, "field 'mTvOrderDetailTime'", TextView.class);
        target.mTvOrderDetailPhone = finder.findRequiredViewAsType(source, R.id.tv_order_detail_phone, "field 'mTvOrderDetailPhone'", TextView.class);
        target.mTvOrderDetailValidity = finder.findRequiredViewAsType(source, R.id.tv_order_detail_validity, "field 'mTvOrderDetailValidity'", TextView.class);
        target.mTvOrderDetailUsableTime = finder.findRequiredViewAsType(source, R.id.tv_order_detail_usable_time, "field 'mTvOrderDetailUsableTime'", TextView.class);
        target.mTvOrderDetailTabooCrowd = finder.findRequiredViewAsType(source, R.id.tv_order_detail_taboo_crowd, "field 'mTvOrderDetailTabooCrowd'", TextView.class);
        target.mTvOrderDetailOtherDescription = finder.findRequiredViewAsType(source, R.id.tv_order_detail_other_description, "field 'mTvOrderDetailOtherDescription'", TextView.class);
        view = finder.findRequiredView(source, R.id.tv_order_detail_go_to, "field 'mTvOrderDetailGoTo' and method 'onViewClicked'");
        target.mTvOrderDetailGoTo = finder.castView(view, R.id.tv_order_detail_go_to, "field 'mTvOrderDetailGoTo'", TextView.class);
        view2131690033 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvOrderDetailShopName = finder.findRequiredViewAsType(source, R.id.tv_order_detail_shop_name, "field 'mTvOrderDetailShopName'", TextView.class);
        target.mTvOrderDetailNavigation = finder.findRequiredViewAsType(source, R.id.tv_order_detail_navigation, "field 'mTvOrderDetailNavigation'", TextView.class);
        view = finder.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone' and method 'onViewClicked'");
        target.mIvPhone = finder.castView(view, R.id.iv_phone, "field 'mIvPhone'", ImageView.class);
        view2131690037 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvOrderDetailDistance = finder.findRequiredViewAsType(source, R.id.tv_order_detail_distance, "field 'mTvOrderDetailDistance'", TextView.class);
        // The view with id rl_problem is cast to RecyclerView, so the layout must hold a
        // RecyclerView or a subclass under that id or binding fails here.
        target.mRlProblem = finder.findRequiredViewAsType(source, R.id.rl_problem, "field 'mRlProblem'", RecyclerView.class);
        target.mSmartRefresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.mRlBtn = finder.findRequiredViewAsType(source, R.id.rl_btn, "field 'mRlBtn'", RelativeLayout.class);
        // The field name does not follow the id here, so a search by id will not find mTvCancel;
        // the layout id tv_cancel_order is what is looked up.
        view = finder.findRequiredView(source, R.id.tv_cancel_order, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = finder.castView(view, R.id.tv_cancel_order, "field 'mTvCancel'", TextView.class);
        view2131689777 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_goto_pay, "field 'mTvPay' and method 'onViewClicked'");
        target.mTvPay = finder.castView(view, R.id.tv_goto_pay, "field 'mTvPay'", TextView.class);
        view2131689778 = view;
        // This is the last listener attached, so the click fields are all set before the five
        // plain lookups that follow.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // These five views get no listener, so a lookup failure here comes after every click
        // binding has already been attached to its view.
        target.mRl_platform_volume = finder.findRequiredViewAsType(source, R.id.rl_platform_volume, "field 'mRl_platform_volume'", RelativeLayout.class);
        target.mTv_platform_volume = finder.findRequiredViewAsType(source, R.id.tv_platform_volume, "field 'mTv_platform_volume'", TextView.class);
        target.mRl_shop_volume = finder.findRequiredViewAsType(source, R.id.rl_shop_volume, "field 'mRl_shop_volume'", RelativeLayout.class);
        target.mTv_shop_volume = finder.findRequiredViewAsType(source, R.id.tv_shop_volume, "field 'mTv_shop_volume'", TextView.class);
        target.mTv_order_detail_shop_sale_price = finder.findRequiredViewAsType(source, R.id.tv_order_detail_shop_sale_price, "field 'mTv_order_detail_shop_sale_price'", TextView.class);
    }

    /**
     * Releases the views in three steps: it nulls the activity's fields, then detaches the
     * listeners, then clears target so any later call is refused.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A second call, or a call after a failed constructor left target null, stops here before
        // any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvArr = null;
        target.mTvTitle = null;
        target.mIvShare = null;
        target.mToolBar = null;
        target.mRecyclerView = null;
        target.mTvOrderDetialRefund = null;
        target.mTvOrderDetailCommodityPrice = null;
        target.mTvOrderDetailSalePrice = null;
        target.mTvOrderDetailTotleMoney = null;
        target.mTvOrderDetailOrderNum = null;
        target.mTvOrderDetailCopy = null;
        target.mTvOrderDetailTime = null;
        target.mTvOrderDetailPhone = null;
        target.mTvOrderDetailValidity = null;
        target.mTvOrderDetailUsableTime = null;
        target.mTvOrderDetailTabooCrowd = null;
        target.mTvOrderDetailOtherDescription = null;
        target.mTvOrderDetailGoTo = null;
        target.mTvOrderDetailShopName = null;
        target.mTvOrderDetailNavigation = null;
        target.mIvPhone = null;
        target.mTvOrderDetailDistance = null;
        target.mRlProblem = null;
        target.mSmartRefresh = null;
        target.mRlBtn = null;
        target.mTvCancel = null;
        target.mTvPay = null;

        target.mRl_platform_volume = null;
        target.mTv_platform_volume = null;
        target.mRl_shop_volume = null;
        target.mTv_shop_volume = null;
        target.mTv_order_detail_shop_sale_price = null;

        // Each anonymous listener holds target, so removing it stops a view that outlives this
        // screen from keeping the activity reachable.
        view2131689676.setOnClickListener(null);
        view2131689676 = null;
        view2131690132.setOnClickListener(null);
        view2131690132 = null;
        view2131690009.setOnClickListener(null);
        view2131690009 = null;
        view2131690021.setOnClickListener(null);
        view2131690021 = null;
        view2131690033.setOnClickListener(null);
        view2131690033 = null;
        view2131690037.setOnClickListener(null);
        view2131690037 = null;
        view2131689777.setOnClickListener(null);
        view2131689777 = null;
        view2131689778.setOnClickListener(null);
        view2131689778 = null;

        // Cleared last, after every field and listener, so an exception thrown midway through
        // would still leave target set.
        this.target = null;
    }
}

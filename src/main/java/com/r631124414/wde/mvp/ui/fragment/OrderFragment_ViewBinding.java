/*
 * Looks up each view the fragment binds through the Finder, throwing if a required view is missing
 * or has the wrong type, and connects the five nav rows to onViewClicked. The object built here is
 * the fragment's Unbinder. Its unbind nulls the fragment's view fields, detaches the five click
 * listeners and then drops its own target, so a second call throws. The views must already exist
 * in the source when the binding is made.
 */
package com.r631124414.wde.mvp.ui.fragment;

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

public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * The five nav views are kept so unbind can remove the listeners set on them.
   */
  private View mRlOrderNavTitleView;

  private View mRlOrderNav1View;

  private View mRlOrderNav2View;

  private View mRlOrderNav3View;

  private View mRlOrderNav4View;

  public OrderFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each nav row: found first as a plain View, then cast for the field and also given
    // the click listener.
    View view;
    // The toolbar field is a plain View, so no type check is made.
    target.mToolBar = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mIvArrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mTvOrderPayPoint = finder.findRequiredViewAsType(source, R.id.tv_order_pay_point, "field 'mTvOrderPayPoint'", TextView.class);
    target.mTvOrderUsePoint = finder.findRequiredViewAsType(source, R.id.tv_order_use_point, "field 'mTvOrderUsePoint'", TextView.class);
    target.mTvOrderReviewPoint = finder.findRequiredViewAsType(source, R.id.tv_order_review_point, "field 'mTvOrderReviewPoint'", TextView.class);
    target.mTvOrderRefundPoint = finder.findRequiredViewAsType(source, R.id.tv_order_refund_point, "field 'mTvOrderRefundPoint'", TextView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerAffix = finder.findRequiredViewAsType(source, R.id.recycler_affix, "field 'mRecyclerAffix'", RecyclerView.class);
    target.mSmartRefresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    // The description names both the field and the method, so a missing view is reported for both
    // uses.
    view = finder.findRequiredView(source, R.id.rl_order_nav_title, "field 'mRlOrderNavTitle' and method 'onViewClicked'");
    target.mRlOrderNavTitle = finder.castView(view, R.id.rl_order_nav_title, "field 'mRlOrderNavTitle'", RelativeLayout.class);
    mRlOrderNavTitleView = view;
    // The debouncing listener drops a click that comes in quick succession after another, so a
    // double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same wiring for nav rows 1 to 4, each ending in onViewClicked, which tells the rows apart by
    // view id.
    view = finder.findRequiredView(source, R.id.rl_order_nav_1, "field 'mRlOrderNav1' and method 'onViewClicked'");
    target.mRlOrderNav1 = finder.castView(view, R.id.rl_order_nav_1, "field 'mRlOrderNav1'", RelativeLayout.class);
    mRlOrderNav1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order_nav_2, "field 'mRlOrderNav2' and method 'onViewClicked'");
    target.mRlOrderNav2 = finder.castView(view, R.id.rl_order_nav_2, "field 'mRlOrderNav2'", RelativeLayout.class);
    mRlOrderNav2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order_nav_3, "field 'mRlOrderNav3' and method 'onViewClicked'");
    target.mRlOrderNav3 = finder.castView(view, R.id.rl_order_nav_3, "field 'mRlOrderNav3'", RelativeLayout.class);
    mRlOrderNav3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order_nav_4, "field 'mRlOrderNav4' and method 'onViewClicked'");
    target.mRlOrderNav4 = finder.castView(view, R.id.rl_order_nav_4, "field 'mRlOrderNav4'", RelativeLayout.class);
    mRlOrderNav4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields is what the fragment's null check in showErrorMsg relies on.
    target.mToolBar = null;
    target.mIvArrow = null;
    target.mTvOrderPayPoint = null;
    target.mTvOrderUsePoint = null;
    target.mTvOrderReviewPoint = null;
    target.mTvOrderRefundPoint = null;
    target.mRecyclerView = null;
    target.mRecyclerAffix = null;
    target.mSmartRefresh = null;
    target.mRlOrderNavTitle = null;
    target.mRlOrderNav1 = null;
    target.mRlOrderNav2 = null;
    target.mRlOrderNav3 = null;
    target.mRlOrderNav4 = null;

    // Clearing the listeners keeps the views from holding on to the fragment after unbind.
    mRlOrderNavTitleView.setOnClickListener(null);
    mRlOrderNavTitleView = null;
    mRlOrderNav1View.setOnClickListener(null);
    mRlOrderNav1View = null;
    mRlOrderNav2View.setOnClickListener(null);
    mRlOrderNav2View = null;
    mRlOrderNav3View.setOnClickListener(null);
    mRlOrderNav3View = null;
    mRlOrderNav4View.setOnClickListener(null);
    mRlOrderNav4View = null;

    // Cleared last so the checks above see the target and a later call throws.
    this.target = null;
  }
}

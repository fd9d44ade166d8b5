/*
 * Links ConfirmedOrderActivity's @BindView fields to views looked up in source, and routes taps on
 * eight views to its onViewClicked. Each clickable view is looked up, cast, kept in a field of its
 * own and given a click listener. Views without a click handler are only assigned to the activity.
 * unbind reverses all of this: it nulls the activity's fields, removes the eight listeners and
 * drops the target. A second call to unbind is rejected because the target is already gone.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.r631124414.wde.R;
import com.r631124414.wde.widget.RxShoppingView;

@SuppressWarnings({"unchecked", "UnusedParameters"})
public class ConfirmedOrderActivity_ViewBinding<T extends ConfirmedOrderActivity>
    implements Unbinder {
  // Becomes null in unbind, and that is how unbind tells that the bindings were already cleared.
  protected T target;

  // Each of these fields holds one clickable view, assigned right after its lookup, so unbind can
  // remove that view's listener after the activity's fields are nulled.
  private View view2131689676;

  private View view2131690169;

  private View view2131689715;

  private View view2131689717;

  private View view2131689720;

  private View view2131689710;

  private View view2131689706;

  private View view2131689697;

  // Each clickable view is found with findRequiredView, checked against its expected class by
  // castView, and then stored. That order means a view of the wrong type fails before any listener
  // is attached.
  public ConfirmedOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_arr, "field 'mIvArr' and method 'onViewClicked'");
    target.mIvArr = finder.castView(view, R.id.iv_arr, "field 'mIvArr'", ImageView.class);
    view2131689676 = view;
    // DebouncingOnClickListener filters rapid repeated taps. It passes the tapped view on, so
    // onViewClicked can pick its case by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single findRequiredViewAsType call and
    // are not kept here.
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvEnsure = finder.findRequiredViewAsType(source, R.id.tv_ensure, "field 'mTvEnsure'", TextView.class);
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", RelativeLayout.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_order_title, "field 'mRlOrderTitle' and method 'onViewClicked'");
    target.mRlOrderTitle = finder.castView(view, R.id.rl_order_title, "field 'mRlOrderTitle'", RelativeLayout.class);
    view2131690169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvPhoto = finder.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mTvOrderTitle = finder.findRequiredViewAsType(source, R.id.tv_order_title, "field 'mTvOrderTitle'", TextView.class);
    target.mShopView = finder.findRequiredViewAsType(source, R.id.shop_view, "field 'mShopView'", RxShoppingView.class);
    target.mTvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvDiscountStores = finder.findRequiredViewAsType(source, R.id.tv_discount_stores, "field 'mTvDiscountStores'", TextView.class);
    target.mTvTvDiscountPlatform = finder.findRequiredViewAsType(source, R.id.tv_tv_discount_platform, "field 'mTvTvDiscountPlatform'", TextView.class);
    // The toggles also get checked-change listeners in the activity. This click listener is
    // separate and fires alongside them.
    view = finder.findRequiredView(source, R.id.tb_wx_pay, "field 'mTbWxPay' and method 'onViewClicked'");
    target.mTbWxPay = finder.castView(view, R.id.tb_wx_pay, "field 'mTbWxPay'", ToggleButton.class);
    view2131689715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tb_al_pay, "field 'mTbAlPay' and method 'onViewClicked'");
    target.mTbAlPay = finder.castView(view, R.id.tb_al_pay, "field 'mTbAlPay'", ToggleButton.class);
    view2131689717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAmountOfRealPay = finder.findRequiredViewAsType(source, R.id.tv_amount_of_real_pay, "field 'mTvAmountOfRealPay'", TextView.class);
    // The pay button's tap is what leads to the payment request, through onViewClicked and wxPay.
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onViewClicked'");
    target.mBtnPay = finder.castView(view, R.id.btn_pay, "field 'mBtnPay'", Button.class);
    view2131689720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_discount_platform, "field 'mRl_discount_platform' and method 'onViewClicked'");
    target.mRl_discount_platform = finder.castView(view, R.id.rl_discount_platform, "field 'mRl_discount_platform'", RelativeLayout.class);
    view2131689710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_discount_stores, "field 'mRl_discount_stores' and method 'onViewClicked'");
    target.mRl_discount_stores = finder.castView(view, R.id.rl_discount_stores, "field 'mRl_discount_stores'", RelativeLayout.class);
    view2131689706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_project, "field 'mRlProject' and method 'onViewClicked'");
    target.mRlProject = finder.castView(view, R.id.rl_project, "field 'mRlProject'", RelativeLayout.class);
    view2131689697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  // Rejects a second call by checking the target. It then clears the activity's view fields so the
  // views can be released.
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvArr = null;
    target.mTvTitle = null;
    target.mTvEnsure = null;
    target.mToolBar = null;
    target.mTvName = null;
    target.mRlOrderTitle = null;
    target.mIvPhoto = null;
    target.mTvOrderTitle = null;
    target.mShopView = null;
    target.mTvPrice = null;
    target.mTvDiscountStores = null;
    target.mTvTvDiscountPlatform = null;
    target.mTbWxPay = null;
    target.mTbAlPay = null;
    target.mTvAmountOfRealPay = null;
    target.mBtnPay = null;
    target.mRl_discount_platform = null;
    target.mRl_discount_stores = null;
    target.mRlProject = null;

    // The listeners are removed because each one holds a reference to the target, and the view
    // references are dropped after that.
    view2131689676.setOnClickListener(null);
    view2131689676 = null;
    view2131690169.setOnClickListener(null);
    view2131690169 = null;
    view2131689715.setOnClickListener(null);
    view2131689715 = null;
    view2131689717.setOnClickListener(null);
    view2131689717 = null;
    view2131689720.setOnClickListener(null);
    view2131689720 = null;
    view2131689710.setOnClickListener(null);
    view2131689710 = null;
    view2131689706.setOnClickListener(null);
    view2131689706 = null;
    view2131689697.setOnClickListener(null);
    view2131689697 = null;

    // Nulling the target last is what makes any later unbind call throw IllegalStateException.
    this.target = null;
  }
}

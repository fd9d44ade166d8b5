/*
 * Fills PlatformSearchDetailActivity's @BindView fields by looking up each id in the source
 * through the ButterKnife Finder, and routes clicks on the four views named in its @OnClick to
 * onViewClicked. The constructor does all lookups and listener wiring at once. The four clickable
 * views are also kept in private fields so that unbind can remove their listeners. unbind must run
 * at most once, after which the activity no longer refers to any bound view.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.r631124414.wde.R;

public class PlatformSearchDetailActivity_ViewBinding<T extends PlatformSearchDetailActivity> implements Unbinder {
  protected T target;

  private View view2131690125;

  private View view2131690126;

  private View view2131689784;

  private View view2131689787;

  public PlatformSearchDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is absent from the layout
    // or the view has the wrong type, so a layout change shows up at bind time.
    target.mEtSerach = finder.findRequiredViewAsType(source, R.id.et_serach, "field 'mEtSerach'", EditText.class);
    // Calling findRequiredView and then castView lets one lookup serve both the field and the
    // click listener.
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
    target.mIvClear = finder.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    view2131690125 = view;
    // DebouncingOnClickListener filters rapid repeat clicks and passes the clicked view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_clear, "field 'mTvSearchClear' and method 'onViewClicked'");
    target.mTvSearchClear = finder.castView(view, R.id.tv_search_clear, "field 'mTvSearchClear'", TextView.class);
    view2131690126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", LinearLayout.class);
    target.mTvTabOrder = finder.findRequiredViewAsType(source, R.id.tv_tab_order, "field 'mTvTabOrder'", TextView.class);
    target.mTvTabOrderLine = finder.findRequiredViewAsType(source, R.id.tv_tab_order_line, "field 'mTvTabOrderLine'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_tab_order, "field 'mRlTabOrder' and method 'onViewClicked'");
    target.mRlTabOrder = finder.castView(view, R.id.rl_tab_order, "field 'mRlTabOrder'", RelativeLayout.class);
    view2131689784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTabMerchant = finder.findRequiredViewAsType(source, R.id.tv_tab_merchant, "field 'mTvTabMerchant'", TextView.class);
    target.mTvTabMerchantLine = finder.findRequiredViewAsType(source, R.id.tv_tab_merchant_line, "field 'mTvTabMerchantLine'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_tab_merchant, "field 'mRlTabMerchant' and method 'onViewClicked'");
    target.mRlTabMerchant = finder.castView(view, R.id.rl_tab_merchant, "field 'mRlTabMerchant'", RelativeLayout.class);
    view2131689787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of failing on the cleared view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtSerach = null;
    target.mIvClear = null;
    target.mTvSearchClear = null;
    target.mToolbar = null;
    target.mTvTabOrder = null;
    target.mTvTabOrderLine = null;
    target.mRlTabOrder = null;
    target.mTvTabMerchant = null;
    target.mTvTabMerchantLine = null;
    target.mRlTabMerchant = null;
    target.mViewPager = null;

    // Listeners are removed before the references are dropped, since each anonymous listener
    // captures target and would otherwise keep the activity reachable from its view.
    view2131690125.setOnClickListener(null);
    view2131690125 = null;
    view2131690126.setOnClickListener(null);
    view2131690126 = null;
    view2131689784.setOnClickListener(null);
    view2131689784 = null;
    view2131689787.setOnClickListener(null);
    view2131689787 = null;

    this.target = null;
  }
}

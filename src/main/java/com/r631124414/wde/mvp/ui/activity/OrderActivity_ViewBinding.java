/*
 * Binds an order screen's back arrow, title, share icon, toolbar, custom tab strip and pager into
 * OrderActivity. Only the arrow and the share icon are clickable. Both forward to onViewClicked,
 * which must tell them apart by id. A lookup throws on a missing id or on a view of another class,
 * so the layout must match these types. unbind releases the fields and listeners and can run only
 * once.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.r631124414.wde.R;
import com.r631124414.wde.widget.MyTabLayout;

/**
 * Binds OrderActivity's views to its fields and its clickable views to onViewClicked; unbind clears
 * them and may run only once.
 */
public class OrderActivity_ViewBinding<T extends OrderActivity> implements Unbinder {
  protected T target;

  private View ivArrView;

  private View ivShareView;

  public OrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_arr, "field 'mIvArr' and method 'onViewClicked'");
    target.mIvArr = finder.castView(view, R.id.iv_arr, "field 'mIvArr'", ImageView.class);
    ivArrView = view;
    // The listener captures the final constructor parameter, so it keeps reaching the target until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", RelativeLayout.class);
    // The cast is to the app's own MyTabLayout, so a view of any other class under my_tab fails
    // here.
    target.mMyTab = finder.findRequiredViewAsType(source, R.id.my_tab, "field 'mMyTab'", MyTabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvArr = null;
    target.mTvTitle = null;
    target.mIvShare = null;
    target.mToolBar = null;
    target.mMyTab = null;
    target.mViewPager = null;

    // Only the views that got listeners are kept; the other four need nothing beyond nulling their
    // target fields.
    ivArrView.setOnClickListener(null);
    ivArrView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;

    this.target = null;
  }
}

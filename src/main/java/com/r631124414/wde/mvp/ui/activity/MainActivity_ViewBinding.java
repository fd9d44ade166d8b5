/*
 * Binds MainActivity's four bottom tab labels and forwards each tap to onViewClicked, which maps
 * home, near, order and me to tabs 0 to 3. MainActivity builds its mTabs array from these four
 * fields in initEventAndData, so binding has to be done by then. selectTab loops over that array
 * to set each tab's selected state and colour. Every view here is both a field and a click target,
 * so all four views are kept for unbind.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.r631124414.wde.R;

/**
 * Binds the four bottom tabs and routes their taps to onViewClicked.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  private View tvMainHomeView;

  private View tvMainNearView;

  private View tvMainOrderView;

  private View tvMainMeView;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The tab order comes from the id switch in onViewClicked and from the mTabs array, not from
    // the order of these lookups.
    view = finder.findRequiredView(source, R.id.tv_main_home, "field 'mTvMainHome' and method 'onViewClicked'");
    target.mTvMainHome = finder.castView(view, R.id.tv_main_home, "field 'mTvMainHome'", TextView.class);
    tvMainHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_main_near, "field 'mTvMainNear' and method 'onViewClicked'");
    target.mTvMainNear = finder.castView(view, R.id.tv_main_near, "field 'mTvMainNear'", TextView.class);
    tvMainNearView = view;
    // Tapping near selects tab 1, the only tab during which MainActivity passes raw touches to its
    // registered touch listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_main_order, "field 'mTvMainOrder' and method 'onViewClicked'");
    target.mTvMainOrder = finder.castView(view, R.id.tv_main_order, "field 'mTvMainOrder'", TextView.class);
    tvMainOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_main_me, "field 'mTvMainMe' and method 'onViewClicked'");
    target.mTvMainMe = finder.castView(view, R.id.tv_main_me, "field 'mTvMainMe'", TextView.class);
    tvMainMeView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled first and listeners removed next, and both happen before target is
    // cleared, which arms the guard against a second call.
    target.mTvMainHome = null;
    target.mTvMainNear = null;
    target.mTvMainOrder = null;
    target.mTvMainMe = null;

    tvMainHomeView.setOnClickListener(null);
    tvMainHomeView = null;
    tvMainNearView.setOnClickListener(null);
    tvMainNearView = null;
    tvMainOrderView.setOnClickListener(null);
    tvMainOrderView = null;
    tvMainMeView.setOnClickListener(null);
    tvMainMeView = null;

    this.target = null;
  }
}

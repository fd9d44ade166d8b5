/*
 * Binds the login screen's toolbar, close icon and two tab labels into LoginActivity, and sends
 * taps on the last three to onViewClicked. LoginActivity uses mToolBar in initEventAndData, and it
 * uses both tab labels in selectTab, which initEventAndData calls, so these fields must be set
 * before that runs. onViewClicked switches on the view id: iv_close finishes the screen,
 * tv_tab_pwd selects tab 0 and tv_tab_phone selects tab 1. unbind clears the fields and listeners,
 * and only once.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.r631124414.wde.R;

/**
 * Binds the login title bar and routes the close icon and the two tabs to onViewClicked.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View ivCloseView;

  private View tvTabPwdView;

  private View tvTabPhoneView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    // Because of debouncing, two fast taps on close call finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tab_pwd, "field 'mTvTabPwd' and method 'onViewClicked'");
    target.mTvTabPwd = finder.castView(view, R.id.tv_tab_pwd, "field 'mTvTabPwd'", TextView.class);
    tvTabPwdView = view;
    // A repeat tap on the tab already shown still reaches selectTab, which returns early because
    // index equals mCurrentTab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tab_phone, "field 'mTvTabPhone' and method 'onViewClicked'");
    target.mTvTabPhone = finder.castView(view, R.id.tv_tab_phone, "field 'mTvTabPhone'", TextView.class);
    tvTabPhoneView = view;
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

    target.mToolBar = null;
    target.mIvClose = null;
    target.mTvTabPwd = null;
    target.mTvTabPhone = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvTabPwdView.setOnClickListener(null);
    tvTabPwdView = null;
    tvTabPhoneView.setOnClickListener(null);
    tvTabPhoneView = null;

    this.target = null;
  }
}

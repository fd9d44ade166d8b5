/*
 * Binds the registration screen: phone, code and password fields, a send code control, a show/hide
 * toggle, the register button, a login link and a terms link. Six views forward taps to
 * onViewClicked and are kept so unbind can detach them. tv_deal is the only clickable view with no
 * target field, so unbind detaches its listener but has no field to null for it. Any missing id or
 * wrong class throws during construction, and the message names the field or method.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.r631124414.wde.R;

/**
 * Binds RegisterActivity's views to its fields and its clickable views to onViewClicked; unbind
 * clears them and may run only once.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  private View ivCloseView;

  private View tvAuthCodeView;

  private View ivHideView;

  private View btnRegView;

  private View tvLoginView;

  private View tvDealView;

  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // linearLayout is cast to RelativeLayout and tool_bar to LinearLayout. The casts follow the
    // layout's classes, not the ids' names, so changing either class in the layout means changing
    // it here too.
    target.mLinearLayout = finder.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", RelativeLayout.class);
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtAuthCode = finder.findRequiredViewAsType(source, R.id.et_auth_code, "field 'mEtAuthCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_auth_code, "field 'mTvAuthCode' and method 'onViewClicked'");
    target.mTvAuthCode = finder.castView(view, R.id.tv_auth_code, "field 'mTvAuthCode'", TextView.class);
    tvAuthCodeView = view;
    // Because of debouncing, a quick double tap on the send code control calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_hide, "field 'mIvHide' and method 'onViewClicked'");
    target.mIvHide = finder.castView(view, R.id.iv_hide, "field 'mIvHide'", ImageView.class);
    ivHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The show/hide toggle forwards to the same onViewClicked as the other views; the target
        // must switch on iv_hide's id to handle it.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_reg, "field 'mBtnReg' and method 'onViewClicked'");
    target.mBtnReg = finder.castView(view, R.id.btn_reg, "field 'mBtnReg'", Button.class);
    btnRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = finder.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the method is named in the message because no field takes this view; the listener is
    // its only binding.
    view = finder.findRequiredView(source, R.id.tv_deal, "method 'onViewClicked'");
    tvDealView = view;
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

    // Ten fields are nulled here, one for every view looked up except tv_deal, which has none.
    target.mLinearLayout = null;
    target.mToolBar = null;
    target.mIvClose = null;
    target.mEtPhone = null;
    target.mEtAuthCode = null;
    target.mTvAuthCode = null;
    target.mEtPwd = null;
    target.mIvHide = null;
    target.mBtnReg = null;
    target.mTvLogin = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvAuthCodeView.setOnClickListener(null);
    tvAuthCodeView = null;
    ivHideView.setOnClickListener(null);
    ivHideView = null;
    btnRegView.setOnClickListener(null);
    btnRegView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    // tvDealView still has to be cleared even though it has no field, since its listener captured
    // target.
    tvDealView.setOnClickListener(null);
    tvDealView = null;

    this.target = null;
  }
}

/*
 * Binds the login form's two text fields and four clickable views into PwdLoginFragment, and sends
 * clicks on all four clickable views to the fragment's single onViewClicked. The clickable views
 * are also kept in private fields, so unbind can detach their listeners after it clears the
 * fragment's own fields. Construct the binding once with the inflated view, and call unbind once.
 */
package com.r631124414.wde.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.r631124414.wde.R;

/**
 * Binds PwdLoginFragment's views to its fields and its clickable views to onViewClicked; unbind
 * clears them and may run only once.
 */
public class PwdLoginFragment_ViewBinding<T extends PwdLoginFragment> implements Unbinder {
  protected T target;

  /**
   * These four View fields exist so that unbind can still reach the same views after the
   * fragment's fields are nulled.
   */
  private View ivHideView;

  private View tvForgotPwdView;

  private View btnLoginView;

  private View tvRegView;

  public PwdLoginFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mEtUsername = finder.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
    target.mEtPwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    // The lookup and the type check are split into findRequiredView and castView because the
    // untyped View is also needed for the listener and is kept below.
    view = finder.findRequiredView(source, R.id.iv_hide, "field 'mIvHide' and method 'onViewClicked'");
    target.mIvHide = finder.castView(view, R.id.iv_hide, "field 'mIvHide'", ImageView.class);
    ivHideView = view;
    // The listener is debounced so a burst of taps does not fire the handler repeatedly. It passes
    // on the tapped view, which is the only thing that tells the four callers of the shared
    // onViewClicked apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forgot_pwd, "field 'mTvForgotPwd' and method 'onViewClicked'");
    target.mTvForgotPwd = finder.castView(view, R.id.tv_forgot_pwd, "field 'mTvForgotPwd'", TextView.class);
    tvForgotPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reg, "field 'mTvReg' and method 'onViewClicked'");
    target.mTvReg = finder.castView(view, R.id.tv_reg, "field 'mTvReg'", TextView.class);
    tvRegView = view;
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

    target.mEtUsername = null;
    target.mEtPwd = null;
    target.mIvHide = null;
    target.mTvForgotPwd = null;
    target.mBtnLogin = null;
    target.mTvReg = null;

    // Each listener is removed before its view reference is dropped, because the listener holds
    // the fragment through target and the view may outlive this binding.
    ivHideView.setOnClickListener(null);
    ivHideView = null;
    tvForgotPwdView.setOnClickListener(null);
    tvForgotPwdView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvRegView.setOnClickListener(null);
    tvRegView = null;

    this.target = null;
  }
}

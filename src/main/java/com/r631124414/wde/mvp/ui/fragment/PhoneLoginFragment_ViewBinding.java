/*
 * Generated Butter Knife binding that fills PhoneLoginFragment's view fields and wires its clicks.
 * The constructor looks up six required views by id, casts them to their field types and assigns
 * them. Four of those views also get a debouncing click listener that forwards to onViewClicked,
 * and each is kept in a field. unbind reverses this: it nulls the six fields, removes those
 * listeners and clears target, so a second call throws IllegalStateException.
 */
package com.r631124414.wde.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.r631124414.wde.R;

// Generated code from Butter Knife. Do not modify!
public class PhoneLoginFragment_ViewBinding<T extends PhoneLoginFragment> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are kept so unbind can detach their listeners.
   */
  private View view2131689671;

  private View view2131690044;

  private View view2131690045;

  private View view2131689729;

  public PhoneLoginFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, when the id is missing from the layout.
    target.mEtPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_auth_code, "field 'mTvAuthCode' and method 'onViewClicked'");
    target.mTvAuthCode = finder.castView(view, R.id.tv_auth_code, "field 'mTvAuthCode'", TextView.class);
    view2131689671 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtAuthCode = finder.findRequiredViewAsType(source, R.id.et_auth_code, "field 'mEtAuthCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_reg, "field 'mTvReg' and method 'onViewClicked'");
    target.mTvReg = finder.castView(view, R.id.tv_reg, "field 'mTvReg'", TextView.class);
    view2131690044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forgot_pwd, "field 'mTvForgotPwd' and method 'onViewClicked'");
    target.mTvForgotPwd = finder.castView(view, R.id.tv_forgot_pwd, "field 'mTvForgotPwd'", TextView.class);
    view2131690045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    view2131689729 = view;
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtPhone = null;
    target.mTvAuthCode = null;
    target.mEtAuthCode = null;
    target.mTvReg = null;
    target.mTvForgotPwd = null;
    target.mBtnLogin = null;

    view2131689671.setOnClickListener(null);
    view2131689671 = null;
    view2131690044.setOnClickListener(null);
    view2131690044 = null;
    view2131690045.setOnClickListener(null);
    view2131690045 = null;
    view2131689729.setOnClickListener(null);
    view2131689729 = null;

    // Clearing target makes any later unbind call fail the check above.
    this.target = null;
  }
}

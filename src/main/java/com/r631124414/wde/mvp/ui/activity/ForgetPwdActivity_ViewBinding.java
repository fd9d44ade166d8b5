/*
 * Looks up seven views of a password reset screen in the given source, stores them in the target's
 * fields, and wires three of them to the target's onViewClicked. The constructor does all the work
 * in one pass. Each lookup throws if the id is absent or the view has another class, and the
 * message names the field. The three clickable views are also kept in private fields, so that
 * unbind can detach their listeners after it has nulled the target's view fields.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.r631124414.wde.R;

/**
 * Binds ForgetPwdActivity's views to its fields and its clickable views to onViewClicked; unbind
 * clears them and may run only once.
 */
public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements Unbinder {
  protected T target;

  private View ivArrView;

  private View tvAuthCodeView;

  private View btnLoginView;

  /**
   * target is final because the anonymous listeners capture it; they call this parameter, not
   * this.target, so they keep reaching the activity until unbind removes them.
   */
  public ForgetPwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.iv_arr, "field 'mIvArr' and method 'onViewClicked'");
    target.mIvArr = finder.castView(view, R.id.iv_arr, "field 'mIvArr'", ImageView.class);
    ivArrView = view;
    // The debouncing wrapper drops a second tap that comes before the first has been handled, so a
    // quick double tap on the back arrow reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_auth_code, "field 'mTvAuthCode' and method 'onViewClicked'");
    target.mTvAuthCode = finder.castView(view, R.id.tv_auth_code, "field 'mTvAuthCode'", TextView.class);
    tvAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtAuthCode = finder.findRequiredViewAsType(source, R.id.et_auth_code, "field 'mEtAuthCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginView = view;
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
    // A second call finds target already null and stops here; otherwise it would go on to call
    // setOnClickListener on ivArrView, which is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mIvArr = null;
    target.mEtPhone = null;
    target.mTvAuthCode = null;
    target.mEtAuthCode = null;
    target.mBtnLogin = null;

    ivArrView.setOnClickListener(null);
    ivArrView = null;
    tvAuthCodeView.setOnClickListener(null);
    tvAuthCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

    this.target = null;
  }
}

/*
 * Fills the activity's view fields at construction, throwing if any id is missing or a view has
 * the wrong class. mBtnNext is cast to TextView, not Button, so the layout may use any TextView
 * subclass there. The back arrow, the auth-code text and the next button forward debounced clicks
 * to onViewClicked with the tapped view, and are kept in fields so unbind can take their listeners
 * off.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.r631124414.wde.R;

/**
 * Binds ChangePhoneVerifyActivity's views to its fields and its clickable views to onViewClicked;
 * unbind clears them and may run only once.
 */
public class ChangePhoneVerifyActivity_ViewBinding<T extends ChangePhoneVerifyActivity>
    implements Unbinder {
  protected T target;

  private View ivArrView;

  private View tvAuthCodeView;

  private View btnNextView;

  public ChangePhoneVerifyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_arr, "field 'mIvArr' and method 'onViewClicked'");
    target.mIvArr = finder.castView(view, R.id.iv_arr, "field 'mIvArr'", ImageView.class);
    ivArrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // mTvPhone gets no listener, so it is bound with findRequiredViewAsType and not stored here.
    target.mTvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_auth_code, "field 'mTvAuthCode' and method 'onViewClicked'");
    target.mTvAuthCode = finder.castView(view, R.id.tv_auth_code, "field 'mTvAuthCode'", TextView.class);
    tvAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'", TextView.class);
    btnNextView = view;
    // Each listener forwards the view it receives, so onViewClicked is the one place that decides
    // what each of the three sources does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After a first unbind the target is null, so a second call throws here before it could touch
    // the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvArr = null;
    target.mTvTitle = null;
    target.mTvPhone = null;
    target.mTvAuthCode = null;
    target.mEtPhone = null;
    target.mBtnNext = null;
    target.mToolBar = null;

    ivArrView.setOnClickListener(null);
    ivArrView = null;
    tvAuthCodeView.setOnClickListener(null);
    tvAuthCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    // Clearing target last marks the binding as spent for the check above.
    this.target = null;
  }
}

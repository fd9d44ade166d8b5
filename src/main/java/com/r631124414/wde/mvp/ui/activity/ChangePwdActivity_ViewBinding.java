/*
 * Looks up the activity's views once, in the constructor, and fails there if an id is absent or a
 * view has another class. The back arrow, the hide icon and the change text each get a debounced
 * listener that hands the view to onViewClicked. Only those three are retained by the binding,
 * because unbind must detach their listeners; the other views are only written into the target's
 * fields.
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
 * Binds ChangePwdActivity's views to its fields and its clickable views to onViewClicked; unbind
 * clears them and may run only once.
 */
public class ChangePwdActivity_ViewBinding<T extends ChangePwdActivity> implements Unbinder {
  protected T target;

  private View ivArrView;

  private View ivHideView;

  private View tvBtnChangeView;

  public ChangePwdActivity_ViewBinding(final T target, Finder finder, Object source) {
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
    // mEtPwd has no click handler, so the typed lookup is enough and nothing is kept for unbind.
    target.mEtPwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_hide, "field 'mIvHide' and method 'onViewClicked'");
    target.mIvHide = finder.castView(view, R.id.iv_hide, "field 'mIvHide'", ImageView.class);
    ivHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same local view is reused for each clickable lookup, so each result is copied into its
    // own field before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.tv_btn_change, "field 'mTvBtnChange' and method 'onViewClicked'");
    target.mTvBtnChange = finder.castView(view, R.id.tv_btn_change, "field 'mTvBtnChange'", TextView.class);
    tvBtnChangeView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvArr = null;
    target.mTvTitle = null;
    target.mEtPwd = null;
    target.mIvHide = null;
    target.mTvBtnChange = null;
    target.mToolBar = null;

    // These views hold listeners that capture the target, so leaving them set would keep the
    // activity reachable through its views.
    ivArrView.setOnClickListener(null);
    ivArrView = null;
    ivHideView.setOnClickListener(null);
    ivHideView = null;
    tvBtnChangeView.setOnClickListener(null);
    tvBtnChangeView = null;

    this.target = null;
  }
}

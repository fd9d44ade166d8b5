/*
 * Fills ProblemActivity's @BindView fields from the source through the ButterKnife Finder and
 * sends clicks on iv_arr to its no-argument onViewClicked, which ignores the clicked view. unbind
 * may run only once; it nulls every field and removes the back arrow's listener, which is kept in
 * view2131689676 for that purpose.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.r631124414.wde.R;

import wendu.dsbridge.DWebView;

public class ProblemActivity_ViewBinding<T extends ProblemActivity> implements Unbinder {
  protected T target;

  private View view2131689676;

  public ProblemActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Only the back arrow gets a listener; DebouncingOnClickListener filters rapid repeat clicks
    // before calling onViewClicked.
    view = finder.findRequiredView(source, R.id.iv_arr, "field 'mIvArr' and method 'onViewClicked'");
    target.mIvArr = finder.castView(view, R.id.iv_arr, "field 'mIvArr'", ImageView.class);
    view2131689676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each required lookup throws an exception naming the field if the id is missing from the
    // layout or the view has another type.
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvEnsure = finder.findRequiredViewAsType(source, R.id.tv_ensure, "field 'mTvEnsure'", TextView.class);
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", RelativeLayout.class);
    target.mPbar = finder.findRequiredViewAsType(source, R.id.pbar, "field 'mPbar'", ProgressBar.class);
    target.mDWebView = finder.findRequiredViewAsType(source, R.id.dWebView, "field 'mDWebView'", DWebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat call throws because target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvArr = null;
    target.mTvTitle = null;
    target.mTvEnsure = null;
    target.mToolBar = null;
    target.mPbar = null;
    target.mDWebView = null;

    // Removing the listener drops its captured target, so the view no longer keeps the activity
    // reachable.
    view2131689676.setOnClickListener(null);
    view2131689676 = null;

    this.target = null;
  }
}

/*
 * Fills NoticeActivity's seven view fields from source and connects the back arrow and the close
 * icon to the activity's onViewClicked, which tells them apart by view id. Every lookup is
 * required, so a missing id or a wrong view type fails through the Finder during binding. The two
 * clickable views are also kept here. unbind nulls the activity's fields, removes those two
 * listeners and clears target, and a second call throws.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.r631124414.wde.R;

public class NoticeActivity_ViewBinding<T extends NoticeActivity> implements Unbinder {
  protected T target;

  private View ivArrView;

  private View ivCloseView;

  public NoticeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_arr, "field 'mIvArr' and method 'onViewClicked'");
    target.mIvArr = finder.castView(view, R.id.iv_arr, "field 'mIvArr'", ImageView.class);
    ivArrView = view;
    // Both listeners forward the clicked view, so the switch on getId in onViewClicked picks the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvEnsure = finder.findRequiredViewAsType(source, R.id.tv_ensure, "field 'mTvEnsure'", TextView.class);
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlNotice = finder.findRequiredViewAsType(source, R.id.ll_notice, "field 'mLlNotice'", LinearLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target also records whether the views are bound: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvArr = null;
    target.mTvTitle = null;
    target.mTvEnsure = null;
    target.mToolBar = null;
    target.mIvClose = null;
    target.mLlNotice = null;
    target.mRecyclerView = null;

    // Listeners are taken off the views before the references are dropped, so a later click cannot
    // reach the activity.
    ivArrView.setOnClickListener(null);
    ivArrView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    this.target = null;
  }
}

/*
 * Connects MyReviewResultActivity's annotated fields to views found in source and sends clicks on
 * the return icon and both buttons to the activity's onViewClicked. The constructor looks up each
 * view through the Finder, which fails if a required view is missing or has the wrong type. It
 * keeps the three clickable views in its own fields so unbind can detach their listeners later.
 * unbind is meant to run once: it nulls the activity's view fields, removes the listeners and
 * drops the target, and a second call throws.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.r631124414.wde.R;

public class MyReviewResultActivity_ViewBinding<T extends MyReviewResultActivity> implements Unbinder {
  /**
   * unbind sets this to null, and that null value is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can clear this view's click listener.
   */
  private View ivReturnView;

  private View btnPayLockView;

  private View btnPayReturnView;

  public MyReviewResultActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_return, "field 'mIvReturn' and method 'onViewClicked'");
    target.mIvReturn = finder.castView(view, R.id.iv_return, "field 'mIvReturn'", ImageView.class);
    ivReturnView = view;
    // The listener passes the clicked view on to onViewClicked, which switches on its id.
    // ButterKnife's debouncing listener can ignore a rapid second click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call, and no reference to them
    // is stored here.
    target.mIvOuterRing = finder.findRequiredViewAsType(source, R.id.iv_outer_ring, "field 'mIvOuterRing'", ImageView.class);
    target.mIvPayState = finder.findRequiredViewAsType(source, R.id.iv_pay_state, "field 'mIvPayState'", ImageView.class);
    target.mTvPayResult = finder.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'mTvPayResult'", TextView.class);
    target.mTvContnet = finder.findRequiredViewAsType(source, R.id.tv_contnet, "field 'mTvContnet'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_pay_lock, "field 'mBtnPayLock' and method 'onViewClicked'");
    target.mBtnPayLock = finder.castView(view, R.id.btn_pay_lock, "field 'mBtnPayLock'", Button.class);
    btnPayLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay_return, "field 'mBtnPayReturn' and method 'onViewClicked'");
    target.mBtnPayReturn = finder.castView(view, R.id.btn_pay_return, "field 'mBtnPayReturn'", Button.class);
    btnPayReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlGroup = finder.findRequiredViewAsType(source, R.id.ll_group, "field 'mLlGroup'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target has already been cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvReturn = null;
    target.mIvOuterRing = null;
    target.mIvPayState = null;
    target.mTvPayResult = null;
    target.mTvContnet = null;
    target.mBtnPayLock = null;
    target.mBtnPayReturn = null;
    target.mLlGroup = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    btnPayLockView.setOnClickListener(null);
    btnPayLockView = null;
    btnPayReturnView.setOnClickListener(null);
    btnPayReturnView = null;

    this.target = null;
  }
}

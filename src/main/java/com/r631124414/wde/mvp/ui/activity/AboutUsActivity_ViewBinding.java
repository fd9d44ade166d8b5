/*
 * Connects AboutUsActivity's fields and click handlers to its layout. The constructor finds each
 * required view in source and stores it in the target's field. It gives the back arrow, agreement,
 * updates and share views a debouncing listener that forwards to onViewClicked. Those four views
 * are kept so that unbind can clear their listeners, then null every bound field and the target.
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

// Generated code from Butter Knife. Do not modify!
public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener from this view; the three fields below serve the
   * same purpose.
   */
  private View viewIvArr;

  private View viewRlAgreement;

  private View viewRlUpdates;

  private View viewRlShare;

  public AboutUsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method when the id is absent from
    // the layout.
    view = finder.findRequiredView(source, R.id.iv_arr, "field 'mIvArr' and method 'onViewClicked'");
    target.mIvArr = finder.castView(view, R.id.iv_arr, "field 'mIvArr'", ImageView.class);
    viewIvArr = view;
    // Ignores a click that arrives while an earlier debounced click is still being handled, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views go to the same handler, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", RelativeLayout.class);
    target.mIvCode = finder.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    target.mTvAppName = finder.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    target.mTvVersion = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_agreement, "field 'mRlAgreement' and method 'onViewClicked'");
    target.mRlAgreement = finder.castView(view, R.id.rl_agreement, "field 'mRlAgreement'", RelativeLayout.class);
    viewRlAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_updates, "field 'mRlUpdates' and method 'onViewClicked'");
    target.mRlUpdates = finder.castView(view, R.id.rl_updates, "field 'mRlUpdates'", RelativeLayout.class);
    viewRlUpdates = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_share, "field 'mRlShare' and method 'onViewClicked'");
    target.mRlShare = finder.castView(view, R.id.rl_share, "field 'mRlShare'", RelativeLayout.class);
    viewRlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNewVersion = finder.findRequiredViewAsType(source, R.id.tv_new_version, "field 'mTvNewVersion'", TextView.class);
    target.mTvRedMark = finder.findRequiredViewAsType(source, R.id.tv_red_mark, "field 'mTvRedMark'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once unbind has run, target is null, so a second call ends here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvArr = null;
    target.mTvTitle = null;
    target.mToolBar = null;
    target.mIvCode = null;
    target.mTvAppName = null;
    target.mTvVersion = null;
    target.mRlAgreement = null;
    target.mRlUpdates = null;
    target.mRlShare = null;
    target.mTvNewVersion = null;
    target.mTvRedMark = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and the target
    // they capture, reachable.
    viewIvArr.setOnClickListener(null);
    viewIvArr = null;
    viewRlAgreement.setOnClickListener(null);
    viewRlAgreement = null;
    viewRlUpdates.setOnClickListener(null);
    viewRlUpdates = null;
    viewRlShare.setOnClickListener(null);
    viewRlShare = null;

    this.target = null;
  }
}

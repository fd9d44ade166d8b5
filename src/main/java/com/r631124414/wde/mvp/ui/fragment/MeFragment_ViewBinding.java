/*
 * Binds MeFragment's eight annotated views from the source into its fields and routes taps on the
 * name text and the photo to onViewClicked. Those two clickable views are also kept here so unbind
 * can remove their listeners. unbind clears all eight fields and then the target, and throws if
 * called a second time.
 */
package com.r631124414.wde.mvp.ui.fragment;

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
import com.r631124414.wde.widget.CircleImageView;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  protected T target;

  private View meNameView;

  private View photoView;

  public MeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The scratch reference is reused for both clickable views, so each one is copied into its own
    // field before the next lookup.
    View view;
    view = finder.findRequiredView(source, R.id.tv_me_name, "field 'mTvMeName' and method 'onViewClicked'");
    target.mTvMeName = finder.castView(view, R.id.tv_me_name, "field 'mTvMeName'", TextView.class);
    meNameView = view;
    // The debounced listener drops a rapid repeat tap, so a quick double tap does not start the
    // target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMeDescribe = finder.findRequiredViewAsType(source, R.id.tv_me_describe, "field 'mTvMeDescribe'", TextView.class);
    target.mTvLevel = finder.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mRlCheckLevel = finder.findRequiredViewAsType(source, R.id.rl_check_level, "field 'mRlCheckLevel'", RelativeLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mllGroup = finder.findRequiredViewAsType(source, R.id.ll_group, "field 'mllGroup'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.iv_circle_photo, "field 'mIvPhoto' and method 'onViewClicked'");
    target.mIvPhoto = finder.castView(view, R.id.iv_circle_photo, "field 'mIvPhoto'", CircleImageView.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvLevel = finder.findRequiredViewAsType(source, R.id.iv_level, "field 'mIvLevel'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After a first unbind the target is null, so a repeated call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvMeName = null;
    target.mTvMeDescribe = null;
    target.mTvLevel = null;
    target.mRlCheckLevel = null;
    target.mRecyclerView = null;
    target.mllGroup = null;
    target.mIvPhoto = null;
    target.mIvLevel = null;

    // The listeners capture the fragment, so they are removed before the views are dropped to stop
    // the views from keeping it alive.
    meNameView.setOnClickListener(null);
    meNameView = null;
    photoView.setOnClickListener(null);
    photoView = null;

    this.target = null;
  }
}

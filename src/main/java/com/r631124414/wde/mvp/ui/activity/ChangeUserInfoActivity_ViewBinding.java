/*
 * Binds the activity's views in the constructor with required lookups, so a missing id or a wrong
 * view class throws there. Four views feed onViewClicked through debounced listeners: the back
 * arrow, the circular photo, the ensure text and the sex row. The sex row differs from the others:
 * it has a listener but no field on the target, so the binding's own reference is the only handle
 * unbind has on it. Each of the four is kept here so unbind can clear its listener.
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
import com.r631124414.wde.widget.CircleImageView;

/**
 * Binds ChangeUserInfoActivity's views to its fields and its clickable views to onViewClicked;
 * unbind clears them and may run only once.
 */
public class ChangeUserInfoActivity_ViewBinding<T extends ChangeUserInfoActivity>
    implements Unbinder {
  protected T target;

  private View ivArrView;

  private View ivCirclePhotoView;

  private View tvEnsureView;

  private View rlSexView;

  public ChangeUserInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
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
    // The photo view is cast to CircleImageView, so a layout with a plain ImageView at this id
    // makes binding throw.
    view = finder.findRequiredView(source, R.id.iv_circle_photo, "field 'mIvCirclePhoto' and method 'onViewClicked'");
    target.mIvCirclePhoto = finder.castView(view, R.id.iv_circle_photo, "field 'mIvCirclePhoto'", CircleImageView.class);
    ivCirclePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_ensure, "field 'mTvEnsure' and method 'onViewClicked'");
    target.mTvEnsure = finder.castView(view, R.id.tv_ensure, "field 'mTvEnsure'", TextView.class);
    tvEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", RelativeLayout.class);
    target.mEtNickName = finder.findRequiredViewAsType(source, R.id.et_nick_name, "field 'mEtNickName'", EditText.class);
    target.mEtIntro = finder.findRequiredViewAsType(source, R.id.et_intro, "field 'mEtIntro'", EditText.class);
    target.mTvSex = finder.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    // Only the method is named in the error text, because no target field receives this view.
    view = finder.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'");
    rlSexView = view;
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
    // A second call fails here rather than touching view fields the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvArr = null;
    target.mIvCirclePhoto = null;
    target.mTvTitle = null;
    target.mTvEnsure = null;
    target.mToolBar = null;
    target.mEtNickName = null;
    target.mEtIntro = null;
    target.mTvSex = null;

    ivArrView.setOnClickListener(null);
    ivArrView = null;
    ivCirclePhotoView.setOnClickListener(null);
    ivCirclePhotoView = null;
    tvEnsureView.setOnClickListener(null);
    tvEnsureView = null;
    // Skipping this would leave the row's listener calling into the activity, since the target has
    // no field for this view.
    rlSexView.setOnClickListener(null);
    rlSexView = null;

    // Nulling target last is what makes a later unbind throw at the check above.
    this.target = null;
  }
}

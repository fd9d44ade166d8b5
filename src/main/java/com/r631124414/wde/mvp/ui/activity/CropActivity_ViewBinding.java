/*
 * Links CropActivity's crop view, save button and toolbar views to the views found in source. A
 * tap on iv_arr is the only click it routes to the activity. unbind nulls those fields, removes
 * that listener and drops the target, and it refuses to run twice.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kevin.crop.view.UCropView;
import com.r631124414.wde.R;

@SuppressWarnings({"unchecked", "UnusedParameters"})
public class CropActivity_ViewBinding<T extends CropActivity> implements Unbinder {
  // Becomes null in unbind, so a repeated unbind call throws.
  protected T target;

  // Holds the iv_arr view so unbind can remove its click listener.
  private View view2131689676;

  public CropActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mActUcrop = finder.findRequiredViewAsType(source, R.id.weixin_act_ucrop, "field 'mActUcrop'", UCropView.class);
    target.mCropActSaveFab = finder.findRequiredViewAsType(source, R.id.crop_act_save_fab, "field 'mCropActSaveFab'", FloatingActionButton.class);
    view = finder.findRequiredView(source, R.id.iv_arr, "field 'mIvArr' and method 'onViewClicked'");
    target.mIvArr = finder.castView(view, R.id.iv_arr, "field 'mIvArr'", ImageView.class);
    view2131689676 = view;
    // Taps on the arrow are debounced and call onViewClicked with no argument, since this is the
    // only view routed to that method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvEnsure = finder.findRequiredViewAsType(source, R.id.tv_ensure, "field 'mTvEnsure'", TextView.class);
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", RelativeLayout.class);
  }

  // Clears the activity's view fields first, then the listener that holds the target, then the
  // target itself.
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActUcrop = null;
    target.mCropActSaveFab = null;
    target.mIvArr = null;
    target.mTvTitle = null;
    target.mTvEnsure = null;
    target.mToolBar = null;

    view2131689676.setOnClickListener(null);
    view2131689676 = null;

    this.target = null;
  }
}

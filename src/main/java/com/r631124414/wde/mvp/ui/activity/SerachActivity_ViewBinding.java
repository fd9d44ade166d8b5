/*
 * Connects a SerachActivity to its layout. Required views are looked up by id and stored in the
 * activity's fields. The three clickable views, iv_clear, tv_search_clear and tv_clear, all pass
 * their clicks, with the clicked view, to onViewClicked, which switches on the id. Each clickable
 * view is also kept in its own view field so unbind can remove its listener. After that every
 * field is nulled, and a second unbind throws.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.r631124414.wde.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SerachActivity_ViewBinding<T extends SerachActivity> implements Unbinder {
  protected T target;

  private View view2131690125;

  private View view2131690126;

  private View view2131689738;

  public SerachActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, and is used where no click listener is
    // needed.
    target.mEtSerach = finder.findRequiredViewAsType(source, R.id.et_serach, "field 'mEtSerach'", EditText.class);
    // Clickable views are fetched as plain Views first, so one reference can be cast into the
    // field, stored, and given a listener.
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
    target.mIvClear = finder.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    view2131690125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can tell the three sources apart by id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_clear, "field 'mTvSearchClear' and method 'onViewClicked'");
    target.mTvSearchClear = finder.castView(view, R.id.tv_search_clear, "field 'mTvSearchClear'", TextView.class);
    view2131690126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'mTvClear' and method 'onViewClicked'");
    target.mTvClear = finder.castView(view, R.id.tv_clear, "field 'mTvClear'", TextView.class);
    view2131689738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlClear = finder.findRequiredViewAsType(source, R.id.rl_clear, "field 'mRlClear'", RelativeLayout.class);
    target.mIdFlowlayout = finder.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mIdFlowlayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtSerach = null;
    target.mIvClear = null;
    target.mTvSearchClear = null;
    target.mToolbar = null;
    target.mTvClear = null;
    target.mRlClear = null;
    target.mIdFlowlayout = null;

    // Each stored click view drops its listener, so no view keeps a reference to the activity
    // after unbinding.
    view2131690125.setOnClickListener(null);
    view2131690125 = null;
    view2131690126.setOnClickListener(null);
    view2131690126 = null;
    view2131689738.setOnClickListener(null);
    view2131689738 = null;

    this.target = null;
  }
}

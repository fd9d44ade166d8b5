/*
 * Butter Knife binding for PlatformSearchFragment. The constructor looks up the four required
 * views in source, stores them in the fragment's fields and wires tv_clear to onViewClicked
 * through a DebouncingOnClickListener. unbind undoes all of this.
 */
package com.r631124414.wde.mvp.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.r631124414.wde.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PlatformSearchFragment_ViewBinding<T extends PlatformSearchFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the clear view.
   */
  private View tvClearView;

  public PlatformSearchFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTfTopSearch = finder.findRequiredViewAsType(source, R.id.tf_top_search, "field 'mTfTopSearch'", TagFlowLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'mTvClear' and method 'onViewClicked'");
    target.mTvClear = finder.castView(view, R.id.tv_clear, "field 'mTvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRlClear = finder.findRequiredViewAsType(source, R.id.rl_clear, "field 'mRlClear'", RelativeLayout.class);
    target.mTfSearchRecord = finder.findRequiredViewAsType(source, R.id.tf_search_record, "field 'mTfSearchRecord'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTfTopSearch = null;
    target.mTvClear = null;
    target.mRlClear = null;
    target.mTfSearchRecord = null;

    tvClearView.setOnClickListener(null);
    tvClearView = null;

    this.target = null;
  }
}

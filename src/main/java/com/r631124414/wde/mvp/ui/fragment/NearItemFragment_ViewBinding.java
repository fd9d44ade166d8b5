/*
 * Binds the list page's refresh layout, recycler and state view. There are no click handlers, so
 * unbind only nulls these three fields and target.
 */
package com.r631124414.wde.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.r631124414.wde.R;
import com.r631124414.wde.widget.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds NearItemFragment's views to its fields; unbind clears them and may run only once.
 */
public class NearItemFragment_ViewBinding<T extends NearItemFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails with its quoted description if the id is missing or the view has another
   * type.
   */
  public NearItemFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mSmartRefresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSmartRefresh = null;
    target.mRecyclerView = null;
    target.mStateView = null;

    this.target = null;
  }
}

/*
 * Wires the search detail screen's views into the activity. The constructor looks up each required
 * view in source and stores it in the target's field. It also gives the clear icon and the clear
 * text a debounced click listener. unbind nulls those fields, detaches both listeners, then drops
 * target. The constructor must finish before the activity reads any bound field.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.r631124414.wde.R;
import com.r631124414.wde.widget.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds SerachDetailActivity's views to its fields and its clickable views to onViewClicked; unbind
 * clears them and may run only once.
 */
public class SerachDetailActivity_ViewBinding<T extends SerachDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how the guard there spots a second call.
   */
  protected T target;

  /**
   * Kept apart from target.mIvClear so that unbind can still reach the view and drop its listener.
   */
  private View ivClearView;

  private View tvSearchClearView;

  public SerachDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type, so a layout mismatch shows up at binding time and not as a later null.
    target.mEtSerach = finder.findRequiredViewAsType(source, R.id.et_serach, "field 'mEtSerach'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
    target.mIvClear = finder.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    ivClearView = view;
    // Both clear views call the same onViewClicked(View), so the activity tells them apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_clear, "field 'mTvSearchClear' and method 'onViewClicked'");
    target.mTvSearchClear = finder.castView(view, R.id.tv_search_clear, "field 'mTvSearchClear'", TextView.class);
    tvSearchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", LinearLayout.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
    target.mSmartRefresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtSerach = null;
    target.mIvClear = null;
    target.mTvSearchClear = null;
    target.mToolbar = null;
    target.mStateView = null;
    target.mSmartRefresh = null;
    target.mRecyclerView = null;

    // Each listener captured target, so removing it stops a late tap from reaching an unbound
    // activity.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvSearchClearView.setOnClickListener(null);
    tvSearchClearView = null;

    this.target = null;
  }
}

/*
 * Fills eleven fields of a location search screen, among them a list, its refresh wrapper and a
 * clear row, and sends taps on four of them to the target's single onViewClicked. The target has
 * to tell those four apart by view id, since every listener forwards the same way. Each lookup
 * throws if its id is missing from the source or the view is not of the named class, so the layout
 * must hold every id listed here. The four clickable views stay in private fields until unbind
 * detaches their listeners, and unbind works only once.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds LocationSerachActivity's views to its fields and its clickable views to onViewClicked;
 * unbind clears them and may run only once.
 */
public class LocationSerachActivity_ViewBinding<T extends LocationSerachActivity>
    implements Unbinder {
  protected T target;

  private View ivClearView;

  private View tvSearchClearView;

  private View tvChangeLocationView;

  private View tvClearView;

  /**
   * source is whatever the Finder searches, so the same code can bind from an activity or from a
   * view root; the descriptive strings appear only in the exception message when a lookup fails.
   */
  public LocationSerachActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mImageView4 = finder.findRequiredViewAsType(source, R.id.imageView4, "field 'mImageView4'", ImageView.class);
    target.mEtSerach = finder.findRequiredViewAsType(source, R.id.et_serach, "field 'mEtSerach'", EditText.class);
    // Using findRequiredView and then castView keeps the raw view for unbind and gives the typed
    // one to the field; the cast fails if the layout uses another class for iv_clear.
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
    target.mIvClear = finder.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    ivClearView = view;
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
    target.mTvLocation = finder.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_change_location, "field 'mTvChangeLocation' and method 'onViewClicked'");
    target.mTvChangeLocation = finder.castView(view, R.id.tv_change_location, "field 'mTvChangeLocation'", TextView.class);
    tvChangeLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'mTvClear' and method 'onViewClicked'");
    target.mTvClear = finder.castView(view, R.id.tv_clear, "field 'mTvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // SmartRefreshLayout comes from an outside library, so the layout must declare smart_refresh
    // with that class or the cast throws.
    target.mSmartRefresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mRlClear = finder.findRequiredViewAsType(source, R.id.rl_clear, "field 'mRlClear'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // View fields are cleared first, then listeners, and this.target last. Clearing target at the
    // end means the guard above only trips once everything has been released.
    target.mImageView4 = null;
    target.mEtSerach = null;
    target.mIvClear = null;
    target.mTvSearchClear = null;
    target.mToolbar = null;
    target.mTvLocation = null;
    target.mTvChangeLocation = null;
    target.mTvClear = null;
    target.mRecyclerView = null;
    target.mSmartRefresh = null;
    target.mRlClear = null;

    // Removing each listener drops its hold on target, which every anonymous listener captured
    // when it was bound.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvSearchClearView.setOnClickListener(null);
    tvSearchClearView = null;
    tvChangeLocationView.setOnClickListener(null);
    tvChangeLocationView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;

    this.target = null;
  }
}

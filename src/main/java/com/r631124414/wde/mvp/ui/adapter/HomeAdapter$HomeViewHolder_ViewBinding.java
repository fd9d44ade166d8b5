/*
 * The constructor fills HomeViewHolder's four view fields from source, and unbind sets them back
 * to null.
 */
package com.r631124414.wde.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.r631124414.wde.R;

public class HomeAdapter$HomeViewHolder_ViewBinding<T extends HomeAdapter.HomeViewHolder> implements Unbinder {
  protected T target;

  public HomeAdapter$HomeViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view has another type, and
    // the quoted field name goes into that message.
    target.mTvItemTitle = finder.findRequiredViewAsType(source, R.id.tv_item_title, "field 'mTvItemTitle'", TextView.class);
    target.mHomeRvChirdTitle = finder.findRequiredViewAsType(source, R.id.home_rv_chird_title, "field 'mHomeRvChirdTitle'", TextView.class);
    target.mRlTitle = finder.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvItemTitle = null;
    target.mHomeRvChirdTitle = null;
    target.mRlTitle = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}

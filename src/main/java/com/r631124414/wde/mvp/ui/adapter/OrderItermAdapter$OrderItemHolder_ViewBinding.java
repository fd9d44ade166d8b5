/*
 * Fills an order row holder's view fields by looking up each id in the source and casting it to
 * the field's type, then clears those fields on unbind. The binding keeps the holder until unbind,
 * and its null target marks a binding already cleared.
 */
package com.r631124414.wde.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.r631124414.wde.R;

public class OrderItermAdapter$OrderItemHolder_ViewBinding<T extends OrderItermAdapter.OrderItemHolder>
    implements Unbinder {
  protected T target;

  public OrderItermAdapter$OrderItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: the quoted field description goes into ButterKnife's error message
    // if the id is missing or the view has another type.
    target.mImageView4 = finder.findRequiredViewAsType(source, R.id.imageView4, "field 'mImageView4'", ImageView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mImageView9 = finder.findRequiredViewAsType(source, R.id.imageView9, "field 'mImageView9'", ImageView.class);
    target.mRlOrderTitle = finder.findRequiredViewAsType(source, R.id.rl_order_title, "field 'mRlOrderTitle'", RelativeLayout.class);
    target.mChirdRecyclerView = finder.findRequiredViewAsType(source, R.id.chird_recycler_view, "field 'mChirdRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, since the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView4 = null;
    target.mTvName = null;
    target.mImageView9 = null;
    target.mRlOrderTitle = null;
    target.mChirdRecyclerView = null;

    // Dropping the holder reference is what makes a repeated unbind detectable above.
    this.target = null;
  }
}

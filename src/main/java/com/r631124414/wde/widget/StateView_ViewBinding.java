/*
 * Fills StateView's mImState and mTvState from source by id in the constructor, with no click
 * handling. The target is kept only so unbind can null those two fields.
 */
package com.r631124414.wde.widget;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.r631124414.wde.R;

/**
 * Binds StateView's views to its fields; unbind clears them and may run only once.
 */
public class StateView_ViewBinding<T extends StateView> implements Unbinder {
  protected T target;

  public StateView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImState = finder.findRequiredViewAsType(source, R.id.im_state, "field 'mImState'", ImageView.class);
    target.mTvState = finder.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once target is null, any further unbind throws IllegalStateException rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImState = null;
    target.mTvState = null;

    this.target = null;
  }
}

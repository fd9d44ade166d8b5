/*
 * Fills the six view fields of a horizontal item holder from its item layout when constructed, and
 * clears them again on unbind. The constructor keeps the holder in target so that unbind can null
 * exactly the same fields. Unbind then drops target, so calling unbind a second time finds it null
 * and throws IllegalStateException.
 */
package com.r631124414.wde.mvp.ui.adapter;

import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.r631124414.wde.R;

public class HomeItemHorizontalAdapter$HomeItemHorizontalHolder_ViewBinding<T extends HomeItemHorizontalAdapter.HomeItemHorizontalHolder>
  implements Unbinder {
  protected T target;

  public HomeItemHorizontalAdapter$HomeItemHorizontalHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is a required one. If the layout lacks the id, or the view is not of the given
    // class, binding fails here and the field is not left null. The quoted text names the field in
    // that error.
    target.mIvPhoto = finder.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mCardView = finder.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", CardView.class);
    target.mTvBulkNum = finder.findRequiredViewAsType(source, R.id.tv_bulk_num, "field 'mTvBulkNum'", TextView.class);
    target.mTvVpItemTitle = finder.findRequiredViewAsType(source, R.id.tv_vp_item_title, "field 'mTvVpItemTitle'", TextView.class);
    target.mTvVpLocation = finder.findRequiredViewAsType(source, R.id.tv_vp_location, "field 'mTvVpLocation'", TextView.class);
    target.mTvVpItemPirce = finder.findRequiredViewAsType(source, R.id.tv_vp_item_pirce, "field 'mTvVpItemPirce'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvPhoto = null;
    target.mCardView = null;
    target.mTvBulkNum = null;
    target.mTvVpItemTitle = null;
    target.mTvVpLocation = null;
    target.mTvVpItemPirce = null;

    this.target = null;
  }
}

/*
 * Fills the eight view fields of a recommend holder from its item layout when constructed, and
 * nulls them on unbind. The holder is kept in target so that unbind clears the same fields it set.
 * Afterwards target is null, so a repeated unbind throws IllegalStateException rather than
 * silently doing nothing.
 */
package com.r631124414.wde.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.r631124414.wde.R;

public class HomeRecommendAdapter$HomeRecommendHolder_ViewBinding<T extends HomeRecommendAdapter.HomeRecommendHolder>
  implements Unbinder {
  protected T target;

  public HomeRecommendAdapter$HomeRecommendHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required. If the layout has no view with the id, or the view is not of the
    // stated class, binding fails, and the quoted text names the field.
    target.mIvPhoto = finder.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvChirdTitle = finder.findRequiredViewAsType(source, R.id.tv_chird_title, "field 'mTvChirdTitle'", TextView.class);
    target.mTvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvLikeNum = finder.findRequiredViewAsType(source, R.id.tv_like_num, "field 'mTvLikeNum'", TextView.class);
    target.mTvBulkNum = finder.findRequiredViewAsType(source, R.id.tv_bulk_num, "field 'mTvBulkNum'", TextView.class);
    target.mTvMarketPrice = finder.findRequiredViewAsType(source, R.id.tv_market_price, "field 'mTvMarketPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvPhoto = null;
    target.mTvTitle = null;
    target.mTvChirdTitle = null;
    target.mTvDistance = null;
    target.mTvPrice = null;
    target.mTvLikeNum = null;
    target.mTvBulkNum = null;
    target.mTvMarketPrice = null;

    this.target = null;
  }
}

/*
 * Wires each annotated view field of a near-list row holder to its layout view, and later clears
 * those fields again. The constructor looks up every view by resource id through the Finder and
 * keeps the holder as its target. unbind nulls the same fields and then the target, so each
 * instance can be unbound only once.
 */
package com.r631124414.wde.mvp.ui.adapter;

import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.r631124414.wde.R;
import com.r631124414.wde.widget.RatingBar;

public class NearItemAdapter$HearItemHolder_ViewBinding<T extends NearItemAdapter.HearItemHolder> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails if an id is missing from the source or the view is not of the
   * given class, so the row layout must contain all sixteen views listed below. The quoted string
   * names the field in that error.
   */
  public NearItemAdapter$HearItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mIvPhoto = finder.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mCardView = finder.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", CardView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mScoreView = finder.findRequiredViewAsType(source, R.id.rating_bar, "field 'mScoreView'", RatingBar.class);
    target.mTvLikeNum = finder.findRequiredViewAsType(source, R.id.tv_like_num, "field 'mTvLikeNum'", TextView.class);
    target.mLlSortGroup = finder.findRequiredViewAsType(source, R.id.ll_sort_group, "field 'mLlSortGroup'", LinearLayout.class);
    target.mLlCouponGtoup = finder.findRequiredViewAsType(source, R.id.ll_coupon_group, "field 'mLlCouponGtoup'", LinearLayout.class);
    target.mTvHotTitle = finder.findRequiredViewAsType(source, R.id.tv_hot_title, "field 'mTvHotTitle'", TextView.class);
    target.mTvOriginalPrice = finder.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
    target.mTvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvHotTitle1 = finder.findRequiredViewAsType(source, R.id.tv_hot_title1, "field 'mTvHotTitle1'", TextView.class);
    target.mTvOriginalPrice1 = finder.findRequiredViewAsType(source, R.id.tv_original_price1, "field 'mTvOriginalPrice1'", TextView.class);
    target.mTvPrice1 = finder.findRequiredViewAsType(source, R.id.tv_price1, "field 'mTvPrice1'", TextView.class);
    target.mRlHot = finder.findRequiredViewAsType(source, R.id.rl_hot, "field 'mRlHot'", RelativeLayout.class);
    target.mTvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of a first unbind, so a second call lands here and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvPhoto = null;
    target.mCardView = null;
    target.mTvTitle = null;
    target.mTvDistance = null;
    target.mScoreView = null;
    target.mTvLikeNum = null;
    target.mLlSortGroup = null;
    target.mLlCouponGtoup = null;
    target.mTvHotTitle = null;
    target.mTvOriginalPrice = null;
    target.mTvPrice = null;
    target.mTvHotTitle1 = null;
    target.mTvOriginalPrice1 = null;
    target.mTvPrice1 = null;
    target.mRlHot = null;
    target.mTvMore = null;

    // Dropping the holder reference marks this binding as spent and lets the holder be collected.
    this.target = null;
  }
}

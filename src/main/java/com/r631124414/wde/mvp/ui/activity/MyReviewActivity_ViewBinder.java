/*
 * Lets ButterKnife bind MyReviewActivity by creating a MyReviewActivity_ViewBinding for it, which
 * also serves as the returned Unbinder.
 */
package com.r631124414.wde.mvp.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyReviewActivity_ViewBinder implements ViewBinder<MyReviewActivity> {
  @Override
  public Unbinder bind(final Finder finder, final MyReviewActivity target, Object source) {
    return new MyReviewActivity_ViewBinding<>(target, finder, source);
  }
}

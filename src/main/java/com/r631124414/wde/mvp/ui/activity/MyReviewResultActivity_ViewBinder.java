/*
 * Creates a MyReviewResultActivity_ViewBinding for the target. That binding's constructor does
 * every view lookup and listener hookup, and the returned Unbinder undoes them.
 */
package com.r631124414.wde.mvp.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyReviewResultActivity_ViewBinder implements ViewBinder<MyReviewResultActivity> {
  @Override
  public Unbinder bind(Finder finder, MyReviewResultActivity target, Object source) {
    return new MyReviewResultActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Creates a new ReviewActivity_ViewBinding for the target, finder and source, and returns it as
 * the activity's Unbinder.
 */
package com.r631124414.wde.mvp.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReviewActivity_ViewBinder implements ViewBinder<ReviewActivity> {
  @Override public Unbinder bind(Finder finder, ReviewActivity target, Object source) {
    return new ReviewActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Builds the ButterKnife view binding for PlatformSearchDetailActivity: bind creates a
 * PlatformSearchDetailActivity_ViewBinding for the target, and the returned Unbinder later clears
 * the views it set.
 */
package com.r631124414.wde.mvp.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlatformSearchDetailActivity_ViewBinder implements ViewBinder<PlatformSearchDetailActivity> {
  @Override public Unbinder bind(Finder finder, PlatformSearchDetailActivity target, Object source) {
    return new PlatformSearchDetailActivity_ViewBinding<>(target, finder, source);
  }
}

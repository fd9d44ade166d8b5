/*
 * Creates a new SerachActivity_ViewBinding for the target, finder and source, and returns it as
 * the activity's Unbinder.
 */
package com.r631124414.wde.mvp.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SerachActivity_ViewBinder implements ViewBinder<SerachActivity> {
  @Override public Unbinder bind(Finder finder, SerachActivity target, Object source) {
    return new SerachActivity_ViewBinding<>(target, finder, source);
  }
}

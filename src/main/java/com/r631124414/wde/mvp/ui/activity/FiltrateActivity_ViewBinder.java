package com.r631124414.wde.mvp.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates a FiltrateActivity_ViewBinding for the target and source and returns it as the Unbinder
 * that releases the bound views.
 */
public final class FiltrateActivity_ViewBinder implements ViewBinder<FiltrateActivity> {
  @Override public Unbinder bind(Finder finder, FiltrateActivity target, Object source) {
    return new FiltrateActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * ButterKnife binder for LocationSerachActivity: bind returns a new
 * LocationSerachActivity_ViewBinding, which is the Unbinder that releases the bound views.
 */
package com.r631124414.wde.mvp.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LocationSerachActivity_ViewBinder implements ViewBinder<LocationSerachActivity> {
  @Override
  public Unbinder bind(Finder finder, LocationSerachActivity target, Object source) {
    return new LocationSerachActivity_ViewBinding<>(target, finder, source);
  }
}

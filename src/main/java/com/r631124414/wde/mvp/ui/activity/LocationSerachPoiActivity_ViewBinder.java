/*
 * ButterKnife binder for LocationSerachPoiActivity: bind returns a new
 * LocationSerachPoiActivity_ViewBinding, which is the Unbinder that releases the bound views.
 */
package com.r631124414.wde.mvp.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LocationSerachPoiActivity_ViewBinder implements ViewBinder<LocationSerachPoiActivity> {
  @Override
  public Unbinder bind(Finder finder, LocationSerachPoiActivity target, Object source) {
    return new LocationSerachPoiActivity_ViewBinding<>(target, finder, source);
  }
}

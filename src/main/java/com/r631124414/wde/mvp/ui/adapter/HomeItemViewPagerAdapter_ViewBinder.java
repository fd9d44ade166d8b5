/*
 * Supplies the binder for the view pager adapter: bind creates a binding that fills the adapter's
 * view fields from the source view.
 */
package com.r631124414.wde.mvp.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeItemViewPagerAdapter_ViewBinder implements ViewBinder<HomeItemViewPagerAdapter> {
  @Override
  public Unbinder bind(Finder finder, HomeItemViewPagerAdapter target, Object source) {
    return new HomeItemViewPagerAdapter_ViewBinding<>(target, finder, source);
  }
}

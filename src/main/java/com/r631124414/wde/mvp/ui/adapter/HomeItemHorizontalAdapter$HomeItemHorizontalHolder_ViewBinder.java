/*
 * Supplies the binder object for the horizontal item holder. Its only method hands the holder and
 * its source view to a new binding, which fills the holder's view fields and is returned as the
 * Unbinder that later clears them.
 */
package com.r631124414.wde.mvp.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeItemHorizontalAdapter$HomeItemHorizontalHolder_ViewBinder
  implements ViewBinder<HomeItemHorizontalAdapter.HomeItemHorizontalHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeItemHorizontalAdapter.HomeItemHorizontalHolder target, Object source) {
    return new HomeItemHorizontalAdapter$HomeItemHorizontalHolder_ViewBinding<>(target, finder, source);
  }
}

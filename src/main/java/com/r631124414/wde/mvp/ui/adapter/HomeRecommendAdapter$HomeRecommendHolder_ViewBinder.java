/*
 * Supplies the binder for the recommend item holder: bind wraps the holder and its view in a new
 * binding, which is returned as the Unbinder.
 */
package com.r631124414.wde.mvp.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeRecommendAdapter$HomeRecommendHolder_ViewBinder
  implements ViewBinder<HomeRecommendAdapter.HomeRecommendHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeRecommendAdapter.HomeRecommendHolder target, Object source) {
    return new HomeRecommendAdapter$HomeRecommendHolder_ViewBinding<>(target, finder, source);
  }
}

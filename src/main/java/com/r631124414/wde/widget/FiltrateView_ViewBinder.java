/*
 * Lets ButterKnife bind a FiltrateView: bind creates a FiltrateView_ViewBinding over the target
 * and source and returns it as the Unbinder.
 */
package com.r631124414.wde.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final  class FiltrateView_ViewBinder implements ViewBinder<FiltrateView> {
  @Override
  public Unbinder bind(Finder finder, FiltrateView target, Object source) {
    return new FiltrateView_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife view binder for HomeFragment: bind returns a HomeFragment_ViewBinding built from
 * the target, finder and source.
 */
package com.r631124414.wde.mvp.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFragment_ViewBinder implements ViewBinder<HomeFragment> {
  public HomeFragment_ViewBinder() {
  }

  @Override
  public Unbinder bind(Finder finder, HomeFragment target, Object source) {
    return new HomeFragment_ViewBinding<>(target, finder, source);
  }
}

package com.r631124414.wde.mvp.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife entry point for HomeViewHolder: bind returns a new
 * HomeAdapter$HomeViewHolder_ViewBinding, which fills the holder's views from source through
 * finder and serves as the Unbinder.
 */
public final class HomeAdapter$HomeViewHolder_ViewBinder
    implements ViewBinder<HomeAdapter.HomeViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeAdapter.HomeViewHolder target, Object source) {
    return new HomeAdapter$HomeViewHolder_ViewBinding<>(target, finder, source);
  }
}

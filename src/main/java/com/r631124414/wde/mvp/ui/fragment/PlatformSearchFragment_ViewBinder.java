/*
 * Hands Butter Knife's bind request for PlatformSearchFragment to a new
 * PlatformSearchFragment_ViewBinding, which is returned as the Unbinder that later clears the
 * views.
 */
package com.r631124414.wde.mvp.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlatformSearchFragment_ViewBinder implements ViewBinder<PlatformSearchFragment> {
  @Override
  public Unbinder bind(Finder finder, PlatformSearchFragment target, Object source) {
    return new PlatformSearchFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Creates the MeFragment_ViewBinding that binds a MeFragment's views and click handlers, returning
 * it so the caller can unbind later.
 */
package com.r631124414.wde.mvp.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeFragment_ViewBinder implements ViewBinder<MeFragment> {
  @Override
  public Unbinder bind(Finder finder, MeFragment target, Object source) {
    return new MeFragment_ViewBinding<>(target, finder, source);
  }
}

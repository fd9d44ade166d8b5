/*
 * Hands Butter Knife's bind request for PlatformSearchDetailFragment to a new
 * PlatformSearchDetailFragment_ViewBinding, which is returned as the Unbinder.
 */
package com.r631124414.wde.mvp.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlatformSearchDetailFragment_ViewBinder implements ViewBinder<PlatformSearchDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, PlatformSearchDetailFragment target, Object source) {
    return new PlatformSearchDetailFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife binder for NearItemFragment: bind creates NearItemFragment_ViewBinding from the
 * target, finder and source and returns it as the Unbinder.
 */
package com.r631124414.wde.mvp.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NearItemFragment_ViewBinder implements ViewBinder<NearItemFragment> {
  @Override
  public Unbinder bind(Finder finder, NearItemFragment target, Object source) {
    return new NearItemFragment_ViewBinding(target, finder, source);
  }
}

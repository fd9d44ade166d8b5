/*
 * Lets ButterKnife bind a PwdLoginFragment: bind creates a PwdLoginFragment_ViewBinding over the
 * target and source and returns it as the Unbinder.
 */
package com.r631124414.wde.mvp.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final  class PwdLoginFragment_ViewBinder implements ViewBinder<PwdLoginFragment> {
  @Override
  public Unbinder bind(Finder finder, PwdLoginFragment target, Object source) {
    return new PwdLoginFragment_ViewBinding<>(target, finder, source);
  }
}

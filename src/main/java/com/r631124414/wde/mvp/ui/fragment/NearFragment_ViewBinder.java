/*
 * Butter Knife binder for NearFragment: bind passes the target, finder and source to
 * NearFragment_ViewBinding and returns it as the Unbinder.
 */
package com.r631124414.wde.mvp.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NearFragment_ViewBinder implements ViewBinder<NearFragment> {
  @Override
  public Unbinder bind(Finder finder, NearFragment target, Object source) {
    return new NearFragment_ViewBinding(target, finder, source);
  }
}

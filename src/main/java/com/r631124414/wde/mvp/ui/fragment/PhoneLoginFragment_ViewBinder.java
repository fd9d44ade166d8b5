/*
 * Hands binding of a PhoneLoginFragment to a new PhoneLoginFragment_ViewBinding built from the
 * given finder and source view.
 */
package com.r631124414.wde.mvp.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class PhoneLoginFragment_ViewBinder implements ViewBinder<PhoneLoginFragment> {
  @Override
  public Unbinder bind(Finder finder, PhoneLoginFragment target, Object source) {
    return new PhoneLoginFragment_ViewBinding<>(target, finder, source);
  }
}

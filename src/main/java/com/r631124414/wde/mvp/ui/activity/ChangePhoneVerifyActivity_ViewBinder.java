/*
 * Butter Knife binder that, asked to bind a ChangePhoneVerifyActivity, returns a
 * ChangePhoneVerifyActivity_ViewBinding built from the target, finder and source, whose Unbinder
 * releases them.
 */
package com.r631124414.wde.mvp.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ChangePhoneVerifyActivity_ViewBinder implements ViewBinder<ChangePhoneVerifyActivity> {
  @Override public Unbinder bind(Finder finder, ChangePhoneVerifyActivity target, Object source) {
    return new ChangePhoneVerifyActivity_ViewBinding<>(target, finder, source);
  }
}

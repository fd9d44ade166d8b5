/*
 * Butter Knife entry point for ChangeForgetPwdActivity: bind passes the target, finder and source
 * to a new ChangeForgetPwdActivity_ViewBinding and returns it as the Unbinder.
 */
package com.r631124414.wde.mvp.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ChangeForgetPwdActivity_ViewBinder implements ViewBinder<ChangeForgetPwdActivity> {
  @Override public Unbinder bind(Finder finder, ChangeForgetPwdActivity target, Object source) {
    return new ChangeForgetPwdActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife binder that, asked to bind a ChangePwdActivity, returns a
 * ChangePwdActivity_ViewBinding built from the target, finder and source, whose Unbinder releases
 * them.
 */
package com.r631124414.wde.mvp.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ChangePwdActivity_ViewBinder implements ViewBinder<ChangePwdActivity> {
  @Override public Unbinder bind(Finder finder, ChangePwdActivity target, Object source) {
    return new ChangePwdActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Factory that binds an AttentionActivity by creating an AttentionActivity_ViewBinding and
 * returning it as the Unbinder.
 */
package com.r631124414.wde.mvp.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class AttentionActivity_ViewBinder implements ViewBinder<AttentionActivity> {
  @Override
  public Unbinder bind(Finder finder, AttentionActivity target, Object source) {
    return new AttentionActivity_ViewBinding<>(target, finder, source);
  }
}

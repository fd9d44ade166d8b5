/*
 * Creates the ConfirmedOrderActivity_ViewBinding for an activity and returns it as the Unbinder
 * that later clears those bindings.
 */
package com.r631124414.wde.mvp.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmedOrderActivity_ViewBinder implements ViewBinder<ConfirmedOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, ConfirmedOrderActivity target, Object source) {
    return new ConfirmedOrderActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Hands binding of an OrderItemFragment to a new OrderItemFragment_ViewBinding built from the
 * given finder and source view.
 */
package com.r631124414.wde.mvp.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class OrderItemFragment_ViewBinder implements ViewBinder<OrderItemFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderItemFragment target, Object source) {
    return new OrderItemFragment_ViewBinding<>(target, finder, source);
  }
}

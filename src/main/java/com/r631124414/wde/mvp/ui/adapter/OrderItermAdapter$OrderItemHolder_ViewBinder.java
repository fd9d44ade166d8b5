/*
 * Gives ButterKnife a factory that, for an order row holder and its source, returns a binding
 * which fills the holder's view fields and can later clear them.
 */
package com.r631124414.wde.mvp.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderItermAdapter$OrderItemHolder_ViewBinder implements ViewBinder<OrderItermAdapter.OrderItemHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderItermAdapter.OrderItemHolder target, Object source) {
    return new OrderItermAdapter$OrderItemHolder_ViewBinding<>(target, finder, source);
  }
}

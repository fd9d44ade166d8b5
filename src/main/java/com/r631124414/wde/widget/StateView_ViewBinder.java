/*
 * Binds a StateView by constructing StateView_ViewBinding, which is returned as the Unbinder that
 * later releases the bound views.
 */
package com.r631124414.wde.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StateView_ViewBinder implements ViewBinder<StateView> {
    @Override
    public Unbinder bind(Finder finder, StateView target, Object source) {
        return new StateView_ViewBinding<>(target, finder, source);
    }
}

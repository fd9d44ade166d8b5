/*
 * Binds a HomeNavView by constructing a HomeNavView_ViewBinding; that object does every lookup in
 * its constructor and serves as the returned Unbinder.
 */
package com.r631124414.wde.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeNavView_ViewBinder implements ViewBinder<HomeNavView> {
    @Override
    public Unbinder bind(Finder finder, HomeNavView target, Object source) {
        return new HomeNavView_ViewBinding<>(target, finder, source);
    }
}

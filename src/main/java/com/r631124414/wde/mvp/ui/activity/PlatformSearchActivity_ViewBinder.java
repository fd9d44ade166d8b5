/*
 * Creates a PlatformSearchActivity_ViewBinding for the given activity and source, and returns it
 * as the Unbinder that later releases those bindings.
 */
package com.r631124414.wde.mvp.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlatformSearchActivity_ViewBinder implements ViewBinder<PlatformSearchActivity> {
    @Override
    public Unbinder bind(Finder finder, PlatformSearchActivity target, Object source) {
        return new PlatformSearchActivity_ViewBinding<>(target, finder, source);
    }
}

/*
 * Connects SpecialActivity to ButterKnife: bind returns a new SpecialActivity_ViewBinding for the
 * target as the Unbinder the caller keeps.
 */
package com.r631124414.wde.mvp.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialActivity_ViewBinder implements ViewBinder<SpecialActivity> {
    @Override
    public Unbinder bind(Finder finder, SpecialActivity target, Object source) {
        return new SpecialActivity_ViewBinding<>(target, finder, source);
    }
}

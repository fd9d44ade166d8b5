/*
 * Connects SerachDetailActivity to ButterKnife: bind returns a new
 * SerachDetailActivity_ViewBinding for the target as the Unbinder the caller keeps.
 */
package com.r631124414.wde.mvp.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SerachDetailActivity_ViewBinder implements ViewBinder<SerachDetailActivity> {
    @Override
    public Unbinder bind(Finder finder, SerachDetailActivity target, Object source) {
        return new SerachDetailActivity_ViewBinding<>(target, finder, source);
    }
}

/*
 * Lets ButterKnife bind a CollectActivity by creating a CollectActivity_ViewBinding for the given
 * target, finder and source and returning it as the Unbinder.
 */
package com.r631124414.wde.mvp.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectActivity_ViewBinder implements ViewBinder<CollectActivity> {
    @Override
    public Unbinder bind(Finder finder, CollectActivity target, Object source) {
        return new CollectActivity_ViewBinding<>(target, finder, source);
    }
}

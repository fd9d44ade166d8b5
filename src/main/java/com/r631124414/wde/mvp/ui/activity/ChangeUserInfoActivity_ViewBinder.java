/*
 * Lets ButterKnife bind a ChangeUserInfoActivity by handing the target, finder and source to a new
 * ChangeUserInfoActivity_ViewBinding, returned as the Unbinder.
 */
package com.r631124414.wde.mvp.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangeUserInfoActivity_ViewBinder implements ViewBinder<ChangeUserInfoActivity> {
    @Override
    public Unbinder bind(Finder finder, ChangeUserInfoActivity target, Object source) {
        return new ChangeUserInfoActivity_ViewBinding<>(target, finder, source);
    }
}

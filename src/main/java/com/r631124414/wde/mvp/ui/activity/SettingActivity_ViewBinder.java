/*
 * Connects SettingActivity to ButterKnife: bind returns a new SettingActivity_ViewBinding for the
 * target as the Unbinder the caller keeps.
 */
package com.r631124414.wde.mvp.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingActivity_ViewBinder implements ViewBinder<SettingActivity> {
    @Override
    public Unbinder bind(Finder finder, SettingActivity target, Object source) {
        return new SettingActivity_ViewBinding<>(target, finder, source);
    }
}

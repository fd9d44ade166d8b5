/*
 * Binds a SelectedImageDialog by constructing SelectedImageDialog_ViewBinding from the finder and
 * source, and returns it as the Unbinder for later release.
 */
package com.r631124414.wde.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectedImageDialog_ViewBinder implements ViewBinder<SelectedImageDialog> {
    @Override
    public Unbinder bind(Finder finder, SelectedImageDialog target, Object source) {
        return new SelectedImageDialog_ViewBinding<>(target, finder, source);
    }
}

/*
 * Builds the ButterKnife binding for ProblemActivity: bind returns a ProblemActivity_ViewBinding
 * whose unbind later clears the views.
 */
package com.r631124414.wde.mvp.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProblemActivity_ViewBinder implements ViewBinder<ProblemActivity> {
  @Override public Unbinder bind(Finder finder, ProblemActivity target, Object source) {
    return new ProblemActivity_ViewBinding<>(target, finder, source);
  }
}

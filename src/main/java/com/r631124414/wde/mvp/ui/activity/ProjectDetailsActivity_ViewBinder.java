/*
 * Serves ButterKnife binding for ProjectDetailsActivity by creating
 * ProjectDetailsActivity_ViewBinding for the target, the finder and the source.
 */
package com.r631124414.wde.mvp.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectDetailsActivity_ViewBinder implements ViewBinder<ProjectDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, ProjectDetailsActivity target, Object source) {
    return new ProjectDetailsActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Supplies ButterKnife's ViewBinder for the near-list row holder: bind only creates the matching
 * ViewBinding, whose constructor does all the view lookups.
 */
package com.r631124414.wde.mvp.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NearItemAdapter$HearItemHolder_ViewBinder implements ViewBinder<NearItemAdapter.HearItemHolder> {
  @Override
  public Unbinder bind(Finder finder, NearItemAdapter.HearItemHolder target, Object source) {
    return new NearItemAdapter$HearItemHolder_ViewBinding<>(target, finder, source);
  }
}

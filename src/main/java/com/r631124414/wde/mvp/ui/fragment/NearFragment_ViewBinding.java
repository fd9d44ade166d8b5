/*
 * Binds the nearby page fragment's views: ten fields, of which the message icon and the search
 * text are clickable. Both clickable views call onViewClicked(View) through a debounced listener,
 * and each is also kept in a private field. unbind nulls the fragment's fields, detaches both
 * listeners through those kept views, then clears target. Read the fields only between binding and
 * unbind.
 */
package com.r631124414.wde.mvp.ui.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.r631124414.wde.R;

/**
 * Binds NearFragment's views to its fields and its clickable views to onViewClicked; unbind clears
 * them and may run only once.
 */
public class NearFragment_ViewBinding<T extends NearFragment> implements Unbinder {
  /**
   * Fragment being bound; nulled last by unbind so that a repeat call throws.
   */
  protected T target;

  /**
   * Holds the message icon so unbind can detach its listener after the fragment's field is
   * cleared.
   */
  private View ivImSearchMsgView;

  private View tvImSearchView;

  public NearFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mFlGroup = finder.findRequiredViewAsType(source, R.id.fl_group, "field 'mFlGroup'", FrameLayout.class);
    target.mTvImGps = finder.findRequiredViewAsType(source, R.id.tv_im_gps, "field 'mTvImGps'", TextView.class);
    // Lookup and cast are separate so the same view becomes both the field and the listener's
    // host. A missing id or a wrong type fails with the quoted description.
    view = finder.findRequiredView(source, R.id.iv_im_search_msg, "field 'mIvImSearchMsg' and method 'onViewClicked'");
    target.mIvImSearchMsg = finder.castView(view, R.id.iv_im_search_msg, "field 'mIvImSearchMsg'", ImageView.class);
    ivImSearchMsgView = view;
    // Debounced, so a quick double tap on the icon calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_im_search, "field 'mTvImSearch' and method 'onViewClicked'");
    target.mTvImSearch = finder.castView(view, R.id.tv_im_search, "field 'mTvImSearch'", TextView.class);
    tvImSearchView = view;
    // Shares the handler with the message icon, so the fragment must branch on the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views, including the tab layout and pager, are plain fields with no handlers
    // here.
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mAppBar = finder.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mNestedScrollView = finder.findRequiredViewAsType(source, R.id.nested_s_v, "field 'mNestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mFlGroup = null;
    target.mTvImGps = null;
    target.mIvImSearchMsg = null;
    target.mTvImSearch = null;
    target.mTvTitle = null;
    target.mAppBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mNestedScrollView = null;

    // The listeners captured target, so they are removed before the kept views are dropped.
    ivImSearchMsgView.setOnClickListener(null);
    ivImSearchMsgView = null;
    tvImSearchView.setOnClickListener(null);
    tvImSearchView = null;

    this.target = null;
  }
}

/*
 * Wires the home screen's views into a HomeFragment and routes taps on nine of them to its
 * onViewClicked method. The constructor looks up each view by resource id through the Finder,
 * casts it and stores it in the matching field of the target. Views that also take clicks are kept
 * in private fields here as well, so their listeners can be removed later. unbind reverses all of
 * this: it nulls every field the constructor set on the target, detaches the nine listeners and
 * drops the target, so each instance can be unbound only once. A required view missing from the
 * source makes the Finder throw while binding.
 */
package com.r631124414.wde.mvp.ui.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.r631124414.wde.R;
import com.r631124414.wde.widget.ADTextView;
import com.r631124414.wde.widget.HomeNavView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * The type parameter lets a subclass of HomeFragment reuse this wiring, since only its fields and
 * onViewClicked are touched.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Stays set from construction until unbind, and its null value is what unbind uses to detect a
   * second call.
   */
  protected T target;

  /**
   * This and the eight fields below exist only so unbind can remove the click listeners it
   * attached; they are never read elsewhere.
   */
  private View homeBanner1View;

  private View homeBanner2View;

  private View homeBanner3View;

  private View gpsView;

  private View searchView;

  private View titleMsgView;

  private View imGpsView;

  private View imSearchView;

  private View imSearchMsgView;

  /**
   * Order inside matters only in that each clickable view must be found before its listener is
   * set; the plain lookups could run in any order.
   */
  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mBanner = finder.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mLlTitleGroup = finder.findRequiredViewAsType(source, R.id.ll_title_group, "field 'mLlTitleGroup'", LinearLayout.class);
    // A single scratch reference is reused for every clickable view, so each block must copy it
    // into its own field before the next lookup overwrites it.
    View view;
    // Lookup and cast are split here because the same View is needed both as the typed field and
    // as the listener host. The message names both the field and the method, so a missing id
    // reports each binding that depends on it.
    view = finder.findRequiredView(source, R.id.tv_home_banner1, "field 'mTvHomeBanner1' and method 'onViewClicked'");
    target.mTvHomeBanner1 = finder.castView(view, R.id.tv_home_banner1, "field 'mTvHomeBanner1'", ImageView.class);
    homeBanner1View = view;
    // The debouncing listener filters a rapid repeat tap before it reaches the fragment, so
    // onViewClicked is not entered twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method with the tapped view, so the fragment must tell
        // them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_banner2, "field 'mTvHomeBanner2' and method 'onViewClicked'");
    target.mTvHomeBanner2 = finder.castView(view, R.id.tv_home_banner2, "field 'mTvHomeBanner2'", ImageView.class);
    homeBanner2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_banner3, "field 'mTvHomeBanner3' and method 'onViewClicked'");
    target.mTvHomeBanner3 = finder.castView(view, R.id.tv_home_banner3, "field 'mTvHomeBanner3'", ImageView.class);
    homeBanner3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups bind views without click handling, so nothing about them is kept here for
    // unbind.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mAblBar = finder.findRequiredViewAsType(source, R.id.abl_bar, "field 'mAblBar'", AppBarLayout.class);
    target.mTlExpand = finder.findRequiredViewAsType(source, R.id.tl_expand, "field 'mTlExpand'", RelativeLayout.class);
    target.mTlCollapse = finder.findRequiredViewAsType(source, R.id.tl_collapse, "field 'mTlCollapse'", RelativeLayout.class);
    target.mRvRecommend = finder.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRvRecommend'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tv_gps, "field 'mTvGps' and method 'onViewClicked'");
    target.mTvGps = finder.castView(view, R.id.tv_gps, "field 'mTvGps'", TextView.class);
    gpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = finder.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title_msg, "field 'mIvTitleMsg' and method 'onViewClicked'");
    target.mIvTitleMsg = finder.castView(view, R.id.iv_title_msg, "field 'mIvTitleMsg'", ImageView.class);
    titleMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_im_gps, "field 'mTvImGps' and method 'onViewClicked'");
    target.mTvImGps = finder.castView(view, R.id.tv_im_gps, "field 'mTvImGps'", TextView.class);
    imGpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_im_search, "field 'mTvImSearch' and method 'onViewClicked'");
    target.mTvImSearch = finder.castView(view, R.id.tv_im_search, "field 'mTvImSearch'", TextView.class);
    imSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_im_search_msg, "field 'mIvImSearchMsg' and method 'onViewClicked'");
    target.mIvImSearchMsg = finder.castView(view, R.id.iv_im_search_msg, "field 'mIvImSearchMsg'", ImageView.class);
    imSearchMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvHeadlineMore = finder.findRequiredViewAsType(source, R.id.iv_headline_more, "field 'mIvHeadlineMore'", ImageView.class);
    target.mTvItemTitle = finder.findRequiredViewAsType(source, R.id.tv_item_title, "field 'mTvItemTitle'", TextView.class);
    target.mAdTextView = finder.findRequiredViewAsType(source, R.id.ad_text_view, "field 'mAdTextView'", ADTextView.class);
    target.mHomeNavView = finder.findRequiredViewAsType(source, R.id.home_nav_view, "field 'mHomeNavView'", HomeNavView.class);
    target.mCtl = finder.findRequiredViewAsType(source, R.id.ctl, "field 'mCtl'", CollapsingToolbarLayout.class);
    target.mSearchView = finder.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", RelativeLayout.class);
  }

  /**
   * Must be called at most once per instance; after it, the target's view fields are all null and
   * must not be touched.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call ends up here because the target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.mLlTitleGroup = null;
    target.mTvHomeBanner1 = null;
    target.mTvHomeBanner2 = null;
    target.mTvHomeBanner3 = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mAblBar = null;
    target.mTlExpand = null;
    target.mTlCollapse = null;
    target.mRvRecommend = null;
    target.mTvGps = null;
    target.mTvSearch = null;
    target.mIvTitleMsg = null;
    target.mTvImGps = null;
    target.mTvImSearch = null;
    target.mIvImSearchMsg = null;
    target.mIvHeadlineMore = null;
    target.mTvItemTitle = null;
    target.mAdTextView = null;
    target.mHomeNavView = null;
    target.mCtl = null;
    target.mSearchView = null;

    // Each listener is an anonymous class that captures the target, so leaving it on the view
    // would keep the fragment reachable through the view tree.
    homeBanner1View.setOnClickListener(null);
    homeBanner1View = null;
    homeBanner2View.setOnClickListener(null);
    homeBanner2View = null;
    homeBanner3View.setOnClickListener(null);
    homeBanner3View = null;
    gpsView.setOnClickListener(null);
    gpsView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    titleMsgView.setOnClickListener(null);
    titleMsgView = null;
    imGpsView.setOnClickListener(null);
    imGpsView = null;
    imSearchView.setOnClickListener(null);
    imSearchView = null;
    imSearchMsgView.setOnClickListener(null);
    imSearchMsgView = null;

    // Clearing this last both releases the fragment and arms the double-unbind check above.
    this.target = null;
  }
}

/*
 * Connects MyReviewActivity's annotated fields to the views of its layout and routes its two click
 * targets to onViewClicked. The constructor looks up every view by id once, and unbind undoes that
 * work, so the constructor must run first and unbind may run only once.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.r631124414.wde.R;
import com.r631124414.wde.widget.RatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MyReviewActivity_ViewBinding<T extends MyReviewActivity> implements Unbinder {
  protected T target;

  private View ivArrView;

  private View tvBtnConfirmView;

  /**
   * Each lookup is required: if the id is missing or the view has another type, it fails with the
   * description string naming the field, so the layout must keep every id listed here.
   */
  public MyReviewActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The back arrow and the confirm button are fetched as plain views first because each serves
    // both a field and a click handler; the view is kept so unbind can remove its listener.
    view = finder.findRequiredView(source, R.id.iv_arr, "field 'mIvArr' and method 'onViewClicked'");
    target.mIvArr = finder.castView(view, R.id.iv_arr, "field 'mIvArr'", ImageView.class);
    ivArrView = view;
    // The debouncing listener drops a second click that arrives before the main thread moves on
    // from the first, then passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvEnsure = finder.findRequiredViewAsType(source, R.id.tv_ensure, "field 'mTvEnsure'", TextView.class);
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", RelativeLayout.class);
    target.mRatingBarEnvironment = finder.findRequiredViewAsType(source, R.id.rating_bar_environment, "field 'mRatingBarEnvironment'", RatingBar.class);
    target.mTvEnvironmentR = finder.findRequiredViewAsType(source, R.id.tv_environment_r, "field 'mTvEnvironmentR'", TextView.class);
    target.mRatingBarMajor = finder.findRequiredViewAsType(source, R.id.rating_bar_major, "field 'mRatingBarMajor'", RatingBar.class);
    target.mTvMajorR = finder.findRequiredViewAsType(source, R.id.tv_major_r, "field 'mTvMajorR'", TextView.class);
    target.mRatingBarService = finder.findRequiredViewAsType(source, R.id.rating_bar_service, "field 'mRatingBarService'", RatingBar.class);
    target.mTvServiceR = finder.findRequiredViewAsType(source, R.id.tv_service_r, "field 'mTvServiceR'", TextView.class);
    target.mRatingBarResult = finder.findRequiredViewAsType(source, R.id.rating_bar_result, "field 'mRatingBarResult'", RatingBar.class);
    target.mTvResultR = finder.findRequiredViewAsType(source, R.id.tv_result_r, "field 'mTvResultR'", TextView.class);
    target.mTbAnonymity = finder.findRequiredViewAsType(source, R.id.tb_anonymity, "field 'mTbAnonymity'", ToggleButton.class);
    // Same pattern as the back arrow; onViewClicked tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.tv_btn_confirm, "field 'mTvBtnConfirm' and method 'onViewClicked'");
    target.mTvBtnConfirm = finder.castView(view, R.id.tv_btn_confirm, "field 'mTvBtnConfirm'", TextView.class);
    tvBtnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIdFlowlayout = finder.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mIdFlowlayout'", TagFlowLayout.class);
    target.mIdFlowlayoutEvaluate = finder.findRequiredViewAsType(source, R.id.id_flowlayout_evaluate, "field 'mIdFlowlayoutEvaluate'", TagFlowLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mllTechnician = finder.findRequiredViewAsType(source, R.id.ll_technician, "field 'mllTechnician'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: null means unbind already ran, and a second call throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is cleared so the activity holds no views after unbinding, and code that
    // touches them afterwards meets null.
    target.mIvArr = null;
    target.mTvTitle = null;
    target.mTvEnsure = null;
    target.mToolBar = null;
    target.mRatingBarEnvironment = null;
    target.mTvEnvironmentR = null;
    target.mRatingBarMajor = null;
    target.mTvMajorR = null;
    target.mRatingBarService = null;
    target.mTvServiceR = null;
    target.mRatingBarResult = null;
    target.mTvResultR = null;
    target.mTbAnonymity = null;
    target.mTvBtnConfirm = null;
    target.mIdFlowlayout = null;
    target.mIdFlowlayoutEvaluate = null;
    target.mRecyclerView = null;
    target.mEtContent = null;
    target.mllTechnician = null;

    // Listeners are removed from the two clickable views so clicks no longer reach the activity.
    ivArrView.setOnClickListener(null);
    ivArrView = null;
    tvBtnConfirmView.setOnClickListener(null);
    tvBtnConfirmView = null;

    this.target = null;
  }
}

/*
 * Fills the activity's view fields at construction, where each required lookup throws if the id is
 * missing or the class differs. The title and the toolbar are bound before the back arrow here;
 * the order only affects which missing view is reported first. The back arrow and the submit text
 * send debounced clicks to onViewClicked and are kept so unbind can remove those listeners.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.r631124414.wde.R;

/**
 * Binds FeedbackActivity's views to its fields and its clickable views to onViewClicked; unbind
 * clears them and may run only once.
 */
public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  private View ivArrView;

  private View tvBtnSubmitView;

  public FeedbackActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.iv_arr, "field 'mIvArr' and method 'onViewClicked'");
    target.mIvArr = finder.castView(view, R.id.iv_arr, "field 'mIvArr'", ImageView.class);
    ivArrView = view;
    // The anonymous listener holds the target from the constructor parameter, so it keeps calling
    // it until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtFeedBack = finder.findRequiredViewAsType(source, R.id.et_feed_back, "field 'mEtFeedBack'", EditText.class);
    target.mEtEmail = finder.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    // mTvBtnSubmit is both a field and a click source, hence the lookup, the cast and the saved
    // reference instead of one typed lookup.
    view = finder.findRequiredView(source, R.id.tv_btn_submit, "field 'mTvBtnSubmit' and method 'onViewClicked'");
    target.mTvBtnSubmit = finder.castView(view, R.id.tv_btn_submit, "field 'mTvBtnSubmit'", TextView.class);
    tvBtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind leaves target null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mIvArr = null;
    target.mEtFeedBack = null;
    target.mEtEmail = null;
    target.mTvBtnSubmit = null;

    ivArrView.setOnClickListener(null);
    ivArrView = null;
    tvBtnSubmitView.setOnClickListener(null);
    tvBtnSubmitView = null;

    this.target = null;
  }
}

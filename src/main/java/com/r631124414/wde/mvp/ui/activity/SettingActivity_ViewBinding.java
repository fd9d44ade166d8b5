/*
 * Wires the settings screen into the activity. The constructor binds thirteen of its fields. Eight
 * of these views get a debounced listener that calls onViewClicked(View), and each of the eight is
 * also kept in a private field here. unbind nulls the activity's fields and detaches the eight
 * listeners through those kept references. It then clears target, so a later call throws. Any read
 * of a bound field must come after the constructor and before unbind.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.r631124414.wde.R;

/**
 * Binds SettingActivity's views to its fields and its clickable views to onViewClicked; unbind
 * clears them and may run only once.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Activity being bound; unbind nulls it as its last step.
   */
  protected T target;

  /**
   * The private View fields hold the clickable views so unbind can still detach their listeners
   * once the target's fields are null.
   */
  private View ivArrView;

  private View tvExitLoginView;

  private View rlClearView;

  private View rlCallView;

  private View rlBindView;

  private View rlChangePwdView;

  private View rlAboutUsView;

  private View rlFeedbackView;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps so the same view can be both stored in the field and
    // given a listener. A missing id or a wrong type fails here with the quoted description.
    view = finder.findRequiredView(source, R.id.iv_arr, "field 'mIvArr' and method 'onViewClicked'");
    target.mIvArr = finder.castView(view, R.id.iv_arr, "field 'mIvArr'", ImageView.class);
    ivArrView = view;
    // The debouncing listener drops further clicks in the same frame, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The exit text shares the single onViewClicked(View) handler with the other seven clickable
    // views, so that method must branch on the view it is given.
    view = finder.findRequiredView(source, R.id.tv_exit_login, "field 'mTvExit' and method 'onViewClicked'");
    target.mTvExit = finder.castView(view, R.id.tv_exit_login, "field 'mTvExit'", TextView.class);
    tvExitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title, toolbar, cache text and toggle are bound as plain fields and get no click handler
    // here.
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", RelativeLayout.class);
    target.mTvCache = finder.findRequiredViewAsType(source, R.id.tv_cache, "field 'mTvCache'", TextView.class);
    target.mToggleBtn = finder.findRequiredViewAsType(source, R.id.toggle_btn, "field 'mToggleBtn'", ToggleButton.class);
    view = finder.findRequiredView(source, R.id.rl_clear, "field 'mRlClear' and method 'onViewClicked'");
    target.mRlClear = finder.castView(view, R.id.rl_clear, "field 'mRlClear'", RelativeLayout.class);
    rlClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_call, "field 'mRlCall' and method 'onViewClicked'");
    target.mRlCall = finder.castView(view, R.id.rl_call, "field 'mRlCall'", RelativeLayout.class);
    rlCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bind, "field 'mRlBind' and method 'onViewClicked'");
    target.mRlBind = finder.castView(view, R.id.rl_bind, "field 'mRlBind'", RelativeLayout.class);
    rlBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_change_pwd, "field 'mRlChangePwd' and method 'onViewClicked'");
    target.mRlChangePwd = finder.castView(view, R.id.rl_change_pwd, "field 'mRlChangePwd'", RelativeLayout.class);
    rlChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about_us, "field 'mRlAboutUs' and method 'onViewClicked'");
    target.mRlAboutUs = finder.castView(view, R.id.rl_about_us, "field 'mRlAboutUs'", RelativeLayout.class);
    rlAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mRlSysNotf sits among the clickable rows but gets no listener, so a tap on it never reaches
    // onViewClicked.
    target.mRlSysNotf = finder.findRequiredViewAsType(source, R.id.rl_sys_notf, "field 'mRlSysNotf'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.rl_feedback, "field 'mRlFeedback' and method 'onViewClicked'");
    target.mRlFeedback = finder.castView(view, R.id.rl_feedback, "field 'mRlFeedback'", RelativeLayout.class);
    rlFeedbackView = view;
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
    // A second unbind ends here, because the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // From here on, any activity code that reads these fields sees null.
    target.mIvArr = null;
    target.mTvExit = null;
    target.mTvTitle = null;
    target.mToolBar = null;
    target.mTvCache = null;
    target.mToggleBtn = null;
    target.mRlClear = null;
    target.mRlCall = null;
    target.mRlBind = null;
    target.mRlChangePwd = null;
    target.mRlAboutUs = null;
    target.mRlSysNotf = null;
    target.mRlFeedback = null;

    // Each listener holds the activity through its captured target, so it is removed before the
    // kept reference is dropped.
    ivArrView.setOnClickListener(null);
    ivArrView = null;
    tvExitLoginView.setOnClickListener(null);
    tvExitLoginView = null;
    rlClearView.setOnClickListener(null);
    rlClearView = null;
    rlCallView.setOnClickListener(null);
    rlCallView = null;
    rlBindView.setOnClickListener(null);
    rlBindView = null;
    rlChangePwdView.setOnClickListener(null);
    rlChangePwdView = null;
    rlAboutUsView.setOnClickListener(null);
    rlAboutUsView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;

    // Cleared last, so the null check at the top rejects any further call.
    this.target = null;
  }
}

/*
 * Connects a FiltrateView's fields to the views found by id in the source and wires the three row
 * clicks to onViewClicked. The constructor fills each field through the Finder's required lookups
 * and keeps each row view so unbind can detach its click listener. unbind clears every field and
 * listener and then the target, so a second unbind throws IllegalStateException.
 */
package com.r631124414.wde.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.r631124414.wde.R;

public class FiltrateView_ViewBinding<T extends FiltrateView> implements Unbinder {
  protected T target;

  /**
   * Row views kept only so that unbind can remove their click listeners.
   */
  private View view2131690158;

  private View view2131690161;

  private View view2131690164;

  public FiltrateView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTvItem1 = finder.findRequiredViewAsType(source, R.id.tv_item1, "field 'mTvItem1'", TextView.class);
    target.mIvItem1 = finder.findRequiredViewAsType(source, R.id.iv_item1, "field 'mIvItem1'", ImageView.class);
    // The same local view is reused for each row; it is stored in a field before it is overwritten
    // by the next row.
    view = finder.findRequiredView(source, R.id.ll_item1, "field 'mLlItem1' and method 'onViewClicked'");
    target.mLlItem1 = finder.castView(view, R.id.ll_item1, "field 'mLlItem1'", LinearLayout.class);
    view2131690158 = view;
    // All three rows call the same onViewClicked, which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvItem2 = finder.findRequiredViewAsType(source, R.id.tv_item2, "field 'mTvItem2'", TextView.class);
    target.mIvItem2 = finder.findRequiredViewAsType(source, R.id.iv_item2, "field 'mIvItem2'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_item2, "field 'mLlItem2' and method 'onViewClicked'");
    target.mLlItem2 = finder.castView(view, R.id.ll_item2, "field 'mLlItem2'", LinearLayout.class);
    view2131690161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvItem3 = finder.findRequiredViewAsType(source, R.id.tv_item3, "field 'mTvItem3'", TextView.class);
    target.mIvItem3 = finder.findRequiredViewAsType(source, R.id.iv_item3, "field 'mIvItem3'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_item3, "field 'mLlItem3' and method 'onViewClicked'");
    target.mLlItem3 = finder.castView(view, R.id.ll_item3, "field 'mLlItem3'", LinearLayout.class);
    view2131690164 = view;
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
    // A null target marks a binding that has already been cleared, which makes unbind work only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvItem1 = null;
    target.mIvItem1 = null;
    target.mLlItem1 = null;
    target.mTvItem2 = null;
    target.mIvItem2 = null;
    target.mLlItem2 = null;
    target.mTvItem3 = null;
    target.mIvItem3 = null;
    target.mLlItem3 = null;

    // Removing the listeners stops the row views from holding this binding and, through it, the
    // target.
    view2131690158.setOnClickListener(null);
    view2131690158 = null;
    view2131690161.setOnClickListener(null);
    view2131690161 = null;
    view2131690164.setOnClickListener(null);
    view2131690164 = null;

    // Cleared last, so the check above rejects any later unbind.
    this.target = null;
  }
}

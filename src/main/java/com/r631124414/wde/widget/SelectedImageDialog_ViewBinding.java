/*
 * Looks up four views in source through the Finder: the take-photo, pick-picture and cancel
 * TextViews, plus the LinearLayout that becomes mPopLayout. Each of the three TextViews is stored
 * on the target and routes its clicks to the target's one onViewClicked. Those three views are
 * also kept here, so unbind can detach their listeners after it has nulled the target's fields.
 */
package com.r631124414.wde.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.r631124414.wde.R;

/**
 * Binds SelectedImageDialog's views to its fields and its clickable views to onViewClicked; unbind
 * clears them and may run only once.
 */
public class SelectedImageDialog_ViewBinding<T extends SelectedImageDialog> implements Unbinder {
  /**
   * Set to null by unbind, which then uses null as its already-cleared check.
   */
  protected T target;

  /**
   * Kept so unbind can remove this view's listener even though the target's field for it is nulled
   * first.
   */
  private View pictureSelectorTakePhotoBtnView;

  private View pictureSelectorPickPictureBtnView;

  private View pictureSelectorCancelBtnView;

  public SelectedImageDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView raises an error when the id is not in source, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.picture_selector_take_photo_btn, "field 'mPictureSelectorTakePhotoBtn' and method 'onViewClicked'");
    target.mPictureSelectorTakePhotoBtn = finder.castView(view, R.id.picture_selector_take_photo_btn, "field 'mPictureSelectorTakePhotoBtn'", TextView.class);
    pictureSelectorTakePhotoBtnView = view;
    // All three buttons call the same onViewClicked, so the View passed in is the only thing that
    // says which one was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.picture_selector_pick_picture_btn, "field 'mPictureSelectorPickPictureBtn' and method 'onViewClicked'");
    target.mPictureSelectorPickPictureBtn = finder.castView(view, R.id.picture_selector_pick_picture_btn, "field 'mPictureSelectorPickPictureBtn'", TextView.class);
    pictureSelectorPickPictureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.picture_selector_cancel_btn, "field 'mPictureSelectorCancelBtn' and method 'onViewClicked'");
    target.mPictureSelectorCancelBtn = finder.castView(view, R.id.picture_selector_cancel_btn, "field 'mPictureSelectorCancelBtn'", TextView.class);
    pictureSelectorCancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mPopLayout gets no listener, so unbind only nulls its field.
    target.mPopLayout = finder.findRequiredViewAsType(source, R.id.pop_layout, "field 'mPopLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPictureSelectorTakePhotoBtn = null;
    target.mPictureSelectorPickPictureBtn = null;
    target.mPictureSelectorCancelBtn = null;
    target.mPopLayout = null;

    // Each anonymous listener captures target, so removing it stops the views from holding the
    // dialog after unbind.
    pictureSelectorTakePhotoBtnView.setOnClickListener(null);
    pictureSelectorTakePhotoBtnView = null;
    pictureSelectorPickPictureBtnView.setOnClickListener(null);
    pictureSelectorPickPictureBtnView = null;
    pictureSelectorCancelBtnView.setOnClickListener(null);
    pictureSelectorCancelBtnView = null;

    this.target = null;
  }
}

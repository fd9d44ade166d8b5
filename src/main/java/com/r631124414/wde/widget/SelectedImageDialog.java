/*
 * Shows a three-button dialog for choosing a picture source: take a photo, pick a picture, or
 * cancel. The content view is inflated in the constructor but only set and bound in onCreate. The
 * two picture buttons report to an OnDialogClickListener, while cancel simply dismisses the
 * dialog.
 */
package com.r631124414.wde.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.r631124414.wde.R;

public class SelectedImageDialog extends Dialog {

    @BindView(R.id.picture_selector_take_photo_btn)
    TextView mPictureSelectorTakePhotoBtn;
    @BindView(R.id.picture_selector_pick_picture_btn)
    TextView mPictureSelectorPickPictureBtn;
    @BindView(R.id.picture_selector_cancel_btn)
    TextView mPictureSelectorCancelBtn;
    @BindView(R.id.pop_layout)
    LinearLayout mPopLayout;
    /**
     * Optional; while it is null, the two picture buttons do nothing and the dialog stays open.
     */
    private OnDialogClickListener mDialogClickListener;
    private View mView;

    public SelectedImageDialog(@NonNull Context context) {
        this(context, 0);

    }

    public SelectedImageDialog(@NonNull Context context, int themeResId) {
        // Both constructors end here, so the theme is always R.style.dialogStyle.
        super(context, R.style.dialogStyle);
        // With a null parent the attachToRoot flag has no effect, and the layout root is returned
        // for setContentView.
        mView = LayoutInflater.from(context).inflate(R.layout.layout_picture_selector, null, true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mView);
        // Binding must follow setContentView because ButterKnife finds the views through the
        // dialog's window, which holds them only once content is set.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.picture_selector_take_photo_btn, R.id.picture_selector_pick_picture_btn, R.id.picture_selector_cancel_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.picture_selector_take_photo_btn:
                // Neither picture button dismisses the dialog; closing it is left to the listener.
                if (mDialogClickListener != null) {
                    mDialogClickListener.onTakePhotoClick();
                }
                break;
            case R.id.picture_selector_pick_picture_btn:
                if (mDialogClickListener != null) {
                    mDialogClickListener.onPickPictureClick();
                }
                break;
            case R.id.picture_selector_cancel_btn:
                // Cancel dismisses the dialog directly and does not notify the listener.
                dismiss();
                break;
        }
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.mDialogClickListener = listener;
    }

    public interface OnDialogClickListener {

        void onTakePhotoClick();

        void onPickPictureClick();
    }

}

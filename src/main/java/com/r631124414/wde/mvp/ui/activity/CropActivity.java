package com.r631124414.wde.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kevin.crop.UCrop;
import com.kevin.crop.view.UCropView;
import com.r631124414.wde.R;
import com.r631124414.wde.base.SimpleActivity;

import java.io.IOException;

/**
 * Crop screen that UCrop opens: shows the input image in the crop frame and saves the crop to the
 * output Uri. The caller gets RESULT_OK with the output Uri, or UCrop.RESULT_ERROR with the error.
 */
public class CropActivity extends SimpleActivity {

    @BindView(R.id.weixin_act_ucrop)
    UCropView mActUcrop;
    @BindView(R.id.crop_act_save_fab)
    FloatingActionButton mCropActSaveFab;
    @BindView(R.id.iv_arr)
    ImageView mIvArr;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_ensure)
    TextView mTvEnsure;
    @BindView(R.id.tool_bar)
    RelativeLayout mToolBar;

    private Uri mOutputUri;

    @Override
    protected int getLayout() {
        return R.layout.activity_crop;
    }

    @Override
    protected void initEventAndData() {
        initImmersionBar(mToolBar);
        mTvTitle.setText("裁剪图片");
        mTvEnsure.setText("完成");
        mTvEnsure.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        // The output Uri is read before the image loads. cropAndSave writes there, and its
        // returned Uri goes back to the caller.
        mOutputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Absent ratio extras read as 0. With 16 and 9 the frame gets 16 / 9 ≈ 1.78.
        float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        // Without both sides of the ratio the crop keeps the image's own shape.
        mActUcrop.setAspectRatio(ratioX > 0 && ratioY > 0 ? ratioX / ratioY : 0);
        // Missing size extras pass 0 for that side to setMaxResultSize.
        mActUcrop.setMaxResultSize(intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0), intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
        try {
            mActUcrop.setImageUri((Uri) intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        } catch (IOException e) {
            finishWithError(e);
            // Returning here leaves both save controls without a listener, so an image that failed
            // to load can never be saved.
            return;
        }

        View.OnClickListener save = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropAndSave();
            }
        };
        // The floating button and the toolbar's tv_ensure share one listener and save the same
        // way.
        mCropActSaveFab.setOnClickListener(save);
        mTvEnsure.setOnClickListener(save);
    }

    private void cropAndSave() {
        try {
            // A failed write ends the screen with RESULT_ERROR rather than leaving it open.
            Uri uri = mActUcrop.cropAndSave(mOutputUri);
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, uri));
            finish();
        } catch (IOException e) {
            finishWithError(e);
        }
    }

    private void finishWithError(Throwable error) {
        // The Throwable travels as a Serializable extra under UCrop.EXTRA_ERROR.
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, error));
        finish();
    }

    /**
     * Back leaves without a result, so the caller sees the crop as cancelled.
     */
    @OnClick(R.id.iv_arr)
    public void onViewClicked() {
        finish();
    }
}

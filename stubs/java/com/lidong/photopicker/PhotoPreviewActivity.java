// Stand-in for PhotoPicker (com.lidong.photopicker): shows the photos one at a time, lets one be deleted, answers the rest.
package com.lidong.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

/**
 * Unlike the library's preview, which pages through the photos by swiping, this stub steps through
 * them with previous and next buttons.
 */
public class PhotoPreviewActivity extends Activity implements View.OnClickListener {
    public static final String EXTRA_CURRENT_ITEM = "current_item";
    public static final String EXTRA_PHOTOS = "photo_paths";
    public static final String EXTRA_RESULT = "preview_result";
    private final ArrayList<String> mPaths = new ArrayList<>();
    private int mCurrent;
    private ImageView mImage;
    private TextView mIndex;
    private Button mPrevious;
    private Button mNext;
    private Button mDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle state = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        ArrayList<String> paths = state == null ? null : state.getStringArrayList(EXTRA_PHOTOS);
        // Only files are photos: other entries of the list (such as an "add" cell) are not shown or answered.
        for (int i = 0; paths != null && i < paths.size(); i++) {
            if (new File(paths.get(i)).isFile()) {
                mPaths.add(paths.get(i));
            }
        }
        mCurrent = state == null ? 0 : state.getInt(EXTRA_CURRENT_ITEM, 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mImage = new ImageView(this);
        mImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(mImage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        mPrevious = addButton(bar, "‹");
        mIndex = new TextView(this);
        bar.addView(mIndex);
        mNext = addButton(bar, "›");
        mDelete = addButton(bar, "删除");
        root.addView(bar);
        setContentView(root);
        show();
    }

    private Button addButton(LinearLayout bar, String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(this);
        bar.addView(button);
        return button;
    }

    @Override
    public void onClick(View view) {
        if (view == mPrevious) {
            mCurrent--;
        } else if (view == mNext) {
            mCurrent++;
        } else if (view == mDelete && !mPaths.isEmpty()) {
            mPaths.remove(Math.max(0, Math.min(mCurrent, mPaths.size() - 1)));
        }
        show();
    }

    private void show() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, mPaths));
        if (mPaths.isEmpty()) {
            finish();
            return;
        }
        mCurrent = Math.max(0, Math.min(mCurrent, mPaths.size() - 1));
        mIndex.setText((mCurrent + 1) + "/" + mPaths.size());
        String path = mPaths.get(mCurrent);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int target = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= target || options.outHeight / (options.inSampleSize * 2) >= target) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        mImage.setImageBitmap(BitmapFactory.decodeFile(path, options));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(EXTRA_PHOTOS, mPaths);
        outState.putInt(EXTRA_CURRENT_ITEM, mCurrent);
    }
}

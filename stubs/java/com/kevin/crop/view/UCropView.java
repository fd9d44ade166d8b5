// Stand-in for the Kevin crop library (com.kevin.crop.view): shows an image with its crop frame and saves the centred crop as JPEG.
package com.kevin.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unlike the library's UCropView, which holds a crop image view the user can pan and zoom by
 * gestures, this stub takes no touch input, so the crop is always the largest centred rectangle of
 * the ratio.
 */
public class UCropView extends FrameLayout {
    private final ImageView mImageView;
    private final Paint mFramePaint = new Paint();
    private Uri mSource;
    private int mImageWidth;
    private int mImageHeight;
    private float mAspectRatio;
    private int mMaxWidth;
    private int mMaxHeight;

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /** Loads and shows the image to crop. */
    public void setImageUri(Uri source) throws IOException {
        BitmapFactory.Options bounds = bounds(source);
        mSource = source;
        mImageWidth = bounds.outWidth;
        mImageHeight = bounds.outHeight;
        int target = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        mImageView.setImageBitmap(decode(source, sampleSize(mImageWidth, mImageHeight, target, target)));
        invalidate();
    }

    /** Width / height of the crop; 0 keeps the image's own ratio. */
    public void setAspectRatio(float ratio) {
        mAspectRatio = ratio;
        invalidate();
    }

    /** The largest size the saved crop may have; 0 leaves that side unbounded. */
    public void setMaxResultSize(int width, int height) {
        mMaxWidth = width;
        mMaxHeight = height;
    }

    /**
     * Saves the largest centred rectangle of the aspect ratio, scaled down to the maximum size,
     * as a JPEG to the output and returns the output.
     */
    public Uri cropAndSave(Uri output) throws IOException {
        if (mSource == null) {
            throw new IOException("No image to crop");
        }
        Rect crop = cropRect();
        float scale = 1f;
        if (mMaxWidth > 0) {
            scale = Math.min(scale, mMaxWidth / (float) crop.width());
        }
        if (mMaxHeight > 0) {
            scale = Math.min(scale, mMaxHeight / (float) crop.height());
        }
        int width = Math.max(1, Math.round(crop.width() * scale));
        int height = Math.max(1, Math.round(crop.height() * scale));
        int sample = sampleSize(crop.width(), crop.height(), width, height);
        Bitmap source = decode(mSource, sample);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Rect sampled = new Rect(crop.left / sample, crop.top / sample, crop.right / sample, crop.bottom / sample);
        new Canvas(result).drawBitmap(source, sampled, new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
        try (OutputStream out = "file".equals(output.getScheme())
                ? new FileOutputStream(output.getPath()) : getContext().getContentResolver().openOutputStream(output)) {
            if (out == null || !result.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("Cannot write " + output);
            }
        }
        return output;
    }

    private Rect cropRect() {
        float ratio = mAspectRatio > 0 ? mAspectRatio : mImageWidth / (float) mImageHeight;
        int width = mImageWidth;
        int height = Math.round(width / ratio);
        if (height > mImageHeight) {
            height = mImageHeight;
            width = Math.round(height * ratio);
        }
        int left = (mImageWidth - width) / 2;
        int top = (mImageHeight - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSource != null && mImageView.getDrawable() != null) {
            Rect crop = cropRect();
            float toDrawable = mImageView.getDrawable().getIntrinsicWidth() / (float) mImageWidth;
            RectF frame = new RectF(crop.left * toDrawable, crop.top * toDrawable, crop.right * toDrawable, crop.bottom * toDrawable);
            mImageView.getImageMatrix().mapRect(frame);
            frame.offset(mImageView.getLeft() + mImageView.getPaddingLeft(), mImageView.getTop() + mImageView.getPaddingTop());
            canvas.drawRect(frame, mFramePaint);
        }
    }

    private static int sampleSize(int width, int height, int targetWidth, int targetHeight) {
        int sample = 1;
        while (width / (sample * 2) >= targetWidth && height / (sample * 2) >= targetHeight) {
            sample *= 2;
        }
        return sample;
    }

    private BitmapFactory.Options bounds(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = open(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not an image: " + uri);
        }
        return options;
    }

    private Bitmap decode(Uri uri, int sampleSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap;
        try (InputStream in = open(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Not an image: " + uri);
        }
        return bitmap;
    }

    private InputStream open(Uri uri) throws IOException {
        InputStream in = "file".equals(uri.getScheme())
                ? new FileInputStream(uri.getPath()) : getContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }
}

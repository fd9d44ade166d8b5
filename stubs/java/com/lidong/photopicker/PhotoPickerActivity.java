// Stand-in for PhotoPicker (com.lidong.photopicker): picks images with Android's own picker (or camera) and answers their copies' paths.
package com.lidong.photopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Unlike the library's activity, which shows its own grid of photos with a camera cell, this stub
 * hands picking to the system content picker and answers paths of copies made in the cache
 * directory rather than the originals' paths.
 */
public class PhotoPickerActivity extends Activity {
    public static final String EXTRA_SELECT_MODE = "select_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_MAX_TOTAL = "max_total";
    public static final String EXTRA_SELECTED_PATHS = "selected_paths";
    public static final String EXTRA_RESULT = "select_result";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMulti());
        Intent chooser = Intent.createChooser(pick, null);
        if (getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, false)) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        startActivityForResult(chooser, REQUEST_PICK);
    }

    private boolean isMulti() {
        return getIntent().getSerializableExtra(EXTRA_SELECT_MODE) == SelectModel.MULTI;
    }

    /** Answers the photos kept from before (MULTI only) and then the new ones, up to the maximum. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            int max = isMulti() ? getIntent().getIntExtra(EXTRA_MAX_TOTAL, Integer.MAX_VALUE) : 1;
            ArrayList<String> paths = new ArrayList<>();
            ArrayList<String> selected = getIntent().getStringArrayListExtra(EXTRA_SELECTED_PATHS);
            if (isMulti() && selected != null) {
                for (String path : selected) {
                    if (paths.size() < max && new File(path).isFile()) {
                        paths.add(path);
                    }
                }
            }
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
            if (clip == null && data.getData() != null) {
                uris.add(data.getData());
            }
            Object thumbnail = data.getExtras() == null ? null : data.getExtras().get("data");
            for (int i = 0; i < uris.size() && paths.size() < max; i++) {
                try {
                    paths.add(copy(uris.get(i)));
                } catch (IOException e) {
                    // An image that cannot be read is left out.
                }
            }
            if (uris.isEmpty() && thumbnail instanceof Bitmap && paths.size() < max) {
                try {
                    paths.add(save((Bitmap) thumbnail));
                } catch (IOException e) {
                    // A photo that cannot be stored is left out.
                }
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
        }
        finish();
    }

    private String copy(Uri uri) throws IOException {
        File file = File.createTempFile("photo", ".jpg", getCacheDir());
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getPath();
    }

    private String save(Bitmap bitmap) throws IOException {
        File file = File.createTempFile("photo", ".jpg", getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }
}

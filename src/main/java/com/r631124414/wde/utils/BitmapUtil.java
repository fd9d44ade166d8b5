package com.r631124414.wde.utils;

import android.graphics.Bitmap;

/**
 * Bitmap helpers.
 */
public class BitmapUtil {

    private static final int MAX_SIDE = 800;

    /**
     * Scales the image down so that its longer side is at most 800 pixels, keeping its
     * proportions; a smaller image is returned as it is.
     */
    public static Bitmap comp(Bitmap image) {
        int longer = Math.max(image.getWidth(), image.getHeight());
        if (longer <= MAX_SIDE) {
            return image;
        }
        // Float division; for example, 1600x1200 gets a scale of 0.5 and becomes 800x600.
        float scale = (float) MAX_SIDE / longer;
        return Bitmap.createScaledBitmap(image, Math.round(image.getWidth() * scale),
                Math.round(image.getHeight() * scale), true);
    }
}

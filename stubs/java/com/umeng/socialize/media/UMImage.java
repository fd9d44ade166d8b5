// Stand-in for Umeng share (com.umeng.socialize.media): a share thumbnail; the text-only share sheet shows none.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    /**
     * Keeps nothing in this stub, unlike Umeng, which holds the image.
     */
    public UMImage(Context context, int drawableRes) {
    }

    public UMImage(Context context, String imageUrl) {
    }
}

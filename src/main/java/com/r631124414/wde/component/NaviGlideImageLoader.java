package com.r631124414.wde.component;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads the guide pages, which are drawable resource ids.
 */
public class NaviGlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path must be an Integer resource id. Anything else throws a ClassCastException.
        Glide.with(context).load((Integer) path).into(imageView);
    }
}

package com.r631124414.wde.component;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.r631124414.wde.R;
import com.r631124414.wde.mvp.model.bean.BannerBean;
import com.r631124414.wde.utils.SystemUtil;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads banner covers and other network images with Glide; a missing or failed image shows a
 * placeholder.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The banner passes each item as path. Any item that is not a BannerBean fails here with a
        // ClassCastException.
        BannerBean bannerBean = (BannerBean) path;
        load(context, SystemUtil.getImageUrl(bannerBean.getCover()), imageView);
    }

    public static void load(Context context, String url, ImageView imageView) {
        // The same image is shown while loading and on failure. dontAnimate keeps recycled banner
        // views from fading in.
        Glide.with(context).load(url)
                .placeholder(R.mipmap.default_error)
                .error(R.mipmap.default_error)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Like load, but fades the image in over the photo placeholder.
     */
    public static void display(Context context, String url, ImageView imageView) {
        // The photo placeholder stands in both while loading and when the load fails.
        Glide.with(context).load(url)
                .placeholder(R.drawable.default_photo)
                .error(R.drawable.default_photo)
                .crossFade()
                .into(imageView);
    }
}

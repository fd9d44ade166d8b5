// Stand-in for Banner's Transformer: the page animations a Banner can be given.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> BackgroundToForeground = BackgroundToForegroundTransformer.class;

    /** The incoming page stays in place behind the current one and grows into the foreground. */
    public static class BackgroundToForegroundTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            if (position > 0 && position < 1) {
                float scale = 1f - position * 0.5f;
                page.setTranslationX(-position * page.getWidth());
                page.setScaleX(scale);
                page.setScaleY(scale);
                page.setAlpha(1f - position);
            } else {
                page.setTranslationX(0);
                page.setScaleX(1f);
                page.setScaleY(1f);
                page.setAlpha(1f);
            }
        }
    }
}

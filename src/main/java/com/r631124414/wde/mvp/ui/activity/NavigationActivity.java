/*
 * Shows a three-page image guide in a banner with autoplay off, and shows the go button only while
 * the last page is selected. Clicking that button stores false as the first-open value through the
 * app's data manager, opens MainActivity and finishes the guide. The page listener reads the same
 * images list, so the index of the last page follows from its size.
 */
package com.r631124414.wde.mvp.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.r631124414.wde.R;
import com.r631124414.wde.app.App;
import com.r631124414.wde.base.SimpleActivity;
import com.r631124414.wde.component.NaviGlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class NavigationActivity extends SimpleActivity {

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.btn_go)
    Button mBtnGo;

    @Override
    protected int getLayout() {
        return R.layout.activity_navigation;
    }

    @Override
    protected void initEventAndData() {
        initImmersionBar();
        // The list is final so the anonymous page listener can read its size. With three images,
        // the button shows only at position 2.
        final List<Integer> images = new ArrayList<>();
        images.add(R.mipmap.navi_1);
        images.add(R.mipmap.navi_2);
        images.add(R.mipmap.navi_3);
        mBanner.setBannerStyle(1)
                .setImages(images)
                .setImageLoader(new NaviGlideImageLoader())
                .isAutoPlay(false)
                .setBannerAnimation(Transformer.BackgroundToForeground)
                .start();
        mBanner.updateBannerStyle(1);
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any other position, including swiping back from the last page, hides the button
                // again. GONE also removes it from the layout.
                if (position == images.size() - 1) {
                    mBtnGo.setVisibility(View.VISIBLE);
                } else {
                    mBtnGo.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Clears the first-open flag and closes the guide, so it is not shown again.
     */
    @OnClick(R.id.btn_go)
    public void onViewClicked() {
        App.getAppComponent().getDataManager().putFirstOpen(false);
        startActivity(new Intent(this,MainActivity.class));
        // The order is: save the flag, start MainActivity, then finish, so Back from MainActivity
        // does not return to the guide.
        finish();
    }
}

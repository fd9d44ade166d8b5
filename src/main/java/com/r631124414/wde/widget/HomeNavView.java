/*
 * Shows up to ten navigation entries, each an image with a caption, from a list of BannerBean
 * items, and reports taps on the images to a listener. The constructor inflates home_item_nav into
 * this layout and binds the ten image and caption pairs. setData fills slot i from list item i and
 * keeps the list. onViewClicked maps the tapped image back to that same index and looks the item
 * up in the kept list. Because both directions use the list position, a tap only reaches the
 * listener after setData has supplied an item at that position.
 */
package com.r631124414.wde.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.r631124414.wde.R;
import com.r631124414.wde.component.GlideImageLoader;
import com.r631124414.wde.mvp.model.bean.BannerBean;
import com.r631124414.wde.utils.SystemUtil;

import java.util.List;

public class HomeNavView extends RelativeLayout {

    /**
     * Receives tap callbacks; while it is null, taps are ignored.
     */
    private NavItemListener mNavItemListener;
    private Context mContext;
    /**
     * The list from the last setData call, kept so a tap's slot index can be turned back into its
     * BannerBean; null until setData runs.
     */
    private List<BannerBean> mData;
    /**
     * Slots 1 to 10 each pair an image with a caption, and slot n shows list position n-1; only
     * the images take clicks.
     */
    @BindView(R.id.iv_nav_1)
    ImageView mIvNav1;
    @BindView(R.id.tv_nav_1)
    TextView mTvNav1;
    @BindView(R.id.iv_nav_2)
    ImageView mIvNav2;
    @BindView(R.id.tv_nav_2)
    TextView mTvNav2;
    @BindView(R.id.iv_nav_3)
    ImageView mIvNav3;
    @BindView(R.id.tv_nav_3)
    TextView mTvNav3;
    @BindView(R.id.iv_nav_4)
    ImageView mIvNav4;
    @BindView(R.id.tv_nav_4)
    TextView mTvNav4;
    @BindView(R.id.iv_nav_5)
    ImageView mIvNav5;
    @BindView(R.id.tv_nav_5)
    TextView mTvNav5;
    @BindView(R.id.iv_nav_6)
    ImageView mIvNav6;
    @BindView(R.id.tv_nav_6)
    TextView mTvNav6;
    @BindView(R.id.iv_nav_7)
    ImageView mIvNav7;
    @BindView(R.id.tv_nav_7)
    TextView mTvNav7;
    @BindView(R.id.iv_nav_8)
    ImageView mIvNav8;
    @BindView(R.id.tv_nav_8)
    TextView mTvNav8;
    @BindView(R.id.iv_nav_9)
    ImageView mIvNav9;
    @BindView(R.id.tv_nav_9)
    TextView mTvNav9;
    @BindView(R.id.iv_nav_10)
    ImageView mIvNav10;
    @BindView(R.id.tv_nav_10)
    TextView mTvNav10;


    public HomeNavView(Context context) {
        this(context, null);
    }

    public HomeNavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Kept for loadImage, which needs a context for image loading.
        mContext = context;
        View root = LayoutInflater.from(context).inflate(R.layout.home_item_nav, this, true);
        // Binding must come after the inflate with attachToRoot true, since the bound views exist
        // only once home_item_nav sits under this layout.
        ButterKnife.bind(this, root);

    }


    @OnClick({R.id.iv_nav_1, R.id.iv_nav_2, R.id.iv_nav_3, R.id.iv_nav_4, R.id.iv_nav_5, R.id.iv_nav_6, R.id.iv_nav_7, R.id.iv_nav_8, R.id.iv_nav_9, R.id.iv_nav_10})
    public void onViewClicked(View view) {
        // Stays -1 if the clicked id matches none of the ten images, and the check below rejects
        // that value.
        int index = -1;
        switch (view.getId()) {
            case R.id.iv_nav_1:
                index = 0;
                break;
            case R.id.iv_nav_2:
                index = 1;
                break;
            case R.id.iv_nav_3:
                index = 2;
                break;
            case R.id.iv_nav_4:
                index = 3;
                break;
            case R.id.iv_nav_5:
                index = 4;
                break;
            case R.id.iv_nav_6:
                index = 5;
                break;
            case R.id.iv_nav_7:
                index = 6;
                break;
            case R.id.iv_nav_8:
                index = 7;
                break;
            case R.id.iv_nav_9:
                index = 8;
                break;
            case R.id.iv_nav_10:
                index = 9;
                break;
        }
        // The tap is forwarded only when there is a listener, a list from setData, an index inside
        // that list and a non-null item. For example, with a six-item list the eighth image (index
        // 7) does nothing.
        if (mNavItemListener != null && mData != null && index >= 0 && index < mData.size() && mData.get(index) != null) {
            mNavItemListener.navItemClick(mData.get(index), index);
        }
    }

    public void setNavItemListener(NavItemListener navItemListener) {
        // Replaces any earlier listener; passing null turns tap reporting off.
        mNavItemListener = navItemListener;
    }


    public void setData(List<BannerBean> data) {
        // Only the reference is stored, so later changes to the caller's list change which item a
        // tap reports.
        this.mData = data;

        // data must be non-null because size() is called on it directly. Each item must also be
        // non-null because getCover is called on it.
        for (int i = 0; i < data.size(); i++) {
            BannerBean bannerBean = data.get(i);

            String cover = bannerBean.getCover();
            // Positions 0 to 9 fill the matching slot. Positions from 10 on match no case, so they
            // are stored but not shown. Slots past the end of a shorter list keep whatever they
            // showed before.
            switch (i) {
                case 0:
                    mTvNav1.setText(bannerBean.getTitle());
                    loadImage(cover, mIvNav1);
                    break;
                case 1:
                    mTvNav2.setText(bannerBean.getTitle());
                    loadImage(cover, mIvNav2);
                    break;
                case 2:
                    mTvNav3.setText(bannerBean.getTitle());
                    loadImage(cover, mIvNav3);
                    break;
                case 3:
                    mTvNav4.setText(bannerBean.getTitle());
                    loadImage(cover, mIvNav4);
                    break;
                case 4:
                    mTvNav5.setText(bannerBean.getTitle());
                    loadImage(cover, mIvNav5);
                    break;
                case 5:
                    mTvNav6.setText(bannerBean.getTitle());
                    loadImage(cover, mIvNav6);
                    break;
                case 6:
                    mTvNav7.setText(bannerBean.getTitle());
                    loadImage(cover, mIvNav7);
                    break;
                case 7:
                    mTvNav8.setText(bannerBean.getTitle());
                    loadImage(cover, mIvNav8);
                    break;
                case 8:
                    mTvNav9.setText(bannerBean.getTitle());
                    loadImage(cover, mIvNav9);
                    break;
                case 9:
                    mTvNav10.setText(bannerBean.getTitle());
                    loadImage(cover, mIvNav10);
                    break;
            }
        }
    }

    private void loadImage(String cover, ImageView imageView) {
        // Turns the cover value into a URL with SystemUtil.getImageUrl and hands it to
        // GlideImageLoader together with the stored context.
        GlideImageLoader.load(mContext, SystemUtil.getImageUrl(cover), imageView);
    }

    public interface NavItemListener {
        /**
         * index is the zero-based list position of bean, which is the slot number minus one.
         */
        void navItemClick(BannerBean bean, int index);

    }
}

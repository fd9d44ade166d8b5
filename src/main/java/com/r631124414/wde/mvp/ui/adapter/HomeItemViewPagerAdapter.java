/*
 * Pages a SpecialBean's InfoBeans through a ViewPager, with each page 0.3 of the pager width and
 * one extra trailing "load more" page. getCount caches the info list in mInfos, which
 * instantiateItem and its click listener then use to decide whether a position is a card or the
 * trailing page. Card pages are bound by ButterKnife onto this adapter's own view fields, and
 * initView fills them right after, so the two calls must stay adjacent. Taps post an InfoBean on
 * the RxBus.
 */
package com.r631124414.wde.mvp.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.r631124414.wde.R;
import com.r631124414.wde.component.GlideImageLoader;
import com.r631124414.wde.component.RxBus;
import com.r631124414.wde.mvp.model.bean.InfoBean;
import com.r631124414.wde.mvp.model.bean.SpecialBean;

import java.util.List;

/**
 * 1.创建视图
 * 2.添加视图
 * 3.返回处理类型
 * 4.销毁视图
 */
public class HomeItemViewPagerAdapter extends PagerAdapter {


    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.cardView)
    CardView mCardView;
    @BindView(R.id.tv_bulk_num)
    TextView mTvBulkNum;
    @BindView(R.id.tv_vp_item_title)
    TextView mTvVpItemTitle;
    @BindView(R.id.tv_vp_location)
    TextView mTvVpLocation;
    @BindView(R.id.tv_vp_item_pirce)
    TextView mTvVpItemPirce;
    private Context mContext;
    private List<InfoBean> mInfos;
    private final SpecialBean mSpecialBean;
    private int mInfoSize;

    public HomeItemViewPagerAdapter(SpecialBean specialBean) {
        mSpecialBean = specialBean;
    }


    @Override
    public int getCount() {
        int infoSize = 0;
        if (mSpecialBean != null) {
            mInfos = mSpecialBean.getInfo();
            if (mInfos != null) {
                // one extra page for the "load more" entry
                mInfoSize = mInfos.size() + 1;
                infoSize = mInfoSize;
            }
        }
        return infoSize;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // Each page is keyed by its root view, which instantiateItem returns and destroyItem
        // removes.
        return view == object;
    }


    @Override
    public float getPageWidth(int position) {
        // At 0.3 of the width, about three pages are visible at once.
        return 0.3f;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        mContext = container.getContext();
        View view;
        // The position equal to the list size is the trailing page. It receives no field binding
        // and no data.
        if (position >= mInfos.size()) {
            view = LayoutInflater.from(mContext).inflate(R.layout.tv_load_more, null, false);
        } else {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.home_vp_item, null, false);
            ButterKnife.bind(this, view);
            initView(position);
        }
        container.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoBean infoBean;
                // The check runs again at click time against the current mInfos. The trailing page
                // posts a new bean that carries only its position.
                if (position >= mInfos.size()) {
                    infoBean = new InfoBean();
                } else {
                    infoBean = mInfos.get(position);
                }
                // For a card page, this writes the position into the bean held in the list itself.
                infoBean.setPosition(position);
                RxBus.getDefault().post(infoBean);
            }
        });
        return view;
    }

    /**
     * Reads the list from the SpecialBean again rather than from mInfos. It relies on mContext and
     * on the view fields that instantiateItem set just before this call.
     */
    private void initView(int position) {
        List<InfoBean> info = mSpecialBean.getInfo();

        InfoBean infoBean = info.get(position);

        String cover = infoBean.getCover();
        if (!cover.contains("http")) {
            cover = "https://cdn.example/" + cover;
        }
        GlideImageLoader.load(mContext, cover, mIvPhoto);

        mTvVpItemTitle.setText(infoBean.getTitle());

        // The price is shown as given, after a yen sign, without any money formatting.
        mTvVpItemPirce.setText("￥" + infoBean.getPrice());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


}

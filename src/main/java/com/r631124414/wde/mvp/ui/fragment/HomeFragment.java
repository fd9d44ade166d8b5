/*
 * Runs the home screen: a top carousel, a themed header, three image tiles, a navigation grid, a
 * rotating headline, a topic list and a paged list of nearby items, each filled by a presenter
 * callback. Location drives loading. A stored Constants.AMAPLOCATION loads data at once; without
 * one, the GPS setting and location permissions are checked and a listener waits for a fix.
 * initData resets or keeps paging, requests banners again, copies the stored coordinates into
 * fields and requests topic and nearby data. The presenter answers through the get...Succeed
 * methods. Event-bus subscriptions live in a CompositeDisposable that onDestroy clears.
 */
package com.r631124414.wde.mvp.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.PoiItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.r631124414.wde.R;
import com.r631124414.wde.app.Constants;
import com.r631124414.wde.base.BaseRefreshFragment;
import com.r631124414.wde.component.GlideImageLoader;
import com.r631124414.wde.component.RxBus;
import com.r631124414.wde.mvp.contract.HomeFragmentControl;
import com.r631124414.wde.mvp.model.bean.BannerAllBean;
import com.r631124414.wde.mvp.model.bean.BannerBean;
import com.r631124414.wde.mvp.model.bean.InfoBean;
import com.r631124414.wde.mvp.model.bean.NearBean;
import com.r631124414.wde.mvp.model.bean.SpecialBean;
import com.r631124414.wde.mvp.presenter.HomeFragmentPresenter;
import com.r631124414.wde.mvp.ui.activity.FiltrateActivity;
import com.r631124414.wde.mvp.ui.activity.LocationSerachActivity;
import com.r631124414.wde.mvp.ui.activity.NoticeActivity;
import com.r631124414.wde.mvp.ui.activity.PlatformSearchActivity;
import com.r631124414.wde.mvp.ui.activity.ProjectDetailsActivity;
import com.r631124414.wde.mvp.ui.activity.SpecialActivity;
import com.r631124414.wde.mvp.ui.activity.WebViewActivity;
import com.r631124414.wde.mvp.ui.adapter.HomeAdapter;
import com.r631124414.wde.mvp.ui.adapter.HomeRecommendAdapter;
import com.r631124414.wde.utils.LocationUtils;
import com.r631124414.wde.utils.LogUtil;
import com.r631124414.wde.utils.RxUtil;
import com.r631124414.wde.utils.SnackbarUtil;
import com.r631124414.wde.utils.ToastUtil;
import com.r631124414.wde.widget.ADTextView;
import com.r631124414.wde.widget.HomeNavView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页fragment
 */

public class HomeFragment extends BaseRefreshFragment<HomeFragmentPresenter> implements OnBannerListener,
        HomeFragmentControl.View, AppBarLayout.OnOffsetChangedListener, OnRefreshListener, OnLoadMoreListener,
        HomeRecommendAdapter.HomeRecommenItemClickListener {

    /**
     * Top carousel; a tap's position indexes mTopBannerBeans, which holds the items of banner type
     * "6".
     */
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_gps)
    TextView mTvGps;
    @BindView(R.id.iv_title_msg)
    ImageView mIvTitleMsg;

    /**
     * First of three image tiles; all three are filled from banner type "8", and goToWeb opens
     * them by positions 0 to 2.
     */
    @BindView(R.id.tv_home_banner1)
    ImageView mTvHomeBanner1;
    @BindView(R.id.tv_home_banner2)
    ImageView mTvHomeBanner2;
    @BindView(R.id.tv_home_banner3)
    ImageView mTvHomeBanner3;

    @BindView(R.id.rv_recommend)
    RecyclerView mRvRecommend;
    /**
     * Hosts both pull-to-refresh and load-more, so every success and error path must finish
     * whichever spinner it started.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Its scroll offset drives the switch between the expanded and collapsed title rows in
     * onOffsetChanged.
     */
    @BindView(R.id.abl_bar)
    AppBarLayout mAblBar;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.tl_expand)
    RelativeLayout mTlExpand;
    @BindView(R.id.tl_collapse)
    RelativeLayout mTlCollapse;
    @BindView(R.id.tv_im_gps)
    TextView mTvImGps;
    @BindView(R.id.iv_im_search_msg)
    ImageView mIvImSearchMsg;
    @BindView(R.id.ll_title_group)
    LinearLayout mLlTitleGroup;
    @BindView(R.id.ctl)
    CollapsingToolbarLayout mCtl;
    @BindView(R.id.search_view)
    RelativeLayout mSearchView;
    @BindView(R.id.tv_im_search)
    TextView mTvImSearch;

    @BindView(R.id.iv_headline_more)
    ImageView mIvHeadlineMore;
    @BindView(R.id.ad_text_view)
    ADTextView mAdTextView;
    /**
     * Navigation grid filled from banner type "11"; initListener routes its taps.
     */
    @BindView(R.id.home_nav_view)
    HomeNavView mHomeNavView;
    @BindView(R.id.tv_item_title)
    TextView mTvItemTitle;

    private HomeAdapter mHomeAdapter;
    /**
     * Items of banner type "6", read when the carousel is tapped; null until that response
     * arrives.
     */
    private List<BannerBean> mTopBannerBeans;
    /**
     * Items of banner type "8", looked up by tile index in goToWeb; null until that response
     * arrives.
     */
    private List<BannerBean> mTriangleBannerBeans;
    private int mMaskColor;
    /**
     * Copied from Constants.AMAPLOCATION by initLocation and sent with topic and nearby requests;
     * both stay 0 until a location exists.
     */
    private double mLongitude;
    private double mLatitude;
    private HomeRecommendAdapter mHomeRecommendAdapter;


    List<String> mTexts = new ArrayList<>();
    /**
     * Index of the last nearby page shown: 0 after a refresh, raised only when a further page
     * arrives.
     */
    private int mPage = 0;
    /**
     * Item count of the latest nearby page; onLoadMore allows another request only when it reaches
     * mNum.
     */
    private int mPageSize = 0;
    private int mNum = 10;
    /**
     * Holds the event-bus subscriptions from initLocationListener so that onDestroy can drop them
     * together.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Acts on the first callback whose city is non-empty: it logs the fix, shuts LocationUtils
     * down, stores the fix globally and reloads data. Callbacks without a city are ignored.
     */
    private AMapLocationListener mLocationLisenter = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null && !TextUtils.isEmpty(aMapLocation.getCity())) {
                LogUtil.e(aMapLocation.toJson(1));
                LocationUtils.getIns().onDestroy();
                Constants.AMAPLOCATION = aMapLocation;
                initData(false);
            }
        }
    };

    /**
     * The argument bundle is empty, and nothing here reads it back.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        // Dependency injection through the fragment component; it runs as part of the base class
        // setup.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmetn_home;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initEventAndData() {
        initImmersionBar(getActivity());
        mMaskColor = getResources().getColor(R.color.white);

        mTvSearch.setText("搜索项目/商家");
        mTvImSearch.setText("搜索项目/商家");

        initBanner();
        initHandline();
        // A location kept from earlier loads data now; otherwise loading waits for the location
        // listener or for a place chosen in location search.
        if (Constants.AMAPLOCATION != null) {
            initData(false);
        } else {
            initGps();
        }
        initListener();
        // Nested scrolling is off for both lists, so they move with the outer refresh and app-bar
        // layout instead of scrolling on their own.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setNestedScrollingEnabled(false);

        mRvRecommend.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvRecommend.setNestedScrollingEnabled(false);
    }


    /**
     * Requests banner types 6, 7, 8 and 11: the loop runs from 6 to 11 and skips 9 and 10. Each
     * response arrives on its own in getBannerSucceed, keyed by the type string.
     */
    private void initBanner() {
        for (int i = 6; i < 12; i++) {
            if (i != 9 && i != 10) {
                mPresenter.getBanner("" + i);
            }
        }
    }

    /**
     * With GPS off, it shows a toast and a dialog. Confirming opens the system location settings
     * with request code 0, and the return leads to requestGps through onActivityResult. Cancelling
     * only dismisses, so no location request starts until the next refresh.
     */
    private void initGps() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS模块是否开启，如果没有则提示用户开启
        if (!locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            Toast.makeText(getActivity(), "请打开GPS", Toast.LENGTH_SHORT).show();

            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            dialog.setMessage("请打开GPS");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // 转到手机设置界面，用户设置GPS
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 0); // 设置完成后返回到原来的界面

                }
            });
            dialog.setNeutralButton("取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            dialog.show();
        } else {
            requestGps();
        }
    }

    /**
     * 请求gps权限
     */
    private void requestGps() {
        // Coarse and fine location are requested together; RxPermissions emits true only when
        // every one is granted, and only then does the location listener start.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            LocationUtils.getIns().start(mLocationLisenter);
                        } else {
                            ToastUtil.show("没有位置权限");
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the one passed with the location-settings intent in initGps; the
        // settings screen reports no result, so the permission request runs on every return.
        if (requestCode == 0) {
            requestGps();
        }
    }


    private void initHandline() {
        mTexts.add("阿宝国际。。。。");
        mTexts.add("大中华国际广场。。。。");
        mTexts.add("深圳会展中心。。。。");
        mTexts.add("没得说了。。。。");
        // The four fixed headlines switch every 2000 ms.
        mAdTextView.setInterval(2000);
        // Called once per headline view with its index; a tap shows a 1-based position, so index 0
        // gives "第1个".
        mAdTextView.init(mTexts, new ADTextView.OnAdChangeListener() {
            @Override
            public void DiyTextView(final TextView tv, final int index) {
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.show("点击了第" + (index + 1) + "个TextView");
                    }
                });

            }
        });
    }

    private void initListener() {
        mAblBar.addOnOffsetChangedListener(this);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        // Positions 8 and 9 open SpecialActivity with the position as "type". For other positions,
        // a link that is empty or lacks "http" opens the filter screen; any other link opens
        // project details of type "special" with the item id. A null item at those positions does
        // nothing.
        mHomeNavView.setNavItemListener(new HomeNavView.NavItemListener() {
            @Override
            public void navItemClick(BannerBean bean, int index) {
                if (index == 8 || index == 9) {
                    Intent intent = new Intent(getActivity(), SpecialActivity.class);
                    intent.putExtra("type", index);
                    getActivity().startActivity(intent);
                } else {
                    if (bean != null) {
                        String link = bean.getLink();
                        if (TextUtils.isEmpty(link) || !link.contains("http")) {
                            goTofiltrateActivity(bean);
                        } else {
                            goToProject("special", bean.getId());
                        }
                    }
                }


            }

        });
        // Registers the three event-bus subscriptions.
        initLocationListener();
    }

    /**
     * 去筛选界面
     */
    private void goTofiltrateActivity(BannerBean bean) {
        Intent intent = new Intent(getContext(), FiltrateActivity.class);
        // The item's link, not its id, is passed as the filter "id".
        intent.putExtra("id", bean.getLink());
        intent.putExtra("title", bean.getTitle());
        getActivity().startActivity(intent);
    }

    private void initLocationListener() {
        // Info items from the bus open details: with isMore, the topic list ("listsubject") for
        // special_id; otherwise the single project for item_id. Null items are ignored.
        Flowable<InfoBean> infoFlowable = RxBus.getDefault().toFlowable(InfoBean.class);
        infoFlowable.compose(RxUtil.rxSchedulerHelper());
        infoFlowable.compose(RxUtil.handleKaiYanResult());  //统一错误处理（服务器可能返回的错误）
        mCompositeDisposable.add(infoFlowable
                .subscribe(new Consumer<InfoBean>() {
                    @Override
                    public void accept(InfoBean infoBean) throws Exception {
                        if (infoBean != null) {
                            if (infoBean.isMore()) {
                                goToProject("listsubject", infoBean.getSpecial_id());
                            } else {
                                goToProject("project", infoBean.getItem_id());
                            }
                        }
                    }
                }));
        // A place picked in location search shows its city. A location is created if none is
        // stored; then its city and coordinates are overwritten and everything reloads.
        Flowable<PoiItem> poiItemFlowable = RxBus.getDefault().toFlowable(PoiItem.class);
        mCompositeDisposable.add(poiItemFlowable
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleKaiYanResult())  //统一错误处理（服务器可能返回的错误）
                .subscribe(new Consumer<PoiItem>() {
                    @Override
                    public void accept(PoiItem poiItem) throws Exception {
                        mTvGps.setText(poiItem.getCityName());
                        // Without a fix so far the picked place becomes the location.
                        if (Constants.AMAPLOCATION == null) {
                            Constants.AMAPLOCATION = new AMapLocation("");
                        }
                        Constants.AMAPLOCATION.setCity(poiItem.getCityName());
                        Constants.AMAPLOCATION.setLongitude(poiItem.getLatLonPoint().getLongitude());
                        Constants.AMAPLOCATION.setLatitude(poiItem.getLatLonPoint().getLatitude());
                        initData(false);
                    }
                }));
        // The event's own payload is not read; the label shows the city of the stored
        // Constants.AMAPLOCATION before reloading.
        Flowable<AMapLocation> locationFlowable = RxBus.getDefault().toFlowable(AMapLocation.class);
        mCompositeDisposable.add(locationFlowable
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleKaiYanResult())  //统一错误处理（服务器可能返回的错误）
                .subscribe(new Consumer<AMapLocation>() {
                    @Override
                    public void accept(AMapLocation location) throws Exception {
                        mTvGps.setText(Constants.AMAPLOCATION.getCity());
                        initData(false);
                    }
                }));
    }

    /**
     * 初始化数据
     */
    private void initData(boolean isLoadMore) {
        // Banners are requested again on every refresh and every location change, not only at
        // startup; the nearby list then starts again from its first page.
        if (!isLoadMore) {
            mPage = 0;
        }
        initBanner();
        initLocation();
        initSpecialData();
        initNearData(isLoadMore);
    }


    /**
     * 初始化经纬度和城市
     */
    private void initLocation() {
        // Without a stored location, the labels and coordinates keep their previous values, which
        // are 0 at first.
        if (Constants.AMAPLOCATION != null) {
            mTvGps.setText(Constants.AMAPLOCATION.getCity());
            mTvImGps.setText(Constants.AMAPLOCATION.getCity());
            mLongitude = Constants.AMAPLOCATION.getLongitude();
            mLatitude = Constants.AMAPLOCATION.getLatitude();
        }
    }

    /**
     * 请求附近的数据
     */
    private void initNearData(boolean isLoadMore) {
        // Page index starts at 0, and a further page counts in mPage only once it has arrived;
        // mLongitude and mLatitude stay 0 if no location has been set yet.
        HashMap<String, Object> nearMap = new HashMap<>();
        nearMap.put("lon", mLongitude);
        nearMap.put("lat", mLatitude);
        // Example: a refresh sends p=0. A load-more then sends p=1, and its success sets mPage to
        // 1, so the next load-more sends p=2, each with num=10.
        nearMap.put("p", isLoadMore ? mPage + 1 : mPage);
        nearMap.put("num", mNum);
        mPresenter.getNearData(nearMap, isLoadMore);
    }

    /**
     * 获取专题数据
     */
    private void initSpecialData() {
        // Topic requests carry only the coordinates, with no paging.
        HashMap<String, Object> map = new HashMap<>();
        map.put("lon", mLongitude);
        map.put("lat", mLatitude);
        mPresenter.getSpecialData(map);
    }


    @Override
    public void OnBannerClick(int position) {
        // The position indexes the same list given to the carousel in the type "6" branch, so the
        // two stay aligned.
        BannerBean bannerBean = mTopBannerBeans.get(position);
        goToWebView(bannerBean);
    }

    private void goToWebView(BannerBean bannerBean) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("link", bannerBean.getLink());
        getActivity().startActivity(intent);
    }


    @Override
    public void getSpecialSucceed(final List<SpecialBean> specialBeans) {
        // The refresh spinner ends even for a null or empty result, which leaves the previous
        // topic list on screen.
        mSmartRefreshLayout.finishRefresh();
        if (specialBeans == null || !(specialBeans.size() > 0)) {
            return;
        }
        // The adapter is built on the first non-empty result, and setData feeds it after that.
        if (mHomeAdapter == null) {
            mHomeAdapter = new HomeAdapter(specialBeans);
            mHomeAdapter.setOnSpecialTitleClickListener(new HomeAdapter.OnSpecialTitleClickListener() {
                @Override
                public void onSpecialTitleClicked(int postion) {
                    goToProject("listsubject", specialBeans.get(postion).getId());
                }
            });
            mRecyclerView.setAdapter(mHomeAdapter);
        } else {
            mHomeAdapter.setData(specialBeans);
        }
    }


    @Override
    public void getNearSucceed(List<NearBean> nearBeans) {
        // A refresh result replaces the whole nearby list; its size becomes the load-more check
        // value.
        mSmartRefreshLayout.finishRefresh();
        mPageSize = nearBeans.size();
        if (mHomeRecommendAdapter == null) {
            mHomeRecommendAdapter = new HomeRecommendAdapter(nearBeans);
            mHomeRecommendAdapter.setRecommenItemClickListener(this);
            mRvRecommend.setAdapter(mHomeRecommendAdapter);
        } else {
            mHomeRecommendAdapter.setData(nearBeans);
        }
    }


    @Override
    public void getMoreNearSucceed(List<NearBean> nearBeans) {
        // New items are appended; a failed load-more never reaches here, so mPage stays and the
        // same page is asked for again.
        mPage++;
        mPageSize = nearBeans.size();
        mHomeRecommendAdapter.setMoreData(nearBeans);
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void getBannerSucceed(String type, List<BannerBean> bannerBeans) {
        // A null list leaves the matching views unchanged; types "9" and "10" are received but not
        // shown.
        if (bannerBeans == null) return;
        switch (type) {
            case "6":
                mTopBannerBeans = bannerBeans;
                mBanner.setImages(bannerBeans)
                        .setImageLoader(new GlideImageLoader())
                        .setOnBannerListener(HomeFragment.this)
                        .start();
                break;
            case "7":
                // Type "7" themes the header from its first item. The cover becomes the
                // title-group background, and the title is parsed as a color for the collapsing
                // toolbar, its scrim, the search bar and, if present, the status bar.
                final BannerBean bannerBean = bannerBeans.get(0);
                Glide.with(getContext()).load(getImageUrl(bannerBean.getCover())).into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        mLlTitleGroup.setBackground(resource);
                    }
                });
                mCtl.setBackgroundColor(Color.parseColor(bannerBean.getTitle()));
                mCtl.setContentScrimColor(Color.parseColor(bannerBean.getTitle()));
                mSearchView.setBackgroundColor(Color.parseColor(bannerBean.getTitle()));
                if (mImmersionBar != null) {
                    mImmersionBar.statusBarColor(bannerBean.getTitle()).init();
                }
                break;
            case "8":
                // Fills up to three tiles in list order; further items are stored for goToWeb but
                // not shown. Only the first tile sets default_photo as placeholder and error
                // image.
                mTriangleBannerBeans = bannerBeans;
                for (int i = 0; i < bannerBeans.size(); i++) {
                    BannerBean bannerBean1 = bannerBeans.get(i);
                    if (i == 0) {
                        String imageUrl = getImageUrl(bannerBean1.getCover());
                        Glide.with(getContext()).load(imageUrl).error(R.drawable.default_photo)
                                .placeholder(R.drawable.default_photo).into(mTvHomeBanner1);
                    } else if (i == 1) {
                        GlideImageLoader.load(getContext(), getImageUrl(bannerBean1.getCover()), mTvHomeBanner2);
                    } else if (i == 2) {
                        GlideImageLoader.load(getContext(), getImageUrl(bannerBean1.getCover()), mTvHomeBanner3);
                    }
                }
                break;
            case "9":
                break;
            case "10":
                break;
            case "11":
                // Type "11" supplies the navigation grid whose taps initListener handles.
                mHomeNavView.setData(bannerBeans);
                break;
            default:
                break;

        }
    }

    @NonNull
    private String getImageUrl(String cover) {
        StringBuffer buffer = new StringBuffer();
        if (!cover.contains("http")) {
            buffer.append("https://content.example/").append(cover);
        } else {
            buffer.append(cover);
        }
        return buffer.toString();
    }

    /**
     * Results for all banners at once are not used on this screen.
     */
    @Override
    public void getBannerAllSucceed(List<BannerAllBean> bannerAllBeans) {

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Alpha is total/offset − 1. With total 400: offset 200 gives 1, offset 400 gives 0 and
        // offset 100 gives 3. At offset 0 the alpha is left as it was, which also avoids dividing
        // by zero.
        int offset = Math.abs(verticalOffset);
        final int total = appBarLayout.getTotalScrollRange();
        if (offset != 0) {
            float ratio = (float) total / offset;
            mTlExpand.setAlpha(ratio - 1);
        }
        // Rows swap at half the scroll range, using integer division: total 401 switches once the
        // offset passes 200.
        if (offset <= total / 2) {
            mTlExpand.setVisibility(View.VISIBLE);
            mTlCollapse.setVisibility(View.GONE);
        } else {
            mTlExpand.setVisibility(View.GONE);
            mTlCollapse.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_im_gps, R.id.tv_gps, R.id.tv_im_search, R.id.iv_im_search_msg, R.id.tv_search,
            R.id.iv_title_msg, R.id.tv_home_banner1, R.id.tv_home_banner2, R.id.tv_home_banner3})
    public void onViewClicked(View view) {
        // The expanded and collapsed title rows each have their own location, search and message
        // views, so the matching ids share a case.
        switch (view.getId()) {
            case R.id.tv_gps:
            case R.id.tv_im_gps:
                getActivity().startActivity(new Intent(getContext(), LocationSerachActivity.class));

                break;
            case R.id.iv_im_search_msg:
            case R.id.iv_title_msg:
                getActivity().startActivity(new Intent(getContext(), NoticeActivity.class));
                break;
            // Tiles map to type "8" items 0, 1 and 2.
            case R.id.tv_home_banner1:
                goToWeb(0);
                break;
            case R.id.tv_home_banner2:
                goToWeb(1);
                break;
            case R.id.tv_home_banner3:
                goToWeb(2);
                break;
            case R.id.tv_search:
            case R.id.tv_im_search:
                Intent intent = new Intent(getContext(), PlatformSearchActivity.class);
                intent.getIntExtra("type", 0);
                getActivity().startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void goToWeb(int i) {
        // Taps do nothing before type "8" data arrives or when the list has too few items for that
        // tile.
        if (mTriangleBannerBeans != null && mTriangleBannerBeans.size() > i) {
            BannerBean bannerBean = mTriangleBannerBeans.get(i);
            goToWebView(bannerBean);
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Also reloads at once; if no location is stored yet, this runs with 0 coordinates while
        // the GPS flow is tried again.
        mPage = 0;
        initData(false);
        if (Constants.AMAPLOCATION == null) {
            initGps();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example with mNum 10: a last page of 10 items sends a request, while 7 items end the
        // spinner and show "no more data".
        if (mPageSize >= mNum) {
            initNearData(true);
        } else {
            mSmartRefreshLayout.finishLoadMore();
            SnackbarUtil.showShort(mRvRecommend, "没有更多数据了！");
        }
    }

    @Override
    public void stateError() {
        // Both spinners are finished, because the failed request may have come from either a
        // refresh or a load-more.
        super.stateError();
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location work and drops the bus subscriptions, so later events no longer reach
        // this destroyed fragment.
        LocationUtils.getIns().onDestroy();
        mCompositeDisposable.clear();
    }

    @Override
    public void onItemClick(NearBean nearBean) {
        goToProject("project", nearBean.getId());
    }

    /**
     * All detail navigation passes through here. The id always travels as "item_id", and the type
     * values used are "project", "special" and "listsubject".
     */
    private void goToProject(String type, String id) {
        Intent intent = new Intent(getActivity(), ProjectDetailsActivity.class);
        intent.putExtra("item_id", id);
        intent.putExtra("type", type);
        getActivity().startActivity(intent);
    }

}

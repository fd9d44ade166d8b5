/*
 * Feeds the home screen with four kinds of data: special items, nearby items, banners by type, and
 * the full banner set. Every method takes a Flowable from DataManager, unwraps it with
 * RxUtil.handleMMTCResult, schedules it with rxSchedulerHelper, and subscribes a CommonSubscriber
 * bound to the view, registering the subscription with addSubscribe. Results go back only through
 * view callbacks, and the presenter stores nothing between calls.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.base.RxPresenter;
import com.r631124414.wde.component.CommonSubscriber;
import com.r631124414.wde.mvp.contract.HomeFragmentControl;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.bean.BannerAllBean;
import com.r631124414.wde.mvp.model.bean.BannerBean;
import com.r631124414.wde.mvp.model.bean.NearBean;
import com.r631124414.wde.mvp.model.bean.SpecialBean;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.utils.RxUtil;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class HomeFragmentPresenter extends RxPresenter<HomeFragmentControl.View> implements HomeFragmentControl.Presenter {

    private DataManager mDataManager;

    @Inject
    public HomeFragmentPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }


    /**
     * The map goes to DataManager.getSpecialData unchanged, and the unwrapped list is passed
     * straight to getSpecialSucceed without filtering.
     */
    @Override
    public void getSpecialData(Map<String, Object> map) {
        Flowable<BaseRseponse<List<SpecialBean>>> specialData = mDataManager.getSpecialData(map);

        addSubscribe(specialData
                .compose(RxUtil.<List<SpecialBean>>handleMMTCResult())
                .compose(RxUtil.<List<SpecialBean>>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<List<SpecialBean>>(mView) {
                    @Override
                    public void onNext(List<SpecialBean> specialBeens) {
                        mView.getSpecialSucceed(specialBeens);
                    }
                }));
    }

    /**
     * The map is forwarded unchanged as the query; isMore is captured by the subscriber and only
     * picks the callback.
     */
    @Override
    public void getNearData(Map<String, Object> map, boolean isMore) {

        Flowable<BaseRseponse<List<NearBean>>> nearData = mDataManager.getNearData(map);

        addSubscribe(nearData
                .compose(RxUtil.<List<NearBean>>handleMMTCResult())
                .compose(RxUtil.<List<NearBean>>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<List<NearBean>>(mView) {
                    @Override
                    public void onNext(List<NearBean> nearBeen) {
                        // For example, a call with isMore true sends the list to
                        // getMoreNearSucceed and never to getNearSucceed.
                        if(isMore){
                            mView.getMoreNearSucceed(nearBeen);
                        }else{
                            mView.getNearSucceed(nearBeen);
                        }
                    }
                }));
    }

    /**
     * type is final so the anonymous subscriber can capture it and pass it back with the list,
     * which lets the view tell replies apart when several banner types are requested.
     */
    @Override
    public void getBanner(final String type) {

        Flowable<BaseRseponse<List<BannerBean>>> banner = mDataManager.getBanner(type);

        addSubscribe(banner
                .compose(RxUtil.<List<BannerBean>>handleMMTCResult())
                .compose(RxUtil.<List<BannerBean>>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<List<BannerBean>>(mView) {

                    @Override
                    public void onNext(List<BannerBean> bannerBeen) {
                        mView.getBannerSucceed(type, bannerBeen);
                    }
                }));

    }

    /**
     * Needs no arguments; the list is passed to getBannerAllSucceed as received.
     */
    @Override
    public void getBannerAll() {
        Flowable<BaseRseponse<List<BannerAllBean>>> bannerAll = mDataManager.getBannerAll();

        addSubscribe(bannerAll
                .compose(RxUtil.<List<BannerAllBean>>handleMMTCResult())
                .compose(RxUtil.<List<BannerAllBean>>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<List<BannerAllBean>>(mView) {
                    @Override
                    public void onNext(List<BannerAllBean> bannerAllBeen) {
                        mView.getBannerAllSucceed(bannerAllBeen);
                    }
                }));
    }
}

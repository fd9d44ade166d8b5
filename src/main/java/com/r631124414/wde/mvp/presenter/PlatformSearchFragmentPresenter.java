/*
 * Fetches the hot search keys for the platform search screen. getHotKey asks DataManager for them
 * and unwraps the response with RxUtil.handleMMTCResult. It then applies RxUtil.rxSchedulerHelper
 * and registers the subscription with addSubscribe.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.base.RxPresenter;
import com.r631124414.wde.component.CommonSubscriber;
import com.r631124414.wde.mvp.contract.PlatformSearchFragmentControl;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.bean.HotKeyBean;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.utils.RxUtil;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class PlatformSearchFragmentPresenter extends RxPresenter<PlatformSearchFragmentControl.View> implements PlatformSearchFragmentControl.Presenter {
    private DataManager mDataManager;

    @Inject
    public PlatformSearchFragmentPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void getHotKey() {
        // The request takes no arguments and has no isMore flag, so the view has a single success
        // callback.
        Flowable<BaseRseponse<List<HotKeyBean>>> hotKey = mDataManager.getHotKey();
        addSubscribe(hotKey.compose(RxUtil.handleMMTCResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<List<HotKeyBean>>(mView) {
                    @Override
                    public void onNext(List<HotKeyBean> hotKeyBeans) {
                        // The hot key list is passed on unchanged; mView is not null-checked, as
                        // the request is cancelled when the view is detached.
                        mView.getHotKeySucceed(hotKeyBeans);
                    }
                }));
    }
}

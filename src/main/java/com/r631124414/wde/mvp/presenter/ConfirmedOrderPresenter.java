/*
 * Requests an item's purchase details and the payment data for a buy-now order, each from a map
 * the caller builds, and forwards the unwrapped results to the view. The two calls are independent
 * and the presenter keeps no state between them, so a value from the first result reaches the
 * second request only if the view puts it into the map itself.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.base.RxPresenter;
import com.r631124414.wde.component.CommonSubscriber;
import com.r631124414.wde.mvp.contract.ConfirmedOrderControl;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.bean.ConfirmedBean;
import com.r631124414.wde.mvp.model.bean.WxPayBean;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.utils.RxUtil;

import io.reactivex.Flowable;

import java.util.Map;

import javax.inject.Inject;

public class ConfirmedOrderPresenter extends RxPresenter<ConfirmedOrderControl.View> implements ConfirmedOrderControl.Presenter {

    private DataManager mDataManager;

    @Inject
    public ConfirmedOrderPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void getItemBuyInfo(Map<String, Object> map) {
        // The map goes to DataManager as given; this presenter adds no keys and checks none.
        Flowable<BaseRseponse<ConfirmedBean>> itemBuyInfo = mDataManager.getItemBuyInfo(map);
        addSubscribe(itemBuyInfo.compose(RxUtil.handleMMTCResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ConfirmedBean>(mView) {
                    @Override
                    public void onNext(ConfirmedBean confirmedBean) {
                        mView.getItemBuyInfoSucceed(confirmedBean);
                    }
                }));
    }

    @Override
    public void getWxPay(Map<String, Object> map) {
        Flowable<BaseRseponse<WxPayBean>> wxPayInfoOfBuyNow = mDataManager.getWxPayInfoOfBuyNow(map);
        addSubscribe(wxPayInfoOfBuyNow.compose(RxUtil.handleMMTCResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<WxPayBean>(mView) {
                    @Override
                    public void onNext(WxPayBean wxPayBean) {
                        // Only an unwrapped WxPayBean from a successful reply reaches this
                        // callback; any other outcome is handled by CommonSubscriber, not here.
                        mView.getWxPaySucceed(wxPayBean);
                    }
                }));
    }
}

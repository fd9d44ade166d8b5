/*
 * Makes two WX pay requests keyed by a bill id: one fetches the pay info for an order, the other
 * fetches the pay result. Both pass their response through handleMMTCResult and rxSchedulerHelper,
 * so each subscriber receives the unwrapped WxPayBean or WxPayResult. Each result goes to its own
 * view callback, and no state is shared between the two calls beyond mDataManager.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.base.RxPresenter;
import com.r631124414.wde.component.CommonSubscriber;
import com.r631124414.wde.mvp.contract.WXPayResultControl;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.bean.WxPayBean;
import com.r631124414.wde.mvp.model.bean.WxPayResult;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.utils.RxUtil;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class WXPayResultPresenter extends RxPresenter<WXPayResultControl.View> implements WXPayResultControl.Presenter {


    /**
     * Source of both pay requests, set once by the injected constructor.
     */
    private DataManager mDataManager;


    @Inject
    public WXPayResultPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getWxPayInfoOfOrder(String billId) {
        // billId is passed unchanged to DataManager.
        Flowable<BaseRseponse<WxPayBean>> wxPayInfoOfOrder = mDataManager.getWxPayInfoOfOrder(billId);

        // subscribeWith returns the subscriber it was given, and that subscriber is what
        // addSubscribe receives.
        addSubscribe(wxPayInfoOfOrder.compose(RxUtil.<WxPayBean>handleMMTCResult())
                        .compose(RxUtil.<WxPayBean>rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<WxPayBean>(mView){
                            @Override
                            public void onNext(WxPayBean wxPayBean) {
                                // Called once for each emitted WxPayBean, with that bean as is.
                                mView.getWxPayInfoOfOrderSucceed(wxPayBean);
                            }
                        }));
    }

    @Override
    public void getWxPayRexult(String bill_id) {
        // Same pipeline shape as getWxPayInfoOfOrder, but it produces a WxPayResult, which goes to
        // getWxPayRexultSucceed.
        Flowable<BaseRseponse<WxPayResult>> wxPayRexult = mDataManager.getWxPayRexult(bill_id);

        wxPayRexult.compose(RxUtil.<WxPayResult>handleMMTCResult())
                   .compose(RxUtil.<WxPayResult>rxSchedulerHelper())
                   .subscribeWith(new CommonSubscriber<WxPayResult>(mView){
                       @Override
                       public void onNext(WxPayResult wxPayResult) {
                           mView.getWxPayRexultSucceed(wxPayResult);
                       }
                   });
    }
}

/*
 * Handles a single order: loading its detail, cancelling it, removing it, and fetching Wx pay info
 * for a bill. The detail and pay-info requests use RxUtil.handleMMTCResult and forward the
 * unwrapped payload to the view. Cancel and remove use RxUtil.handleKaiYanResult, keep the full
 * BaseRseponse and branch on its status: status 1 calls the matching success callback, and
 * anything else calls stateError and may show the server message. All four chains are registered
 * with addSubscribe.
 */
package com.r631124414.wde.mvp.presenter;

import android.text.TextUtils;

import com.r631124414.wde.base.RxPresenter;
import com.r631124414.wde.component.CommonSubscriber;
import com.r631124414.wde.mvp.contract.OrderDetailControl;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.bean.OrderDetailBean;
import com.r631124414.wde.mvp.model.bean.WxPayBean;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.utils.RxUtil;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import javax.inject.Inject;

public class OrderDetailPresenter extends RxPresenter<OrderDetailControl.View> implements OrderDetailControl.Presenter {
    private DataManager mDataManager;

    @Inject
    public OrderDetailPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getOrderDetail(Map<String, Object> map) {
        // The map is forwarded unchanged, and the view gets the detail bean only on success.
        Flowable<BaseRseponse<OrderDetailBean>> orderDetail = mDataManager.getOrderDetail(map);
        addSubscribe(orderDetail.compose(RxUtil.handleMMTCResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<OrderDetailBean>(mView) {
                    @Override
                    public void onNext(OrderDetailBean orderDetailBean) {
                        mView.getOrderDetailSucceed(orderDetailBean);
                    }
                }));
    }

    @Override
    public void cancelOrder(Map<String, Object> map) {
        Flowable<BaseRseponse<Object>> baseRseponseFlowable = mDataManager.cancelOrder(map);
        addSubscribe((Disposable) baseRseponseFlowable.compose(RxUtil.handleKaiYanResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseRseponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseRseponse<Object> baseRseponse) {
                        // A null response goes straight to stateError, with no message.
                        if (baseRseponse != null) {
                            // Status 1 reports success with the whole response; any other value,
                            // such as 0, takes the error path.
                            if (baseRseponse.getStatus() == 1) {
                                mView.cancelOrderSucceed(baseRseponse);
                            } else {
                                mView.stateError();
                                // TextUtils.isEmpty treats both null and "" as empty, so the
                                // message is shown only when it has text. rmOrder below makes the
                                // same check by hand.
                                if (!TextUtils.isEmpty(baseRseponse.getMsg())) {
                                    mView.showErrorMsg(baseRseponse.getMsg());
                                }
                            }
                        } else {
                            mView.stateError();
                        }
                    }
                }));
    }

    @Override
    public void rmOrder(String id) {
        Flowable<BaseRseponse<Object>> baseRseponseFlowable = mDataManager.rmOrder(id);
        addSubscribe((Disposable) baseRseponseFlowable.compose(RxUtil.handleKaiYanResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseRseponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseRseponse<Object> baseRseponse) {
                        if (baseRseponse != null) {
                            if (baseRseponse.getStatus() == 1) {
                                // Status 1 reports the removal through reOrderSucceed with the
                                // full response.
                                mView.reOrderSucceed(baseRseponse);
                            } else {
                                mView.stateError();
                                if (baseRseponse.getMsg() != null && baseRseponse.getMsg().length() > 0) {
                                    mView.showErrorMsg(baseRseponse.getMsg());
                                }
                            }
                        } else {
                            mView.stateError();
                        }
                    }
                }));
    }

    @Override
    public void getWxPayInfoOfOrder(String billId) {
        // The bill id is passed as given. The view receives the WxPayBean only on success, and
        // failures stay with CommonSubscriber.
        Flowable<BaseRseponse<WxPayBean>> wxPayInfoOfOrder = mDataManager.getWxPayInfoOfOrder(billId);
        addSubscribe(wxPayInfoOfOrder.compose(RxUtil.handleMMTCResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<WxPayBean>(mView) {
                    @Override
                    public void onNext(WxPayBean wxPayBean) {
                        mView.getWxPayInfoOfOrderSucceed(wxPayBean);
                    }
                }));
    }
}

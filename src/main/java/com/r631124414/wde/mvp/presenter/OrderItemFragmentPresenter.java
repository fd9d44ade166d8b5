/*
 * Issues the order list screen's server requests. Each method takes a Flowable from DataManager
 * and runs it through an RxUtil result transformer and RxUtil.rxSchedulerHelper. It then
 * subscribes a CommonSubscriber built with mView and hands the subscription to addSubscribe from
 * RxPresenter. Results reach OrderItemFragmentControl.View callbacks; for the list call, isMore
 * picks between the plain and the More success callback.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.base.RxPresenter;
import com.r631124414.wde.component.CommonSubscriber;
import com.r631124414.wde.mvp.contract.OrderItemFragmentControl;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.bean.OrderBean;
import com.r631124414.wde.mvp.model.bean.WxPayBean;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.utils.RxUtil;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class OrderItemFragmentPresenter extends RxPresenter<OrderItemFragmentControl.View> implements OrderItemFragmentControl.Presenter {
    private DataManager mDataManager;

    @Inject
    public OrderItemFragmentPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }


    @Override
    public void getOrderListe(Map<String, Object> map, boolean isMore) {
        Flowable<BaseRseponse<List<OrderBean>>> baseRseponseFlowable = mDataManager.getOrderListe(map);

        // handleMMTCResult turns the BaseRseponse<List<OrderBean>> stream into the List<OrderBean>
        // items the subscriber expects.
        addSubscribe(baseRseponseFlowable.compose(RxUtil.handleMMTCResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<List<OrderBean>>(mView) {
                    @Override
                    public void onNext(List<OrderBean> orderBeans) {
                        // mView is checked as well, though the request is cancelled when the view
                        // is detached.
                        if (mView != null) {
                            if (isMore) {
                                mView.getOrderListMoreSucceed(orderBeans);
                            } else {
                                mView.getOrderListSucceed(orderBeans);
                            }
                        }
                    }
                }));
    }

    @Override
    public void rmOrder(String id) {
        Flowable<BaseRseponse<Object>> baseRseponseFlowable = mDataManager.rmOrder(id);
        // handleKaiYanResult keeps the whole BaseRseponse<Object> as the item, so onNext checks
        // status and message itself.
        addSubscribe((Disposable) baseRseponseFlowable.compose(RxUtil.handleKaiYanResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseRseponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseRseponse<Object> bean) {
                        if (null != bean) {
                            // Status 1 means the delete succeeded; any other value sets the error
                            // state and then shows a message.
                            if (bean.getStatus() == 1) {
                                mView.rmOrderSucceed(bean);
                            } else {
                                mView.stateError();
                                // A null or empty server message falls back to the fixed text
                                // below, so a failed status always shows some message.
                                if (bean.getMsg() != null && bean.getMsg().length() > 0) {
                                    mView.showErrorMsg(bean.getMsg());
                                } else {
                                    mView.showErrorMsg("删除失败");
                                }
                            }
                        } else {
                            // A null response sets the error state without showing any message.
                            mView.stateError();
                        }
                    }
                }));
    }

    @Override
    public void getWxPayInfoOfOrder(String billId) {
        // The bill id goes straight to DataManager, and the unwrapped WxPayBean reaches the view
        // unchanged.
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

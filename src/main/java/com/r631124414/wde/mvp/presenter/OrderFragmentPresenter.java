/*
 * Loads nearby entries (fresh or more), the order list and Wx pay info for a bill, and removes
 * orders. The three read calls go through RxUtil.handleMMTCResult and deliver the unwrapped
 * payload to the view. rmOrder uses RxUtil.handleKaiYanResult and decides success from the
 * response status. Each chain is handed to addSubscribe, and the presenter keeps no state besides
 * DataManager.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.base.RxPresenter;
import com.r631124414.wde.component.CommonSubscriber;
import com.r631124414.wde.mvp.contract.OrderFragmentControl;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.bean.NearBean;
import com.r631124414.wde.mvp.model.bean.OrderBean;
import com.r631124414.wde.mvp.model.bean.WxPayBean;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.utils.RxUtil;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class OrderFragmentPresenter extends RxPresenter<OrderFragmentControl.View> implements OrderFragmentControl.Presenter {
    private DataManager mDataManager;

    @Inject
    public OrderFragmentPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getNearData(Map<String, Object> map, final boolean isMore) {
        Flowable<BaseRseponse<List<NearBean>>> nearData = mDataManager.getNearData(map);
        addSubscribe(nearData.compose(RxUtil.handleMMTCResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<List<NearBean>>(mView) {
                    @Override
                    public void onNext(List<NearBean> nearBeans) {
                        if (isMore) {
                            mView.getMoreNearSucceed(nearBeans);
                        } else {
                            mView.getNearSucceed(nearBeans);
                        }
                    }
                }));
    }

    @Override
    public void getOrderListe(Map<String, Object> map) {
        Flowable<BaseRseponse<List<OrderBean>>> orderListe = mDataManager.getOrderListe(map);
        addSubscribe(orderListe.compose(RxUtil.handleMMTCResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<List<OrderBean>>(mView) {
                    @Override
                    public void onNext(List<OrderBean> orderBeans) {
                        mView.getOrderListSucceed(orderBeans);
                    }
                }));
    }

    @Override
    public void getWxPayInfoOfOrder(String billId) {
        // The bill id is passed as given, and only a successful result reaches
        // getWxPayInfoOfOrderSucceed.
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

    @Override
    public void rmOrder(String id) {
        Flowable<BaseRseponse<Object>> baseRseponseFlowable = mDataManager.rmOrder(id);
        addSubscribe((Disposable) baseRseponseFlowable.compose(RxUtil.handleKaiYanResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseRseponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseRseponse<Object> baseRseponse) {
                        if (baseRseponse != null) {
                            // Status 1 calls rmOrderSucceed with the full response; every other
                            // value takes the error path.
                            if (baseRseponse.getStatus() == 1) {
                                mView.rmOrderSucceed(baseRseponse);
                            } else {
                                // stateError always comes first. Then the view shows the server
                                // message if it has text, or otherwise the fixed fallback "删除失败"
                                // (deletion failed), so a failed removal with a non-null response
                                // always shows a message.
                                mView.stateError();
                                if (baseRseponse.getMsg() != null && baseRseponse.getMsg().length() > 0) {
                                    mView.showErrorMsg(baseRseponse.getMsg());
                                } else {
                                    mView.showErrorMsg("删除失败");
                                }
                            }
                        } else {
                            // A null response calls stateError only, with no message at all.
                            mView.stateError();
                        }
                    }
                }));
    }
}

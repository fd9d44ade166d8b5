/*
 * Loads order lists and deletes orders for the search detail screen, using the same request flow
 * as OrderItemFragmentPresenter. DataManager supplies a Flowable, and an RxUtil transformer either
 * unwraps or keeps the response. RxUtil.rxSchedulerHelper is applied, a CommonSubscriber bound to
 * mView delivers results, and addSubscribe registers the subscription.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.base.RxPresenter;
import com.r631124414.wde.component.CommonSubscriber;
import com.r631124414.wde.mvp.contract.SearchDetailControl;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.bean.OrderBean;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.utils.RxUtil;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SerachDetailPresenter extends RxPresenter<SearchDetailControl.View> implements SearchDetailControl.Presenter {

    private DataManager mDataManager;

    @Inject
    public SerachDetailPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void getOrderListe(Map<String, Object> map, boolean isMore) {
        Flowable<BaseRseponse<List<OrderBean>>> baseRseponseFlowable = mDataManager.getOrderListe(map);

        // handleMMTCResult turns each BaseRseponse<List<OrderBean>> into the bare List<OrderBean>
        // the subscriber receives.
        addSubscribe(baseRseponseFlowable.compose(RxUtil.handleMMTCResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<List<OrderBean>>(mView) {
                    @Override
                    public void onNext(List<OrderBean> orderBeans) {
                        // A second guard: detaching the view already cancels the request.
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
        // handleKaiYanResult keeps the full BaseRseponse, so status and message are checked in
        // onNext.
        addSubscribe((Disposable) baseRseponseFlowable.compose(RxUtil.handleKaiYanResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseRseponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseRseponse<Object> bean) {
                        if (null != bean) {
                            // Only status 1 is treated as a successful delete.
                            if (bean.getStatus() == 1) {
                                mView.rmOrderSucceed(bean);
                            } else {
                                mView.stateError();
                                // When the message is null or empty, only stateError is called and
                                // no text is shown. OrderItemFragmentPresenter instead falls back
                                // to a fixed message.
                                if (bean.getMsg() != null && bean.getMsg().length() > 0) {
                                    mView.showErrorMsg(bean.getMsg());
                                }
                            }
                        } else {
                            // A null response likewise only sets the error state.
                            mView.stateError();
                        }
                    }
                }));
    }
}

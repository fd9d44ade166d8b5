/*
 * Loads the user's collected items page by page and removes a collected item, sending results to
 * the attached view. Both requests unwrap the server body with RxUtil.handleMMTCResult, run
 * through RxUtil.rxSchedulerHelper and are passed to addSubscribe. mView is read both when the
 * subscriber is built and again when a result arrives.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.base.RxPresenter;
import com.r631124414.wde.component.CommonSubscriber;
import com.r631124414.wde.mvp.contract.CollectActivityControl;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.bean.CollectBean;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.utils.RxUtil;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class CollectActivityPresenter extends RxPresenter<CollectActivityControl.View> implements CollectActivityControl.Presenter {

    private DataManager mDataManager;

    @Inject
    public CollectActivityPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }


    @Override
    public void getCollectItem(int page, boolean isMore) {
        Flowable<BaseRseponse<List<CollectBean>>> collectItem = mDataManager.getCollectItem(page);
        addSubscribe(collectItem.compose(RxUtil.handleMMTCResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<List<CollectBean>>(mView) {
                    @Override
                    public void onNext(List<CollectBean> collectBeans) {
                        // The page goes to DataManager unchanged, so the caller tracks paging;
                        // isMore alone picks the callback, so a page-1 request with isMore true
                        // still reaches the "more" callback.
                        if (isMore) {
                            mView.getCollectItemMoreSucceed(collectBeans);
                        } else {
                            mView.getCollectItemSucceed(collectBeans);
                        }
                    }
                }));
    }

    @Override
    public void unCollect(String id) {
        Flowable<BaseRseponse<String>> baseRseponseFlowable = mDataManager.unCollect(id);
        addSubscribe(baseRseponseFlowable.compose(RxUtil.handleMMTCResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<String>(mView){

                    @Override
                    public void onNext(String s) {
                        // The unwrapped String reply from unCollect is passed to the view as
                        // received.
                        mView.unCollectSucceed(s);
                    }
                }));

    }
}

/*
 * Loads the user's followed list page by page and removes a follow, sending results to the
 * attached view. Each method takes a Flowable from DataManager, unwraps the server body with
 * RxUtil.handleMMTCResult, applies RxUtil.rxSchedulerHelper and passes the subscriber to
 * addSubscribe. mView is read both when the subscriber is built and again when a result arrives.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.base.RxPresenter;
import com.r631124414.wde.component.CommonSubscriber;
import com.r631124414.wde.mvp.contract.AttentionActivityControl;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.bean.AttentionBean;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.utils.RxUtil;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class AttentionActivityPresenter extends RxPresenter<AttentionActivityControl.View> implements AttentionActivityControl.Presenter {

    private DataManager mDataManager;

    @Inject
    public AttentionActivityPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void unFollowsItem(String shop_id) {
        Flowable<BaseRseponse<Object>> baseRseponseFlowable = mDataManager.unFollowsItem(shop_id);
        addSubscribe(baseRseponseFlowable.compose(RxUtil.handleMMTCResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<Object>(mView) {
                    @Override
                    public void onNext(Object s) {
                        // The view receives the unwrapped unfollow reply as a plain Object.
                        mView.unFollowsItemSucceed(s);
                    }
                }));
    }

    @Override
    public void getMyFallows(int page, boolean isMore) {
        Flowable<BaseRseponse<List<AttentionBean>>> myFallows = mDataManager.getMyFallows(page);
        addSubscribe(myFallows.compose(RxUtil.handleMMTCResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<List<AttentionBean>>(mView) {
                    @Override
                    public void onNext(List<AttentionBean> beanList) {
                        // The page number goes to DataManager unchanged, so the caller keeps its
                        // own paging count; isMore alone picks the callback, so a request for page
                        // 1 with isMore true still reaches the "more" callback.
                        if (isMore) {
                            mView.getMyFollowsMoreSucceed(beanList);
                        } else {
                            mView.getMyFollowsSucceed(beanList);
                        }
                    }
                }));
    }
}

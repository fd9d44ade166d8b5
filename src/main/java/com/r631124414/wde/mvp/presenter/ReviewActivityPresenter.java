/*
 * Requests a page of ReviewBean entries from DataManager and forwards the unwrapped list to one of
 * two view callbacks. The response passes through RxUtil.handleMMTCResult and
 * RxUtil.rxSchedulerHelper before a CommonSubscriber bound to mView receives it. addSubscribe
 * registers the subscription.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.base.RxPresenter;
import com.r631124414.wde.component.CommonSubscriber;
import com.r631124414.wde.mvp.contract.ReviewActivityControl;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.bean.ReviewBean;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.utils.RxUtil;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter that loads the user's reviews page by page.
 */
public class ReviewActivityPresenter extends RxPresenter<ReviewActivityControl.View> implements ReviewActivityControl.Presenter {
    private DataManager mDataManager;

    @Inject
    public ReviewActivityPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void getReview(int page, boolean isLoadMore) {

        // The page goes to the server as p, so a load-more request asks for the next page.
        Flowable<BaseRseponse<List<ReviewBean>>> review = mDataManager.getReview(page);

        addSubscribe(review.compose(RxUtil.handleMMTCResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<List<ReviewBean>>(mView) {
                    @Override
                    public void onNext(List<ReviewBean> reviewBeans) {

                        // isLoadMore true goes to getReviewMoreSucceed; false goes to
                        // getReviewSucceed.
                        if (isLoadMore) {
                            mView.getReviewMoreSucceed(reviewBeans);
                        } else {
                            mView.getReviewSucceed(reviewBeans);
                        }
                    }
                }));
    }


}

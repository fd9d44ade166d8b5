/*
 * Sends a feedback form and reports the server's reply string to the view. The map goes to
 * DataManager.putFeedBack, and the response passes through RxUtil.handleMMTCResult and then
 * rxSchedulerHelper. A CommonSubscriber bound to the view receives the result, and the
 * subscription is handed to addSubscribe, which is inherited from RxPresenter.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.base.RxPresenter;
import com.r631124414.wde.component.CommonSubscriber;
import com.r631124414.wde.mvp.contract.FeedBackControl;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.utils.RxUtil;

import io.reactivex.Flowable;

import java.util.Map;

import javax.inject.Inject;

public class FeedBackPresenter extends RxPresenter<FeedBackControl.View> implements FeedBackControl.Presenter{

    private DataManager mDataManager;


    @Inject
    public FeedBackPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void putFeedBack(Map<String, Object> map) {
        Flowable<BaseRseponse<String>> rseponseFlowable = mDataManager.putFeedBack(map);

        addSubscribe(rseponseFlowable
                .compose(RxUtil.<String>handleMMTCResult())
                .compose(RxUtil.<String>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<String>(mView){
                    // Only onNext is overridden, so errors and completion keep the handling of
                    // CommonSubscriber, which was given the view.
                    @Override
                    public void onNext(String s) {
                        mView.putFeedBackSucceed(s);
                    }
                }));

    }
}

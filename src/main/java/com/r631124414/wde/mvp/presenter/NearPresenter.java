/*
 * Fetches a list of near titles with no arguments and passes it to the view's getTitleSucceed. The
 * request goes through RxUtil.handleMMTCResult, which yields the bare list to the subscriber, and
 * then through RxUtil.rxSchedulerHelper. addSubscribe ties the chain to the presenter, and
 * failures are handled by CommonSubscriber.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.base.RxPresenter;
import com.r631124414.wde.component.CommonSubscriber;
import com.r631124414.wde.mvp.contract.NearControl;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.bean.NearTitleBean;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.utils.RxUtil;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class NearPresenter extends RxPresenter<NearControl.View> implements NearControl.Presenter {
    private DataManager mDataManager;

    @Inject
    public NearPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getNearTitle() {
        Flowable<BaseRseponse<List<NearTitleBean>>> nearTitle = mDataManager.getNearTitle();
        addSubscribe(nearTitle.compose(RxUtil.handleMMTCResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<List<NearTitleBean>>(mView) {
                    @Override
                    public void onNext(List<NearTitleBean> beans) {
                        // The whole list is forwarded without filtering, including when it is
                        // empty.
                        mView.getTitleSucceed(beans);
                    }
                }));
    }
}

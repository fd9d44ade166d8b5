/*
 * Loads nearby items for a query map and sends them to one of two view callbacks, depending on
 * whether the caller asked for more or for a fresh result. The request goes through
 * RxUtil.handleMMTCResult, so the subscriber gets the bare item list, and then through
 * RxUtil.rxSchedulerHelper. addSubscribe registers the chain, and failures are left to
 * CommonSubscriber.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.base.RxPresenter;
import com.r631124414.wde.component.CommonSubscriber;
import com.r631124414.wde.mvp.contract.NearItemControl;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.bean.NearItenBean;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.utils.RxUtil;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class NearItemPresenter extends RxPresenter<NearItemControl.View> implements NearItemControl.Presenter {
    private DataManager mDataManager;

    @Inject
    public NearItemPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getNearItem(Map<String, Object> map, final boolean isMore) {
        Flowable<BaseRseponse<List<NearItenBean>>> nearItem = mDataManager.getNearItem(map);
        addSubscribe(nearItem.compose(RxUtil.handleMMTCResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<List<NearItenBean>>(mView) {
                    @Override
                    public void onNext(List<NearItenBean> itenBeans) {
                        // The view is checked here too, though the request is cancelled when the
                        // view is detached.
                        if (mView != null) {
                            if (isMore) {
                                mView.getItemMoreSucceed(itenBeans);
                            } else {
                                mView.getItemSucceed(itenBeans);
                            }
                        }
                    }
                }));
    }
}

/*
 * Runs the two search requests of the platform search detail screen: one returns merchants as
 * NearItenBean lists, the other returns items as NearBean lists. Both take the query map as given
 * and unwrap the server response with RxUtil.handleMMTCResult. Both then apply
 * RxUtil.rxSchedulerHelper and register the subscription via addSubscribe. The isMore flag sent
 * with each call decides which of the view's two success callbacks receives the list.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.base.RxPresenter;
import com.r631124414.wde.component.CommonSubscriber;
import com.r631124414.wde.mvp.contract.PlatformSearchDetailControl;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.bean.NearBean;
import com.r631124414.wde.mvp.model.bean.NearItenBean;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.utils.RxUtil;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PlatformSearchDetailPresenter extends RxPresenter<PlatformSearchDetailControl.View> implements PlatformSearchDetailControl.Presenter {
    private DataManager mDataManager;

    @Inject
    public PlatformSearchDetailPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void getSerachMerchant(Map<String, Object> map, boolean isMore) {
        Flowable<BaseRseponse<List<NearItenBean>>> serachMerchant = mDataManager.getSerachMerchant(map);

        addSubscribe(serachMerchant.compose(RxUtil.handleMMTCResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<List<NearItenBean>>(mView) {
                    @Override
                    public void onNext(List<NearItenBean> itenBeans) {
                        // isMore true sends the list to getSerachMerchantMoreSucceed and false to
                        // getSerachMerchantSucceed, using the flag captured at this call.
                        if (isMore) {
                            mView.getSerachMerchantMoreSucceed(itenBeans);
                        } else {
                            mView.getSerachMerchantSucceed(itenBeans);
                        }
                    }
                }));
    }

    @Override
    public void getSerachItem(Map<String, Object> map, boolean isMore) {
        // Same flow as getSerachMerchant, but with the item request and NearBean results.
        Flowable<BaseRseponse<List<NearBean>>> serachItem = mDataManager.getSerachItem(map);

        addSubscribe(serachItem.compose(RxUtil.handleMMTCResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<List<NearBean>>(mView) {
                    @Override
                    public void onNext(List<NearBean> nearBeans) {
                        if (isMore) {
                            mView.getSerachItemMoreSucceed(nearBeans);
                        } else {
                            mView.getSerachItemSucceed(nearBeans);
                        }
                    }
                }));

    }
}

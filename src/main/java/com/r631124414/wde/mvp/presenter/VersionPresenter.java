/*
 * Fetches version information for a given number and forwards first-open flag reads and writes to
 * DataManager. The version fetch goes through handleMMTCResult and rxSchedulerHelper, so the
 * subscriber receives an unwrapped VersionBean and passes it to the view's fetchVersionInfo. The
 * two flag methods return or store directly, without any Rx pipeline.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.base.RxPresenter;
import com.r631124414.wde.component.CommonSubscriber;
import com.r631124414.wde.mvp.contract.VersionControl;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.bean.VersionBean;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.utils.RxUtil;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class VersionPresenter extends RxPresenter<VersionControl.View> implements VersionControl.Presenter{



    private DataManager mDataManager;

    @Inject
    public VersionPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void fetchVersionInfo(String no) {
        // no is passed unchanged to DataManager.fetchVersionInfo.
        Flowable<BaseRseponse<VersionBean>> baseRseponseFlowable = mDataManager.fetchVersionInfo(no);

        // Only onNext is overridden here; any other subscriber callbacks are whatever
        // CommonSubscriber defines.
        baseRseponseFlowable.compose(RxUtil.<VersionBean>handleMMTCResult())
                            .compose(RxUtil.<VersionBean>rxSchedulerHelper())
                            .subscribeWith(new CommonSubscriber<VersionBean>(mView){
                                @Override
                                public void onNext(VersionBean versionBean) {
                                    mView.fetchVersionInfo(versionBean);
                                }
                            });
    }

    /**
     * Returns synchronously, unlike fetchVersionInfo, whose result reaches the view later through
     * a callback.
     */
    @Override
    public boolean getFirstOpen() {
        return mDataManager.getFirstOpen();
    }

    /**
     * Hands the flag straight to DataManager; this presenter keeps no copy of it.
     */
    @Override
    public void putFirstOpen(boolean firstOpen) {
        mDataManager.putFirstOpen(firstOpen);
    }
}

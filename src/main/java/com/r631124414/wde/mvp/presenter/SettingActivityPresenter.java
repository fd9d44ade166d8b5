/*
 * Sends the log-off request for the settings screen and reports the outcome to the attached view.
 * The request comes from DataManager and passes through two RxUtil transformers before a
 * CommonSubscriber sees the BaseRseponse. The subscriber checks the response status and picks one
 * of two paths: the success callback, or stateError followed by an optional error message. The
 * subscription is registered with addSubscribe from RxPresenter.
 */
package com.r631124414.wde.mvp.presenter;

import android.text.TextUtils;

import com.r631124414.wde.base.RxPresenter;
import com.r631124414.wde.component.CommonSubscriber;
import com.r631124414.wde.mvp.contract.SettingActivityControl;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.utils.RxUtil;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class SettingActivityPresenter extends RxPresenter<SettingActivityControl.View> implements SettingActivityControl.Presenter {


    /**
     * Source of the log-off request, set once by the injected constructor.
     */
    private DataManager mDataManager;


    @Inject
    public SettingActivityPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }



    @Override
    public void logoOff() {
        Flowable<BaseRseponse<Object>> baseRseponseFlowable = mDataManager.logoOff();


        // subscribeWith returns the same subscriber it was given, so the cast hands that
        // subscriber to addSubscribe. The compose steps run in order: handleKaiYanResult first,
        // then rxSchedulerHelper.
        addSubscribe((Disposable) baseRseponseFlowable.compose(RxUtil.<BaseRseponse<Object>>handleKaiYanResult())
                            .compose(RxUtil.<BaseRseponse<Object>>rxSchedulerHelper())
                            .subscribeWith(new CommonSubscriber<BaseRseponse<Object>>(mView) {


                                @Override
                                public void onNext(BaseRseponse<Object> baseRseponse) {
                                    // A null response triggers no view callback at all.
                                    if (baseRseponse!=null){


                                        // Status 1 is the only success value. Any other status,
                                        // e.g. 0, calls stateError and then shows the server
                                        // message if one is present.
                                        if (1==baseRseponse.getStatus()){

                                            mView.logoOffSucceed(baseRseponse);
                                        }else {
                                            mView.stateError();

                                            // TextUtils.isEmpty is true for both null and "", so
                                            // neither reaches showErrorMsg.
                                            if (!TextUtils.isEmpty(baseRseponse.getMsg())) {
                                                mView.showErrorMsg(baseRseponse.getMsg());
                                            }
                                        }

                                    }
                                }
                            }));
    }

}

/*
 * Drives the phone-change flow: requesting a verification code, checking an entered code and
 * changing the login phone, each by sending the caller's map to DataManager. These pipelines use
 * RxUtil.handleKaiYanResult, and the subscribers are typed for the whole BaseRseponse, so each
 * onNext sees the status and message as well as the body. Each result goes to the view through its
 * own callback.
 */
package com.r631124414.wde.mvp.presenter;

import android.text.TextUtils;

import com.r631124414.wde.base.RxPresenter;
import com.r631124414.wde.component.CommonSubscriber;
import com.r631124414.wde.mvp.contract.ChangePhoneVerifyControl;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.utils.RxUtil;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import javax.inject.Inject;

public class ChangePhoneVerifyPresenter extends RxPresenter<ChangePhoneVerifyControl.View>
        implements
        ChangePhoneVerifyControl.Presenter {

    private DataManager mDataManager;

    @Inject
    public ChangePhoneVerifyPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }
    @Override
    public void getCheckCode(Map<String, Object> map) {
        Flowable<BaseRseponse<Object>> checkCode = mDataManager.getCheckCode(map);
        // subscribeWith returns the subscriber itself, which is cast to Disposable to be handed to
        // addSubscribe.
        addSubscribe((Disposable) checkCode.compose(RxUtil.handleKaiYanResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseRseponse<Object>>(mView) {

                    @Override
                    public void onNext(BaseRseponse<Object> baseRseponse) {
                        mView.getCheckCodeSucceed(baseRseponse);
                    }
                }));
    }

    @Override
    public void changeLoginPhone(Map<String, Object> map) {
        Flowable<BaseRseponse<Object>> baseRseponseFlowable = mDataManager.changeLoginPhone(map);
        addSubscribe((Disposable) baseRseponseFlowable.compose(RxUtil.handleKaiYanResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseRseponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseRseponse<Object> baseRseponse) {
                        mView.changeLoginPhoneSucceed(baseRseponse);
                    }
                }));
    }

    @Override
    public void checkCode(Map<String, Object> map) {
        Flowable<BaseRseponse<Object>> baseRseponseFlowable = mDataManager.checkCode(map);
        addSubscribe((Disposable) baseRseponseFlowable.compose(RxUtil.handleKaiYanResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseRseponse<Object>>(mView){

                    @Override
                    public void onNext(BaseRseponse<Object> baseRseponse) {
                        // A null response makes no view call at all.
                        if (baseRseponse != null) {
                            // Only status 1 counts as a passed check; any other, e.g. 0, calls
                            // stateEmpty and then shows the server message if there is one.
                            if (baseRseponse.getStatus() == 1) {
                                mView.checkCodeSucceed(baseRseponse);
                            } else {
                                mView.stateEmpty();
                                // A null or empty message shows nothing, so the user sees only the
                                // stateEmpty result.
                                if (!TextUtils.isEmpty(baseRseponse.getMsg())) {
                                    mView.showErrorMsg(baseRseponse.getMsg());
                                }
                            }
                        }
                    }
                }));

    }
}

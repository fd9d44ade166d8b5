/*
 * Drives a password-reset flow: requesting a verification code, checking that code and submitting
 * the new password. Each request goes from DataManager through RxUtil.handleKaiYanResult and
 * rxSchedulerHelper to a CommonSubscriber typed on the whole BaseRseponse, so onNext still sees
 * the status and the message. The first two methods treat status 1 as success and otherwise call
 * stateError. The presenter does not itself enforce the order of the three calls.
 */
package com.r631124414.wde.mvp.presenter;

import android.text.TextUtils;

import com.r631124414.wde.base.RxPresenter;
import com.r631124414.wde.component.CommonSubscriber;
import com.r631124414.wde.mvp.contract.ForgetPwdControl;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.utils.RxUtil;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import javax.inject.Inject;

public class ForgetPwdPresenter extends RxPresenter<ForgetPwdControl.View> implements ForgetPwdControl.Presenter {

    private DataManager mDataManager;

    @Inject
    public ForgetPwdPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }


    @Override
    public void getCheckCode(Map<String, Object> map) {
        Flowable<BaseRseponse<Object>> checkCode = mDataManager.getCheckCode(map);
        addSubscribe((Disposable) checkCode
                .compose(RxUtil.<Object>handleKaiYanResult())
                .compose(RxUtil.<Object>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseRseponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseRseponse<Object> baseRseponse) {
                        // Status 1 counts as success; any other status calls stateError and shows
                        // the server message only when it is non-empty, so an empty message leaves
                        // the view with the error state alone.
                        if (baseRseponse.getStatus() == 1) {
                            mView.getCheckCodeSucceed(baseRseponse);
                        } else {
                            mView.stateError();
                            if (!TextUtils.isEmpty(baseRseponse.getMsg()))
                                mView.showErrorMsg(baseRseponse.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void checkCode(Map<String, Object> map) {
        Flowable<BaseRseponse<Object>> check = mDataManager.checkCode(map);

        addSubscribe((Disposable) check
                .compose(RxUtil.<Object>handleKaiYanResult())
                .compose(RxUtil.<Object>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseRseponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseRseponse<Object> objectBaseRseponse) {
                        // Unlike getCheckCode, a null response is handled by calling stateError
                        // alone, and an empty message falls back to a fixed generic text rather
                        // than showing nothing.
                        if (objectBaseRseponse != null) {
                            if (1 == objectBaseRseponse.getStatus()) {
                                mView.checkCodeSucceed(objectBaseRseponse);
                            } else {
                                mView.stateError();
                                if (!TextUtils.isEmpty(objectBaseRseponse.getMsg())) {
                                    mView.showErrorMsg(objectBaseRseponse.getMsg());
                                } else {
                                    mView.showErrorMsg("出错了...");
                                }
                            }
                        } else {
                            mView.stateError();
                        }
                    }
                }));
    }

    @Override
    public void changePwd(Map<String, Object> map) {
        Flowable<BaseRseponse<Object>> change = mDataManager.changePwd(map);

        addSubscribe((Disposable) change
                .compose(RxUtil.<Object>handleKaiYanResult())
                .compose(RxUtil.<Object>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseRseponse<Object>>(mView) {
                    // No status check here: every emitted response, whatever its status, goes to
                    // changePwdSucceed, and the view is left to inspect it.
                    @Override
                    public void onNext(BaseRseponse<Object> objectBaseRseponse) {
                        mView.changePwdSucceed(objectBaseRseponse);
                    }
                }));
    }
}

/*
 * Handles login, registration and verification-code requests. Each request runs from DataManager
 * through RxUtil.handleMMTCResult and rxSchedulerHelper to a CommonSubscriber bound to the view,
 * and is registered with addSubscribe. When login or registration succeeds, saveUserInfo first
 * marks the app as logged in and stores the user's profile through DataManager, and only then is
 * the view told.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.app.Constants;
import com.r631124414.wde.base.RxPresenter;
import com.r631124414.wde.component.CommonSubscriber;
import com.r631124414.wde.component.RxBus;
import com.r631124414.wde.mvp.contract.LoginContract;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.bean.UserBean;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.utils.RxUtil;

import io.reactivex.Flowable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 登录P层
 */

public class Login2RegsterPresenter extends RxPresenter<LoginContract.View>
        implements LoginContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public Login2RegsterPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void login(Map<String, Object> data) {

        Flowable<BaseRseponse<UserBean>> login = mDataManager.login(data);

        addSubscribe(login
                .compose(RxUtil.<UserBean>handleMMTCResult())
                .compose(RxUtil.<UserBean>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<UserBean>(mView) {

                    // Order matters here: the profile is saved before the view and the RxBus
                    // listeners are notified. The posted true is the only event this class sends
                    // on the bus.
                    @Override
                    public void onNext(UserBean userBean) {
                        saveUserInfo(userBean);
                        mView.loginSucceed(userBean);
                        RxBus.getDefault().post(true);
                    }
                }));

    }

    @Override
    public void getCheckCode(Map<String, Object> map) {
        Flowable<BaseRseponse<Object>> checkCode = mDataManager.getCheckCode(map);

        addSubscribe(checkCode
                .compose(RxUtil.<Object>handleMMTCResult())
                .compose(RxUtil.<Object>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<Object>(mView) {
                    // The response body is ignored; success only triggers getCodeSucceed.
                    @Override
                    public void onNext(Object o) {
                        mView.getCodeSucceed();
                    }
                }));
    }

    @Override
    public void register(Map<String, Object> data) {
        Flowable<BaseRseponse<UserBean>> register = mDataManager.register(data);

        addSubscribe(register
                .compose(RxUtil.<UserBean>handleMMTCResult())
                .compose(RxUtil.<UserBean>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<UserBean>(mView) {
                    // Registration saves the profile the same way login does, but posts nothing on
                    // RxBus.
                    @Override
                    public void onNext(UserBean userBean) {
                        saveUserInfo(userBean);
                        mView.registerSucceed(userBean);
                    }
                }));
    }

    /**
     * Sets the static Constants.IS_LOGIN flag and stores five profile fields; a null userBean
     * would throw here, before the view is notified.
     */
    private void saveUserInfo(UserBean userBean) {
        //保存用户登录状态
        Constants.IS_LOGIN = true;
        //用户信息
        mDataManager.putNickName(userBean.getNickname());
        mDataManager.putAvatarlUrl(userBean.getAvatar());
        mDataManager.putLevel(userBean.getLevel());
        mDataManager.putPhone(userBean.getTelephone());
        mDataManager.putIntro(userBean.getIntro());
    }
}

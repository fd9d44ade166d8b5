/*
 * Fetches the user's profile, saves its nickname, avatar, phone, intro and sex through
 * DataManager, and then hands the profile to the view. getUserInfo builds one request chain.
 * First, RxUtil.handleMMTCResult turns the response into a bare UserInfoBean for the subscriber.
 * Then RxUtil.rxSchedulerHelper is applied, and addSubscribe from RxPresenter registers the
 * subscription. Only onNext is overridden, so errors are handled by CommonSubscriber using the
 * view passed to it.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.base.RxPresenter;
import com.r631124414.wde.component.CommonSubscriber;
import com.r631124414.wde.mvp.contract.MeFragmentControl;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.bean.UserInfoBean;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.utils.RxUtil;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class MeFragmentPresenter extends RxPresenter<MeFragmentControl.View> implements MeFragmentControl.Presenter {
    /**
     * Set once in the constructor and used for both the request and the five field writes.
     */
    private DataManager mDataManager;

    @Inject
    public MeFragmentPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getUserInfo() {
        Flowable<BaseRseponse<UserInfoBean>> baseRseponseFlowable = mDataManager.getUserInfo();
        addSubscribe(baseRseponseFlowable.compose(RxUtil.handleMMTCResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<UserInfoBean>(mView) {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        // The fields are stored before the view is told, as the view redraws
                        // from the stored fields.
                        saveUserInfo(userInfoBean);
                        mView.getUserInfoSucceed(userInfoBean);
                    }
                }));
    }

    /**
     * Copies the five fields into DataManager with one setter call each. Nothing here checks the
     * values, so whatever the server sent is passed on as is.
     */
    private void saveUserInfo(UserInfoBean userBean) {
        mDataManager.putNickName(userBean.getNickname());
        mDataManager.putAvatarlUrl(userBean.getAvatar());
        mDataManager.putPhone(userBean.getTelephone());
        mDataManager.putIntro(userBean.getIntro());
        mDataManager.putSex(userBean.getSex());
    }
}

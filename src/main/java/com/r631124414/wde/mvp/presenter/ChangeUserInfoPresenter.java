/*
 * Fetches and edits the user's profile and uploads an avatar image, keeping DataManager's stored
 * copies of the profile fields in step with the server. A fetched profile and a successful edit
 * both go through saveUserInfo, which writes nickname, avatar, phone, intro and sex in turn; an
 * upload stores only the returned avatar URL. Each request unwraps the server body with
 * RxUtil.handleMMTCResult before its subscriber sees it.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.base.RxPresenter;
import com.r631124414.wde.component.CommonSubscriber;
import com.r631124414.wde.mvp.contract.ChangeUserInfoControl;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.bean.UserInfoBean;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.utils.RxUtil;

import io.reactivex.Flowable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ChangeUserInfoPresenter extends RxPresenter<ChangeUserInfoControl.View>
        implements
        ChangeUserInfoControl.Presenter {

    private DataManager mDataManager;

    @Inject
    public ChangeUserInfoPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void getUserInfo() {
        Flowable<BaseRseponse<UserInfoBean>> userInfo = mDataManager.getUserInfo();
        addSubscribe(userInfo.compose(RxUtil.handleMMTCResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<UserInfoBean>(mView) {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        // The fetched profile overwrites the stored fields first, as the view
                        // redraws from them.
                        saveUserInfo(userInfoBean);
                        mView.getUserInfoSucceed(userInfoBean);
                    }
                }));
    }

    @Override
    public void editUserInfo(Map<String, Object> map) {
        Flowable<BaseRseponse<Object>> baseRseponseFlowable = mDataManager.editUserInfo(map);
        addSubscribe(baseRseponseFlowable.compose(RxUtil.handleMMTCResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<Object>(mView) {
                    @Override
                    public void onNext(Object o) {
                        // The view hears of success first; the local copy is then rebuilt from the
                        // submitted map, since the reply body is not read.
                        mView.editUserInfoSucceed();
                        UserInfoBean userBean = new UserInfoBean();
                        // The map must hold non-null "avatar", "intro" and "nickname" entries and
                        // an Integer "sex"; if one is missing, onNext throws after the view has
                        // already been told of success.
                        userBean.setAvatar(map.get("avatar").toString());
                        userBean.setIntro(map.get("intro").toString());
                        userBean.setNickname(map.get("nickname").toString());
                        String sexS = "未知";
                        int sex = (Integer) map.get("sex");
                        // Turns the numeric sex code into the stored text: 0 gives "女", 1 gives
                        // "男", and -1 or any other value, e.g. 2, leaves "未知".
                        switch (sex) {
                            case  -1:
                                sexS = "未知";
                                break;
                            case 0:
                                sexS = "女";
                                break;
                            case 1:
                                sexS = "男";
                                break;
                        }
                        userBean.setSex(sexS);
                        // The phone is not edited here, so the stored one is kept.
                        userBean.setTelephone(mDataManager.getPhone());
                        saveUserInfo(userBean);
                    }
                }));
    }

    @Override
    public void updateImage(RequestBody file) {
        Flowable<BaseRseponse<String>> updateImage = mDataManager.updateImage(file);
        addSubscribe(updateImage.compose(RxUtil.handleMMTCResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onNext(String s) {
                        // The upload reply is the new avatar URL; it goes to the view and is then
                        // stored, so a later getAvatarUrl returns it without fetching the profile
                        // again.
                        mView.updateImageSucceed(s);
                        mDataManager.putAvatarlUrl(s);
                    }
                }));
    }

    @Override
    public void getImage() {
        mDataManager.getAvatarUrl();
    }

    /**
     * Overwrites five stored profile fields from the bean, each with its own DataManager call, so
     * whatever the bean holds for a field, null included, is what gets written.
     */
    private void saveUserInfo(UserInfoBean userBean) {
        mDataManager.putNickName(userBean.getNickname());
        mDataManager.putAvatarlUrl(userBean.getAvatar());
        mDataManager.putPhone(userBean.getTelephone());
        mDataManager.putIntro(userBean.getIntro());
        mDataManager.putSex(userBean.getSex());
    }
}

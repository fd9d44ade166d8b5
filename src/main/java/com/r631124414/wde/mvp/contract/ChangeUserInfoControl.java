/*
 * Pairs a view and a presenter for the user profile. The presenter loads user info, saves edits
 * given as a field map, fetches an image, and uploads one as a RequestBody. Image results reach
 * the View as URL strings, while a saved edit is reported with no data.
 */
package com.r631124414.wde.mvp.contract;

import com.r631124414.wde.base.BasePresenter;
import com.r631124414.wde.base.BaseView;
import com.r631124414.wde.mvp.model.bean.UserInfoBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface ChangeUserInfoControl {

    interface View extends BaseView {
        void getUserInfoSucceed(UserInfoBean userInfoBean);

        void editUserInfoSucceed();

        void getImageSucceed(String url);

        void updateImageSucceed(String url);
    }

    interface Presenter extends BasePresenter<View> {

        void getUserInfo();

        void editUserInfo(Map<String, Object> map);

        void getImage();

        void updateImage(RequestBody file);

    }
}

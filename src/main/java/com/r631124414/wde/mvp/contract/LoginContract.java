/*
 * Pairs a view and a presenter for login, registration and check-code requests. Each call takes a
 * field map. Login and register return a UserBean, while the code request signals success with no
 * data.
 */
package com.r631124414.wde.mvp.contract;

import com.r631124414.wde.base.BasePresenter;
import com.r631124414.wde.base.BaseView;
import com.r631124414.wde.mvp.model.bean.UserBean;

import java.util.Map;

import retrofit2.http.FieldMap;

public interface LoginContract {

    interface View extends BaseView {

        void registerSucceed(UserBean data);

        void loginSucceed(UserBean data);

        void getCodeSucceed();


    }


    interface Presenter extends BasePresenter<View> {

        void login(@FieldMap Map<String, Object> map);

        void register(@FieldMap Map<String, Object> map);

        void getCheckCode(@FieldMap Map<String, Object> map);
    }

}

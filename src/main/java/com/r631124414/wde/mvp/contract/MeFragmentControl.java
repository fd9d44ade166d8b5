/*
 * Pairs a view and a presenter for the profile screen. The presenter loads user info with no
 * arguments and passes the UserInfoBean to the View.
 */
package com.r631124414.wde.mvp.contract;

import com.r631124414.wde.base.BasePresenter;
import com.r631124414.wde.base.BaseView;
import com.r631124414.wde.mvp.model.bean.UserInfoBean;

public interface MeFragmentControl {

    interface View extends BaseView {

        void getUserInfoSucceed(UserInfoBean data);
    }

    interface Presenter extends BasePresenter<View> {

        void getUserInfo();
    }
}

/*
 * Pairs a view and a presenter for changing the login phone. The presenter makes three requests:
 * getting a check code, checking it, and changing the phone. Each request takes its fields as a
 * map and hands the whole BaseRseponse to its own View callback.
 */
package com.r631124414.wde.mvp.contract;

import com.r631124414.wde.base.BasePresenter;
import com.r631124414.wde.base.BaseView;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;

import java.util.Map;

public interface ChangePhoneVerifyControl {

    interface View extends BaseView {
        void getCheckCodeSucceed(BaseRseponse<Object> baseRseponse);

        void checkCodeSucceed(BaseRseponse<Object> baseRseponse);

        void changeLoginPhoneSucceed(BaseRseponse<Object> baseRseponse);
    }

    interface Presenter extends BasePresenter<View> {
        void getCheckCode(Map<String, Object> map);

        void checkCode(Map<String, Object> map);

        void changeLoginPhone(Map<String, Object> map);
    }
}

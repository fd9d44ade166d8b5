/*
 * Pairs a view and a presenter for settings. An argument-free logoff request reports the whole
 * BaseRseponse back to the View.
 */
package com.r631124414.wde.mvp.contract;

import com.r631124414.wde.base.BasePresenter;
import com.r631124414.wde.base.BaseView;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;

public interface SettingActivityControl {

    interface View extends BaseView {
        void logoOffSucceed(BaseRseponse<Object> baseRseponse);
    }

    interface Presenter extends BasePresenter<View> {
        void logoOff();
    }
}

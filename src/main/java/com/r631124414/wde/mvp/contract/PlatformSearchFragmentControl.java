/*
 * Pairs a view and a presenter for loading hot search keys with no arguments. The HotKeyBean list
 * goes to one View callback.
 */
package com.r631124414.wde.mvp.contract;

import com.r631124414.wde.base.BasePresenter;
import com.r631124414.wde.base.BaseView;
import com.r631124414.wde.mvp.model.bean.HotKeyBean;

import java.util.List;

public interface PlatformSearchFragmentControl {

    interface View extends BaseView {

        void getHotKeySucceed(List<HotKeyBean> data);
    }

    interface Presenter extends BasePresenter<View> {
        void getHotKey();
    }
}

/*
 * Pairs a view and a presenter for loading nearby titles with no arguments. The list of
 * NearTitleBean goes to a single View callback.
 */
package com.r631124414.wde.mvp.contract;

import com.r631124414.wde.base.BasePresenter;
import com.r631124414.wde.base.BaseView;
import com.r631124414.wde.mvp.model.bean.NearTitleBean;

import java.util.List;

public interface NearControl {

    interface View extends BaseView {
        void getTitleSucceed(List<NearTitleBean> data);
    }

    interface Presenter extends BasePresenter<View> {
        void getNearTitle();
    }
}

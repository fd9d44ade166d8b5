package com.r631124414.wde.mvp.contract;

import com.r631124414.wde.base.BasePresenter;
import com.r631124414.wde.base.BaseView;
import com.r631124414.wde.mvp.model.bean.SpecialListBean;

import java.util.List;

/**
 * Contract for a paged list of specials. isMore picks the append callback or the replace
 * callback.
 */
public interface SpecialListControl {

    interface View extends BaseView {

        void getSpecialListSucceed(List<SpecialListBean> data);

        void getSpecialListMoreSucceed(List<SpecialListBean> data);
    }

    interface Presenter extends BasePresenter<View> {

        void getSpecialList(boolean isMore);
    }
}

/*
 * Pairs a view and a presenter for a paged list of nearby entries. A field map holds the query,
 * and results come back as NearItenBean lists through one of two View callbacks.
 */
package com.r631124414.wde.mvp.contract;

import com.r631124414.wde.base.BasePresenter;
import com.r631124414.wde.base.BaseView;
import com.r631124414.wde.mvp.model.bean.NearItenBean;

import java.util.List;
import java.util.Map;

public interface NearItemControl {

    interface View extends BaseView {
        void getItemSucceed(List<NearItenBean> data);

        void getItemMoreSucceed(List<NearItenBean> data);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * isMore picks getItemSucceed to replace or getItemMoreSucceed to append.
         */
        void getNearItem(Map<String, Object> map, boolean isMore);
    }
}

/*
 * Pairs a view and a presenter for search results with two kinds of paged search, items and
 * merchants. Both take a field map and report through separate first-page and more callbacks.
 */
package com.r631124414.wde.mvp.contract;

import com.r631124414.wde.base.BasePresenter;
import com.r631124414.wde.base.BaseView;
import com.r631124414.wde.mvp.model.bean.NearBean;
import com.r631124414.wde.mvp.model.bean.NearItenBean;

import java.util.List;
import java.util.Map;

public interface PlatformSearchDetailControl {

    interface View extends BaseView {

        /**
         * Item searches deliver NearBean lists, while merchant searches deliver NearItenBean
         * lists.
         */
        void getSerachItemSucceed(List<NearBean> datas);

        void getSerachMerchantSucceed(List<NearItenBean> datas);

        void getSerachItemMoreSucceed(List<NearBean> datas);

        void getSerachMerchantMoreSucceed(List<NearItenBean> datas);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * isMore picks getSerachItemSucceed or getSerachItemMoreSucceed.
         */
        void getSerachItem(Map<String, Object> map, boolean isMore);

        /**
         * isMore picks getSerachMerchantSucceed or getSerachMerchantMoreSucceed.
         */
        void getSerachMerchant(Map<String, Object> map, boolean isMore);
    }
}

/*
 * Pairs a view and a presenter for an order overview fragment. It loads an unpaged order list from
 * a map and a paged nearby list. It also removes an order by id and fetches pay info for a bill.
 * Each result goes to its own View callback.
 */
package com.r631124414.wde.mvp.contract;

import com.r631124414.wde.base.BasePresenter;
import com.r631124414.wde.base.BaseView;
import com.r631124414.wde.mvp.model.bean.NearBean;
import com.r631124414.wde.mvp.model.bean.OrderBean;
import com.r631124414.wde.mvp.model.bean.WxPayBean;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;

import java.util.List;
import java.util.Map;

public interface OrderFragmentControl {

    interface View extends BaseView {

        void getOrderListSucceed(List<OrderBean> data);

        void getNearSucceed(List<NearBean> data);

        void getMoreNearSucceed(List<NearBean> data);

        void rmOrderSucceed(BaseRseponse<Object> response);

        void getWxPayInfoOfOrderSucceed(WxPayBean data);
    }

    interface Presenter extends BasePresenter<View> {

        void getOrderListe(Map<String, Object> map);

        /**
         * isMore picks getNearSucceed to replace or getMoreNearSucceed to append.
         */
        void getNearData(Map<String, Object> map, boolean isMore);

        void rmOrder(String orderId);

        /**
         * This call takes a bill id, while rmOrder takes an order id.
         */
        void getWxPayInfoOfOrder(String billId);
    }
}

/*
 * Pairs a view and a presenter for a paged order list. The presenter loads pages from a field map,
 * removes an order by id, and fetches pay info by bill id. Each reports to its own View callback.
 */
package com.r631124414.wde.mvp.contract;

import com.r631124414.wde.base.BasePresenter;
import com.r631124414.wde.base.BaseView;
import com.r631124414.wde.mvp.model.bean.OrderBean;
import com.r631124414.wde.mvp.model.bean.WxPayBean;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;

import java.util.List;
import java.util.Map;

public interface OrderItemFragmentControl {

    interface View extends BaseView {

        void getOrderListSucceed(List<OrderBean> data);

        void getOrderListMoreSucceed(List<OrderBean> data);

        void rmOrderSucceed(BaseRseponse<Object> response);

        void getWxPayInfoOfOrderSucceed(WxPayBean data);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * isMore picks the replace callback or the append callback.
         */
        void getOrderListe(Map<String, Object> map, boolean isMore);

        void rmOrder(String orderId);

        /**
         * This call is keyed by a bill id, while rmOrder takes an order id.
         */
        void getWxPayInfoOfOrder(String billId);
    }
}

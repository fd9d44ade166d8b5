/*
 * Pairs a view and a presenter for searching orders. The presenter loads pages from a field map
 * with isMore and removes an order by id. Removal returns the whole BaseRseponse.
 */
package com.r631124414.wde.mvp.contract;

import com.r631124414.wde.base.BasePresenter;
import com.r631124414.wde.base.BaseView;
import com.r631124414.wde.mvp.model.bean.OrderBean;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;

import java.util.List;
import java.util.Map;

public interface SearchDetailControl {

    interface View extends BaseView {

        void getOrderListSucceed(List<OrderBean> data);

        void getOrderListMoreSucceed(List<OrderBean> data);

        void rmOrderSucceed(BaseRseponse<Object> response);
    }

    interface Presenter extends BasePresenter<View> {

        void getOrderListe(Map<String, Object> map, boolean isMore);

        void rmOrder(String orderId);
    }
}

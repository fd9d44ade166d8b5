/*
 * Pairs a view and a presenter for a single order. The presenter loads details and cancels from
 * field maps. It also takes a bare id for rmOrder and for fetching pay info. Responses reach the
 * View either as beans or as the whole BaseRseponse.
 */
package com.r631124414.wde.mvp.contract;

import com.r631124414.wde.base.BasePresenter;
import com.r631124414.wde.base.BaseView;
import com.r631124414.wde.mvp.model.bean.OrderDetailBean;
import com.r631124414.wde.mvp.model.bean.WxPayBean;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;

import java.util.Map;

public interface OrderDetailControl {

    interface View extends BaseView {
        void getOrderDetailSucceed(OrderDetailBean data);

        void cancelOrderSucceed(BaseRseponse<Object> res);

        void reOrderSucceed(BaseRseponse<Object> res);

        void getWxPayInfoOfOrderSucceed(WxPayBean data);
    }

    interface Presenter extends BasePresenter<View> {
        void getOrderDetail(Map<String, Object> map);

        void cancelOrder(Map<String, Object> map);

        void rmOrder(String id);

        /**
         * Like rmOrder, this call takes a single id string instead of a field map.
         */
        void getWxPayInfoOfOrder(String id);
    }
}

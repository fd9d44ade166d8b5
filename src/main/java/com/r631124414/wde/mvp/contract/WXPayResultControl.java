/*
 * Pairs a view and a presenter for a payment result screen. Given a bill id, the presenter fetches
 * the pay result or the order's pay info. Each goes to its own View callback.
 */
package com.r631124414.wde.mvp.contract;

import com.r631124414.wde.base.BasePresenter;
import com.r631124414.wde.base.BaseView;
import com.r631124414.wde.mvp.model.bean.WxPayBean;
import com.r631124414.wde.mvp.model.bean.WxPayResult;

public interface WXPayResultControl {

    interface View extends BaseView {

        void getWxPayRexultSucceed(WxPayResult wxPayResult);

        void getWxPayInfoOfOrderSucceed(WxPayBean wxPayBean);

    }

    interface Presenter extends BasePresenter<View> {
        void getWxPayRexult(String billId);

        void getWxPayInfoOfOrder(String billId);
    }
}

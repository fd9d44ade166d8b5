/*
 * Pairs a view and a presenter for order confirmation. The presenter loads buy info and requests
 * data for a WxPayBean, each built from a map of request fields. The decoded bean goes to the
 * matching View callback.
 */
package com.r631124414.wde.mvp.contract;

import com.r631124414.wde.base.BasePresenter;
import com.r631124414.wde.base.BaseView;
import com.r631124414.wde.mvp.model.bean.ConfirmedBean;
import com.r631124414.wde.mvp.model.bean.WxPayBean;

import java.util.Map;

public interface ConfirmedOrderControl {

    interface View extends BaseView {

        void getItemBuyInfoSucceed(ConfirmedBean confirmedBean);

        void getWxPaySucceed(WxPayBean wxPayBean);
    }

    interface Presenter extends BasePresenter<View> {
        void getItemBuyInfo(Map<String,Object> map);

        void getWxPay(Map<String,Object> map);
    }
}

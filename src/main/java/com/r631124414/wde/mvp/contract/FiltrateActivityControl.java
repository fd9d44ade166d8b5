/*
 * Pairs a view and a presenter for a filter screen. Two calls with no arguments load the filter
 * choices as single beans. A third, map-driven call loads the matching goods.
 */
package com.r631124414.wde.mvp.contract;

import com.r631124414.wde.base.BasePresenter;
import com.r631124414.wde.base.BaseView;
import com.r631124414.wde.mvp.model.bean.FilterResultBean;
import com.r631124414.wde.mvp.model.bean.FiltrateAddBean;
import com.r631124414.wde.mvp.model.bean.FiltrateObjectBean;

import java.util.List;
import java.util.Map;

public interface FiltrateActivityControl {

    interface View extends BaseView {
        void getObjectListSucceed(FiltrateObjectBean filtrateObjectBean);

        void getAddListSucceed(FiltrateAddBean filtrateAddBean);

        void getGoodsListSucceed(List<FilterResultBean> datas);

        void getGoodsListMoreSucceed(List<FilterResultBean> datas);
    }

    interface Presenter extends BasePresenter<View> {
        void getObjectList();

        void getAddList();

        /**
         * Only this call takes filter fields and isMore. Its FilterResultBean lists come back
         * through one of the two goods-list callbacks.
         */
        void goodsList(Map<String, Object> map, boolean isMore);
    }
}

/*
 * Pairs a view and a presenter for a paged list of collected items, from which the user can remove
 * an entry by collect id. Loaded pages arrive as CollectBean lists through the View.
 */
package com.r631124414.wde.mvp.contract;

import com.r631124414.wde.base.BasePresenter;
import com.r631124414.wde.base.BaseView;
import com.r631124414.wde.mvp.model.bean.CollectBean;

import java.util.List;

public interface CollectActivityControl {

    interface View extends BaseView {

        void getCollectItemSucceed(List<CollectBean> datas);

        void getCollectItemMoreSucceed(List<CollectBean> datas);

        /**
         * Unlike the two list callbacks, removal reports only a message string.
         */
        void unCollectSucceed(String msg);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * With isMore false, getCollectItemSucceed fires; otherwise getCollectItemMoreSucceed
         * appends.
         */
        void getCollectItem(int page, boolean isMore);

        void unCollect(String collectId);
    }
}

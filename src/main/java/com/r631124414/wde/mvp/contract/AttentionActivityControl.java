/*
 * Pairs a view and a presenter for a list of followed entries. The presenter loads the list page
 * by page and unfollows one entry by shop id. Each result comes back through a matching View
 * callback.
 */
package com.r631124414.wde.mvp.contract;

import com.r631124414.wde.base.BasePresenter;
import com.r631124414.wde.base.BaseView;
import com.r631124414.wde.mvp.model.bean.AttentionBean;

import java.util.List;

public interface AttentionActivityControl {

    interface View extends BaseView {

        void getMyFollowsSucceed(List<AttentionBean> datas);

        void getMyFollowsMoreSucceed(List<AttentionBean> datas);

        void unFollowsItemSucceed(Object o);
    }

    /**
     * isMore picks which View callback gets the loaded page.
     */
    interface Presenter extends BasePresenter<View> {

        void getMyFallows(int page, boolean isMore);

        void unFollowsItem(String shopId);
    }
}

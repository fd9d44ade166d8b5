/*
 * Pairs a view and a presenter for a paged review list. Each call gives a page number and isMore,
 * and ReviewBean lists come back through the View.
 */
package com.r631124414.wde.mvp.contract;

import com.r631124414.wde.base.BasePresenter;
import com.r631124414.wde.base.BaseView;
import com.r631124414.wde.mvp.model.bean.ReviewBean;

import java.util.List;

public interface ReviewActivityControl {

    interface View extends BaseView {

        void getReviewSucceed(List<ReviewBean> data);

        void getReviewMoreSucceed(List<ReviewBean> data);
    }

    interface Presenter extends BasePresenter<View> {

        void getReview(int page, boolean isMore);
    }
}

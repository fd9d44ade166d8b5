/*
 * Pairs a view and a presenter for sending feedback. The fields go in a map, and the View gets
 * back a message string.
 */
package com.r631124414.wde.mvp.contract;

import com.r631124414.wde.base.BasePresenter;
import com.r631124414.wde.base.BaseView;

import java.util.Map;

public interface FeedBackControl {

    interface View extends BaseView {
        void putFeedBackSucceed(String message);
    }

    interface Presenter extends BasePresenter<View> {
        void putFeedBack(Map<String, Object> map);
    }
}

/*
 * Empty view and presenter pair that adds nothing beyond BaseView and BasePresenter.
 */
package com.r631124414.wde.mvp.contract;

import com.r631124414.wde.base.BasePresenter;
import com.r631124414.wde.base.BaseView;

public interface SerachControl {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}

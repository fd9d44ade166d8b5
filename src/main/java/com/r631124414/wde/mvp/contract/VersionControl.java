/*
 * Pairs a view and a presenter for version checks. The presenter fetches version info given the
 * local version name. It also stores and reads a first-open flag directly.
 */
package com.r631124414.wde.mvp.contract;

import com.r631124414.wde.base.BasePresenter;
import com.r631124414.wde.base.BaseView;
import com.r631124414.wde.mvp.model.bean.VersionBean;

public interface VersionControl {

    interface View extends BaseView {

        void fetchVersionInfo(VersionBean versionBean);
    }

    interface Presenter extends BasePresenter<View> {

        void fetchVersionInfo(String versionNameLocal);

        void putFirstOpen(boolean isFirst);

        boolean getFirstOpen();
    }
}

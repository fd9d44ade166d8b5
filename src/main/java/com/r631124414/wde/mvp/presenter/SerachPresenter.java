/*
 * Passes search-history calls straight to DataManager. serach hands the query string to
 * insertContent, queryAll returns the RealmResults of SeachSatateBean from queryContentAll, and
 * deleAll calls deleteSearchAll. No Rx subscription is made here.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.base.RxPresenter;
import com.r631124414.wde.mvp.contract.SerachControl;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.bean.SeachSatateBean;

import io.realm.RealmResults;

import javax.inject.Inject;

public class SerachPresenter extends RxPresenter<SerachControl.View> implements SerachControl.Presenter {

    private DataManager mDataManager;

    @Inject
    public SerachPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    public void serach(String source) {
        mDataManager.insertContent(source);
    }

    public RealmResults<SeachSatateBean> queryAll() {
        return mDataManager.queryContentAll();
    }

    public void deleAll() {
        mDataManager.deleteSearchAll();
    }
}

/*
 * Pairs a view and a presenter for a stored history of searched locations, kept through Realm. The
 * presenter inserts an entry, deletes one or all, and returns every entry directly. The View
 * declares no callbacks.
 */
package com.r631124414.wde.mvp.contract;

import com.r631124414.wde.base.BasePresenter;
import com.r631124414.wde.base.BaseView;
import com.r631124414.wde.mvp.model.bean.SeachLocationBean;

import io.realm.RealmResults;

public interface PlatformSerachControl {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

        void insertLocation(String location);

        RealmResults<SeachLocationBean> queryLocationAll();

        void deleteLocation(String location);

        void deleteLocationAll();
    }
}

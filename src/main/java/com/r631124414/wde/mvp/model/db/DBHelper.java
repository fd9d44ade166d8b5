/*
 * Declares the local history store. General search keywords and locations each get insert,
 * existence check, list, single delete and clear. Order and merchant keywords get only insert,
 * list and clear. List methods return Realm results, so callers work with Realm types directly.
 */
package com.r631124414.wde.mvp.model.db;

import com.r631124414.wde.mvp.model.bean.MerchantSeachBean;
import com.r631124414.wde.mvp.model.bean.OrderSeachBean;
import com.r631124414.wde.mvp.model.bean.SeachLocationBean;
import com.r631124414.wde.mvp.model.bean.SeachSatateBean;

import io.realm.RealmResults;

public interface DBHelper {
    /**
     * 插入一条数据
     */
    void insertContent(String content);

    /**
     * 查询该数据是否存在
     */
    boolean queryContent(String content);

    /**
     * 查询所有
     */
    RealmResults<SeachSatateBean> queryContentAll();

    /**
     * 删除某个数据
     */
    void deleteSearch(String content);

    /**
     * 删除所有
     */
    void deleteSearchAll();

    //-----------------------location-----------------------

    /**
     * 插入一条数据
     */
    void insertLocation(String location);

    /**
     * 查询该数据是否存在
     */
    boolean queryLocation(String location);

    /**
     * 查询所有
     */
    RealmResults<SeachLocationBean> queryLocationAll();

    /**
     * 删除某个location
     */
    void deleteLocation(String location);

    /**
     * 删除所有
     */
    void deleteLocationAll();

    /**
     * 插入一次order
     */
    void insertOrder(String key);

    /**
     * 查询所有的order
     */
    RealmResults<OrderSeachBean> queryOrderAll();

    /**
     * 删除所有的order
     */
    void deleteOrderAll();

    /**
     * 插入一次merchant
     */
    void insertMerchant(String key);

    /**
     * Lists every stored merchant keyword as Realm results.
     */
    RealmResults<MerchantSeachBean> queryMerchantAll();

    /**
     * Removes every stored merchant keyword.
     */
    void deleteMerchantAll();

}

/*
 * Wraps one Realm instance and implements DBHelper's history operations over four entity types.
 * Every write follows one pattern: build or look up the object, begin a transaction, write or
 * delete, then commit. Inserts use copyToRealmOrUpdate on each entity's string primary key, so a
 * repeated value leaves one row. Query methods return live RealmResults tied to mRealm.
 */
package com.r631124414.wde.mvp.model.db;

import com.r631124414.wde.mvp.model.bean.MerchantSeachBean;
import com.r631124414.wde.mvp.model.bean.OrderSeachBean;
import com.r631124414.wde.mvp.model.bean.SeachLocationBean;
import com.r631124414.wde.mvp.model.bean.SeachSatateBean;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import javax.inject.Inject;

/**
 * 对Realm数据库的相关业务封装
 */
public class RealmHelper implements DBHelper {
    /**
     * Fixed file name, so every helper built with this configuration opens the same database file.
     */
    private static final String DB_NAME = "mrb.realm";

    /**
     * Opened once in the constructor and shared by every method; Realm instances are
     * thread-confined, so calls must come from the constructing thread.
     */
    private Realm mRealm;

    @Inject
    public RealmHelper() {
        // If the stored schema no longer matches the entity classes, Realm deletes the file and
        // starts empty instead of failing, dropping all saved history.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name(DB_NAME)
                .build();
        mRealm = Realm.getInstance(config);
    }

    /**
     * 插入一条数据
     */
    @Override
    public void insertContent(String content) {
        SeachSatateBean data = new SeachSatateBean();
        data.setContent(content);
        //插入一条数据数据
        mRealm.beginTransaction();
        // Writes must sit between begin and commit or Realm throws; with content as primary key,
        // an existing row is overwritten.
        mRealm.copyToRealmOrUpdate(data);
        mRealm.commitTransaction();
    }

    /**
     * 查询该数据是否存在
     */
    @Override
    public boolean queryContent(String content) {
        // Scans every row and compares in Java rather than filtering in the query; it returns
        // false when the table is empty or nothing matches.
        RealmResults<SeachSatateBean> data = mRealm.where(SeachSatateBean.class).findAll();
        for (SeachSatateBean s:data
             ) {
            if (s.getContent().equals(content)){
                return true;
            }
        }
        return false;
    }

    /**
     * 查询所有
     */
    @Override
    public RealmResults<SeachSatateBean> queryContentAll() {
        return mRealm.where(SeachSatateBean.class).findAll();
    }

    /**
     * 删除一条数据
     */
    @Override
    public void deleteSearch(String content) {

        // findFirst returns null when no row matches; the transaction is still opened and
        // committed when nothing is deleted.
        SeachSatateBean data = mRealm.where(SeachSatateBean.class).equalTo("content", content).findFirst();

        mRealm.beginTransaction();
        if (data != null){
            data.deleteFromRealm();
        }

        mRealm.commitTransaction();
    }

    @Override
    public void deleteSearchAll() {

        // Loads every search row, then deletes them all inside one transaction so the clear is a
        // single write.
        RealmQuery<SeachSatateBean> realmQuery = mRealm.where(SeachSatateBean.class);
        RealmResults<SeachSatateBean> data = realmQuery.findAll();

        mRealm.beginTransaction();
        if (data != null){
            data.deleteAllFromRealm();
        }

        mRealm.commitTransaction();
    }



    //=================location==========================================

    /**
     * 插入一条数据
     */
    @Override
    public void insertLocation(String location) {
        // Same insert pattern as insertContent, keyed on location, so saving the same location
        // twice keeps one row.
        SeachLocationBean data = new SeachLocationBean();
        data.setLocation(location);
        //插入一条数据数据
        mRealm.beginTransaction();
        mRealm.copyToRealmOrUpdate(data);
        mRealm.commitTransaction();
    }

    /**
     * 查询该数据是否存在
     */
    @Override
    public boolean queryLocation(String location) {
        // Linear scan over all stored locations, returning true on the first equal match.
        RealmResults<SeachLocationBean> data = mRealm.where(SeachLocationBean.class).findAll();
        for (SeachLocationBean s:data
                ) {
            if (s.getLocation().equals(location)){
                return true;
            }
        }
        return false;
    }

    /**
     * 查询所有
     */
    @Override
    public RealmResults<SeachLocationBean> queryLocationAll() {
        return mRealm.where(SeachLocationBean.class).findAll();
    }

    /**
     * 删除一条数据
     */
    @Override
    public void deleteLocation(String location) {

        // Matches on the location field by name, so this string must stay in step with the field
        // in SeachLocationBean.
        SeachLocationBean data = mRealm.where(SeachLocationBean.class).equalTo("location", location).findFirst();

        mRealm.beginTransaction();
        if (data != null){
            data.deleteFromRealm();
        }

        mRealm.commitTransaction();
    }

    @Override
    public void deleteLocationAll() {

        RealmQuery<SeachLocationBean> realmQuery = mRealm.where(SeachLocationBean.class);
        RealmResults<SeachLocationBean> data = realmQuery.findAll();

        mRealm.beginTransaction();
        if (data != null){
            data.deleteAllFromRealm();
        }

        mRealm.commitTransaction();
    }

    //=================order==========================================

    @Override
    public void insertOrder(String key) {
        OrderSeachBean data = new OrderSeachBean();
        data.setContent(key);
        //插入一条数据数据
        mRealm.beginTransaction();
        // Repeated order keywords overwrite the same row, so the list holds each keyword once.
        mRealm.copyToRealmOrUpdate(data);
        mRealm.commitTransaction();
    }

    /**
     * 查询所有的order
     */
    @Override
    public RealmResults<OrderSeachBean> queryOrderAll() {
        // Returns live results that reflect later inserts and deletes on this Realm without a new
        // query.
        return mRealm.where(OrderSeachBean.class).findAll();
    }

    /**
     * 删除所有的order
     */
    @Override
    public void deleteOrderAll(){
        // Clears all order keywords in one transaction; on an empty table it commits an empty
        // write.
        RealmQuery<OrderSeachBean> realmQuery = mRealm.where(OrderSeachBean.class);
        RealmResults<OrderSeachBean> data = realmQuery.findAll();

        mRealm.beginTransaction();
        if (data != null){
            data.deleteAllFromRealm();
        }

        mRealm.commitTransaction();
    }



    @Override
    public void insertMerchant(String key) {

        MerchantSeachBean data = new MerchantSeachBean();
        data.setContent(key);
        mRealm.beginTransaction();
        // Merchant keywords take the same copy-or-update path, giving one row per keyword.
        mRealm.copyToRealmOrUpdate(data);
        mRealm.commitTransaction();
    }

    @Override
    public RealmResults<MerchantSeachBean> queryMerchantAll() {
        return mRealm.where(MerchantSeachBean.class).findAll();
    }

    @Override
    public void deleteMerchantAll() {
        // Removes every merchant keyword in one transaction, mirroring deleteOrderAll.
        RealmQuery<MerchantSeachBean> realmQuery = mRealm.where(MerchantSeachBean.class);
        RealmResults<MerchantSeachBean> data = realmQuery.findAll();

        mRealm.beginTransaction();
        if (data != null){
            data.deleteAllFromRealm();
        }

        mRealm.commitTransaction();
    }
}

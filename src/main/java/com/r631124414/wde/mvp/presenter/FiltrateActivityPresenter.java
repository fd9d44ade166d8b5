/*
 * Loads the data behind a filter screen and the filtered goods list. All three requests follow the
 * same path: get a Flowable from DataManager, unwrap it with RxUtil.handleMMTCResult, apply
 * rxSchedulerHelper, subscribe with a CommonSubscriber bound to the view, and pass the
 * subscription to addSubscribe. The presenter keeps no state of its own between calls beyond the
 * DataManager and the view.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.base.RxPresenter;
import com.r631124414.wde.component.CommonSubscriber;
import com.r631124414.wde.mvp.contract.FiltrateActivityControl;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.bean.FilterResultBean;
import com.r631124414.wde.mvp.model.bean.FiltrateAddBean;
import com.r631124414.wde.mvp.model.bean.FiltrateObjectBean;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.utils.RxUtil;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FiltrateActivityPresenter extends RxPresenter<FiltrateActivityControl.View> implements FiltrateActivityControl.Presenter  {

    private DataManager mDataManager;

    @Inject
    public FiltrateActivityPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    /**
     * Takes no arguments; the whole FiltrateObjectBean from the response goes straight to
     * getObjectListSucceed.
     */
    @Override
    public void getObjectList() {
        Flowable<BaseRseponse<FiltrateObjectBean>> objectList = mDataManager.getObjectList();
        addSubscribe(objectList
                .compose(RxUtil.<FiltrateObjectBean>handleMMTCResult())
                .compose(RxUtil.<FiltrateObjectBean>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<FiltrateObjectBean>(mView){
                    @Override
                    public void onNext(FiltrateObjectBean objectBeen) {
                        mView.getObjectListSucceed(objectBeen);
                    }
                }));
    }

    /**
     * Same shape as getObjectList, but for the FiltrateAddBean data, which is delivered through
     * getAddListSucceed.
     */
    @Override
    public void getAddList() {
        Flowable<BaseRseponse<FiltrateAddBean>> addList = mDataManager.getAddList();

        addSubscribe(addList
                .compose(RxUtil.<FiltrateAddBean>handleMMTCResult())
                .compose(RxUtil.<FiltrateAddBean>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<FiltrateAddBean>(mView){
                    @Override
                    public void onNext(FiltrateAddBean addBean) {
                        mView.getAddListSucceed(addBean);
                    }
                }));
    }

    /**
     * The map is passed unchanged to DataManager.goodsList as the query; isMore only decides which
     * view callback receives the result.
     */
    @Override
    public void goodsList(Map<String, Object> map, boolean isMore) {
        Flowable<BaseRseponse<List<FilterResultBean>>> goodsList = mDataManager.goodsList(map);

        addSubscribe(goodsList
                .compose(RxUtil.<List<FilterResultBean>>handleMMTCResult())
                .compose(RxUtil.<List<FilterResultBean>>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<List<FilterResultBean>>(mView){
                    @Override
                    public void onNext(List<FilterResultBean> resultBeens) {
                        // isMore is captured by the anonymous subscriber, so it must stay
                        // effectively final; for example, a call with isMore true sends the list
                        // to getGoodsListMoreSucceed and never to getGoodsListSucceed.
                        if(isMore){
                            mView.getGoodsListMoreSucceed(resultBeens);
                        }else{
                            mView.getGoodsListSucceed(resultBeens);
                        }
                    }
                }));
    }
}

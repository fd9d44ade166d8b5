/*
 * Loads the special list from DataManager and hands it to the view. The isMore flag picks either a
 * first-load callback or a load-more callback. The handleMMTCResult and rxSchedulerHelper
 * transformers change the Flowable of BaseRseponse into the bare List<SpecialListBean> that the
 * subscriber receives. The subscription is registered with addSubscribe.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.base.RxPresenter;
import com.r631124414.wde.component.CommonSubscriber;
import com.r631124414.wde.mvp.contract.SpecialListControl;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.bean.SpecialListBean;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.utils.RxUtil;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class SpecialListPresenter extends RxPresenter<SpecialListControl.View> implements SpecialListControl.Presenter{

    private DataManager mDataManager;


    @Inject
    public SpecialListPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }


    @Override
    public void getSpecialList(final boolean isMore) {
        // The request takes no paging argument, so isMore has no effect on what is fetched, only
        // on where the result goes.
        Flowable<BaseRseponse<List<SpecialListBean>>> specialList = mDataManager.getSpecialList();

        addSubscribe(specialList.compose(RxUtil.<List<SpecialListBean>>handleMMTCResult())
                   .compose(RxUtil.<List<SpecialListBean>>rxSchedulerHelper())
                   .subscribeWith(new CommonSubscriber<List<SpecialListBean>>(mView){
                       @Override
                       public void onNext(List<SpecialListBean> specialListBeans) {
                          // isMore is final so the anonymous subscriber can read it after the request
                          // finishes.
                          if (isMore){
                              // true sends the list to getSpecialListMoreSucceed and false sends
                              // it to getSpecialListSucceed. Both callbacks get the same list
                              // object as emitted.
                              mView.getSpecialListMoreSucceed(specialListBeans);
                          }else {
                              mView.getSpecialListSucceed(specialListBeans);
                          }
                       }



                   }));
    }
}

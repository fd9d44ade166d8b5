/*
 * Backs a review form with four independent requests: technicians by id, order labels, saving the
 * form map, and uploading files as a multipart body. The two read calls pass through
 * RxUtil.handleMMTCResult, so their subscribers receive the bare payload and forward it straight
 * to the view. The save and upload calls use RxUtil.handleKaiYanResult and keep the whole
 * BaseRseponse, so their onNext checks the status itself and picks a success or error callback.
 * Every chain is registered via addSubscribe, and the presenter keeps no state besides
 * DataManager.
 */
package com.r631124414.wde.mvp.presenter;

import com.r631124414.wde.base.RxPresenter;
import com.r631124414.wde.component.CommonSubscriber;
import com.r631124414.wde.mvp.contract.MyReviewControl;
import com.r631124414.wde.mvp.model.DataManager;
import com.r631124414.wde.mvp.model.bean.Orderlabel;
import com.r631124414.wde.mvp.model.bean.TechnicianBean;
import com.r631124414.wde.mvp.model.bean.UpdateImagesBean;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;
import com.r631124414.wde.utils.RxUtil;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class MyReviewPresenter extends RxPresenter<MyReviewControl.View> implements MyReviewControl.Presenter {
    private DataManager mDataManager;

    @Inject
    public MyReviewPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    /**
     * The id is passed to DataManager unchanged, and the view receives the list as returned.
     */
    @Override
    public void getTechnician(String id) {
        Flowable<BaseRseponse<List<TechnicianBean>>> technician = mDataManager.getTechnician(id);
        addSubscribe(technician.compose(RxUtil.handleMMTCResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<List<TechnicianBean>>(mView) {
                    @Override
                    public void onNext(List<TechnicianBean> technicianBeans) {
                        mView.getTechnicianSucceed(technicianBeans);
                    }
                }));
    }

    @Override
    public void getLabels() {
        Flowable<BaseRseponse<List<Orderlabel>>> labels = mDataManager.getLabels();
        addSubscribe(labels.compose(RxUtil.handleMMTCResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<List<Orderlabel>>(mView) {
                    @Override
                    public void onNext(List<Orderlabel> orderlabels) {
                        mView.getLabelsSucceed(orderlabels);
                    }
                }));
    }

    /**
     * Sends the form fields as a map. Success is decided by the status in the response body, not
     * merely by the request completing.
     */
    @Override
    public void saveModal(Map<String, Object> map) {
        Flowable<BaseRseponse<Object>> baseRseponseFlowable = mDataManager.saveModal(map);
        addSubscribe((Disposable) baseRseponseFlowable.compose(RxUtil.handleKaiYanResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseRseponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseRseponse<Object> baseRseponse) {
                        // Only status 1 counts as success. For any other value, such as 0, the
                        // view first gets saveModalError and then the server message, but only if
                        // that message is non-null and non-empty; a null or "" message leaves just
                        // the error callback.
                        if (baseRseponse.getStatus() == 1) {
                            mView.saveModalSucceed(baseRseponse);
                        } else {
                            mView.saveModalError();
                            if (baseRseponse.getMsg() != null && baseRseponse.getMsg().length() > 0) {
                                mView.showErrorMsg(baseRseponse.getMsg());
                            }
                        }
                    }
                }));
    }

    /**
     * On success the view receives only the data part of the response. Failure calls
     * saveUpdateError, which is a different callback from the one saveModal uses.
     */
    @Override
    public void uploadFiles(MultipartBody body) {
        Flowable<BaseRseponse<UpdateImagesBean>> baseRseponseFlowable = mDataManager.uploadFiles(body);
        addSubscribe((Disposable) baseRseponseFlowable.compose(RxUtil.handleKaiYanResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseRseponse<UpdateImagesBean>>(mView) {
                    @Override
                    public void onNext(BaseRseponse<UpdateImagesBean> imagesBaseRseponse) {
                        // With status 1, getData() is passed on as delivered. Any other status
                        // calls saveUpdateError, and the message is shown only when it has text.
                        if (imagesBaseRseponse.getStatus() == 1) {
                            mView.uploadFilesSucceed(imagesBaseRseponse.getData());
                        } else {
                            mView.saveUpdateError();
                            if (imagesBaseRseponse.getMsg() != null && imagesBaseRseponse.getMsg().length() > 0) {
                                mView.showErrorMsg(imagesBaseRseponse.getMsg());
                            }
                        }
                    }
                }));
    }
}

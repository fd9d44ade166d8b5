/*
 * Pairs a view and a presenter for writing a review of an order. The presenter loads the
 * technicians for an order id and the available labels. It uploads images as a MultipartBody,
 * which come back as an UpdateImagesBean, and saves the review from a field map.
 */
package com.r631124414.wde.mvp.contract;

import com.r631124414.wde.base.BasePresenter;
import com.r631124414.wde.base.BaseView;
import com.r631124414.wde.mvp.model.bean.Orderlabel;
import com.r631124414.wde.mvp.model.bean.TechnicianBean;
import com.r631124414.wde.mvp.model.bean.UpdateImagesBean;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface MyReviewControl {

    interface View extends BaseView {

        void getTechnicianSucceed(List<TechnicianBean> data);

        void getLabelsSucceed(List<Orderlabel> data);

        void saveModalSucceed(BaseRseponse<Object> objectBaseRseponse);

        /**
         * Error callbacks exist only for saving and uploading, not for the two loads.
         */
        void saveModalError();

        void uploadFilesSucceed(UpdateImagesBean imagePos);

        void saveUpdateError();
    }

    interface Presenter extends BasePresenter<View> {

        void getTechnician(String orderInfoId);

        void getLabels();

        void saveModal(Map<String, Object> map);

        void uploadFiles(MultipartBody multipartBody);
    }
}

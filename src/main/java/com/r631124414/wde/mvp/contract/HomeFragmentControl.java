package com.r631124414.wde.mvp.contract;

import com.r631124414.wde.base.BasePresenter;
import com.r631124414.wde.base.BaseView;
import com.r631124414.wde.mvp.model.bean.BannerAllBean;
import com.r631124414.wde.mvp.model.bean.BannerBean;
import com.r631124414.wde.mvp.model.bean.NearBean;
import com.r631124414.wde.mvp.model.bean.SpecialBean;

import java.util.List;
import java.util.Map;

/**
 * Home screen contract: banners, specials and a paged list of nearby items.
 */
public interface HomeFragmentControl {

    interface View extends BaseView {

        void getBannerAllSucceed(List<BannerAllBean> data);

        /**
         * The banner type is echoed back so the view knows which banner slot the data fills.
         */
        void getBannerSucceed(String type, List<BannerBean> data);

        void getSpecialSucceed(List<SpecialBean> data);

        void getNearSucceed(List<NearBean> data);

        void getMoreNearSucceed(List<NearBean> data);
    }

    interface Presenter extends BasePresenter<View> {

        void getBannerAll();

        void getBanner(String type);

        void getSpecialData(Map<String, Object> map);

        /**
         * isMore picks getNearSucceed to replace or getMoreNearSucceed to append.
         */
        void getNearData(Map<String, Object> map, boolean isMore);
    }
}

/*
 * Holds a list of BannerBean items behind a getter and setter, storing and returning the list as
 * passed.
 */
package com.r631124414.wde.mvp.model.bean;

import java.util.List;

public class BannerAllBean {
    private List<BannerBean> mBeanList;

    public List<BannerBean> getBeanList() {
        return mBeanList;
    }

    public void setBeanList(List<BannerBean> beanList) {
        this.mBeanList = beanList;
    }
}

package com.r631124414.wde.base;

/**
 * A presenter holds its view only between attachView and detachView.
 */
public interface BasePresenter<T extends BaseView> {

    /**
     * This is called after injection and before initEventAndData.
     */
    void attachView(T view);

    void detachView();
}

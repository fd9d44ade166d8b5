package com.r631124414.wde.base;

/**
 * Base of every presenter. mView is null once the view is detached, so a late response must check
 * it before use.
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    protected T mView;

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }
}

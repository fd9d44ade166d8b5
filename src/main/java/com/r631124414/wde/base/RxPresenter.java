package com.r631124414.wde.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of every presenter. mView is null once the view is detached; a request registered with
 * addSubscribe is cancelled then, any other late response must check mView before use.
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    protected T mView;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Register each request here so that detachView cancels it.
     */
    protected void addSubscribe(Disposable subscription) {
        mDisposables.add(subscription);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        // clear, unlike dispose, leaves the composite usable, so requests added after a later
        // attachView are still tracked.
        mDisposables.clear();
    }
}

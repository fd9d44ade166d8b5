package com.r631124414.wde.base;

import com.r631124414.wde.app.App;
import com.r631124414.wde.di.component.ActivityComponent;
import com.r631124414.wde.di.component.DaggerActivityComponent;
import com.r631124414.wde.di.module.ActivityModule;
import com.r631124414.wde.utils.ToastUtil;

import javax.inject.Inject;

/**
 * Base of the screens injected through BaseRefreshActivity_MembersInjector; the same surface as
 * BaseActivity with its own presenter field. The refresh layout, if any, belongs to the subclass.
 */
public abstract class BaseRefreshActivity<T extends BasePresenter> extends SimpleActivity implements BaseView {

    @Inject
    protected T mPresenter;

    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(App.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.shortShow(msg);
    }

    @Override
    public void stateError() {

    }

    @Override
    public void stateEmpty() {

    }

    @Override
    public void stateLoading() {

    }

    @Override
    public void stateMain() {

    }

    protected abstract void initInject();
}

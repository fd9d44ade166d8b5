/*
 * Gives fragments the same presenter life as BaseActivity. onCreateView inflates getLayoutId and
 * binds the views. onViewCreated runs initInject, attaches mPresenter if it is set, and only then
 * calls initEventAndData. onDestroyView detaches the presenter and unbinds the views, so a
 * fragment whose view is recreated goes through injection, attach and detach again each time.
 */
package com.r631124414.wde.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.r631124414.wde.app.App;
import com.r631124414.wde.di.component.DaggerFragmentComponent;
import com.r631124414.wde.di.component.FragmentComponent;
import com.r631124414.wde.di.module.FragmentModule;
import com.r631124414.wde.utils.ToastUtil;

import javax.inject.Inject;

/**
 * Base of the fragments with a presenter: inflates and binds the layout, then injects and
 * attaches the presenter before initEventAndData. The presenter is detached with the view.
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {

    @Inject
    protected T mPresenter;
    /**
     * Set in onCreateView and released in onDestroyView; it holds the bindings of the current view
     * only.
     */
    private Unbinder mUnBinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on each new view, so a recreated view gets a presenter from the provider again.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initEventAndData();
    }

    @Override
    public void onDestroyView() {
        // Detaching here, not in onDestroy, ties the presenter to the view's life, so it never
        // holds a view that is being torn down.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
        // Unbinds after super.onDestroyView; ButterKnife view fields read after this point are
        // null.
        mUnBinder.unbind();
    }

    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    /**
     * Pads the given title bar below the status bar of the host activity.
     */
    protected void initImmersionBar(Activity activity, View titleBar) {
        ImmersionBar.with(activity).titleBar(titleBar).init();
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

    /**
     * The layout resource that onCreateView inflates.
     */
    protected abstract int getLayoutId();

    protected abstract void initInject();

    /**
     * Runs after the presenter is attached, so it may start requests through mPresenter.
     */
    protected abstract void initEventAndData();
}

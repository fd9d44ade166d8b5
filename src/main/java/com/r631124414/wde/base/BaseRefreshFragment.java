package com.r631124414.wde.base;

import android.app.Activity;
import android.content.Context;

import com.gyf.barlibrary.ImmersionBar;

/**
 * Base of the fragments injected through BaseRefreshFragment_MembersInjector; the same lifecycle
 * as BaseFragment, plus the host activity and the status bar that the subclass may recolour. The
 * refresh layout, if any, belongs to the subclass.
 */
public abstract class BaseRefreshFragment<T extends BasePresenter> extends BaseFragment<T> {

    protected Activity mActivity;
    protected ImmersionBar mImmersionBar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the context is an Activity. A fragment hosted by any other context
        // fails here.
        mActivity = (Activity) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mImmersionBar is null unless initImmersionBar(Activity) ran, so there is nothing to
        // release otherwise.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    /**
     * Keeps the status bar of the host activity in mImmersionBar, so its colour can be changed
     * later.
     */
    protected void initImmersionBar(Activity activity) {
        // A second call replaces the held bar without destroying the first one.
        mImmersionBar = ImmersionBar.with(activity);
        mImmersionBar.init();
    }
}
